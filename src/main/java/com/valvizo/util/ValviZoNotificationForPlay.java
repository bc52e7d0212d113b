/*
 * A concrete reminder that adds nothing but a zero lastSendTime.
 */
package com.valvizo.util;

/**
 * The config's type 16: a reminder to come back and play, never sent yet.
 */
public class ValviZoNotificationForPlay extends ValviZoNotificationAbstract {

	public ValviZoNotificationForPlay(int skuId, String title, String text,
			long interval, int ntType) {
		super(skuId, title, text, interval, ntType);
		// With zero, lastSendTime plus interval is at most the current time for any real clock, so
		// SendNotifications posts it on its first run.
		lastSendTime = 0;
	}
}
