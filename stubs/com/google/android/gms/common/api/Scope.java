// Stand-in for the sign-in service's scope: a named permission of a sign-in.
package com.google.android.gms.common.api;

public final class Scope {

	public final String name;
	public final int version;

	public Scope(String name, int version) {
		this.name = name;
		this.version = version;
	}
}
