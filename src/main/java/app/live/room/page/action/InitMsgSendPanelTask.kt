package app.live.room.page.action

import android.view.View

/** Run once the message panel is laid out: it starts folded away, for its show animation to grow from. */
class InitMsgSendPanelTask(private val panel: View) : Runnable {
    override fun run() {
        panel.scaleX = 0f
        panel.scaleY = 0f
        panel.visibility = View.GONE
    }
}
