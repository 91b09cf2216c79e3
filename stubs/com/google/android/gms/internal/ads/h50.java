// Stand-in for a type of the ad service that o00 uses.
package com.google.android.gms.internal.ads;

public class h50 {
}
