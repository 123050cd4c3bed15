/*
 * Defines the set of signal kinds, each tied to a fixed integer code, and maps a code back to its
 * kind. Each constant holds its code twice: as the constructor value and, as a string, in its
 * NameAlias. findByValue repeats the same codes in a when expression. Adding or renumbering a
 * signal therefore means changing all three places together, or lookups and aliases fall out of
 * step.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class SignalType(val value: Int) {
    /**
     * The alias text always equals the constructor value written as a string, here "11" for 11.
     */
    @NameAlias("11")
    EndCall(11),

    @NameAlias("12")
    UserInterrupt(12),

    @NameAlias("201")
    CallStarted(201),

    @NameAlias("202")
    CallStartFail(202),

    @NameAlias("203")
    UserAsrEnd(203),

    @NameAlias("204")
    AnswerStart(204),

    @NameAlias("205")
    AnswerEnd(205),

    @NameAlias("206")
    AnswerInterrupt(206),

    @NameAlias("207")
    Error(207),

    @NameAlias("208")
    ClearSubtitle(208),

    @NameAlias("501")
    UploadData(501),

    @NameAlias("502")
    BoardMessageAck(502),

    @NameAlias("503")
    StartControl(503),

    @NameAlias("504")
    ContinueControl(504),
    /**
     * Code 505 is not used by any constant, so findByValue(505) falls through to the else branch
     * and returns null.
     */
    @NameAlias("506")
    PlaySpeedChange(506),

    @NameAlias("507")
    PauseControl(507),

    @NameAlias("508")
    ReplayControl(508),

    @NameAlias("509")
    WaitYes(509),

    @NameAlias("510")
    WaitNo(510),

    @NameAlias("511")
    SayItAgain(511),

    @NameAlias("512")
    ExplainInDetail(512),

    @NameAlias("513")
    EnterPhotoPage(513),

    @NameAlias("514")
    ExitPhotoPage(514),

    @NameAlias("515")
    OpenKeyboard(515),

    @NameAlias("516")
    CloseKeyboard(516),

    @NameAlias("1001")
    Subtitle(1001),

    @NameAlias("1002")
    BoardMessage(1002),

    @NameAlias("1003")
    LoadingStart(1003),

    @NameAlias("1004")
    LiveTutorStart(1004),

    @NameAlias("1005")
    WaitUserAnswer(1005),

    @NameAlias("1006")
    LiveTutorRoundEnd(1006),

    @NameAlias("1007")
    AudioSubtitle(1007);

    companion object {
        /**
         * The return type is inferred as SignalType?. Any code not listed, such as 0 or 505,
         * yields null rather than throwing, so callers must handle null. JvmStatic lets Java call
         * it as SignalType.findByValue(x).
         */
        @JvmStatic
        fun findByValue(value: Int) = when (value) {
            11 -> EndCall
            12 -> UserInterrupt
            201 -> CallStarted
            202 -> CallStartFail
            203 -> UserAsrEnd
            204 -> AnswerStart
            205 -> AnswerEnd
            206 -> AnswerInterrupt
            207 -> Error
            208 -> ClearSubtitle
            501 -> UploadData
            502 -> BoardMessageAck
            503 -> StartControl
            504 -> ContinueControl
            506 -> PlaySpeedChange
            507 -> PauseControl
            508 -> ReplayControl
            509 -> WaitYes
            510 -> WaitNo
            511 -> SayItAgain
            512 -> ExplainInDetail
            513 -> EnterPhotoPage
            514 -> ExitPhotoPage
            515 -> OpenKeyboard
            516 -> CloseKeyboard
            1001 -> Subtitle
            1002 -> BoardMessage
            1003 -> LoadingStart
            1004 -> LiveTutorStart
            1005 -> WaitUserAnswer
            1006 -> LiveTutorRoundEnd
            1007 -> AudioSubtitle
            else -> null
        }
    }
}
