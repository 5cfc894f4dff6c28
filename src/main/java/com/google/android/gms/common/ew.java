/*
 * Passes its byte array to the fe constructor and overrides b() to return whatever e.a produces.
 */
package com.google.android.gms.common;

final class ew extends fe {
    ew(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
