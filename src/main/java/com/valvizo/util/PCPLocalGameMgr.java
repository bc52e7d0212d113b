/*
 * Keeps two separate records used to match notifications to games. One is a cached list of
 * installed packages whose name contains "com.valvizo.", refreshed by GetExistValvizoGame; the
 * other is a sku id to package map filled by AddPackId. The two meet in GetLocalIdArray, which
 * reports each installed package that has a sku id together with its version name. IsPackgeExist,
 * Get and GetGameListCount read the cached list as it stood at the last refresh.
 */
package com.valvizo.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks installed packages whose name contains "com.valvizo." and a map from sku id to package
 * name filled through AddPackId.
 */
public class PCPLocalGameMgr {

	/**
	 * Both collections are created in the constructor and never reassigned, so they are not null
	 * afterwards.
	 */
	private List<LocalPackageInfo> valvizoGameList = null;
	public static PCPLocalGameMgr m_PcpLocalGameMgr = null;
	private Map<Integer, String> IdMapPackage = null;

	private PCPLocalGameMgr() {

		valvizoGameList = new ArrayList<LocalPackageInfo>();
		IdMapPackage = new HashMap<Integer, String>();
	}

	public static PCPLocalGameMgr Instance() {
		if (m_PcpLocalGameMgr == null) {

			m_PcpLocalGameMgr = new PCPLocalGameMgr();
		}
		return m_PcpLocalGameMgr;
	}

	public void ClearIdMap() {
		IdMapPackage.clear();
	}

	public void AddPackId(int skuid, String packageName) {
		IdMapPackage.put(skuid, packageName);
	}

	/**
	 * Rebuilds the cache from scratch on each call, so removed packages drop out; the name test is
	 * a substring match, so a package containing "com.valvizo." anywhere is kept.
	 */
	public void GetExistValvizoGame() {

		if (valvizoGameList != null) {

			// need data update
			valvizoGameList.clear();

			PackageManager packageManager = NtfUtil.GetPCPService()
					.getPackageManager();
			List<PackageInfo> packageInfos = packageManager
					.getInstalledPackages(0);

			for (int i = 0; i < packageInfos.size(); ++i) {

				PackageInfo packageInfo = packageInfos.get(i);

				if (packageInfo.packageName.contains("com.valvizo.")) {

					LocalPackageInfo localPackage = new LocalPackageInfo();
					localPackage.setPackageName(packageInfo.packageName);
					localPackage.setVersion(packageInfo.versionName);
					valvizoGameList.add(localPackage);
				}
			}

		}

	}

	/**
	 * Example: with the map {7 -> "com.valvizo.a"} and installed "com.valvizo.a" (version "1.2")
	 * and "com.valvizo.b", the result is [{"s":7,"v":"1.2"}]; the unmapped package is left out.
	 */
	public JSONArray GetLocalIdArray() {

		// need data update

		GetExistValvizoGame();

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < valvizoGameList.size(); ++i) {

			JSONObject jsonObject = new JSONObject();
			Integer id = 0;
			LocalPackageInfo localPackage = valvizoGameList.get(i);
			if (localPackage != null) {

				id = GetGameId(localPackage.getPackageName());

				if (id != null) {

					try {
						jsonObject.put("s", id.intValue());
						jsonObject.put("v", localPackage.getVersion());

						jsonArray.put(jsonObject);

					} catch (JSONException e) {
						// A failed put skips only that package; the rest of the array is still
						// built.
						e.printStackTrace();

					}
				}

			}

		}

		return jsonArray;

	}

	// use skuid to get package name
	public String GetPackage(Integer skuId) {

		if (IdMapPackage != null) {
			return IdMapPackage.get(skuId);
		}
		return null;

	}

	/**
	 * Reverse lookup by linear scan; returns null when no sku id maps to the name. If several sku
	 * ids share a package, the one met first in HashMap order wins, and that order is not fixed.
	 */
	public Integer GetGameId(String packageName) {
		Integer KeyValue = null;

		Iterator<Map.Entry<Integer, String>> iter = IdMapPackage.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, String> entry = iter.next();
			String value = entry.getValue();
			if (value.equals(packageName)) {

				KeyValue = entry.getKey();
				break;
			}

		}

		return KeyValue;
	}

	// package name is unique, so we can search by package name
	public boolean IsPackgeExist(String packageName) {

		if (packageName != null) {
			for (int i = 0; i < valvizoGameList.size(); ++i) {

				LocalPackageInfo localPackageinfo = valvizoGameList.get(i);

				if (localPackageinfo != null) {

					if (localPackageinfo.getPackageName().equalsIgnoreCase(
							packageName)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * The index must be below GetGameListCount(), or the list throws IndexOutOfBoundsException.
	 */
	public LocalPackageInfo Get(int i) {

		return valvizoGameList.get(i);

	}

	public int GetGameListCount() {
		return valvizoGameList.size();
	}

	/**
	 * Returns a new list, so callers can change it without touching the map; its order follows the
	 * HashMap and is not fixed.
	 */
	public ArrayList<Integer> GetSkuIdList() {
		ArrayList<Integer> idArrayList = new ArrayList<Integer>();
		Iterator<Map.Entry<Integer, String>> iter = IdMapPackage.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, String> entry = iter.next();
			Integer KeyValue = entry.getKey();
			idArrayList.add(KeyValue);
		}

		return idArrayList;

	}
}
