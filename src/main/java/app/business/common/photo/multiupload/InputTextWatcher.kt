package app.business.common.photo.multiupload

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.multiupload.MultiPicUploadActivity

/** The question text grows without limit; while it is typed, the page follows its last line. */
class InputTextWatcher(private val activity: MultiPicUploadActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val input = activity.findViewById<EditText>(R.id.input) ?: return
        if (!input.hasFocus()) return
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView) ?: return
        scrollView.post { scrollView.smoothScrollTo(0, input.bottom) }
    }
}
