package com.welsato.h.service.proto;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetPostCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetPostCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetPostDetailReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetPostDetailResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetPointsAnswerGiftActivityStatusReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$JoinPointsAnswerGiftActivityReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$JoinPointsAnswerGiftActivityResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetQuestionBookmarkRelReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetQuestionBookmarkRelResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetQuestionChatDetailReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetQuestionChatDetailResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsAccountReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsAccountResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsConfigReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsConfigResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsTransListReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsTransListResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsWithdrawListReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$GetPointsWithdrawListResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupByOccasionReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupByOccasionResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupConfigReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupConfigResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentResp;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$GetPrivacyPolicyDeviceReq;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$GetPrivacyPolicyDeviceResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetPopupEventReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetPopupEventResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionCategoryListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionCategoryListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionItemListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionItemListResp;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$GetPointsConfigV2Req;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$GetPointsConfigV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionCountReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionCountResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionIncentiveTaskReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionIncentiveTaskResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionRecommendedVideosReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionRecommendedVideosResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Resp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static entry point for this service's RPCs. Every method hands its request unchanged to whatever
 * getApi() returns and passes the result or callback straight back. Timeouts, threading, errors
 * and null handling are therefore decided there, not here. getApi() is called again on every
 * request rather than kept in a field, so each call uses the instance it yields at that moment.
 * Most calls come in three forms that share one request and response type: ...Async delivers the
 * response to an RpcCallback, ...RxJava returns an io.reactivex Observable, and ...Sync returns
 * the response object itself. Methods are kept in name order, which is why the JoinStatus group
 * sits between getPointsAnswerGiftJoinRxJava and getPointsAnswerGiftJoinSync.
 */
public final class Pb_I_Service {
    /**
     * This method returns nothing, so the result only ever reaches the caller through callback.
     */
    public static void getPointsAccountAsync(PB_EI_COMMERCE_POINTS$GetPointsAccountReq req, RpcCallback<PB_EI_COMMERCE_POINTS$GetPointsAccountResp> callback) {
        getApi().getPointsAccountAsync(req, callback);
    }

    /**
     * The Observable is passed back exactly as getApi() built it. This class adds no scheduler,
     * retry or error mapping, so subscribers must handle those.
     */
    public static Observable<PB_EI_COMMERCE_POINTS$GetPointsAccountResp> getPointsAccountRxJava(PB_EI_COMMERCE_POINTS$GetPointsAccountReq req) {
        return getApi().getPointsAccountRxJava(req);
    }

    /**
     * The response comes back as the return value, so the caller gets nothing until getApi()'s
     * sync call has returned.
     */
    public static PB_EI_COMMERCE_POINTS$GetPointsAccountResp getPointsAccountSync(PB_EI_COMMERCE_POINTS$GetPointsAccountReq req) {
        return getApi().getPointsAccountSync(req);
    }

    /**
     * Despite the get prefix, this sends a JoinPointsAnswerGiftActivityReq, which is the join
     * request itself. The status lookup is the getPointsAnswerGiftJoinStatus group.
     */
    public static void getPointsAnswerGiftJoinAsync(PB_EI_Activity$JoinPointsAnswerGiftActivityReq req, RpcCallback<PB_EI_Activity$JoinPointsAnswerGiftActivityResp> callback) {
        getApi().getPointsAnswerGiftJoinAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$JoinPointsAnswerGiftActivityResp> getPointsAnswerGiftJoinRxJava(PB_EI_Activity$JoinPointsAnswerGiftActivityReq req) {
        return getApi().getPointsAnswerGiftJoinRxJava(req);
    }

    /**
     * This is the status lookup for the same activity. It uses the
     * GetPointsAnswerGiftActivityStatus messages, not the join messages.
     */
    public static void getPointsAnswerGiftJoinStatusAsync(PB_EI_Activity$GetPointsAnswerGiftActivityStatusReq req, RpcCallback<PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp> callback) {
        getApi().getPointsAnswerGiftJoinStatusAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp> getPointsAnswerGiftJoinStatusRxJava(PB_EI_Activity$GetPointsAnswerGiftActivityStatusReq req) {
        return getApi().getPointsAnswerGiftJoinStatusRxJava(req);
    }

    public static PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp getPointsAnswerGiftJoinStatusSync(PB_EI_Activity$GetPointsAnswerGiftActivityStatusReq req) {
        return getApi().getPointsAnswerGiftJoinStatusSync(req);
    }

    /**
     * This is the sync form of the join call. It sits after the status methods only because of
     * name order.
     */
    public static PB_EI_Activity$JoinPointsAnswerGiftActivityResp getPointsAnswerGiftJoinSync(PB_EI_Activity$JoinPointsAnswerGiftActivityReq req) {
        return getApi().getPointsAnswerGiftJoinSync(req);
    }

    public static void getPointsConfigAsync(PB_EI_COMMERCE_POINTS$GetPointsConfigReq req, RpcCallback<PB_EI_COMMERCE_POINTS$GetPointsConfigResp> callback) {
        getApi().getPointsConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS$GetPointsConfigResp> getPointsConfigRxJava(PB_EI_COMMERCE_POINTS$GetPointsConfigReq req) {
        return getApi().getPointsConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS$GetPointsConfigResp getPointsConfigSync(PB_EI_COMMERCE_POINTS$GetPointsConfigReq req) {
        return getApi().getPointsConfigSync(req);
    }

    /**
     * These calls use the PB_COMMERCE_POINTS2 V2 messages, which are distinct types from the
     * PB_EI_COMMERCE_POINTS GetPointsConfig messages above. The two responses are not
     * interchangeable.
     */
    public static void getPointsConfigV2Async(PB_COMMERCE_POINTS2$GetPointsConfigV2Req req, RpcCallback<PB_COMMERCE_POINTS2$GetPointsConfigV2Resp> callback) {
        getApi().getPointsConfigV2Async(req, callback);
    }

    public static Observable<PB_COMMERCE_POINTS2$GetPointsConfigV2Resp> getPointsConfigV2RxJava(PB_COMMERCE_POINTS2$GetPointsConfigV2Req req) {
        return getApi().getPointsConfigV2RxJava(req);
    }

    public static PB_COMMERCE_POINTS2$GetPointsConfigV2Resp getPointsConfigV2Sync(PB_COMMERCE_POINTS2$GetPointsConfigV2Req req) {
        return getApi().getPointsConfigV2Sync(req);
    }

    public static void getPointsTransListAsync(PB_EI_COMMERCE_POINTS$GetPointsTransListReq req, RpcCallback<PB_EI_COMMERCE_POINTS$GetPointsTransListResp> callback) {
        getApi().getPointsTransListAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS$GetPointsTransListResp> getPointsTransListRxJava(PB_EI_COMMERCE_POINTS$GetPointsTransListReq req) {
        return getApi().getPointsTransListRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS$GetPointsTransListResp getPointsTransListSync(PB_EI_COMMERCE_POINTS$GetPointsTransListReq req) {
        return getApi().getPointsTransListSync(req);
    }

    public static void getPointsWithdrawListAsync(PB_EI_COMMERCE_POINTS$GetPointsWithdrawListReq req, RpcCallback<PB_EI_COMMERCE_POINTS$GetPointsWithdrawListResp> callback) {
        getApi().getPointsWithdrawListAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS$GetPointsWithdrawListResp> getPointsWithdrawListRxJava(PB_EI_COMMERCE_POINTS$GetPointsWithdrawListReq req) {
        return getApi().getPointsWithdrawListRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS$GetPointsWithdrawListResp getPointsWithdrawListSync(PB_EI_COMMERCE_POINTS$GetPointsWithdrawListReq req) {
        return getApi().getPointsWithdrawListSync(req);
    }

    public static void getPopupByOccasionAsync(PB_EI_POPUP_CONFIG$GetPopupByOccasionReq req, RpcCallback<PB_EI_POPUP_CONFIG$GetPopupByOccasionResp> callback) {
        getApi().getPopupByOccasionAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG$GetPopupByOccasionResp> getPopupByOccasionRxJava(PB_EI_POPUP_CONFIG$GetPopupByOccasionReq req) {
        return getApi().getPopupByOccasionRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG$GetPopupByOccasionResp getPopupByOccasionSync(PB_EI_POPUP_CONFIG$GetPopupByOccasionReq req) {
        return getApi().getPopupByOccasionSync(req);
    }

    public static void getPopupConfigAsync(PB_EI_POPUP_CONFIG$GetPopupConfigReq req, RpcCallback<PB_EI_POPUP_CONFIG$GetPopupConfigResp> callback) {
        getApi().getPopupConfigAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG$GetPopupConfigResp> getPopupConfigRxJava(PB_EI_POPUP_CONFIG$GetPopupConfigReq req) {
        return getApi().getPopupConfigRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG$GetPopupConfigResp getPopupConfigSync(PB_EI_POPUP_CONFIG$GetPopupConfigReq req) {
        return getApi().getPopupConfigSync(req);
    }

    /**
     * The popup event calls use pb_i_web messages, while the other popup calls in this class use
     * PB_EI_POPUP_CONFIG.
     */
    public static void getPopupEventAsync(pb_i_web$GetPopupEventReq req, RpcCallback<pb_i_web$GetPopupEventResp> callback) {
        getApi().getPopupEventAsync(req, callback);
    }

    public static Observable<pb_i_web$GetPopupEventResp> getPopupEventRxJava(pb_i_web$GetPopupEventReq req) {
        return getApi().getPopupEventRxJava(req);
    }

    public static pb_i_web$GetPopupEventResp getPopupEventSync(pb_i_web$GetPopupEventReq req) {
        return getApi().getPopupEventSync(req);
    }

    public static void getPopupPersonalizedContentAsync(PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentReq req, RpcCallback<PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentResp> callback) {
        getApi().getPopupPersonalizedContentAsync(req, callback);
    }

    public static Observable<PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentResp> getPopupPersonalizedContentRxJava(PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentReq req) {
        return getApi().getPopupPersonalizedContentRxJava(req);
    }

    public static PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentResp getPopupPersonalizedContentSync(PB_EI_POPUP_CONFIG$GetPopupPersonalizedContentReq req) {
        return getApi().getPopupPersonalizedContentSync(req);
    }

    public static void getPostCommentAsync(PB_H_EI_COMMUNITY$GetPostCommentReq req, RpcCallback<PB_H_EI_COMMUNITY$GetPostCommentResp> callback) {
        getApi().getPostCommentAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetPostCommentResp> getPostCommentRxJava(PB_H_EI_COMMUNITY$GetPostCommentReq req) {
        return getApi().getPostCommentRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetPostCommentResp getPostCommentSync(PB_H_EI_COMMUNITY$GetPostCommentReq req) {
        return getApi().getPostCommentSync(req);
    }

    public static void getPostDetailAsync(PB_H_EI_COMMUNITY$GetPostDetailReq req, RpcCallback<PB_H_EI_COMMUNITY$GetPostDetailResp> callback) {
        getApi().getPostDetailAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetPostDetailResp> getPostDetailRxJava(PB_H_EI_COMMUNITY$GetPostDetailReq req) {
        return getApi().getPostDetailRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetPostDetailResp getPostDetailSync(PB_H_EI_COMMUNITY$GetPostDetailReq req) {
        return getApi().getPostDetailSync(req);
    }

    public static void getPrivacyPolicyDeviceAsync(PB_EI_PRIVACY$GetPrivacyPolicyDeviceReq req, RpcCallback<PB_EI_PRIVACY$GetPrivacyPolicyDeviceResp> callback) {
        getApi().getPrivacyPolicyDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PRIVACY$GetPrivacyPolicyDeviceResp> getPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY$GetPrivacyPolicyDeviceReq req) {
        return getApi().getPrivacyPolicyDeviceRxJava(req);
    }

    public static PB_EI_PRIVACY$GetPrivacyPolicyDeviceResp getPrivacyPolicyDeviceSync(PB_EI_PRIVACY$GetPrivacyPolicyDeviceReq req) {
        return getApi().getPrivacyPolicyDeviceSync(req);
    }

    /**
     * In this class GetQuestionReq is offered only in callback form. The Observable and sync calls
     * nearby that fetch a question are the getQuestionExtra ones, and they take GetQuestionV2Req
     * instead.
     */
    public static void getQuestionAsync(PB_QUESTION$GetQuestionReq req, RpcCallback<PB_QUESTION$GetQuestionResp> callback) {
        getApi().getQuestionAsync(req, callback);
    }

    public static void getQuestionBookmarkRelAsync(PB_EI_Bookmark$GetQuestionBookmarkRelReq req, RpcCallback<PB_EI_Bookmark$GetQuestionBookmarkRelResp> callback) {
        getApi().getQuestionBookmarkRelAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark$GetQuestionBookmarkRelResp> getQuestionBookmarkRelRxJava(PB_EI_Bookmark$GetQuestionBookmarkRelReq req) {
        return getApi().getQuestionBookmarkRelRxJava(req);
    }

    public static PB_EI_Bookmark$GetQuestionBookmarkRelResp getQuestionBookmarkRelSync(PB_EI_Bookmark$GetQuestionBookmarkRelReq req) {
        return getApi().getQuestionBookmarkRelSync(req);
    }

    /**
     * The category list uses pb_i_web messages, the same family as getQuestionItemList further
     * down.
     */
    public static void getQuestionCategoryListAsync(pb_i_web$GetQuestionCategoryListReq req, RpcCallback<pb_i_web$GetQuestionCategoryListResp> callback) {
        getApi().getQuestionCategoryListAsync(req, callback);
    }

    public static Observable<pb_i_web$GetQuestionCategoryListResp> getQuestionCategoryListRxJava(pb_i_web$GetQuestionCategoryListReq req) {
        return getApi().getQuestionCategoryListRxJava(req);
    }

    public static pb_i_web$GetQuestionCategoryListResp getQuestionCategoryListSync(pb_i_web$GetQuestionCategoryListReq req) {
        return getApi().getQuestionCategoryListSync(req);
    }

    public static void getQuestionChatDetailAsync(PB_EI_CHAT$GetQuestionChatDetailReq req, RpcCallback<PB_EI_CHAT$GetQuestionChatDetailResp> callback) {
        getApi().getQuestionChatDetailAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$GetQuestionChatDetailResp> getQuestionChatDetailRxJava(PB_EI_CHAT$GetQuestionChatDetailReq req) {
        return getApi().getQuestionChatDetailRxJava(req);
    }

    public static PB_EI_CHAT$GetQuestionChatDetailResp getQuestionChatDetailSync(PB_EI_CHAT$GetQuestionChatDetailReq req) {
        return getApi().getQuestionChatDetailSync(req);
    }

    public static void getQuestionCountAsync(PB_QUESTION$GetQuestionCountReq req, RpcCallback<PB_QUESTION$GetQuestionCountResp> callback) {
        getApi().getQuestionCountAsync(req, callback);
    }

    public static Observable<PB_QUESTION$GetQuestionCountResp> getQuestionCountRxJava(PB_QUESTION$GetQuestionCountReq req) {
        return getApi().getQuestionCountRxJava(req);
    }

    public static PB_QUESTION$GetQuestionCountResp getQuestionCountSync(PB_QUESTION$GetQuestionCountReq req) {
        return getApi().getQuestionCountSync(req);
    }

    public static void getQuestionEntranceConfigAsync(PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp> callback) {
        getApi().getQuestionEntranceConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp> getQuestionEntranceConfigRxJava(PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq req) {
        return getApi().getQuestionEntranceConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp getQuestionEntranceConfigSync(PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq req) {
        return getApi().getQuestionEntranceConfigSync(req);
    }

    /**
     * Named Extra, but it sends PB_QUESTION GetQuestionV2Req and returns GetQuestionV2Resp. Each
     * wrapper here calls the identically named method on getApi(), so renaming a wrapper group
     * means the name there must match.
     */
    public static void getQuestionExtraAsync(PB_QUESTION$GetQuestionV2Req req, RpcCallback<PB_QUESTION$GetQuestionV2Resp> callback) {
        getApi().getQuestionExtraAsync(req, callback);
    }

    public static Observable<PB_QUESTION$GetQuestionV2Resp> getQuestionExtraRxJava(PB_QUESTION$GetQuestionV2Req req) {
        return getApi().getQuestionExtraRxJava(req);
    }

    public static PB_QUESTION$GetQuestionV2Resp getQuestionExtraSync(PB_QUESTION$GetQuestionV2Req req) {
        return getApi().getQuestionExtraSync(req);
    }

    public static void getQuestionIncentiveTaskAsync(PB_QUESTION$GetQuestionIncentiveTaskReq req, RpcCallback<PB_QUESTION$GetQuestionIncentiveTaskResp> callback) {
        getApi().getQuestionIncentiveTaskAsync(req, callback);
    }

    public static Observable<PB_QUESTION$GetQuestionIncentiveTaskResp> getQuestionIncentiveTaskRxJava(PB_QUESTION$GetQuestionIncentiveTaskReq req) {
        return getApi().getQuestionIncentiveTaskRxJava(req);
    }

    public static PB_QUESTION$GetQuestionIncentiveTaskResp getQuestionIncentiveTaskSync(PB_QUESTION$GetQuestionIncentiveTaskReq req) {
        return getApi().getQuestionIncentiveTaskSync(req);
    }

    /**
     * Item lists use pb_i_web messages rather than PB_QUESTION, even though the question fetches
     * above go through PB_QUESTION.
     */
    public static void getQuestionItemListAsync(pb_i_web$GetQuestionItemListReq req, RpcCallback<pb_i_web$GetQuestionItemListResp> callback) {
        getApi().getQuestionItemListAsync(req, callback);
    }

    public static Observable<pb_i_web$GetQuestionItemListResp> getQuestionItemListRxJava(pb_i_web$GetQuestionItemListReq req) {
        return getApi().getQuestionItemListRxJava(req);
    }

    public static pb_i_web$GetQuestionItemListResp getQuestionItemListSync(pb_i_web$GetQuestionItemListReq req) {
        return getApi().getQuestionItemListSync(req);
    }

    public static void getQuestionRecommendedVideosAsync(PB_QUESTION$GetQuestionRecommendedVideosReq req, RpcCallback<PB_QUESTION$GetQuestionRecommendedVideosResp> callback) {
        getApi().getQuestionRecommendedVideosAsync(req, callback);
    }

    public static Observable<PB_QUESTION$GetQuestionRecommendedVideosResp> getQuestionRecommendedVideosRxJava(PB_QUESTION$GetQuestionRecommendedVideosReq req) {
        return getApi().getQuestionRecommendedVideosRxJava(req);
    }

    public static PB_QUESTION$GetQuestionRecommendedVideosResp getQuestionRecommendedVideosSync(PB_QUESTION$GetQuestionRecommendedVideosReq req) {
        return getApi().getQuestionRecommendedVideosSync(req);
    }
}
