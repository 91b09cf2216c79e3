/*
 * Implements cn0 with a variant number p chosen at construction. In both branches, e casts its
 * argument to gl1 and then returns.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements cn0 {
    public final int p;

    public ll1(final int i) {
        p = i;
    }

    @Override
    public final void e(final Object obj) {
	    switch (p) {
		    case 0:
				final gl1 value = (gl1) obj;
				return;
		    default:
				final gl1 otherValue = (gl1) obj;
    }
    }
}
