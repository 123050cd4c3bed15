package containerbinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.temp.TestPrepTabSwitcher

/** The views of the exercise container's SAT/ACT tab switcher. */
class TabSwitcherBinding(
    val root: ConstraintLayout,
    val actSwitcher: GTextView,
    val satSwitcher: GTextView,
    val switcher: TestPrepTabSwitcher
)
