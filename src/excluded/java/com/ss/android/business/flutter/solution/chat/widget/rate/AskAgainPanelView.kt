/*
 * A panel that inflates its own layout; bindPanel removes line breaks from the ask-again label and
 * makes that same view start askAgain in the activity's lifecycle scope when tapped.
 */
package com.ss.android.business.flutter.solution.chat.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.textview.FlatButton
import e.q.a.f.setClickListener
import e.q.a.g.j.IdRes
import e.q.a.g.j.LayoutRes
import e.q.a.g.j.j.a.t.ChatRatingState
import kotlinx.coroutines.launch

class AskAgainPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes.chat_ask_again_panel_layout, this, true)
    }

    fun bindPanel(ratingStatus: ChatRatingState?) {
        findViewById<TextView>(IdRes.ask_it_again).apply {
            // Line breaks are dropped with no space added, so "Ask\nagain" becomes "Askagain".
            text = findViewById<TextView>(IdRes.ask_it_again).text.toString().replace("\n", "")
        }


        findViewById<FlatButton>(IdRes.ask_it_again)?.setClickListener {
            // The button is disabled before the null check, so a tap with a null state or activity
            // leaves it disabled and does nothing.
            it.isEnabled = false
            val activity = ratingStatus?.activity ?: return@setClickListener
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            activity.lifecycleScope.launch {
                askAgain(activity, it)
            }
        }
    }
}
