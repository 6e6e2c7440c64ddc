/*
 * Single callback with no arguments and no return value.
 */
package zenvoRo.moDeviIn.multiEqu;

public interface ResultCallback {
	void onResult();
}
