/*
 * Passes its constructor bytes to the superclass, and overrides b to return the result of e.a on a
 * string constant.
 */
package com.google.android.gms.common;

final class h extends fe {
	h(byte[] object) {
		super(object);
	}

	@Override
	protected final byte[] b() {
		return e.a("");
	}
}
