package resources;

public final class R {
    private R() {
    }

    /** Ids that aapt gives the resources under src/main/res (see game.shell.R). */
    public static final class layout {

        public static int popup_window = game.shell.R.layout.popup_window;

        private layout() {
        }
    }

    public static final class id {

        public static int popup_root = game.shell.R.id.popup_root;
        public static int close_button = game.shell.R.id.close_button;

        private id() {
        }
    }

    public static final class MiscIds {

        public static int miscValue = 2130771997;

        private MiscIds() {
        }
    }

    public static final class AttrIds {

        public static int attrPrimary = 2130968994;
        public static int attrSecondary = 2130968992;

        private AttrIds() {
        }
    }

    public static final class ViewIds {

        public static int viewHeader = 2131231359;
        public static int viewFooter = 2131231360;
        public static int viewRoot = 2131231358;
        public static int viewContainer = 2131231357;
        public static int viewExtra = 2131231361;

        private ViewIds() {
        }
    }

    public static final class StringIds {

        public static int stringDefault = 2131886340;

        private StringIds() {
        }
    }

    public static final class StyleableIds {

        public static int styleableFlag = 1;
        public static int styleableWidth = 0;

        public static int[] styleableItems = new int[]{
            2130968992, 2130968994
        };

        private StyleableIds() {
        }
    }
}
