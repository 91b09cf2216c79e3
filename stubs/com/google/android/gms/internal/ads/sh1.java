// Stand-in for a type of the ad service that o00 and oo0 uses.
package com.google.android.gms.internal.ads;

public interface sh1 {
    Object h();
}
