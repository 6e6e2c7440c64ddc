package dorbeNia.diskPartialBreakpoint.ui;

/**
 * Callback that receives a pair of strings.
 */

public interface PairCallback {

	/**
	 * @param response first value
	 * @param requestId second value
	 */
	void onPair(String response, String requestId);

}
