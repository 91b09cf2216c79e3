// Stand-in for AndroidX core's holder of a platform object (here the keyboard's content info).
package holder;

public final class ValueHolder {

	public final int kind;
	public final Object value;

	public ValueHolder(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}
}
