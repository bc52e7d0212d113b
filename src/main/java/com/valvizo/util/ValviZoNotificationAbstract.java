/*
 * Holds one reminder's fixed settings plus two mutable parts: the url, set after construction, and
 * lastSendTime, which ValviZoNotificationManager reads and stamps when it posts.
 */
package com.valvizo.util;

/**
 * A reminder as the config describes it: its sku id, title and text, the least time between two
 * posts and the show type (ValviZoNotficationShowType) that chooses its tap action.
 */
public abstract class ValviZoNotificationAbstract {

	private int skuId;
	private String title;
	private String text;
	private long interval;
	private int ntType;
	/**
	 * Null unless setUrl is called; NtfAction reads it as the page for OPEN_URL or as the reward
	 * extra for OPEN_GAME.
	 */
	private String url = null;
	// ms since the epoch of the last post
	public long lastSendTime;

	public ValviZoNotificationAbstract(int skuId, String title, String text,
			long interval, int ntType) {
		this.skuId = skuId;
		this.title = title;
		this.text = text;
		this.interval = interval;
		this.ntType = ntType;
	}

	public int GetSkuId() {
		return skuId;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	/**
	 * Compared with lastSendTime + interval <= now before each post, so it is the least gap
	 * between two posts of this reminder.
	 */
	public long getInterval() {
		return interval;
	}

	public int getNtType() {
		return ntType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
