/*
 * Turns each upload state of a converter creation into a progress event for the web page. emit
 * maps the state to an uploading status, converts each source to an item record, and packs them
 * with the manager's id, types and page source into a payload. That payload is sent over the JS
 * bridge to the manager's web view.
 */
package com.pribelor.business.galrotro.detail

import com.ss.android.common.utility.requester.RequestError.BizCode
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.idladdtionaldef.fe.UploadingStatus
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroEventType
import converter.ConverterSource.AudioSource
import converter.ConverterSource.LocalImageSource
import converter.ConverterSource.RemoteImageSource
import converter.ConverterSource.TextSource
import converter.ConverterSource.VideoSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import payload.ConverterEventPayload
import payload.ConverterItemRecord
import payload.ConverterProgressPayload
import upload.state.CreatingState
import upload.state.UploadState
import upload.state.UploadState.FailedState
import upload.state.UploadState.FailedState.CreateFailState
import upload.state.UploadState.InitState
import upload.state.UploadState.SuccessState
import upload.state.UploadingState


/**
 * 监听创建的进度，发送通知给前端，创建完成，创建失败时需要
 */
class ProgressCollector(
    private val manager: ConverterCreateProgressManager,
    private val scope: CoroutineScope
) : FlowCollector<UploadState> {

    override suspend fun emit(state: UploadState) {
        // With no web view, the state is dropped entirely, including the success callback below.
        val webView = manager.webView() ?: return
        Logger.d("ConverterCreateProgressManager", "createProgress state = $state")
        // The success callback runs before the event is built, so it fires even if building or
        // sending later throws.
        if (state is SuccessState) {
            manager.notifyCreateSuccess.invoke()
        }
        // The when needs no else because it covers every state; Init, Creating and Uploading all
        // count as still uploading.
        val uploadingStatus = when (state) {
            is FailedState -> UploadingStatus.Fail
            is InitState, is CreatingState, is UploadingState -> UploadingStatus.Uploading
            is SuccessState -> UploadingStatus.Success
        }
        val status = uploadingStatus.value
        // Records follow sourceStates iteration order, and keys are dropped. Local images get a
        // local resource URL, text sources put their content in textContent with empty text, and
        // media use the URL for both fields.
        val sources = state.sourceStates.map { entry ->
            val source = entry.value.source
            when (source) {
                is RemoteImageSource -> ConverterItemRecord(text = source.mime, imgUrl = source.url)
                is LocalImageSource -> ConverterItemRecord(
                    text = source.mime,
                    imgUrl = GeckoDelegate.toLocalImageResourceUrl(source.path)
                )

                is TextSource -> ConverterItemRecord(text = "", textContent = source.content)
                is VideoSource -> ConverterItemRecord(text = source.url, mediaUrl = source.url)
                is AudioSource -> ConverterItemRecord(text = source.url, mediaUrl = source.url)
            }

        }
        // convertId is set only on success, and errorCode only for a CreateFailState whose err is
        // a BizCode; otherwise both are null.
        val data = ConverterProgressPayload(
            status = status,
            localConverterId = manager.localConverterId,
            convertId = (state as? SuccessState)?.convertId,
            types = manager.chooseType,
            sourceStates = sources,
            pageSource = manager.converterPageSource.value,
            castTime = state.initTime,
            errorCode = (((state as? CreateFailState)?.err) as? BizCode)?.code?.toString(),
        )
        val eventData = ConverterEventPayload(
            eventType = GalroTroEventType.create.value,
            data = data
        )
        ConverterCreateProgressManager.sendJsbEvent(eventData, webView)

    }

}
