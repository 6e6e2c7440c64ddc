package dorbeNia.diskPartialBreakpoint.ui;

/** Hands the given arrays to the hub's worker when run. */
class SensorDataTask implements Runnable {
	final int[] indices;
	final SensorHub owner;
	final float[] firstFloats;
	final float[] secondFloats;

	/**
	 * @param hub hub whose worker receives the data
	 * @param indices integer data
	 * @param first first float data
	 * @param second second float data
	 */
	SensorDataTask(SensorHub hub, int[] indices, float[] first, float[] second) {
		owner = hub;
		this.indices = indices;
		firstFloats = first;
		secondFloats = second;
	}

	/** Passes the data to the worker. */
	@Override
	public void run() {
		owner.worker.processSensorData(indices, firstFloats, secondFloats);
	}
}
