/*
 * Parses one XML config stream with SAX through ValviZoConfigHandler and keeps the server URL and
 * reminder list the handler built. All work happens in the constructor; the getters only return
 * what it stored.
 */
package com.valvizo.util;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * One notification config, read through ValviZoConfigHandler. A config that does not parse leaves
 * no server URL and no notifications.
 */
public class ValviZoNotificationConfigManger {

	private String serverUrl = null;
	/**
	 * Starts as an empty list, so getNotificationList never returns null, even when parsing fails.
	 */
	private ArrayList<ValviZoNotificationAbstract> notificationList = new ArrayList<ValviZoNotificationAbstract>();

	/**
	 * Does not close the stream; LoadConfig closes it after construction.
	 */
	public ValviZoNotificationConfigManger(InputStream config) {
		ValviZoConfigHandler handler = new ValviZoConfigHandler();
		try {
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser()
					.getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(new InputSource(config));
			// Read only after parse returns, so any error, such as a non-numeric id or interval,
			// keeps both results from the handler.
			serverUrl = handler.getServerUrl();
			notificationList = handler.getNotificationList();
		} catch (Exception e) {
			Log.e("DEBUG", "config not loaded: " + e.getMessage());
		}
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public ArrayList<ValviZoNotificationAbstract> getNotificationList() {
		return notificationList;
	}
}
