/*
 * Builds one answer input view each time the question layout asks for an answer slot, for a
 * NativeOcrEditFragment. Each view is filled with the formula the fragment stores for that answer
 * id, compared against what it reads back, and counted. When the count reaches the fragment's
 * total, the fragment learns whether all formulas matched. Views start read-only and are kept in
 * answerIdToInputViewMap. Clicking one makes it the only editable, highlighted input, binds the
 * formula keyboard to it and posts a focus runnable. Typing enables Done on an OcrEditActivity
 * host.
 */
package com.pribelor.business.solving.chat.legacy.fragment

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.question.interaction.QuestionAnswerViewCallback
import com.edu.ev.latex.android.data.AnswerViewData
import com.pribelor.business.solving.chat.legacy.edit.FormulaInputKeyboard
import com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity
import com.ss.android.common.utility.context.BaseApplication
import solving.chat.fragment.AnswerFocusRunnable
import solving.chat.fragment.NativeOcrEditFragment
import solving.resources.R
import java.lang.ref.WeakReference

public class NativeQuestionAnswerViewCallback(
  private val fragment: NativeOcrEditFragment,
  private val sourceContent: String
) : QuestionAnswerViewCallback {
  public override fun getQuestionAnswerView(
    answerId: String,
    uId: Long,
    answerIndex: Int,
    answerType: Int,
    isFirstChar: Boolean,
    isLastChar: Boolean
  ): AnswerViewData {
    val requireContext: Context = this.fragment.requireContext()
    val answerInputView = AnswerInputView(requireContext)
    answerInputView.setTextSize(18)
    answerInputView.setTextColor(ContextCompat.getColor(answerInputView.getContext(), R.color.gray_01_000000))
    val resources = BaseApplication.instance.resources
    val density: Float = resources.displayMetrics.density
    // Converts dp to pixels with rounding; at density 3, 8 * 3 + 0.5 = 24.5 gives 24 px, and the
    // vertical 6 * 3 + 0.5 = 18.5 gives 18 px.
    val horizontalPadding = (8 * density + 0.5f).toInt()
    val resources2 = BaseApplication.instance.resources
    val density2: Float = resources2.displayMetrics.density
    val verticalPadding = (6 * density2 + 0.5f).toInt()
    answerInputView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    answerInputView.setBackgroundResource(R.drawable.flutter_formula_bg_unselected)
    // An answer id with no stored formula starts from an empty string.
    val lastLaTeX: String = this.fragment.answerIdToFormulaMap.get(answerId) ?: ""
    answerInputView.setLaTexString(lastLaTeX)
    val laTexString: String? = answerInputView.getLaTexString()
    // A single formula that does not survive the set-and-read round trip clears the fragment-wide
    // flag for all later reports.
    if (!this.fragment.isSameFormula(lastLaTeX, laTexString)) {
      this.fragment.allLaTeXMatched = false
    }
    // The report fires only on the call that makes loadedCount equal to totalCount, and on a
    // mismatch it also passes the source content and the primary answer id.
    this.fragment.loadedCount++
    if (this.fragment.loadedCount == this.fragment.totalCount) {
      val allLaTeXMatched: Boolean = this.fragment.allLaTeXMatched
      if (allLaTeXMatched) {
        this.fragment.onAllViewsLoaded(allLaTeXMatched, null, null)
      } else {
        this.fragment.onAllViewsLoaded(allLaTeXMatched, this.sourceContent, this.fragment.getPrimaryAnswerId())
      }
    }
    // Stays locked until clicked, so at most one input is editable through clicks.
    answerInputView.setEditable(false)
    answerInputView.setOnClickListener(object : View.OnClickListener {
      public override fun onClick(v: View) {
        // Select the clicked input and deselect all others
        var selectedInputView: AnswerInputView? = null
        for (entry in this@NativeQuestionAnswerViewCallback.fragment.answerIdToInputViewMap.entries) {
          if (entry.key != answerId) {
            val inputView = entry.value
            inputView.setEditable(false)
            inputView.setBackgroundResource(R.drawable.flutter_formula_bg_unselected)
          } else {
            selectedInputView = entry.value
            selectedInputView.setEditable(true)
            selectedInputView.setBackgroundResource(R.drawable.flutter_formula_bg_selected)
          }
        }
        if (selectedInputView != null) {
          // The keyboard is looked up in the fragment's view on every click and bound before the
          // synthetic event and the focus runnable.
          val keyboard = this@NativeQuestionAnswerViewCallback.fragment.requireView()
            .findViewById<FormulaInputKeyboard>(R.id.formula_input_keyboard)
          keyboard.bindAnswerInputView(selectedInputView)
          val uptimeMillis: Long = SystemClock.uptimeMillis()
          val uptimeMillis2: Long = SystemClock.uptimeMillis()
          // The event has down time now and event time 100 ms later, at half of the selected
          // view's left and top offsets.
          val motionEvent = MotionEvent.obtain(
            uptimeMillis,
            100 + uptimeMillis2,
            MotionEvent.ACTION_UP,
            (selectedInputView.getLeft() / 2).toFloat(),
            (selectedInputView.getTop()).toFloat() / 2,
            0
          )
          this@NativeQuestionAnswerViewCallback.fragment.requireActivity()
            .dispatchTouchEvent(motionEvent)
          // Posting to the keyboard delays the focus step until after the dispatched event has
          // been handled on the UI thread.
          this@NativeQuestionAnswerViewCallback.fragment.requireView()
            .findViewById<FormulaInputKeyboard>(R.id.formula_input_keyboard)
            .post(AnswerFocusRunnable(this@NativeQuestionAnswerViewCallback.fragment, selectedInputView))
        }
      }
    })
    answerInputView.setOnInputCallback {
      // Hosts other than OcrEditActivity make the cast yield null, so typing there changes
      // nothing.
      val lifecycleActivity = this.fragment.getLifecycleActivity() as? OcrEditActivity
      lifecycleActivity?.setDoneEnabled(true)
    }
    // A repeated answerId replaces the earlier view in the map, which the click handler and
    // DisableInputsCallback iterate over.
    this.fragment.answerIdToInputViewMap.put(answerId, answerInputView)
    // The returned data holds the view only weakly, so the map entry is what keeps it reachable.
    return AnswerViewData(WeakReference(answerInputView))
  }
}
