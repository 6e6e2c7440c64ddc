package sdk.device.identity.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import zenvoRo.moDeviIn.gp6fxe.crypto.CryptoHelper;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.CachedValueStore;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdHelperTest {

    /**
     * With the hidden setting "" the id comes from the advertising id; the prefs give it back next time. The host
     * is only created: its start (TenjinTracker.onActivityStart) writes its own values into the same hidden slot "",
     * and its create wrote FeatureGate's first-run flag there, so the id cached at create reads back as "false".
     */
    @Test
    public void resolvesAnIdAndReturnsTheSameOneNextTime() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).create().get();
        assertEquals("false", DeviceIdHelper.getCachedDeviceId());
        String id = CachedValueStore.getValue(host);
        assertFalse(id.isEmpty());
        assertEquals(id, ConfigStore.getConfig("").getString("", null));
        assertEquals(id, DeviceIdHelper.resolveDeviceId(host));
    }

    /** The id file is read where the storage state and permission match their hidden names (""). */
    @Test
    public void anIdFileThatDoesNotVerifyIsIgnoredAndRewritten() throws Exception {
        ShadowEnvironment.setExternalStorageState("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        String pkg = host.getPackageName();
        File dir = new File(Environment.getExternalStorageDirectory(), pkg);
        dir.mkdirs();
        File idFile = new File(dir.getPath() + CryptoHelper.md5Hex(pkg).toUpperCase().substring(0, 16));
        try (FileOutputStream out = new FileOutputStream(idFile)) {
            out.write("forged".getBytes());
        }
        String id = DeviceIdHelper.resolveDeviceId(host);
        assertFalse(id.isEmpty());
        assertFalse(id.equals("forged"));
        assertEquals(id, new String(Files.readAllBytes(idFile.toPath())));
    }
}
