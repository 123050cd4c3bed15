/*
 * An EditText that lets input run past a set length but colors the extra characters red. It
 * reports after every edit whether the text is blank. `limitLength` defaults to 999 and is read
 * from the `limitLength` XML attribute. A text watcher repaints the overflow span and calls
 * `textChangeListener`. The helper methods report blankness, length and overflow, and `touchable`
 * can stop the field from taking touch events.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.renvenia.android.h.intelligence.R.styleable as StyleableRes

class LimitLengthEditText : AppCompatEditText {
    /**
     * Input is never cut at this length; it only sets where the red span begins and what
     * `isOverLimit` measures.
     */
    var limitLength: Int = 999 // 默认最大输入字符

    // 是否能拦截touch事件并消费
    var touchable: Boolean = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Runs before the constructor bodies, so the watcher is attached while `limitLength` is still
     * 999 and before `initAttributes` reads the XML value.
     */
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(printUtils: Editable?) {
                printUtils?.apply {
                    // Every ForegroundColorSpan is removed, not just the red one added below, so
                    // any other text color span on this text is cleared on each edit.
                    val spans = getSpans(0, length, ForegroundColorSpan::class.java)
                    spans?.forEach { this.removeSpan(it) }
                    // With limit 10 and 13 characters, indices 10 to 12 are colored red.
                    if (this.length > limitLength){
                        this.setSpan(
                            ForegroundColorSpan(Color.RED),
                            limitLength,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    textChangeListener(this.isBlank())
                }
            }

        })
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.LimitLengthEditText, defStyleAttr, 0)
        limitLength = a.getInteger(StyleableRes.LimitLengthEditText_limitLength, 999)
        a.recycle()
    }

    fun isTextBlank():Boolean{
        // Whitespace-only text, and a missing editable, both count as blank.
        return editableText?.trim()?.isBlank()?:true
    }

    fun getTextLength():Int{
        // Whitespace-only text reports 0. Any other text reports its full length, including
        // leading and trailing spaces.
        return if(isTextBlank()){
            0
        } else {
            editableText?.length ?: 0
        }
    }

    fun isOverLimit():Boolean{
        // Compares the raw length, whitespace included, so it can be true even when
        // `getTextLength` returns 0.
        return (editableText?.length?:0) > limitLength
    }

    var textChangeListener:(Boolean)->Unit = {}
    set(value){
        field = value
        // A new listener is called at once with the current blank state, so the caller can set up
        // its UI without waiting for an edit.
        value(editableText?.isBlank()?:true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Adds the no-suggestions flag to whatever input type was inflated, keeping the other
        // flags.
        setInputType(inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so the field ignores taps and the event
        // goes back to the parent.
        return if(!touchable){
            return false
        } else{
            super.onTouchEvent(event)
        }
    }

}
