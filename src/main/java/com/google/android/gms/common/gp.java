/*
 * Passes a byte array to the fe constructor and overrides b() to return e.a's result.
 */
package com.google.android.gms.common;

final class gp extends fe {

    gp(byte[] blob) {
        super(blob);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
