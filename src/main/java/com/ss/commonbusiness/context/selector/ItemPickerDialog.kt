/*
 * Shows a bottom-anchored wheel picker over displayedValues under a title, full width of the top
 * activity's display. onCreate reads title and displayedValues once, so callers set them before
 * the dialog is created. Confirm, close and value-change clicks go to listener objects that each
 * get this dialog. On the Chat page the close button is hidden, back-cancel is off and the window
 * cannot take focus.
 */
package com.ss.commonbusiness.context.selector

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.numberpicker.NumberPicker
import com.ss.android.ui_standard.textview.FlatButton
import app.lifecycle3.ActivityStackManager
import picker.ConfirmClickListener
import picker.CloseClickListener
import picker.PickerSelectionCallback
import picker.ValueChangeListener

class ItemPickerDialog(
  context: Context, theme: Int, val page: ChooseGradePage
) : BaseDialog(context, theme) {

  var pickerCallback: PickerSelectionCallback? = null
  /**
   * Starts at DEFAULT_INDEX, which is also the picker's first shown value.
   */
  var selectedIndex: Int = DEFAULT_INDEX
  /**
   * The default single empty entry gives a picker range of 0..0.
   */
  var displayedValues = arrayOf("")
  var title = ""
  /** Set once the user confirms an item. */
  var itemSelected = false

  /**
   * Returns itemSelected unchanged.
   */
  fun isItemSelected(): Boolean = itemSelected

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.context_picker_dialog_layout)
    window?.setGravity(Gravity.BOTTOM)
    val topActivity = ActivityStackManager.getTopActivity() ?: return
    val layoutParams = window?.attributes
    // Width follows the top activity's display; height keeps the window default.
    layoutParams?.width = topActivity.windowManager.defaultDisplay.width
    if (page == ChooseGradePage.Chat) {
      findViewById<ImageButton>(R.id.btn_close).visibility = View.INVISIBLE
      this.setCancelable(false)
      layoutParams?.run {
        // Adds one flag and keeps the existing window flags. The dialog window will not take
        // input focus.
        flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
      }
    }
    findViewById<GTextView>(R.id.picker_title).text = title
    findViewById<FlatButton>(R.id.confirm_button).setOnClickListener(
      ConfirmClickListener(this)
    )
    findViewById<NumberPicker>(R.id.item_picker).apply {
      this.displayedValues = this@ItemPickerDialog.displayedValues
      // Scrolling stops at the first and last entries instead of wrapping around.
      this.wrapSelectorWheel = false
      this.minValue = 0
      // The last valid index: three values give the range 0..2.
      this.maxValue = this@ItemPickerDialog.displayedValues.size - 1
      this.value = DEFAULT_INDEX
      val textSizeUnit = TypedValue.COMPLEX_UNIT_SP
      // Converts 20sp to pixels with the app's display metrics; at a scaled density of 2, this
      // gives 40 px.
      this.textSize = TypedValue.applyDimension(
        textSizeUnit, 20F,
        BaseApplication.getAppContext().resources.displayMetrics
      )
      this.setOnValueChangedListener(ValueChangeListener(this@ItemPickerDialog))
    }
    findViewById<ImageButton>(R.id.btn_close).setOnClickListener(
      CloseClickListener(this)
    )
  }

  companion object {
    /**
     * Index 0 selects the first entry of displayedValues.
     */
    const val DEFAULT_INDEX = 0
  }
}
