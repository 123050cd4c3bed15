/*
 * Bottom dialog that shows the items array in a NumberPicker and, on confirm, hands the chosen
 * item to confirmListener as an integer string. Callers set items, title and confirmListener
 * before the dialog is created, since onCreate reads them once to fill the title and the picker.
 * The picker's change listener keeps selectedIndex current, and the confirm button reads it. On
 * the chat page the dialog has no visible close button and is not cancelable.
 */
package com.ss.android.business.flutter.solution.chat.selector

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.numberpicker.NumberPicker
import com.ss.android.ui_standard.textview.FlatButton
import e.q.a.g.j.IdRes
import e.q.a.g.j.LayoutRes
import e.q.a.g.j.j.a.b0.ChatPage

class ItemPickerDialog(context: Context, themeResId: Int, private val page: ChatPage) :
    BaseDialog(context, themeResId) {
    /**
     * Index into items; starts at 0 to match the picker's initial value.
     */
    var selectedIndex: Int = 0

    var selectedValue = ""

    var confirmListener: OnConfirmListener? = null

    var items: Array<String> = arrayOf("")

    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.item_picker_dialog_layout)
        window?.setGravity(Gravity.BOTTOM)
        val activity = ActivityStack.c()
        // When this lookup returns null, onCreate stops here, leaving the title, buttons and
        // picker unbound.
        if (activity == null) {
            return
        }
        var lp = window?.attributes
        if (lp != null) {
            // Widens the window to the activity's display width.
            lp.width = activity.windowManager.defaultDisplay.width
        }
        if (ChatPage.Chat == page) {
            //聊天页时隐藏关闭按钮，且不可取消
            val dismissButton = findViewById<ImageButton>(IdRes.btn_close)
            dismissButton.visibility = View.INVISIBLE
            setCancelable(false)
            if (lp != null) {
                // This assignment adds one flag and keeps the existing window flags.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
        }

        val pickerTitle = this.findViewById<TextView>(IdRes.picker_title)
        pickerTitle.text = this.title

        val confirmBtn = findViewById<FlatButton>(IdRes.confirm_button)
        confirmBtn.setOnClickListener {
            // Non-numeric items become "99": "07" is sent as "7", "abc" as "99". The dialog stays
            // open after confirming.
            selectedValue = items[selectedIndex]
            val currentValue: Int = selectedValue.toIntOrNull() ?: 99
            confirmListener?.onConfirmCallback(currentValue.toString())
        }
        val itemPicker = findViewById<NumberPicker>(IdRes.item_picker)
        itemPicker.let {
            it.displayedValues = items
            it.wrapSelectorWheel = false
            it.minValue = 0
            // Picker positions 0 to items.size - 1 map one-to-one onto items, so a position is
            // directly the index read on confirm.
            it.maxValue = items.size - 1
            it.value = 0
            it.setTextSize(UIUtils.c(BaseApplication.r.a(), 20))
            it.setOnValueChangedListener { picker, oldVal, newVal ->
                selectedIndex = newVal
            }
        }

        val closeButton = findViewById<ImageButton>(IdRes.btn_close)
        closeButton.setOnClickListener() {
            dismiss()
        }


    }
}
