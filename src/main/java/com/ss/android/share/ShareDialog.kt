/*
 * Shows the share panel as a bottom-anchored, full-width dialog with a horizontal row of share
 * items, and sets its title and invite-code area from ShareManger's current title type. onCreate
 * flattens the grouped items, may insert a DiscordShareItem, and hands the list and callback to
 * PanelItemAdapter. The dialog listens on the default EventBus only between onStart and onStop,
 * and every dismissal that goes through dismiss() notifies the callback's onDismiss, including one
 * triggered by an event.
 */
package com.ss.android.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger
import app.event.bus.model.DismissEvent
import app.toast.ToastManager
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.ui_standard.dialog.BaseDialog
import sharepanel.PanelItemAdapter
import ui.click.createDebouncedClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * panelItems is grouped, but all groups are shown in one flattened row; a null or empty list
 * leaves the layout's default views and titles untouched.
 */
class ShareDialog(
    panelContent: PanelContent,
    private val panelItems: List<List<IPanelItem>>?,
    private val panelCallback: ISharePanel.ISharePanelCallback?

) :
    BaseDialog(panelContent.activity) {
    init {
        // This must run before setContentView, so it sits in init rather than onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // Remove the titlebar
    }

    /**
     * super.dismiss runs first, so the window is gone before the callback hears about it; a cancel
     * from tapping outside also ends up here.
     */
    override fun dismiss() {
        super.dismiss()
        panelCallback?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_dialog_share_panel)

        setCanceledOnTouchOutside(true)
        val window = this.window
        if (window != null) {
            val params = window.attributes
            // The dialog spans the full screen width, wraps its content height and is pinned to
            // the bottom; the transparent window background leaves the look to the layout itself.
            params.gravity = Gravity.BOTTOM
            val width = window.context.resources.displayMetrics.widthPixels
            params.width = width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (panelItems != null && panelItems.isNotEmpty()) {
            val firstItems: MutableList<IPanelItem> = panelItems?.let {
                it.flatten().toMutableList()
            } ?: mutableListOf()
            // Put the extra item right after the WhatsApp and Telegram entries
            if(ShareManger.isAppInstalled(ShareManger.AppName.Discord)){
                // Index 1 is the base slot even without WhatsApp. With WhatsApp and Telegram
                // installed, pos2 is 3, but a list of only two items clamps fpos to 2, which
                // appends, since add rejects an index past size.
                val pos = if(ShareManger.isAppInstalled(ShareManger.AppName.Whatsapp)) 2 else 1
                val pos2 = if(ShareManger.isAppInstalled(ShareManger.AppName.Telegram)) pos + 1 else pos
                val fpos= if(pos2 > firstItems.size) {firstItems.size} else pos2
                firstItems.add(fpos,DiscordShareItem())
            }
            findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.recycler_view).adapter =
                PanelItemAdapter(firstItems, false, panelCallback)

            // invite_ticket and team_tickets_unenough share the invite-code block below; only
            // their title texts differ, and the inner when chooses them.
            when (ShareManger.shareTitleType) {
                ShareManger.ShareTitleType.invite_ticket,
                ShareManger.ShareTitleType.team_tickets_unenough -> {
                    when (ShareManger.shareTitleType) {
                        ShareManger.ShareTitleType.invite_ticket -> {
                            findViewById<TextView>(R.id.tv_share_title).show()
                            findViewById<TextView>(R.id.tv_share_title_top).hide()
                            when {
                                // A non-empty custom title from ShareManger takes precedence over
                                // the default ticket title string.
                                ShareManger.sharePanelTitle.isNullOrEmpty().not() -> {
                                    findViewById<TextView>(R.id.tv_share_title).text =
                                        ShareManger.sharePanelTitle
                                }
                                else -> {
                                    findViewById<TextView>(R.id.tv_share_title).setText(R.string.share_title_ticket)

                                }
                            }
                            findViewById<TextView>(R.id.tv_invite_code_txt).setText(R.string.share_input_invite_code)
                        }
                        // This case uses the top title view instead of the regular one and reuses
                        // the invite-code label for the shortage description.
                        ShareManger.ShareTitleType.team_tickets_unenough -> {
                            findViewById<TextView>(R.id.tv_share_title).hide()
                            findViewById<TextView>(R.id.tv_share_title_top).show()
                            findViewById<TextView>(R.id.tv_share_title_top).setText(R.string.share_tickets_not_enough_title)
                            findViewById<TextView>(R.id.tv_invite_code_txt).setText(R.string.share_tickets_not_enough_desc)
                        }
                        else -> {}
                    }


                    // This is posted so it runs after layout, when measuredWidth holds the real
                    // width rather than 0.
                    findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).post {
                        val viewWidth =
                            findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).measuredWidth
                        // Example: on a 1080px screen at density 3, 32dp is 96px; a title row
                        // 1000px wide leaves 80px, so the vertical variant is used.
                        val screenWidth =
                            UIUtils.getScreenWidth(BaseApplication.getAppContext())
                        var textView = findViewById<TextView>(R.id.tv_invite_code)
                        var inviteLayout = findViewById<LinearLayout>(R.id.ll_invite_code)
                        // Switch to the vertical title when less than 32dp of room is left
                        if ((screenWidth - viewWidth) < UIUtils.dipToPx(
                                BaseApplication.getAppContext(),
                                32f
                            ).toInt()
                        ) {
                            findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).hide()
                            findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title_vertical).show()
                            // From here on, textView and inviteLayout point at the vertical
                            // variants, so the code below fills whichever layout is visible.
                            textView = findViewById<TextView>(R.id.tv_invite_code_vertical)
                            inviteLayout =
                                findViewById<LinearLayout>(R.id.ll_invite_code_vertical)
                        } else {
                            findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).show()
                        }
                        // With no saved invite code, the code row keeps its layout visibility and
                        // gets no click handler.
                        if (!TextUtils.isEmpty(TicketInfoPrefs.getSavedInviteCode())) {
                            textView.text = TicketInfoPrefs.getSavedInviteCode()
                            inviteLayout.show()
                            // The click is debounced so rapid taps do not copy and toast
                            // repeatedly; the code is read again at click time, so the current
                            // saved value is what gets copied.
                            inviteLayout.setOnClickListener(createDebouncedClick {
                                BpeaClipboardProxy.setText(FlavorClipboardCert.defaultShareInviteCodeCopyCert, TicketInfoPrefs.getSavedInviteCode(), null)
                                // The toast uses the top activity from ActivityStack, not this
                                // dialog's context.
                                val message = ActivityStack.getTopActivity()
                                    .getString(R.string.share_copy_success)
                                ToastManager.ToastBuilderFactory.create(ActivityStack.getTopActivity()).showCommon(message)
                            })
                        }
                    }


                }
                // Both this branch and the else branch hide the invite-code row and set a fixed
                // title string.
                ShareManger.ShareTitleType.team_group_invite -> {
                    findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).hide()
                    findViewById<TextView>(R.id.tv_share_title).text =
                        context.resources.getString(R.string.share_team_group_invite)
                }

                else -> {
                    findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title).hide()
                    findViewById<TextView>(R.id.tv_share_title).text =
                        context.resources.getString(R.string.share_title)
                }
            }


        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is registered only while started; because delivery is sticky, a DismissEvent
        // posted before onStart is still delivered when registration happens.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread because dismiss touches the window; events of any other type
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDismissDialogEvent(event: DismissEvent) {
        event.let {
            if (it.type == "DISMISS_TYPE_SHARE_DIALOG") {
                AppLogger.i("ShareDialog", "dismiss by DISMISS_TYPE_SHARE_DIALOG")
                dismiss()
            }
        }
    }
}
