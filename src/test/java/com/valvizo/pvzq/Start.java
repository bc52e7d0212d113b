/*
 * Asserts nothing; each step prints what the service reports, so the output shows the flow from
 * start to stop.
 */
package com.valvizo.pvzq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valvizo.util.IRemoteService;
import com.valvizo.util.NtfUtil;
import com.valvizo.util.ValviZoDaemonService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: plays the Android host's part as a game uses this app. It launches Main, starts and
 * binds the daemon service with the -Dversion and -Dpck given, calls the binder, lets the clock run
 * past the next reminder and prints what came back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Takes Main through its whole launch before the service exists.
		Robolectric.buildActivity(Main.class).setup();
		System.out.println("Main started");

		// Without -Dversion the extra is 2, which the daemon treats as the debug config; without
		// -Dpck the package is com.valvizo.game.
		Intent intent = new Intent()
				.putExtra("version", Integer.getInteger("version", 2))
				.putExtra("pck", System.getProperty("pck", "com.valvizo.game"));
		ServiceController<ValviZoDaemonService> daemon = Robolectric
				.buildService(ValviZoDaemonService.class, intent).create();
		// startCommand runs the service's start handling, which loads the config and sets
		// NtfUtil.Url before the next line reads them.
		daemon.startCommand(0, 1);
		System.out.println("ValviZoDaemonService started: " + NtfUtil.GetLocalString("ver")
				+ " config, server " + NtfUtil.Url);
		// Wraps the binder onBind returns; in one process asInterface hands back the local stub,
		// so calls run directly.
		IRemoteService remote = IRemoteService.Stub.asInterface(daemon.get()
				.onBind(intent));
		System.out.println("GetServiceVerion: " + remote.GetServiceVerion());
		// Both calls save the last play as now and put the next reminder off by the table's delay
		// for that.
		remote.SetSkuUserLastOpt(System.getProperty("pck", "com.valvizo.game"));
		remote.SetUserLastOpt();
		System.out.println("SetSkuUserLastOpt, SetUserLastOpt: next reminder put off");
		System.out.println("sendNotification: " + remote.sendNotification(1, 0));
		System.out.println("setCoinReamins: " + remote.setCoinReamins(1, 10));
		System.out.println("setCoinSettings: " + remote.setCoinSettings(1, 100, 5));

		// Runs the main looper's clock 8 hours and 1 minute, one minute past the default 8-hour
		// delay, so the queued reminders post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(8).plusMinutes(1));
		NotificationManager nm = (NotificationManager) daemon.get()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			// The saved intent shows the tap target: a component for a game, data for a page, or
			// neither for a text-only reminder.
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			System.out.println("posted: "
					+ n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + " / tap: "
					+ (tap.getComponent() != null ? "opens " + tap.getComponent().getPackageName()
							+ " " + tap.getExtras() : tap.getData() != null ? "views "
							+ tap.getData() : "no target (text only)"));
		}
		// Asks the service to stop itself; isStoppedBySelf reports whether it called stopSelf.
		remote.StopService();
		System.out.println("StopService: stopped " + shadowOf(daemon.get()).isStoppedBySelf());
	}
}
