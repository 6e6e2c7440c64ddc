/*
 * Immutable pair of a rotation in degrees and a horizontal-flip flag that says how a decoded image
 * must be transformed; the no-argument form means no change.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.compress;

class ExifOrientation {

    public final int rotation;

    public final boolean flipHorizontal;

    protected ExifOrientation() {

        this.rotation = 0;

        this.flipHorizontal = false;
    }

    protected ExifOrientation(int rotation, boolean flipHorizontal) {

        this.rotation = rotation;

        this.flipHorizontal = flipHorizontal;
    }
}
