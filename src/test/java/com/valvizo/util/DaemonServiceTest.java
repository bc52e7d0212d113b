/*
 * Drives ValviZoDaemonService through Robolectric: start intents with version and pck extras, the
 * binder, and the main looper's clock. Cases cover the debug and release configs, a restart with a
 * null intent, and binder calls that put reminders off or stop the service.
 */
package com.valvizo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DaemonServiceTest {

	private static final String GAME = "com.valvizo.pvzq";

	/**
	 * The helpers keep state in static singletons, so each case clears them first; otherwise a
	 * mapping or config from one case would leak into the next.
	 */
	@Before
	public void setUp() {
		PCPLocalGameMgr.m_PcpLocalGameMgr = null;
		UserOpt.sUserOpt = null;
		TimeStrategy.m_sTimeStrategy = null;
		ValviZoNotificationManager.sNotificationManager = null;
		NtfUtil.valvizoLog = null;
		NtfUtil.Url = null;
	}

	/**
	 * Follows the platform's order: create first, then one start command.
	 */
	private static ServiceController<ValviZoDaemonService> start(Intent intent) {
		ServiceController<ValviZoDaemonService> daemon = Robolectric
				.buildService(ValviZoDaemonService.class, intent).create();
		daemon.startCommand(0, 1);
		return daemon;
	}

	private static Intent game(int version) {
		// Version 2 selects the debug config and 1 the release one, as the cases below check.
		return new Intent().putExtra("version", version).putExtra("pck", GAME);
	}

	private static IRemoteService bind(ServiceController<ValviZoDaemonService> daemon) {
		return IRemoteService.Stub.asInterface(daemon.get().onBind(new Intent()));
	}

	private static void runClock(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/**
	 * Counts the notifications held by the application's NotificationManager.
	 */
	private static int posted() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).size();
	}

	@Test
	public void debugStartPostsTheRemindersAfterEightHours() {
		// Maps the game to sku 1 before start, so the start records a per-sku play under ulstOpt1.
		PCPLocalGameMgr.Instance().AddPackId(1, GAME);
		ValviZoDaemonService service = start(game(2)).get();
		// The start stamps the package's start time in the "yyyy-MM-dd HH:mm:ss" form.
		assertTrue(NtfUtil.GetLocalString("lstStartTime_" + GAME).matches("\\d{4}-\\d\\d-\\d\\d .*"));
		assertNotEquals("none", NtfUtil.GetLocalString("ulstOpt1"));
		assertEquals("debug", NtfUtil.GetLocalString("ver"));
		assertNotNull(NtfUtil.valvizoLog);
		// Debug config: a local server URL, a DebugLog installed and a first reminder interval of
		// one minute, 60000 ms.
		assertEquals("http://127.0.0.1:8080/", NtfUtil.Url);
		assertEquals(60000, service.valvizoNotificationConfig.getNotificationList().get(0).getInterval());

		// The start saved the last play as now, so the delay is the 8-hour default: at 7h59
		// nothing posts, at 8h01 both due reminders post.
		runClock(Duration.ofHours(8).minusMinutes(1));
		assertEquals(0, posted());
		runClock(Duration.ofMinutes(2));
		assertEquals(2, posted());
		// Notification ids are sku ids, so reminder 1 is fetched by id 1.
		Notification reminder = shadowOf(service.systemNotificationManager).getNotification(1);
		assertEquals("Come back and play", reminder.extras.getString(Notification.EXTRA_TITLE));
		assertNotEquals(0, reminder.getSmallIcon().getResId());
		// The small icon is the application's own icon.
		assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().icon,
				reminder.getSmallIcon().getResId());
		// setAutoCancel(true) shows up as FLAG_AUTO_CANCEL.
		assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(GAME, tap.getComponent().getPackageName());
		// Reminder 2's tap intent has no component, so tapping it opens no game.
		assertNull(shadowOf(shadowOf(service.systemNotificationManager).getNotification(2).contentIntent)
				.getSavedIntent().getComponent());
		// Posting stamped lastSendTime, so this reminder now waits its interval before posting
		// again.
		assertTrue(service.valvizoNotificationConfig.getNotificationList().get(0).lastSendTime > 0);
	}

	@Test
	public void releaseOtherVersionAndStickyRestart() {
		// Version 1 stores "release", installs no logger and loads the release config, whose first
		// interval is 86400000 ms, one day.
		ValviZoDaemonService service = start(game(1)).get();
		assertEquals("release", NtfUtil.GetLocalString("ver"));
		assertNull(NtfUtil.valvizoLog);
		assertEquals(86400000, service.valvizoNotificationConfig.getNotificationList().get(0).getInterval());

		// An unknown version 7 leaves the stored "release" in place and logs one error line under
		// its own tag.
		start(game(7));
		assertEquals("release", NtfUtil.GetLocalString("ver"));
		assertEquals(1, ShadowLog.getLogsForTag("+++ errror ").size());
		// Clears the queued run left by the earlier starts, so only the restart's reminder
		// remains.
		ValviZoNotificationManager.sNotificationManager.stopNotifications();

		ServiceController<ValviZoDaemonService> restarted = Robolectric
				.buildService(ValviZoDaemonService.class).create();
		// A null intent, as a sticky restart delivers, still loads the release config, so the
		// stored version is used when no extra is given.
		restarted.get().onStartCommand(null, 0, 2);
		assertEquals(86400000, restarted.get().valvizoNotificationConfig.getNotificationList().get(0)
				.getInterval());
		// Nine hours passes the 8-hour delay, and both reminders post since lastSendTime is 0 in
		// the fresh config.
		runClock(Duration.ofHours(9));
		assertEquals(2, posted());
	}

	@Test
	public void binderPutsTheReminderOffAndStopsTheService() throws Exception {
		ServiceController<ValviZoDaemonService> created = Robolectric
				.buildService(ValviZoDaemonService.class).create();
		// A created but never started service refuses sendNotification.
		assertFalse(bind(created).sendNotification(1, 0));

		PCPLocalGameMgr.Instance().AddPackId(3, GAME);
		// No pck extra here; sku 3 is mapped for the binder call below.
		ServiceController<ValviZoDaemonService> daemon = start(new Intent().putExtra("version", 2));
		IRemoteService remote = bind(daemon);
		// The binder reports the version as a float, 2.0 for version 2.
		assertEquals(2.0f, remote.GetServiceVerion(), 0f);
		assertTrue(remote.sendNotification(1, 0));
		assertTrue(remote.setCoinReamins(1, 5));
		assertTrue(remote.setCoinSettings(1, 10, 2));

		// At 7 hours the reminder is one hour off; clearing the last play and then calling
		// SetSkuUserLastOpt saves both the overall and the sku 3 play times and restarts the
		// 8-hour wait.
		runClock(Duration.ofHours(7));
		NtfUtil.SaveDatalocal("ulstOpt", "none");
		remote.SetSkuUserLastOpt(GAME);
		assertNotEquals("none", NtfUtil.GetUserlastOpt());
		assertNotEquals("none", NtfUtil.GetLocalString("ulstOpt3"));
		// At 14 hours, 7 after the reset, nothing has posted yet.
		runClock(Duration.ofHours(7));
		assertEquals(0, posted());
		// SetUserLastOpt resets the wait again, so 21 hours also pass with no post.
		remote.SetUserLastOpt();
		runClock(Duration.ofHours(7));
		assertEquals(0, posted());

		// After stop and destroy a whole day passes with no post.
		remote.StopService();
		assertTrue(shadowOf(daemon.get()).isStoppedBySelf());
		daemon.destroy();
		runClock(Duration.ofHours(24));
		assertEquals(0, posted());
	}
}
