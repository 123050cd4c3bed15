/*
 * Keeps the chat input clear of the soft keyboard. A window-insets listener on the root records
 * the IME bottom inset, and updatePadding applies it as the bottom padding of the input container.
 * The input view keeps its original bottom padding, plus 8 dp when no keyboard shows and
 * inputVisible is false. Changing inputVisible does not re-run updatePadding by itself.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils

class ChatInputPaddingController(
    rootView: ConstraintLayout,
    private val inputContainer: ConstraintLayout,
    private val inputView: ChatInputView,
) {

    private var bottomInset: Int = 0
    var inputVisible: Boolean? = null
    /**
     * Captured at construction, so later outside changes to the input's bottom padding are
     * overwritten whenever updatePadding runs.
     */
    private val basePaddingBottom = inputView.paddingBottom

    init {
        val listener = object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                host: View,
                insets: WindowInsetsCompat,
            ): WindowInsetsCompat {
                bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                updatePadding()
                return insets
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener)
        // Requests an insets pass so bottomInset is filled without waiting for the next window
        // change.
        ViewCompat.requestApplyInsets(rootView)
    }

    fun updatePadding() {
        PaddingUtils.setBottomPadding(bottomInset, inputContainer)

        val extraBottom =
            if (bottomInset == 0 && inputVisible == false) {
                UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt()
            } else {
                0
            }

        val targetBottom = basePaddingBottom + extraBottom

        if (inputView.paddingBottom != targetBottom) {
            inputView.setPaddingRelative(
                inputView.paddingStart,
                inputView.paddingTop,
                inputView.paddingEnd,
                targetBottom,
            )
        }
    }

}
