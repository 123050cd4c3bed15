package app.feature.business.solving.tutor.tab

import android.view.View
import com.pribelor.business.solving.asktutor.tab.TutorTabFragment

/** The tab's ask button: a tutor chance opens the camera, none lets the card offer one. */
class AskTutorClickListener(private val fragment: TutorTabFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.checkTutorChance()
    }
}
