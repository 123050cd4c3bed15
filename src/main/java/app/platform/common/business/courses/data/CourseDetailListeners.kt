package app.platform.common.business.courses.data

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.loadstate.StatusViewHolder
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.courses.detail.CourseDetailActivity
import com.ss.android.business.courses.detail.CourseDetailViewModel
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.load.CommonLoadState
import shared.app.main.widget.status.LayoutLoadStatus

/** The back arrow leaves full screen first, else the page. */
class BackClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

/** The purchase button buys the shown course, unless it is bought or a purchase runs. */
class BuyClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = ViewModelProvider(activity)[CourseDetailViewModel::class.java]
        val info = viewModel.getContentLiveData().value?.second ?: return
        if (info.purchaseStyle == PurchaseStyle.Paid || info.purchaseStyle == PurchaseStyle.Loading) return
        viewModel.purchase(activity, info, true)
    }
}

/** The page's loading status: a loading note over the page. */
class LoadingStatus : LayoutLoadStatus() {
    override fun getLayoutId(): Int = R.layout.courses_detail_loading_layout

    override fun onBindView(holder: StatusViewHolder, msg: String) {
    }
}

/**
 * Shows the detail's load state; the first content prepares its first video, and the list is drawn
 * again whenever the course's access changes (a purchase). The purchase button follows the style.
 */
class PurchaseStateObserver(private val activity: CourseDetailActivity) :
    Observer<Pair<CommonLoadState, CourseDetailTitleInfo?>> {
    private var shown: CourseDetailTitleInfo? = null

    override fun onChanged(value: Pair<CommonLoadState, CourseDetailTitleInfo?>) {
        val (state, info) = value
        when (state) {
            CommonLoadState.Loading -> activity.showLoading(null, null)
            CommonLoadState.Empty -> activity.showEmpty(null)
            CommonLoadState.Error, CommonLoadState.NetworkError -> activity.showError(null)
            CommonLoadState.Content -> {
                activity.showContent()
                info ?: return
                if (shown == null) activity.initVideo(info)
                if (shown?.status != info.status) activity.setAdapterData(0, info)
                shown = info
                val button = activity.findViewById<FlatButton>(R.id.buy_btn)
                button.visibility = if (info.purchaseStyle == PurchaseStyle.Paid) View.GONE else View.VISIBLE
                button.isEnabled = info.purchaseStyle != PurchaseStyle.Loading
                button.text = when (val style = info.purchaseStyle) {
                    is PurchaseStyle.Price -> activity.getString(R.string.courses_buy_price, style.text)
                    else -> activity.getString(R.string.courses_buy)
                }
            }
        }
    }
}
