/*
 * Holds the c_2 instance passed to its constructor.
 */
package app.layout;

import androidx.viewpager2.widget.c_2;

public final class PagerWrapper {

    public final c_2 pager;

    public PagerWrapper(c_2 pager) {
        this.pager = pager;
    }
}
