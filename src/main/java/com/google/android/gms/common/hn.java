/*
 * Passes its bytes unchanged to the superclass and supplies b through a call to e.a.
 */
package com.google.android.gms.common;

final class hn extends fe {
    hn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
