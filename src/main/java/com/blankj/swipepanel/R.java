package com.blankj.swipepanel;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bottomDrawable = 2130903137;
        public static final int bottomEdgeSize = 2130903138;
        public static final int bottomSwipeColor = 2130903142;
        public static final int isBottomCenter = 2130903443;
        public static final int isBottomEnabled = 2130903444;
        public static final int isLeftCenter = 2130903445;
        public static final int isLeftEnabled = 2130903446;
        public static final int isRightCenter = 2130903449;
        public static final int isRightEnabled = 2130903450;
        public static final int isTopCenter = 2130903451;
        public static final int isTopEnabled = 2130903452;
        public static final int leftDrawable = 2130903532;
        public static final int leftEdgeSize = 2130903533;
        public static final int leftSwipeColor = 2130903534;
        public static final int rightDrawable = 2130903641;
        public static final int rightEdgeSize = 2130903642;
        public static final int rightSwipeColor = 2130903643;
        public static final int topDrawable = 2130904061;
        public static final int topEdgeSize = 2130904062;
        public static final int topSwipeColor = 2130904063;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] SwipePanel = new int[]{2130903137, 2130903138, 2130903142, 2130903443, 2130903444, 2130903445, 2130903446, 2130903449, 2130903450, 2130903451, 2130903452, 2130903532, 2130903533, 2130903534, 2130903641, 2130903642, 2130903643, 2130904061, 2130904062, 2130904063};
        public static final int SwipePanel_bottomDrawable = 0;
        public static final int SwipePanel_bottomEdgeSize = 1;
        public static final int SwipePanel_bottomSwipeColor = 2;
        public static final int SwipePanel_isBottomCenter = 3;
        public static final int SwipePanel_isBottomEnabled = 4;
        public static final int SwipePanel_isLeftCenter = 5;
        public static final int SwipePanel_isLeftEnabled = 6;
        public static final int SwipePanel_isRightCenter = 7;
        public static final int SwipePanel_isRightEnabled = 8;
        public static final int SwipePanel_isTopCenter = 9;
        public static final int SwipePanel_isTopEnabled = 10;
        public static final int SwipePanel_leftDrawable = 11;
        public static final int SwipePanel_leftEdgeSize = 12;
        public static final int SwipePanel_leftSwipeColor = 13;
        public static final int SwipePanel_rightDrawable = 14;
        public static final int SwipePanel_rightEdgeSize = 15;
        public static final int SwipePanel_rightSwipeColor = 16;
        public static final int SwipePanel_topDrawable = 17;
        public static final int SwipePanel_topEdgeSize = 18;
        public static final int SwipePanel_topSwipeColor = 19;

        private styleable() {
        }
    }
}
