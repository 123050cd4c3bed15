/*
 * Shows a dialog with the awarded points, a reward timeline and a Lottie animation, all driven by
 * the CommunitySp.approveFirstShowDialog flag and rewardStep. onCreate runs initView first, which
 * sets the content, fills the point texts, picks the title and binds the lateinit views. It then
 * uses those views to choose and show the description. show() schedules a task that closes every
 * dialog except the first-time one and then clears the flag. Because of that, any later dialog
 * uses the regular title, hides the timeline and closes itself.
 */
package com.ss.android.business.community.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.setVisible
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.dialog.BaseDialog

class SelectBestAnswertLottieDialog(
    context: Context,
    private val costPoints: Int,
    private val rewardStep: Int,
    private val rewardConfig: PostChoiceBestAnswerReward
) : BaseDialog(context, R.style.ui_standard_approve_dialog) {
    
    /**
     * These are assigned only in initView, so onCreate and the delayed task in show() depend on
     * initView having run.
     */
    private lateinit var llRewardTimeLine: View
    private lateinit var llRewardCoins: View
    private lateinit var tvSubTitle: TextView
    
    @SuppressLint("SetTextI18n")
    private fun initView() {
        setContentView(R.layout.community_approve_success_dialog)
        val closeBtn = findViewById<View>(R.id.iv_close)
        closeBtn.setOnClickListener {
            dismiss()
        }
        // For example, costPoints 5 is shown as "+5".
        findViewById<TextView>(R.id.tv_approve_coins).text = "+$costPoints"
        // If there is no step-one reward, this shows "+0" here and "0h" in the time text below.
        findViewById<TextView>(R.id.tv_approve_line_coins).text = "+${rewardConfig.rewardStepOne?.pointAmount ?: 0}"
        findViewById<TextView>(R.id.tv_time_line_time).text = "${rewardConfig.rewardStepOne?.useTimeHour ?: 0}h"
        
        llRewardTimeLine = findViewById(R.id.group_time_line)
        llRewardCoins = findViewById(R.id.ll_reward_coins)
        tvSubTitle = findViewById(R.id.tv_approve_subtitle)
        
        // approveFirstShowDialog selects the first-time variant: a congrats title, the full
        // description, a visible timeline and no auto-dismiss.
        val title = if (CommunitySp.approveFirstShowDialog) {
            context.getString(R.string.community_congrats)
        } else {
            context.getString(R.string.community_approve_success)
        }
        findViewById<TextView>(R.id.tv_approve_title).text = title
        
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        
        
        val logo = findViewById<SafeLottieView>(R.id.approve_success_anim)
        logo.setAnimation("approve/data.json")
        logo.playAnimation()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val rewardStepOne = rewardConfig.rewardStepOne
        val rewardStepTwo = rewardConfig.rewardStepTwo
        // Only -1 hides the coin row. Every other value leaves it visible.
        if (rewardStep == -1) {
            llRewardCoins.gone()
        }
        // The first-show flag is checked before rewardStep, so on first show the step value only
        // affects the coin row.
        val desc = when {
            CommunitySp.approveFirstShowDialog -> {
                // The five arguments fill the placeholders in order: step-one hours, step-one
                // points, step-one hours again, step-two hours, step-two points. Missing steps
                // give 0.
                val formatDesc = String.format(
                    context.getString(
                        R.string.community_approve_success_first_desc,
                        rewardStepOne?.useTimeHour ?: 0,
                        rewardStepOne?.pointAmount ?: 0,
                        rewardStepOne?.useTimeHour ?: 0,
                        rewardStepTwo?.useTimeHour ?: 0,
                        rewardStepTwo?.pointAmount ?: 0
                    )
                )
                // Turns the string's HTML markup into styled text.
                Html.fromHtml(formatDesc)
            }
            // An empty description makes the subtitle hidden below.
            rewardStep == 1 -> {
                ""
            }
            rewardStep == 2 -> {
                context.getString(R.string.community_approve_success_not_first_in_two_step_desc)
                
            }
            else -> {
                val formatDesc = String.format(
                    context.getString(R.string.community_approve_success_not_first_desc),
                    rewardStepOne?.useTimeHour ?: 0,
                    rewardStepOne?.pointAmount ?: 0,
                    rewardStepOne?.useTimeHour ?: 0,
                    rewardStepTwo?.useTimeHour ?: 0,
                    rewardStepTwo?.pointAmount ?: 0
                )
                
                Html.fromHtml(formatDesc)
            }
        }
        // The timeline is visible only in the first-time variant.
        llRewardTimeLine.setVisible(CommunitySp.approveFirstShowDialog)
        tvSubTitle.setVisible(desc.isNotEmpty())
        tvSubTitle.text = desc
    }
    
    override fun show() {
        super.show()
        // After 3 seconds, close the dialog unless it is the first-time one
        tvSubTitle.postDelayed({
            if (!CommunitySp.approveFirstShowDialog) {
                dismiss()
            }
            // This is cleared only after the check, so the first-time dialog stays open, and every
            // dialog shown afterwards takes the regular branches.
            CommunitySp.approveFirstShowDialog = false
        }, 3000)
    }
}
