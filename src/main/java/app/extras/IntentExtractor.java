/*
 * Turns an Intent into text by handing it to ExtraUtils.ExtraReader.readIntent.
 */
package app.extras;

import android.content.Intent;

public class IntentExtractor implements ExtraConverter<Intent> {
    @Override
    public String map(Intent intent) {
        return ExtraUtils.ExtraReader.readIntent(intent);
    }
}
