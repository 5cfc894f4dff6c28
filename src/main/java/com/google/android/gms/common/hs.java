/*
 * Hands its byte array to fe; b() returns the array that e.a produces.
 */
package com.google.android.gms.common;

final class hs extends fe {
    hs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
