/*
 * Lazily created process-wide singleton holding a lock flag, a rotation value and a list of
 * OrientationSettings, each read and written through plain accessors.
 */
package zenvoRo.passBenefitBit.bandReference.model;

import java.util.ArrayList;

public class OrientationManager {
    private static OrientationManager instance;
    private boolean locked;
    private int rotation;
    private ArrayList<OrientationSettings> settings = new ArrayList<>();

    private OrientationManager() {
    }

    public static OrientationManager getInstance() {
        if (instance == null) {
            instance = new OrientationManager();
        }
        return instance;
    }

    public int getRotation() {
        return this.rotation;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter the shared settings.
     */
    public ArrayList<OrientationSettings> getSettings() {
        return this.settings;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Replaces the list reference, and a null argument is stored as given.
     */
    public void setSettings(ArrayList<OrientationSettings> settings) {
        this.settings = settings;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
