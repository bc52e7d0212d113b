/*
 * Tracks the last recorded operation time for each SKU id. It is stored locally under "ulstOpt"
 * plus the id and mirrored in memory. Init loads the stored time for each SKU, and UpateUserOpt
 * writes a fresh one. GetSkuOptDis and GetOptArray report the milliseconds elapsed since that
 * time.
 */
package com.valvizo.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserOpt {
	
	public static UserOpt sUserOpt = null;
	
	private ArrayList<SkuUserOpt> vSkuUserOpts = null;
	
	private UserOpt()
	{
		vSkuUserOpts = new ArrayList<SkuUserOpt>();
		
		Init();
	}
	
	private void Init()
	{
		List<Integer> skuInts = PCPLocalGameMgr.Instance().GetSkuIdList();
		
		for(Integer skuIt : skuInts)
		{
			String key = "ulstOpt" + skuIt;
			
			String datestr = NtfUtil.GetLocalString(key);
			SkuUserOpt sOpt = new SkuUserOpt();
			sOpt.dOptDate = ParserDate(skuIt, datestr);
			
			sOpt.nSkuId = skuIt;
			
			vSkuUserOpts.add(sOpt);
			
			NtfUtil.SaveLogServer("----- skuId = " + skuIt + " optdate = " + sOpt.dOptDate.toString());
		}
	}
	
	public static UserOpt Instance()
	{
		if(sUserOpt == null)
		{
			sUserOpt = new UserOpt();
			
			return sUserOpt;
		}
		
		return sUserOpt;
	}
	
	private Date ParserDate(int skuId, String datestr)
	{
		Date dateDate = null;
		
		// A stored "none" saves the current time. During Init the entry is not yet in the list, so
		// UpateUserOpt only logs the missing id, and the in-memory date comes from the new Date()
		// below.
		if(datestr.equals("none"))
		{
			UpateUserOpt(skuId); 
			
			dateDate = new Date();
		}
		else
		{
			// Text that cannot be parsed with this pattern falls back to the current time.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			
			try
			{
				dateDate = formatter.parse(datestr);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
				dateDate = new  Date();
			}
			return dateDate;
		}
		
		return dateDate;
	}
	
	/**
	 * Refreshes ndisTime on every entry and returns the internal list itself.
	 */
	public ArrayList<SkuUserOpt> GetOptArray()
	{
		Date current = new Date();
		for(SkuUserOpt it: vSkuUserOpts)
		{
			it.ndisTime = current.getTime() - it.dOptDate.getTime();
		}
		return vSkuUserOpts;
	}
	
	/**
	 * An entry dated 90 minutes ago gives 5400000. Unknown ids are logged and return 0.
	 */
	public long GetSkuOptDis(int skuId)
	{
		for(SkuUserOpt it: vSkuUserOpts)
		{
			if(it.nSkuId == skuId)
			{
				Date current = new Date();
				long dis = current.getTime() - it.dOptDate.getTime();
			
				return dis;
			}
		}
		
		NtfUtil.SaveLogServer("error ++++++++++++ GetSkuOptDis ");
		
		return 0;
	}
	
	public SkuUserOpt  GetSkuUserOpt(int skuId)
	{
		for(SkuUserOpt it: vSkuUserOpts)
		{
			if(it.nSkuId == skuId)
			{
				return it;
			}
		}
		
		return null;
	}
	
	/**
	 * Persists the current local time first, then sets the in-memory date only if the SKU is
	 * already listed.
	 */
	public void UpateUserOpt(int skuId)
	{
		String key = "ulstOpt" + skuId;
		
		String strTime = NtfUtil.GetLocalTime();
		
		NtfUtil.SaveDatalocal(key, strTime);
		
		SkuUserOpt  userSkuOpt = GetSkuUserOpt(skuId);
		
		if(userSkuOpt != null)
		{
			userSkuOpt.dOptDate = new Date();
		}
		else
		{
			NtfUtil.SaveLogServer("UpateUserOpt  no this skuId = " + skuId);
		}
	}

}
