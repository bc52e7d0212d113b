package com.qq.taf.jce;

import com.qq.tars.protocol.util.TarsDisplayer;

/**
 * Replacement for the JCE runtime's displayer, which no registry serves. tars-core's TarsDisplayer
 * prints each field by its runtime type, a nested struct one level deeper.
 */
public final class JceDisplayer {

	private final TarsDisplayer ds;

	public JceDisplayer(StringBuilder sb, int level) {
		ds = new TarsDisplayer(sb, level);
	}

	/**
	 * Returns void, unlike JCE's displayer, whose display methods return the displayer.
	 */
	public void display(Object o, String fieldName) {
		ds.display(o, fieldName);
	}
}
