/*
 * Parses XML built in the test into ValviZoNotificationConfigManger and checks what the handler
 * keeps and drops, then checks the PendingIntent NtfAction builds for each show type.
 */
package com.valvizo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationConfigTest {

	@Before
	public void setUp() {
		PCPLocalGameMgr.m_PcpLocalGameMgr = null;
		// Gives NtfUtil a created and started daemon service before each case.
		NtfUtil.mPcpService = Robolectric.setupService(ValviZoDaemonService.class);
	}

	private static ValviZoNotificationConfigManger parse(String xml) {
		// All text here is ASCII, so the platform charset that getBytes uses does not change the
		// bytes.
		return new ValviZoNotificationConfigManger(new ByteArrayInputStream(xml.getBytes()));
	}

	/**
	 * Builds one notification element; the type element is passed whole, letting a case change its
	 * letter case or leave it out, and extra adds optional elements.
	 */
	private static String notification(String id, String type, String interval, String extra) {
		return "<notification><id>" + id + "</id>" + type + "<action>1</action><title>T" + id
				+ "</title><text>X" + id + "</text><interval>" + interval + "</interval>" + extra
				+ "</notification>";
	}

	private static Intent tap(ValviZoNotificationAbstract n) {
		// Gives null when NtfAction builds no PendingIntent, else the Intent saved inside it.
		PendingIntent pending = NtfAction.Instance().GetUserOptAction(n);
		return pending == null ? null : shadowOf(pending).getSavedIntent();
	}

	@Test
	public void configGivesServerUrlAndNotificationsOfTypeSixteen() {
		// Spaces around the URL are trimmed; type 16 is matched in either letter case, while type
		// 7 and a missing type are dropped, leaving ids 5 and 6.
		ValviZoNotificationConfigManger config = parse("<config><server_url> http://127.0.0.1:8080/ </server_url>"
				+ "<notifications>" + notification("5", "<type>16</type>", "60000", "")
				+ notification("6", "<TYPE>16</TYPE>", "90000", "<last_send_time>1234</last_send_time>")
				+ notification("7", "<type>7</type>", "1", "") + notification("8", "", "1", "")
				+ "</notifications></config>");
		assertEquals("http://127.0.0.1:8080/", config.getServerUrl());
		List<ValviZoNotificationAbstract> list = config.getNotificationList();
		assertEquals(2, list.size());
		ValviZoNotificationAbstract first = list.get(0);
		assertEquals(5, first.GetSkuId());
		assertEquals("T5", first.getTitle());
		assertEquals("X5", first.getText());
		assertEquals(60000, first.getInterval());
		// Action 1 yields the OPEN_GAME show type.
		assertEquals(ValviZoNotficationShowType.OPEN_GAME, first.getNtType());
		assertEquals(0, first.lastSendTime);
		assertNull(first.getUrl());
		assertEquals(6, list.get(1).GetSkuId());
		// last_send_time, when present, sets lastSendTime; without it the value is 0.
		assertEquals(1234, list.get(1).lastSendTime);

		// A non-numeric id ("x") or interval ("soon") fails the whole parse, so even the server
		// URL read before it is lost.
		for (String bad : new String[] { notification("x", "<type>16</type>", "1", ""),
				notification("9", "<type>16</type>", "soon", "") }) {
			config = parse("<config><server_url>http://127.0.0.1/</server_url>" + bad + "</config>");
			assertTrue(config.getNotificationList().isEmpty());
			assertNull(config.getServerUrl());
		}

		// Entities are decoded, the text is trimmed at both ends but inner spacing is kept, and a
		// notification with only type and text is still accepted.
		config = parse("<config><server_url>http://127.0.0.1/?a=1&amp;b=2</server_url>"
				+ "<notification><type>16</type><text> Tom &amp; &amp; Jerry </text></notification></config>");
		assertEquals("http://127.0.0.1/?a=1&b=2", config.getServerUrl());
		assertEquals("Tom & & Jerry", config.getNotificationList().get(0).getText());

		// Both packaged configs hold two reminders and a local server URL.
		for (String asset : new String[] { "notification_config_debug.xml", "notification_config_release.xml" }) {
			try {
				config = new ValviZoNotificationConfigManger(RuntimeEnvironment.getApplication()
						.getAssets().open(asset));
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
			assertEquals(2, config.getNotificationList().size());
			assertTrue(config.getServerUrl().startsWith("http://127.0.0.1"));
		}
	}

	@Test
	public void tapActionFollowsTheShowType() {
		// Sku 1 is mapped, so an OPEN_GAME tap targets that package's Main activity and carries
		// the launch-from extra set to "notification".
		PCPLocalGameMgr.Instance().AddPackId(1, "com.valvizo.pvzq");
		Intent game = tap(new ValviZoNotificationForPlay(1, "t", "x", 1, ValviZoNotficationShowType.OPEN_GAME));
		assertEquals("com.valvizo.pvzq.Main", game.getComponent().getClassName());
		assertEquals(ValviZoPushNotificationService.getSrvValue(),
				game.getStringExtra(ValviZoPushNotificationService.getSrvkey()));

		// A text-only reminder gets an intent with no component and no action.
		Intent text = tap(new ValviZoNotificationForPlay(2, "t", "x", 1, ValviZoNotficationShowType.TXET));
		assertNull(text.getComponent());
		assertNull(text.getAction());
		// OPEN_GAME for sku 3, which is not mapped, gets the same empty intent.
		Intent unmapped = tap(new ValviZoNotificationForPlay(3, "t", "x", 1, ValviZoNotficationShowType.OPEN_GAME));
		assertNull(unmapped.getComponent());
		assertNull(unmapped.getAction());

		ValviZoNotificationAbstract page = new ValviZoNotificationForPlay(4, "t", "x", 1,
				ValviZoNotficationShowType.OPEN_URL);
		page.setUrl("http://127.0.0.1/news");
		Intent view = tap(page);
		// OPEN_URL puts the url as the data of an ACTION_VIEW intent.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://127.0.0.1/news"), view.getData());

		// An unknown show type 9 gets no PendingIntent at all.
		assertNull(tap(new ValviZoNotificationForPlay(5, "t", "x", 1, 9)));
	}

	@Test
	public void gameTapCarriesTheRewardUrlWhenThereIsOne() {
		PCPLocalGameMgr.Instance().AddPackId(1, "com.valvizo.pvzq");
		ValviZoNotificationAbstract reward = new ValviZoNotificationForPlay(1, "t", "x", 1,
				ValviZoNotficationShowType.OPEN_GAME);
		reward.setUrl("http://127.0.0.1/reward");
		Intent game = tap(reward);
		// With a url, the game intent carries the reward extra in place of the launch-from one.
		assertEquals("com.valvizo.pvzq", game.getComponent().getPackageName());
		assertEquals("http://127.0.0.1/reward", game.getStringExtra(ValviZoPushNotificationService.getSrvRwdKey()));
		assertNull(game.getStringExtra(ValviZoPushNotificationService.getSrvkey()));

		// A changed url shows up in the next tap's intent.
		reward.setUrl("http://127.0.0.1/reward2");
		assertEquals("http://127.0.0.1/reward2", tap(reward).getStringExtra(ValviZoPushNotificationService.getSrvRwdKey()));
	}
}
