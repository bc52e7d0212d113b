/*
 * Carries identifying fields plus a device id and a disableStrByte flag, which writeTo encodes as
 * JCE tags 0 to 6 and readFrom decodes in the same order. Tags 0 to 5 are read as required, and
 * tag 6 alone is optional, so input lacking it still decodes. Both constructors go through the
 * setters, and display, equals and clone cover all seven fields.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UpdateCS extends JceStruct {
	public String	uin			= "";
	public int		cpId		= 0;
	public int		gameId		= 0;
	public String	version		= "";
	public String	gameKey		= "";
	public String	deviceId	= "";
	/**
	 * Defaults to true, and readFrom keeps whatever value is current here when tag 6 is absent.
	 */
	public boolean	disableStrByte	= true;

	/**
	 * A new instance therefore holds empty strings, zero ids and disableStrByte set to true.
	 */
	public UpdateCS() {
		setUin(this.uin);
		setCpId(this.cpId);
		setGameId(this.gameId);
		setVersion(this.version);
		setGameKey(this.gameKey);
		setDeviceId(this.deviceId);
		setDisableStrByte(this.disableStrByte);
	}

	public UpdateCS(String uin, int cpId, int gameId, String version, String gameKey, String deviceId, boolean disableStrByte) {
		setUin(uin);
		setCpId(cpId);
		setGameId(gameId);
		setVersion(version);
		setGameKey(gameKey);
		setDeviceId(deviceId);
		setDisableStrByte(disableStrByte);
	}

	public String className() {
		return "WapGame.UpdateCS";
	}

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
		_ds.display(this.deviceId, "deviceId");
		_ds.display(this.disableStrByte, "disableStrByte");
	}

	public boolean equals(Object o) {
		// Casts without a type check, so the argument must be an UpdateCS.
		UpdateCS t = (UpdateCS) o;
		return (JceUtil.equals(this.uin, t.uin) && JceUtil.equals(this.cpId, t.cpId)
				&& JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.version, t.version)
				&& JceUtil.equals(this.gameKey, t.gameKey) && JceUtil.equals(this.deviceId, t.deviceId) && JceUtil
				.equals(this.disableStrByte, t.disableStrByte));
	}

	public String fullClassName() {
		return "com.qq.WapGame.UpdateCS";
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getGameKey() {
		return this.gameKey;
	}

	public int getCpId() {
		return this.cpId;
	}

	public boolean isDisableStrByte() {
		return this.disableStrByte;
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
	 * The first six reads are required and follow the same tag order that writeTo uses.
	 */
	public void readFrom(JceInputStream _is) {
		setUin(_is.readString(0, true));
		setCpId(_is.read(this.cpId, 1, true));
		setGameId(_is.read(this.gameId, 2, true));
		setVersion(_is.readString(3, true));
		setGameKey(_is.readString(4, true));
		setDeviceId(_is.readString(5, true));
		// Optional read with the current field value as fallback: on a fresh instance, input
		// without tag 6 leaves disableStrByte true, while an encoded false at tag 6 overwrites it.
		setDisableStrByte(_is.read(this.disableStrByte, 6, false));
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public void setDisableStrByte(boolean disableStrByte) {
		this.disableStrByte = disableStrByte;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		_os.write(this.cpId, 1);
		_os.write(this.gameId, 2);
		_os.write(this.version, 3);
		_os.write(this.gameKey, 4);
		_os.write(this.deviceId, 5);
		// Always written, so tag 6 is present in any output of this method even though readFrom
		// treats it as optional.
		_os.write(this.disableStrByte, 6);
	}
}
