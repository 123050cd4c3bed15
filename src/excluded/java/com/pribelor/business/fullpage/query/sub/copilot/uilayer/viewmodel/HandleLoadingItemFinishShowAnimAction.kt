/*
 * Advances one model's loading animation by a single step and may schedule the next step. The
 * current stage is read from mUiState, and a step use case is chosen by loading subtype and model
 * type. Its suspend produce() returns the next stage state and a delay. After a recheck against
 * innerUiState, the new stage is written there and the old and new states are logged. If the delay
 * is non-negative, a coroutine waits that long and sends another FinishShowAnimAction through
 * handleAction.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import logging.Logger

import androidx.lifecycle.viewModelScope

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ProduceLoadingUIStateUseCase
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ProduceNextModelStepUISateUseCase
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ProduceProNextModelStepUISateUseCase
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

//计算下一步的Loading状态，写入innerUI，并在动画时间后继续处理下一步
suspend fun CopilotViewModel.handleLoadingItemFinishShowAnimAction(action: UIAction.FinishShowAnimAction) {
    val curUIState = mUiState.value
    // AbsentState returns with an error log, while any other non-Normal state returns silently
    // through the safe cast below.
    if (curUIState == UIState.AbsentState) {
        Logger.e("CopilotViewModel", "err state UIState.Loading")
        return
    }
    val noNullUIState = curUIState as? UIState.Normal ?: return

    val modelKey = UIState.Normal.ModelType.AdvancedModelKey(action.modelType)

    val curStageState = noNullUIState.modelStages[modelKey]
    // Only LoadingUIState stages go on; a missing key also gives null, so the function logs and
    // returns.
    val curModelState = curStageState as? UIState.Normal.ModelStageUIState.Loading.LoadingUIState
        ?: kotlin.run {
            Logger.e("CopilotViewModel", "err state not UIState.Normal.ModelLoadingState.Loading $curStageState")
            return
        }

    // For VisibleLoading, GauthAiKey uses the base step producer, and every other model type uses
    // the Pro variant, which also receives modelSelectReason.
    val nextStepUseCase: ProduceNextModelStepUISateUseCase<out UIState.Normal.ModelStageUIState.Loading.LoadingUIState> =
        when (curModelState) {
            is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> {

                if (action.modelType == PbModelKey.GauthAiKey) {
                    ProduceNextModelStepUISateUseCase(
                        loadingDataSource, curModelState, action.modelType
                    )
                } else {
                    ProduceProNextModelStepUISateUseCase(
                        loadingDataSource, curModelState, action.modelType, action.modelSelectReason
                    )
                }
            }
            is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState -> {
                // Fake loading steps come from produceLoadingUIStateUseCase rather than
                // loadingDataSource.
                ProduceLoadingUIStateUseCase(
                    produceLoadingUIStateUseCase, curModelState, action.modelType
                )
            }
        }
    // animTime is later passed to delay, so it is in milliseconds.
    val (nextUIState, animTime) = nextStepUseCase.produce()

    //动画期间modelState可能已被修改，所以需要重新读取
    val curModelStateAfterAnim =
        UIState.StateCasts.asNormal(innerUiState.value)?.modelStages?.get(modelKey)

    // With the setting on, a loading result is dropped when the stage has meanwhile left the
    // loading family, for example by being answered or removed, so a late step cannot overwrite
    // it. Non-loading results skip this check.
    if (SettingManagerDelegator.solvingSettings().enableStageStateCheck && nextUIState is UIState.Normal.ModelStageUIState.Loading.LoadingUIState && curModelStateAfterAnim !is UIState.Normal.ModelStageUIState.Loading.LoadingUIState) {
        Logger.e("CopilotViewModel", "err state has changed next: $nextUIState cur: $curModelStateAfterAnim")
        return
    }

    //先将这个ModelState修改
    val newInnerUIState = innerUiState.value.run {
        when (this) {
            // AbsentState is kept as is, so the update below writes the same value and the check
            // further down schedules no delay.
            UIState.AbsentState -> {
                Logger.e("CopilotViewModel", "err innerUIState UIState.Loading")
                this
            }
            is UIState.Normal -> {
                val latestModelState =
                    UIState.StateCasts.asNormal(innerUiState.value)?.modelStages?.get(modelKey)
                // When both the produced stage and the latest stage are VisibleLoading, the latest
                // finished flag is kept. A finish that HandleFinishFirstStageLottieLambda set
                // during the animation is therefore not reset to the producer's value.
                val newStage = if ((nextUIState is UIState.Normal.ModelStageUIState.Loading.VisibleLoading) && latestModelState is UIState.Normal.ModelStageUIState.Loading.VisibleLoading) {
                    nextUIState.copy(finished = latestModelState.finished)
                } else {
                    nextUIState
                }
                val newModelStageStates = modelStages.toMutableMap().apply {
                    this[modelKey] = newStage
                }
                copy(modelStages = newModelStageStates)
            }
        }
    }

    val updateMessage = "handleLoadingItemFinishShowAnimAction\n" +
            "new: \n${UIState.UIStateFormatter.format(newInnerUIState)}\n" +
            "old: \n${UIState.UIStateFormatter.format(innerUiState.value)}\n" +
            "animTime: $animTime"
    //日志过长时分段输出
    if (ChannelUtils.isLocalTest(BaseApplication.getApplication())) {
        // Local test builds split the message into 2000-character chunks logged with their index,
        // and other builds log it in one call.
        updateMessage.chunked(2000).forEachIndexed { index, chunk ->
            Logger.i("CopilotViewModel", "mviUpdate $index \n$chunk\n")
        }
    } else {
        Logger.i("CopilotViewModel", "mviUpdate $updateMessage")
    }
    innerUiState.update { newInnerUIState }

    if (innerUiState.value is UIState.Normal) {
        //如果为动画返回的是-1，就不管后续延迟了
        if (animTime >= 0) {
            viewModelScope.launch {
                delay(animTime)
                Logger.d("CopilotViewModel", "handleLoadingItemFinishShowAnimAction changeToLoading delay $animTime")
                // The next action reuses the model type and select reason, and because it runs in
                // viewModelScope it is cancelled when the view model is cleared.
                handleAction(UIAction.FinishShowAnimAction(action.modelType, action.modelSelectReason))
            }
        }
    }
}
