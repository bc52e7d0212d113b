package com.qq.taf.jce;

import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * Replacement for the JCE runtime's output stream, which no registry serves: tars-core's
 * TarsOutputStream, writing strings as UTF-8.
 */
public class JceOutputStream extends TarsOutputStream {

	public JceOutputStream() {
		setServerEncoding("UTF-8");
	}
}
