// Stand-in for a type of the ad service that o00 uses.
package com.google.android.gms.internal.ads;

public final class n60 {
    public final h50 a;
    public final Object b;

    public n60(final h50 a, final Object b) {
        this.a = a;
        this.b = b;
    }
}
