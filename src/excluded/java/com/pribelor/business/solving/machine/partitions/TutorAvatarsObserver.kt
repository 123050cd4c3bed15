/*
 * Feeds each emitted list of avatar strings into the carousel avatar view inside the given tutor
 * help card.
 */
package com.pribelor.business.solving.machine.partitions

import androidx.lifecycle.Observer
import com.pribelor.business.solving.R
import com.pribelor.business.solving.machine.widgets.AskOnlineCard
import com.pribelor.business.solving.machine.widgets.CarouselTutorAvatarView

class TutorAvatarsObserver(val card: AskOnlineCard) : Observer<List<String>> {
    override fun onChanged(t: List<String>) {
        card.findViewById<CarouselTutorAvatarView>(R.id.avatarsView).setAvatars(t)
    }
}
