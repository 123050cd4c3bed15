package app.feature.business.solving.tutor.tab

import android.view.View
import app.common.base.ui.jsonObjectOf
import app.common.base.ui.mapOfPair
import com.pribelor.business.solving.asktutor.tab.TutorTabFragment
import com.ss.android.lynx_impl.view.LynxCard

/** The tab's demo button: the benefit card is told to show its demo. */
class TryDemoClickListener(private val fragment: TutorTabFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.lynxCard as? LynxCard)?.updateData(jsonObjectOf(mapOfPair("tryDemo" to 1)))
    }
}
