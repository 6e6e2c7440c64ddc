/*
 * Creates a platform Notification.MessagingStyle, passing the one CharSequence argument straight
 * to its constructor.
 */
package androidx.core.app;

import android.app.Notification;

public final class CMQHwY21gEIjqsCj {

    public static Notification.MessagingStyle uaxtG(final CharSequence charSequence) {
        return new Notification.MessagingStyle(charSequence);
    }
}
