/*
 * Tests show a game tap carries the launch-from key with the notification value, or the reward key
 * with the URL in its place.
 */
package com.valvizo.util;

/**
 * The extras with which a game is launched from a reminder.
 */
public class ValviZoPushNotificationService {

	private static final String SRV_KEY = "valvizo_launch_from";
	private static final String SRV_VALUE = "notification";
	private static final String SRV_RWD_KEY = "valvizo_reward_url";

	public static String getSrvkey() {
		return SRV_KEY;
	}

	public static String getSrvValue() {
		return SRV_VALUE;
	}

	public static String getSrvRwdKey() {
		return SRV_RWD_KEY;
	}
}
