/*
 * Carries a single int status, which writeTo encodes as JCE tag 0 and readFrom decodes as a
 * required tag 0, with display, equals and clone limited to that one field.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerGpsSC extends JceStruct {
	public int	status	= 0;

	public ReportPlayerGpsSC() {
		setStatus(this.status);
	}

	public ReportPlayerGpsSC(int status) {
		setStatus(status);
	}

	public String className() {
		return "WapGame.ReportPlayerGpsSC";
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
		_ds.display(this.status, "status");
	}

	public boolean equals(Object o) {
		// Casts without a type check, so the argument must be a ReportPlayerGpsSC.
		ReportPlayerGpsSC t = (ReportPlayerGpsSC) o;
		return JceUtil.equals(this.status, t.status);
	}

	public String fullClassName() {
		return "com.qq.WapGame.ReportPlayerGpsSC";
	}

	public int getStatus() {
		return this.status;
	}

	public void readFrom(JceInputStream _is) {
		setStatus(_is.read(this.status, 0, true));
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.status, 0);
	}
}
