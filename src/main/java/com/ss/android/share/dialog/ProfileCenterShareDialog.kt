/*
 * Builds the profile-center share panel. initViews filters items for the invite_ticket_new title
 * type into a horizontal icon list. It then sets up the ProfileShareContent view with a share
 * button, log params, the saved invite code and a cycle card view, and starts that view's ticket
 * info animator. The content view is kept in shareContent so that dismiss can stop its animator
 * and ticket job, and ProfileSmsClickListener hands it back to the callback.
 */
package com.ss.android.share.dialog

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.share.ShareManger
import com.ss.android.share.SharePanelSource
import com.ss.android.share.TicketInfoPrefs
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.share.widget.LynxClickBridge
import com.ss.android.share.widget.NativeEventHandler
import com.ss.android.share.widget.ProfileShareContent
import com.ss.android.share.widget.ProfileShareRunnable
import com.ss.android.ui_standard.roundview.RoundView
import app.lynx.gson.toJsonSafe
import spark.bridge.SparkServiceDelegate
import app.settings.SettingsManager
import sharepanel.PanelItemAdapter

class ProfileCenterShareDialog(
    panelContent: PanelContent,
    itemGroups: List<List<IPanelItem>>?,
    callback: ISharePanel.ISharePanelCallback?,
) : BaseShareDialog(panelContent, itemGroups, callback) {

    /**
     * Set only when initViews finds newShareContent. It stays null if the item groups are empty or
     * the view is missing, and then dismiss has nothing to stop.
     */
    var shareContent: ProfileShareContent? = null

    override fun getContentLayoutId(): Int {
        return R.layout.share_dialog_profile_center
    }

    override fun initViews() {
        // Empty item groups leave the list, the content view and the cycle card all unset.
        if (itemGroups.isNullOrEmpty()) {
            return
        }
        // filter
        val items = SharePanelSource.filterPanelItems(
            itemGroups,
            ShareManger.ShareTitleType.invite_ticket_new,
            ShareManger.CustomPanelConfig()
        )
        findViewById<RecyclerView>(R.id.iconList)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.iconList)!!.adapter = PanelItemAdapter(items, false, callback)

        // Same four-item rule as the invite dialog: a weight of 0.5 and an unconstrained width for
        // the icon list.
        if (items.size == 4) {
            val constraintSet: ConstraintSet =
                ConstraintSet().apply {
                    clone(findViewById<GradientConstraintLayout>(R.id.profileCenterShareDialog))
                    // 修改宽度比
                    getConstraint(R.id.iconList).layout.horizontalWeight = 0.5f
                }
            constraintSet.applyTo(findViewById<GradientConstraintLayout>(R.id.profileCenterShareDialog))
            (findViewById<RecyclerView>(R.id.iconList)!!.layoutParams as? ConstraintLayout.LayoutParams)
                ?.constrainedWidth = false
        }
        shareContent =
            findViewById<ProfileShareContent>(R.id.newShareContent)?.apply {
                // The button forwards the SMS item, or the first item if there is none, to the
                // panel callback.
                setBtnOnClickListener(ProfileSmsClickListener(items, this, this@ProfileCenterShareDialog))
                setLogParams(panelContent.shareContent.logEventParams)
                setShareCode(TicketInfoPrefs.getSavedInviteCode())
                // The card receives inviteCycleSummary under the inviteCycle key, serialised to
                // JSON for either renderer.
                val data = LynxData(null, mapOf("inviteCycle" to ShareManger.inviteCycleSummary))
                // 兜底的情况下view可能为空，为空时不添加
                (if (SettingsManager.getSettings(IAppSettings::class.java).webViewSetting().sparkLynxEnableView) {
                    SparkServiceDelegate
                        .getLynxKitView(
                            LynxWidgetDelegate.getLynxUrl(
                                SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().inviteCycleCard
                            ),
                            lifecycle,
                            context,
                            data.toJsonSafe(),
                            LynxClickBridge(ProfileShareRunnable(this)),
                            null,
                            null
                        ).also { spark ->
                            spark.release()
                        }
                        .getView()
                } else {
                    LynxWidgetDelegate.getInviteCycleView(
                        this@ProfileCenterShareDialog,
                        context,
                        data.toJsonSafe(),
                        NativeEventHandler(this)
                    )
                })?.let { cycleView ->
                    findViewById<FrameLayout>(R.id.shareInviteCycleGroup)?.addView(
                        cycleView,
                        0,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                // Runs for every content view that is found, whether or not a cycle card was
                // added.
                startGetTicketInfoAnimator()
            }

        findViewById<RoundView>(R.id.dialogBar)?.setLayoutBackgroundColor(
            ColorAlphaUtils.withAlpha(0.06f, context.getColor(R.color.ui_standard_color_black)),
        )
    }


    override fun dismiss() {
        super.dismiss()
        // After the base dismiss, isCancelled is set and then the running animator and the ticket
        // info job are cancelled.
        shareContent?.apply {
            isCancelled = true
            currentAnimator?.cancel()
            ticketInfoJob?.cancel()
        }
    }
}
