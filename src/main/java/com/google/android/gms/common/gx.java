/*
 * Forwards its bytes to the fe constructor, while b() returns the result of e.a on a constant
 * string.
 */
package com.google.android.gms.common;

final class gx extends fe {
    gx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
