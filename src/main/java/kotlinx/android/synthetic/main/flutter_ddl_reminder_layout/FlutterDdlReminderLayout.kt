package kotlinx.android.synthetic.main.flutter_ddl_reminder_layout

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.widgets.EmailFixEditText

// The view properties that the Android Extensions plugin made from the layout
// flutter_ddl_reminder_layout.
val Fragment.ddl_child: LinearLayout get() = requireView().findViewById(R.id.ddl_child)
val Fragment.ddl_content_reminder_edittext: EditText get() = requireView().findViewById(R.id.ddl_content_reminder_edittext)
val Fragment.ddl_sync_email_edittext: EmailFixEditText get() = requireView().findViewById(R.id.ddl_sync_email_edittext)
val Fragment.rl_ddl_content_time: View get() = requireView().findViewById(R.id.rl_ddl_content_time)
val Fragment.rl_ddl_content_repeat: View get() = requireView().findViewById(R.id.rl_ddl_content_repeat)
val Fragment.tv_ddl_time: GTextView get() = requireView().findViewById(R.id.tv_ddl_time)
val Fragment.sc_ddl_calendar: SwitchCompat get() = requireView().findViewById(R.id.sc_ddl_calendar)
val Fragment.sc_ddl_email: SwitchCompat get() = requireView().findViewById(R.id.sc_ddl_email)
val Fragment.sc_ddl_notification: SwitchCompat get() = requireView().findViewById(R.id.sc_ddl_notification)
