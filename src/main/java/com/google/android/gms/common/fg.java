/*
 * Supplies fe with bytes through b(), which fe.a() reruns under its lock once the weak copy is
 * collected.
 */
package com.google.android.gms.common;

final class fg extends fe {

    fg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
