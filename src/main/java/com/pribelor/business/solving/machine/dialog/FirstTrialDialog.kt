/*
 * Shows a bottom sheet with swipeable trial cards and one ask button. Whether coins are on decides
 * the card titles, backgrounds and descriptions, and the button text. createContent inflates the
 * layout, connects the pager to a tab strip used as a page indicator, and fills the adapter with
 * one or two TrialItems. Tapping the button runs the caller's listener and then closes the sheet.
 */
package com.pribelor.business.solving.machine.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import com.pribelor.business.solving.data.TrialItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.service.points.CoinsSwitch
import app.membership.MembershipServiceProxy as SubscribeManager
import app.common.core.ui.base.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import com.recycler.adapter.core.base.MultiItemAdapter as ChatAdapter

class FirstTrialDialog : BaseBottomSheetPopupFragment() {

    companion object {
        /**
         * Factory that builds the dialog with its ask-button callback already set, so callers need
         * not assign listener separately.
         */
        val create: ((() -> Unit) -> FirstTrialDialog) = {
            FirstTrialDialog().apply {
                listener = it
            }

        }
    }

    var listener: (() -> Unit)? = null
    private lateinit var viewPage: ViewPager2
    private lateinit var tabPageLayout: TabLayout
    /**
     * Read once when the fragment is created, so a later change to the switch does not affect an
     * open dialog.
     */
    private val coinsOn = CoinsSwitch.instance.isCoinsOn()

    /**
     * The title, background and content arrays are indexed in parallel: index 0 is the first card
     * and index 1 the second.
     */
    private val mTitleArray by ViewUtils.lazyInit {
        if (coinsOn) {
            arrayOf(getAppString(R.string.solving_best_answer_save_you), getAppString(R.string.solving_one_one_ask_tutor))
        } else {
            arrayOf(getAppString(R.string.solving_one_one_ask_tutor), getAppString(R.string.solving_gauath_plus_trial_for_once))
        }
    }

    private val mBgArray by ViewUtils.lazyInit { 
        if (coinsOn) { 
            arrayOf(
                R.drawable.award_community_bg,
                R.drawable.award_tutor_bg)
        } else {
            arrayOf(
                R.drawable.award_tutor_bg,
                R.drawable.award_vip_bg)
        }
    }

    private val mContentArray by ViewUtils.lazyInit {
        if (coinsOn) {
            arrayOf(getAppString(R.string.solving_gauth_community_desc), getAppString(R.string.solving_ask_tutor_desc))
        } else {
            arrayOf(getAppString(R.string.solving_ask_tutor_desc), getAppString(R.string.solving_ask_tutor_desc))
        }
    }

    private val mBtnText by ViewUtils.lazyInit {
        if (coinsOn) {
            getAppString(R.string.solving_ask_in_community)
        } else {
            getAppString(R.string.solving_ask_tutor_help)
        }
    }

    private val trialAdapter: ChatAdapter by ViewUtils.lazyInit {
        ChatAdapter()
    }

    /**
     * Filled only by createContent and then handed to the adapter as a full update.
     */
    private val trialItems = ArrayList<TrialItem>()

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The pager and tab views must be assigned here before anything else uses the lateinit fields.
     */
    override fun createContent(container: FrameLayout) {
        // inflate views
        val view = LayoutInflater.from(context).inflate(R.layout.solving_trial_dialog_view, container, false)
        viewPage = view.findViewById(R.id.recycler_view_banner)
        tabPageLayout = view.findViewById(R.id.page_indicator)

        // ask button
        view.findViewById<TextView>(R.id.sloving_tv_ask)?.let {
            it.text = mBtnText
            // If no listener was set, the tap only dismisses the sheet.
            ViewUtils.setClickListener(it) {
                listener?.invoke()
                dismiss()
            }
        }
        container.addView(view)

        // init tab layout
        viewPage.adapter = trialAdapter
        // Attaching the mediator creates one tab per adapter page, so the tabs act as page dots
        // that follow the pager.
        TabLayoutMediator(tabPageLayout, viewPage, NoOpTabConfigurator).attach()
        // The first card is always added. For example, with coins off it shows the ask-tutor
        // title, tutor background and isAward false.
        trialItems.add(TrialItem(title = mTitleArray[0], content = mContentArray[0], img = mBgArray[0], isAward = coinsOn))
        // A second card is added only when coins are on or the subscription feature is open.
        if (coinsOn || SubscribeManager.instance.isSubscribeFuncOpen()) {
            trialItems.add(
                TrialItem(
                    title = mTitleArray[1],
                    content = mContentArray[1],
                    img = mBgArray[1],
                    isAward = coinsOn
                )
            )
        } else {
            // With a single card the indicator is pointless, so it is hidden.
            ViewUtils.hide(tabPageLayout)
        }
        trialAdapter.updateData(trialItems, UpdateDataMode.FullUpdate)
    }

    /**
     * Reads from the application resources, not the fragment's, so the lazy values do not need the
     * fragment to be attached.
     */
    private fun getAppString(@StringRes id: Int): String {
        return BaseApplication.instance.resources.getString(id)
    }

    object NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        // leaves tabs unconfigured
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
    }


}
