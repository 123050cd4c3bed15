/*
 * Drives the live tutor screen from the stream of AI states by toggling view groups, the loading
 * animation, and the speak, listen and microphone animators on the fragment. Each call compares
 * the incoming state with the one in the shared lastAiState holder. That comparison decides
 * whether ASR text is reset and whether animators are switched, and the new state is stored
 * afterwards.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.live_tutor.state.AiState
import com.ss.android.ui_standard.animate.SafeLottieView
import lib.common.base.ui.widget.utils.ResourceUtils
import lib.extension.android.view.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The holder is read at the start of invoke and written at its end, so it holds the state from the
 * previous call, or whatever the caller put in it before the first call.
 */
class AiStateHandler(
    private val lastAiState: Ref.ObjectRef<AiState?>,
    private val fragment: LiveTutorFragment
) : Function1<AiState?, Unit> {

    override fun invoke(aiState: AiState?) {
        // ASR is reset only when entering SPEAKING or LISTENING from any other previous state,
        // null included. For example, CONNECTING to LISTENING resets it, while SPEAKING to
        // LISTENING or LISTENING to LISTENING keeps the recognized text.
        when (lastAiState.element) {
            AiState.SPEAKING -> {
            }
            AiState.LISTENING -> {
            }
            else -> {
                if (aiState == AiState.SPEAKING || aiState == AiState.LISTENING) {
                    fragment.viewModel.resetAsr()
                }
            }
        }
        when (aiState) {
            // 正在连接中
            AiState.CONNECTING -> {
                fragment.hideRecorderTips()
                // Connecting shows the status text with the connecting message and hides the
                // keep-asking and AI-speaking groups.
                fragment.view?.findViewById<GTextView>(R.id.connectedState)
                    ?.setText(
                        ResourceUtils.getString(R.string.live_tutor_connecting_text)
                    )
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.solvingGroup),
                        fragment.view?.findViewById<GTextView>(R.id.connectedState),
                        fragment.view?.findViewById<Group>(R.id.normalView)
                    ), true
                )
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.keepAskingGroup),
                        fragment.view?.findViewById<Group>(R.id.aiSpeakGroup)
                    ), false
                )
                fragment.view?.findViewById<SafeLottieView>(R.id.connectStateLoading)?.let {
                    ViewUtils.show(it)
                }
                // Checking isAnimating first means a repeated CONNECTING update leaves a running
                // loader alone instead of calling playAnimation again.
                if (!(fragment.view?.findViewById<SafeLottieView>(R.id.connectStateLoading)?.isAnimating
                        ?: false)
                ) {
                    fragment.view?.findViewById<SafeLottieView>(R.id.connectStateLoading)
                        ?.playAnimation()
                }
                // The microphone animator is stopped in CONNECTING, DISCONNECTING and SPEAKING;
                // only LISTENING may start it.
                fragment.microViewAnimator?.stop()
            }
            // 断开中
            AiState.DISCONNECTING -> {
                fragment.hideRecorderTips()
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.keepAskingGroup)
                    ), true
                )
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.solvingGroup)
                    ), false
                )
                // Both controller calls are skipped when the controller is null.
                fragment.viewModel.liveTutorController?.setEnabled(false)
                fragment.viewModel.liveTutorController?.setPlaying(false)
                fragment.microViewAnimator?.stop()
            }

            // 开始监听
            AiState.LISTENING -> {
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.solvingGroup),
                        fragment.view?.findViewById<Group>(R.id.normalView)
                    ), true
                )
                // Both checks compare with exact Boolean values, so a null recording or speaking
                // value falls to the else branch, which hides the status text and loader.
                if (fragment.viewModel.recordingState.value == true && fragment.viewModel.speakingState.value == false) {
                    fragment.view?.findViewById<GTextView>(R.id.connectedState)
                        ?.setText(ResourceUtils.getString(R.string.live_tutor_listening_text))
                    fragment.setViewsVisible(
                        arrayOf(
                            fragment.view?.findViewById<GTextView>(R.id.connectedState),
                            fragment.view?.findViewById<SafeLottieView>(R.id.connectStateLoading)
                        ), true
                    )
                    if (!(fragment.view
                            ?.findViewById<LottieAnimationView>(R.id.connectStateLoading)?.isAnimating
                            ?: false)
                    ) {
                        fragment.view
                            ?.findViewById<SafeLottieView>(R.id.connectStateLoading)?.playAnimation()
                    }
                    fragment.setViewsVisible(
                        arrayOf(
                            fragment.view
                                ?.findViewById<ConstraintLayout>(R.id.keepAskingGroup)
                        ), false
                    )
                } else {
                    fragment.setViewsVisible(
                        arrayOf(
                            fragment.view
                                ?.findViewById<ConstraintLayout>(R.id.keepAskingGroup),
                            fragment.view?.findViewById<GTextView>(R.id.connectedState),
                            fragment.view
                                ?.findViewById<SafeLottieView>(R.id.connectStateLoading)
                        ), false
                    )
                }
                // Animators are switched only on a SPEAKING to LISTENING transition; entering
                // LISTENING from CONNECTING leaves them as they were.
                if (lastAiState.element == AiState.SPEAKING) {
                    fragment.aiSpeakViews?.run {
                        speakAnimator.cancel()
                        listenAnimator.start()
                    }
                    // 如果已经有操作指南就不要显示了
                    if (fragment.viewModel.recordingState.value != true && fragment.view
                            ?.findViewById<View>(R.id.recorderTips)?.let { ViewUtils.isVisible(it) } != true
                    ) {
                        fragment.viewLifecycleOwner.lifecycleScope.let { scope ->
                            fragment.microViewAnimator?.start(scope)
                        }
                    }

                }
            }
            AiState.SPEAKING -> {
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.solvingGroup),
                        fragment.view?.findViewById<Group>(R.id.normalView)
                    ), true
                )
                fragment.setViewsVisible(
                    arrayOf(
                        fragment.view?.findViewById<ConstraintLayout>(R.id.keepAskingGroup),
                        fragment.view?.findViewById<GTextView>(R.id.connectedState),
                        fragment.view?.findViewById<SafeLottieView>(R.id.connectStateLoading)
                    ), false
                )
                // Starting the speak animator only on entry into SPEAKING keeps repeated SPEAKING
                // updates from restarting it.
                if (lastAiState.element != AiState.SPEAKING) {
                    fragment.aiSpeakViews?.run {
                        listenAnimator.cancel()
                        speakAnimator.start()
                    }
                }
                fragment.microViewAnimator?.stop()
            }
            else -> {}
        }
        // This is stored last so every check above compares against the previous state; moving it
        // up would make the transition checks see the new state instead.
        lastAiState.element = aiState
    }
}
