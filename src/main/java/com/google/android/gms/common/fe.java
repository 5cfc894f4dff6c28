package com.google.android.gms.common;

import java.lang.ref.WeakReference;

/**
 * Creates its bytes on demand and holds them only through a weak reference.
 */
abstract class fe extends e {

    private static final WeakReference<byte[]> b = new WeakReference<byte[]>(null);
    private WeakReference<byte[]> a = fe.b;

    fe(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] a() {
        synchronized (this) {
            byte[] bytes = this.a.get();
            if (bytes == null) {
                bytes = b();
                this.a = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    protected abstract byte[] b();
}
