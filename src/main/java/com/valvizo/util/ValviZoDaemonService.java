/*
 * onStartCommand must run before the binder methods or NtfUtil helpers can do useful work, since
 * it sets NtfUtil.mPcpService and creates valvizoNotificationManager. Each start picks a debug or
 * release configuration and then starts the manager. It takes that choice from the intent extras
 * when present, or else from the build type saved by an earlier start. Before any start, the
 * sendNotification and coin binder calls find the manager null and return false.
 */
package com.valvizo.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

/**
 * Service that stores itself in NtfUtil, drives ValviZoNotificationManager and exposes
 * IRemoteService to bound clients.
 */
public class ValviZoDaemonService extends Service {

	public ValviZoNotificationManager valvizoNotificationManager;

	public ValviZoNotificationConfigManger valvizoNotificationConfig;

	public NotificationManager systemNotificationManager;
	public static final String ServiceTag = "PushService";
	public String targetPackageName;
	public String targetClassName;
	private int s_version = 2; // 2 is our version

	// reads the saved build type; anything other than "debug" counts as release
	private boolean IsDebugVerion() {

		SharedPreferences vm = getSharedPreferences(
				ValviZoDaemonService.ServiceTag, MODE_PRIVATE);

		String value = vm.getString("ver", "none");

		if (value.equals("none")) {
			return false;
		} else if (value.equals("debug")) {
			return true;
		} else if (value.equals("release")) {
			return false;
		}
		return false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;// 获取binder对象
	}

	private void SaveVersion(String version) {

		SharedPreferences settings = getSharedPreferences(ServiceTag,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// save the version as local
		editor.putString("ver", version);
		editor.commit();

	}

	/**
	 * Calls from other processes arrive on binder threads, not on the main thread.
	 */
	private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {

		@Override
		public boolean sendNotification(int skuID, int actionID) throws RemoteException {
			return sendNotificationImpl(skuID, actionID);
		}

		@Override
		public boolean setCoinReamins(int skuID, int numCoin) throws RemoteException {
			return setCoinRemainsImpl(skuID, numCoin);
		}

		@Override
		public boolean setCoinSettings(int skuID, int max, int rate) throws RemoteException {
			return setCoinSettingsImpl(skuID, max, rate);
		}

		@Override
		public void SetUserLastOpt() throws RemoteException {
			// Passes null where SetSkuUserLastOpt passes a package name.
			if (valvizoNotificationManager != null) {
				valvizoNotificationManager.UpdateSkedualTime(null);
			}

		}

		@Override
		public float GetServiceVerion() throws RemoteException {

			// The int version 2 is widened to float, so clients see 2.0.
			return GetServiceVesion();
		}

		@Override
		public void SetSkuUserLastOpt(String packageName)
				throws RemoteException {
			// Records the time of the user's action, credits it to the package's sku id when one
			// is mapped, then updates the schedule for that package; an unmapped package skips
			// only the UserOpt step.
			NtfUtil.SaveUserLastOpt();
			Integer skuid = PCPLocalGameMgr.Instance().GetGameId(packageName);
			if (skuid != null) {

				UserOpt.Instance().UpateUserOpt(skuid);
			}
			if (valvizoNotificationManager != null) {

				valvizoNotificationManager.UpdateSkedualTime(packageName);
			}

		}

		@Override
		public void StopService() throws RemoteException {

			ValviZoDaemonService.this.stopSelf();

		}

	};

	public int GetServiceVesion() {

		return s_version;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		super.onUnbind(intent);

		// Returning true makes the system call onRebind when clients bind again after all have
		// unbound.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (valvizoNotificationManager != null) {
			stopNotifications();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Must come first: every NtfUtil helper used below reads the service through this field.
		NtfUtil.mPcpService = this;

		Bundle data = null;

		if (intent != null) {
			data = intent.getExtras();
		}

		boolean isDebug = false;

		// no extras: use the build type saved by an earlier start
		if (data == null) {

			isDebug = IsDebugVerion();
			NtfUtil.SetVerion(isDebug);

			valvizoNotificationManager = ValviZoNotificationManager
					.getInstance(this);

			if (isDebug) {
				valvizoNotificationManager.SetDebugVersionConfig();
			} else {
				valvizoNotificationManager.SetReleaseVersionConfig();
			}
		} else {

			valvizoNotificationManager = ValviZoNotificationManager
			.getInstance(this);
			

			// Bundle.getInt returns 0 for a missing key, which leads to the logging branch below.
			int version = data.getInt("version");

			String packageName = data.getString("pck");
			if (packageName != null) {

				// For package com.valvizo.x the start time, formatted by GetDateStr, is stored
				// under lstStartTime_com.valvizo.x.
				NtfUtil.SaveDatalocal("lstStartTime_" + packageName,
						NtfUtil.GetDateStr(new Date()));

			}

			// Called even when the package name is null.
			valvizoNotificationManager.OnUserStartGameEvent(packageName);

			// Version 2 selects debug and 1 release; any other value is only logged, leaving the
			// manager's config and the saved build type unchanged.
			isDebug = version == 2;

			NtfUtil.SetVerion(isDebug);

			if (isDebug) {
				valvizoNotificationManager.SetDebugVersionConfig();
				SaveVersion("debug");
			}

			else if (version == 1) {
				valvizoNotificationManager.SetReleaseVersionConfig();
				SaveVersion("release");
			} 
			else {

				Log.d("+++ errror ", "what you pass value = " + version);
			}

		}

		// Runs on every start, whichever branch was taken.
		valvizoNotificationManager.StartValvizoService();

		// START_STICKY has the system recreate the service after it is killed and pass a null
		// intent, which leads to the saved-version branch above.
		return START_STICKY;

	}

	@Override
	public void onStart(Intent intent, int startId) {

		NtfUtil.SaveLogServer("service onStart");

		super.onStart(intent, startId);
		if (valvizoNotificationManager == null) {
			return;
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (valvizoNotificationManager != null) {
			NtfUtil.SaveLogServer("service onCreate");
		}

	}

	@Override
	public void onRebind(Intent intent) {

	}

	public void saveNotifications() {

	}

	public void stopNotifications() {

		if (valvizoNotificationManager != null) {
			valvizoNotificationManager.stopNotifications();

		}
	}

	/**
	 * Returns true exactly when onStartCommand has created the manager; the two coin methods below
	 * follow the same rule.
	 */
	public boolean sendNotificationImpl(int skuID, int actionID) {

		if (valvizoNotificationManager != null) {

			return true;
		}
		return false;
	}

	public boolean setCoinRemainsImpl(int skuID, int numCoins) {
		if (valvizoNotificationManager != null) {

			return true;
		}
		return false;
	}

	public boolean setCoinSettingsImpl(int skuID, int max, int rate) {
		if (valvizoNotificationManager != null) {

			return true;
		}
		return false;
	}
}
