package com.pribelor.business.solving.machine.bookmark

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.renvenia.android.h.intelligence.R
import kotlinx.android.synthetic.main.solving_create_tag_layout.tv_create_tag
import kotlinx.android.synthetic.main.solving_create_tag_layout.tv_tag_create_limit

/** Keeps the create page's counter at the typed length out of the 25-character limit. */
class TagTextWatcher(private val fragment: TagCreateFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.tv_tag_create_limit.text = fragment.getString(
            R.string.solvepage_questionbank_createtag_halfpage_limitnumber, s?.length ?: 0, 25
        )
    }
}

/** Opens the soft keyboard when the tag name field gets focus. */
class TagFocusChangeListener(private val fragment: TagCreateFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/** A tap around the tag name field puts the focus into it. */
class TagDelegateClickListener(private val fragment: TagCreateFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.tv_create_tag.requestFocus()
    }
}
