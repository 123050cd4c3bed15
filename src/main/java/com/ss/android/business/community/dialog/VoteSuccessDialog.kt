/*
 * Shows a centered, cancelable dialog that plays a vote-success Lottie animation with the
 * remaining vote count written into its text, and closes itself when the animation ends. All setup
 * happens in init, so the animation starts as soon as the dialog is constructed.
 */
package com.ss.android.business.community.dialog

import android.animation.Animator
import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.airbnb.lottie.TextDelegate
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.dialog.CenterDialog

class VoteSuccessDialog(val times: Long, context: Context) : CenterDialog(context) {
    
    init {
        setContentView(R.layout.community_vote_success_dialog)
        
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        
        
        val logo = findViewById<SafeLottieView>(R.id.vote_success_anim)
        // This is set before the animation loads so that its image layers come from this folder.
        logo.setImageAssetsFolder("vote/images")
        logo.setAnimation("vote/data.json")
        val textDelegate = TextDelegate(logo);
        // Caches the replaced text instead of asking for it again on each frame.
        textDelegate.setCacheText(true);
        logo.setTextDelegate(textDelegate);
        logo.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The dialog lasts exactly one play of the animation. A cancel does not close it
                // through this listener.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // Replace the text baked into the animation with the remaining vote count
                textDelegate.setText("9 votes left today","$times votes left today")
            }

        })
        logo.playAnimation()
        
    }
    
    
}
