/*
 * A mutable record keyed by sku id; its fields are public, written directly and never checked.
 */
package com.valvizo.util;

import java.util.Date;

/**
 * The player's last play of one sku, as UserOpt keeps it.
 */
public class SkuUserOpt {
	public int nSkuId;
	public Date dOptDate;
	// ms since dOptDate, refreshed by UserOpt.GetOptArray
	public long ndisTime;
}
