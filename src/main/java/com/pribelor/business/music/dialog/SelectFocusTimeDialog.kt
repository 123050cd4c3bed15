/*
 * Shows a dark bottom sheet where the user picks a focus duration in minutes on a wheel, then
 * writes the choice to a MusicViewModel it shares with its parent fragment. Before showing, show()
 * dismisses any instance already under the same tag. setupContent seeds selectedMinutes from the
 * model's default and keeps that field and the label in step with the wheel. Confirm pushes the
 * field to the model and closes the sheet.
 */
package com.pribelor.business.music.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.pribelor.business.music.MusicViewModel
import com.pribelor.business.music.view.WheelTimelineView
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.renvenia.android.h.intelligence.R
import app.common.base.ui.getResDrawable
import java.util.concurrent.TimeUnit

class SelectFocusTimeDialog : BaseBottomSheetDialogFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Once the manager has saved its state, showing the dialog would throw, so the call is
            // dropped silently.
            if (fragmentManager.isStateSaved) return
            (fragmentManager.findFragmentByTag("SelectFocusTimeDialog") as? SelectFocusTimeDialog)?.dismissAllowingStateLoss()
            SelectFocusTimeDialog().show(fragmentManager, "SelectFocusTimeDialog")
        }
    }
    override val themeMode: UIThemeMode = UIThemeMode.DARK

    /**
     * The owner is the parent fragment, so this must be shown through a fragment's child manager;
     * otherwise requireParentFragment throws.
     */
    val viewModel: MusicViewModel by viewModels({ requireParentFragment() })
    private var selectedMinutes: Long = 0L

    override fun setupContent(container: FrameLayout) {
        val content =
            layoutInflater.inflate(R.layout.music_dialog_select_focus_time, container, false)
        container.addView(content)
        val focusTime = content.findViewById<GTextView>(R.id.focusTime)
        val wheelSelectTimer = content.findViewById<WheelTimelineView>(R.id.wheelSelectTimer)
        val confirmBtn = content.findViewById<GButton>(R.id.confirm_button)

        // Truncating conversion: a default of 1,500,000 ms gives 25, and 90,000 ms gives 1.
        selectedMinutes = TimeUnit.MILLISECONDS.toMinutes(viewModel.getDefaultFocusDuration())
        // Pads to two digits, so 5 shows as "05", while 120 stays "120".
        focusTime.text = String.format("%02d", selectedMinutes)
        wheelSelectTimer.setCurrentTime(selectedMinutes)

        // Each wheel change overwrites selectedMinutes, so confirm sends the last value the wheel
        // reported.
        wheelSelectTimer.onTimeChange.observe(this, Observer { minutes ->
            selectedMinutes = minutes.toLong()
            focusTime.text = String.format("%02d", minutes)
        })

        confirmBtn.setOnClickListener {
            // Passes the minutes value as it stands.
            viewModel.setFocusDuration(selectedMinutes)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ui_standard_bottom_sheet_dialog_dark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tutorAskNowView =
            view.findViewById<View>(R.id.viewContainer) ?: return
        tutorAskNowView.background = getResDrawable(R.drawable.music_select_focus_time_bottom_sheet_bg_dark)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
