/*
 * Checks that a new DefaultSignInOptions equals the shared INSTANCE and has the same hash, that
 * INSTANCE differs from a plain Object, and that SignInScopes.scopeOptions has id 2.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The sign-in options and scopes. */
public class SignInTest {

	@Test
	public void defaultOptionsAreAllEqualWithOneHash() {
		DefaultSignInOptions other = new DefaultSignInOptions();
		assertEquals(DefaultSignInOptions.INSTANCE, other);
		assertEquals(DefaultSignInOptions.INSTANCE.hashCode(), other.hashCode());
		assertNotEquals(DefaultSignInOptions.INSTANCE, new Object());
	}

	@Test
	public void scopesHoldClientKeyTwo() {
		assertEquals(2, SignInScopes.scopeOptions.id);
	}
}
