package com.welsato.h.service.proto;

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$GetDeviceScoreReq;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$GetDeviceScoreResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetBannerByRegionReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetBannerByRegionResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommonPlayTokenReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommonPlayTokenResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommunityConfigReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommunityConfigResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetFeedPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetCommonActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetCommonActivityConfigResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekActivityConfigResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekPrizesInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekPrizesInfoResp;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetChatListReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetChatListResp;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$GetTTFeedbackByIdReq;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$GetTTFeedbackByIdResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetFlashcardMainReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetFlashcardMainResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetComplexRateReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetComplexRateResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$GetCanTrialUseTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$GetCanTrialUseTicketResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetGauthAIConfigReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetGauthAIConfigResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetClassmateInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetClassmateInvitationSummaryResp;
import com.welsato.h.misc.proto.PB_Misc$GetDidCompanyEntityReq;
import com.welsato.h.misc.proto.PB_Misc$GetDidCompanyEntityResp;
import com.welsato.h.question.proto.PB_QUESTION$GetDemoQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetDemoQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetGauthWikiReq;
import com.welsato.h.question.proto.PB_QUESTION$GetGauthWikiResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadFaqSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadFaqSettingResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static facade over the object returned by getApi(). It holds no state of its own and looks that
 * object up again on every call, so whatever getApi() returns at call time handles the request.
 * Each method passes its request and callback through unchanged. Nothing is checked or validated
 * here, so a null request or callback reaches the delegate as is.
 */
public final class Pb_I_Service {

    /**
     * Badge list is exposed in this class only in the Sync form, with no Async or RxJava
     * counterpart. The response comes back as the return value, so a caller that must not wait has
     * to move this call off its thread itself.
     */
    public static PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp getBadgeListSync(PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq req) {
        return getApi().getBadgeListSync(req);
    }

    /**
     * Callback form. The result is delivered to rpcCallback instead of being returned, and this
     * method returns as soon as the delegate call does. Which thread runs the callback, and how
     * failures reach it, is decided by the delegate, not here. Most RPCs below come in three forms
     * taking the same request type: xAsync, xRxJava and xSync, each mapping one to one onto the
     * getApi() method of the same name. A new RPC keeps that naming so callers can pick a form by
     * suffix.
     */
    public static void getBannerByRegionAsync(PB_H_EI_COMMUNITY$GetBannerByRegionReq req, RpcCallback<PB_H_EI_COMMUNITY$GetBannerByRegionResp> rpcCallback) {
        getApi().getBannerByRegionAsync(req, rpcCallback);
    }

    /**
     * RxJava form. Hands back the Observable built by the delegate without adding operators, so
     * subscription timing, scheduling and error delivery are exactly those of that Observable.
     */
    public static Observable<PB_H_EI_COMMUNITY$GetBannerByRegionResp> getBannerByRegionRxJava(PB_H_EI_COMMUNITY$GetBannerByRegionReq req) {
        return getApi().getBannerByRegionRxJava(req);
    }

    /**
     * Sync form. The response object is the return value, so the caller waits on its own thread
     * until the delegate hands one back.
     */
    public static PB_H_EI_COMMUNITY$GetBannerByRegionResp getBannerByRegionSync(PB_H_EI_COMMUNITY$GetBannerByRegionReq req) {
        return getApi().getBannerByRegionSync(req);
    }

    public static void getBookmarkQuestionAsync(PB_EI_Bookmark$GetBookmarkQuestionReq req, RpcCallback<PB_EI_Bookmark$GetBookmarkQuestionResp> rpcCallback) {
        getApi().getBookmarkQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Bookmark$GetBookmarkQuestionResp> getBookmarkQuestionRxJava(PB_EI_Bookmark$GetBookmarkQuestionReq req) {
        return getApi().getBookmarkQuestionRxJava(req);
    }

    public static PB_EI_Bookmark$GetBookmarkQuestionResp getBookmarkQuestionSync(PB_EI_Bookmark$GetBookmarkQuestionReq req) {
        return getApi().getBookmarkQuestionSync(req);
    }

    public static void getCanTrialUseTicketAsync(PB_EI_Ticket$GetCanTrialUseTicketReq req, RpcCallback<PB_EI_Ticket$GetCanTrialUseTicketResp> rpcCallback) {
        getApi().getCanTrialUseTicketAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Ticket$GetCanTrialUseTicketResp> getCanTrialUseTicketRxJava(PB_EI_Ticket$GetCanTrialUseTicketReq req) {
        return getApi().getCanTrialUseTicketRxJava(req);
    }

    public static PB_EI_Ticket$GetCanTrialUseTicketResp getCanTrialUseTicketSync(PB_EI_Ticket$GetCanTrialUseTicketReq req) {
        return getApi().getCanTrialUseTicketSync(req);
    }

    public static void getChatListAsync(PB_EI_CHAT$GetChatListReq req, RpcCallback<PB_EI_CHAT$GetChatListResp> rpcCallback) {
        getApi().getChatListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_CHAT$GetChatListResp> getChatListRxJava(PB_EI_CHAT$GetChatListReq req) {
        return getApi().getChatListRxJava(req);
    }

    public static PB_EI_CHAT$GetChatListResp getChatListSync(PB_EI_CHAT$GetChatListReq req) {
        return getApi().getChatListSync(req);
    }

    public static void getClassmateInvitationSummaryAsync(PB_Invitation$GetClassmateInvitationSummaryReq req, RpcCallback<PB_Invitation$GetClassmateInvitationSummaryResp> rpcCallback) {
        getApi().getClassmateInvitationSummaryAsync(req, rpcCallback);
    }

    public static Observable<PB_Invitation$GetClassmateInvitationSummaryResp> getClassmateInvitationSummaryRxJava(PB_Invitation$GetClassmateInvitationSummaryReq req) {
        return getApi().getClassmateInvitationSummaryRxJava(req);
    }

    public static PB_Invitation$GetClassmateInvitationSummaryResp getClassmateInvitationSummarySync(PB_Invitation$GetClassmateInvitationSummaryReq req) {
        return getApi().getClassmateInvitationSummarySync(req);
    }

    public static void getCommentListAsync(PB_H_EI_COMMUNITY$GetCommentListReq req, RpcCallback<PB_H_EI_COMMUNITY$GetCommentListResp> rpcCallback) {
        getApi().getCommentListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetCommentListResp> getCommentListRxJava(PB_H_EI_COMMUNITY$GetCommentListReq req) {
        return getApi().getCommentListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetCommentListResp getCommentListSync(PB_H_EI_COMMUNITY$GetCommentListReq req) {
        return getApi().getCommentListSync(req);
    }

    /**
     * Comment posts and feed posts (getFeedPostList*) share the response type PostListResp, and
     * only their request types differ. A change to that message affects both lists, and code that
     * reads one list's response reads the other's the same way.
     */
    public static void getCommentPostListAsync(PB_H_EI_COMMUNITY$GetCommentPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> rpcCallback) {
        getApi().getCommentPostListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$PostListResp> getCommentPostListRxJava(PB_H_EI_COMMUNITY$GetCommentPostListReq req) {
        return getApi().getCommentPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$PostListResp getCommentPostListSync(PB_H_EI_COMMUNITY$GetCommentPostListReq req) {
        return getApi().getCommentPostListSync(req);
    }

    /**
     * Assets info and assets list are separate RPCs with distinct request and response pairs. A
     * request for one cannot be passed to the other.
     */
    public static void getCommerceAssetsInfoAsync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq req, RpcCallback<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp> rpcCallback) {
        getApi().getCommerceAssetsInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp> getCommerceAssetsInfoRxJava(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq req) {
        return getApi().getCommerceAssetsInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp getCommerceAssetsInfoSync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq req) {
        return getApi().getCommerceAssetsInfoSync(req);
    }

    public static void getCommerceAssetsListAsync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq req, RpcCallback<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp> rpcCallback) {
        getApi().getCommerceAssetsListAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp> getCommerceAssetsListRxJava(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq req) {
        return getApi().getCommerceAssetsListRxJava(req);
    }

    public static PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp getCommerceAssetsListSync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq req) {
        return getApi().getCommerceAssetsListSync(req);
    }

    /**
     * Common activity config and the exam-week calls (getExamWeekActivityConfig*,
     * getExamWeekPrizesInfo*) all use messages from PB_EI_Activity. Each still has its own request
     * and response pair, so none can be swapped for another.
     */
    public static void getCommonActivityConfigAsync(PB_EI_Activity$GetCommonActivityConfigReq req, RpcCallback<PB_EI_Activity$GetCommonActivityConfigResp> rpcCallback) {
        getApi().getCommonActivityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity$GetCommonActivityConfigResp> getCommonActivityConfigRxJava(PB_EI_Activity$GetCommonActivityConfigReq req) {
        return getApi().getCommonActivityConfigRxJava(req);
    }

    public static PB_EI_Activity$GetCommonActivityConfigResp getCommonActivityConfigSync(PB_EI_Activity$GetCommonActivityConfigReq req) {
        return getApi().getCommonActivityConfigSync(req);
    }

    /**
     * Lives in the same PB_H_EI_COMMUNITY message file as the banner, comment, post and config
     * calls. Only the message types link these calls; this class groups nothing and keeps every
     * method flat and alphabetical.
     */
    public static void getCommonPlayTokenAsync(PB_H_EI_COMMUNITY$GetCommonPlayTokenReq req, RpcCallback<PB_H_EI_COMMUNITY$GetCommonPlayTokenResp> rpcCallback) {
        getApi().getCommonPlayTokenAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetCommonPlayTokenResp> getCommonPlayTokenRxJava(PB_H_EI_COMMUNITY$GetCommonPlayTokenReq req) {
        return getApi().getCommonPlayTokenRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetCommonPlayTokenResp getCommonPlayTokenSync(PB_H_EI_COMMUNITY$GetCommonPlayTokenReq req) {
        return getApi().getCommonPlayTokenSync(req);
    }

    public static void getCommunityConfigAsync(PB_H_EI_COMMUNITY$GetCommunityConfigReq req, RpcCallback<PB_H_EI_COMMUNITY$GetCommunityConfigResp> rpcCallback) {
        getApi().getCommunityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$GetCommunityConfigResp> getCommunityConfigRxJava(PB_H_EI_COMMUNITY$GetCommunityConfigReq req) {
        return getApi().getCommunityConfigRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$GetCommunityConfigResp getCommunityConfigSync(PB_H_EI_COMMUNITY$GetCommunityConfigReq req) {
        return getApi().getCommunityConfigSync(req);
    }

    public static void getComplexRateAsync(PB_EI_RATE$GetComplexRateReq req, RpcCallback<PB_EI_RATE$GetComplexRateResp> rpcCallback) {
        getApi().getComplexRateAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_RATE$GetComplexRateResp> getComplexRateRxJava(PB_EI_RATE$GetComplexRateReq req) {
        return getApi().getComplexRateRxJava(req);
    }

    public static PB_EI_RATE$GetComplexRateResp getComplexRateSync(PB_EI_RATE$GetComplexRateReq req) {
        return getApi().getComplexRateSync(req);
    }

    /**
     * getDemoQuestion* and getGauthWiki* both take messages from PB_QUESTION. They are independent
     * RPCs that share only the proto file.
     */
    public static void getDemoQuestionAsync(PB_QUESTION$GetDemoQuestionReq req, RpcCallback<PB_QUESTION$GetDemoQuestionResp> rpcCallback) {
        getApi().getDemoQuestionAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION$GetDemoQuestionResp> getDemoQuestionRxJava(PB_QUESTION$GetDemoQuestionReq req) {
        return getApi().getDemoQuestionRxJava(req);
    }

    public static PB_QUESTION$GetDemoQuestionResp getDemoQuestionSync(PB_QUESTION$GetDemoQuestionReq req) {
        return getApi().getDemoQuestionSync(req);
    }

    public static void getDeviceScoreAsync(PB_EHI_COMMON$GetDeviceScoreReq req, RpcCallback<PB_EHI_COMMON$GetDeviceScoreResp> rpcCallback) {
        getApi().getDeviceScoreAsync(req, rpcCallback);
    }

    public static Observable<PB_EHI_COMMON$GetDeviceScoreResp> getDeviceScoreRxJava(PB_EHI_COMMON$GetDeviceScoreReq req) {
        return getApi().getDeviceScoreRxJava(req);
    }

    public static PB_EHI_COMMON$GetDeviceScoreResp getDeviceScoreSync(PB_EHI_COMMON$GetDeviceScoreReq req) {
        return getApi().getDeviceScoreSync(req);
    }

    public static void getDidCompanyEntityAsync(PB_Misc$GetDidCompanyEntityReq req, RpcCallback<PB_Misc$GetDidCompanyEntityResp> rpcCallback) {
        getApi().getDidCompanyEntityAsync(req, rpcCallback);
    }

    public static Observable<PB_Misc$GetDidCompanyEntityResp> getDidCompanyEntityRxJava(PB_Misc$GetDidCompanyEntityReq req) {
        return getApi().getDidCompanyEntityRxJava(req);
    }

    public static PB_Misc$GetDidCompanyEntityResp getDidCompanyEntitySync(PB_Misc$GetDidCompanyEntityReq req) {
        return getApi().getDidCompanyEntitySync(req);
    }

    public static void getExamWeekActivityConfigAsync(PB_EI_Activity$GetExamWeekActivityConfigReq req, RpcCallback<PB_EI_Activity$GetExamWeekActivityConfigResp> rpcCallback) {
        getApi().getExamWeekActivityConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity$GetExamWeekActivityConfigResp> getExamWeekActivityConfigRxJava(PB_EI_Activity$GetExamWeekActivityConfigReq req) {
        return getApi().getExamWeekActivityConfigRxJava(req);
    }

    public static PB_EI_Activity$GetExamWeekActivityConfigResp getExamWeekActivityConfigSync(PB_EI_Activity$GetExamWeekActivityConfigReq req) {
        return getApi().getExamWeekActivityConfigSync(req);
    }

    public static void getExamWeekPrizesInfoAsync(PB_EI_Activity$GetExamWeekPrizesInfoReq req, RpcCallback<PB_EI_Activity$GetExamWeekPrizesInfoResp> rpcCallback) {
        getApi().getExamWeekPrizesInfoAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Activity$GetExamWeekPrizesInfoResp> getExamWeekPrizesInfoRxJava(PB_EI_Activity$GetExamWeekPrizesInfoReq req) {
        return getApi().getExamWeekPrizesInfoRxJava(req);
    }

    public static PB_EI_Activity$GetExamWeekPrizesInfoResp getExamWeekPrizesInfoSync(PB_EI_Activity$GetExamWeekPrizesInfoReq req) {
        return getApi().getExamWeekPrizesInfoSync(req);
    }

    /**
     * The methods are named getFaqSetting, but their messages are LoadFaqSettingReq and
     * LoadFaqSettingResp from PB_IUserSettings. When tracing a call into the proto definitions,
     * search by the message names rather than the method name.
     */
    public static void getFaqSettingAsync(PB_IUserSettings$LoadFaqSettingReq req, RpcCallback<PB_IUserSettings$LoadFaqSettingResp> rpcCallback) {
        getApi().getFaqSettingAsync(req, rpcCallback);
    }

    public static Observable<PB_IUserSettings$LoadFaqSettingResp> getFaqSettingRxJava(PB_IUserSettings$LoadFaqSettingReq req) {
        return getApi().getFaqSettingRxJava(req);
    }

    public static PB_IUserSettings$LoadFaqSettingResp getFaqSettingSync(PB_IUserSettings$LoadFaqSettingReq req) {
        return getApi().getFaqSettingSync(req);
    }

    /**
     * Returns the same PostListResp as getCommentPostList*. Only the request type,
     * GetFeedPostListReq, tells the two lists apart at this layer.
     */
    public static void getFeedPostListAsync(PB_H_EI_COMMUNITY$GetFeedPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> rpcCallback) {
        getApi().getFeedPostListAsync(req, rpcCallback);
    }

    public static Observable<PB_H_EI_COMMUNITY$PostListResp> getFeedPostListRxJava(PB_H_EI_COMMUNITY$GetFeedPostListReq req) {
        return getApi().getFeedPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$PostListResp getFeedPostListSync(PB_H_EI_COMMUNITY$GetFeedPostListReq req) {
        return getApi().getFeedPostListSync(req);
    }

    /**
     * The methods are named getFeedbackById while their messages are GetTTFeedbackByIdReq and
     * GetTTFeedbackByIdResp. Matching a caller to its proto means using both names as they stand.
     */
    public static void getFeedbackByIdAsync(PB_EI_Feedback$GetTTFeedbackByIdReq req, RpcCallback<PB_EI_Feedback$GetTTFeedbackByIdResp> rpcCallback) {
        getApi().getFeedbackByIdAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Feedback$GetTTFeedbackByIdResp> getFeedbackByIdRxJava(PB_EI_Feedback$GetTTFeedbackByIdReq req) {
        return getApi().getFeedbackByIdRxJava(req);
    }

    public static PB_EI_Feedback$GetTTFeedbackByIdResp getFeedbackByIdSync(PB_EI_Feedback$GetTTFeedbackByIdReq req) {
        return getApi().getFeedbackByIdSync(req);
    }

    public static void getFlashcardMainAsync(PB_EI_QUIZ_PREP$GetFlashcardMainReq req, RpcCallback<PB_EI_QUIZ_PREP$GetFlashcardMainResp> rpcCallback) {
        getApi().getFlashcardMainAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_QUIZ_PREP$GetFlashcardMainResp> getFlashcardMainRxJava(PB_EI_QUIZ_PREP$GetFlashcardMainReq req) {
        return getApi().getFlashcardMainRxJava(req);
    }

    public static PB_EI_QUIZ_PREP$GetFlashcardMainResp getFlashcardMainSync(PB_EI_QUIZ_PREP$GetFlashcardMainReq req) {
        return getApi().getFlashcardMainSync(req);
    }

    /**
     * The messages come from PB_EI_Topic even though the method name mentions config. The proto
     * location follows the message, not the method name.
     */
    public static void getGauthAIConfigAsync(PB_EI_Topic$GetGauthAIConfigReq req, RpcCallback<PB_EI_Topic$GetGauthAIConfigResp> rpcCallback) {
        getApi().getGauthAIConfigAsync(req, rpcCallback);
    }

    public static Observable<PB_EI_Topic$GetGauthAIConfigResp> getGauthAIConfigRxJava(PB_EI_Topic$GetGauthAIConfigReq req) {
        return getApi().getGauthAIConfigRxJava(req);
    }

    public static PB_EI_Topic$GetGauthAIConfigResp getGauthAIConfigSync(PB_EI_Topic$GetGauthAIConfigReq req) {
        return getApi().getGauthAIConfigSync(req);
    }

    public static void getGauthWikiAsync(PB_QUESTION$GetGauthWikiReq req, RpcCallback<PB_QUESTION$GetGauthWikiResp> rpcCallback) {
        getApi().getGauthWikiAsync(req, rpcCallback);
    }

    public static Observable<PB_QUESTION$GetGauthWikiResp> getGauthWikiRxJava(PB_QUESTION$GetGauthWikiReq req) {
        return getApi().getGauthWikiRxJava(req);
    }

    public static PB_QUESTION$GetGauthWikiResp getGauthWikiSync(PB_QUESTION$GetGauthWikiReq req) {
        return getApi().getGauthWikiSync(req);
    }

}
