/*
 * Builds a bottom sheet that shows a status message, a list of tips and an optional bottom area,
 * all driven by a Param read from the fragment arguments. The same object is also a tracked page.
 * It keeps its own page info and tracker deque, reports itself shown in onStart, and removes
 * itself from the page stack and track context stack on dismiss. Each time the content is built it
 * logs a reject_discern_popup event with the source and raw status code.
 */
package com.ss.android.business.phototips

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackContextStack
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argumentsKey
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable
import ui.decoration.DividerItemDecoration
import feed.list.FeedAdapter
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.android.parcel.Parcelize

class DeclineFragment : DefaultGActionSheet(false), PageTrackable, TrackEventHandler {
    /**
     * Starts with one tracker bound to this fragment, and getPageTrackManagerList returns this
     * same deque.
     */
    private val pageTrackers: Deque<PageVisitTracker> = ConcurrentLinkedDeque<PageVisitTracker>().apply {
        this.add(PageVisitTracker(this@DeclineFragment))
    }

    override fun getPageTrackManagerList(): Deque<PageVisitTracker> = pageTrackers

    /**
     * Page name reported for tracking, which setCurrentPageInfo can replace or clear.
     */
    private var pageInfo: PageInfo? = PageInfo.create("cv_fail_page")

    private var fromPage: PageInfo? = null

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    override fun getFromPageInfo(): PageInfo? = fromPage

    override fun setFromPageInfo(info: PageInfo?) {
        fromPage = info
    }

    override fun onPageAddToStack() {}

    override fun hideBeforePage(): Boolean = false

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun clone(extraTrackParams: MutableMap<String, Any>?): TrackContext = CopiedTrackContext(this, extraTrackParams)

    // Falls back to a default Param when no arguments were passed
    private val param: Param
        get() = arguments?.getParcelable<Param>(argumentsKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())

    /**
     * Each lazy value reads param once, on first access. The param getter itself re-reads
     * arguments on every call, so pitchSubject and boundingBox are not cached.
     */
    private val originStatusCode by lazy { param.statusCode }

    private val photoSource by lazy { param.photoSource }

    /**
     * Null when no entry has the code. For example, code 8 gives STATUS_CHECK_BLUR_FAILED, while
     * code 5 gives null.
     */
    val status by lazy { PhotoRecognizeStatus.entries.firstOrNull { it.code == param.statusCode } }

    private val showBottomPhoto by lazy { param.showBottomPhoto }

    val tipsScene by lazy { param.tipsScene }

    @SuppressLint("InflateParams")
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // Inflated with no parent, hence the lint suppression. It is returned with null layout
        // params.
        val view = layoutInflater.inflate(R.layout.flutter_decline_dialog_layout, null)

        val rvTips = view.findViewById<RecyclerView>(R.id.rv_tips)
        rvTips?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, 1, 0f, 10f, 10f, 10f, 0))
            val tipsAdapter = FeedAdapter()
            adapter = tipsAdapter
            // A tipsScene of 1 shows holdPhoneTips. Any other value, including the default 0,
            // shows takePhotoTips.
            tipsAdapter.updatePartially(
                when (tipsScene) {
                    1 -> PhotoTipsConfig.holdPhoneTips
                    else -> PhotoTipsConfig.takePhotoTips
                }
            )
        }
        view.findViewById<TextView>(R.id.decline_title)?.run {
            // An unmatched status code falls back to the default error text instead of leaving the
            // title unset.
            text = (status ?: PhotoRecognizeStatus.STATUS_ERROR_DEFAULT).textId.resString()
        }

        view.findViewById<View>(R.id.decline_bottom_view)?.run {
            // Top padding is 30dp when the bottom photo area is shown and 52dp when it is hidden,
            // converted to pixels.
            PaddingUtils.setTopPaddingCompat(
                UIUtils.dip2Px(BaseApplication.instance, (if (showBottomPhoto) 30 else 52).toFloat()).toInt(),
                this
            )
        }

        view.findViewById<LinearLayout>(R.id.layout_decline_bottom)?.run {
            this.setVisibleOrGone(showBottomPhoto)
        }

        // If the host is not a BaseActivity, both page names are logged as empty strings.
        val activity = activity as? BaseActivity
        // Runs every time content views are created. It sends the original status code even when
        // no enum entry matches it.
        CommonEventTracker.logCustomEvent(
            eventName = "reject_discern_popup", extra = mapOf(
                "photo_source" to photoSource,
                "discern_status" to originStatusCode
            ), fromPage = activity?.fromPageInfo?.pageName.orEmpty(),
            page = activity?.currentPageInfo?.pageName.orEmpty(),
            withDefaults = true
        )
        return listOf(view to null)
    }

    override fun enterEventName(): String {
        return DEFAULT_ENTER_EVENT_NAME
    }

    override fun stayEventName(): String {
        return DEFAULT_STAY_EVENT_NAME
    }

    override fun getGlobalTrackParams(): Map<String, Any?>? = null

    override fun onDismiss(dialog: DialogInterface) {
        // Leaves both tracking stacks before the base class handles the dismissal.
        PageTrackable.PageTrackUtil.removeFromPageStack(this)
        TrackContextStack.remove(this)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        PageTrackable.PageTrackUtil.onPageShown(this)
    }

    override fun handleTrackEvent(params: LogParams) {
        // Adds this page's info to each event it receives. Since getNextHandler returns null, the
        // event is passed to no other handler.
        params.addPageInfo(this)
    }

    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    /**
     * Both values are read from param on each call and may be null.
     */
    override fun getExtraTrackParams(): Map<String, Any?> {
        return mapOf(
            "pitch_subject" to pitchSubject,
            "bounding_box" to boundingBox
        )
    }

    companion object {
        //页面进入事件名
        const val DEFAULT_ENTER_EVENT_NAME = "page_show"

        //页面停留事件名
        const val DEFAULT_STAY_EVENT_NAME = "page_stay_time"
    }

    private val pitchSubject: String?
        get() = param.pitchSubject

    private val boundingBox: String?
        get() = param.boundingBox

    /**
     * Every field has a default, so the fallback in param can build one from an empty argument
     * map. That fallback has statusCode -1, bottom area shown and tipsScene 0.
     */
    @Parcelize
    class Param(
        val statusCode: Int = -1,
        val photoSource: String = "",
        val showBottomPhoto: Boolean = true,
        val tipsScene: Int = 0,
        val pitchSubject: String? = null,
        val boundingBox: String? = null,
    ) : FragmentParcelable<DeclineFragment>
}
