/*
 * Shows a bottom action sheet with the user's current point balance and the point cost of
 * re-asking a tutor question. The confirm button branches on login state: a logged-in user is sent
 * to the re-ask photo flow, and a logged-out user is sent to the point task. All inputs come from
 * a parcelled Param, which each lazy field reads on its own. Showing the sheet logs a page event,
 * and confirming logs a click event, with both tagged by the same question and solution ids.
 */
package com.pribelor.business.solving.machine.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.TutorServiceHelper
import com.pribelor.business.solving.point.StopRecordTask
import com.welsato.common.track.TrackUtils
import com.welsato.h.model_question.proto.MODEL_QUESTION.UserOperationGuide
import com.ss.android.common.utility.extension.DialogParam
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.inflate
import com.ss.android.common.utility.extension.paramKey
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.parcel.Parcelize
import subscription.PlusSubscriptionManager
import viewclick.setDebouncedClickListener

class TutorReAskDialog : DefaultGActionSheet(showCloseIcon = true) {

    /**
     * Ids default to -1, points to 0 and strings to empty; reAskCoastPoints is the only field
     * without a default, so callers must always supply it.
     */
    @Parcelize
    class Param constructor(
        val questionId: Long = -1L,
        val solutionId: Long = -1L,
        val curPoints: Long = 0L,
        val rejectType: String = "",
        val fromSource: String = "",
        val userOperationGuide: UserOperationGuide? = null,
        val reAskCoastPoints: Long,
    ) : DialogParam<TutorReAskDialog>

    // Each value comes from the Param in the arguments, or from a default-constructed Param when absent.
    private val questionId by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).questionId
    }
    private val solutionId by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).solutionId
    }
    private val curPoints by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).curPoints
    }
    private val operationGuide by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).userOperationGuide
    }
    private val rejectType by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).rejectType
    }
    private val fromSource by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).fromSource
    }
    /**
     * Read only to fill the cost text; the balance shown comes from curPoints instead.
     */
    private val reAskCoastPoints by lazy {
        ((arguments?.getParcelable<DialogParam<*>>(paramKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param).reAskCoastPoints
    }

    /**
     * Builds a single child: the inflated layout at full width and content height. The trailing !!
     * turns a null inflate result into a NullPointerException rather than an empty sheet.
     */
    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> = listOf(
        Pair(
            inflate(R.layout.dialog_tutor_re_ask, context = context)?.apply {

                findViewById<GTextView>(R.id.balanceCount).apply {
                    text = PlusSubscriptionManager.getPointCountString(curPoints)
                    // The balance is grey when logged in and uses the primary colour when logged
                    // out, so the colour depends on login state, not on the amount.
                    setTextColor(
                        if (AccountProvider.isLogin(null)) {
                            getColor(R.color.ui_standard_color_grey_text4)
                        } else {
                            getColor(R.color.ui_standard_color_primary_main)
                        }
                    )
                }

                findViewById<GTextView>(R.id.costTickets).run {
                    text = PlusSubscriptionManager.getPointCountString(reAskCoastPoints)
                }
                // The label is chosen once, when the view is built, from the login state at that
                // moment.
                findViewById<GButton>(R.id.btnConfirm).apply {
                    if (AccountProvider.isLogin(null)) {
                        setButtonText(getResString(R.string.reask_reupload_tab))
                        // Only the logged-in branch changes the icon; the logged-out branch keeps
                        // whatever the layout sets.
                        setIconRes(-1)
                    } else {
                        setButtonText(getResString(R.string.get_more_points))
                    }
                    // Login is checked again inside the coroutine at click time, so the action
                    // follows the current state even if it changed after the label was picked.
                    setDebouncedClickListener {
                        VibratorUtils.vibrate()
                        trackButtonClick("confirm")
                        // Runs in the fragment's lifecycle scope, so the work is cancelled when
                        // that lifecycle ends.
                        lifecycleScope.safeLaunch {
                            if (AccountProvider.isLogin(null)) {
                                // rejectType and fromSource are passed as the rejection type and
                                // rejection reason; guide may be null when the Param had none.
                                TutorServiceHelper.openReAskPhotoTake(
                                    context = context,
                                    questionId = questionId,
                                    solutionId = solutionId,
                                    reAskRejection = fromSource,
                                    type = rejectType,
                                    guide = operationGuide
                                )
                            } else {
                                // Page info is taken from the host activity only when it is a
                                // BaseActivity; otherwise both values are null.
                                StopRecordTask.launchPointTask(
                                    context,
                                    this@TutorReAskDialog.lifecycleScope,
                                    fromSource,
                                    "",
                                    (this@TutorReAskDialog.activity as? BaseActivity)?.fromPageInfo,
                                    (this@TutorReAskDialog.activity as? BaseActivity)?.currentPageInfo
                                )
                            }
                        }
                        // Scheduled on the button 200 ms after the click, whether or not the
                        // launched coroutine has finished.
                        this.postDelayed({
                            this@TutorReAskDialog.J()
                        }, 200)

                    }
                }
            }!!,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    )

    init {
        // Set during construction, before the base class builds or shows the sheet.
        actionSheetHelper = ActionSheetHelper(this)
    }

    /**
     * The base show runs first, and tracking follows. Since the fields are lazy, this may be the
     * first place Param is read from the arguments.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        // desired_ticket is always 1, whatever reAskCoastPoints holds; an empty page name is sent
        // when the activity is not a BaseActivity.
        TrackUtils.trackPageEvent(
            fromPage = (this@TutorReAskDialog.activity as? BaseActivity)?.fromPageInfo?.pageName
                ?: "",
            thisPage = (this@TutorReAskDialog.activity as? BaseActivity)?.currentPageInfo?.pageName
                ?: "",
            customParams = mapOf(
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "item_type" to "reask_tutor_popup",
                "reject_type" to rejectType,
                "from_source" to fromSource,
                "desired_ticket" to 1
            )
        )
    }

    /**
     * Sends the same ids and source as the page event but leaves out reject_type and adds
     * button_type. In this class it is only called with "confirm".
     */
    fun trackButtonClick(
        buttonType: String
    ) {
        TrackUtils.trackClickEvent(
            fromPage = (this@TutorReAskDialog.activity as? BaseActivity)?.fromPageInfo?.pageName
                ?: "",
            thisPage = (this@TutorReAskDialog.activity as? BaseActivity)?.currentPageInfo?.pageName
                ?: "",
            customParams = mapOf(
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "item_type" to "reask_tutor_popup",
                "from_source" to fromSource,
                "desired_ticket" to 1,
                "button_type" to buttonType,
            )
        )
    }

}
