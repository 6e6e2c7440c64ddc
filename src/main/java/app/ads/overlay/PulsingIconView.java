package app.ads.overlay;

import android.content.Context;
import android.widget.ImageView;

/** The icon view of a native ad slot (AdItem). */
public class PulsingIconView extends ImageView {

    public PulsingIconView(Context context) {
        super(context);
    }
}
