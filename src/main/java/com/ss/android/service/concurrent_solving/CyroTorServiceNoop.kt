/*
 * Implements CymemexService with methods that do no work. Every creation and launch call returns
 * false, the route builders and media session return null, and the config saves have empty bodies.
 * Callers therefore see each question launch as refused and get no route Bundle to open. A few
 * public methods that are not overrides, such as both canOpen overloads and the
 * CyroTorCreateParams form of buildRouteParams, follow the same pattern.
 */
package com.ss.android.service.concurrent_solving

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.ppl.LocalImageData
import router.RouteBuilder
import photo.question.QuestionUploadParams
import app.cymemex.CyroTorCreateParams
import app.cymemex.CyroTorQuestionIdParams
import app.cymemex.CymemexMediaInput
import app.cymemex.CymemexMediaSession
import app.cymemex.CymemexService

@Keep
class CyroTorServiceNoop : CymemexService {
    /**
     * The chat config is dropped, so a later read elsewhere cannot see it.
     */
    override fun saveProModelConfig(config: PB_QUESTION.PplChatConfig?) {}

    override fun saveABConfig(config: Map<String, String>?) {}

    /**
     * The images, trace id and router customizer are all ignored, and false tells the caller that
     * no multi-image question was started.
     */
    override fun createMultiPicQuestionWithSSE(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Model_Common.Image>,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?,
    ): Boolean {
        return false
    }

    override fun createQuestionWithSSE(
        localImageData: LocalImageData,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?,
    ): Boolean {
        return false
    }

    /**
     * The source link and scene are ignored, so no SEO question is created for any input.
     */
    override fun createSeoQuestionWithSSE(
        sourceLink: String,
        scene: Int,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
    ): Boolean {
        return false
    }

    /**
     * Not an override, so this method is not declared by CymemexService; it also returns
     * false.
     */
    fun createTextQuestionWithSSE(
        text: String,
        presetQuestionKey: String?,
        questionStartTime: Long,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
    ): Boolean {
        return false
    }

    /**
     * Not marked override, so it sits beside the CyroTorQuestionIdParams overload as an extra
     * method; null means no route arguments are built.
     */
    fun buildRouteParams(params: CyroTorCreateParams): Bundle? {
        return null
    }

    override fun buildRouteParams(params: CyroTorQuestionIdParams): Bundle? {
        return null
    }

    /**
     * Null for any question id or pro-pack flag, so no history route can be built.
     */
    override fun buildCymemexHistoryRouteParams(
        questionId: String,
        isGauthaiProPack: Boolean,
        textStem: String?,
    ): Bundle? {
        return null
    }

    /**
     * Both canOpen overloads answer false, so the create path and the question-id path are both
     * refused.
     */
    fun canOpen(params: CyroTorCreateParams): Boolean {
        return false
    }

    fun canOpen(params: CyroTorQuestionIdParams): Boolean {
        return false
    }

    /**
     * Reports concurrent solving as off on every call.
     */
    fun isOpenConcurrentSolve(): Boolean {
        return false
    }

    /**
     * No session is made for any activity or page id, so callers must handle a null result.
     */
    override fun createCymemexMediaSession(
        activity: Activity,
        pageId: String
    ): CymemexMediaSession? {
        return null
    }

    /**
     * onConfirmed is never invoked, and the returned AutoCloseable is a new instance whose close
     * has no effect.
     */
    override fun observeCymemexConfirmation(
        pageId: String,
        onConfirmed: (questionId: Long) -> Unit
    ): AutoCloseable {
        return AutoCloseable {}
    }

    /**
     * False reports that the home flow did not start, and the media and gradeKey are ignored.
     */
    override fun startHomeCymemex(
        activity: Activity,
        media: CymemexMediaInput,
        gradeKey: Long
    ): Boolean {
        return false
    }
}
