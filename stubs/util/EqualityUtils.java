// Stand-in for the sign-in service's equality helper.
package util;

public final class EqualityUtils {

	/**
	 * Null-safe equality: two nulls are equal.
	 */
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
}
