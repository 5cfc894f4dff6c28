/*
 * Passes a byte array to the fe constructor; b() returns the byte array that e.a produces.
 */
package com.google.android.gms.common;

final class gq extends fe {

    gq(byte[] blob) {
        super(blob);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
