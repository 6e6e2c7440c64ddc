package res;

/**
 * The styleable that MaxSizeFrameLayout reads: the same shape as resources.R.StyleableIds, with the ids that aapt
 * gives the attributes declared in res/values/attrs.xml.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class StyleableIds {

        public static int[] styleables = game.shell.R.styleable.MaxSizeFrameLayout;
        public static int maxWidth = game.shell.R.styleable.MaxSizeFrameLayout_maxWidth;
        public static int maxHeight = game.shell.R.styleable.MaxSizeFrameLayout_maxHeight;

        private StyleableIds() {
        }
    }
}
