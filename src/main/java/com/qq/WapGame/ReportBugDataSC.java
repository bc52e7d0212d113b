/*
 * Wraps a single int status as a JceStruct, written and read under required tag 0. display, equals
 * and a shallow clone all work over that one field.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportBugDataSC extends JceStruct {

    public int status = 0;

    /**
     * Leaves status at its initializer value of zero.
     */
    public ReportBugDataSC() {
        setStatus(status);
    }

    public ReportBugDataSC(int status) {
        setStatus(status);
    }

    public String className() {
        return "WapGame.ReportBugDataSC";
    }

    public String fullClassName() {
        return "com.qq.WapGame.ReportBugDataSC";
    }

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
        ds.display(status, "status");
    }

    @Override
    public boolean equals(Object o) {
        // Returns true when the two status values match under JceUtil.equals.
        ReportBugDataSC other = (ReportBugDataSC) o;
        return (JceUtil.equals(status, other.status));
    }

    public int getStatus() {
        return status;
    }

    /**
     * Passing the current status selects the int overload, and tag 0 is marked required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(status, 0, true));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must use the same tag as readFrom so that both sides decode the value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(status, 0);
    }

}
