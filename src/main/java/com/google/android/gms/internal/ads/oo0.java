/*
 * Supplies the String returned by go0.j, passing it to qr0.K0 before returning it; j is called
 * again on every call to h.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements sh1 {
    
    public final go0 a;

    public oo0(final go0 source) {
        a = source;
    }

    @Override
    public final Object h() {
        final String value = a.j();
        qr0.K0(value);
        return value;
    }
}
