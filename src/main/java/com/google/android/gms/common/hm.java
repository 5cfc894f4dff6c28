/*
 * Hands the given byte array to the superclass constructor and overrides b with e.a's result.
 */
package com.google.android.gms.common;

final class hm extends fe {
    hm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
