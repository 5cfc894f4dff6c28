/*
 * Gives fe its bytes via b(); fe.a() caches the result weakly, so b() may run more than once.
 */
package com.google.android.gms.common;

final class fi extends fe {

    fi(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
