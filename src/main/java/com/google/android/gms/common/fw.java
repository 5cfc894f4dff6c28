/*
 * Subclass of fe that passes its byte array to the fe constructor and overrides b() to return the
 * result of e.a.
 */
package com.google.android.gms.common;

final class fw extends fe {



	fw(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected final byte[] b()
	{
		return e.a("");
	}
}
