package app.signin;

import com.google.android.gms.common.api.Scope;

import client.ClientKey;

/**
 * Holds the client key of the sign-in and creates the "profile" and "email" scopes.
 */
public abstract class SignInScopes {

	/**
	 * Key number 2 identifies this sign-in client.
	 */
	public static final ClientKey scopeOptions = new ClientKey(2);

	static {
		// Scopes are built for their side effects only; the objects are not kept.
		new Scope("profile", 1);
		new Scope("email", 1);
	}
}
