package com.qq.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/**
 * Replacement for the JCE runtime's struct base, which no registry serves: a message written and
 * read through JceOutputStream and JceInputStream. The wire format is the work of tars-core's
 * TarsStructBase; nested structs reach it through the two bridges below.
 */
public abstract class JceStruct extends TarsStructBase implements Cloneable {

	public abstract void writeTo(JceOutputStream _os);

	public abstract void readFrom(JceInputStream _is);

	@Override
	public final void writeTo(TarsOutputStream _os) {
		// JCE's JceStruct has no Tars-stream overloads; here a stream not made as JceOutputStream
		// throws ClassCastException.
		writeTo((JceOutputStream) _os);
	}

	@Override
	public final void readFrom(TarsInputStream _is) {
		readFrom(new JceInputStream(_is));
	}
}
