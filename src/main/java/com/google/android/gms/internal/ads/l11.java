/*
 * Declares an empty interface that only extends base.BaseInterface.
 */
package com.google.android.gms.internal.ads;

public interface l11 extends base.BaseInterface {}
