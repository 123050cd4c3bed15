package d.y.b.h.m.c

import android.widget.FrameLayout

/** A music tab in the tab bar: its icon area and its look for focus and background. */
interface MusicTabContract {
    fun getIconView(): FrameLayout

    fun updateState(focus: Boolean, bgColorDark: Boolean)
}
