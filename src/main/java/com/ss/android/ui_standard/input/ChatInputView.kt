/*
 * A chat input bar with a send button and an optional quoted message above the text field.
 * Construction inflates the layout and applies styled attributes for the background, divider, top
 * rounding and input backgrounds. bindInput must then run, because it caches the edit text and
 * quotation view that sending, quote layout and keyboard control depend on. setQuotation and
 * clearQuotation switch the input area between its normal and quoted looks. A send, from the
 * button or the keyboard's send action, passes the text, quotation and scene to
 * onSendClickListener and then resets the bar.
 */
package com.ss.android.ui_standard.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.roundview.RoundView
import com.renvenia.android.h.intelligence.R
import ui.click.setOnClickBlock
import ui.click.setOnClickListenerDebounced
import java.util.LinkedHashMap

class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * bgColor: background color of clInputView
     * inputBg: background of inputBackground
     * inputBgWithQuote: background of inputBackground with quotation
     * topRoundView: decide if it has top round
     * dividerShow: show if has divider.
     */

    internal val defaultInputText: String =
        getString(R.string.ppl_custom_tool_tips_select_default_input) + " "

    /**
     * These defaults apply when the view is built without XML attributes; otherwise init
     * overwrites them from the styled attributes.
     */
    private var bgColor: Int = getColor(R.color.ui_standard_color_white)
    private var inputBgResId = R.drawable.chat_input_bg
    private var quotationInputBgResId = R.drawable.chat_input_bg
    /**
     * Stays null until bindInput finds the edit text, so bias and send-button work does nothing
     * before that.
     */
    var inputView: GEditText? = null
        private set
    var quotationView: GTextView? = null
    /**
     * Passed as the third argument to onSendClickListener on every send.
     */
    var scene: String = ""
    private var onTextChangedListener: ((String) -> Unit)? = null
    var onSendClickListener: ((String?, String?, String) -> Unit)? = null
    private var onQuotationChangedListener: ((String) -> Unit)? = null
    private val isIdle: Boolean = true

    /** Set by the quotation watcher once the text no longer equals the quotation prefix. */
    var sendInProgress: Boolean = false

    /** Set by the quotation watcher around its own setText. */
    var quotationActive: Boolean = false
    private var actionClickListener: OnClickListener? = null
    private var showTopRound: Boolean = false

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Public so that EditorActionListener can reach the edit text; views that are found are
     * cached, and misses are searched again.
     */
    fun findCachedView(@IdRes id: Int): View? {
        val cacheView = viewCache[id]
        return if (cacheView != null) {
            cacheView
        } else {
            findViewById<View>(id)?.also { viewCache[id] = it }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_input, this, true)
        // The indices read below follow this array's order: 0 bgColor, 1 dividerShow, 2 inputBg, 3
        // inputBgWithQuote, 4 topRoundView.
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.bgColor,
                R.attr.dividerShow,
                R.attr.inputBg,
                R.attr.inputBgWithQuote,
                R.attr.topRoundView
            )
        )

        // When the view is built in code with no attrs, the divider stays hidden; with attrs but
        // no dividerShow value, the default of true shows it.
        var dividerShow = false
        if (attrs != null) {
            dividerShow = ta.getBoolean(1, true)
            bgColor = ta.getColor(0, getColor(R.color.ui_standard_color_white))
            inputBgResId = ta.getResourceId(2, R.drawable.chat_input_bg)
            // If inputBgWithQuote is absent, the quoted background falls back to the normal one,
            // so index 2 must be read first.
            quotationInputBgResId = ta.getResourceId(3, inputBgResId)
            showTopRound = ta.getBoolean(4, false)
        }
        // All values are read before this call, since the typed array can't be used after it is
        // recycled.
        ta.recycle()
        // The non-null assertion throws if the layout lacks the divider id.
        findCachedView(R.id.divider)!!.setVisible(dividerShow)
        (findCachedView(R.id.topRoundView) as RoundView).setVisible(showTopRound)
        // Top rounding selects 20dp corner radii, the main-page hint and 16dp vertical padding;
        // without it the radii are 0, a different hint is used and padding is 8dp.
        if (showTopRound) {
            (findCachedView(R.id.topRoundView) as RoundView?)?.delegate?.setCornerRadii(
                UIUtils.dp2px(BaseApplication.getAppContext(), 20.0f).toInt(),
                UIUtils.dp2px(BaseApplication.getAppContext(), 20.0f).toInt(),
                0
            )
            with(findCachedView(R.id.etInput) as GEditText) {
                this.hint = getString(R.string.query_main_page_input_hint)
            }
            PaddingUtils.setTopPadding(
                UIUtils.dp2px(BaseApplication.getAppContext(), 16.0f).toInt(),
                findCachedView(R.id.clInputView) as RoundConstraintLayout
            )
            PaddingUtils.setBottomPaddingLayout(
                UIUtils.dp2px(BaseApplication.getAppContext(), 16.0f).toInt(),
                findCachedView(R.id.clInputView) as RoundConstraintLayout
            )
        } else {
            (findCachedView(R.id.topRoundView) as RoundView?)?.delegate?.setCornerRadii(
                0,
                0,
                0
            )
            with(findCachedView(R.id.etInput) as GEditText) {
                this.hint = getString(R.string.ppl_input_hint_v2)
            }
            PaddingUtils.setTopPadding(
                UIUtils.dp2px(BaseApplication.getAppContext(), 8.0f).toInt(),
                findCachedView(R.id.clInputView) as RoundConstraintLayout
            )
            PaddingUtils.setBottomPaddingLayout(
                UIUtils.dp2px(BaseApplication.getAppContext(), 8.0f).toInt(),
                findCachedView(R.id.clInputView) as RoundConstraintLayout
            )
        }
        (findCachedView(R.id.clInputView) as RoundConstraintLayout).setBackgroundColor(bgColor)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).background =
            getDrawable(id = inputBgResId)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).minHeight = UIUtils.dp2px(
            BaseApplication.getAppContext(), 54f
        ).toInt()
        (findCachedView(R.id.ivDeleteQuotation) as ImageView?)?.setOnClickBlock {
            // The quote's delete button runs the same reset that a finished send uses.
            clearQuotation()
        }
    }

    /**
     * Leaves the typed text unchanged and returns only the quote text, quote group, bias (0.5
     * centres the field), background and 54dp minimum height to the unquoted state.
     */
    @SuppressLint("SetTextI18n")
    fun clearQuotation() {
        (findCachedView(R.id.tvQuotation) as GTextView).text = ""

        (findCachedView(R.id.quotationGroup) as GradientConstraintLayout).hide()
        setInputBias(0.5f)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).background =
            getDrawable(id = inputBgResId)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).minHeight = UIUtils.dp2px(
            BaseApplication.getAppContext(), 54f
        ).toInt()
    }

    /**
     * Clones the live constraints of inputBackground so that only the edit text's horizontal bias
     * changes when they are applied back. Does nothing before bindInput has set inputView.
     */
    private fun setInputBias(bias: Float) {
        (findCachedView(R.id.inputBackground) as ConstraintLayout?)?.run {
            inputView?.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                val editTextLayout = constraintSet.getConstraint(it.id).layout
                editTextLayout.horizontalBias = bias
                constraintSet.applyTo(this)
            }
        }
    }

    fun setQuotation(content: String?) {
        // A null quote is ignored and leaves the current state unchanged.
        if (content == null) {
            return
        }
        (findCachedView(R.id.tvQuotation) as GTextView).text = content
        inputView?.run {
            // Pre-fills the class-level defaultInputText (a prompt plus a trailing space) and puts
            // the cursor after it.
            setText(defaultInputText)
            text?.let { setSelection(it.length) }
        }
        // A bias of 1.0 pushes the edit text fully to the right; the quoted look also uses
        // quotationInputBgResId and a 93dp minimum height instead of 54dp.
        setInputBias(1.0f)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).background =
            getDrawable(id = quotationInputBgResId)
        (findCachedView(R.id.inputBackground) as ConstraintLayout).minHeight = UIUtils.dp2px(
            BaseApplication.getAppContext(), 93f
        ).toInt()
        (findCachedView(R.id.quotationGroup) as GradientConstraintLayout).show()
        inputView?.setStartObserveCursorChange(true)
        inputView?.setCursorChange(false)
    }

    /**
     * Both branches act on inputView, so call this only after bindInput.
     */
    fun setKeyboardShown(shown: Boolean) {
        if (shown) {
            SoftHideKeyBoardUtil.showKeyboard(inputView)
        } else {
            SoftHideKeyBoardUtil.hideKeyboard(inputView as View)
        }
    }

    /**
     * The button's enabled state reflects the input text at the moment of the call, so it has to
     * run again whenever the text changes.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateActionButton() {
        (findCachedView(R.id.viewAction) as ImageView?)?.run {
            if (!isIdle) {
                isEnabled = true
                setBackgroundResource(R.drawable.ic_chat_stop)
                actionClickListener?.let { setOnClickListenerDebounced(it) }
            } else {
                // Null or empty text, including the case before bindInput, leaves the send button
                // disabled.
                val inputText = inputView?.text?.toString()
                val noText = inputText.isNullOrEmpty()
                setBackgroundResource(R.drawable.ic_chat_send)

                if (noText) {
                    isEnabled = false
                } else {
                    isEnabled = true
                    setOnClickBlock {
                        onSendClickListener?.invoke(
                            inputView?.text?.toString(),
                            quotationView?.text?.toString(),
                            scene
                        )
                        // After the text is handed off, the bar resets: the quote is removed, the
                        // input is emptied with the cursor at 0, and the keyboard is hidden.
                        inputView?.let {
                            clearQuotation()
                            it.setText("")
                            it.setSelection(0)
                            setKeyboardShown(false)
                        }
                    }
                }
            }

        }

    }

    /**
     * Disables the input and the button together and dims the whole bar to 30% opacity; enabling
     * restores full opacity.
     */
    fun setActionEnable(enable: Boolean) {
        inputView?.isEnabled = enable
        (findCachedView(R.id.viewAction) as ImageView?)?.run {
            this.isEnabled = enable
        }
        if (enable) {
            alpha = 1f
        } else {
            alpha = 0.3f
        }
    }

    /**
     * Returns early without wiring any listeners if the layout lacks etInput or tvQuotation.
     */
    fun bindInput(
        onSendClickListener: (input: String?, quotationContent: String?, chatScene: String) -> Unit,
        onQuotationChanged: ((quotation: String) -> Unit)? = null,
        defaultInputText: String = ""
    ) {
        inputView = findCachedView(R.id.etInput) as GEditText? ?: return

        quotationView = findCachedView(R.id.tvQuotation) as GTextView? ?: return
        // This can run before the new send listener is stored because the click block reads
        // onSendClickListener only when the button is tapped.
        updateActionButton()

        onTextChangedListener = null
        this.onSendClickListener = onSendClickListener
        actionClickListener = null
        onQuotationChangedListener = onQuotationChanged
        inputView?.apply {
            // Here defaultInputText is the parameter, which is empty by default, not the class
            // property that setQuotation uses. It is set before the watchers are added, so these
            // new watchers do not see it.
            setText(defaultInputText)
            setOnEditorActionListener(EditorActionListener(this@ChatInputView))

            // Watchers are added, not replaced, so each call to bindInput adds another pair next
            // to the earlier ones.
            addTextChangedListener(QuotationTextWatcher(null, this@ChatInputView))
            addTextChangedListener(TextLengthLimitWatcher(this@ChatInputView, onQuotationChanged))
        }
    }

    /** Told the input's scene when the input is opened for typing. */
    var stateChangeListener: ((String) -> Unit)? = null
    val inputState: String get() = scene

    /** Sends go to onSend with the text, the scene and no syllabus id; an opened input tells onFocus. */
    fun setListeners(onSend: (String?, String?, String) -> Unit, onFocus: (String) -> Unit) {
        // The quotation text is dropped, and no quotation-change callback is bound.
        bindInput({ input, _, chatScene -> onSend(input, chatScene, "") })
        stateChangeListener = onFocus
    }

    /**
     * Takes effect immediately on clInputView and replaces the colour that init read from the
     * attributes.
     */
    fun setBgColor(color: Int) = this.run {
        this.bgColor = color
        (findCachedView(R.id.clInputView) as RoundConstraintLayout).setBackgroundColor(color)
    }

    companion object
}
