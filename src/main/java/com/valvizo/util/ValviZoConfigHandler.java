/*
 * SAX content handler that reads a configuration document into a server URL and a list of
 * notifications. startElement raises the in_ flag for a known tag and resets its field, characters
 * parses text into whichever fields are flagged, and endElement lowers the flag. Closing a
 * notification element turns the collected fields into an object through initNotificationByType.
 * The fields are shared by all notifications in the document, so each notification sees the values
 * left by the one before it unless its own child elements reset them. Read the results with
 * getServerUrl and getNotificationList after the parse ends.
 */
package com.valvizo.util;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class ValviZoConfigHandler implements ContentHandler{

	/**
	 * One flag per element; characters acts on every raised flag, and it reads the fields other
	 * than server_url only inside a notification element.
	 */
	private boolean in_server_url, in_notification, 
	in_id, in_type, in_action, in_title, in_text, in_interval,
	in_lastTimeSend, in_coin_remains, in_coin_max, in_coin_rate;
	private String server_url;
	private int notification_id;
	private int notification_type;
	private int notification_action;
	private String notification_title;
	private String notification_text;
	/**
	 * Numeric fields use -1 and strings null to mean not yet read.
	 */
	private long notification_interval;
	private long lastTimeSend;
	private int coin_remains;
	private int coin_max;
	private int coin_rate;
	
	private ArrayList<ValviZoNotificationAbstract> notification_list;
	
	public ValviZoConfigHandler(){
		in_server_url = in_notification = in_id = in_type = in_action = in_title = in_text = in_interval = 
				in_lastTimeSend = in_coin_remains = in_coin_max = in_coin_rate = false;
		server_url = null;
		notification_id = -1;
		notification_type = -1;
		notification_action = -1;
		notification_title = null;
		notification_text = null;
		notification_interval = -1;
		lastTimeSend = -1;
		coin_remains = -1;
		coin_max = -1;
		coin_rate = -1;
		
		notification_list = new ArrayList<ValviZoNotificationAbstract>();
	}
	
	/**
	 * Logs "null", "listsize = 0" or one line per notification's toString under the DEBUG tag.
	 */
	public static void printNotificationList(ArrayList<ValviZoNotificationAbstract> notification_list ){
		if(notification_list == null)
			Log.d("DEBUG", "null");
		else{
			if(notification_list.size() == 0){
				Log.d("DEBUG", "listsize = 0");
			}
			for(ValviZoNotificationAbstract notification : notification_list){
				Log.d("DEBUG", notification.toString());
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		String raw = new String(ch, start, length);
		String s = raw.trim();
		// The parser may hand a value over in several chunks (around an entity, say): the URL, title
		// and text join theirs and are trimmed when the element closes. Other whitespace-only text
		// is skipped, so it never overwrites a value.
		if(s.length() == 0 && !(in_server_url && server_url != null)
				&& !(in_title && notification_title != null) && !(in_text && notification_text != null)){
			return;
		}
		if(in_server_url){
			server_url = server_url == null ? raw : server_url + raw;
		}
		if(in_notification){
			// Number fields parse the trimmed chunk; text that is not a valid number aborts the
			// whole parse with a SAXException.
			if(in_id){
				try{
					notification_id = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("notification_id error in parse: " + s);
				}
			}
			if(in_type){
				try{
					notification_type = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("notification_id error in parse: " + s);
				}
			}
			if(in_action){
				try{
					notification_action = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("notification_action error in parse: " + s);
				}
			}
			// Example: <title>A &amp; B</title> may arrive as "A ", "&" and " B"; these join to "A
			// & B" once endElement trims the result.
			if(in_title){
				notification_title = notification_title == null ? raw : notification_title + raw;
			}
			if(in_text){
				notification_text = notification_text == null ? raw : notification_text + raw;
			}
			if(in_interval){
				try{
					notification_interval = Long.parseLong(s);
				}catch(Exception e){
					throw new SAXException("notification_interval error in parse: " + s);
				}
			}
			if(in_lastTimeSend){
				try{
					lastTimeSend = Long.parseLong(s);
				}catch(Exception e){
					throw new SAXException("lastTimeSend error in parse: " + s);
				}
			}
			if(in_coin_remains){
				try{
					coin_remains = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("coin_remains error in parse: " + s);
				}
			}
			if(in_coin_max){
				try{
					coin_max = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("coin_max error in parse: " + s);
				}
			}
			if(in_coin_rate){
				try{
					coin_rate = Integer.parseInt(s);
				}catch(Exception e){
					throw new SAXException("coin_rate error in parse: " + s);
				}
			}
		}
		
	}

	@Override
	public void endDocument() throws SAXException {
		
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		// Parsers without namespace processing report an empty localName, so the qualified name is
		// used instead; lower-casing makes tag matching ignore case, and startElement matches tags
		// the same way.
		String tag = localName.length() != 0 ? localName : name;
		tag = tag.toLowerCase().trim();
		if(tag.equals(ValviZoConfigXmlElement.SERVER_URL)){
			in_server_url = false;
			if(server_url != null){
				// Trimming waits for the end tag because the value may still be growing across
				// characters calls.
				server_url = server_url.trim();
			}
		}
		if(tag.equals(ValviZoConfigXmlElement.NOTIFICATION)){
			in_notification = false;
			// Builds the notification before the type is reset; a notification without a type
			// element keeps -1 and is only logged, not added.
			initNotificationByType();
			notification_type = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.ID)){
			in_id = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.TYPE)){
			in_type = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.ACTION)){
			in_action = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.TITLE)){
			in_title = false;
			if(notification_title != null){
				notification_title = notification_title.trim();
			}
		}
		if(tag.equals(ValviZoConfigXmlElement.TEXT)){
			in_text = false;
			if(notification_text != null){
				notification_text = notification_text.trim();
			}
		}
		if(tag.equals(ValviZoConfigXmlElement.INTERVAL)){
			in_interval = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.LAST_SEND_TIME)){
			in_lastTimeSend = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.COIN_REMAINS)){
			in_coin_remains = false;
		}
		if(tag.equals(ValviZoConfigXmlElement.COIN_MAX)){
			in_coin_max = false;
		}
		// the tag has been lower-cased, so compare without case
		if(tag.equalsIgnoreCase(ValviZoConfigXmlElement.COIN_RATE)){
			in_coin_rate = false;
		}
		
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
		
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {
		
	}

	@Override
	public void processingInstruction(String target, String data)
			throws SAXException {
		
	}
	
	public String getServerUrl(){
		return server_url;
	}
	
	public ArrayList<ValviZoNotificationAbstract> getNotificationList(){
		return notification_list;
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
		
	}

	@Override
	public void startDocument() throws SAXException {
		
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes atts) throws SAXException {
		String tag = localName.length() != 0 ? localName : name;
		tag = tag.toLowerCase().trim();
		if(tag.equals(ValviZoConfigXmlElement.SERVER_URL)){
			in_server_url = true;
			// Clearing the field starts a fresh join for this element's text chunks.
			server_url = null;

		}
		if(tag.equals(ValviZoConfigXmlElement.NOTIFICATION)){
			in_notification = true;
			// Resetting the type on open means a notification without its own type element cannot
			// reuse the previous one's type.
			notification_type = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.ID)){
			in_id = true;
			notification_id = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.TYPE)){
			in_type = true;
			notification_type = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.ACTION)){
			in_action = true;
			notification_action = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.TITLE)){
			in_title = true;
			notification_title = null;
		}
		if(tag.equals(ValviZoConfigXmlElement.TEXT)){
			in_text = true;
			notification_text = null;
		}
		if(tag.equals(ValviZoConfigXmlElement.INTERVAL)){
			in_interval = true;
			notification_interval = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.LAST_SEND_TIME)){
			in_lastTimeSend = true;
			lastTimeSend = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.COIN_REMAINS)){
			in_coin_remains = true;
			coin_remains = -1;
		}
		if(tag.equals(ValviZoConfigXmlElement.COIN_MAX)){
			in_coin_max = true;
			coin_max = -1;
		}
		// the tag has been lower-cased, so compare without case
		if(tag.equalsIgnoreCase(ValviZoConfigXmlElement.COIN_RATE)){
			in_coin_rate = true;
			coin_rate = -1;
		}
		
	}

	@Override
	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		
	}
	
	/**
	 * Only type 16 yields an object, a ValviZoNotificationForPlay built from the current fields;
	 * every other type, including the unset -1, is logged as undefined and dropped.
	 */
	public void initNotificationByType(){
		switch(notification_type){
		case 16:
			ValviZoNotificationForPlay notification = new ValviZoNotificationForPlay(notification_id, notification_title, 
					notification_text, notification_interval, notification_action);
			
			// A lastTimeSend of 0 or -1 (not read) leaves lastSendTime as the constructor set it.
			if(lastTimeSend > 0){
				notification.lastSendTime = lastTimeSend;
			}
			
			notification_list.add(notification);
			break;
			
		default:
			Log.e("DEBUG","Undefined notification type!");
			break;
		}
	}

}
