/*
 * Turns a Bundle into text by handing it to ExtraUtils.ExtraReader.readBundle.
 */
package app.extras;

import android.os.Bundle;

public class BundleExtractor implements ExtraConverter<Bundle> {
    @Override
    public String map(Bundle bundle) {
        return ExtraUtils.ExtraReader.readBundle(bundle);

    }
}
