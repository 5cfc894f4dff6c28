/*
 * Passes a byte array to the fe constructor and overrides b() to return the bytes from e.a.
 */
package com.google.android.gms.common;

final class g extends fe {

    g(byte[] blob) {
        super(blob);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
