/*
 * Returns a new platform ShortcutInfo.Builder for the given context and shortcut id, with nothing
 * else set on it.
 */
package androidx.core.content.pm;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class KnVXgssiE_2 {

    public static ShortcutInfo.Builder uaxtG(final Context context, final String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
