/*
 * A chat input bar that inflates its layout, styles itself from three XML attributes and keeps a
 * per-id cache of looked-up child views. bindInput connects the edit text to the send callback and
 * a text watcher. The watcher cuts input to DEFAULT_LIMIT characters and otherwise refreshes the
 * action button through switchAction. Until bindInput runs, editText is null, so switchAction sees
 * no text and keeps the button disabled, and hiding the keyboard fails.
 */
package com.pribelor.business.ppl.oblelia

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.base.ui.res.helper.resColor
import app.core.base.ui.res.helper.resDrawable
import app.core.base.ui.res.helper.resString
import app.core.base.widget.toast.ToastUtils
import app.feature.common.utils.input.CaptureRecorder
import app.feature.main.business.chat.EditorActionListener
import app.kit.core.view.visibleOrGone
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import j.c0.a

class ChatInputView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Maps a view id to its found view; misses are not stored, so an id that is not found is
     * looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var dividerShown = true
    var bgColor = resColor(R.color.ui_standard_color_white)
        set(value) {
            field = value
            findCachedView<ConstraintLayout>(R.id.clInputView)!!.setBackgroundColor(field)
        }
    var inputBgRes = R.drawable.chat_input_bg
    var clickListener: OnClickListener? = null
    var onSendClick: ((String?) -> Unit)? = null
    private var sendMode = false
    private var editText: EditText? = null

    init {
        // Must come before any findCachedView call, since every lookup searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_chat_input, this, true)

        // The indices used below follow this array's order: 0 is bgColor, 1 is dividerShow, 2 is
        // inputBg.
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.bgColor, R.attr.dividerShow, R.attr.inputBg)
        )

        // With no attribute set, the defaults from the property declarations stay in place.
        if (attrs != null) {
            dividerShown = array.getBoolean(1, true)
            // Assigning here runs the setter, which paints clInputView; this is safe because
            // inflation has already happened.
            bgColor = array.getColor(0, resColor(R.color.ui_standard_color_white))
            inputBgRes = array.getResourceId(2, R.drawable.chat_input_bg)
        }

        val divider = findCachedView<View>(R.id.divider)!!
        divider.visibleOrGone(dividerShown)

        findCachedView<ConstraintLayout>(R.id.clInputView)!!.setBackgroundColor(bgColor)
        findCachedView<ConstraintLayout>(R.id.inputBackground)!!
            .background = resDrawable(inputBgRes)

        array.recycle()

        // From here on, switchAction takes the send-button path.
        sendMode = true

    }

    /**
     * T is not checked at runtime; a wrong type fails later, where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }


    /**
     * If etInput is missing, nothing is bound. switchAction runs before onSendClick is set, but
     * the send handler reads onSendClick only when it fires, so the later assignment still takes
     * effect.
     */
    fun bindInput(onSendClickListener: (String?) -> Unit, listener: OnClickListener?) {
        findCachedView<GEditText>(R.id.etInput)?.also {
            editText = it
            switchAction()

            onSendClick = onSendClickListener
            clickListener = listener

            editText?.setOnEditorActionListener(EditorActionListener(this@ChatInputView))
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s ?: return

                    //需要给输入框字数一个限制
                    val inputStr = s.toString()
                    // For example, pasting so that the field holds 6010 characters keeps the first
                    // 6000 and puts the cursor at the end. The resulting setText triggers this
                    // watcher again with 6000 characters, which takes the else branch.
                    if (inputStr.length > DEFAULT_LIMIT) {
                        val str = inputStr.substring(0, DEFAULT_LIMIT)
                        editText?.setText(str)
                        editText?.setSelection(str.length)
                        editText?.requestLayout()
                        //超出输入内容限制 -- 弹toast
                        ToastUtils.make().show(resString(R.string.gauth_free_chat_reach_limit))
                    } else {
                        switchAction()
                    }
                }

            })
        }
    }

    /**
     * Hiding needs editText to have been set by bindInput; the non-null cast fails otherwise.
     */
    fun toggleKeyboard(state: Boolean) {
        if (state) {
            CaptureRecorder.showSoftInput(editText)
        } else {
            CaptureRecorder.hideSoftInput(editText as View)
        }
    }

    fun switchAction() {
        findCachedView<ImageView>(R.id.viewAction)?.also { actionView ->
            if (!sendMode) {
                actionView.isEnabled = true
                actionView.setBackgroundResource(R.drawable.ic_chat_stop)
                clickListener?.let { a.w0(actionView, it) }
                return
            }

            val currentText = editText?.text?.toString()
            actionView.setBackgroundResource(R.drawable.ic_chat_send)
            // Null or empty text disables the send icon; any character enables it.
            val actionEnable = !currentText.isNullOrEmpty()
            if (!actionEnable) {
                actionView.isEnabled = false
                return
            } else {
                actionView.isEnabled = true
                // The handler passes the current text to onSendClick and then clears the field.
                // The clear fires the watcher, which runs switchAction again and disables the
                // button.
                a.x0(actionView) {
                    onSendClick?.invoke(editText?.text?.toString())
                    editText?.apply {
                        setText("")
                        setSelection(0)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Maximum number of characters the watcher allows in the input field.
         */
        const val DEFAULT_LIMIT = 6000
    }
}
