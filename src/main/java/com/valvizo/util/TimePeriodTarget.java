/*
 * A plain pair of public longs, both in milliseconds, set directly with no checks.
 */
package com.valvizo.util;

/**
 * One row of the reminder table: from period ms since the last play on, remind after target ms.
 */
public class TimePeriodTarget {
	public long period;
	public long target;
}
