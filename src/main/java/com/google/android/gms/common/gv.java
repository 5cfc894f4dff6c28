/*
 * Passes the given bytes up to fe, and b() returns what e.a yields for a constant string.
 */
package com.google.android.gms.common;

final class gv extends fe {
    gv(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
