package app.live.room.page.chat

import androidx.recyclerview.widget.DefaultItemAnimator

/** Chat lines fade in and out quickly, without moving the others around slowly. */
class ChatItemAnimator : DefaultItemAnimator() {
    init {
        addDuration = 150L
        removeDuration = 300L
        moveDuration = 150L
        supportsChangeAnimations = false
    }
}
