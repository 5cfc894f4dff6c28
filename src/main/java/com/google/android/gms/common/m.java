/*
 * Passes its byte array to fe and overrides b() to return bytes from e.a.
 */
package com.google.android.gms.common;

final class m extends fe {
    m(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
