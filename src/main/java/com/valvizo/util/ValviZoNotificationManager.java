/*
 * A single shared instance keeps a pointer to the latest ValviZoDaemonService and one Runnable
 * queued on a main-looper Handler. LoadConfig stores a parsed config on the service and sets
 * NtfUtil.Url; StartValvizoService fetches the system NotificationManager and queues the first
 * run; each run posts every due reminder and queues the next. The delay always comes from
 * TimeStrategy applied to the time since the user's last saved play, so saving a new play time and
 * then calling UpdateSkedualTime puts the reminder off.
 */
package com.valvizo.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loads the service's notification config, records the games the player starts and posts the
 * "come back and play" reminders on the main looper, one reminder at a time.
 */
public class ValviZoNotificationManager {

	/**
	 * Tests set it back to null between cases.
	 */
	public static ValviZoNotificationManager sNotificationManager = null;

	private ValviZoDaemonService service;

	/**
	 * Bound to the main looper, so the reminder runs on the main thread whichever thread queues
	 * it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * One shared Runnable instance, so removeCallbacks(reminder) cancels every pending run and
	 * these methods keep at most one queued.
	 */
	private final Runnable reminder = new Runnable() {
		@Override
		public void run() {
			SendNotifications();
		}
	};

	private ValviZoNotificationManager() {
	}

	/**
	 * Created on first call; later calls hand it the service that started last.
	 */
	public static ValviZoNotificationManager getInstance(
			ValviZoDaemonService service) {
		if (sNotificationManager == null) {
			sNotificationManager = new ValviZoNotificationManager();
		}
		// Config loads and notification posts use this field, so they follow whichever service
		// called here last.
		sNotificationManager.service = service;
		return sNotificationManager;
	}

	public void SetDebugVersionConfig() {
		LoadConfig("notification_config_debug.xml");
	}

	public void SetReleaseVersionConfig() {
		LoadConfig("notification_config_release.xml");
	}

	/**
	 * Needs service set by getInstance. On a missing asset the service's previous config and
	 * NtfUtil.Url stay; on a parse failure the new config is empty and Url becomes null.
	 */
	private void LoadConfig(String asset) {
		try {
			InputStream config = service.getAssets().open(asset);
			service.valvizoNotificationConfig = new ValviZoNotificationConfigManger(
					config);
			config.close();
			NtfUtil.Url = service.valvizoNotificationConfig.getServerUrl();
		} catch (IOException e) {
			NtfUtil.SaveLogServer("no config " + asset);
		}
	}

	public void OnUserStartGameEvent(String packageName) {
		// The overall last play is saved even when the package maps to no sku, and it is what
		// UpdateSkedualTime measures from.
		NtfUtil.SaveUserLastOpt();
		Integer skuid = PCPLocalGameMgr.Instance().GetGameId(packageName);
		// GetGameId gives null for packages with no sku, so only mapped games get a per-sku
		// record.
		if (skuid != null) {
			UserOpt.Instance().UpateUserOpt(skuid);
		}
	}

	public void StartValvizoService() {
		// Must run before the first reminder fires, since SendNotifications posts through this
		// field.
		service.systemNotificationManager = (NotificationManager) service
				.getSystemService(Context.NOTIFICATION_SERVICE);
		UpdateSkedualTime(null);
	}

	/**
	 * Puts the next reminder off by the table's time for the time since the last play.
	 */
	public void UpdateSkedualTime(String packageName) {
		// Dropping the pending run first keeps only one reminder queued.
		handler.removeCallbacks(reminder);
		// Stays 0 when no last play is saved ("none") or the stored text does not parse, so the
		// delay is the table's target for a zero distance.
		long dis = 0;
		String lastOpt = NtfUtil.GetUserlastOpt();
		if (!lastOpt.equals("none")) {
			try {
				// Example: a last play saved five hours ago gives dis = 18000000, which the
				// default table maps to an 8-hour delay.
				dis = new Date().getTime()
						- new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
								lastOpt).getTime();
			} catch (ParseException e) {
				NtfUtil.SaveLogServer("bad last opt " + lastOpt);
			}
		}
		handler.postDelayed(reminder,
				TimeStrategy.Instance().GetNotficationSkedulTime(dis));
	}

	private void SendNotifications() {
		long now = System.currentTimeMillis();
		// A service without a config posts nothing but still queues the next run.
		if (service.valvizoNotificationConfig != null) {
			for (ValviZoNotificationAbstract n : service.valvizoNotificationConfig
					.getNotificationList()) {
				// Example: with interval 60000 and lastSendTime 0, 0 + 60000 <= now holds, so the
				// reminder posts; after that it waits at least 60000 ms.
				if (n.lastSendTime + n.getInterval() <= now) {
					Notification notification = new Notification.Builder(service)
							.setSmallIcon(service.getApplicationInfo().icon)
							.setContentTitle(n.getTitle())
							.setContentText(n.getText())
							.setContentIntent(
									NtfAction.Instance().GetUserOptAction(n))
							.setAutoCancel(true).build();
					// The sku id is the notification id, so a second post of the same reminder
					// replaces the first rather than adding another.
					service.systemNotificationManager.notify(n.GetSkuId(),
							notification);
					n.lastSendTime = now;
				}
			}
		}
		// Posting does not reset the last play, so dis keeps growing between runs and may select a
		// later row of the table.
		UpdateSkedualTime(null);
	}

	/**
	 * Cancels the queued run without clearing the config or any lastSendTime.
	 */
	public void stopNotifications() {
		handler.removeCallbacks(reminder);
	}
}
