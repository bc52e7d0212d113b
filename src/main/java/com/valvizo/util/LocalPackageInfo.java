/*
 * A plain holder of a package name and its version string, both null until their setters run, with
 * no checks on either.
 */
package com.valvizo.util;

/**
 * An installed game as PCPLocalGameMgr lists it.
 */
public class LocalPackageInfo {

	private String packageName;
	private String version;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
