package com.welsato.h.service.proto;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SuggestQuizPracticeSearchRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SuggestQuizPracticeSearchResponse;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.welsato.h.auth.proto.PB_Auth$UploadGoogleAuthReq;
import com.welsato.h.auth.proto.PB_Auth$UploadGoogleAuthResp;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$EncryptedImageUploadAuthResp;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ImageUploadAuthReq;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ImageUploadAuthResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$UnBlockUserReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$UnBlockUserResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$UpdatePostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$UpdatePostResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$UpdateBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$UpdateBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$TerminateMsgReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$TerminateMsgResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$UpdateNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$UpdateNoteResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$SyncDriveFileReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$SyncDriveFileResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$UpdateUserSparkConfReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$UpdateUserSparkConfResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundCanGetReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundCanGetResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundGetReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundGetResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EIUseTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EIUseTicketResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$UpdateUserInterestReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$UpdateUserInterestResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$SubmitWebQuestionVoteReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$SubmitWebQuestionVoteResp;
import com.welsato.h.pb_study.proto.PB_STUDY$SubmitStudyQuizAnswerReq;
import com.welsato.h.pb_study.proto.PB_STUDY$SubmitStudyQuizAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$UnlockQuestionAnswerReq;
import com.welsato.h.question.proto.PB_QUESTION$UnlockQuestionAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$UpdateOcrTextReq;
import com.welsato.h.question.proto.PB_QUESTION$UpdateOcrTextResp;
import com.welsato.h.question.proto.PB_QUESTION$UpdateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$UpdateQuestionResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$TutorProPingReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$TutorProPingResp;
import com.welsato.h.user.proto.PB_User$UpdateUserGradeReq;
import com.welsato.h.user.proto.PB_User$UpdateUserGradeResp;
import com.welsato.h.user.proto.PB_User$UserCheckInReq;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.welsato.h.user.proto.PB_User$UserCheckOutReq;
import com.welsato.h.user.proto.PB_User$UserCheckOutResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UnsubscribeReminderReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UnsubscribeReminderResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UsedFeatureReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UsedFeatureResp;

import io.reactivex.Observable;

import js.RpcCallback;

// Static wrappers that forward each service call to the shared API object in async, Rx and sync forms.
public final class Pb_I_Service {
    /**
     * Each operation appears as three methods with the same request type. The Async form hands the
     * result to an RpcCallback and returns nothing. The RxJava form returns an io.reactivex
     * Observable of the response. The Sync form returns the response as its value. Every method
     * calls getApi() afresh on each call and passes its arguments through unchanged. None of them
     * checks req or the callback, so null handling is whatever the object from getApi() does. A
     * new operation should get all three forms so that callers of every style can reach it.
     */
    public static void submitStudyQuizAnswerAsync(PB_STUDY$SubmitStudyQuizAnswerReq req, RpcCallback<PB_STUDY$SubmitStudyQuizAnswerResp> callback) {
        getApi().submitStudyQuizAnswerAsync(req, callback);
    }

    /**
     * The Observable is returned exactly as getApi() produced it. This method adds no scheduler,
     * retry or error mapping, so threading and error handling are left to the subscriber.
     */
    public static Observable<PB_STUDY$SubmitStudyQuizAnswerResp> submitStudyQuizAnswerRxJava(PB_STUDY$SubmitStudyQuizAnswerReq req) {
        return getApi().submitStudyQuizAnswerRxJava(req);
    }

    /**
     * The response is the method's return value, so the caller's thread waits until it is
     * available. Use the Async or RxJava form where the calling thread must not wait.
     */
    public static PB_STUDY$SubmitStudyQuizAnswerResp submitStudyQuizAnswerSync(PB_STUDY$SubmitStudyQuizAnswerReq req) {
        return getApi().submitStudyQuizAnswerSync(req);
    }

    public static void submitWebQuestionVoteAsync(pb_i_web$SubmitWebQuestionVoteReq req, RpcCallback<pb_i_web$SubmitWebQuestionVoteResp> rpcCallback) {
        getApi().submitWebQuestionVoteAsync(req, rpcCallback);
    }

    public static Observable<pb_i_web$SubmitWebQuestionVoteResp> submitWebQuestionVoteRxJava(pb_i_web$SubmitWebQuestionVoteReq req) {
        return getApi().submitWebQuestionVoteRxJava(req);
    }

    public static pb_i_web$SubmitWebQuestionVoteResp submitWebQuestionVoteSync(pb_i_web$SubmitWebQuestionVoteReq req) {
        return getApi().submitWebQuestionVoteSync(req);
    }

    /**
     * This is the only operation here whose types come from the QuizPracticeApi package, and it
     * uses Request and Response suffixes rather than Req and Resp. Its three forms otherwise
     * follow the same pattern as the rest.
     */
    public static void suggestQuizPracticeSearchAsync(QuizPracticeApi$SuggestQuizPracticeSearchRequest req, RpcCallback<QuizPracticeApi$SuggestQuizPracticeSearchResponse> callback) {
        getApi().suggestQuizPracticeSearchAsync(req, callback);
    }

    public static Observable<QuizPracticeApi$SuggestQuizPracticeSearchResponse> suggestQuizPracticeSearchRxJava(QuizPracticeApi$SuggestQuizPracticeSearchRequest req) {
        return getApi().suggestQuizPracticeSearchRxJava(req);
    }

    public static QuizPracticeApi$SuggestQuizPracticeSearchResponse suggestQuizPracticeSearchSync(QuizPracticeApi$SuggestQuizPracticeSearchRequest req) {
        return getApi().suggestQuizPracticeSearchSync(req);
    }

    public static void syncDriveFileAsync(PB_EI_RESOURCE$SyncDriveFileReq req, RpcCallback<PB_EI_RESOURCE$SyncDriveFileResp> rpcCallback) {
        getApi().syncDriveFileAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RESOURCE$SyncDriveFileResp> syncDriveFileRxJava(PB_EI_RESOURCE$SyncDriveFileReq req) {
        return getApi().syncDriveFileRxJava(req);
    }

    public static PB_EI_RESOURCE$SyncDriveFileResp syncDriveFileSync(PB_EI_RESOURCE$SyncDriveFileReq req) {
        return getApi().syncDriveFileSync(req);
    }

    public static void terminateMsgAsync(PB_EI_CHAT$TerminateMsgReq req, RpcCallback<PB_EI_CHAT$TerminateMsgResp> callback) {
        getApi().terminateMsgAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$TerminateMsgResp> terminateMsgRxJava(PB_EI_CHAT$TerminateMsgReq req) {
        return getApi().terminateMsgRxJava(req);
    }

    public static PB_EI_CHAT$TerminateMsgResp terminateMsgSync(PB_EI_CHAT$TerminateMsgReq req) {
        return getApi().terminateMsgSync(req);
    }

    /**
     * This call takes EITicketRefundCanGetReq, which is distinct from the EITicketRefundGetReq
     * used by ticketRefundGet below.
     */
    public static void ticketRefundCanGetAsync(PB_EI_Ticket$EITicketRefundCanGetReq req, RpcCallback<PB_EI_Ticket$EITicketRefundCanGetResp> callback) {
        getApi().ticketRefundCanGetAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket$EITicketRefundCanGetResp> ticketRefundCanGetRxJava(PB_EI_Ticket$EITicketRefundCanGetReq req) {
        return getApi().ticketRefundCanGetRxJava(req);
    }

    public static PB_EI_Ticket$EITicketRefundCanGetResp ticketRefundCanGetSync(PB_EI_Ticket$EITicketRefundCanGetReq req) {
        return getApi().ticketRefundCanGetSync(req);
    }

    /**
     * Nothing in this class calls ticketRefundCanGet before ticketRefundGet or links their
     * results. Any required order between the two must be kept by the caller. Their request types
     * differ, so a request built for one cannot be reused for the other.
     */
    public static void ticketRefundGetAsync(PB_EI_Ticket$EITicketRefundGetReq req, RpcCallback<PB_EI_Ticket$EITicketRefundGetResp> callback) {
        getApi().ticketRefundGetAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket$EITicketRefundGetResp> ticketRefundGetRxJava(PB_EI_Ticket$EITicketRefundGetReq req) {
        return getApi().ticketRefundGetRxJava(req);
    }

    public static PB_EI_Ticket$EITicketRefundGetResp ticketRefundGetSync(PB_EI_Ticket$EITicketRefundGetReq req) {
        return getApi().ticketRefundGetSync(req);
    }

    public static void tutorProPingAsync(PB_TUTORPRO$TutorProPingReq req, RpcCallback<PB_TUTORPRO$TutorProPingResp> rpcCallback) {
        getApi().tutorProPingAsync(req, rpcCallback);
    }

    public static Observable<PB_TUTORPRO$TutorProPingResp> tutorProPingRxJava(PB_TUTORPRO$TutorProPingReq req) {
        return getApi().tutorProPingRxJava(req);
    }

    public static PB_TUTORPRO$TutorProPingResp tutorProPingSync(PB_TUTORPRO$TutorProPingReq req) {
        return getApi().tutorProPingSync(req);
    }

    public static void unBlockUserAsync(PB_H_EI_COMMUNITY$UnBlockUserReq req, RpcCallback<PB_H_EI_COMMUNITY$UnBlockUserResp> callback) {
        getApi().unBlockUserAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$UnBlockUserResp> unBlockUserRxJava(PB_H_EI_COMMUNITY$UnBlockUserReq req) {
        return getApi().unBlockUserRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$UnBlockUserResp unBlockUserSync(PB_H_EI_COMMUNITY$UnBlockUserReq req) {
        return getApi().unBlockUserSync(req);
    }

    public static void unlockQuestionAnswerAsync(PB_QUESTION$UnlockQuestionAnswerReq req, RpcCallback<PB_QUESTION$UnlockQuestionAnswerResp> callback) {
        getApi().unlockQuestionAnswerAsync(req, callback);
    }

    public static Observable<PB_QUESTION$UnlockQuestionAnswerResp> unlockQuestionAnswerRxJava(PB_QUESTION$UnlockQuestionAnswerReq req) {
        return getApi().unlockQuestionAnswerRxJava(req);
    }

    public static PB_QUESTION$UnlockQuestionAnswerResp unlockQuestionAnswerSync(PB_QUESTION$UnlockQuestionAnswerReq req) {
        return getApi().unlockQuestionAnswerSync(req);
    }

    public static void unsubscribeReminderAsync(PB_IUserSettings$UnsubscribeReminderReq req, RpcCallback<PB_IUserSettings$UnsubscribeReminderResp> rpcCallback) {
        getApi().unsubscribeReminderAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$UnsubscribeReminderResp> unsubscribeReminderRxJava(PB_IUserSettings$UnsubscribeReminderReq req) {
        return getApi().unsubscribeReminderRxJava(req);
    }

    public static PB_IUserSettings$UnsubscribeReminderResp unsubscribeReminderSync(PB_IUserSettings$UnsubscribeReminderReq req) {
        return getApi().unsubscribeReminderSync(req);
    }

    public static void updateBookmarkQuestionAsync(PB_EI_Bookmark$UpdateBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark$UpdateBookmarkQuestionResp> callback) {
        getApi().updateBookmarkQuestionAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark$UpdateBookmarkQuestionResp> updateBookmarkQuestionRxJava(PB_EI_Bookmark$UpdateBookmarkQuestionReq req) {
        return getApi().updateBookmarkQuestionRxJava(req);
    }

    public static PB_EI_Bookmark$UpdateBookmarkQuestionResp updateBookmarkQuestionSync(PB_EI_Bookmark$UpdateBookmarkQuestionReq req) {
        return getApi().updateBookmarkQuestionSync(req);
    }

    public static void updateNoteAsync(PB_EI_NOTE$UpdateNoteReq req, RpcCallback<PB_EI_NOTE$UpdateNoteResp> callback) {
        getApi().updateNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE$UpdateNoteResp> updateNoteRxJava(PB_EI_NOTE$UpdateNoteReq req) {
        return getApi().updateNoteRxJava(req);
    }

    public static PB_EI_NOTE$UpdateNoteResp updateNoteSync(PB_EI_NOTE$UpdateNoteReq req) {
        return getApi().updateNoteSync(req);
    }

    public static void updateOcrTextAsync(PB_QUESTION$UpdateOcrTextReq req, RpcCallback<PB_QUESTION$UpdateOcrTextResp> rpcCallback) {
        getApi().updateOcrTextAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION$UpdateOcrTextResp> updateOcrTextRxJava(PB_QUESTION$UpdateOcrTextReq req) {
        return getApi().updateOcrTextRxJava(req);
    }

    public static PB_QUESTION$UpdateOcrTextResp updateOcrTextSync(PB_QUESTION$UpdateOcrTextReq req) {
        return getApi().updateOcrTextSync(req);
    }

    /**
     * updatePost and unBlockUser both come from PB_H_EI_COMMUNITY and are forwarded independently.
     * Neither depends on the other having been called.
     */
    public static void updatePostAsync(PB_H_EI_COMMUNITY$UpdatePostReq req, RpcCallback<PB_H_EI_COMMUNITY$UpdatePostResp> rpcCallback) {
        getApi().updatePostAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$UpdatePostResp> updatePostRxJava(PB_H_EI_COMMUNITY$UpdatePostReq req) {
        return getApi().updatePostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$UpdatePostResp updatePostSync(PB_H_EI_COMMUNITY$UpdatePostReq req) {
        return getApi().updatePostSync(req);
    }

    /**
     * updateQuestion, updateOcrText and unlockQuestionAnswer all use PB_QUESTION types, but each
     * has its own request and response class. A request for one cannot stand in for another.
     */
    public static void updateQuestionAsync(PB_QUESTION$UpdateQuestionReq req, RpcCallback<PB_QUESTION$UpdateQuestionResp> callback) {
        getApi().updateQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$UpdateQuestionResp> updateQuestionRxJava(PB_QUESTION$UpdateQuestionReq req) {
        return getApi().updateQuestionRxJava(req);
    }

    public static PB_QUESTION$UpdateQuestionResp updateQuestionSync(PB_QUESTION$UpdateQuestionReq req) {
        return getApi().updateQuestionSync(req);
    }

    public static void updateUserGradeAsync(PB_User$UpdateUserGradeReq req, RpcCallback<PB_User$UpdateUserGradeResp> rpcCallback) {
        getApi().updateUserGradeAsync(req, rpcCallback);
    }

    public static Observable<PB_User$UpdateUserGradeResp> updateUserGradeRxJava(PB_User$UpdateUserGradeReq req) {
        return getApi().updateUserGradeRxJava(req);
    }

    public static PB_User$UpdateUserGradeResp updateUserGradeSync(PB_User$UpdateUserGradeReq req) {
        return getApi().updateUserGradeSync(req);
    }

    public static void updateUserInterestAsync(PB_EI_Topic$UpdateUserInterestReq req, RpcCallback<PB_EI_Topic$UpdateUserInterestResp> rpcCallback) {
        getApi().updateUserInterestAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic$UpdateUserInterestResp> updateUserInterestRxJava(PB_EI_Topic$UpdateUserInterestReq req) {
        return getApi().updateUserInterestRxJava(req);
    }

    public static PB_EI_Topic$UpdateUserInterestResp updateUserInterestSync(PB_EI_Topic$UpdateUserInterestReq req) {
        return getApi().updateUserInterestSync(req);
    }

    public static void updateUserSparkConfAsync(PB_EI_SPARK$UpdateUserSparkConfReq req, RpcCallback<PB_EI_SPARK$UpdateUserSparkConfResp> rpcCallback) {
        getApi().updateUserSparkConfAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_SPARK$UpdateUserSparkConfResp> updateUserSparkConfRxJava(PB_EI_SPARK$UpdateUserSparkConfReq req) {
        return getApi().updateUserSparkConfRxJava(req);
    }

    public static PB_EI_SPARK$UpdateUserSparkConfResp updateUserSparkConfSync(PB_EI_SPARK$UpdateUserSparkConfReq req) {
        return getApi().updateUserSparkConfSync(req);
    }

    /**
     * The unversioned upload auth call lives in the PB_Auth package beside uploadGoogleAuth, apart
     * from the V2 and V3 image upload calls in PB_EHI_COMMON. Its response type is
     * PB_Auth$AuthResp, which differs from both later versions.
     */
    public static void uploadAuthAsync(PB_Auth$AuthReq req, RpcCallback<PB_Auth$AuthResp> callback) {
        getApi().uploadAuthAsync(req, callback);
    }

    public static Observable<PB_Auth$AuthResp> uploadAuthRxJava(PB_Auth$AuthReq req) {
        return getApi().uploadAuthRxJava(req);
    }

    public static PB_Auth$AuthResp uploadAuthSync(PB_Auth$AuthReq req) {
        return getApi().uploadAuthSync(req);
    }

    /**
     * V2 and V3 share one request type. Only the unversioned uploadAuth takes PB_Auth$AuthReq, so
     * a request built for uploadAuth cannot be passed here; a separate
     * PB_EHI_COMMON$ImageUploadAuthReq is needed.
     */
    public static void uploadAuthV2Async(PB_EHI_COMMON$ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON$ImageUploadAuthResp> rpcCallback) {
        getApi().uploadAuthV2Async(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON$ImageUploadAuthResp> uploadAuthV2RxJava(PB_EHI_COMMON$ImageUploadAuthReq req) {
        return getApi().uploadAuthV2RxJava(req);
    }

    public static PB_EHI_COMMON$ImageUploadAuthResp uploadAuthV2Sync(PB_EHI_COMMON$ImageUploadAuthReq req) {
        return getApi().uploadAuthV2Sync(req);
    }

    /**
     * The V3 form takes the same PB_EHI_COMMON$ImageUploadAuthReq as V2 but yields
     * PB_EHI_COMMON$EncryptedImageUploadAuthResp. Moving a caller between V2 and V3 therefore
     * changes only how the response is handled, not how the request is built. All three V3 forms
     * share that response type.
     */
    public static void uploadAuthV3Async(PB_EHI_COMMON$ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON$EncryptedImageUploadAuthResp> rpcCallback) {
        getApi().uploadAuthV3Async(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON$EncryptedImageUploadAuthResp> uploadAuthV3RxJava(PB_EHI_COMMON$ImageUploadAuthReq req) {
        return getApi().uploadAuthV3RxJava(req);
    }

    public static PB_EHI_COMMON$EncryptedImageUploadAuthResp uploadAuthV3Sync(PB_EHI_COMMON$ImageUploadAuthReq req) {
        return getApi().uploadAuthV3Sync(req);
    }

    /**
     * The Google auth upload shares the PB_Auth package with uploadAuth but has its own request
     * and response types. The two calls are not interchangeable.
     */
    public static void uploadGoogleAuthAsync(PB_Auth$UploadGoogleAuthReq req, RpcCallback<PB_Auth$UploadGoogleAuthResp> callback) {
        getApi().uploadGoogleAuthAsync(req, callback);
    }

    public static Observable<PB_Auth$UploadGoogleAuthResp> uploadGoogleAuthRxJava(PB_Auth$UploadGoogleAuthReq req) {
        return getApi().uploadGoogleAuthRxJava(req);
    }

    public static PB_Auth$UploadGoogleAuthResp uploadGoogleAuthSync(PB_Auth$UploadGoogleAuthReq req) {
        return getApi().uploadGoogleAuthSync(req);
    }

    /**
     * useTicket takes EIUseTicketReq from the same PB_EI_Ticket package as the two refund calls.
     * It is forwarded on its own, with no check against either refund call.
     */
    public static void useTicketAsync(PB_EI_Ticket$EIUseTicketReq req, RpcCallback<PB_EI_Ticket$EIUseTicketResp> callback) {
        getApi().useTicketAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket$EIUseTicketResp> useTicketRxJava(PB_EI_Ticket$EIUseTicketReq req) {
        return getApi().useTicketRxJava(req);
    }

    public static PB_EI_Ticket$EIUseTicketResp useTicketSync(PB_EI_Ticket$EIUseTicketReq req) {
        return getApi().useTicketSync(req);
    }

    /**
     * usedFeature and unsubscribeReminder both take PB_IUserSettings request types and are
     * forwarded with no added state.
     */
    public static void usedFeatureAsync(PB_IUserSettings$UsedFeatureReq req, RpcCallback<PB_IUserSettings$UsedFeatureResp> rpcCallback) {
        getApi().usedFeatureAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$UsedFeatureResp> usedFeatureRxJava(PB_IUserSettings$UsedFeatureReq req) {
        return getApi().usedFeatureRxJava(req);
    }

    public static PB_IUserSettings$UsedFeatureResp usedFeatureSync(PB_IUserSettings$UsedFeatureReq req) {
        return getApi().usedFeatureSync(req);
    }

    /**
     * Check-in and check-out are separate operations with their own request and response types.
     * Nothing here pairs or orders them, so any sequence between the two is kept by callers.
     */
    public static void userCheckInAsync(PB_User$UserCheckInReq req, RpcCallback<PB_User$UserCheckInResp> rpcCallback) {
        getApi().userCheckInAsync(req, rpcCallback);
    }

    public static Observable<PB_User$UserCheckInResp> userCheckInRxJava(PB_User$UserCheckInReq req) {
        return getApi().userCheckInRxJava(req);
    }

    public static PB_User$UserCheckInResp userCheckInSync(PB_User$UserCheckInReq req) {
        return getApi().userCheckInSync(req);
    }

    public static void userCheckOutAsync(PB_User$UserCheckOutReq req, RpcCallback<PB_User$UserCheckOutResp> rpcCallback) {
        getApi().userCheckOutAsync(req, rpcCallback);
    }

    public static Observable<PB_User$UserCheckOutResp> userCheckOutRxJava(PB_User$UserCheckOutReq req) {
        return getApi().userCheckOutRxJava(req);
    }

    public static PB_User$UserCheckOutResp userCheckOutSync(PB_User$UserCheckOutReq req) {
        return getApi().userCheckOutSync(req);
    }

}
