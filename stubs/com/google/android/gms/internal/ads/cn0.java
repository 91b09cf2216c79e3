// Stand-in for a type of the ad service that ll1 uses.
package com.google.android.gms.internal.ads;

public interface cn0 {
    void e(Object obj);
}
