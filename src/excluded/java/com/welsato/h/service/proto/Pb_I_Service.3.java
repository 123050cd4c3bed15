package com.welsato.h.service.proto;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$CreateAILiveTutorReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$CreateAILiveTutorResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreateCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreateCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreatePostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreatePostResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$CreateBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$CreateBookmarkTagResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$CreateObleLiaReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$CreateObleLiaResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseDetailReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseDetailResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseInfoReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CoursePurchasedReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CoursePurchasedResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$CreateNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$CreateNoteResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$DelNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$DelNoteResp;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$CreateResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$CreateResourceResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$CreateGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$CreateGalroTroResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$DelGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$DelGalroTroResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$CreateQuestionWithCrowdReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$CreateQuestionWithCrowdResp;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$ContentTranslateReq;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$ContentTranslateResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateAITopicReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateAITopicResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAIAddReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAIAddResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAISolutionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAISolutionResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateChatReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateChatResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV3Req;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV3Resp;
import com.welsato.h.question.proto.PB_QUESTION$CreateSEOQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateSEOQuestionResp;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.welsato.h.share.proto.PB_Share$ShareCommResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static facade over the client from getApi(); it holds no state and is final, so callers use only
 * these static methods. Each RPC has three forms with the same request type (Async, RxJava, Sync),
 * and each passes its arguments on unchanged. Nothing is checked here, so a null request or
 * callback reaches the client method as is. Methods are kept alphabetical by RPC name, then in the
 * order Async, RxJava, Sync. A new RPC needs all three wrappers, plus client methods whose names
 * carry the same suffixes.
 */
public final class Pb_I_Service {

    /**
     * getApi() is called on every invocation rather than cached in a field, so each call uses
     * whatever client getApi() returns at that moment. The response or failure goes to the
     * callback. This method returns nothing, so the caller learns of the outcome only through the
     * callback.
     */
    public static void contentTranslateAsync(PB_EI_TOOLS$ContentTranslateReq req, RpcCallback<PB_EI_TOOLS$ContentTranslateResp> callback) {
        getApi().contentTranslateAsync(req, callback);
    }

    /**
     * Returns the client's Observable unchanged. No scheduler or error handling is added here, so
     * subscribers get exactly the threading and error behaviour of the client's stream.
     */
    public static Observable<PB_EI_TOOLS$ContentTranslateResp> contentTranslateRxJava(PB_EI_TOOLS$ContentTranslateReq req) {
        return getApi().contentTranslateRxJava(req);
    }

    /**
     * Returns the response as its value, so it cannot return before the client has produced it.
     * The calling thread waits for the full round trip, and any exception from the client
     * propagates to the caller unwrapped.
     */
    public static PB_EI_TOOLS$ContentTranslateResp contentTranslateSync(PB_EI_TOOLS$ContentTranslateReq req) {
        return getApi().contentTranslateSync(req);
    }

    public static void courseDetailAsync(PB_EI_COMMERCE_VIDEO$CourseDetailReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$CourseDetailResp> callback) {
        getApi().courseDetailAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$CourseDetailResp> courseDetailRxJava(PB_EI_COMMERCE_VIDEO$CourseDetailReq req) {
        return getApi().courseDetailRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$CourseDetailResp courseDetailSync(PB_EI_COMMERCE_VIDEO$CourseDetailReq req) {
        return getApi().courseDetailSync(req);
    }

    public static void courseInfoAsync(PB_EI_COMMERCE_VIDEO$CourseInfoReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$CourseInfoResp> callback) {
        getApi().courseInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$CourseInfoResp> courseInfoRxJava(PB_EI_COMMERCE_VIDEO$CourseInfoReq req) {
        return getApi().courseInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$CourseInfoResp courseInfoSync(PB_EI_COMMERCE_VIDEO$CourseInfoReq req) {
        return getApi().courseInfoSync(req);
    }

    public static void coursePurchasedAsync(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$CoursePurchasedResp> callback) {
        getApi().coursePurchasedAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$CoursePurchasedResp> coursePurchasedRxJava(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq req) {
        return getApi().coursePurchasedRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$CoursePurchasedResp coursePurchasedSync(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq req) {
        return getApi().coursePurchasedSync(req);
    }

    /**
     * The request and response types come from a different proto package than most others here.
     * Only the method names tie these wrappers into this facade.
     */
    public static void createAILiveTutorAsync(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq req, RpcCallback<PB_AI_LIVE_TUTOR$CreateAILiveTutorResp> callback) {
        getApi().createAILiveTutorAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$CreateAILiveTutorResp> createAILiveTutorRxJava(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq req) {
        return getApi().createAILiveTutorRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$CreateAILiveTutorResp createAILiveTutorSync(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq req) {
        return getApi().createAILiveTutorSync(req);
    }

    public static void createAITopicAsync(PB_EI_Topic$CreateAITopicReq req, RpcCallback<PB_EI_Topic$CreateAITopicResp> callback) {
        getApi().createAITopicAsync(req, callback);
    }

    public static Observable<PB_EI_Topic$CreateAITopicResp> createAITopicRxJava(PB_EI_Topic$CreateAITopicReq req) {
        return getApi().createAITopicRxJava(req);
    }

    public static PB_EI_Topic$CreateAITopicResp createAITopicSync(PB_EI_Topic$CreateAITopicReq req) {
        return getApi().createAITopicSync(req);
    }

    public static void createBookmarkTagAsync(PB_EI_Bookmark$CreateBookmarkTagReq req, RpcCallback<PB_EI_Bookmark$CreateBookmarkTagResp> callback) {
        getApi().createBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark$CreateBookmarkTagResp> createBookmarkTagRxJava(PB_EI_Bookmark$CreateBookmarkTagReq req) {
        return getApi().createBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark$CreateBookmarkTagResp createBookmarkTagSync(PB_EI_Bookmark$CreateBookmarkTagReq req) {
        return getApi().createBookmarkTagSync(req);
    }

    public static void createChatAsync(PB_QUESTION$CreateChatReq req, RpcCallback<PB_QUESTION$CreateChatResp> callback) {
        getApi().createChatAsync(req, callback);
    }

    public static Observable<PB_QUESTION$CreateChatResp> createChatRxJava(PB_QUESTION$CreateChatReq req) {
        return getApi().createChatRxJava(req);
    }

    public static PB_QUESTION$CreateChatResp createChatSync(PB_QUESTION$CreateChatReq req) {
        return getApi().createChatSync(req);
    }

    public static void createCommentAsync(PB_H_EI_COMMUNITY$CreateCommentReq req, RpcCallback<PB_H_EI_COMMUNITY$CreateCommentResp> callback) {
        getApi().createCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$CreateCommentResp> createCommentRxJava(PB_H_EI_COMMUNITY$CreateCommentReq req) {
        return getApi().createCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$CreateCommentResp createCommentSync(PB_H_EI_COMMUNITY$CreateCommentReq req) {
        return getApi().createCommentSync(req);
    }

    public static void createObleLiaAsync(PB_EI_CHAT$CreateObleLiaReq req, RpcCallback<PB_EI_CHAT$CreateObleLiaResp> callback) {
        getApi().createObleLiaAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$CreateObleLiaResp> createObleLiaRxJava(PB_EI_CHAT$CreateObleLiaReq req) {
        return getApi().createObleLiaRxJava(req);
    }

    public static PB_EI_CHAT$CreateObleLiaResp createObleLiaSync(PB_EI_CHAT$CreateObleLiaReq req) {
        return getApi().createObleLiaSync(req);
    }

    public static void createNoteAsync(PB_EI_NOTE$CreateNoteReq req, RpcCallback<PB_EI_NOTE$CreateNoteResp> callback) {
        getApi().createNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE$CreateNoteResp> createNoteRxJava(PB_EI_NOTE$CreateNoteReq req) {
        return getApi().createNoteRxJava(req);
    }

    public static PB_EI_NOTE$CreateNoteResp createNoteSync(PB_EI_NOTE$CreateNoteReq req) {
        return getApi().createNoteSync(req);
    }

    public static void createPostAsync(PB_H_EI_COMMUNITY$CreatePostReq req, RpcCallback<PB_H_EI_COMMUNITY$CreatePostResp> callback) {
        getApi().createPostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$CreatePostResp> createPostRxJava(PB_H_EI_COMMUNITY$CreatePostReq req) {
        return getApi().createPostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$CreatePostResp createPostSync(PB_H_EI_COMMUNITY$CreatePostReq req) {
        return getApi().createPostSync(req);
    }

    public static void createQuestionAsync(PB_QUESTION$CreateQuestionReq req, RpcCallback<PB_QUESTION$CreateQuestionResp> callback) {
        getApi().createQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$CreateQuestionResp> createQuestionRxJava(PB_QUESTION$CreateQuestionReq req) {
        return getApi().createQuestionRxJava(req);
    }

    public static PB_QUESTION$CreateQuestionResp createQuestionSync(PB_QUESTION$CreateQuestionReq req) {
        return getApi().createQuestionSync(req);
    }

    /**
     * V2 and V3 of createQuestion are separate RPCs with their own request and response types.
     * Changing one wrapper set does not affect createQuestion or the other version, and callers
     * pick the version by calling the matching method.
     */
    public static void createQuestionV2Async(PB_QUESTION$CreateQuestionV2Req req, RpcCallback<PB_QUESTION$CreateQuestionV2Resp> callback) {
        getApi().createQuestionV2Async(req, callback);
    }

    public static Observable<PB_QUESTION$CreateQuestionV2Resp> createQuestionV2RxJava(PB_QUESTION$CreateQuestionV2Req req) {
        return getApi().createQuestionV2RxJava(req);
    }

    public static PB_QUESTION$CreateQuestionV2Resp createQuestionV2Sync(PB_QUESTION$CreateQuestionV2Req req) {
        return getApi().createQuestionV2Sync(req);
    }

    /**
     * Same three-form pattern as createQuestionV2; the message types are not interchangeable with
     * V2 or the unversioned call.
     */
    public static void createQuestionV3Async(PB_QUESTION$CreateQuestionV3Req req, RpcCallback<PB_QUESTION$CreateQuestionV3Resp> callback) {
        getApi().createQuestionV3Async(req, callback);
    }

    public static Observable<PB_QUESTION$CreateQuestionV3Resp> createQuestionV3RxJava(PB_QUESTION$CreateQuestionV3Req req) {
        return getApi().createQuestionV3RxJava(req);
    }

    public static PB_QUESTION$CreateQuestionV3Resp createQuestionV3Sync(PB_QUESTION$CreateQuestionV3Req req) {
        return getApi().createQuestionV3Sync(req);
    }

    /**
     * This RPC is grouped here by name, but its messages live in the PB_EI_Ticket package rather
     * than PB_QUESTION. Searching the question package alone will not find its request type.
     */
    public static void createQuestionWithCrowdAsync(PB_EI_Ticket$CreateQuestionWithCrowdReq req, RpcCallback<PB_EI_Ticket$CreateQuestionWithCrowdResp> callback) {
        getApi().createQuestionWithCrowdAsync(req, callback);
    }

    public static Observable<PB_EI_Ticket$CreateQuestionWithCrowdResp> createQuestionWithCrowdRxJava(PB_EI_Ticket$CreateQuestionWithCrowdReq req) {
        return getApi().createQuestionWithCrowdRxJava(req);
    }

    public static PB_EI_Ticket$CreateQuestionWithCrowdResp createQuestionWithCrowdSync(PB_EI_Ticket$CreateQuestionWithCrowdReq req) {
        return getApi().createQuestionWithCrowdSync(req);
    }

    public static void createResourceAsync(PB_EI_RESOURCE$CreateResourceReq req, RpcCallback<PB_EI_RESOURCE$CreateResourceResp> callback) {
        getApi().createResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$CreateResourceResp> createResourceRxJava(PB_EI_RESOURCE$CreateResourceReq req) {
        return getApi().createResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$CreateResourceResp createResourceSync(PB_EI_RESOURCE$CreateResourceReq req) {
        return getApi().createResourceSync(req);
    }

    /**
     * A separate RPC from createQuestion, with its own PB_QUESTION request and response types.
     */
    public static void createSEOQuestionAsync(PB_QUESTION$CreateSEOQuestionReq req, RpcCallback<PB_QUESTION$CreateSEOQuestionResp> callback) {
        getApi().createSEOQuestionAsync(req, callback);
    }

    public static Observable<PB_QUESTION$CreateSEOQuestionResp> createSEOQuestionRxJava(PB_QUESTION$CreateSEOQuestionReq req) {
        return getApi().createSEOQuestionRxJava(req);
    }

    public static PB_QUESTION$CreateSEOQuestionResp createSEOQuestionSync(PB_QUESTION$CreateSEOQuestionReq req) {
        return getApi().createSEOQuestionSync(req);
    }

    /**
     * The method is named createShareLink, but its messages are PB_Share$ShareCommReq and
     * ShareCommResp. A search by message name will not match the method name, so keep both in mind
     * when renaming either side.
     */
    public static void createShareLinkAsync(PB_Share$ShareCommReq req, RpcCallback<PB_Share$ShareCommResp> callback) {
        getApi().createShareLinkAsync(req, callback);
    }

    public static Observable<PB_Share$ShareCommResp> createShareLinkRxJava(PB_Share$ShareCommReq req) {
        return getApi().createShareLinkRxJava(req);
    }

    public static PB_Share$ShareCommResp createShareLinkSync(PB_Share$ShareCommReq req) {
        return getApi().createShareLinkSync(req);
    }

    public static void createGalroTroAsync(PB_EI_STUDY_CONVERTER$CreateGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER$CreateGalroTroResp> callback) {
        getApi().createGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER$CreateGalroTroResp> createGalroTroRxJava(PB_EI_STUDY_CONVERTER$CreateGalroTroReq req) {
        return getApi().createGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER$CreateGalroTroResp createGalroTroSync(PB_EI_STUDY_CONVERTER$CreateGalroTroReq req) {
        return getApi().createGalroTroSync(req);
    }

    public static void createSubChatAsync(PB_EI_Topic$CreateSubChatReq req, RpcCallback<PB_EI_Topic$CreateSubChatResp> callback) {
        getApi().createSubChatAsync(req, callback);
    }

    public static Observable<PB_EI_Topic$CreateSubChatResp> createSubChatRxJava(PB_EI_Topic$CreateSubChatReq req) {
        return getApi().createSubChatRxJava(req);
    }

    public static PB_EI_Topic$CreateSubChatResp createSubChatSync(PB_EI_Topic$CreateSubChatReq req) {
        return getApi().createSubChatSync(req);
    }

    /**
     * The pb_i_web message classes use a lower-case outer name. They are referenced exactly as
     * imported, and the wrapper follows the same three-form pattern.
     */
    public static void createWebGauthAIAddAsync(pb_i_web$CreateWebGauthAIAddReq req, RpcCallback<pb_i_web$CreateWebGauthAIAddResp> callback) {
        getApi().createWebGauthAIAddAsync(req, callback);
    }

    public static Observable<pb_i_web$CreateWebGauthAIAddResp> createWebGauthAIAddRxJava(pb_i_web$CreateWebGauthAIAddReq req) {
        return getApi().createWebGauthAIAddRxJava(req);
    }

    public static pb_i_web$CreateWebGauthAIAddResp createWebGauthAIAddSync(pb_i_web$CreateWebGauthAIAddReq req) {
        return getApi().createWebGauthAIAddSync(req);
    }

    /**
     * Shares the pb_i_web package with createWebGauthAIAdd, but uses distinct request and response
     * types.
     */
    public static void createWebGauthAISolutionAsync(pb_i_web$CreateWebGauthAISolutionReq req, RpcCallback<pb_i_web$CreateWebGauthAISolutionResp> callback) {
        getApi().createWebGauthAISolutionAsync(req, callback);
    }

    public static Observable<pb_i_web$CreateWebGauthAISolutionResp> createWebGauthAISolutionRxJava(pb_i_web$CreateWebGauthAISolutionReq req) {
        return getApi().createWebGauthAISolutionRxJava(req);
    }

    public static pb_i_web$CreateWebGauthAISolutionResp createWebGauthAISolutionSync(pb_i_web$CreateWebGauthAISolutionReq req) {
        return getApi().createWebGauthAISolutionSync(req);
    }

    /**
     * Deletion calls are plain pass-throughs like the create calls. Any confirmation or retry has
     * to be handled by the caller through the returned response, callback or Observable.
     */
    public static void delNoteAsync(PB_EI_NOTE$DelNoteReq req, RpcCallback<PB_EI_NOTE$DelNoteResp> callback) {
        getApi().delNoteAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE$DelNoteResp> delNoteRxJava(PB_EI_NOTE$DelNoteReq req) {
        return getApi().delNoteRxJava(req);
    }

    public static PB_EI_NOTE$DelNoteResp delNoteSync(PB_EI_NOTE$DelNoteReq req) {
        return getApi().delNoteSync(req);
    }

    /**
     * The request type alone decides which device entry the client targets. This wrapper adds no
     * identifiers of its own.
     */
    public static void delPrivacyPolicyDeviceAsync(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq req, RpcCallback<PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp> callback) {
        getApi().delPrivacyPolicyDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp> delPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq req) {
        return getApi().delPrivacyPolicyDeviceRxJava(req);
    }

    public static PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp delPrivacyPolicyDeviceSync(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq req) {
        return getApi().delPrivacyPolicyDeviceSync(req);
    }

    /**
     * Pairs with createGalroTro above. The two use separate request types, so a change to
     * one message does not reach the other.
     */
    public static void delGalroTroAsync(PB_EI_STUDY_CONVERTER$DelGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER$DelGalroTroResp> callback) {
        getApi().delGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER$DelGalroTroResp> delGalroTroRxJava(PB_EI_STUDY_CONVERTER$DelGalroTroReq req) {
        return getApi().delGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER$DelGalroTroResp delGalroTroSync(PB_EI_STUDY_CONVERTER$DelGalroTroReq req) {
        return getApi().delGalroTroSync(req);
    }

}
