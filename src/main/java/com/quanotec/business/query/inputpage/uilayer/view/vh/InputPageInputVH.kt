package com.quanotec.business.query.inputpage.uilayer.view.vh

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.bytedance.android.ehi.ui.view.utils.SearchActionListener
import com.bytedance.android.ehi.ui.view.utils.SingleLineTextWatcher
import com.bytedance.common.utility.DisplayUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.TouchAreaUtils
import com.ss.android.service.sandbox.ClipboardSandbox
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.ui_standard.textview.LengthLimitFilter
import databinding.InputPageInputBinding
import inputpage.InputPageAction
import inputpage.InputPageItem
import listadapter.SimpleListAdapter
import uiaction.UiAction
import viewclick.setOnClick

internal class InputPageInputVH(
	private val binding: InputPageInputBinding,
	private val onAction: ((UiAction) -> Unit)?
) : SimpleListAdapter.ViewHolder(binding.root) {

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

			setOnPasteCallBack {
				reportClipboard()
			}

			// register single line action IME_ACTION_SEARCH
			setSingleLine()
			// setSingleLine turns horizontal scrolling on; turning it off again lets long queries
			// wrap while the keyboard still shows a search action.
			setHorizontallyScrolling(false)
			imeOptions = EditorInfo.IME_ACTION_SEARCH
			addTextChangedListener(SingleLineTextWatcher(this))
			setOnEditorActionListener(SearchActionListener {
				onAction?.invoke(InputPageAction.Search(inputArea.text.toString()))
			})

			post {
				requestLayout()
			}
		}

		binding.backIcon.setOnClick {
			onAction?.invoke(InputPageAction.Back)
		}

		TouchAreaUtils.expandTouchArea(
			DisplayUtils.dpToPx(BaseApplication.getInstance(), 10f).toInt(),
			binding.backIcon
		)

		binding.deleteIcon.setOnClick {
			onAction?.invoke(InputPageAction.ClearInput)
		}
		// Reports clipboard state once when the page opens, not only on paste.
		binding.inputArea.post {
			reportClipboard()
		}
	}

	override fun bind(data: SimpleListAdapter.Item) {
		(data as? InputPageItem.Input)?.let { input ->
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
			binding.deleteIcon.setVisible(input.showDeleteIcon)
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

	private fun reportClipboard() {
		onAction?.invoke(
			InputPageAction.ClipboardState(
				ClipboardSandbox.hasPrimaryClip(),
				ClipboardSandbox.getPrimaryClipDescription(FlavorClipboardCert.cert, null)
			)
		)
	}

	companion object
}
