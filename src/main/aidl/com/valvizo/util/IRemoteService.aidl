package com.valvizo.util;

// What a game calls on the bound ValviZoDaemonService.
interface IRemoteService {
	boolean sendNotification(int skuID, int actionID);
	boolean setCoinReamins(int skuID, int numCoin);
	boolean setCoinSettings(int skuID, int max, int rate);
	void SetUserLastOpt();
	float GetServiceVerion();
	void SetSkuUserLastOpt(String packageName);
	void StopService();
}
