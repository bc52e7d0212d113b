/*
 * Compares TimePeriodTarget rows by period alone and ignores target.
 */
package com.valvizo.util;

import java.util.Comparator;

/**
 * Orders the reminder table by period, ascending.
 */
public class SortByPeriod implements Comparator<TimePeriodTarget> {

	@Override
	public int compare(TimePeriodTarget lhs, TimePeriodTarget rhs) {
		// Compares instead of subtracting, since the difference of two longs cast to int could
		// overflow and flip the sign.
		return lhs.period < rhs.period ? -1 : (lhs.period == rhs.period ? 0 : 1);
	}
}
