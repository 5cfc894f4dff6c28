/*
 * Passes its byte payload to fe and overrides b() to return the result of e.a.
 */
package com.google.android.gms.common;

final class hh extends fe {

    hh(final byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] b() {
        return e.a("");
    }
}
