/*
 * Wraps a JoinChatButton in a vertical layout and gates its clicks. A click only counts while the
 * button is idle: it switches the button to the joining look, then calls the listener set by
 * setJoinListener.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utils.ext.createLazy

class JoinGroupView: LinearLayout {
    /**
     * The property initializers below run before this body, so joinButton and the no-op
     * joinListener exist when the click listener is attached.
     */
    constructor(context: Context): super(context, null, 0) {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.community_join_group_view_layout, this)
        joinButton.value.setJoinClickListener {
            onJoinClicked(this)
        }
    }

    private val joinButton: Lazy<JoinChatButton> = createLazy { findViewById<JoinChatButton>(R.id.join_button) }
    private var joinListener: () -> Unit = {}

    fun updateJoinNumber(before: Int, after: Int) {
        if (before < 0 || after < 0) {
            joinButton.value.setJoinNumber(-1, -1)
        } else {
            // The first number is the distance between the counts: before 5, after 8 gives
            // setJoinNumber(3, 8); before 8, after 5 gives (3, 5).
            joinButton.value.setJoinNumber(Math.abs(after - before), after)
        }
    }

    /** The join button back to its idle look. */
    fun changeUnJoin() {
        joinButton.value.showIdle()
    }

    /** The join button's joining look, while a join runs. */
    fun showProgress() {
        joinButton.value.showJoining()
    }

    fun setJoinListener(listener: () -> Unit) {
        joinListener = listener
    }

    companion object{
        @JvmStatic
        fun onJoinClicked(view: JoinGroupView) {
            if (view.joinButton.value.isIdle()) {
                view.joinButton.value.showJoining()
                // Later clicks are ignored until setJoined(false) or changeUnJoin restores the
                // idle state.
                view.joinListener.invoke()
            }
        }
    }

    fun setJoined(joined: Boolean) {
        if (joined) {
            joinButton.value.showJoined()
        } else {
            joinButton.value.showIdle()
        }
    }
}
