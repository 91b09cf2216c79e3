/*
 * Supplies a value from an n00, with a selecting the variant. For 0, h wraps b.r cast to h50 in a
 * new n60 together with dt.f, using a new m00 when b.r is null. For any other value, h returns b.r
 * cast to h50, which may be null.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements sh1 {
    
    public final int a;
    public final n00 b;

    public o00(final n00 n00, final int i) {
        a = i;
        b = n00;
    }

    @Override
    public final Object h() {
        switch (a) {
        	// Each call builds a new n60, so results of variant 0 are never shared between calls.
        	case 0:
                h50 value = (h50) b.r;
                if (value != null) {
                    return new n60(value, dt.f);
                }
                return new n60(new m00(), dt.f);
        	default:
        		return (h50) b.r;
    	}
    }

}
