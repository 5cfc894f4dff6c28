/*
 * Supplies fe with bytes through b(), which fe.a() calls again whenever its weakly held copy has
 * been cleared.
 */
package com.google.android.gms.common;

final class ex extends fe {

    ex(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
