package kotlinx.android.synthetic.main.flutter_age_gate_layout

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.numberpicker.NumberPicker

// The view properties that the Android Extensions plugin made from the layout
// flutter_age_gate_layout.
val Activity.pickerYear: NumberPicker get() = findViewById(R.id.pickerYear)
val Activity.pickerMonth: NumberPicker get() = findViewById(R.id.pickerMonth)
val Activity.pickerDay: NumberPicker get() = findViewById(R.id.pickerDay)
