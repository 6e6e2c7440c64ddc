package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import zenvoRo.functorPerformance.textClFlush.EventBridge;

/**
 * The current activity under the name the ad and splash code use (reReflection.currentActivity()), the ad
 * reports, which go to the event bridge, and what the splash screen takes from the game: its root container
 * and the bytes of its resource files.
 */
public class ActivityTracker extends reReflection {
    private static RelativeLayout rootContainer;

    public static Activity getCurrentActivity() {
        return currentActivity();
    }

    public static void reportEvent(String event, String value) {
        EventBridge.submitEvent(event, value);
    }

    /** The layout over the game's view that overlays (the splash screen) are added to, made once per activity. */
    public static RelativeLayout getRootContainer() {
        Activity activity = currentActivity();
        if (activity == null) {
            return null;
        }
        if (rootContainer == null || rootContainer.getContext() != activity) {
            rootContainer = new RelativeLayout(activity);
            activity.addContentView(rootContainer, new ViewGroup.LayoutParams(-1, -1));
        }
        return rootContainer;
    }

    /** The bytes of the game's resource file at the path, null when there is none. */
    public static byte[] readResourceFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; off += n) {
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
