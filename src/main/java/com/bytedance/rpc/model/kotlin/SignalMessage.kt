/*
 * Holds one signaling message as a required type, optional sequence and acknowledgment numbers,
 * and a set of nullable payload properties, each tagged with an alias annotation placed on its
 * backing field. Only the type must be supplied, since every other constructor parameter defaults
 * to null, so a caller fills in just the properties it needs. The hand-written equals, hashCode
 * and toString cover the same properties in the same order, which keeps equal instances hashing
 * alike and makes every property show up in the text form. Implementing Serializable lets
 * instances go through Java object serialization along with whatever nested payloads they hold.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class SignalMessage(
        @field:NameAlias("type")
        var type: SignalType,
        @field:NameAlias("seq_id")
        var seqId: Long? = null,
        @field:NameAlias("ack_seq_id")
        var ackSeqId: Long? = null,
        @field:NameAlias("end_call_msg")
        var endCallMsg: EndCallMsg? = null,
        @field:NameAlias("user_interrupt_msg")
        var userInterruptMsg: UserInterruptMsg? = null,
        @field:NameAlias("call_started_msg")
        var callStartedMsg: CallStartedMsg? = null,
        @field:NameAlias("call_start_fail_msg")
        var callStartFailMsg: CallStartFailMsg? = null,
        @field:NameAlias("user_asr_end_msg")
        var userAsrEndMsg: UserAsrEndMsg? = null,
        @field:NameAlias("answer_start_msg")
        var answerStartMsg: AnswerStartMsg? = null,
        @field:NameAlias("answer_end_msg")
        var answerEndMsg: AnswerEndMsg? = null,
        @field:NameAlias("user_asr_start_msg")
        var userAsrStartMsg: UserAsrStartMsg? = null,
        @field:NameAlias("err_msg")
        var errMsg: ErrorMsg? = null,
        @field:NameAlias("clear_subtitle_msg")
        var clearSubtitleMsg: ClearSubtitleMsg? = null,
        @field:NameAlias("upload_data_msg")
        var uploadDataMsg: UploadDataMsg? = null,
        @field:NameAlias("board_message_ack_msg")
        var boardMessageAckMsg: BoardMessageAckMsg? = null,
        @field:NameAlias("start_control_msg")
        var startControlMsg: StartControlMsg? = null,
        @field:NameAlias("Recoonect_msg")
        var recoonectMsg: ReconnectMsg? = null,
        @field:NameAlias("continue_control_msg")
        var continueControlMsg: ContinueControlMsg? = null,
        @field:NameAlias("play_speed_change_msg")
        var playSpeedChangeMsg: PlaySpeedChangeMsg? = null,
        @field:NameAlias("pause_control_msg")
        var pauseControlMsg: PauseControlMsg? = null,
        @field:NameAlias("replay_control_msg")
        var replayControlMsg: ReplayControlMsg? = null,
        @field:NameAlias("wait_yes_msg")
        var waitYesMsg: WaitYesMsg? = null,
        @field:NameAlias("wait_no_msg")
        var waitNoMsg: WaitNoMsg? = null,
        @field:NameAlias("say_it_again_msg")
        var sayItAgainMsg: SayItAgainMsg? = null,
        @field:NameAlias("explain_in_detail_msg")
        var explainInDetailMsg: ExplainInDetailMsg? = null,
        @field:NameAlias("enter_photo_page_msg")
        var enterPhotoPageMsg: EnterPhotoPageMsg? = null,
        @field:NameAlias("exit_photo_page_msg")
        var exitPhotoPageMsg: ExitPhotoPageMsg? = null,
        @field:NameAlias("open_keyboard_msg")
        var openKeyboardMsg: OpenKeyboardMsg? = null,
        @field:NameAlias("close_keyboard_msg")
        var closeKeyboardMsg: CloseKeyboardMsg? = null,
        @field:NameAlias("subtitle_msg")
        var subtitleMsg: SubtitleMsg? = null,
        @field:NameAlias("board_message_msg")
        var boardMessageMsg: BoardMessageMsg? = null,
        @field:NameAlias("loading_start_msg")
        var loadingStartMsg: LoadingStartMsg? = null,
        @field:NameAlias("live_tutor_start_msg")
        var liveTutorStartMsg: LiveTutorStartMsg? = null,
        @field:NameAlias("wait_user_answer_msg")
        var waitUserAnswerMsg: WaitUserAnswerMsg? = null,
        @field:NameAlias("live_tutor_round_end_msg")
        var liveTutorRoundEndMsg: LiveTutorRoundEndMsg? = null,
        @field:NameAlias("audio_subtitle_msg")
        var audioSubtitleMsg: AudioSubtitleMsg? = null
) : Serializable {

    // These explicit overrides take the place of the ones a data class would otherwise generate,
    // while copy and the componentN functions are still generated from the constructor. Any
    // property added to the constructor has to be added here, in hashCode and in toString, or it
    // will be silently ignored by all three.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so comparing an instance with itself skips the property-by-property
        // walk.
        if (this === other) return true
        // The negated is-check also returns false for null, and since a data class is final, it
        // accepts only another SignalMessage.
        if (other !is SignalMessage) return false

        // Kotlin's != on these properties is null-safe, so two nulls count as equal and a null
        // against a non-null value counts as different; nested payloads are compared through their
        // own equals.
        if (type != other.type) return false
        // seqId and ackSeqId are boxed Long? values, and != compares them by value rather than by
        // reference, so two separately created Longs holding 5 are equal.
        if (seqId != other.seqId) return false
        if (ackSeqId != other.ackSeqId) return false
        if (endCallMsg != other.endCallMsg) return false
        if (userInterruptMsg != other.userInterruptMsg) return false
        if (callStartedMsg != other.callStartedMsg) return false
        if (callStartFailMsg != other.callStartFailMsg) return false
        if (userAsrEndMsg != other.userAsrEndMsg) return false
        if (answerStartMsg != other.answerStartMsg) return false
        if (answerEndMsg != other.answerEndMsg) return false
        if (userAsrStartMsg != other.userAsrStartMsg) return false
        if (errMsg != other.errMsg) return false
        if (clearSubtitleMsg != other.clearSubtitleMsg) return false
        if (uploadDataMsg != other.uploadDataMsg) return false
        if (boardMessageAckMsg != other.boardMessageAckMsg) return false
        if (startControlMsg != other.startControlMsg) return false
        if (recoonectMsg != other.recoonectMsg) return false
        if (continueControlMsg != other.continueControlMsg) return false
        if (playSpeedChangeMsg != other.playSpeedChangeMsg) return false
        if (pauseControlMsg != other.pauseControlMsg) return false
        if (replayControlMsg != other.replayControlMsg) return false
        if (waitYesMsg != other.waitYesMsg) return false
        if (waitNoMsg != other.waitNoMsg) return false
        if (sayItAgainMsg != other.sayItAgainMsg) return false
        if (explainInDetailMsg != other.explainInDetailMsg) return false
        if (enterPhotoPageMsg != other.enterPhotoPageMsg) return false
        if (exitPhotoPageMsg != other.exitPhotoPageMsg) return false
        if (openKeyboardMsg != other.openKeyboardMsg) return false
        if (closeKeyboardMsg != other.closeKeyboardMsg) return false
        if (subtitleMsg != other.subtitleMsg) return false
        if (boardMessageMsg != other.boardMessageMsg) return false
        if (loadingStartMsg != other.loadingStartMsg) return false
        if (liveTutorStartMsg != other.liveTutorStartMsg) return false
        if (waitUserAnswerMsg != other.waitUserAnswerMsg) return false
        if (liveTutorRoundEndMsg != other.liveTutorRoundEndMsg) return false
        // The order of the checks only affects how soon a mismatch returns; the result is the same
        // in any order, as long as every property is checked.
        if (audioSubtitleMsg != other.audioSubtitleMsg) return false

        // Reached only when every property matched.
        return true
    }

    // Uses the same properties as equals, so any two instances that equals accepts produce the
    // same hash. Every property is a var, so changing one after the instance is stored as a
    // HashMap key or HashSet element changes its hash and makes it hard to find again.
    override fun hashCode(): Int {
        // type is non-null and can be hashed directly. It also seeds the accumulator, so an
        // instance holding only a type hashes to type.hashCode() multiplied by 31 once for each
        // later step.
        var result = type.hashCode()
        // Each step multiplies by 31 and adds the next property's hash, with null counting as 0.
        // For example, with type hash h and seqId = 5, the result here is 31*h + 5, because a Long
        // hashes to its value when that value fits in 32 bits.
        result = 31 * result + (seqId?.hashCode() ?: 0)
        result = 31 * result + (ackSeqId?.hashCode() ?: 0)
        result = 31 * result + (endCallMsg?.hashCode() ?: 0)
        result = 31 * result + (userInterruptMsg?.hashCode() ?: 0)
        result = 31 * result + (callStartedMsg?.hashCode() ?: 0)
        result = 31 * result + (callStartFailMsg?.hashCode() ?: 0)
        result = 31 * result + (userAsrEndMsg?.hashCode() ?: 0)
        result = 31 * result + (answerStartMsg?.hashCode() ?: 0)
        result = 31 * result + (answerEndMsg?.hashCode() ?: 0)
        result = 31 * result + (userAsrStartMsg?.hashCode() ?: 0)
        result = 31 * result + (errMsg?.hashCode() ?: 0)
        result = 31 * result + (clearSubtitleMsg?.hashCode() ?: 0)
        result = 31 * result + (uploadDataMsg?.hashCode() ?: 0)
        result = 31 * result + (boardMessageAckMsg?.hashCode() ?: 0)
        result = 31 * result + (startControlMsg?.hashCode() ?: 0)
        result = 31 * result + (recoonectMsg?.hashCode() ?: 0)
        result = 31 * result + (continueControlMsg?.hashCode() ?: 0)
        result = 31 * result + (playSpeedChangeMsg?.hashCode() ?: 0)
        result = 31 * result + (pauseControlMsg?.hashCode() ?: 0)
        result = 31 * result + (replayControlMsg?.hashCode() ?: 0)
        result = 31 * result + (waitYesMsg?.hashCode() ?: 0)
        result = 31 * result + (waitNoMsg?.hashCode() ?: 0)
        result = 31 * result + (sayItAgainMsg?.hashCode() ?: 0)
        result = 31 * result + (explainInDetailMsg?.hashCode() ?: 0)
        result = 31 * result + (enterPhotoPageMsg?.hashCode() ?: 0)
        result = 31 * result + (exitPhotoPageMsg?.hashCode() ?: 0)
        result = 31 * result + (openKeyboardMsg?.hashCode() ?: 0)
        result = 31 * result + (closeKeyboardMsg?.hashCode() ?: 0)
        result = 31 * result + (subtitleMsg?.hashCode() ?: 0)
        result = 31 * result + (boardMessageMsg?.hashCode() ?: 0)
        result = 31 * result + (loadingStartMsg?.hashCode() ?: 0)
        result = 31 * result + (liveTutorStartMsg?.hashCode() ?: 0)
        result = 31 * result + (waitUserAnswerMsg?.hashCode() ?: 0)
        result = 31 * result + (liveTutorRoundEndMsg?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, which is expected here. The result depends on the
        // order of the steps, so a step moved between positions gives different hashes for the
        // same data.
        result = 31 * result + (audioSubtitleMsg?.hashCode() ?: 0)
        // Returns the accumulated value after the last property has been folded in.
        return result
    }

    // Lists every constructor property using its Kotlin property name, not its alias. Nested
    // payloads appear through their own toString, and any null property appears as the word null.
    override fun toString(): String {
        // A single string template. A property added to the class does not appear here until it is
        // written into this template by hand.
        return "SignalMessage(type=$type, seqId=$seqId, ackSeqId=$ackSeqId, endCallMsg=$endCallMsg, userInterruptMsg=$userInterruptMsg, callStartedMsg=$callStartedMsg, callStartFailMsg=$callStartFailMsg, userAsrEndMsg=$userAsrEndMsg, answerStartMsg=$answerStartMsg, answerEndMsg=$answerEndMsg, userAsrStartMsg=$userAsrStartMsg, errMsg=$errMsg, clearSubtitleMsg=$clearSubtitleMsg, uploadDataMsg=$uploadDataMsg, boardMessageAckMsg=$boardMessageAckMsg, startControlMsg=$startControlMsg, recoonectMsg=$recoonectMsg, continueControlMsg=$continueControlMsg, playSpeedChangeMsg=$playSpeedChangeMsg, pauseControlMsg=$pauseControlMsg, replayControlMsg=$replayControlMsg, waitYesMsg=$waitYesMsg, waitNoMsg=$waitNoMsg, sayItAgainMsg=$sayItAgainMsg, explainInDetailMsg=$explainInDetailMsg, enterPhotoPageMsg=$enterPhotoPageMsg, exitPhotoPageMsg=$exitPhotoPageMsg, openKeyboardMsg=$openKeyboardMsg, closeKeyboardMsg=$closeKeyboardMsg, subtitleMsg=$subtitleMsg, boardMessageMsg=$boardMessageMsg, loadingStartMsg=$loadingStartMsg, liveTutorStartMsg=$liveTutorStartMsg, waitUserAnswerMsg=$waitUserAnswerMsg, liveTutorRoundEndMsg=$liveTutorRoundEndMsg, audioSubtitleMsg=$audioSubtitleMsg)"
    }
}
