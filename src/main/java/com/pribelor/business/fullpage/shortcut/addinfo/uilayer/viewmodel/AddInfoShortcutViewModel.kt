/*
 * Holds the state for a panel where the user writes a message and attaches photos, and turns that
 * state into a request to go on once every photo has uploaded. Each photo is tracked as a
 * PhotoItem that moves from Init to Uploading and then to Uploaded or Err. Only
 * uploadSinglePhotoAndUpdateState writes those moves into innerUiState, and replaceItemById swaps
 * in one item by id. Actions are handled in handleAction, and the same action then goes on to
 * dispatch for lifecycle events. Results reach the view only as events sent through autoEmitEvent.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.shortcut.addinfo.domainlayer.UploadPhotoUseCase
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.getFormattedString
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.account.AccountServiceProxy
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.dispatch.ViewAction
import dispatch.dispatch
import event.CopilotLoadingEvent
import events.EventBuilder
import mvi.MVIEvent
import app.photo.state.AddPhotoDisabled
import app.photo.state.AddPhotoEnabled
import app.photo.state.PhotoPickerAction
import app.photo.state.PhotoPickerAction.ClickAlbumAction
import app.photo.state.PhotoPickerAction.ClickBackAction
import app.photo.state.PhotoPickerAction.ClickCameraAction
import app.photo.state.PhotoPickerAction.ClickConfirmAction
import app.photo.state.PhotoPickerAction.ClickDeletePhotoAction
import app.photo.state.PhotoPickerAction.ClickPhotoAction
import app.photo.state.PhotoPickerAction.ClickPreviewAction
import app.photo.state.PhotoPickerAction.ClickSubmitAction
import app.photo.state.PhotoPickerAction.GetToBeUploadedPhotosAction
import app.photo.state.PhotoPickerAction.InputChangeAction
import app.photo.state.PhotoPickerEvent
import app.photo.state.UIState
import app.photo.state.UIState.PhotoItem
import app.settings.SettingsManager

class AddInfoShortcutViewModel(
    private val input: AddInfoShortcutPanel.Input?,
) : BaseMVIViewModel<UIState>() {

    /**
     * Reopening the panel with input.lastUIState restores the earlier text, URI and photo list
     * exactly. Otherwise the state starts empty, and the limit it carries as addablePhotoNum comes
     * from maxPhotoCount.
     */
    override fun createInitialState(): UIState {
        return input?.lastUIState ?: UIState(
            input = "",
            inputUri = "",
            photoList = emptyList(),
            addablePhotoNum = maxPhotoCount
        )
    }

    /**
     * Source of PhotoItem ids. getAndIncrement gives each new photo a distinct id within this
     * ViewModel, so lookups by id in click, delete and upload code match at most one item.
     */
    private val idCounter = AtomicLong(0)
    /**
     * Limit used to work out how many photos the picker may still return. An addablePhotoNum
     * passed in through input wins over the settings limit.
     */
    val maxPhotoCount: Int

    // photo limit from the app settings, shown in the limit toast
    private val settingsMaxPhotoCount: Int

    init {
        // When input or its addablePhotoNum is null, this falls back to the same settings limit
        // that settingsMaxPhotoCount holds.
        maxPhotoCount = input?.addablePhotoNum
            ?: SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().uploadPhotoLimit
        settingsMaxPhotoCount =
            SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().uploadPhotoLimit
    }

    /**
     * Runs the PhotoPickerAction branch first, if the action is one, and then always passes the
     * action to dispatch. Non-picker actions therefore only reach the lifecycle handling below.
     */
    override fun handleAction(action: ViewAction) {

        Logger.d(TAG, "#reduce# $action")
        (action as? PhotoPickerAction)?.let {
            when (it) {
                ClickCameraAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "take_photo",
                            position = ENTRANCE_KEY,
                            params = input?.commonQuestionEventTrackerParam
                        )
                    )
                    // The pickable count is the gap left under the limit. For example, with
                    // maxPhotoCount 9 and 3 photos, the camera is asked for 6.
                    checkMaxPhotoNum {
                        val pickable = maxPhotoCount - uiState.value.photoList.size
                        autoEmitEvent(
                            PhotoPickerEvent.PickPhotoFromCameraEvent(
                                pickable,
                                input?.commonQuestionEventTrackerParam ?: emptyMap()
                            )
                        )
                    }
                }

                ClickAlbumAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "album",
                            position = ENTRANCE_KEY,
                            params = input?.commonQuestionEventTrackerParam
                        )
                    )
                    // The album gets the same remaining count as the camera branch, but no tracker
                    // params are passed with it.
                    checkMaxPhotoNum {
                        autoEmitEvent(
                            PhotoPickerEvent.PickPhotoFromAlbumEvent(
                                maxPhotoCount - uiState.value.photoList.size
                            )
                        )
                    }
                }

                is ClickPreviewAction -> {
                    // Closing hands the whole current state to the event, which lets a later open
                    // restore it through lastUIState.
                    autoEmitEvent(PhotoPickerEvent.ClosePageEvent(uiState.value))
                }

                is ClickConfirmAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "close",
                            position = ENTRANCE_KEY,
                            params = input?.commonQuestionEventTrackerParam
                        )
                    )
                    autoEmitEvent(PhotoPickerEvent.ShowCameraEvent)
                }

                is GetToBeUploadedPhotosAction -> {

                    // add init photo
                    innerUiState.update { uiState ->
                        val oldList = uiState.photoList
                        // New paths are wrapped as Init items with fresh ids and placed ahead of
                        // the existing photos. For example, old [A] plus paths p1 and p2 gives
                        // [p1, p2, A].
                        val newList = it.photoPaths.map { id ->
                            PhotoItem.Init(idCounter.getAndIncrement(), id)
                        }
                        uiState.copy(photoList = newList + oldList)
                    }

                    // upload init photo
                    uiState.value.photoList.forEach { photoData ->
                        if (photoData is PhotoItem.Init) {
                            // Every item still in Init is uploaded, not only the ones just added.
                            // The first state update inside the upload call marks the item
                            // Uploading before the coroutine starts.
                            uploadSinglePhotoAndUpdateState(photoData)
                        }
                    }
                }

                is ClickPhotoAction -> {
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "view_pic",
                            position = ENTRANCE_KEY,
                            params = input?.commonQuestionEventTrackerParam
                        )
                    )
                    // Only a failed photo or an uploaded photo reacts to a click. Clicking an Init
                    // or Uploading photo, or an id no longer in the list, does nothing apart from
                    // the tracking event.
                    val photoData = uiState.value.photoList.firstOrNull { item ->
                        item.id == it.photoId
                    }
                    if (photoData is PhotoItem.Err) {
                        // Tapping a failed photo retries its upload with the same id and path.
                        uploadSinglePhotoAndUpdateState(photoData)
                    } else if (photoData is PhotoItem.Uploaded) {
                        autoEmitEvent(PhotoPickerEvent.ShowAlbumEvent)
                        autoEmitEvent(PhotoPickerEvent.ShowToastEvent)
                        autoEmitEvent(PhotoPickerEvent.GotoPreviewPhotoEvent(photoData.path))
                    }
                }

                is ClickDeletePhotoAction -> {
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "delete_pic",
                            position = ENTRANCE_KEY,
                            params = input?.commonQuestionEventTrackerParam
                        )
                    )
                    // Deleting while an upload is still running is harmless. When the upload
                    // finishes, replaceItemById finds no item with that id and adds nothing back.
                    innerUiState.update { uiState ->
                        val mutable = uiState.photoList.toMutableList()
                        mutable.removeIf { item ->
                            item.id == it.photoId
                        }
                        val list = mutable
                        uiState.copy(photoList = list)
                    }
                }

                is InputChangeAction -> {
                    // The URI is rebuilt on every text change from the prefix, the account's
                    // odinId and the current time in milliseconds, so each edit gives a new value.
                    innerUiState.update { uiState ->
                        uiState.copy(
                            input = it.newInput,
                            inputUri = "${INPUT_URI_PREFIX}${AccountServiceProxy.odinId}_${System.currentTimeMillis()}"
                        )
                    }
                }

                ClickBackAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    // The tracker params are added after the count and the text, so a key with the
                    // same name in commonQuestionEventTrackerParam replaces them.
                    var actionParams = mutableMapOf<String, Any?>(
                        "add_info_cnt" to innerUiState.value.photoList.size,
                        "message_content" to innerUiState.value.input,
                    )
                    input?.commonQuestionEventTrackerParam?.let { map ->
                        actionParams.putAll(map)
                    }
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "send_message",
                            position = ENTRANCE_KEY,
                            params = actionParams
                        )
                    )

                    // Any failed photo takes priority over one still uploading. The Int in the
                    // pair picks how the message is shown: 1 for a failed upload, 0 for one still
                    // in progress.
                    val checkResult: GMResult<Unit, Pair<String, Int>> = when {
                        uiState.value.photoList.any { it is PhotoItem.Err } -> GMResult.Err(
                            Pair(
                                getString(R.string.ppl_add_info_upload_image_failed),
                                1
                            )
                        )

                        uiState.value.photoList.any { it is PhotoItem.Uploading } -> GMResult.Err(
                            Pair(
                                getString(R.string.ppl_add_info_uploading_image),
                                0
                            )
                        )

                        else -> GMResult.Ok(Unit)
                    }

                    when (checkResult) {
                        is GMResult.Ok -> {
                            // Reached only when no photo is Err or Uploading. The filter then
                            // passes on the Uploaded items along with the text and its URI.
                            uiState.value.let {
                                autoEmitEvent(
                                    PhotoPickerEvent.GotoObleLiaEvent(
                                        input = it.input,
                                        inputUri = it.inputUri,
                                        photoList = it.photoList.filterIsInstance<PhotoItem.Uploaded>()
                                    )
                                )
                            }
                        }

                        is GMResult.Err -> {
                            // Code 1, a failed upload, shows a toast. Any other code, here 0 for
                            // uploading in progress, shows the common message.
                            when (checkResult.error.second) {
                                1 -> {
                                    autoEmitEvent(CopilotLoadingEvent.ShowToast(checkResult.error.first))
                                }

                                else -> {
                                    autoEmitEvent(
                                        CopilotLoadingEvent.ShowCommon(
                                            checkResult.error.first
                                        )
                                    )
                                }
                            }
                        }

                    }
                }

                ClickSubmitAction -> {
                    autoEmitEvent(PhotoPickerEvent.ShowToastEvent)
                    autoEmitEvent(PhotoPickerEvent.ShowPermissionEvent)
                }
            }
        }

        // Lifecycle events arrive through dispatch rather than as PhotoPickerAction. Events other
        // than view creation and resume are ignored.
        dispatch(action) { event ->
            when (event) {
                MVIEvent.ViewCreatedEvent -> {
                    viewModelScope.launch {
                        // The entrance tracking event is sent 200 ms after the view is created,
                        // inside viewModelScope, so it is dropped if the ViewModel is cleared
                        // first.
                        delay(200L)
                        autoEmitEvent(
                            EventBuilder.CustomEntranceEvent(
                                eventName = ENTRANCE_KEY,
                                params = input?.commonQuestionEventTrackerParam
                            )
                        )
                    }
                }

                MVIEvent.ResumeEvent -> {
                    // Each resume sends the same toast and permission events as ClickSubmitAction.
                    autoEmitEvent(PhotoPickerEvent.ShowToastEvent)
                    autoEmitEvent(PhotoPickerEvent.ShowPermissionEvent)
                }

                else -> {

                }
            }

        }
    }

    /**
     * Runs passAction only while the photo count is below the state's addablePhotoNum. At or above
     * that limit it shows a toast that states the settings limit instead. For example, with a
     * limit of 9: 8 photos lets the action run, and 9 photos shows the toast.
     */
    private fun checkMaxPhotoNum(
        passAction: () -> Unit
    ) {
        val curState = uiState.value
        val curPhotoNum = curState.photoList.size
        // The check compares against addablePhotoNum stored in the state, which may come from a
        // restored lastUIState. The pickable count in the callers uses maxPhotoCount instead.
        val maxPhotoNum = curState.addablePhotoNum
        val targetEvent: Any =
            if (curPhotoNum < maxPhotoNum) {
                AddPhotoEnabled
            } else {
                AddPhotoDisabled
            }
        when (targetEvent) {
            AddPhotoDisabled -> {
                // If formatting gives no text, the null default becomes an empty string, and a
                // toast event is still sent.
                val tips = ExtensionUtils.runOrDefault(
                    task = {
                        getFormattedString(R.string.take_more_photo_upload_photos_limit, settingsMaxPhotoCount)
                    },
                    default = null
                ) ?: ""
                autoEmitEvent(CopilotLoadingEvent.ShowToast(tips))
            }

            AddPhotoEnabled -> {
                passAction()
            }
        }
    }

    // 辅助函数：替换列表中指定 id 的元素
    private fun List<PhotoItem>.replaceItemById(
        id: Long,
        transform: (PhotoItem) -> PhotoItem
    ): List<PhotoItem> {
        // Keeps the order and length of the list and applies transform to each item whose id
        // matches. Every other item is copied as it is.
        return buildList {
            this@replaceItemById.forEach { item ->
                if (item.id == id) {
                    add(transform(item))
                } else {
                    add(item)
                }
            }
        }
    }


    /**
     * Marks the photo Uploading right away, then uploads it off the main thread and records
     * Uploaded or Err against the same id. Only Init and Err items change to Uploading. Items
     * already Uploading or Uploaded are kept as they are.
     */
    private fun uploadSinglePhotoAndUpdateState(photoData: PhotoItem) {
        // 将图片标记为上传中
        innerUiState.update { uiState ->
            uiState.copy(photoList = uiState.photoList.replaceItemById(photoData.id) {
    when (it) {
        is PhotoItem.Init -> PhotoItem.Uploading(
            id = it.id,
            path = it.path
        )

        is PhotoItem.Uploading -> it
        is PhotoItem.Err -> PhotoItem.Uploading(
            id = it.id,
            path = it.path
        )

        is PhotoItem.Uploaded -> it
    }
})
        }

        // 启动协程异步上传图片
        viewModelScope.launch {
            // The upload use case runs on the IO dispatcher. The state updates that follow run
            // back in viewModelScope's context after withContext returns.
            withContext(Dispatchers.IO) {
                // The photo id doubles as the request id, which lets the error log below be
                // matched to a photo.
                UploadPhotoUseCase(
                    requestId = photoData.id,
                    photoPath = photoData.path
                ).execute()
            }.also {
                if (it is GMResult.Ok) {
                    val uri = it.data
                    Logger.d(TAG, "#handleGetToBeUploadPhotos# suc $uri")
                    // The result is applied only if the item is still Uploading. A photo deleted
                    // in the meantime, or already in another state, is left untouched.
                    innerUiState.update { uiState ->
                        uiState.copy(photoList = uiState.photoList.replaceItemById(id = photoData.id) { photoItem ->
                            when (photoItem) {
                                is PhotoItem.Uploading -> PhotoItem.Uploaded(
                                    id = photoItem.id,
                                    path = photoItem.path,
                                    uploadedResp = uri
                                )

                                else -> photoItem
                            }
                        })
                    }
                }
                if (it is GMResult.Err) {
                    Logger.e(
                        TAG,
                        "#handleGetToBeUploadPhotos# err ${it.error.requestId} ${it.error.status} ${it.error.errMsg}"
                    )
                    // A failed upload turns the Uploading item into Err with the same id and path,
                    // so clicking it or pressing back can find it.
                    innerUiState.update { uiState ->
                        uiState.copy(photoList = uiState.photoList.replaceItemById(id = photoData.id) { photoItem ->
                            when (photoItem) {
                                is PhotoItem.Uploading -> PhotoItem.Err(
                                    id = photoItem.id,
                                    path = photoItem.path
                                )

                                else -> photoItem
                            }
                        })
                    }
                }
            }
        }
    }


    companion object {
        const val TAG: String = "AddInfoShortcutViewModel"
        /**
         * Used as the position of every click event and as the name of the entrance event.
         */
        private const val ENTRANCE_KEY = "add_info_popup"
        /**
         * Start of every inputUri built when the text changes.
         */
        private const val INPUT_URI_PREFIX = "text_resource_"
    }
}
