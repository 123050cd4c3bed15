package app.biz.base.guide.flow.holder

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.view.BenefitItem
import feed.holder.BaseViewHolder

/** Shows one benefit of the selected plan. */
class BenefitViewHolder(view: View) : BaseViewHolder<BenefitItem>(view) {
    override fun bind(item: BenefitItem?) {
        itemView.findViewById<TextView>(R.id.benefitText).text = item?.equity
    }
}
