/*
 * Wraps a Bundle that describes one preference entry: its name, a kind code, a value-type code and
 * the value, each under a fixed key. The static factories start a fresh Bundle with the name and
 * kind already set. The public constructor wraps an existing Bundle so that a receiver can read
 * the entry back. Every setter returns this for chaining, and each value setter also writes the
 * matching TYPE_ code so a reader can pick the right getter.
 */
package zenvoRo.passBenefitBit.bandReference.storage.prefs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import priveTro.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class BundleBuilder {

    /**
     * TYPE_ codes record which value setter ran; getType returns 0 when none has.
     */
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;
    static final int TYPE_INT = 2;

    static final int TYPE_STRING = 1;
    static final int TYPE_LONG = 3;

    static final int TYPE_STRING_SET = 6;

    static final String KEY_NAME  = StringDecoder.decodeSeedFirst((byte) 103
    , new byte[] {}, new byte[] {});

    static final String KEY_VALUE = StringDecoder.decodeSeedFirst((byte) 103
    , new byte[] {}, new byte[] {});

    static final String KEY_TYPE  = StringDecoder.decodeSeedLast(new byte[] {}
            , new byte[] {}, (byte) 103);

    static final String  KEY_KIND = StringDecoder.decodeSeedMiddle(new byte[] {}
    , (byte) 103, new byte[] {});

    /**
     * KIND_ codes use the same numbers 1 to 6 as the TYPE_ codes, so a stored kind and type can be
     * compared directly.
     */
    static final int  KIND_STRING     = 1;
    static final int KIND_INT        = 2;
    static final int   KIND_LONG       = 3;
    static final int  KIND_FLOAT      = 4;
    static final int    KIND_BOOLEAN    = 5;
    static final int KIND_STRING_SET  = 6;

    /**
     * Changed in place and handed out by getBundle as the same object, so writes through either
     * side show in both.
     */
    @NonNull
    private Bundle bundle;

    private BundleBuilder() {
        bundle = (new Bundle());
    }

    static BundleBuilder stringNamed(String name) {
        return new BundleBuilder().setName(name).setKind(KIND_STRING);
    }

    static BundleBuilder intNamed(String name) {
        return new BundleBuilder().setName(name).setKind(KIND_INT);
    }

    /**
     * Sets no name, so laMenu returns null until setName is called.
     */
    static BundleBuilder longBuilder() {
        return new BundleBuilder().setKind(KIND_LONG);
    }

    static BundleBuilder floatNamed(String name) {
        return new BundleBuilder().setName(name).setKind(KIND_FLOAT);
    }

    /**
     * Wraps the caller's Bundle rather than a copy; later setters write into it.
     */
    public BundleBuilder(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder setName(String name) {
        bundle.putString(KEY_NAME, name);
        return this;
    }

    public String laMenu() {
        return bundle.getString(KEY_NAME, null);
    }

    public BundleBuilder setKind(int kind) {
        bundle.putInt(KEY_KIND, kind);
        return this;
    }

    public int getKind() {
        // Returns 0 when no kind was stored, which matches no KIND_ code.
        return bundle.getInt(KEY_KIND, 0);
    }

    public BundleBuilder setType(int type) {
        bundle.putInt(KEY_TYPE, type);
        return this;
    }

    public int getType() {
        return bundle.getInt(KEY_TYPE, 0);
    }

    public BundleBuilder setStringValue(String value) {
        bundle.putInt(KEY_TYPE, TYPE_STRING);
        bundle.putString(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setBooleanValue(boolean value) {
        bundle.putInt(KEY_TYPE, TYPE_BOOLEAN);
        bundle.putBoolean(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setIntValue(int value) {
        bundle.putInt(KEY_TYPE, TYPE_INT);
        bundle.putInt(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setLongValue(long value) {
        bundle.putInt(KEY_TYPE, TYPE_LONG);
        bundle.putLong(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setFloatValue(float value) {
        bundle.putInt(KEY_TYPE, TYPE_FLOAT);
        bundle.putFloat(KEY_VALUE, value);
        return this;
    }

    /**
     * Bundle has no put for a Set, so the set is stored as an ArrayList in its iteration order,
     * and a null set is stored as null.
     */
    public BundleBuilder setStringSet(Set<String> value) {
        bundle.putInt(KEY_TYPE, TYPE_STRING_SET);
        bundle.putStringArrayList(KEY_VALUE, value == null ? null
                : new ArrayList<>(value));
        return this;
    }

    /**
     * Like every value getter, this returns the default when no value is stored or the value was
     * stored as another type.
     */
    public String getStringValue(String defaultValue) {
        return bundle.getString(KEY_VALUE, defaultValue);
    }

    public int getIntValue(int defaultValue) {
        return bundle.getInt(KEY_VALUE, defaultValue);
    }

    public long getLongValue(long defaultValue) {
        return bundle.getLong(KEY_VALUE, defaultValue);
    }

    public float getFloat(float defaultValue) {
        return bundle.getFloat(KEY_VALUE, defaultValue);
    }

    public boolean getBooleanValue(boolean defaultValue) {
        return bundle.getBoolean(KEY_VALUE, defaultValue);
    }

    public Set<String> getStringSet() {
        ArrayList<String> list = bundle.getStringArrayList(KEY_VALUE);
        // Rebuilds a HashSet, so duplicate list entries collapse and order is lost. Returns null
        // when no list is stored.
        return list == null ? null : new HashSet<>(list);
    }

    public Bundle getBundle() {
        return bundle;
    }

}
