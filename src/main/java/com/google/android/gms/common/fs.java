/*
 * Extends fe, forwarding the given byte array to fe and answering b() with e.a's result.
 */
package com.google.android.gms.common;

final class fs extends fe {
    fs(byte[] raw256Fingerprint) {
        super(raw256Fingerprint);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
