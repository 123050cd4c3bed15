package com.quanotec.business.query.inputpage.uilayer.view.vh

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.bytedance.android.ehi.ui.view.utils.AutoLinesTextWatcher
import com.bytedance.android.ehi.ui.view.utils.EditorDoneActionListener
import com.bytedance.android.ehi.ui.view.widget.PasteAwareEditText
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.ui.TouchAreaUtils
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.ui_standard.textview.LengthLimitFilter
import binding.InputBarBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import search.ui.SearchAction
import search.ui.SearchUiItem
import viewclick.setOnClick

class InputPageInputVH(
	val binding: InputBarBinding,
	private val onAction: ((ViewAction) -> Unit)?
) : ListFeedAdapter.DiffViewHolder(binding.root) {

	private var hint: String = ""

	init {
		val inputArea = binding.inputArea

		// Keeps any filters already on the view and appends the 2000-character limits instead of
		// replacing them.
		inputArea.filters = inputArea.filters.toMutableList().apply {
			add(LengthLimitFilter(2000) {})
			add(InputFilter.LengthFilter(2000))
		}.toTypedArray()

		binding.inputArea.apply {
			doAfterTextChanged {
				updateHint(it?.toString())
			}

			onPasteCallBack = PasteAwareEditText.OnPasteCallBack {
				handleClipboardContent()
			}

			// register single line action IME_ACTION_SEARCH
			setSingleLine()
			// setSingleLine turns horizontal scrolling on; turning it off again lets long queries
			// wrap while the keyboard still shows a search action.
			setHorizontallyScrolling(false)
			imeOptions = EditorInfo.IME_ACTION_SEARCH
			addTextChangedListener(AutoLinesTextWatcher(this))
			setOnEditorActionListener(EditorDoneActionListener {
				onAction?.invoke(SearchAction.SubmitInputAction(inputArea.text.toString()))
			})

			post {
				requestLayout()
			}
		}

		binding.backIcon.setOnClick {
			onAction?.invoke(SearchAction.CloseAction)
		}

		TouchAreaUtils.expandTouchArea(
			DimenUtils.dpToPx(BaseApplication.getInstance(), 10f).toInt(),
			binding.backIcon
		)

		binding.deleteIcon.setOnClick {
			onAction?.invoke(SearchAction.RefreshHistoryAction)
		}
		// Reports clipboard state once when the page opens, not only on paste.
		binding.inputArea.post {
			handleClipboardContent()
		}
	}

	override fun bind(data: ListFeedAdapter.DiffItem) {
		(data as? SearchUiItem.InputAreaItem)?.let { input ->
			hint = input.hint
			binding.inputArea.run {
				// Setting text only when it differs avoids moving the cursor and firing
				// doAfterTextChanged on every bind.
				if (text.toString() != input.text) {
					setText(input.text)
					runSafely({
						setSelection(input.text.length)
					}, null)
				}
				// With non-empty text this clears the hint rather than showing the new one.
				if (getHint() != input.hint) {
					updateHint(input.text)
				}
			}
			binding.deleteIcon.setVisibleOrGone(input.hasText)
		}
	}

	fun updateHint(searchText: String?) {
		val inputArea = binding.inputArea
		// Empty text shows the hint on one line; otherwise the hint is cleared and lines are
		// unbounded so the query wraps.
		if (searchText.isNullOrEmpty()) {
			inputArea.setMaxLines(1)
			inputArea.setHint(hint)
		} else if (inputArea.getHint() != "") {
			inputArea.setMaxLines(Integer.MAX_VALUE);
			inputArea.setHint("")
		}
	}

	fun handleClipboardContent() {
		onAction?.invoke(
			SearchAction.NotifyHasPrimaryClipAction(
				BpeaClipboardProxy.hasPrimaryClip(),
				BpeaClipboardProxy.getPrimaryClipDescription(FlavorClipboardCert.descriptionTextSearchCert, null)
			)
		)
	}

	companion object
}
