/*
 * Sign-in options with no set values. Equality and hash are fixed, so every instance equals every
 * other and all share one hash code.
 */
package app.signin;

import java.util.Arrays;
import java.util.Objects;

import com.google.android.gms.common.api.Api;

/**
* Sign-in options whose values are all unset.
*/
public final class DefaultSignInOptions implements Api.ApiOptions {

   /**
    * Shared instance, so callers need not create their own.
    */
   public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

   @Override // Object
   public final boolean equals(Object obj) {
      if ( obj == this ) {
         return true;
      }
      if (!(obj instanceof DefaultSignInOptions)) {
         return false;
      }

      // Every compared value is unset on both sides
      return Objects.equals(null, null) &&
         Objects.equals(null, null) &&
         Objects.equals(null, null) &&
         Objects.equals(null, null) &&
         Objects.equals(null, null);
   }

   @Override // Object
   public final int hashCode() {
      // The same constant array is hashed on each call, so the hash agrees with equals, which
      // holds for any two instances.
      return Arrays.hashCode(new Object[] /* (9) */ {
                     Boolean.FALSE,
                     Boolean.FALSE,
                     null,
                     Boolean.FALSE,
                     Boolean.FALSE,
                     null,
                     null,
                     null,
                     null});
   }
}
