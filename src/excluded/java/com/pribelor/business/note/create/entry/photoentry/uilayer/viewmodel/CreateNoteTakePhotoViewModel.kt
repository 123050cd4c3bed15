/*
 * Drives a photo-taking screen as an MVI view model: reduce takes UiAction and PhotoListAction
 * values, updates the photo list held in the mutable UI state, and emits UI and tracking events.
 * Incoming photos arrive as bundles. Camera shots are appended to the list and the first new one
 * is opened, while album picks skip the list and go straight to note creation. The tracker shares
 * the same emit function and state, so its events go through the same channel and it can read the
 * current photo count.
 */
package com.pribelor.business.note.create.entry.photoentry.uilayer.viewmodel

import com.base.utility.extension.toJson
import com.pribelor.business.note.create.common.CreateNoteHelper
import com.pribelor.business.note.create.common.model.NoteMediaModel
import com.pribelor.business.note.create.entry.photoentry.photolist.uilayer.contract.PhotoListAction
import com.pribelor.business.note.create.entry.photoentry.tracker.TakePhotoEventTracker
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.UiAction
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.UiEvent
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.UiState
import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResourceType
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.base.utility.log.Logger
import com.ss.common.imagepicker.FileUtils
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent
import com.ss.commonbusiness.context.mvi.contract.event.CommonEvent
import kotlinx.coroutines.flow.update

/**
 * describe： "拍照页"
 *
 */
public class CreateNoteTakePhotoViewModel
    : BaseMVIViewModel<UiState, BaseMVIUIAction, BaseMVIUIEvent>() {

    // Given a reference to autoEmitEvent, so tracking events use the view model's own event
    // channel.
    val eventTracker = TakePhotoEventTracker(this::autoEmitEvent)
    
    init {
        // Runs after the tracker field is initialized, because initializers run in declaration
        // order; it lets the tracker read the photo count at ClickNext.
        eventTracker.uiState = getUiState()
    }

    // The screen starts with no photos.
    override fun initUIState(): UiState = UiState(emptyList())

    override fun reduce(action: BaseMVIUIAction) {

        // Every action is logged as JSON before it is handled.
        Logger.i("CreateNoteTakePhotoViewModel", "reduce#action: \n${action.toJson()}\n")

        when (action) {
            is UiAction -> {
                when (action) {
                    UiAction.Init -> {}
                    is UiAction.GetNewPhoto -> {
                        // 已拍摄(从相机)/已选择(从相册)
                        val photoSource = runCatching {
                            // Only the first bundle decides the source for the whole batch. Any
                            // exception becomes null, and null matches neither branch below, so
                            // the batch is ignored.
                            action.photoBundles.firstOrNull()?.getString("photo_source")
                        }.getOrNull()

                        // A missing URL becomes an empty path and a missing orientation becomes 0,
                        // so each bundle still yields one photo.
                        val photos = action.photoBundles.map {
                            UiState.Photo(
                                runCatching { it.getString("image_url") }.getOrNull().orEmpty(),
                                runCatching { it.getInt("device_orientation") }.getOrNull() ?: 0
                            )
                        }
                        // Example: with 2 photos in state and 1 new bundle, state grows to 3 and
                        // OpenPhoto is emitted with the new photo's path.
                        if (photoSource == "take_photo") { // 更新状态
                            getMutableUiState().update { UiState(it.photos + photos) }
                            // 出事件
                            photos.getOrNull(0)?.let {
                                autoEmitEvent(UiEvent.OpenPhoto(it.path))
                            }
                        } else if (photoSource == "album") {
                            // An empty album selection emits nothing.
                            if (photos.isNotEmpty()) {
                                // Album photos are never added to state. Each one becomes an image
                                // media model whose MIME type is taken from its path.
                                val mediaModels = photos.map {
                                    NoteMediaModel(
                                        it.path, FileType.FileType_Image, FileUtils.getMimeType(it.path), UserResourceType.ResourceType_Image)
                                }
                                val param = CreateNoteHelper.buildNoteParam(mediaModels, NotePageSource.FromScanPhotos)
                                // 埋点
                                autoEmitEvent(CommonEvent.TrackEvent("album"))
                                // 出事件
                                autoEmitEvent(UiEvent.CreateNote(param))
                            }
                        }
                    }
                    // Builds the note from every photo in state, and emits even when the list is
                    // empty.
                    UiAction.ClickNext -> { // 点击"下一步"按钮
                        // 出事件
                        val mediaModels = getMutableUiState().value.photos.map {
                            NoteMediaModel(
                                it.path, FileType.FileType_Image, FileUtils.getMimeType(it.path), UserResourceType.ResourceType_Image)
                        }
                        val param = CreateNoteHelper.buildNoteParam(mediaModels, NotePageSource.FromScanPhotos)
                        autoEmitEvent(UiEvent.CreateNote(param))
                    }
                    UiAction.ViewPhoto -> {
                        // 出事件
                        autoEmitEvent(UiEvent.OpenPhotoViewer)
                    }
                    else -> {}
                }
                // 触发埋点
                when (action) {
                    // This second when runs after the first, so each tracking event follows the UI
                    // event for the same action.
                    UiAction.ViewPhoto -> eventTracker.emitEvent(CommonEvent.TrackEvent("view_photo"))
                    UiAction.ClickNext -> {
                        // Falls back to 0 when the tracker has no state.
                        val pictureCount = eventTracker.uiState?.value?.photos?.size ?: 0
                        eventTracker.emitEvent(
                            CommonEvent.TrackEvent("next", params = mapOf("picture_cnt" to pictureCount)))
                    }
                    else -> {}
                }
            }
            is PhotoListAction -> when (action) {
                // 删除照片
                is PhotoListAction.DeletePhoto -> {
                    // Removes only the first photo with a matching path, so duplicates stay. When
                    // nothing matches, the list is unchanged, but a new UiState is still set.
                    getMutableUiState().update { state ->
                        val index = state.photos.indexOfFirst { it.path == action.path }
                        UiState(state.photos.toMutableList().apply {
                            if (index >= 0) removeAt(index)
                        })
                    }
                }
                else -> {}
            }
        }
    }
}
