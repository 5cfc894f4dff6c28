/*
 * Extends fe, handing its byte array to fe's constructor and returning e.a's output from b().
 */
package com.google.android.gms.common;

final class fm extends fe {
    fm(byte[] raw256Fingerprint) {
        super(raw256Fingerprint);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
