/*
 * Turns app bar offset changes into the atTop and atBottom flags of a ScrollStateImpl.
 */
package app.scroll;

import com.google.android.material.appbar.AppBarLayout;

import state.ScrollState;
import wrapper.ScrollStateImpl;

public final class AppBarOffsetListener implements AppBarLayout.c_2 {
        public final ScrollState target;

        public AppBarOffsetListener(ScrollState target) {
            this.target = target;
        }

        @Override
        public final void r(AppBarLayout appBar, int verticalOffset) {
            ScrollState s = target;
            boolean atTop = verticalOffset >= 0;
            // Offsets run from 0 down to minus the scroll range; e.g. with range 200, offset 0
            // sets atTop and -200 sets atBottom, and a range of 0 sets both.
            boolean atBottom = verticalOffset + appBar.getTotalScrollRange() <= 0;
            ScrollStateImpl impl = (ScrollStateImpl) s;
            impl.atTop = atTop;
            impl.atBottom = atBottom;
        }
    }
