// Stand-in for the sign-in service's marker type of API options.
package api;

public interface ApiOptions {
}
