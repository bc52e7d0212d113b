/*
 * Tests the helpers behind the daemon: TimeStrategy's delay table, PCPLocalGameMgr's mapping of
 * skus to installed packages, UserOpt's stored play dates, NtfUtil's stored values and device ids,
 * and the debug-only logger. Each case clears the singletons and gives NtfUtil a fresh service.
 */
package com.valvizo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.valvizo.log.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilHelpersTest {

	/**
	 * One hour in milliseconds; the table's JSON gives hours, while the lookups work in
	 * milliseconds.
	 */
	private static final long HOUR = 3600000L;

	@Before
	public void setUp() {
		PCPLocalGameMgr.m_PcpLocalGameMgr = null;
		UserOpt.sUserOpt = null;
		TimeStrategy.m_sTimeStrategy = null;
		NtfUtil.valvizoLog = null;
		NtfUtil.mPcpService = Robolectric.setupService(ValviZoDaemonService.class);
	}

	/**
	 * Registers a package with the given versionName in Robolectric's package manager, so it
	 * counts as installed.
	 */
	private static void install(String packageName, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = versionName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void timeStrategyPicksTheTargetOfTheRangeHoldingTheDistance() throws Exception {
		TimeStrategy strategy = TimeStrategy.Instance();
		// The default table maps a 5-hour gap to an 8-hour delay.
		assertEquals(8 * HOUR, strategy.GetNotficationSkedulTime(5 * HOUR));

		// Each row gives l, the gap in hours where it starts, and d, the delay in hours; sorted by
		// l the rows are 0 gives 8, 24 gives 12, 72 gives 48 and 700 gives 720, so a 1-hour gap
		// gives 8, 30 gives 12 and 100 gives 48.
		strategy.LoadServerTimeStrage(new JSONArray(
				"[{\"l\":24,\"d\":12},{\"l\":0,\"d\":8},{\"l\":700,\"d\":720},{\"l\":72,\"d\":48}]"));
		assertEquals(8 * HOUR, strategy.GetNotficationSkedulTime(HOUR));
		assertEquals(12 * HOUR, strategy.GetNotficationSkedulTime(30 * HOUR));
		assertEquals(48 * HOUR, strategy.GetNotficationSkedulTime(100 * HOUR));
		// A negative gap and one past the last row both give the last row's 720 hours.
		assertEquals(720 * HOUR, strategy.GetNotficationSkedulTime(-1));
		assertEquals(720 * HOUR, strategy.GetNotficationSkedulTime(1000 * HOUR));

		// A row without d stops the load: only the row before it, 24 gives 12, is kept, so even a
		// zero gap gets 12 hours.
		strategy.LoadServerTimeStrage(new JSONArray("[{\"l\":24,\"d\":12},{\"l\":2},{\"l\":0,\"d\":8}]"));
		assertEquals(1, strategy.mTimePerTargetList.size());
		assertEquals(12 * HOUR, strategy.GetNotficationSkedulTime(0));
		// A null array leaves the table as it was.
		strategy.LoadServerTimeStrage(null);
		assertEquals(1, strategy.mTimePerTargetList.size());

		// The reward delay varies between calls, so fifty draws each check the range from 7 days
		// minus 9 minutes to 7 days plus 29 minutes.
		for (int i = 0; i < 50; i++) {
			long reward = strategy.GetRewardSkudualTime();
			assertTrue(reward >= 7 * 24 * HOUR - 9 * 60000 && reward <= 7 * 24 * HOUR + 29 * 60000);
		}
		assertEquals(24 * HOUR, strategy.GetSkuSkeduTime());
	}

	@Test
	public void localGamesAreTheInstalledValvizoPackages() throws Exception {
		// Two com.valvizo. packages and one other are installed; sku 12 maps to a package that is
		// not installed.
		install("com.valvizo.game1", "1.2");
		install("com.valvizo.game2", "2.0");
		install("com.other.app", "3.0");
		PCPLocalGameMgr games = PCPLocalGameMgr.Instance();
		games.AddPackId(11, "com.valvizo.game1");
		games.AddPackId(12, "com.valvizo.gone");

		JSONArray ids = games.GetLocalIdArray();
		// Only skus that are both mapped and installed appear, each with its sku id as s and its
		// versionName as v.
		assertEquals("[{\"s\":11,\"v\":\"1.2\"}]", ids.toString());
		HashSet<String> found = new HashSet<String>();
		for (int i = 0; i < games.GetGameListCount(); i++) {
			found.add(games.Get(i).getPackageName());
		}
		// the app itself is a com.valvizo. package too
		assertEquals(new HashSet<String>(Arrays.asList("com.valvizo.game1", "com.valvizo.game2",
				"com.valvizo.pvzq")), found);

		assertEquals(Integer.valueOf(11), games.GetGameId("com.valvizo.game1"));
		assertNull(games.GetGameId("com.other.app"));
		assertEquals("com.valvizo.gone", games.GetPackage(12));
		// The lookup ignores letter case, and gives false for other prefixes and for null.
		assertTrue(games.IsPackgeExist("COM.VALVIZO.GAME2"));
		assertFalse(games.IsPackgeExist("com.other.app"));
		assertFalse(games.IsPackgeExist(null));
		// The sku list holds every mapping, installed or not, until ClearIdMap empties it.
		assertEquals(new HashSet<Integer>(Arrays.asList(11, 12)),
				new HashSet<Integer>(games.GetSkuIdList()));
		games.ClearIdMap();
		assertTrue(games.GetSkuIdList().isEmpty());
		assertEquals(0, games.GetLocalIdArray().length());
	}

	@Test
	public void userOptLoadsStoredDatesAndTakesNowForTheRest() throws Exception {
		PCPLocalGameMgr.Instance().AddPackId(1, "com.valvizo.a");
		PCPLocalGameMgr.Instance().AddPackId(2, "com.valvizo.b");
		PCPLocalGameMgr.Instance().AddPackId(3, "com.valvizo.c");
		// Sku 1 has a parseable stored date, sku 2 an unreadable one and sku 3 none.
		NtfUtil.SaveDatalocal("ulstOpt1", "2020-01-01 00:00:00");
		NtfUtil.SaveDatalocal("ulstOpt2", "yesterday");
		long since2020 = System.currentTimeMillis()
				- new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-01 00:00:00").getTime();

		UserOpt opt = UserOpt.Instance();
		// Sku 1's distance is the time since the stored date; skus 2 and 3 fall back to now, and
		// only the missing one is written back, so "yesterday" stays stored.
		assertEquals(since2020, opt.GetSkuOptDis(1), 60000);
		assertTrue(opt.GetSkuOptDis(2) < 60000);
		assertTrue(opt.GetSkuOptDis(3) < 60000);
		assertNotEquals("none", NtfUtil.GetLocalString("ulstOpt3"));
		assertEquals("yesterday", NtfUtil.GetLocalString("ulstOpt2"));
		// An unknown sku gives a distance of 0.
		assertEquals(0, opt.GetSkuOptDis(99));

		// Updating sku 1 sets its date to now both in memory and in storage.
		opt.UpateUserOpt(1);
		assertTrue(opt.GetSkuOptDis(1) < 60000);
		assertNotEquals("2020-01-01 00:00:00", NtfUtil.GetLocalString("ulstOpt1"));
		// GetOptArray refreshes each ndisTime, all under a minute here.
		assertEquals(3, opt.GetOptArray().size());
		for (SkuUserOpt sku : opt.GetOptArray()) {
			assertTrue(sku.ndisTime >= 0 && sku.ndisTime < 60000);
		}
	}

	@Test
	public void ntfUtilReadsSavesAndIdentifiesTheDevice() throws Exception {
		// Missing keys read as "none", false and -1.
		assertEquals("none", NtfUtil.GetLocalString("missing"));
		assertFalse(NtfUtil.GetLocalFlag("missing"));
		assertEquals(-1, NtfUtil.GetLocalInt("missing"));
		assertEquals("none", NtfUtil.GetUserlastOpt());
		NtfUtil.SaveLocalInt("count", 4);
		NtfUtil.SaveDatalocal("name", "v");
		assertEquals(4, NtfUtil.GetLocalInt("count"));
		assertEquals("v", NtfUtil.GetLocalString("name"));
		// SaveUserLastOpt stores the current time in the same format that is parsed back here.
		NtfUtil.SaveUserLastOpt();
		long saved = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(NtfUtil.GetUserlastOpt()).getTime();
		assertEquals(System.currentTimeMillis(), saved, 60000);

		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSimSerialNumber("8986001");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		// The expected id takes its high 64 bits from the ANDROID_ID hash and its low 64 from the
		// device id hash shifted up 32 bits, ORed with the SIM serial hash.
		assertEquals(new UUID("a1b2".hashCode(),
				((long) "356938035643809".hashCode() << 32) | "8986001".hashCode()).toString(),
				NtfUtil.GetUUId());
		// GetImei returns the telephony device id, readable once READ_PHONE_STATE is granted.
		assertEquals("356938035643809", NtfUtil.GetImei());

		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("02:11:22:33:44:55");
		assertEquals("02:11:22:33:44:55", NtfUtil.GetWifiMac());
	}

	@Test
	public void logMessagesReachTheLogOnlyInDebug() {
		// With no logger installed, and after SetVerion(false), messages go nowhere;
		// SetVerion(true) installs DebugLog, and only the later message reaches the log.
		NtfUtil.SaveLogServer("before");
		NtfUtil.SetVerion(false);
		NtfUtil.SaveLogServer("release");
		assertTrue(ShadowLog.getLogsForTag(DebugLog.TAG).isEmpty());
		NtfUtil.SetVerion(true);
		NtfUtil.SaveLogServer("debug");
		assertEquals(1, ShadowLog.getLogsForTag(DebugLog.TAG).size());
		assertEquals("debug", ShadowLog.getLogsForTag(DebugLog.TAG).get(0).msg);
	}
}
