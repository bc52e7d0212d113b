/*
 * Element names recognised by ValviZoConfigHandler, which lower-cases each tag before comparing it
 * with these.
 */
package com.valvizo.util;

interface ValviZoConfigXmlElement {
	String CONFIG = "config";
	String SERVER_URL = "server_url";
	String NOTIFICATIONS = "notifications";
	String NOTIFICATION = "notification";
	String ID = "id";
	String TYPE = "type";
	String ACTION = "action";
	String TITLE = "title";
	String TEXT = "text";
	String INTERVAL = "interval";
	String LAST_SEND_TIME = "last_send_time";
	
	String COIN_REMAINS = "coin_remains";
	String COIN_MAX = "coin_max";
	String COIN_RATE = "coinRate";

}
