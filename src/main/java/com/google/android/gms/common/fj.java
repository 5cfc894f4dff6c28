/*
 * Extends fe, passing the constructor's byte array up to fe and overriding b() to return e.a's
 * result.
 */
package com.google.android.gms.common;

final class fj extends fe {
    fj(byte[] raw256Fingerprint) {
        super(raw256Fingerprint);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
