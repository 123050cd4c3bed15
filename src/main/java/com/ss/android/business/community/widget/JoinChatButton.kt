/*
 * A join button that moves between idle, joining and joined looks. Idle shows the label and member
 * count. Joining hides them and plays a Lottie animation. Joined shows only the success view. Each
 * show method sets state first, and isIdle reads it, so callers can tell which look is up. Child
 * views are found lazily, after the constructor has inflated the layout into this view.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utils.ext.createLazy
import com.ss.android.common.utils.ext.throttleClick
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.common.utility.view.gone
import com.ss.android.common.utility.view.show

class JoinChatButton: FrameLayout {
    /**
     * Each lookup runs on first .value. That comes after inflation in the three-argument
     * constructor, which the other two delegate to.
     */
    private val chatJoinButton: Lazy<FlatButton> = createLazy { findViewById<FlatButton>(R.id.community_chat_join_button) }
    private val chatJoinContent: Lazy<TextView> = createLazy { findViewById<TextView>(R.id.community_chat_join_content) }
    private val chatJoinNumber: Lazy<TextView> = createLazy { findViewById<TextView>(R.id.community_chat_join_number) }
    private val chatJoinSuccess: Lazy<View> = createLazy { findViewById<View>(R.id.community_join_success) }
    private val chatLottieView: Lazy<SafeLottieView> = createLazy { findViewById<SafeLottieView>(R.id.lottieAnimationView) }

    /**
     * 0: idle
     * 1: joining
     * 2: joined
     */
    var state: Int = 0

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        inflate(context, R.layout.community_join_chat_button_layout, this)
    }

    fun setJoinNumber(diff: Int, total: Int) {
        // A negative value in either argument blanks the count; JoinGroupView passes (-1, -1) for
        // this.
        if (diff < 0 || total < 0) {
            chatJoinNumber.value.text = ""
        } else {
            val diffStr = "$diff"
            val totalStr = "$total"
            // For diff 3 and total 10, the string resource is filled with "3" then "10".
            formatJoinNumber(diffStr, totalStr)
        }
    }

    fun showJoining() {
        state = 1
        chatJoinContent.value.gone()
        chatJoinNumber.value.gone()
        chatJoinSuccess.value.gone()
        chatLottieView.value.show()
        chatLottieView.value.playAnimation()
    }

    fun showIdle() {
        state = 0
        chatLottieView.value.gone()
        // Cancelling as well as hiding stops the animation started by showJoining.
        chatLottieView.value.cancelAnimation()
        chatJoinSuccess.value.gone()
        chatJoinContent.value.show()
        chatJoinNumber.value.show()
    }

    fun showJoined() {
        state = 2
        chatJoinContent.value.gone()
        chatJoinNumber.value.gone()
        chatLottieView.value.gone()
        chatLottieView.value.cancelAnimation()
        chatJoinSuccess.value.show()
    }

    fun setContent(content: String) {
        chatJoinContent.value.text = content
    }

    fun setJoinClickListener(listener: () -> Unit) {
        // Clicks reach the listener through throttleClick rather than a plain click listener.
        chatJoinButton.value.throttleClick {
            listener.invoke()
        }
    }

    fun formatJoinNumber(before: String, after: String) {
        chatJoinNumber.value.text = String.format(resources.getString(
            R.string.community_join_number), before, after)
    }

    fun isIdle() : Boolean {
        return state == 0
    }
}
