/*
 * Profile list entry for sharing the app. It keeps the remaining invite-ticket count taken from
 * the fragment view model's invite summary. A tap logs the item click, sends a share_click event
 * and starts invitation-code sharing. Both the event and the share parameters carry the ticket
 * count as it is at tap time, so a tap before any summary arrives reports 0.
 */
package com.ss.android.business.profile.item.dot

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.shared.main.feature.invite.InviteSummaryResult
import app.core.base.common.profile.item.base.BaseProfileItem
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import com.ss.android.service.points.CoinsSwitch
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.ss.android.business.profile.ProfileFragmentViewModel
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.share.InvitationCodeShareHelper
import ui.click.setOnClickBlock

class ProfileShareItem : BaseProfileItem(StringRes.flutter_share_app, IconRes.share_app_icon,false) {
    /**
     * Only the invite-summary observer updates this value, and the click paths only read it.
     */
    private var remainingTickets: Int = 0
    override fun onBind(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.onBind(profileProvider, view)
        val viewModelProfile = profileProvider.viewModel(ProfileFragmentViewModel::class.java)
        viewModelProfile?.inviteSummary()?.observe(profileProvider.lifecycleOwner(), Observer<InviteSummaryResult?> {
            // A result with an error leaves the previous count unchanged. A null result passes
            // this check, and it or null data sets the count to 0.
            if (it?.error == null){
                remainingTickets = if (it == null || it.data == null) 0 else it.data!!.remainingTicketNum
            }
        })

        view.setOnClickBlock {
            profileProvider.tracker().logItemClick("share_app")
            sendShareAppClickEvent(profileProvider)
            val shareParams = LogParams()
            // The track handler fills shareParams first, and the fixed share keys are added to the
            // same object after it has run.
            profileProvider.tracker().trackHandler?.handleTrackEvent(shareParams)
            shareParams.put("question_id", "0")
            shareParams.put("share_scene", "app_share")
            shareParams.put("tickets_left", remainingTickets.toString())
            InvitationCodeShareHelper.shareInvitationCode(
                profileProvider.lifecycleOwner().lifecycleScope,
                if(CoinsSwitch.isCoinsOn()){
                    view.context.getString(StringRes.share_title_points)
                }else{
                    null
                },
                shareParams
            )
        }
    }

    /**
     * Builds a separate share_click event with its own LogParams holding the scene, question id
     * and current ticket count, then logs it through the provider's track handler.
     */
    private fun sendShareAppClickEvent(profileProvider: IProfileProvider) {
        val trackHandler = profileProvider.tracker().trackHandler
        val mTicketsLeft = remainingTickets.toString()
        val params = LogParams().apply {
            put("share_scene", "app_share")
            put("question_id", "0")
            put("tickets_left", mTicketsLeft)
        }
        val event = TrackEvent.create("share_click")
        event.params.putAllIfNotExit(params)
        EventLogger.trackEvent(trackHandler, event)
    }
}
