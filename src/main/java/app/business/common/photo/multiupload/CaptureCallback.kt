package app.business.common.photo.multiupload

import android.widget.EditText
import androidx.core.widget.NestedScrollView
import app.infra.base.android.capture.CaptureRecorder
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.multiupload.MultiPicUploadActivity

/**
 * When the keyboard opens over the question text, the page scrolls the text above it; when it
 * closes, the text gives up focus (and its cursor).
 */
class CaptureCallback(private val activity: MultiPicUploadActivity) : CaptureRecorder.Callback {
    override fun onKeyboardChanged(visible: Boolean, height: Int) {
        val input = activity.findViewById<EditText>(R.id.input) ?: return
        if (!visible) {
            input.clearFocus()
            return
        }
        if (!input.hasFocus()) return
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView) ?: return
        scrollView.post { scrollView.smoothScrollTo(0, input.bottom) }
    }
}
