/*
 * Forwards its byte array to the superclass constructor, and b returns whatever e.a produces.
 */
package com.google.android.gms.common;

final class hr extends fe {
    hr(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
