/*
 * Hands its constructor bytes to fe and overrides b() to return e.a applied to a constant string.
 */
package com.google.android.gms.common;

final class gu extends fe {
    gu(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
