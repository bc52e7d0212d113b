/*
 * Turns a notification into the PendingIntent fired when the user taps it. GetUserOptAction reads
 * the notification's show type and hands off to one of three builders. The game builder resolves
 * the sku id to a package through PCPLocalGameMgr, and GetUserOptAction falls back to the plain
 * builder when that yields nothing. Every builder uses NtfUtil.GetPCPService() as its context, so
 * the daemon service must have stored itself there before any of them runs.
 */
package com.valvizo.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class NtfAction {
	/**
	 * Filled on the first Instance() call and reused by every later one.
	 */
	public static NtfAction s_NtfAction = null;
	private NtfAction() {
	}
	private PendingIntent GetGamePending(
			ValviZoNotificationAbstract notificationabs) {

		PackageManager pManager = NtfUtil.GetPCPService().getPackageManager();
		// Null when AddPackId never mapped this sku id, and then no intent is built.
		String packageName = PCPLocalGameMgr.Instance().GetPackage(
				notificationabs.GetSkuId());
		if (packageName == null) {
			return null;
		} else {
			Intent nextIntent;
			// Null when the package is not installed or has no launcher activity.
			nextIntent = pManager.getLaunchIntentForPackage(packageName);

			if (nextIntent == null) {
				return null;
			} else {
				// Without a URL the game gets the service key/value pair; with one, the URL goes
				// under the reward key instead, so only one of the two extras is ever set.
				if (notificationabs.getUrl() == null) {
					String key = ValviZoPushNotificationService.getSrvkey();
					String value = ValviZoPushNotificationService.getSrvValue();
					nextIntent.putExtra(key, value);
				} else {

					nextIntent.putExtra(
							ValviZoPushNotificationService.getSrvRwdKey(),
							notificationabs.getUrl());
				}
				nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// An intent equal to an earlier one gets the existing PendingIntent back, with its
				// extras replaced by this intent's.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						NtfUtil.GetPCPService(), 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				return pendingIntent;
			}
		}
	}

	/**
	 * Used for text-only notifications and as the fallback when the game cannot be launched.
	 */
	private PendingIntent GetTextPending() {
		Intent nextIntent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(
				NtfUtil.GetPCPService(), 0, nextIntent, 0);
		return pendingIntent;
	}

	private PendingIntent GetUriPending(String uri) {

		Uri myURI = Uri.parse(uri);
		Intent nextIntent = new Intent(Intent.ACTION_VIEW, myURI);
		nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(
				NtfUtil.GetPCPService(), 0, nextIntent, 0);
		return pendingIntent;

	}

	public static NtfAction Instance() {
		if (s_NtfAction == null)
			s_NtfAction = new NtfAction();
		return s_NtfAction;
	}

	public PendingIntent GetUserOptAction(
			ValviZoNotificationAbstract notificationabs) {

		PendingIntent pendingIntent = null;
		switch (notificationabs.getNtType()) {

		case ValviZoNotficationShowType.TXET:
			pendingIntent = GetTextPending();
			break;
		case ValviZoNotficationShowType.OPEN_GAME:

			pendingIntent = GetGamePending(notificationabs);

			// if the game can not be found, fall back to a plain text intent
			if (pendingIntent == null) {

				Log.d("XXXXXXXXXXXXXXXXX  = ",
						"no this game package skuid = "
								+ notificationabs.GetSkuId());

				pendingIntent = GetTextPending();
			}

			break;
		case ValviZoNotficationShowType.OPEN_URL:
			pendingIntent = GetUriPending(notificationabs.getUrl());
			break;
		// Unknown show types return null, so callers must handle a notification without a tap
		// action.
		default:
			break;

		}
		return pendingIntent;
	}
}
