package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import android.media.AudioTrack
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import app.audio.AudioLogger
import bizstate.BizState
import bizstate.isTutorStage
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.rpc.model.kotlin.SignalType
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.bizui.speed.SpeedItemData
import com.pribelor.business.glivetutor.bizui.speed.SpeedOptionAdapter
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import app.viewbinding.LiveTutorBinding
import viewbinding.PplLayoutGLiveTutorSettingPanelBinding
import sdk.collect.sendSignal

class ElsaZoTutorTitleBarModule(
    context: Context,
    val fragmentManager: FragmentManager,
    val binding: LiveTutorBinding
) : ElsaZoTutorBaseModule(context) {

    val speedOptions = listOf("0.8x", "1.0x", "1.2x", "1.5x", "2.0x")

    val selectSpeedListener: (SpeedItemData) -> Unit = { speedSelected ->
        if (LiveTutorPreferences.lastSelectedSpeed != speedSelected.speedValue) {
            LiveTutorPreferences.lastSelectedSpeed = speedSelected.speedValue
            VibratorUtils.vibrateIfPermitted()
            val wsManager = viewModel.state.wsManager
            val speed = speedSelected.speedValue
            // Read before playback is stopped, so a session that was paused stays paused after the
            // speed change instead of restarting.
            val isPauseShowing = viewModel.isPauseShowing
            wsManager.client.signalSender.sendSignal(SignalType.PlaySpeedChange, playSpeed = speed)
            wsManager.client.audioPlayer
            // Stop the current track, then restart playback at the new speed
            GauthPcmAudioPlayer.stopWriting()
            try {
                val track = GauthPcmAudioPlayer.audioTrack
                if (track != null) {
                    // Add the frames already played before stopping and flushing, so the running
                    // count stays correct after playback restarts at the new speed.
                    GauthPcmAudioPlayer.playedFrameCount += track.playbackHeadPosition.toLong()
                    if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        track.stop()
                    }
                    // Buffered audio is discarded only when the player is not paused.
                    if (!GauthPcmAudioPlayer.isPaused) {
                        track.flush()
                    }
                }
            } catch (e: Exception) {
                AudioLogger.error("[GauthPcmAudioPlayer] error during stop: " + e.message)
            }
            GauthPcmAudioPlayer.setSpeed(speed)
            if (isPauseShowing) {
                AudioLogger.info("[GauthPcmAudioPlayer] playerSelectedSpeedChange: isPauseShowing, return")
            } else {
                GauthPcmAudioPlayer.startPlay()
            }
            trackEvent(speedSelected.speedValue.toString(), "tutor_settings_tool")
        }
    }

    override fun onBind() {
        binding.titleBar.setOnCloseClickListener {
            AppLogger.log("title module back pressed.")
            // Report how far the session got when the user left
            val exitStatus = if (viewModel.state.wsState is GWsState.ConnectErrorState) {
                // Only code 1070002 reports page_error; any other connect error reports
                // page_try_again.
                if ((viewModel.state.wsState as? GWsState.ConnectErrorState)?.code == 1070002) "page_error"
                else "page_try_again"
            } else if (viewModel.state.isTutorDone) {
                "tutor_done"
            } else if (viewModel.state.bizState.isTutorStage) {
                "teaching"
            } else {
                "page_loading"
            }
            trackEvent("exit", params = mutableMapOf("exit_staus" to exitStatus))
            launchJob {
                viewModel.backPressedFlow.emit(Unit)
            }
        }
        binding.titleBar.setOnSettingClickListener {
            showSubTitleAndSpeedOptionPanel(
                subtitleSwitchIsOn = { isSubTitleOn ->
                    AppLogger.log("title module subtitle status change, isOn: ${isSubTitleOn}")
                    viewModel.setSubtitleOn(isSubTitleOn)
                    trackEvent(
                        if (isSubTitleOn) "subtitle_on" else "subtitle_off",
                        "tutor_settings_tool"
                    )
                },
                onDismiss = {}
            )
            trackItemEvent("tutor_settings_tool", null)
        }
        // Apply the current state once, so the icons are right before the flow emits anything.
        onBizStatusChanged(viewModel.state.bizState)
        subscribeEvent(Dispatchers.Main) {
            viewModel.statusFlow.collect {
                onBizStatusChanged(it.second)
            }
        }
        subscribeEvent(Dispatchers.Main) {
            viewModel.loadingFlow.collect {
                when (it.status) {
                    // Only these two statuses touch the header; all others leave it as it is.
                    LiveTutorLoadingStatus.NEED_UPDATE_PRO, LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> binding.titleBar.updateHeader(
                        true
                    )
                    else -> Unit
                }
            }
        }
        launchInScope {
            viewModel.loadingHideFlow.collect {
                // Each emission hides the setting icon; a later status change can show it again.
                binding.titleBar.setSettingIconVisible(false)
            }
        }
    }

    private fun showSubTitleAndSpeedOptionPanel(
        subtitleSwitchIsOn: (Boolean) -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        val currentSpeed = LiveTutorPreferences.lastSelectedSpeed
        val speedOptionList = speedOptions.map { option ->
            val speed = option.removeSuffix("x").toFloat()
            SpeedItemData(option, speed == currentSpeed, speed)
        }
        val sheet = ActionSheetTemplates.create(ActionSheetTemplates.Content.Custom { context ->
            val panelBinding = PplLayoutGLiveTutorSettingPanelBinding.inflate(LayoutInflater.from(context))
            val adapter = SpeedOptionAdapter(speedOptionList, selectSpeedListener)
            panelBinding.speedList.adapter = adapter
            panelBinding.speedList.addItemDecoration(SpaceItemDecoration(context, 0, 4f, 0f, 0f, 4f, 0))
            panelBinding.speedList.itemAnimator = DefaultItemAnimator().apply {
                // Rows that change selected state redraw in place without the cross-fade change
                // animation.
                supportsChangeAnimations = false
            }
            adapter.submitList(speedOptionList)
            panelBinding.viewSubtitleSwitchIcon.apply {
                isChecked = LiveTutorPreferences.isSubtitleOn
                setThumbResource(R.drawable.live_tutor_subtitle_toggle_thumb_selector)
                setTrackResource(R.drawable.live_tutor_subtitle_toggle_tracker_selector)
                setOnCheckedChangeListener { _, isChecked ->
                    subtitleSwitchIsOn(isChecked)
                }
            }
            panelBinding.root
        }, true)
        sheet.setOnDismiss(onDismiss)
        sheet.setDimAmount(0.3f)
        sheet.show(fragmentManager, "SubTitleAndSpeedOptionPanel")
    }

    fun onBizStatusChanged(status: BizState) {
        AppLogger.log("title module business status change, status: ${status}")
        // The setting icon and header are shown for every state except these three.
        when (status) {
            is LiveTutorBizState.IDLE, is LiveTutorBizState.BusinessGuide, is LiveTutorBizState.Loading -> {
                binding.titleBar.setSettingIconVisible(false)
                binding.titleBar.updateHeader(false)
            }
            else -> {
                binding.titleBar.setSettingIconVisible(true)
                binding.titleBar.updateHeader(true)
            }
        }
    }
}
