/*
 * Carries a bug report as a JceStruct: a uin, two int ids, version and game key strings, the bug
 * text, a boolean flag and an optional byte array. writeTo puts the fields under tags 0 to 7, and
 * readFrom reads the same tags back. Tags 0 to 5 are required, while tags 6 and 7 are optional and
 * take defaults when they are absent. The byte array is written only when it is non-null, and a
 * shared static array supplies its default on read.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportBugDataCS extends JceStruct {

    public String uin = "";
    public int cpId = 0;
    public int gameId = 0;
    public String version = "";
    public String gameKey = "";
    public String bugInfo = "";
    /**
     * Starts as true. readFrom passes the current value as the default for tag 6.
     */
    public boolean disableStrByte = true;
    /**
     * While this is null, writeTo emits nothing under tag 7.
     */
    public byte[] bugInfoBytes = null;

    /**
     * Reapplies the initializers through the setters, leaving empty strings, zero ids, the flag
     * set to true and no byte array.
     */
    public ReportBugDataCS() {
        setUin(uin);
        setCpId(cpId);
        setGameId(gameId);
        setVersion(version);
        setGameKey(gameKey);
        setBugInfo(bugInfo);
        setDisableStrByte(disableStrByte);
        setBugInfoBytes(bugInfoBytes);
    }

    public ReportBugDataCS(
            String uin,
            int cpId,
            int gameId,
            String version,
            String gameKey,
            String bugInfo,
            boolean disableStrByte,
            byte[] bugInfoBytes) {
        setUin(uin);
        setCpId(cpId);
        setGameId(gameId);
        setVersion(version);
        setGameKey(gameKey);
        setBugInfo(bugInfo);
        setDisableStrByte(disableStrByte);
        setBugInfoBytes(bugInfoBytes);
    }

    public String className() {
        return "WapGame.ReportBugDataCS";
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setDisableStrByte(boolean disableStrByte) {
        this.disableStrByte = disableStrByte;
    }

    public void setBugInfoBytes(byte[] bugInfoBytes) {
        this.bugInfoBytes = bugInfoBytes;
    }

    public String fullClassName() {
        return "com.qq.WapGame.ReportBugDataCS";
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Object.clone copies fields by reference, so the clone shares the same bugInfoBytes array,
     * and changing its contents affects both objects.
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
        ds.display(bugInfo, "bugInfo");
        ds.display(disableStrByte, "disableStrByte");
        // The byte array is labelled "b_bugInfo" rather than by its field name.
        ds.display(bugInfoBytes, "b_bugInfo");
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    /**
     * Returns true only when all eight fields, including the byte array, match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        ReportBugDataCS other = (ReportBugDataCS) o;
        return (JceUtil.equals(uin, other.uin) &&
                JceUtil.equals(cpId, other.cpId) &&
                JceUtil.equals(gameId, other.gameId) &&
                JceUtil.equals(version, other.version) &&
                JceUtil.equals(gameKey, other.gameKey) &&
                JceUtil.equals(bugInfo, other.bugInfo) &&
                JceUtil.equals(disableStrByte, other.disableStrByte) &&
                JceUtil.equals(bugInfoBytes, other.bugInfoBytes));
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setBugInfo(String bugInfo) {
        this.bugInfo = bugInfo;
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

    public String getBugInfo() {
        return bugInfo;
    }

    public boolean isDisableStrByte() {
        return disableStrByte;
    }

    public byte[] getBugInfoBytes() {
        return bugInfoBytes;
    }

    /**
     * Shared by all instances and created on the first readFrom call, holding a single zero byte.
     */
    static byte[] emptyBytes;

    /**
     * Tags 0 to 5 are read as required; tags 6 and 7 are read with the required flag set to false.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setUin(_is.readString(0, true));
        setCpId(_is.read(cpId, 1, true));
        setGameId(_is.read(gameId, 2, true));
        setVersion(_is.readString(3, true));
        setGameKey(_is.readString(4, true));
        setBugInfo(_is.readString(5, true));
        // The current flag is passed as the default, so a stream without tag 6 keeps whatever
        // value the field already held.
        setDisableStrByte(_is.read(disableStrByte, 6, false));
        // The array is built once and then reused. It selects the byte-array overload of read and
        // is the value returned when tag 7 is missing. After such a read, bugInfoBytes is this
        // shared one-byte array rather than null, so a later writeTo emits it under tag 7.
        if (null == emptyBytes) {
            emptyBytes = new byte[] {0};
        }
        setBugInfoBytes(_is.read(emptyBytes, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        _os.write(cpId, 1);
        _os.write(gameId, 2);
        _os.write(version, 3);
        _os.write(gameKey, 4);
        _os.write(bugInfo, 5);
        _os.write(disableStrByte, 6);
        // Tag 7 is skipped when the array is null, matching the optional read of that tag.
        if (null != bugInfoBytes) {
            _os.write(bugInfoBytes, 7);
        }
    }

}
