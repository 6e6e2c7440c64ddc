package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * What a {@link RequestTask} needs from the queue that runs it.
 */
public interface RequestQueue {
    LoaderConfig getLoaderConfig();

    /** Takes a finished task off the queue. */
    void remove(RequestTask task);

    /** Releases the progress view of a finished task. */
    void deliver(ViewTarget target);

    /** The request key the view is bound to now, or null. */
    String getTargetKey(ViewTarget target);
}
