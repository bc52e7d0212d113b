/*
 * Static helpers shared by the notification code: a reference to the running daemon service,
 * locked reads and writes of its private "PushService" preferences, device identifiers, date
 * formatting and an optional debug log. Nearly every helper calls GetPCPService(), so the service
 * must be stored through SetPCPService or mPcpService before any of them runs. All preference
 * access goes through one static lock, so these helpers never interleave their reads and writes
 * with each other.
 */
package com.valvizo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.valvizo.log.DebugLog;
import com.valvizo.log.IPcpLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NtfUtil {

	/**
	 * Set by ValviZoDaemonService.onStartCommand; null until then.
	 */
	public static ValviZoDaemonService mPcpService = null;
	public static String Url = null;
	/**
	 * Guards every preference read and write in this class, held only for the single get or
	 * commit.
	 */
	public static Lock mLock = new ReentrantLock();
	/**
	 * Stays null unless SetVerion(true) runs, which leaves SaveLogServer doing nothing.
	 */
	public static IPcpLog valvizoLog = null;
	public static String GetLocalString(String key) {

		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);
		// Missing keys read as "none" here; GetLocalInt uses -1 and GetLocalFlag false as their
		// defaults.
		String value = vm.getString(key, "none");

		mLock.unlock();
		return value;

	}

	public static boolean GetLocalFlag(String Key) {

		mLock.lock();
		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);

		boolean retValue = vm.getBoolean(Key, false);
		mLock.unlock();
		return retValue;
	}

	public static int GetLocalInt(String key) {

		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);
		int value = vm.getInt(key, -1);

		mLock.unlock();
		return value;

	}

	public static void SetPCPService(ValviZoDaemonService service) {
		mPcpService = service;
	}

	public static ValviZoDaemonService GetPCPService() {
		return mPcpService;
	}

	/**
	 * androidId's hash fills the high 64 bits of the UUID; the device id's hash shifted up 32
	 * places, ORed with the SIM serial's hash, fills the low 64 bits. A null value becomes the
	 * text "null" through the string concatenation, so a hash is still computed.
	 */
	public static String GetUUId() {

		final TelephonyManager tm = (TelephonyManager) GetPCPService()
				.getBaseContext().getSystemService(
						Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;

		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();

		androidId = ""
				+ android.provider.Settings.Secure.getString(GetPCPService()
						.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		UUID deviceUuid;

		deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

		String deviceId = deviceUuid.toString();

		return deviceId;
	}

	public static void SaveLocalInt(String Key, int value) {

		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = vm.edit();
		editor.putInt(Key, value);
		// commit() writes to storage before returning, while the lock is still held.
		editor.commit();

		mLock.unlock();

	}

	/**
	 * Stores the current local time under "ulstOpt" in the same format GetLocalTime uses;
	 * GetUserlastOpt returns "none" until this has run once.
	 */
	public static void SaveUserLastOpt() {
		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = vm.edit();
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateStr = simpleDateFormat.format(date);

		editor.putString("ulstOpt", dateStr);
		editor.commit();

		mLock.unlock();
	}

	public static String GetUserlastOpt() {
		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);
		String value = vm.getString("ulstOpt", "none");
		mLock.unlock();
		return value;

	}

	public static void SaveDatalocal(String key, String data) {

		mLock.lock();

		SharedPreferences vm = GetPCPService().getSharedPreferences(
				ValviZoDaemonService.ServiceTag, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = vm.edit();
		editor.putString(key, data);
		editor.commit();

		mLock.unlock();

	}

	/**
	 * Null when no telephony service is available; getDeviceId itself may also return null.
	 */
	public static String GetImei() {

		TelephonyManager telephonyManager = (TelephonyManager) GetPCPService()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager == null ? null : telephonyManager.getDeviceId();

	}

	/**
	 * Falls back to the IMEI only when the connection info is null, not when the MAC string is
	 * empty or null.
	 */
	public static String GetWifiMac() {

		WifiManager wifiMan = (WifiManager) GetPCPService().getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo wifiInf = wifiMan.getConnectionInfo();
		if (wifiInf == null) {
			return GetImei();
		} else {
			return wifiInf.getMacAddress();
		}

	}

	public static String GetLocalTime() {
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateStr = simpleDateFormat.format(date);
		return dateStr;

	}

	/**
	 * A null date gives null rather than throwing, so callers can pass optional dates straight
	 * through.
	 */
	public static String GetDateStr(Date date) {

		if (date == null) {

			return null;
		} else {

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String dateStr = simpleDateFormat.format(date);
			return dateStr;
		}

	}

	/**
	 * Only true installs the debug log; false leaves whatever log is already set.
	 */
	public static void SetVerion(boolean isDebug) {
		if (isDebug) {
			valvizoLog = new DebugLog();
		}

	}

	/**
	 * Does nothing until SetVerion(true) has installed a log.
	 */
	public static void SaveLogServer(String data) {

		if (valvizoLog != null) {

			valvizoLog.log(data);
		}

	}
}
