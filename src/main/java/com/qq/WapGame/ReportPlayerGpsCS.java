/*
 * Carries five identifying fields and a nested GPSInfo, and converts them to and from the JCE tag
 * encoding. writeTo emits the fields as tags 0 to 5 in field order, and readFrom reads the same
 * tags back in the same order, each one marked required. Both constructors route every value
 * through the setters. display, equals and clone each cover the same six fields. readFrom lazily
 * fills a static GPSInfo sample that all instances share.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerGpsCS extends JceStruct {
	/**
	 * Sample object handed to the stream when decoding tag 5; it is created on the first readFrom
	 * call and then reused by every instance afterwards.
	 */
	static GPSInfo	defaultGpsInfo;

	public String	uin	= "";
	public int		cpId	= 0;
	public int		gameId	= 0;
	public String	version	= "";
	public String	gameKey	= "";
	public GPSInfo	gpsInfo	= null;

	/**
	 * Re-applies the field initializers through the setters, so a new instance holds empty
	 * strings, zero ids and a null gpsInfo.
	 */
	public ReportPlayerGpsCS() {
		setUin(this.uin);
		setCpId(this.cpId);
		setGameId(this.gameId);
		setVersion(this.version);
		setGameKey(this.gameKey);
		setGpsInfo(this.gpsInfo);
	}

	public ReportPlayerGpsCS(String uin, int cpId, int gameId, String version, String gameKey, GPSInfo gpsInfo) {
		setUin(uin);
		setCpId(cpId);
		setGameId(gameId);
		setVersion(version);
		setGameKey(gameKey);
		setGpsInfo(gpsInfo);
	}

	public String className() {
		return "WapGame.ReportPlayerGpsCS";
	}

	/**
	 * Returns the superclass copy; if cloning is refused, the assert fires only when assertions
	 * are enabled, and otherwise null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.uin, "uin");
		_ds.display(this.cpId, "cpId");
		_ds.display(this.gameId, "gameId");
		_ds.display(this.version, "version");
		_ds.display(this.gameKey, "gameKey");
		_ds.display(this.gpsInfo, "gpsInfo");
	}

	public boolean equals(Object o) {
		// The argument is cast without a type check, so it must be a ReportPlayerGpsCS.
		ReportPlayerGpsCS t = (ReportPlayerGpsCS) o;
		return (JceUtil.equals(this.uin, t.uin) && JceUtil.equals(this.cpId, t.cpId)
				&& JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.version, t.version)
				&& JceUtil.equals(this.gameKey, t.gameKey) && JceUtil.equals(this.gpsInfo, t.gpsInfo));
	}

	public String fullClassName() {
		return "com.qq.WapGame.ReportPlayerGpsCS";
	}

	public String getGameKey() {
		return this.gameKey;
	}

	public GPSInfo getGpsInfo() {
		return this.gpsInfo;
	}

	public int getCpId() {
		return this.cpId;
	}

	public int getGameId() {
		return this.gameId;
	}

	public String getVersion() {
		return this.version;
	}

	public String getUin() {
		return this.uin;
	}

	/**
	 * Tag numbers and order must match writeTo; the current int field values passed to read serve
	 * only as the type and fallback for those calls.
	 */
	public void readFrom(JceInputStream _is) {
		setUin(_is.readString(0, true));
		setCpId(_is.read(this.cpId, 1, true));
		setGameId(_is.read(this.gameId, 2, true));
		setVersion(_is.readString(3, true));
		setGameKey(_is.readString(4, true));
		// The null check means the sample is built once, on the first decode, rather than on every
		// call.
		if (defaultGpsInfo == null) {
			defaultGpsInfo = new GPSInfo();
		}
		setGpsInfo((GPSInfo) _is.read(defaultGpsInfo, 5, true));
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setGpsInfo(GPSInfo gpsInfo) {
		this.gpsInfo = gpsInfo;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Changing any tag number here breaks decoding by readFrom unless both methods change
	 * together.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		_os.write(this.cpId, 1);
		_os.write(this.gameId, 2);
		_os.write(this.version, 3);
		_os.write(this.gameKey, 4);
		_os.write(this.gpsInfo, 5);
	}
}
