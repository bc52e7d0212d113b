/*
 * Holds one location sample as a JceStruct: two coordinate strings, four short cell fields, a
 * client IP string and a Wi-Fi MAC string. writeTo emits the fields under tags 0 to 7, and
 * readFrom reads them back under the same tags in the same order. Every tag is marked required, so
 * the two methods must always be changed together. display renders each field under its own label
 * for debug output, and equals compares the fields pairwise through JceUtil.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GPSInfo extends JceStruct {

    public String coordX = "";
    public String coordY = "";
    public short mcc = 0;
    public short mnc = 0;
    public short lac = 0;
    public short cellId = 0;
    public String clientIp = "";
    public String wifiMac = "";

    /**
     * Passes each field's initializer value back through its setter, so a fresh instance holds
     * empty strings and zero shorts.
     */
    public GPSInfo() {
        setCoordX(coordX);
        setCoordY(coordY);
        setMcc(mcc);
        setMnc(mnc);
        setLac(lac);
        setCellId(cellId);
        setClientIp(clientIp);
        setWifiMac(wifiMac);
    }

    /**
     * Stores every argument through its setter with no checks, so null strings are kept exactly as
     * given.
     */
    public GPSInfo(
            String coordX,
            String coordY,
            short mcc,
            short mnc,
            short lac,
            short cellId,
            String clientIp,
            String wifiMac) {
        setCoordX(coordX);
        setCoordY(coordY);
        setMcc(mcc);
        setMnc(mnc);
        setLac(lac);
        setCellId(cellId);
        setClientIp(clientIp);
        setWifiMac(wifiMac);
    }

    /**
     * Returns the name without the package prefix; fullClassName below returns it with the prefix.
     */
    public String className() {
        return "WapGame.GPSInfo";
    }

    public void setCoordX(String coordX) {
        this.coordX = coordX;
    }

    public void setMcc(short mcc) {
        this.mcc = mcc;
    }

    public String fullClassName() {
        return "com.qq.WapGame.GPSInfo";
    }

    public void setCoordY(String coordY) {
        this.coordY = coordY;
    }

    public void setMnc(short mnc) {
        this.mnc = mnc;
    }

    public String getCoordX() {
        return coordX;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setLac(short lac) {
        this.lac = lac;
    }

    public String getCoordY() {
        return coordY;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setCellId(short cellId) {
        this.cellId = cellId;
    }

    public short getMcc() {
        return mcc;
    }

    public short getMnc() {
        return mnc;
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same String references. If
     * cloning is refused, the assertion trips only when assertions are enabled; otherwise null is
     * returned.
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

    public short getLac() {
        return lac;
    }

    public short getCellId() {
        return cellId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    /**
     * The output labels differ from the field names, for example coordX appears as "iX" and cellId
     * as "iCellId", so search log output by these labels.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(coordX, "iX");
        ds.display(coordY, "iY");
        ds.display(mcc, "iMCC");
        ds.display(mnc, "iMNC");
        ds.display(lac, "iLAC");
        ds.display(cellId, "iCellId");
        ds.display(clientIp, "clientIp");
        ds.display(wifiMac, "wifiMac");
    }

    /**
     * Returns true only when all eight fields match under JceUtil.equals, compared in declaration
     * order.
     */
    @Override
    public boolean equals(Object o) {
        GPSInfo other = (GPSInfo) o;
        return (JceUtil.equals(coordX, other.coordX) &&
                JceUtil.equals(coordY, other.coordY) &&
                JceUtil.equals(mcc, other.mcc) &&
                JceUtil.equals(mnc, other.mnc) &&
                JceUtil.equals(lac, other.lac) &&
                JceUtil.equals(cellId, other.cellId) &&
                JceUtil.equals(clientIp, other.clientIp) &&
                JceUtil.equals(wifiMac, other.wifiMac));
    }

    /**
     * Tag numbers and order must match writeTo. Passing the current short field to read selects
     * the short overload, and the true flag marks each tag as required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setCoordX(_is.readString(0, true));
        setCoordY(_is.readString(1, true));
        setMcc(_is.read(mcc, 2, true));
        setMnc(_is.read(mnc, 3, true));
        setLac(_is.read(lac, 4, true));
        setCellId(_is.read(cellId, 5, true));
        setClientIp(_is.readString(6, true));
        setWifiMac(_is.readString(7, true));
    }

    /**
     * Writes the fields under tags 0 to 7 in declaration order. Renumbering any tag breaks
     * decoding by a reader built for the current layout.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(coordX, 0);
        _os.write(coordY, 1);
        _os.write(mcc, 2);
        _os.write(mnc, 3);
        _os.write(lac, 4);
        _os.write(cellId, 5);
        _os.write(clientIp, 6);
        _os.write(wifiMac, 7);
    }

}
