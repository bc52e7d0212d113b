package com.qq.taf.jce;

import com.qq.tars.protocol.util.TarsUtil;

/**
 * Replacement for the JCE runtime's field comparison, which no registry serves; tars-core's
 * TarsUtil compares, arrays by identity.
 */
public final class JceUtil {

	public static boolean equals(Object o1, Object o2) {
		return TarsUtil.equals(o1, o2);
	}
}
