/*
 * Show-type codes that NtfAction.GetUserOptAction compares with getNtType() to pick a tap action.
 */
package com.valvizo.util;

interface ValviZoNotficationShowType{
	
	int OPEN_GAME = 1;
	int OPEN_URL = 2;
	int TXET =0;
	
	
}
