/*
 * Drives the tutor screen's title bar. It wires the close and settings callbacks, keeps the
 * settings icon and header in step with the business state, and opens a bottom sheet for subtitle
 * and playback-speed choices. onBind hooks the callbacks, applies the current state once, then
 * collects the state, loading and loading-view flows on the main dispatcher. Picking a new speed
 * stores it, sends a speed signal over the socket, and restarts the shared PCM player at that
 * speed unless the pause control is showing.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import android.media.AudioTrack
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import app.audio.AudioLogger
import bizstate.BizState
import bizstate.isActive
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.rpc.model.kotlin.SignalType
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.bizui.speed.SpeedItemData
import com.pribelor.business.glivetutor.bizui.speed.SpeedOptionListAdapter
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import app.viewbinding.LiveTutorBinding
import viewbinding.PplLayoutGLiveTutorSettingPanelBinding

class ElsaZoTutorTitleBarModule(
    context: Context,
    val fragmentManager: FragmentManager,
    val binding: LiveTutorBinding
) : ElsaZoTutorBaseModule(context) {

    /**
     * Each label is parsed by stripping the trailing "x", so "1.2x" becomes 1.2f; every entry must
     * keep that form or toFloat throws.
     */
    val speedOptions = listOf("0.8x", "1.0x", "1.2x", "1.5x", "2.0x")

    val selectSpeedListener: (SpeedItemData) -> Unit = { speedSelected ->
        if (LiveTutorPreferences.lastSelectedSpeed != speedSelected.speedValue) {
            LiveTutorPreferences.lastSelectedSpeed = speedSelected.speedValue
            VibratorUtils.vibrateIfPermitted()
            val wsManager = viewModel.wsPlatform.manager
            val speed = speedSelected.speedValue
            val isPauseShowing = binding.teachBinding.bottomView.pauseShowing
            // The speed goes in the tenth argument of the signal, and every other slot is null.
            wsManager.wsContext.signalingController.sendUserSignal(SignalType.PlaySpeedChange, null, null, null, null, null, null, null, null, speed, null, null)
            wsManager.wsContext.audioController
            // Stop the current track, then restart playback at the new speed
            GauthPcmAudioPlayer.internalPause()
            // A failure while stopping is only logged, so the new speed is still configured and
            // playback may still restart.
            try {
                val track = GauthPcmAudioPlayer.audioTrack
                if (track != null) {
                    // The head position is added to the offset before stop or flush, which can
                    // reset it to zero, so the played-frame count survives the restart; for
                    // example, an offset of 48000 plus a head of 16000 gives 64000.
                    GauthPcmAudioPlayer.totalFramesPlayedOffset += track.playbackHeadPosition.toLong()
                    if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        track.stop()
                    }
                    // The track is flushed only when the pause control is hidden; while paused,
                    // queued audio is left in the track.
                    if (!isPauseShowing) {
                        track.flush()
                    }
                }
            } catch (e: Exception) {
                AudioLogger.logError("[GauthPcmAudioPlayer] error during stop: " + e.message)
            }
            // The speed is applied in both branches below, so the player holds the new speed even
            // when the restart is skipped.
            GauthPcmAudioPlayer.configPlayerSpeedParams(speed)
            if (isPauseShowing) {
                AudioLogger.logInfo("[GauthPcmAudioPlayer] playerSelectedSpeedChange: isPauseShowing, return")
            } else {
                GauthPcmAudioPlayer.startPlayback()
            }
            // The float is tracked as text, so 1.5f is sent as "1.5".
            trackButtonClick(speedSelected.speedValue.toString(), "tutor_settings_tool")
        }
    }

    override fun onBind() {
        binding.titleContainer.onCloseClick = {
            AppLogger.log("title module back pressed.")
            // Report how far the session got when the user left
            val exitStatus = if (viewModel.wsPlatform.wsState is GWsState.ConnectErrorState) {
                // A connection error is checked first and wins over the other cases; code 1070002
                // gives "page_error" and any other code gives "page_try_again". After that, an
                // ended round gives "tutor_done", an active state gives "teaching", and anything
                // else gives "page_loading".
                if ((viewModel.wsPlatform.wsState as? GWsState.ConnectErrorState)?.code == 1070002) "page_error"
                else "page_try_again"
            } else if (viewModel.wsPlatform.roundEnded) {
                "tutor_done"
            } else if (viewModel.wsPlatform.bizState.isActive()) {
                "teaching"
            } else {
                "page_loading"
            }
            trackButtonClick("exit", extraParams = mutableMapOf("exit_staus" to exitStatus))
            dispatchEvent {
                // The handler only emits a signal on boardMessageFlow; what happens next is left
                // to that flow's collectors.
                viewModel.boardMessageFlow.emit(Unit)
            }
        }
        binding.titleContainer.onSettingClick = {
            showSubTitleAndSpeedOptionPanel(
                subtitleSwitchIsOn = { isSubTitleOn ->
                    AppLogger.log("title module subtitle status change, isOn: ${isSubTitleOn}")
                    viewModel.isSubTitleOn = isSubTitleOn
                    trackButtonClick(
                        if (isSubTitleOn) "subtitle_on" else "subtitle_off",
                        "tutor_settings_tool"
                    )
                },
                onDismiss = {}
            )
            trackItemEvent("tutor_settings_tool", null)
        }
        // The state at bind time is applied once, so the title bar matches it without waiting for
        // an emission.
        onBizStatusChanged(viewModel.wsPlatform.bizState)
        subscribeEvent(Dispatchers.Main) {
            viewModel.bizStateFlow.collect {
                // Each emission is a pair, and only its second element is used as the new state.
                onBizStatusChanged(it.second)
            }
        }
        subscribeEvent(Dispatchers.Main) {
            viewModel.loadingDataFlow.collect {
                when (it.status) {
                    // Both statuses force the header on; any other status leaves the title bar
                    // untouched.
                    LiveTutorLoadingStatus.NEED_UPDATE_PRO, LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> binding.titleContainer.updateHeader(
                        true
                    )
                    else -> Unit
                }
            }
        }
        subscribeEvent(Dispatchers.Main) {
            viewModel.loadingViewVisibleChangeEvent.collect {
                // Every emission hides the settings icon, whatever value it carries.
                binding.titleContainer.setSettingIconVisible(false)
            }
        }
    }

    private fun showSubTitleAndSpeedOptionPanel(
        subtitleSwitchIsOn: (Boolean) -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // An option is marked only when its parsed value equals the stored speed exactly; if none
        // matches, no item starts selected.
        val currentSpeed = LiveTutorPreferences.lastSelectedSpeed
        val speedOptionList = speedOptions.map { option ->
            val speed = option.removeSuffix("x").toFloat()
            SpeedItemData(speed, option, speed == currentSpeed)
        }
        val sheet = ActionSheetTemplates.createDefaultSheetWithContent(ActionSheetTemplates.Content.Custom { context ->
            val panelBinding = PplLayoutGLiveTutorSettingPanelBinding.inflate(LayoutInflater.from(context))
            // The adapter gets a mutable copy of the list, and the original list is then submitted
            // to it.
            val adapter = SpeedOptionListAdapter(speedOptionList.toMutableList(), selectSpeedListener)
            panelBinding.speedList.adapter = adapter
            panelBinding.speedList.addItemDecoration(SpaceItemDecoration(context, 0, 4f, 0f, 0f, 4f, 0))
            panelBinding.speedList.itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, moving the selection does not cross-fade the
                // affected rows.
                supportsChangeAnimations = false
            }
            adapter.submitList(speedOptionList)
            panelBinding.viewSubtitleSwitchIcon.apply {
                // The switch starts from the stored preference, and each toggle is handed to the
                // subtitleSwitchIsOn callback.
                isChecked = LiveTutorPreferences.isSubtitleOn
                setThumbResource(R.drawable.live_tutor_subtitle_toggle_thumb_selector)
                setTrackResource(R.drawable.live_tutor_subtitle_toggle_tracker_selector)
                setOnCheckedChangeListener { _, isChecked ->
                    subtitleSwitchIsOn(isChecked)
                }
            }
            panelBinding.root
        }, true)
        sheet.setOnDismissAction(onDismiss)
        sheet.dimAmount = 0.3f
        // The sheet is shown under a fixed tag in the given fragment manager.
        sheet.show(fragmentManager, "SubTitleAndSpeedOptionPanel")
    }

    fun onBizStatusChanged(status: BizState) {
        AppLogger.log("title module business status change, status: ${status}")
        // IDLE, BusinessGuide and Loading hide both the settings icon and the header; every other
        // state shows both.
        when (status) {
            is LiveTutorBizState.IDLE, is LiveTutorBizState.BusinessGuide, is LiveTutorBizState.Loading -> {
                binding.titleContainer.setSettingIconVisible(false)
                binding.titleContainer.updateHeader(false)
            }
            else -> {
                binding.titleContainer.setSettingIconVisible(true)
                binding.titleContainer.updateHeader(true)
            }
        }
    }
}
