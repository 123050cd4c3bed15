/*
 * Holds a chat input's state: the filtered shortcut entries, keyboard and quotation-shortcut
 * flags, and three optional callbacks. Each state setter compares the new value with the stored
 * one and acts only on a change, so repeating the same value does nothing. The listener fields are
 * internal so the dismiss and click actions in this package can read and invoke them, and the
 * public set...Listener methods install them.
 */
package com.pribelor.business.ppl.input

import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resString

class PplChatInputView protected constructor() : ConstraintLayout(null) {

    /**
     * The getter returns null on every read, so callers cannot get an edit text from here.
     */
    val inputView : GEditText?
        get() = null
    lateinit var scene : String

    private var selectShortcuts: List<PB_QUESTION.ShortCutEntry> = emptyList()

    /**
     * Read and invoked by DismissQuotationAction; null means no one is notified.
     */
    internal var onDismissListener: (() -> Unit)? = null

    /**
     * Read and invoked by QuotationDeleteClickAction when its click fires.
     */
    internal var onQuotationDeleteClickListener: (() -> Unit)? = null

    internal var onDismissAnimationStartListener: (() -> Unit)? = null

    private var keyboardShown = false

    private var quotationShortcutsVisible = false

    // Only entries with both a non-blank text and a non-blank key are kept
    fun setSelectShortcuts(list: List<PB_QUESTION.ShortCutEntry>?) {
        val newValue = (list ?: emptyList()).filter { !it.text.isNullOrBlank() && !it.key.isNullOrBlank() }
        // List equality is element-wise, so a new list with the same entries in the same order
        // counts as unchanged.
        if (newValue != selectShortcuts) {
            selectShortcuts = newValue
            throw NullPointerException()
        }
    }

    fun setKeyboardShown(shown: Boolean) {
        if (keyboardShown != shown) {
            keyboardShown = shown
            throw NullPointerException()
        }
    }

    fun setQuotationShortcutsVisible(visible: Boolean) {
        if (quotationShortcutsVisible != visible) {
            quotationShortcutsVisible = visible
            throw NullPointerException()
        }
    }

    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    fun setOnDismissAnimationStartListener(listener: () -> Unit) {
        onDismissAnimationStartListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    fun setOnQuotationDeleteClickListener(listener: () -> Unit) {
        onQuotationDeleteClickListener = listener
    }

    fun setActionEnable(enable: Boolean) {
        throw NullPointerException()
    }

    fun setBgColor(color: Int) {
        throw NullPointerException()
    }

    fun setStudyModeActive(active: Boolean) {
        (if (active) R.string.ehi_solving_input_studymode_placeholder else R.string.ehi_solving_input_placeholder).resString
    }

    private fun setAnimatedQuotationAreaHeight(height: Int) {
        throw NullPointerException()
    }

    private fun setAnimatedInputBackgroundTopMargin(height: Int) {
        throw NullPointerException()
    }

    private fun setAnimatedExternalShortcutsHeight(height: Int) {
        throw NullPointerException()
    }

    private fun setAnimatedInputHeight(height: Int) {
        throw NullPointerException()
    }

    private fun setAnimatedInputRowHeight(height: Int) {
        throw NullPointerException()
    }

    companion object {

        /**
         * Each value is converted from dp to pixels once, when the companion is first loaded,
         * using the application context, so that context must already exist then.
         */
        private val DEFAULT_MIN_INPUT_HEIGHT_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 54f)
        private val INPUT_BOTTOM_OFFSET_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 94f)
        private val DEFAULT_INPUT_VERTICAL_PADDING_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 32f)
        private val MULTI_LINE_INPUT_VERTICAL_PADDING_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 8f)
        private val DEFAULT_TEXT_SIZE_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 34f)
        private val PER_ADDITIONAL_LINE_HEIGHT_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 4f)
        private val INPUT_HORIZONTAL_PADDING_DP = UIUtils.dip2Px(BaseApplication.getAppContext(), 42f)
        private val EXTERNAL_SHORTCUT_VERTICAL_PADDING = UIUtils.dip2Px(BaseApplication.getAppContext(), 8f)
    }
}
