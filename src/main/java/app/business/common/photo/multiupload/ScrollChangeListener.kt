package app.business.common.photo.multiupload

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.multiupload.MultiPicUploadActivity

/** Scrolling the page back up, away from the text being typed, puts the keyboard away. */
class ScrollChangeListener(private val activity: MultiPicUploadActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY >= oldScrollY) return
        val input = activity.findViewById<EditText>(R.id.input) ?: return
        if (!input.hasFocus()) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
    }
}
