// Stand-in for a type of the ad service that oo0 uses.
package com.google.android.gms.internal.ads;

public final class qr0 {
    public static void K0(final String value) {
    }
}
