/*
 * Shows a bottom-sheet popup with two mutually exclusive options, index 0 for public and index 1
 * for private, and reports the chosen index through a callback when the submit view is clicked.
 * newInstance stores the callback and the starting index before any content exists, so initOption
 * can pre-check the matching box. createContent inflates the layout at the bottom of the root and
 * wires each option through initOption, which adds its box to a shared list. The list and
 * selectedIndex together make the two boxes act as a radio pair until submit passes selectedIndex
 * on and dismisses.
 */
package com.ss.android.business.community.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment

class ModifyPostStatusDialog : BaseBottomSheetPopupFragment() {
    private var onStatusSelected: ((status: Int) -> Unit)? = null
    
    /**
     * Holds the chosen option index, 0 or 1. Checking a box updates it, but unchecking one does
     * not.
     */
    private var selectedIndex = 0
    /**
     * Filled in the order initOption is called, so each box's list position equals its option
     * index.
     */
    private val checkBoxes = arrayListOf<CheckBox>()
    companion object {
        fun newInstance(index: Int, selectBlock: ((Int) -> Unit)?): ModifyPostStatusDialog {
            val dialog = ModifyPostStatusDialog()
            dialog.onStatusSelected = selectBlock
            dialog.selectedIndex = index
            return dialog
        }
    }
    
    override fun createContent(root: FrameLayout) {
        val contentView = View.inflate(root.context, R.layout.community_modify_post_status_layout, null)
        val contentViewLP =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentViewLP.gravity = Gravity.BOTTOM
        root.addView(contentView, contentViewLP)
    
    
        val publicOption = contentView.findViewById<View>(R.id.post_public_option)
        // Public must be set up first so that it lands at checkBoxes[0] and the 1 - index lookup
        // finds the right partner.
        initOption(publicOption, 0, R.string.community_public)
        val privateOption = contentView.findViewById<View>(R.id.post_private_option)
        initOption(privateOption, 1, R.string.community_private)
        
        val submit = contentView.findViewById<View>(R.id.modify_status_submit)
        submit.setOnClickListener {
            // Sends the last checked index. If the user unchecks the current box, the earlier
            // choice is still what gets reported.
            onStatusSelected?.invoke(selectedIndex)
            dismiss()
        }
        onContentAdded()
    }
    
    fun getPopupHeight(): Int {
        return 0
    }
    
    override fun onPopupWindowCreated(window: PopupWindow) {
        // The popup does not need the soft keyboard.
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }
    
    private fun initOption(view: View, index: Int, @StringRes textRes: Int) {
        val checkBox = view.findViewById<CheckBox>(R.id.report_item_check)
        checkBoxes.add(checkBox)
        val textView = view.findViewById<TextView>(R.id.report_item_text)
        textView.setText(textRes)
        
        // The pre-check runs before the change listener is attached, so it does not trigger the
        // radio logic.
        if (index == selectedIndex) {
            checkBox.isChecked = true
        }
    
        checkBox.setButtonDrawable(
            if (checkBox.isChecked) R.drawable.feedback_option_radio_btn_checked else R.drawable.feedback_option_radio_btn_normal
        )
        // The two options behave like radio buttons: checking one unchecks the other
        checkBox.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked) {
                selectedIndex = index
                // With index 1, this picks checkBoxes[0], so checking private unchecks public.
                // That uncheck fires the other box's listener with false, which only swaps its
                // drawable.
                val otherCheckBox = checkBoxes[1-selectedIndex]
                otherCheckBox.isChecked = false
            }
            checkBox.setButtonDrawable(
                if (isChecked) R.drawable.feedback_option_radio_btn_checked else R.drawable.feedback_option_radio_btn_normal
            )
        }
        
        view.setOnClickListener {
            // Tapping the whole row toggles the box, and the change goes through the listener
            // above.
            checkBox.isChecked = !checkBox.isChecked
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
