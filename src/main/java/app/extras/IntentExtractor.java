package app.extras;

import android.content.Intent;

public class IntentExtractor implements ExtraConverter<Intent> {
    @Override
    public String map(Intent incomping) {
        return ExtraUtils.ExtraReader.readIntent(incomping);
    }
}
