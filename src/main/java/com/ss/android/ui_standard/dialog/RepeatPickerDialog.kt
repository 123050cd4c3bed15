/*
 * An action sheet where the user ticks the weekdays a reminder repeats on, plus a formatter that
 * turns a set of days into a label. onViewCreated reads preselected days from the fragment
 * arguments, builds one checkbox per configured day name and wires up the confirm button in the
 * header. RepeatCheckedChangeListener and RepeatConfirmClickListener, which both receive this
 * dialog, handle checkbox changes and confirmation.
 */
package com.ss.android.ui_standard.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.reminder.RepeatPickerListener
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import android.view.LayoutInflater
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import kotlinx.android.parcel.Parcelize

class RepeatPickerDialog : DefaultGActionSheet(true) {

    private var confirmTopView: View? = null
    /**
     * Day numbers from WEEK_DAYS, seeded from the arguments with negative defaults skipped.
     */
    val selectedDays = arrayListOf<Int>()
    var callback: RepeatPickerListener? = null

    @SuppressLint("InflateParams")
    override fun createTopViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // Kept in a field so that onViewCreated can later fill in this header's title and confirm
        // button.
        confirmTopView = LayoutInflater.from(context).inflate(
            R.layout.ui_standard_repeat_picker_dialog_confirm_top_layout,
            null
        )
        return listOf(confirmTopView!! to null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the constructor is called with all its defaults, which gives a Param
        // with no preselected days.
        val param =
            (arguments?.getParcelable<FragmentParcelable<*>>(argsKeyFor(Param::class))
                ?: Param::class.constructors.first().callBy(emptyMap())) as Param
        with(param.defaultValues) {
            this?.forEach {
                if (it >= 0) {
                    selectedDays.add(it)
                }
            }
        }
        // Inflating with a root attaches each item to dateLayout, so the new checkbox is its last
        // child. That child's index maps to WEEK_DAYS, so the third name gets index 2 and day 3.
        // This relies on dateLayout starting empty and on each item root being a CheckBox.
        view.resources.getStringArray(R.array.ui_standard_repeat_days).forEach {
            layoutInflater.inflate(
                R.layout.ui_standard_repeat_picker_item_layout,
                view.findViewById<LinearLayout>(R.id.dateLayout)
            )
            with(view.findViewById<LinearLayout>(R.id.dateLayout)) {
                with(getChildAt(childCount - 1) as CheckBox) {
                    text = it
                    if (selectedDays.contains(WEEK_DAYS[childCount - 1])) {
                        isChecked = true
                    }
                    setOnCheckedChangeListener(RepeatCheckedChangeListener(this@RepeatPickerDialog))
                }
            }
        }

        val confirm = RepeatConfirmClickListener(this, view)

        confirmTopView?.findViewById<GTextView>(R.id.text_right)?.run {
            text = getString(R.string.ui_standard_confirm)
            visible()
            setOnClickBlock { confirm.onClick(it) }
        }

        confirmTopView?.findViewById<GTextView>(R.id.tv_title)?.run {
            text = getString(R.string.ui_standard_repeat)
        }
    }

    @Parcelize
    class Param(
        val defaultValues: IntArray? = null
    ) : FragmentParcelable<RepeatPickerDialog>

    companion object {
        @JvmField
        val WEEK_DAYS = arrayOf(1, 2, 3, 4, 5, 6, 7)

        /**
         * An empty set, or a single negative value, gives "never", and one day gives its full
         * name. Any seven entries give "every day", and other sizes join short names with spaces,
         * in array order.
         */
        fun formatSummary(context: Context, intArray: IntArray): String {
            val shortRepeatDays = context.resources.getStringArray(R.array.ui_standard_repeat_days)
            return when {
                intArray.isEmpty() -> context.getString(R.string.ui_standard_never)
                intArray.size == 1 -> if (intArray[0] >= 0) {
                    shortRepeatDays[WEEK_DAYS.indexOf(intArray[0])]
                } else {
                    context.getString(R.string.ui_standard_never)
                }
                // Only the size is checked, so seven entries read as every day whatever values
                // they hold.
                intArray.size == 7 -> context.getString(R.string.ui_standard_every_day)
                else -> {
                    val sb = StringBuilder()
                    val days = context.resources.getStringArray(R.array.ui_standard_repeat_days_short)
                    intArray.forEach {
                        // For [1, 3] this appends the short names at indices 0 and 2, each
                        // followed by a space, and the final space is trimmed below.
                        sb.append(days[WEEK_DAYS.indexOf(it)]).append(" ")
                    }
                    if (sb.isNotEmpty()) {
                        sb.setLength(sb.length - 1)
                    }
                    sb.toString()
                }
            }
        }
    }
}
