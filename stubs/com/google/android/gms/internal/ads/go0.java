// Stand-in for a type of the ad service that oo0 uses.
package com.google.android.gms.internal.ads;

public interface go0 {
    String j();
}
