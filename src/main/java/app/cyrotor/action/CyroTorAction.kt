/*
 * Lists the user and page actions of the CyroTor solving detail screen as one sealed type.
 * Singleton objects such as Dismiss, Retry and Back carry no data, so every use of one is the same
 * instance. Data classes carry what handling needs, such as targets, ids and share log parameters.
 * A when over CyroTorAction can be exhaustive, so adding a case makes such handlers fail to
 * compile until they cover it. Optional fields have defaults, so OpenCymemexConfirmation may omit
 * reupload, and SubmitEmbeddedChatInput may omit images, reference text and upload batch id.
 */
package app.cyrotor.action

import app.chatinput.config.ImageResource
import app.cymemex.CymemexMediaInput
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import app.dispatch.UiEvent

/**
 * Implements UiEvent, so each action can be passed wherever a UiEvent is accepted; sealed, so
 * implementations stay within this module and package.
 */
internal sealed interface CyroTorAction : UiEvent {
    /**
     * 取消截图分享弹层。
     */
    object CaptureAndShareDismiss : CyroTorAction

    /**
     * 关闭本轮搜题详情页。
     */
    object Dismiss : CyroTorAction

    /**
     * 重新提交当前详情页的输入。
     */
    object Retry : CyroTorAction

    /**
     * 打开 Pro 付费相关页面。
     */
    object ShowProPaywall : CyroTorAction

    /**
     * 后退一步。
     */
    object Back : CyroTorAction

    /**
     * 携带 payload 发送 bind 状态。
     */
    data class SendBindState(val payload: String) : CyroTorAction

    /**
     * 打开当前解答的 Pro 详情。
     */
    data class RouteToProDetail(
        val content: CyroTorProDetailContent,
    ) : CyroTorAction

    /**
     * 打开 Plus 中心。
     */
    data class LaunchPlusCenter(
        val questionId: String?,
    ) : CyroTorAction

    /**
     * 从普通解答打开 Plus 中心，携带 question id。
     */
    data class LaunchNormalAnswerPlusCenter(
        val questionId: String,
    ) : CyroTorAction

    /**
     * 打开众包确认页，可附带重新上传确认。
     */
    data class OpenCymemexConfirmation(
        val request: CyroTorCymemexConfirmationRequest,
        val reupload: CymemexReuploadConfirmation? = null,
    ) : CyroTorAction

    /**
     * 关闭页面。
     */
    object Close : CyroTorAction

    /**
     * 启动众包重新上传。
     */
    data class LaunchCymemexReupload(
        val media: CymemexMediaInput,
        val gradeKey: Long,
    ) : CyroTorAction

    /**
     * 打开众包反馈入口。
     */
    data class OpenCymemexFeedback(
        val request: SolvingTargetFlag,
    ) : CyroTorAction

    /**
     * 展示激励广告。
     */
    data class ShowRewardedAd(
        val generationId: Long,
        val target: CyroTorNormalUnlockTarget,
    ) : CyroTorAction

    /**
     * 打开自由追问。
     */
    data class OpenObleLia(
        val request: CyroTorObleLiaRequest,
    ) : CyroTorAction

    /**
     * 在当前页面将用户输入提交给嵌入式聊天。
     */
    data class SubmitEmbeddedChatInput(
        val text: String,
        val refText: String? = null,
        val selectAskKey: String? = null,
        val isSelectionQuickAction: Boolean = false,
        val imageResources: List<ImageResource> = emptyList(),
        val targetTab: CyroTorTab,
        val uploadBatchId: String? = null,
    ) : CyroTorAction

    /**
     * 打开反馈页。
     */
    data class OpenFeedbackPage(
        val questionId: String?,
    ) : CyroTorAction

    /**
     * 展示更多菜单。
     */
    data class ShowMoreMenu(
        val shareEnabled: Boolean,
    ) : CyroTorAction

    /**
     * 创建解答分享。
     */
    data class CreateSolutionShare(
        val target: CyroTorSolutionShareTarget,
        val shareLogParams: Map<String, Any?>,
    ) : CyroTorAction

    /**
     * 以选中文本打开输入面板。
     */
    data class ShowSelectionInput(
        val selectedText: String,
    ) : CyroTorAction

    /**
     * 要求页面截图并进入分享弹层。
     */
    data class CaptureAndShare(
        val target: CyroTorScreenshotShareTarget,
        val shareLogParams: Map<String, Any?>,
    ) : CyroTorAction

    /**
     * 播放指定 key 的动画。
     */
    data class PlayAnimation(
        val animationKey: String,
    ) : CyroTorAction

    /**
     * 提示：答案仍在生成、语音仍在转写、网络错误、Plus 已过期。
     */
    object AnswerGenerating : CyroTorAction
    /**
     * Transcribing hint; like the other three hint objects it has no fields, so handlers match it
     * by type alone.
     */
    object Transcribing : CyroTorAction
    /**
     * Network-error hint with no error detail, so a handler cannot tell from this event which
     * request failed.
     */
    object NetworkError : CyroTorAction
    /**
     * Plus-expired hint, distinct from LaunchPlusCenter, which carries an optional question id.
     */
    object PlusExpired : CyroTorAction
}
