package app.core.business.community.page

import androidx.lifecycle.Observer
import app.common.points.model.PointsAccountInfo
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CoinsCenterClick
import com.ss.android.business.community.CommunityFragment
import com.ss.android.business.community.widget.CommunityTabPager

/** Shows the user's coins on the community tab pager; a tap opens the coins centre. */
class PointsAccountObserver(val fragment: CommunityFragment) : Observer<PointsAccountInfo> {
    override fun onChanged(value: PointsAccountInfo) {
        fragment.view?.findViewById<CommunityTabPager>(R.id.tab_pager)?.setPointsAction(value.coins.toString(), CoinsCenterClick(this, value))
    }
}
