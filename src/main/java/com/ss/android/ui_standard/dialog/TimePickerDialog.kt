/*
 * A bottom sheet with two number pickers for hour and minute, opened at the time given in its
 * Param argument. createTopViews inflates the header, and onViewCreated then fills the pickers,
 * hooks their change listeners to the hour and minute fields, and wires the header's confirm
 * button. The change listeners keep hour and minute in step with the wheels, and
 * TimeConfirmClickListener reads them to update the reminder fragment.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.reminder.DDLReminderFragment
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.inflate
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.numberpicker.NumberPicker
import kotlinx.android.parcel.Parcelize
import ui.click.setOnClickBlock

class TimePickerDialog : DefaultGActionSheet(true) {
    /**
     * Set only by createTopViews, and read in onViewCreated to find the confirm button and title.
     */
    var topLayoutView: View? = null
    var reminderFragment: DDLReminderFragment? = null

    /**
     * Display strings of the current selection, set at start from Param and then by the change
     * listeners.
     */
    var hour: String = ""
    var minute: String = ""

    override fun createTopViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        topLayoutView = inflate(R.layout.ui_standard_time_picker_dialog_confirm_top_layout, context)
        return listOf(topLayoutView!! to null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hour labels are the plain indices "0" to "23", one per picker value.
        val hourArray = Array(24) { "" }
        (0..23).forEachIndexed { index, _ ->
            hourArray[index] = index.toString()
        }

        // Minute labels are zero-padded, so 5 becomes "05" and 42 stays "42".
        val minuteArray = Array(60) { "" }
        (0..59).forEachIndexed { index, _ ->
            minuteArray[index] = if (index < 10) "0$index" else "$index"
        }

        val param = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
        // Without arguments, fall back to a Param built from its default constructor.
        val params = (param ?: Param::class.constructors.first().callBy(emptyMap()))
        // Split on the ui_standard_colon string, so "8", separator, "30" yields two parts.
        val time = params.showTime?.split(
            com.ss.android.common.utility.extension.getString(R.string.ui_standard_colon)
        )

        var initHourValue = 0
        var initMinuteValue = 0

        if (time != null) {
            // Only a two-part split is used, and anything else starts at 0 and 00, as does a null
            // showTime.
            if (time.size == 2) {
                // Negatives clamp to 0, and a non-numeric part makes toInt throw.
                initHourValue = time[0].toInt().coerceAtLeast(0)
                initMinuteValue = time[1].toInt().coerceAtLeast(0)
            }
        }

        // Seeding from the arrays matches the text shown before any wheel moves, e.g. "8" and
        // "30".
        hour = hourArray[initHourValue]
        minute = minuteArray[initMinuteValue]

        val itemPick1 = view.findViewById<NumberPicker>(R.id.itemPicker1)
        itemPick1.displayedValues = hourArray
        // No wrapping, so scrolling stops at 0 and at 23 or 59.
        itemPick1.wrapSelectorWheel = false
        itemPick1.minValue = 0
        itemPick1.maxValue = 23
        itemPick1.value = initHourValue
        // The 48dp offset is converted to pixels for this device.
        itemPick1.setLockToRight(UIUtils.dip2Px(itemPick1.context, 48.0f).toInt())
        itemPick1.setOnValueChangedListener(HourChangeListener(this, hourArray))

        val itemPick2 = view.findViewById<NumberPicker>(R.id.itemPicker2)
        itemPick2.displayedValues = minuteArray
        itemPick2.wrapSelectorWheel = false
        itemPick2.minValue = 0
        itemPick2.maxValue = 59
        itemPick2.value = initMinuteValue
        itemPick2.setLockToLeft(UIUtils.dip2Px(itemPick2.context, 48.0f).toInt())
        itemPick2.setOnValueChangedListener(MinuteChangeListener(this, minuteArray))

        // The header button calls through to this listener instead of holding it directly.
        val confirmClickListener = TimeConfirmClickListener(this)
        topLayoutView?.findViewById<GTextView>(R.id.text_right)?.apply {
            text = com.ss.android.common.utility.extension.getString(R.string.ui_standard_confirm)
            setVisible()
            setOnClickBlock { confirmClickListener.onClick(it) }
        }

        topLayoutView?.findViewById<GTextView>(R.id.tv_title)?.apply {
            text = com.ss.android.common.utility.extension.getString(R.string.ui_standard_repeat)
        }
    }

    @Parcelize
    class Param(val showTime: String? = null) : FragmentParcelable<TimePickerDialog>
}
