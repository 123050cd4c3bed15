/*
 * Drives the live tutor title bar: the close button reports an exit reason and emits on the view
 * model's exit flow, and the settings button opens a bottom sheet with a playback speed list and a
 * subtitle switch. Choosing a new speed saves it to LiveTutorSp, sends an uplink signal, clears
 * and stops the audio player, applies the speed and resumes playback unless the pause view is
 * showing. The visibility of the title and the setting icon follows the business status, the
 * loading status and the hide-setting flow, all collected once onBind runs.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import ad.AudioLogUtil
import android.content.Context
import android.media.AudioTrack
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bytedance.ehi.common.audio_record.GauthAudioPlayer
import com.bytedance.rpc.model.kotlin.SignalType
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.pribelor.business.ppl.glivetutor.bizui.speed.SpeedItemData
import com.pribelor.business.ppl.glivetutor.bizui.speed.SpeedOptionListAdapter
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.actionsheet.ActionSheetFactory
import kotlinx.coroutines.Dispatchers
import mc0.ItemSpacingDecoration
import my.LiveTutorLoadingLayoutBinding
import my.SettingPanelBinding
import ny.UplinkSender
import py.BizStateHolder
import py.BusinessStatusChecks
import logging.Logger

/**
 * The module's binding is the loading layout; its titleBar takes all click callbacks and
 * visibility changes.
 */
internal class ElsaZoTutorTitleBarModule(
    context: Context,
    val fragmentManager: FragmentManager,
    val binding: LiveTutorLoadingLayoutBinding,
) : ElsaZoTutorBaseModule(context) {
    /**
     * Labels parse by dropping the trailing "x", so "1.5x" becomes 1.5f; an option is marked
     * selected only if it exactly equals the saved speed, so a saved value outside this list
     * selects none.
     */
    val speedOptions: List<String> = listOf(
        "0.8x",
        "1.0x",
        "1.2x",
        "1.5x",
        "2.0x"
    )

    /**
     * Sets the click callbacks, applies the current business status at once, then collects the
     * flows that update visibility later.
     */
    override fun onBind() {
        binding.titleBar.apply {
            onCloseClick = {
                Logger.info("title module back pressed.")
                val extraParams: MutableMap<String, String> = mutableMapOf()
                val exitReason = when {
                    // A connect error is checked first, so it wins over a finished tutor or a
                    // teaching status; a null or any other code gives "page_try_again".
                    viewModel().liveState.wsState is GWsState.ConnectError -> {
                        when ((viewModel().liveState.wsState as? GWsState.ConnectError)?.code) {
                            1070002 -> "page_error"
                            else -> "page_try_again"
                        }
                    }

                    viewModel().liveState.isTutorDone -> "tutor_done"
                    BusinessStatusChecks.isTeaching(viewModel().liveState.businessStatus) -> "teaching"
                    else -> "page_loading"
                }
                extraParams["exit_staus"] = exitReason
                reportEvent("exit", extraParams = extraParams)
                launchTask {
                    // Emitted in a launched task, so the exit event above is reported before the
                    // flow sees the exit.
                    viewModel().exitFlow.emit(Unit)
                }
            }
            onSettingClick = {
                val subtitleSwitchListener = { isOn: Boolean ->
                    Logger.info("title module subtitle status change, isOn: ${isOn}")
                    viewModel().setSubtitleOn(isOn = isOn)
                    reportEvent(if (isOn) "subtitle_on" else "subtitle_off", "tutor_settings_tool")
                }
                val currentSpeed = LiveTutorSp.playSpeed
                val speedList = speedOptions.map {
                    // Every label in speedOptions ends in "x" and parses; a label without a number
                    // would make toFloat throw.
                    val parsedSpeed = it.removeSuffix("x").toFloat()
                    SpeedItemData(
                        isSelected = parsedSpeed == currentSpeed,
                        option = it,
                        speed = parsedSpeed
                    )
                }
                val settingPanel = ActionSheetFactory.create(ActionSheetFactory.Content.Custom({ mContext ->
                    val view = LayoutInflater.from(mContext)
                        .inflate(R.layout.ppl_layout_g_live_tutor_setting_panel, null, false)
                    // This local binding shadows the module's binding, so inside the lambda it
                    // refers to the settings panel view.
                    val binding = SettingPanelBinding.bind(view)
                    // The list is built when settings is tapped, so the selection shows the speed
                    // saved at that moment.
                    val speedAdapter = SpeedOptionListAdapter(speedList, selectSpeedListener)
                    binding.speedList.setAdapter(speedAdapter)
                    binding.speedList.addItemDecoration(
                        ItemSpacingDecoration(mContext, 0, 4F, 0F, 0F, 4F, 0)
                    )
                    binding.speedList.setItemAnimator(
                        DefaultItemAnimator().apply {
                            // With change animations off, an item that changes rebinds in place
                            // without the default cross-fade.
                            supportsChangeAnimations = false
                        }
                    )
                    speedAdapter.submitList(speedList)
                    binding.viewSubtitleSwitchIcon.apply {
                        // The initial state is set before the listener is attached, so opening the
                        // panel does not fire a subtitle event.
                        setChecked(LiveTutorSp.isSubtitleOn)
                        setThumbResource(R.drawable.live_tutor_subtitle_toggle_thumb_selector)
                        setTrackResource(R.drawable.live_tutor_subtitle_toggle_tracker_selector)
                        setOnCheckedChangeListener { _, isChecked ->
                            subtitleSwitchListener(isChecked)
                        }
                    }
                    view
                }), true)
                settingPanel.apply {
                    onDismissListener {

                    }
                    setPeekHeight(0.30f)
                    show(
                        fragmentManager,
                        "SubTitleAndSpeedOptionPanel"
                    )
                }
                reportShow("tutor_settings_tool", null)
            }

            // Applying the current status here makes the bar correct before the flow emits
            // anything.
            val businessStatus = viewModel().liveState.businessStatus
            updateBusinessStatus(businessStatus)
            launchOn(Dispatchers.Main) {
                viewModel().businessStatusFlow.collect {
                    // The flow emits pairs; only the second value is the status.
                    updateBusinessStatus(status = it.second)
                }
            }
            launchOn(Dispatchers.Main) {
                viewModel().loadingDataFlow.collect {
                    when (it.status) {
                        // Only these two loading states force the title visible; other states
                        // leave it as it is.
                        LiveTutorLoadingStatus.NEED_UPDATE_PRO,
                        LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> {
                            updateTitleVisibility(true)
                        }

                        else -> {}
                    }
                }
            }
            launchCollect {
                viewModel().hideSettingIconFlow.collect {
                    // Any emission hides the icon; a later business status outside the hidden
                    // states shows it again through updateBusinessStatus.
                    setSettingIconVisible(visible = false)
                }
            }
        }
    }

    /**
     * Selecting the speed already saved does nothing, and the check uses exact float equality.
     */
    val selectSpeedListener = { item: SpeedItemData ->
        /**
         * 切换可播放倍速时，触发这里
         */
        if (LiveTutorSp.playSpeed != item.speed) {
            LiveTutorSp.playSpeed = item.speed
            VibratorUtils.vibrate()
            with(viewModel().liveState.wsManager) {
                val speed = item.speed
                val isPauseShowing = viewModel().isPauseShowing
                // The server is told about the new speed before the local player changes.
                UplinkSender.sendSignal(session().signalSender(), SignalType.PlaySpeedChange, speed = speed)
                session().audioPlayer()
                // Queued audio is dropped so chunks buffered at the old speed do not play.
                GauthAudioPlayer.clearQueue()
                // stop the current playback and drop buffered audio before applying the new speed
                try {
                    val audioTrack = GauthAudioPlayer.audioTrack
                    if (audioTrack != null) {
                        // The track is stopped only while playing and flushed unless flushing is
                        // disabled; any exception is logged and not rethrown, so the new speed is
                        // still applied.
                        if (audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.stop()
                        }
                        if (!GauthAudioPlayer.isFlushDisabled) {
                            audioTrack.flush()
                        }
                    }
                } catch (e: Exception) {
                    AudioLogUtil.error("[GauthAudioPlayer] error during stop: ${e.message}")
                }
                GauthAudioPlayer.setPlayerSpeed(speed)
                // While the pause view shows, the speed is set but playback stays paused.
                if (isPauseShowing) {
                    AudioLogUtil.info("[GauthAudioPlayer] playerSelectedSpeedChange: isPauseShowing, return")
                } else {
                    GauthAudioPlayer.resumePlay()
                }

            }
            // The event name is the float as text, so choosing "1.5x" reports "1.5".
            reportEvent(item.speed.toString(), "tutor_settings_tool")
        }
    }

    fun updateBusinessStatus(
        status: BizStateHolder?,
    ) {
        Logger.info("title module business status change, status: ${status}")
        // IDLE, BusinessGuide and Loading hide both the setting icon and the title; any other
        // status, null included, shows both.
        when (status) {
            is LiveTutorBizState.IDLE, is LiveTutorBizState.BusinessGuide, is LiveTutorBizState.Loading -> {
                binding.titleBar.setSettingIconVisible(visible = false)
                binding.titleBar.updateTitleVisibility(false)
            }

            else -> {
                binding.titleBar.setSettingIconVisible(visible = true)
                binding.titleBar.updateTitleVisibility(true)
            }
        }
    }

}
