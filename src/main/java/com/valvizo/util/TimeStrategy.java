/*
 * Turns a server-supplied table of hour thresholds and hour targets into millisecond delays, held
 * in a single lazily created instance. LoadServerTimeStrage replaces and sorts the table, and
 * GetNotficationSkedulTime then looks up the target for an elapsed time. The other two methods
 * return a fixed delay and a randomly jittered delay.
 */
package com.valvizo.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeStrategy {
	public static TimeStrategy  	m_sTimeStrategy = null;

	
	ArrayList<TimePeriodTarget>	mTimePerTargetList = null;
	
	private TimeStrategy()
	{
		mTimePerTargetList = new ArrayList<TimePeriodTarget>();
	}
	
	public static TimeStrategy Instance()
	{
		if(m_sTimeStrategy == null)
		{
			m_sTimeStrategy = new TimeStrategy();
			
			return m_sTimeStrategy;
		}
		
		return m_sTimeStrategy;
	}
	/**
	 * Scans adjacent pairs for the range holding dis. For example, with periods of 0h, 24h and
	 * 72h, a dis of 30h picks the 24h entry's target. When no pair matches, i ends at the last
	 * index and that entry's target is used. An empty table returns 28800000.
	 */
	public long GetNotficationSkedulTime(long dis)
	{
		long skeduTime = 0;
		int i = 0;
		for(i = 0; i < mTimePerTargetList.size() - 1; i ++)
		{
			TimePeriodTarget currentTarget = mTimePerTargetList.get(i);
			TimePeriodTarget nextTarget = mTimePerTargetList.get(i + 1);

			if (currentTarget.period <= dis && dis < nextTarget.period) {
				skeduTime = currentTarget.target;
				break;
			}
		}
		
		if(i < mTimePerTargetList.size())
		{
			skeduTime = mTimePerTargetList.get(i).target;
		}
		else
		{
			skeduTime = 28800000;
		}
		
		return skeduTime;
	}
	
	/**
	 * Adds r.nextInt() % 20 + 10 minutes, a value from -9 to 29, to 604800000 ms.
	 */
	public long GetRewardSkudualTime()
	{
		long skeduTime = 0;
		skeduTime = 10080 * 60 * 1000;
		Random r = new Random();      
		int rand = r.nextInt() % 20 + 10;   
		NtfUtil.SaveLogServer("#####  rand = " + rand);
		skeduTime = skeduTime+ rand * 1000 * 60;
		
		return skeduTime;
	}
	
	public long GetSkuSkeduTime()
	{
		return 1000 * 60 * 60 * 24;
	}
	
	/**
	 * A null array leaves the current table untouched. Otherwise the table is cleared and rebuilt,
	 * with each "l" and "d" value multiplied from hours into milliseconds.
	 */
	public void LoadServerTimeStrage(JSONArray tss)
	{
		if(tss == null)
		{
			return;
		}
		
		//clear queue
		mTimePerTargetList.clear();
		
		try 
		{
			for(int i = 0; i < tss.length(); i ++)
			{
                JSONObject st = (JSONObject) tss.get(i);
                
                TimePeriodTarget ts = new TimePeriodTarget();
				ts.period = st.getInt("l");
				ts.period = 1000 * 60 * 60 * ts.period;
				ts.target = st.getInt("d");
				ts.target = 1000 * 60 * 60 * ts.target;
                
                mTimePerTargetList.add(ts);
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			
			// On a parse error, the entries read so far stay in the table unsorted.
			return;
		}

		// Sorting must follow all additions, because the lookup compares each entry only with the
		// next one.
		Collections.sort(mTimePerTargetList, new SortByPeriod()); 
	}

}
