/*
 * Builds a grid of invitation slots from an invite-cycle summary response, placing columnCount
 * items per row with widths and gaps worked out from the screen width. Each slot is styled by its
 * finished and highlight flags and shows its ticket count, an optional multiplier and an optional
 * tag. Tapping a slot that is not finished shares the invitation code and reports a share_click
 * event. The coroutine scope used for sharing exists between attach and detach. Views are added
 * without per-view layout requests, and refresh() is called once at the end.
 */
package com.ss.android.business.ticket

import com.renvenia.android.h.intelligence.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.business.base.utils.gone
import com.ss.android.business.base.utils.invisible
import com.ss.android.business.base.utils.setDrawables
import com.ss.android.business.base.utils.visible
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.share.InvitationCodeShareHelper
import com.ss.android.ui_standard.dynamicview.DynamicLinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class TicketInviteLayout : DynamicLinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):super(
        context,
        attrs,
        defStyleAttr
    ){
        orientation = VERTICAL
    }

    /**
     * Set in onAttachedToWindow and cancelled in onDetachedFromWindow. A click before attach falls
     * back to a fresh MainScope.
     */
    private var scope: CoroutineScope? = null
    //边距
    private val horizontalPadding = (BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f).toInt()
    //item width
    private val itemWidth = (BaseApplication.instance.resources.displayMetrics.density * 62 + 0.5f).toInt()
    private val columnCount = 5
    @SuppressLint("SetTextI18n")
    fun bindInvitationSummary(
        invitationSummaryResp: PB_Invitation.GetInviteCycleSummaryResp,
        logParams: LogParams,
        trackHandler: ITrackHandler
    ){
        // Rebinding discards all previous rows, so the grid always mirrors only the latest
        // response.
        removeAllViews()

        val list = invitationSummaryResp.cycleInviteDetails
        // A null detail list leaves size at 0, so no rows are built.
        var size = 0
        if(list != null){
            size = list.size
        }
        //计算边距
        var sideLayoutWidth = UIUtils.getScreenWidth(BaseApplication.instance) - horizontalPadding*2
        // Integer gap between the columnCount items. If the screen is 1080 wide at density 3.0, then
        // padding is 60, width is 960 and each item is 186. The gap is (960 - 930) / 4 = 7.
        var itemMargin = (sideLayoutWidth - itemWidth * columnCount) / (columnCount - 1)
        //分行 每行 columnCount 个
        repeat(size/columnCount) {
            val rowIndex = it
            if(size % columnCount == 0){
                val rowLayout = DynamicLinearLayout(context)
                for(i in rowIndex * columnCount until rowIndex * columnCount + columnCount){
                    val inviteItem = invitationSummaryResp.cycleInviteDetails[i]
                    val view = View.inflate(context, R.layout.tickets_center_singe_invite_layout,null)
                    val ticketCountLabel = view?.findViewById<TextView>(R.id.ticketCount)
                    val layoutProfile = view?.findViewById<View>(R.id.layoutProfile)
                    val ticketBtn = view?.findViewById<TextView>(R.id.ticketButton)
                    val profileImg = view?.findViewById<ImageView>(R.id.tickeProfile)
                    val multiplyBtn = view?.findViewById<TextView>(R.id.ticketMultiplyNum)
                    if(inviteItem.hasMultiply){
                        multiplyBtn?.visible()
                        multiplyBtn?.setText("${inviteItem.multiplyNum}")
                    }else{
                        multiplyBtn?.gone()
                    }
                    // Finished slots use the red selected style. Unfinished slots use a light-red
                    // style when highlighted and a gray one otherwise.
                    if(inviteItem.finished){
                        //已经邀请满
                        ticketCountLabel?.setDrawables(R.drawable.ticket_center_select_icon)
                        ticketCountLabel?.setTextColor(ContextCompat.getColor(context,R.color.red_01_FF2D2D))
                        layoutProfile?.setBackgroundResource(R.drawable.tickets_center_invite_status_bg)
                        profileImg?.setBackgroundResource(R.drawable.ticket_center_right_icon)

                        multiplyBtn?.setTextColor(ContextCompat.getColor(context,R.color.red_01_FF2D2D))
                        multiplyBtn?.setDrawables(R.drawable.ticket_icon_has_multiply_select)
                    }else{
                        //还有空余
                        multiplyBtn?.setTextColor(ContextCompat.getColor(context,R.color.red_FF9696))
                        multiplyBtn?.setDrawables(R.drawable.ticket_icon_has_multiply_un_select)
                        //highlight 控制红色状态
                        if(inviteItem.highlight){
                            ticketCountLabel?.setDrawables(R.drawable.ticket_center_unselect_icon_light)
                            ticketCountLabel?.setTextColor(ContextCompat.getColor(context,R.color.red_FF9696))
                            layoutProfile?.setBackgroundResource(R.drawable.tickets_center_uninvite_status_bg)
                            profileImg?.setBackgroundResource(R.drawable.ticket_center_profile_icon)
                        }else{
                            ticketCountLabel?.setDrawables(R.drawable.ticket_center_unselect_icon)
                            ticketCountLabel?.setTextColor(ContextCompat.getColor(context,R.color.gray_03_C7C7CC))
                            layoutProfile?.setBackgroundResource(R.drawable.tickets_center_uninvite_status_bg)
                            profileImg?.setBackgroundResource(R.drawable.ticket_center_profile_icon)
                        }
                    }
                    ticketCountLabel?.setText("+${inviteItem.ticketCount}")

                    // Hidden tags use invisible rather than gone, so the tag's space is kept and
                    // slots stay aligned.
                    if(inviteItem?.tag != null){
                        //有tag标签
                        ticketBtn?.visible()
                        ticketBtn?.setText("${inviteItem?.tag}")
                    }else{
                        ticketBtn?.invisible()
                    }
                    // Every slot in a row gets the same fixed width and right gap, including the
                    // last slot in the row.
                    val params = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                    params.rightMargin = itemMargin
                    // With preventRequestLayout set to true, no layout pass is requested per added
                    // child; the one refresh() after the loop follows all additions.
                    rowLayout.addViewInLayout(view, (i) % columnCount, params, true)
                    //点击
                    view?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // 1. 过滤快速重复点击
                            // 2. 过滤已满邀请点击
                            var isFastClick = false
                            if (v != null) {
                                // The last tap time is stored on the view itself. A tap 1 to 499
                                // ms after the previous one is ignored, e.g. taps at 1000 and 1300
                                // ms are 300 apart. The first tap compares against 0 and always
                                // passes.
                                val lastClickTime = (v.getTag(R.id.utility_check_double_time) as? Long) ?: 0L
                                val currentTimeMillis = System.currentTimeMillis()
                                // The timestamp is updated even for ignored taps, so a steady
                                // stream of quick taps keeps being ignored.
                                v.setTag(R.id.utility_check_double_time, currentTimeMillis)
                                isFastClick = currentTimeMillis - lastClickTime in 1L..499L
                            }
                            // Finished slots accept taps but do nothing.
                            if (!isFastClick && !inviteItem.finished) {
                                val store = scope ?: MainScope()
                                var params = logParams
                                // Adds the share context to logParams before it goes to the share
                                // helper.
                                params.put("share_scene", "icon")
                                params.put("tickets_left", "${invitationSummaryResp.remainingTicketNum}")
                                params.put("question_id", "0")
                                InvitationCodeShareHelper.shareInvitationCode(
                                    store,
                                    null,
                                    params,
                                    invitationSummaryResp.invitationCode.toString()
                                )
                                // The same three fields are sent as a share_click event; entries
                                // with null values are skipped.
                                val paramPairs = arrayOf<Pair<String, Any?>>("share_scene" to "icon","tickets_left" to "${invitationSummaryResp.remainingTicketNum}","question_id" to "0")
                                val event = TrackEvent.create("share_click")
                                for (pair in paramPairs) {
                                    val second = pair.second
                                    if (second != null) {
                                        event.params.put(pair.first, second)
                                    }
                                }
                                if (trackHandler != null) {
                                    EventLogger.trackEvent(trackHandler, event)
                                } else {
                                    EventLogger.reportEvent(event)
                                }
                            }
                        }
                    })
                }

                val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Adds a 14 dp gap below every row except the last.
                if(it != (size/columnCount -1)){
                    rowParams.bottomMargin =
                        (BaseApplication.instance.resources.displayMetrics.density * 14 + 0.5f).toInt()
                }
                // Rows are inserted by row index, so they appear in data order.
                addViewInLayout(rowLayout, it, rowParams, true)
            }
        }

        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope per attach lets the view be detached and reattached and still share.
        scope = MainScope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any share coroutines this view launched on the scope.
        scope?.cancel()
    }
}
