package dorbeNia.diskPartialBreakpoint.ui;

/** Hands the given arrays to the hub's worker for an update when run. */
class DataUpdateTask implements Runnable {
	final int[] indices;
	final SensorHub owner;
	final float[] firstFloats;
	final float[] secondFloats;

	/**
	 * @param subjectHub hub whose worker receives the data
	 * @param ints integer data
	 * @param floats0 first float data
	 * @param floats1 second float data
	 */
	DataUpdateTask(SensorHub subjectHub, int[] ints, float[] floats0, float[] floats1) {
		owner = subjectHub;
		indices = ints;
		firstFloats = floats0;
		secondFloats = floats1;
	}

	/** Passes the data to the worker. */
	@Override
	public void run() {
		owner.worker.updateData(indices, firstFloats, secondFloats);
	}
}
