/*
 * Carries a response made of string fields, a status, a list of software info, byte-array
 * counterparts of some text fields and a usrType, encoded as JCE tags 0 to 13. readFrom treats
 * tags 0 to 4 as required and tags 5 to 13 as optional. writeTo omits the optional reference
 * fields that are null but always writes status and usrType. Four static samples, filled lazily on
 * the first readFrom, tell the stream the element types of the lists and byte arrays, and all
 * instances share them.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpdateSC extends JceStruct {
	/**
	 * Sample list whose single empty String marks tag 9 as a list of strings.
	 */
	static ArrayList	defaultSoftInfo;
	/**
	 * One-byte sample arrays for tags 10 and 11.
	 */
	static byte[]		defaultBNickName;
	static byte[]		defaultBWelcomeMsg;
	/**
	 * Sample list holding one single-byte array, which marks tag 12 as a list of byte arrays.
	 */
	static ArrayList	defaultBSoftInfo;

	public String		version			= "";
	public String		url				= "";
	public String		sid				= "";
	public String		uin				= "";
	public String		nickName		= "";
	public String		welcomeMsg		= "";
	public int			status			= 0;
	public String		softVersion		= "";
	public String		softUrl			= "";
	public ArrayList	softInfo		= null;
	public byte			bNickName[]		= null;
	public byte			bWelcomeMsg[]	= null;
	public ArrayList	bSoftInfo		= null;
	public int			usrType			= 0;

	/**
	 * Leaves welcomeMsg, softVersion and softUrl as empty strings but the two lists and two byte
	 * arrays null, and that split decides which tags writeTo emits.
	 */
	public UpdateSC() {
		setVersion(this.version);
		setUrl(this.url);
		setSid(this.sid);
		setUin(this.uin);
		setNickName(this.nickName);
		setWelcomeMsg(this.welcomeMsg);
		setStatus(this.status);
		setSoftVersion(this.softVersion);
		setSoftUrl(this.softUrl);
		setSoftInfo(this.softInfo);
		setBNickName(this.bNickName);
		setBWelcomeMsg(this.bWelcomeMsg);
		setBSoftInfo(this.bSoftInfo);
		setUsrType(this.usrType);
	}

	public UpdateSC(String version, String url, String sid, String uin, String nickName, String welcomeMsg,
			int status, String softVersion, String softUrl, ArrayList softInfo, byte[] bNickName, byte[] bWelcomeMsg,
			ArrayList bSoftInfo, int usrType) {
		setVersion(version);
		setUrl(url);
		setSid(sid);
		setUin(uin);
		setNickName(nickName);
		setWelcomeMsg(welcomeMsg);
		setStatus(status);
		setSoftVersion(softVersion);
		setSoftUrl(softUrl);
		setSoftInfo(softInfo);
		setBNickName(bNickName);
		setBWelcomeMsg(bWelcomeMsg);
		setBSoftInfo(bSoftInfo);
		setUsrType(usrType);
	}

	public String className() {
		return "WapGame.UpdateSC";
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
		_ds.display(this.version, "version");
		_ds.display(this.url, "url");
		_ds.display(this.sid, "sid");
		_ds.display(this.uin, "uin");
		_ds.display(this.nickName, "nickName");
		_ds.display(this.welcomeMsg, "welcomeMsg");
		_ds.display(this.status, "status");
		_ds.display(this.softVersion, "softVersion");
		_ds.display(this.softUrl, "softUrl");
		_ds.display(this.softInfo, "softInfo");
		_ds.display(this.bNickName, "b_nickName");
		_ds.display(this.bWelcomeMsg, "b_welcomeMsg");
		_ds.display(this.bSoftInfo, "b_softInfo");
		_ds.display(this.usrType, "usrType");
	}

	public boolean equals(Object o) {
		// Casts without a type check, so the argument must be an UpdateSC.
		UpdateSC t = (UpdateSC) o;
		return (JceUtil.equals(this.version, t.version) && JceUtil.equals(this.url, t.url)
				&& JceUtil.equals(this.sid, t.sid) && JceUtil.equals(this.uin, t.uin)
				&& JceUtil.equals(this.nickName, t.nickName) && JceUtil.equals(this.welcomeMsg, t.welcomeMsg)
				&& JceUtil.equals(this.status, t.status) && JceUtil.equals(this.softVersion, t.softVersion)
				&& JceUtil.equals(this.softUrl, t.softUrl) && JceUtil.equals(this.softInfo, t.softInfo)
				&& JceUtil.equals(this.bNickName, t.bNickName) && JceUtil.equals(this.bWelcomeMsg, t.bWelcomeMsg)
				&& JceUtil.equals(this.bSoftInfo, t.bSoftInfo) && JceUtil.equals(this.usrType, t.usrType));
	}

	public String fullClassName() {
		return "com.qq.WapGame.UpdateSC";
	}

	public byte[] getBNickName() {
		return this.bNickName;
	}

	public byte[] getBWelcomeMsg() {
		return this.bWelcomeMsg;
	}

	public ArrayList getBSoftInfo() {
		return this.bSoftInfo;
	}

	public String getNickName() {
		return this.nickName;
	}

	public int getStatus() {
		return this.status;
	}

	public String getWelcomeMsg() {
		return this.welcomeMsg;
	}

	public ArrayList getSoftInfo() {
		return this.softInfo;
	}

	public String getSoftUrl() {
		return this.softUrl;
	}

	public String getSoftVersion() {
		return this.softVersion;
	}

	public String getSid() {
		return this.sid;
	}

	public String getUrl() {
		return this.url;
	}

	public String getUin() {
		return this.uin;
	}

	public int getUsrType() {
		return this.usrType;
	}

	public String getVersion() {
		return this.version;
	}

	/**
	 * Tags 0 to 4 are required; from tag 5 on each read is optional, so input carrying only tags 0
	 * to 4 still decodes.
	 */
	public void readFrom(JceInputStream _is) {
		setVersion(_is.readString(0, true));
		setUrl(_is.readString(1, true));
		setSid(_is.readString(2, true));
		setUin(_is.readString(3, true));
		setNickName(_is.readString(4, true));
		setWelcomeMsg(_is.readString(5, false));
		// For the int tags 6 and 13, the current field value is what gets passed in as the
		// fallback when the tag is missing.
		setStatus(_is.read(this.status, 6, false));
		setSoftVersion(_is.readString(7, false));
		setSoftUrl(_is.readString(8, false));
		// Each sample is built only while its static field is still null, so the first call pays
		// for the allocation and later calls reuse the same object.
		if (defaultSoftInfo == null) {
			defaultSoftInfo = new ArrayList();
			defaultSoftInfo.add("");
		}
		setSoftInfo((ArrayList) _is.read(defaultSoftInfo, 9, false));
		if (defaultBNickName == null) {
			defaultBNickName = new byte[1];
			defaultBNickName[0] = 0;
		}
		setBNickName(_is.read(defaultBNickName, 10, false));
		if (defaultBWelcomeMsg == null) {
			defaultBWelcomeMsg = new byte[1];
			defaultBWelcomeMsg[0] = 0;
		}
		setBWelcomeMsg(_is.read(defaultBWelcomeMsg, 11, false));
		if (defaultBSoftInfo == null) {
			defaultBSoftInfo = new ArrayList();
			defaultBSoftInfo.add(new byte[] { 0 });
		}
		setBSoftInfo((ArrayList) _is.read(defaultBSoftInfo, 12, false));
		setUsrType(_is.read(this.usrType, 13, false));
	}

	public void setBNickName(byte[] bNickName) {
		this.bNickName = bNickName;
	}

	public void setBWelcomeMsg(byte[] bWelcomeMsg) {
		this.bWelcomeMsg = bWelcomeMsg;
	}

	public void setBSoftInfo(ArrayList bSoftInfo) {
		this.bSoftInfo = bSoftInfo;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWelcomeMsg(String welcomeMsg) {
		this.welcomeMsg = welcomeMsg;
	}

	public void setSoftInfo(ArrayList softInfo) {
		this.softInfo = softInfo;
	}

	public void setSoftUrl(String softUrl) {
		this.softUrl = softUrl;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public void setUsrType(int usrType) {
		this.usrType = usrType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Tags 0 to 4 are written without null checks, matching the fields that readFrom requires.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.version, 0);
		_os.write(this.url, 1);
		_os.write(this.sid, 2);
		_os.write(this.uin, 3);
		_os.write(this.nickName, 4);
		// A default-constructed instance writes tags 0 to 8 and 13. Its three empty strings are
		// non-null and pass these checks, while softInfo, bNickName, bWelcomeMsg and bSoftInfo are
		// null and get skipped.
		if (this.welcomeMsg != null) {
			_os.write(this.welcomeMsg, 5);
		}
		_os.write(this.status, 6);
		if (this.softVersion != null) {
			_os.write(this.softVersion, 7);
		}
		if (this.softUrl != null) {
			_os.write(this.softUrl, 8);
		}
		if (this.softInfo != null) {
			_os.write(this.softInfo, 9);
		}
		if (this.bNickName != null) {
			_os.write(this.bNickName, 10);
		}
		if (this.bWelcomeMsg != null) {
			_os.write(this.bWelcomeMsg, 11);
		}
		if (this.bSoftInfo != null) {
			_os.write(this.bSoftInfo, 12);
		}
		// Written even when 0, so tag 13 is always present in the output, like tag 6.
		_os.write(this.usrType, 13);
	}
}
