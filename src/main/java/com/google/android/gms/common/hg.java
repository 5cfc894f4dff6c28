/*
 * Passes its constructor bytes to the superclass, and overrides b to return the result of e.a on a
 * string constant.
 */
package com.google.android.gms.common;

final class hg extends fe {
	hg(byte[] object) {
		super(object);
	}

	@Override
	protected final byte[] b() {
		return e.a("");
	}
}
