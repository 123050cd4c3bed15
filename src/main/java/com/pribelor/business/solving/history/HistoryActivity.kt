/*
 * Shows a two-tab history screen whose tabs are answers (index 6) and online tutor (index 7), and
 * switches it between a browsing mode and a delete/edit mode. onCreate builds the tab fragments
 * into tabFragments and sets up the toolbar in browsing mode with the delete icon hidden.
 * enableDelIcon and disableDelIcon then show the delete icon as active or inert. Tapping the
 * active icon runs onDeleteIconClick, which puts the current tab's fragment into edit mode, swaps
 * the icon for a "done" text and locks tab swiping. The done text, the left icon or the back key
 * all lead to exitEditMode, which undoes each of those changes.
 */
package com.pribelor.business.solving.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.common.android.util.ext.pairsToList
import com.common.android.util.ext.show
import com.common.android.widget.toolbar.ToolbarHelper
import com.renvenia.android.h.intelligence.R
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import app.business.solving.history.list.HistoryViewModel
import com.question.history.TabSwitchListener
import com.ss.android.ui_standard.tabpager.TabPager
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.tracker.event.EventBuilder

class HistoryActivity : BaseHistoryActivity() {

    companion object {
        /**
         * Tab index for answers; onCreate uses the same default of 6 when the extra is missing.
         */
        private const val INDEX_ANSWER = 6

        fun start(
            context: Context,
            tabIndex: Int = INDEX_ANSWER
        ) {
            Intent(context, HistoryActivity::class.java).apply {
                // The "tab_index" key must match the key onCreate reads back.
                putExtra("tab_index", tabIndex)
                context.startActivity(this)
            }
        }

        private fun onDeleteIconClick(activity: HistoryActivity) {
            // Only toolbarHelper can really be null here, and it stays null until onCreate has
            // run.
            if (activity.toolbarHelper == null || activity.tabFragments == null) return
            activity.setFragmentEditMode(true)
            activity.setEditState(true)
            // In edit mode the toolbar's right icon is replaced by the "done" text, and the left
            // icon is hidden. This leaves the done text or the back key as the only exits.
            var title = activity.getString(R.string.flutter_qa_history_del)
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(false)
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(true)
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.showLeftIcon(false)
            activity.findViewById<TextView>(R.id.tv_title_scroll).text = title
            activity.toolbarHelper?.setTitle(title)
            // Swiping is locked so that the currentTab index the edit operates on cannot change
            // while the fragment is in edit mode.
            activity.findViewById<TabPager>(R.id.tab_pager).setNoScrollable(true)
            // Log the click event; only non-null param values are attached
            val pairs = arrayOf<Pair<String, Any?>>()
            val event = EventBuilder.create("history_delete_click")
            for (pair in pairs) {
                val value = pair.second
                if (value != null) {
                    event.params[pair.first] = value
                }
            }
            EventLogger.log(activity, event)
        }

        private fun onDoneClick(activity: HistoryActivity) {
            activity.exitEditMode()
        }
    }

    private var toolbarHelper: ToolbarHelper? = null
    private val tabFragments = ArrayList<Pair<String, HistoryFragment>>()
    var currentTab: Int = 0

    override fun disableDelIcon() {
        // Shows the disabled drawable and sets an empty click handler, so taps on the icon do
        // nothing rather than starting edit mode.
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIcon(resources.getDrawable(R.drawable.ui_standard_common_delete_disable))
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick {  }
    }

    override fun enableDelIcon() {
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIcon(resources.getDrawable(R.drawable.ui_standard_common_delete))
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(false)
        // Once enabled, tapping the icon enters edit mode via onDeleteIconClick.
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick {
            onDeleteIconClick(this)
        }
    }

    override fun getLayoutId(): Int? = R.layout.flutter_history_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 1000 with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // A missing extra yields 0 and a null data yields null, so the positive check below
            // skips both. For example, an id of 42 triggers a refresh of question 42.
            val id = data?.getLongExtra("questionID", 0L)
            if (id != null && id > 0) {
                viewModel.refreshQuestion(id)
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves edit mode and finishes the screen only when not editing.
        if (isInEditMode) {
            exitEditMode()
        } else {
            super.onBackPressed()
        }

    }

    private val viewModel by viewModels<HistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The left icon doubles as "done" while editing, although onDeleteIconClick hides it in
        // that state.
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick {
            if (isInEditMode) {
                onDoneClick(this)
            } else {
                finish()
            }
        }

        // Defaults to 6 (answers) when the screen is opened without start().
        val tabIndex = intent?.getIntExtra("tab_index", 6)
        tabFragments.addAll(
            pairsToList(
                arrayOf(
                    getString(R.string.history_title_answers) to HistoryFragment.newInstance(6,
                        tabIndex == 6
                    ),
                    getString(R.string.history_title_online_tutor) to HistoryFragment.newInstance(7,
                        tabIndex == 7
                    )

                )
            )
        )
        findViewById<TabPager>(R.id.tab_pager).setup(supportFragmentManager, tabFragments)
        // The pager always opens on position 0, and currentTab is set to 0 below. tabIndex only
        // affects the fragment flags and which mode method runs.
        findViewById<TabPager>(R.id.tab_pager).setCurrentItem(0)

        findViewById<TabPager>(R.id.tab_pager).addTabSwitchListener(TabSwitchListener(this))


        val title = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        // toolbarHelper must exist before showTabContent or showListMode run, because both set the
        // title through it.
        toolbarHelper = ToolbarHelper(findViewById<CommonToolBar>(R.id.toolbar), titleStr = title, useText = false)
        toolbarHelper?.apply { findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(this) }
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIcon(
            ContextCompat.getDrawable(this, R.drawable.ui_standard_common_delete)
        )
        // The right text is styled and labelled as "done" now but stays hidden until
        // onDeleteIconClick shows it.
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.setTextColor(ContextCompat.getColor(this, R.color.red_01_FF2D2D))
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.text = getString(R.string.flutter_done)
        // Tab 7 goes through showTabContent, which also forces the current fragment out of edit
        // mode. Any other value goes through showListMode.
        if (tabIndex == 7) {
            showTabContent()
        } else {
            showListMode()
        }
        // Whichever branch ran, both right-hand controls end up hidden, so the delete icon appears
        // only after enableDelIcon or exitEditMode.
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick { onDeleteIconClick(this) }
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightTextClick { onDoneClick(this) }
        currentTab = 0
        findViewById<TabPager>(R.id.tab_pager).selectTab(currentTab)
    }

    //设置编辑模式
    fun setFragmentEditMode(editMode: Boolean) {
        // currentTab is a public var. The range check keeps a stale or outside value from indexing
        // past tabFragments.
        if (currentTab in 0 until tabFragments.size) {
            tabFragments[currentTab].second.setEditMode(
                editMode,
                findViewById<View>(R.id.rl_history_continer) as RelativeLayout
            )
        }
    }

    fun exitEditMode() {
        if (toolbarHelper == null || tabFragments == null) return
        setFragmentEditMode(false)
        setEditState(false)
        val title = getString(R.string.flutter_qa_history)
        // Restores the right icon with whatever drawable and click handler it last had, as set by
        // enableDelIcon, disableDelIcon or onCreate.
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.showLeftIcon(true)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        toolbarHelper?.setTitle(title)
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    /**
     * Unlike exitEditMode, this hides the right icon and does not touch the fragment's edit mode.
     */
    fun showListMode() {
        val title = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        toolbarHelper?.setTitle(title)
        setEditState(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightIcon(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.showRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.showLeftIcon(true)
        findViewById<View>(R.id.rl_history_continer)?.show()
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    /**
     * Leaves the right icon and right text as they are, and resets only the current tab's fragment
     * out of edit mode.
     */
    override fun showTabContent() {
        val title = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        toolbarHelper?.setTitle(title)
        setEditState(false)

        findViewById<CommonToolBar>(R.id.toolbar)?.showLeftIcon(true)
        findViewById<View>(R.id.rl_history_continer)?.show()
        if (currentTab < tabFragments.size && currentTab >= 0) {
            tabFragments[currentTab].second.setEditMode(
                false,
                findViewById<View>(R.id.rl_history_continer) as RelativeLayout
            )
        }
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect this activity.
     */
    fun getTabFragments() = tabFragments

    override fun getPageInfo(): PageInfo {
        // Builds a new PageInfo on every call and stores it in curPageInfo before returning it, so
        // the non-null assertion holds.
        curPageInfo = PageInfo.create("question_history_main_page")
        return curPageInfo!!
    }
}
