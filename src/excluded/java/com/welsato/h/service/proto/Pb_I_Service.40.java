package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SuggestQuizPracticeSearchRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$SuggestQuizPracticeSearchResponse;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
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
import com.welsato.h.user_settings.proto.PB_IUserSettings$UnsubscribeReminderReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$UnsubscribeReminderResp;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callback.RpcCallback;

import io.reactivex.Observable;

/**
 * Holder class for the service interface below. It has no fields or methods of its own, so it is
 * only ever used as a namespace.
 */
public final class Pb_I_Service {

    /**
     * Each endpoint is declared in up to three forms: Sync returns the response, Async hands it to
     * an RpcCallback, and RxJava wraps it in an Observable. All forms of one endpoint carry the
     * same route string, RpcFlag and protobuf serialization. When you change one form, change its
     * siblings too, or the forms will reach different routes or encode differently. The
     * annotations are the only place in this file where the route and the encoding are stated.
     */
    public interface HIServiceApi {

        /**
         * Only a Sync form exists for this endpoint. Callers that need a callback or an Observable
         * have no matching method here, so one would have to be added with the same three
         * annotations.
         */
        @RpcMethodName("$POST /ehi/question/submit_study_quiz_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_STUDY$SubmitStudyQuizAnswerResp submitStudyQuizAnswerSync(PB_STUDY$SubmitStudyQuizAnswerReq req);

        /**
         * The Sync form returns the response object itself, so the calling thread cannot continue
         * until that object exists. Keep Sync calls away from threads that must not wait on the
         * network.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$SubmitWebQuestionVoteResp submitWebQuestionVoteSync(pb_i_web$SubmitWebQuestionVoteReq req);

        /**
         * The response type is given only by the callback's type parameter. It must match the
         * return type of the Sync and RxJava forms of the same route.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void submitWebQuestionVoteAsync(pb_i_web$SubmitWebQuestionVoteReq req, RpcCallback<pb_i_web$SubmitWebQuestionVoteResp> callback);

        /**
         * The Observable's element type is the same response type that the Sync form returns for
         * this route.
         */
        @RpcMethodName("$POST /ehi/web/question/vote")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$SubmitWebQuestionVoteResp> submitWebQuestionVoteRxJava(pb_i_web$SubmitWebQuestionVoteReq req);

        /**
         * The request and response types come from a different package and use the
         * Request/Response suffix, not Req/Resp. The route is still under the same /ehi prefix and
         * uses the same annotations.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        QuizPracticeApi$SuggestQuizPracticeSearchResponse suggestQuizPracticeSearchSync(QuizPracticeApi$SuggestQuizPracticeSearchRequest req);

        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void suggestQuizPracticeSearchAsync(QuizPracticeApi$SuggestQuizPracticeSearchRequest req, RpcCallback<QuizPracticeApi$SuggestQuizPracticeSearchResponse> callback);

        @RpcMethodName("$POST /ehi/quiz_practice/search/suggest")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<QuizPracticeApi$SuggestQuizPracticeSearchResponse> suggestQuizPracticeSearchRxJava(QuizPracticeApi$SuggestQuizPracticeSearchRequest req);

        /**
         * All three forms share one request type. Adding a field to SyncDriveFileReq affects every
         * caller of this route.
         */
        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE$SyncDriveFileResp syncDriveFileSync(PB_EI_RESOURCE$SyncDriveFileReq req);

        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void syncDriveFileAsync(PB_EI_RESOURCE$SyncDriveFileReq req, RpcCallback<PB_EI_RESOURCE$SyncDriveFileResp> callback);

        @RpcMethodName("$POST /ehi/resource/sync_drive_file")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE$SyncDriveFileResp> syncDriveFileRxJava(PB_EI_RESOURCE$SyncDriveFileReq req);

        /**
         * The route uses terminate_message, while the Java methods and types use the shorter
         * TerminateMsg. Search by the route string when matching this to server code.
         */
        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT$TerminateMsgResp terminateMsgSync(PB_EI_CHAT$TerminateMsgReq req);

        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void terminateMsgAsync(PB_EI_CHAT$TerminateMsgReq req, RpcCallback<PB_EI_CHAT$TerminateMsgResp> callback);

        @RpcMethodName("$POST /ehi/chat/terminate_message")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT$TerminateMsgResp> terminateMsgRxJava(PB_EI_CHAT$TerminateMsgReq req);

        /**
         * The "can get" check is mapped to refund/got, not refund/get. These two ticket routes
         * differ by one letter, and each is tied to its own request and response types. Do not
         * merge them or swap their paths.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket$EITicketRefundCanGetResp ticketRefundCanGetSync(PB_EI_Ticket$EITicketRefundCanGetReq req);

        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ticketRefundCanGetAsync(PB_EI_Ticket$EITicketRefundCanGetReq req, RpcCallback<PB_EI_Ticket$EITicketRefundCanGetResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/got")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket$EITicketRefundCanGetResp> ticketRefundCanGetRxJava(PB_EI_Ticket$EITicketRefundCanGetReq req);

        /**
         * This is the actual refund/get route. Its request and response types differ from those of
         * the refund/got route above.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket$EITicketRefundGetResp ticketRefundGetSync(PB_EI_Ticket$EITicketRefundGetReq req);

        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ticketRefundGetAsync(PB_EI_Ticket$EITicketRefundGetReq req, RpcCallback<PB_EI_Ticket$EITicketRefundGetResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket$EITicketRefundGetResp> ticketRefundGetRxJava(PB_EI_Ticket$EITicketRefundGetReq req);

        /**
         * Ping has the same three-form layout as every other route. Nothing here makes it lighter
         * or treats it differently from the update calls.
         */
        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TUTORPRO$TutorProPingResp tutorProPingSync(PB_TUTORPRO$TutorProPingReq req);

        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void tutorProPingAsync(PB_TUTORPRO$TutorProPingReq req, RpcCallback<PB_TUTORPRO$TutorProPingResp> callback);

        @RpcMethodName("$POST /ehi/tutor_pro/ping")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TUTORPRO$TutorProPingResp> tutorProPingRxJava(PB_TUTORPRO$TutorProPingReq req);

        /**
         * The route spells unblock in lower case, while the Java names use UnBlock. Only the
         * string in RpcMethodName decides which path is called.
         */
        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$UnBlockUserResp unBlockUserSync(PB_H_EI_COMMUNITY$UnBlockUserReq req);

        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unBlockUserAsync(PB_H_EI_COMMUNITY$UnBlockUserReq req, RpcCallback<PB_H_EI_COMMUNITY$UnBlockUserResp> callback);

        @RpcMethodName("$POST /ehi/community/unblock/user")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$UnBlockUserResp> unBlockUserRxJava(PB_H_EI_COMMUNITY$UnBlockUserReq req);

        /**
         * Unlocking an answer goes through the question route group, not the ticket or community
         * groups.
         */
        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$UnlockQuestionAnswerResp unlockQuestionAnswerSync(PB_QUESTION$UnlockQuestionAnswerReq req);

        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unlockQuestionAnswerAsync(PB_QUESTION$UnlockQuestionAnswerReq req, RpcCallback<PB_QUESTION$UnlockQuestionAnswerResp> callback);

        @RpcMethodName("$POST /ehi/question/unlock_answer")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$UnlockQuestionAnswerResp> unlockQuestionAnswerRxJava(PB_QUESTION$UnlockQuestionAnswerReq req);

        /**
         * This is the only route in the interface declared with $GET; every other route uses
         * $POST. It still declares protobuf serialization for its request. Changing the verb
         * prefix changes the route string itself.
         */
        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_IUserSettings$UnsubscribeReminderResp unsubscribeReminderSync(PB_IUserSettings$UnsubscribeReminderReq req);

        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void unsubscribeReminderAsync(PB_IUserSettings$UnsubscribeReminderReq req, RpcCallback<PB_IUserSettings$UnsubscribeReminderResp> callback);

        @RpcMethodName("$GET /ehi/user/settings/reminder/unsubscribe")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_IUserSettings$UnsubscribeReminderResp> unsubscribeReminderRxJava(PB_IUserSettings$UnsubscribeReminderReq req);

        /**
         * The path names edit_tag, but the types are named UpdateBookmarkQuestion. The route
         * string and the type names do not follow each other.
         */
        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark$UpdateBookmarkQuestionResp updateBookmarkQuestionSync(PB_EI_Bookmark$UpdateBookmarkQuestionReq req);

        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateBookmarkQuestionAsync(PB_EI_Bookmark$UpdateBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark$UpdateBookmarkQuestionResp> callback);

        @RpcMethodName("$POST /ehi/bookmark/question/edit_tag")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark$UpdateBookmarkQuestionResp> updateBookmarkQuestionRxJava(PB_EI_Bookmark$UpdateBookmarkQuestionReq req);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE$UpdateNoteResp updateNoteSync(PB_EI_NOTE$UpdateNoteReq req);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateNoteAsync(PB_EI_NOTE$UpdateNoteReq req, RpcCallback<PB_EI_NOTE$UpdateNoteResp> callback);

        @RpcMethodName("$POST /ehi/note/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE$UpdateNoteResp> updateNoteRxJava(PB_EI_NOTE$UpdateNoteReq req);

        /**
         * This route and the question/update route below share the question prefix but use
         * separate request types. OCR text is not updated through UpdateQuestionReq.
         */
        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$UpdateOcrTextResp updateOcrTextSync(PB_QUESTION$UpdateOcrTextReq req);

        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateOcrTextAsync(PB_QUESTION$UpdateOcrTextReq req, RpcCallback<PB_QUESTION$UpdateOcrTextResp> callback);

        @RpcMethodName("$POST /ehi/question/update_ocr_text")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$UpdateOcrTextResp> updateOcrTextRxJava(PB_QUESTION$UpdateOcrTextReq req);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$UpdatePostResp updatePostSync(PB_H_EI_COMMUNITY$UpdatePostReq req);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updatePostAsync(PB_H_EI_COMMUNITY$UpdatePostReq req, RpcCallback<PB_H_EI_COMMUNITY$UpdatePostResp> callback);

        @RpcMethodName("$POST /ehi/community/post/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$UpdatePostResp> updatePostRxJava(PB_H_EI_COMMUNITY$UpdatePostReq req);

        /**
         * The path is the generic question/update. Edits to the OCR text use their own
         * update_ocr_text route above.
         */
        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$UpdateQuestionResp updateQuestionSync(PB_QUESTION$UpdateQuestionReq req);

        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateQuestionAsync(PB_QUESTION$UpdateQuestionReq req, RpcCallback<PB_QUESTION$UpdateQuestionResp> callback);

        @RpcMethodName("$POST /ehi/question/update")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$UpdateQuestionResp> updateQuestionRxJava(PB_QUESTION$UpdateQuestionReq req);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_User$UpdateUserGradeResp updateUserGradeSync(PB_User$UpdateUserGradeReq req);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserGradeAsync(PB_User$UpdateUserGradeReq req, RpcCallback<PB_User$UpdateUserGradeResp> callback);

        @RpcMethodName("$POST /ehi/user/update_grade")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_User$UpdateUserGradeResp> updateUserGradeRxJava(PB_User$UpdateUserGradeReq req);

        /**
         * The path segment is ai_topic, while the types come from the ei_topic package.
         */
        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic$UpdateUserInterestResp updateUserInterestSync(PB_EI_Topic$UpdateUserInterestReq req);

        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserInterestAsync(PB_EI_Topic$UpdateUserInterestReq req, RpcCallback<PB_EI_Topic$UpdateUserInterestResp> callback);

        @RpcMethodName("$POST /ehi/ai_topic/update_interests")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic$UpdateUserInterestResp> updateUserInterestRxJava(PB_EI_Topic$UpdateUserInterestReq req);

        /**
         * For this route and the auth routes below, the forms are listed in the order Async,
         * RxJava, Sync. Order inside an interface has no effect; only the annotations and
         * signatures matter.
         */
        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void updateUserSparkConfAsync(PB_EI_SPARK$UpdateUserSparkConfReq req, RpcCallback<PB_EI_SPARK$UpdateUserSparkConfResp> callback);

        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK$UpdateUserSparkConfResp> updateUserSparkConfRxJava(PB_EI_SPARK$UpdateUserSparkConfReq req);

        @RpcMethodName("$POST /ehi/spark/update_conf")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK$UpdateUserSparkConfResp updateUserSparkConfSync(PB_EI_SPARK$UpdateUserSparkConfReq req);

        /**
         * Version one of upload auth uses the auth package's AuthReq/AuthResp. The later versions
         * use the common image-upload types instead.
         */
        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthAsync(PB_Auth$AuthReq req, RpcCallback<PB_Auth$AuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Auth$AuthResp> uploadAuthRxJava(PB_Auth$AuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Auth$AuthResp uploadAuthSync(PB_Auth$AuthReq req);

        /**
         * upload_v2 and upload_v3 both take ImageUploadAuthReq. A change to that request type
         * reaches both routes at once.
         */
        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_COMMON$ImageUploadAuthResp uploadAuthV2Sync(PB_EHI_COMMON$ImageUploadAuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthV2Async(PB_EHI_COMMON$ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON$ImageUploadAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload_v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_COMMON$ImageUploadAuthResp> uploadAuthV2RxJava(PB_EHI_COMMON$ImageUploadAuthReq req);

        /**
         * Same request type as upload_v2, but the response is EncryptedImageUploadAuthResp. Code
         * moving from v2 to v3 must switch to the other response type, not only change the route.
         */
        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EHI_COMMON$EncryptedImageUploadAuthResp uploadAuthV3Sync(PB_EHI_COMMON$ImageUploadAuthReq req);

        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void uploadAuthV3Async(PB_EHI_COMMON$ImageUploadAuthReq req, RpcCallback<PB_EHI_COMMON$EncryptedImageUploadAuthResp> callback);

        @RpcMethodName("$POST /ehi/auth/upload_v3")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EHI_COMMON$EncryptedImageUploadAuthResp> uploadAuthV3RxJava(PB_EHI_COMMON$ImageUploadAuthReq req);
    }
}
