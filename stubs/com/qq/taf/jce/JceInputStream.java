package com.qq.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;

/**
 * Replacement for the JCE runtime's input stream, which no registry serves. tars-core's
 * TarsInputStream does the reading; strings are read as UTF-8, as JceOutputStream writes them.
 */
public final class JceInputStream {

	private final TarsInputStream in;

	public JceInputStream(byte[] bs) {
		this(new TarsInputStream(bs));
		in.setServerEncoding("UTF-8");
	}

	JceInputStream(TarsInputStream in) {
		this.in = in;
	}

	public String readString(int tag, boolean isRequire) {
		return in.readString(tag, isRequire);
	}

	/**
	 * The prototype's runtime type chooses what is read: a boxed number or boolean comes back as
	 * is when an optional tag is absent, a byte array, list or struct as null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T read(T prototype, int tag, boolean isRequire) {
		return (T) in.read(prototype, tag, isRequire);
	}
}
