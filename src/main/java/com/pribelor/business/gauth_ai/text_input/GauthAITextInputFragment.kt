/*
 * A dialog lets the user type a question, checks it locally, and hands the trimmed text to the
 * view model, closing itself once the state turns SUCCEED. While the state is LOADING, back, close
 * and submit are all ignored, so a submission in flight can be neither cancelled nor repeated from
 * here. The view keeps a live character counter, opens the keyboard after a short delay, and
 * shifts the input panel by the bottom window inset.
 */
package com.pribelor.business.gauth_ai.text_input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.gauth_ai.guide.LOAD_STATE
import com.ss.commonbusiness.context.BaseActivity
import infra.base.common.CoroutineUtils
import infra.base.common.ui.util.keyboard.SoftInputUtils
import shared.foundation.kit.system.device.util.StatusBarUtils
import infra.base.common.widget.toast.AppToast
import com.ss.commonbusiness.context.BaseDialogFragment
import infra.feature.ai.core.track.PopupTracker
import infra.platform.ui.input.KeyboardUtils
import infra.track.core.log.EventLogger
import kotlinx.android.synthetic.main.gauth_ai_text_input_fragment.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GauthAITextInputFragment : BaseDialogFragment() {

	companion object {
		fun create(): GauthAITextInputFragment {
			return GauthAITextInputFragment()
		}
	}

	override fun fragmentLayoutId() = R.layout.gauth_ai_text_input_fragment

	/**
	 * Returning true swallows the back press only during loading; false lets default handling
	 * dismiss as usual.
	 */
	override fun onBackPressed(): Boolean {
		if (viewModel.state.value?.first == LOAD_STATE.LOADING) {
			return true
		}
		return false
	}

	/**
	 * Scoped to this fragment, so its state lives exactly as long as the fragment does.
	 */
	val viewModel: GauthAITextInputViewModel by viewModels()

	
	override fun onPause() {
		super.onPause()
		KeyboardUtils.hideSoftInput(etQuestion)
	}

	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		view.let {
			val sHeight = StatusBarUtils.getStatusBarHeight(context)
			CoroutineUtils.switchLayoutHeight(it, sHeight)
		}
		ivClose?.let {
			CoroutineUtils.throttleClick(it) {
				if (viewModel.state.value?.first == LOAD_STATE.LOADING) {
					return@throttleClick
				}
				dismiss()
				PopupTracker.reportClick(activity as? BaseActivity, "typing_question_context_popup", "close")
			}
		}
		btnSubmit?.let {
			CoroutineUtils.throttleClick(it) {
				if (viewModel.state.value?.first == LOAD_STATE.LOADING) {
					return@throttleClick
				}
				KeyboardUtils.hideSoftInput(etQuestion)
				// Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
				// shows the invalid-input toast.
				val input = etQuestion.text?.trim()?.toString() ?: ""
				if (input.isEmpty()) {
					AppToast.make(activity).show(CoroutineUtils.getString(R.string.Gauthai_toast_invalid_input))
					return@throttleClick
				}
				// The limit is checked on the untrimmed text, so 1999 letters plus two trailing
				// spaces (2001) is rejected although the trimmed input is only 1999.
				if ((etQuestion.text?.length ?: 0) > 2000) {
					AppToast.make(activity).show(CoroutineUtils.formatString(R.string.Gauthai_toast_type_maximum, 2000))
					return@throttleClick
				}
				viewModel.submit(input)
				PopupTracker.reportClick(activity as? BaseActivity, "typing_question_context_popup", "context_submit")
			}
		}
		// Shows "0/2000" before any typing. afterTextChanged rewrites it with the raw length, so
		// 15 typed characters show "15/2000".
		tvTextLimit?.text = buildString {
			append("0/")
			append(2000)
		}
		etQuestion?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				tvTextLimit?.text = buildString {
					append(s?.length ?: 0)
					append("/")
					append(2000)
				}
			}
		})
		lifecycleScope.launch {
			// Runs in lifecycleScope, so the delayed focus and keyboard request is dropped if the
			// fragment is destroyed within the 200 ms.
			delay(200L)
			etQuestion.requestFocus()
			SoftInputUtils.showSoftInput(context, etQuestion)
		}

		// Lifts the input panel above the soft keyboard.
		ViewCompat.setOnApplyWindowInsetsListener(inputRootLayout) { v, insets ->
			val keyboardHeight = insets.systemWindowInsetBottom
			// The offset follows the inset both ways: when the bottom inset falls back, e.g. to 0,
			// the panel returns to its resting position.
			v.translationY = -keyboardHeight.toFloat()
			// The insets are returned as received, not consumed.
			insets
		}
		viewModel.state.observe(viewLifecycleOwner, Observer {
			// Only SUCCEED dismisses. ERROR leaves the dialog open with the text intact so the
			// user can resubmit. Observing through viewLifecycleOwner stops updates once the view
			// is gone.
			if (it?.first == LOAD_STATE.SUCCEED) {
				dismiss()
			}
		})
		kotlin.run {
			// Logs one event tagged with the popup item type each time the view is created.
			EventLogger.logEvent(
				activity as? BaseActivity,
				params = mapOf("item_type" to "typing_question_context_popup")
			)
		}
	}
}
