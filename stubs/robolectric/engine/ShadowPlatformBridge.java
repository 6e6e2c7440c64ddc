/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.PlatformBridge. */
package engine;

import android.content.Context;
import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.PlatformBridge")
public class ShadowPlatformBridge {
    @Implementation
    protected static void mulNatiPattern(boolean hasFeature, int firstAudioValue, int secondAudioValue) {
        EngineJournal.record("PlatformBridge.mulNatiPattern", hasFeature, firstAudioValue, secondAudioValue);
    }

    @Implementation
    protected static void inteStandardScheme(byte[] scheme) {
        EngineJournal.record("PlatformBridge.inteStandardScheme", (Object) scheme);
    }

    @Implementation
    protected static void paletteProperty(Context activity, AssetManager assetManager) {
        EngineJournal.record("PlatformBridge.paletteProperty", activity.getClass().getSimpleName(),
                assetManager != null);
    }
}
