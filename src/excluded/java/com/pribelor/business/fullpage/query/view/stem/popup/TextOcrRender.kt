/*
 * Plain-text OCR renderer. A scrollable text view shows ocrText only when it has changed, and
 * hides it when it is blank. A posted refresh later reports through onBottomMaskChanged whether
 * text remains below the visible area.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisible

class TextOcrRender(context: Context) : OnPopupSelectionListener {
  val textView = GTextView(context).apply {
    isClickable = true
    isFocusable = true
    isFocusableInTouchMode = true
    setTextStyle(TextStyle.H6_regular)
    setTextColor(getColor(R.color.ui_standard_color_grey_text4))
    movementMethod = ScrollingMovementMethod.getInstance()
    post(TextViewScrollRegister(this, this@TextOcrRender))
  }
  var onBottomMaskChanged: ((Boolean) -> Unit)? = null

  /**
   * Text continues below when the visible height plus the scroll offset is less than the laid-out
   * text height; for example, 200 + 0 < 500 shows the mask. A null layout counts as height 0,
   * which hides it.
   */
  fun checkShowBottomMask() {
    val isBottomVisible = runSafely({
      textView.height + textView.scrollY < textView.layout?.height ?: 0
    }, null) ?: false
    onBottomMaskChanged?.invoke(isBottomVisible)
  }

  override fun onSelectionChanged(newUiState: StemEditState, oldUiState: StemEditState?) {
    if (newUiState.ocrText != oldUiState?.ocrText) {
      textView.setVisible(newUiState.ocrText.isNotBlank())
      textView.text = newUiState.ocrText
      textView.post(OcrRefreshRunnable(this))
    }
  }
}
