/*
 * Packs a uin, two int ids, and version, game key and device id strings into a JceStruct. Its
 * fields, tags and methods have the same layout as ReportInstallCS. writeTo writes tags 0 to 5 in
 * declaration order, and readFrom reads them back in the same order, each marked required. display
 * labels each value by its field name, and equals checks all six fields through JceUtil.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerGameCS extends JceStruct {

    public String uin = "";
    public int cpId = 0;
    public int gameId = 0;
    public String version = "";
    public String gameKey = "";
    public String deviceId = "";

    /**
     * Runs the initializers back through the setters, so a new instance has empty strings and zero
     * ids.
     */
    public ReportPlayerGameCS() {
        setUin(uin);
        setCpId(cpId);
        setGameId(gameId);
        setVersion(version);
        setGameKey(gameKey);
        setDeviceId(deviceId);
    }

    /**
     * Each argument goes through its setter unchanged; null strings are not replaced.
     */
    public ReportPlayerGameCS(
            String uin,
            int cpId,
            int gameId,
            String version,
            String gameKey,
            String deviceId) {
        setUin(uin);
        setCpId(cpId);
        setGameId(gameId);
        setVersion(version);
        setGameKey(gameKey);
        setDeviceId(deviceId);
    }

    /**
     * Returns the name without the package prefix, unlike fullClassName.
     */
    public String className() {
        return "WapGame.ReportPlayerGameCS";
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public String fullClassName() {
        return "com.qq.WapGame.ReportPlayerGameCS";
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Makes a shallow copy through Object.clone. It yields null if cloning is refused while
     * assertions are off.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(uin, "uin");
        ds.display(cpId, "cpId");
        ds.display(gameId, "gameId");
        ds.display(version, "version");
        ds.display(gameKey, "gameKey");
        ds.display(deviceId, "deviceId");
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    /**
     * Returns true only when every one of the six fields matches under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        ReportPlayerGameCS other = (ReportPlayerGameCS) o;
        return (JceUtil.equals(uin, other.uin) &&
                JceUtil.equals(cpId, other.cpId) &&
                JceUtil.equals(gameId, other.gameId) &&
                JceUtil.equals(version, other.version) &&
                JceUtil.equals(gameKey, other.gameKey) &&
                JceUtil.equals(deviceId, other.deviceId));
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUin() {
        return uin;
    }

    public int getCpId() {
        return cpId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getVersion() {
        return version;
    }

    public String getGameKey() {
        return gameKey;
    }

    /**
     * Every tag is required. The int fields are passed in so that read picks its int overload.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setUin(_is.readString(0, true));
        setCpId(_is.read(cpId, 1, true));
        setGameId(_is.read(gameId, 2, true));
        setVersion(_is.readString(3, true));
        setGameKey(_is.readString(4, true));
        setDeviceId(_is.readString(5, true));
    }

    /**
     * Tags must stay in step with readFrom. Reusing or shifting a number breaks decoding on the
     * other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        _os.write(cpId, 1);
        _os.write(gameId, 2);
        _os.write(version, 3);
        _os.write(gameKey, 4);
        _os.write(deviceId, 5);
    }

}
