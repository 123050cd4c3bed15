package kotlinx.android.synthetic.main.solving_tutor_tab_page

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.widgets.TutorProcessFloatView

// The view properties that the Android Extensions plugin made from the layout solving_tutor_tab_page.
val Fragment.askTutor: GTextView?
    get() = view?.findViewById(R.id.askTutor)

val Fragment.benefitContent: LinearLayout?
    get() = view?.findViewById(R.id.benefitContent)

val Fragment.tryDemo: GTextView?
    get() = view?.findViewById(R.id.tryDemo)

val Fragment.tutorProgressFloatView: TutorProcessFloatView?
    get() = view?.findViewById(R.id.tutorProgressFloatView)

val Fragment.scrollView: ScrollView?
    get() = view?.findViewById(R.id.scrollView)

val Fragment.container: LinearLayout?
    get() = view?.findViewById(R.id.container)

val Fragment.bottomBg: View?
    get() = view?.findViewById(R.id.bottomBg)

val Fragment.bottomBgShadow: View?
    get() = view?.findViewById(R.id.bottomBgShadow)
