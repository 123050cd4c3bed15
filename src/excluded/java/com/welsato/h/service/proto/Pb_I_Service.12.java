package com.welsato.h.service.proto;

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$HasCreatedPostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$HasCreatedPostResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetWorldCupInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetWorldCupInfoResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GrantNewUserAwardActivityReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GrantNewUserAwardActivityResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GuessWorldCupReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GuessWorldCupResp;
import com.welsato.h.ei_launch.proto.PB_EI_Launch$EILaunchReq;
import com.welsato.h.ei_launch.proto.PB_EI_Launch$EILaunchResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$HighLightLingoReq;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$HighLightLingoResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$HighLightLingoV2Req;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$HighLightLingoV2Resp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$KeywordsCorpusMatchReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$KeywordsCorpusMatchResp;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$GetWritingDetailReq;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$GetWritingDetailResp;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$GetWritingListReq;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$GetWritingListResp;
import com.welsato.h.invitation.proto.PB_Invitation$GrantRewardReq;
import com.welsato.h.invitation.proto.PB_Invitation$GrantRewardResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolApplyReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolApplyResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetBalanceReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetBalanceResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetCommonConfigReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetCommonConfigResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetContactUsReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetContactUsResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetInviteListReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetInviteListResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetUserInfoReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetUserInfoResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetVideoListReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetVideoListResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetWithdrawListReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolGetWithdrawListResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolPaymentManageReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolPaymentManageResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolSaveVideoReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolSaveVideoResp;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolWithdrawReq;
import com.welsato.h.kol.h5.proto.PB_KOL_H5$KolWithdrawResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoDetailReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoDetailResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoItemListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoItemListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionConfReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionConfResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentResp;

import io.reactivex.Observable;

import js.RpcCallback;

// Static wrappers that forward service calls (async, Rx and sync forms) to a shared API object.
public final class Pb_I_Service {

    /**
     * Every wrapper calls getApi() again on each call and passes req and callback on unchanged.
     * Whatever getApi() returns at that moment handles the request, and nothing here checks for
     * null.
     */
    public static void getWebQuestionConfAsync(
            pb_i_web$GetWebQuestionConfReq req,
            RpcCallback<pb_i_web$GetWebQuestionConfResp> callback) {
        // The Async form returns nothing. The result reaches the caller only through callback.
        getApi().getWebQuestionConfAsync(req, callback);
    }

    /**
     * The RxJava form returns the API object's Observable as it is. This class adds no scheduler,
     * retry or error mapping.
     */
    public static Observable<pb_i_web$GetWebQuestionConfResp> getWebQuestionConfRxJava(
            pb_i_web$GetWebQuestionConfReq req) {
        return getApi().getWebQuestionConfRxJava(req);
    }


    /**
     * The Sync form gives the response as its return value, so the caller has it only once the API
     * object's call returns.
     */
    public static pb_i_web$GetWebQuestionConfResp getWebQuestionConfSync(
            pb_i_web$GetWebQuestionConfReq req) {
        return getApi().getWebQuestionConfSync(req);
    }


    /**
     * getWebQuestionMock and getWebQuestion below take and return the same request and response
     * types. The compiler will not catch a call sent to the wrong one.
     */
    public static void getWebQuestionMockAsync(
            pb_i_web$GetWebQuestionContentReq req,
            RpcCallback<pb_i_web$GetWebQuestionContentResp> callback) {
        getApi().getWebQuestionMockAsync(req, callback);
    }

    public static Observable<pb_i_web$GetWebQuestionContentResp> getWebQuestionMockRxJava(
            pb_i_web$GetWebQuestionContentReq req) {
        return getApi().getWebQuestionMockRxJava(req);
    }


    public static pb_i_web$GetWebQuestionContentResp getWebQuestionMockSync(
            pb_i_web$GetWebQuestionContentReq req) {
        return getApi().getWebQuestionMockSync(req);
    }


    /**
     * This class offers getWebQuestion only in RxJava and Sync forms. A callback caller of this
     * request type can reach only getWebQuestionMockAsync here.
     */
    public static Observable<pb_i_web$GetWebQuestionContentResp> getWebQuestionRxJava(
            pb_i_web$GetWebQuestionContentReq req) {
        return getApi().getWebQuestionRxJava(req);
    }


    public static pb_i_web$GetWebQuestionContentResp getWebQuestionSync(
            pb_i_web$GetWebQuestionContentReq req) {
        return getApi().getWebQuestionSync(req);
    }


    public static void getWebVideoDetailAsync(
            pb_i_web$GetVideoDetailReq req,
            RpcCallback<pb_i_web$GetVideoDetailResp> callback) {
        getApi().getWebVideoDetailAsync(req, callback);
    }

    public static Observable<pb_i_web$GetVideoDetailResp> getWebVideoDetailRxJava(
            pb_i_web$GetVideoDetailReq req) {
        return getApi().getWebVideoDetailRxJava(req);
    }


    public static pb_i_web$GetVideoDetailResp getWebVideoDetailSync(
            pb_i_web$GetVideoDetailReq req) {
        return getApi().getWebVideoDetailSync(req);
    }


    public static void getWebVideoListAsync(
            pb_i_web$GetVideoListReq req,
            RpcCallback<pb_i_web$GetVideoListResp> callback) {
        getApi().getWebVideoListAsync(req, callback);
    }

    public static Observable<pb_i_web$GetVideoListResp> getWebVideoListRxJava(
            pb_i_web$GetVideoListReq req) {
        return getApi().getWebVideoListRxJava(req);
    }


    public static pb_i_web$GetVideoListResp getWebVideoListSync(
            pb_i_web$GetVideoListReq req) {
        return getApi().getWebVideoListSync(req);
    }


    /**
     * Wrapper names copy the method names on the API object, not the message names.
     * getWebVideoPageItemList carries GetVideoItemListReq, and getWebVideoDetail carries
     * GetVideoDetailReq.
     */
    public static void getWebVideoPageItemListAsync(
            pb_i_web$GetVideoItemListReq req,
            RpcCallback<pb_i_web$GetVideoItemListResp> callback) {
        getApi().getWebVideoPageItemListAsync(req, callback);
    }

    public static Observable<pb_i_web$GetVideoItemListResp> getWebVideoPageItemListRxJava(
            pb_i_web$GetVideoItemListReq req) {
        return getApi().getWebVideoPageItemListRxJava(req);
    }


    public static pb_i_web$GetVideoItemListResp getWebVideoPageItemListSync(
            pb_i_web$GetVideoItemListReq req) {
        return getApi().getWebVideoPageItemListSync(req);
    }


    /**
     * The World Cup info and guess wrappers both use PB_EI_Activity messages, but their request
     * types are different.
     */
    public static void getWorldCupInfoAsync(
            PB_EI_Activity$GetWorldCupInfoReq req,
            RpcCallback<PB_EI_Activity$GetWorldCupInfoResp> callback) {
        getApi().getWorldCupInfoAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$GetWorldCupInfoResp> getWorldCupInfoRxJava(
            PB_EI_Activity$GetWorldCupInfoReq req) {
        return getApi().getWorldCupInfoRxJava(req);
    }


    public static PB_EI_Activity$GetWorldCupInfoResp getWorldCupInfoSync(
            PB_EI_Activity$GetWorldCupInfoReq req) {
        return getApi().getWorldCupInfoSync(req);
    }


    /**
     * The writing detail and writing list wrappers take different request types. A list response
     * is not built from a detail request.
     */
    public static void getWritingDetailAsync(
            PB_EI_WRITING$GetWritingDetailReq req,
            RpcCallback<PB_EI_WRITING$GetWritingDetailResp> callback) {
        getApi().getWritingDetailAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING$GetWritingDetailResp> getWritingDetailRxJava(
            PB_EI_WRITING$GetWritingDetailReq req) {
        return getApi().getWritingDetailRxJava(req);
    }


    public static PB_EI_WRITING$GetWritingDetailResp getWritingDetailSync(
            PB_EI_WRITING$GetWritingDetailReq req) {
        return getApi().getWritingDetailSync(req);
    }


    public static void getWritingListAsync(
            PB_EI_WRITING$GetWritingListReq req,
            RpcCallback<PB_EI_WRITING$GetWritingListResp> callback) {
        getApi().getWritingListAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING$GetWritingListResp> getWritingListRxJava(
            PB_EI_WRITING$GetWritingListReq req) {
        return getApi().getWritingListRxJava(req);
    }


    public static PB_EI_WRITING$GetWritingListResp getWritingListSync(
            PB_EI_WRITING$GetWritingListReq req) {
        return getApi().getWritingListSync(req);
    }


    /**
     * Each call is forwarded as it is. Nothing here stops a repeated call, so a caller that
     * retries sends the request again.
     */
    public static void grantNewUserAwardActivityAsync(
            PB_EI_Activity$GrantNewUserAwardActivityReq req,
            RpcCallback<PB_EI_Activity$GrantNewUserAwardActivityResp> callback) {
        getApi().grantNewUserAwardActivityAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$GrantNewUserAwardActivityResp> grantNewUserAwardActivityRxJava(
            PB_EI_Activity$GrantNewUserAwardActivityReq req) {
        return getApi().grantNewUserAwardActivityRxJava(req);
    }


    public static PB_EI_Activity$GrantNewUserAwardActivityResp grantNewUserAwardActivitySync(
            PB_EI_Activity$GrantNewUserAwardActivityReq req) {
        return getApi().grantNewUserAwardActivitySync(req);
    }


    /**
     * As with the award wrappers above, a second call with the same req is forwarded a second
     * time.
     */
    public static void grantRewardAsync(
            PB_Invitation$GrantRewardReq req,
            RpcCallback<PB_Invitation$GrantRewardResp> callback) {
        getApi().grantRewardAsync(req, callback);
    }

    public static Observable<PB_Invitation$GrantRewardResp> grantRewardRxJava(
            PB_Invitation$GrantRewardReq req) {
        return getApi().grantRewardRxJava(req);
    }


    public static PB_Invitation$GrantRewardResp grantRewardSync(
            PB_Invitation$GrantRewardReq req) {
        return getApi().grantRewardSync(req);
    }


    public static void guessWorldCupAsync(
            PB_EI_Activity$GuessWorldCupReq req,
            RpcCallback<PB_EI_Activity$GuessWorldCupResp> callback) {
        getApi().guessWorldCupAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$GuessWorldCupResp> guessWorldCupRxJava(
            PB_EI_Activity$GuessWorldCupReq req) {
        return getApi().guessWorldCupRxJava(req);
    }


    public static PB_EI_Activity$GuessWorldCupResp guessWorldCupSync(
            PB_EI_Activity$GuessWorldCupReq req) {
        return getApi().guessWorldCupSync(req);
    }


    /**
     * hasCreatedPost is the only wrapper here for the community messages, and it follows the same
     * three-form pattern.
     */
    public static void hasCreatedPostAsync(
            PB_H_EI_COMMUNITY$HasCreatedPostReq req,
            RpcCallback<PB_H_EI_COMMUNITY$HasCreatedPostResp> callback) {
        getApi().hasCreatedPostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$HasCreatedPostResp> hasCreatedPostRxJava(
            PB_H_EI_COMMUNITY$HasCreatedPostReq req) {
        return getApi().hasCreatedPostRxJava(req);
    }


    public static PB_H_EI_COMMUNITY$HasCreatedPostResp hasCreatedPostSync(
            PB_H_EI_COMMUNITY$HasCreatedPostReq req) {
        return getApi().hasCreatedPostSync(req);
    }


    public static void highLightLingoAsync(
            PB_EI_LINGO$HighLightLingoReq req,
            RpcCallback<PB_EI_LINGO$HighLightLingoResp> callback) {
        getApi().highLightLingoAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO$HighLightLingoResp> highLightLingoRxJava(
            PB_EI_LINGO$HighLightLingoReq req) {
        return getApi().highLightLingoRxJava(req);
    }


    public static PB_EI_LINGO$HighLightLingoResp highLightLingoSync(
            PB_EI_LINGO$HighLightLingoReq req) {
        return getApi().highLightLingoSync(req);
    }


    /**
     * The V2 forms use their own request and response types. Moving from highLightLingo to V2
     * means building a different request, not just renaming the call.
     */
    public static void highLightLingoV2Async(
            PB_EI_LINGO$HighLightLingoV2Req req,
            RpcCallback<PB_EI_LINGO$HighLightLingoV2Resp> callback) {
        getApi().highLightLingoV2Async(req, callback);
    }

    public static Observable<PB_EI_LINGO$HighLightLingoV2Resp> highLightLingoV2RxJava(
            PB_EI_LINGO$HighLightLingoV2Req req) {
        return getApi().highLightLingoV2RxJava(req);
    }


    public static PB_EI_LINGO$HighLightLingoV2Resp highLightLingoV2Sync(
            PB_EI_LINGO$HighLightLingoV2Req req) {
        return getApi().highLightLingoV2Sync(req);
    }


    /**
     * keywordsCorpusMatch uses PB_EI_RESOURCE messages. Its wrappers forward as they are, like the
     * rest.
     */
    public static void keywordsCorpusMatchAsync(
            PB_EI_RESOURCE$KeywordsCorpusMatchReq req,
            RpcCallback<PB_EI_RESOURCE$KeywordsCorpusMatchResp> callback) {
        getApi().keywordsCorpusMatchAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$KeywordsCorpusMatchResp> keywordsCorpusMatchRxJava(
            PB_EI_RESOURCE$KeywordsCorpusMatchReq req) {
        return getApi().keywordsCorpusMatchRxJava(req);
    }


    public static PB_EI_RESOURCE$KeywordsCorpusMatchResp keywordsCorpusMatchSync(
            PB_EI_RESOURCE$KeywordsCorpusMatchReq req) {
        return getApi().keywordsCorpusMatchSync(req);
    }


    public static void kolApplyAsync(
            PB_KOL_H5$KolApplyReq req,
            RpcCallback<PB_KOL_H5$KolApplyResp> callback) {
        getApi().kolApplyAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolApplyResp> kolApplyRxJava(
            PB_KOL_H5$KolApplyReq req) {
        return getApi().kolApplyRxJava(req);
    }


    public static PB_KOL_H5$KolApplyResp kolApplySync(
            PB_KOL_H5$KolApplyReq req) {
        return getApi().kolApplySync(req);
    }


    /**
     * kolBalance takes KolGetBalanceReq. The same naming split holds for kolCommonConfig,
     * kolContactUs, kolInviteList, kolUserinfo, kolVideoList and kolVideoSave, so search by
     * message type, not by wrapper name.
     */
    public static void kolBalanceAsync(
            PB_KOL_H5$KolGetBalanceReq req,
            RpcCallback<PB_KOL_H5$KolGetBalanceResp> callback) {
        getApi().kolBalanceAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetBalanceResp> kolBalanceRxJava(
            PB_KOL_H5$KolGetBalanceReq req) {
        return getApi().kolBalanceRxJava(req);
    }


    public static PB_KOL_H5$KolGetBalanceResp kolBalanceSync(
            PB_KOL_H5$KolGetBalanceReq req) {
        return getApi().kolBalanceSync(req);
    }


    public static void kolCommonConfigAsync(
            PB_KOL_H5$KolGetCommonConfigReq req,
            RpcCallback<PB_KOL_H5$KolGetCommonConfigResp> callback) {
        getApi().kolCommonConfigAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetCommonConfigResp> kolCommonConfigRxJava(
            PB_KOL_H5$KolGetCommonConfigReq req) {
        return getApi().kolCommonConfigRxJava(req);
    }


    public static PB_KOL_H5$KolGetCommonConfigResp kolCommonConfigSync(
            PB_KOL_H5$KolGetCommonConfigReq req) {
        return getApi().kolCommonConfigSync(req);
    }


    public static void kolContactUsAsync(
            PB_KOL_H5$KolGetContactUsReq req,
            RpcCallback<PB_KOL_H5$KolGetContactUsResp> callback) {
        getApi().kolContactUsAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetContactUsResp> kolContactUsRxJava(
            PB_KOL_H5$KolGetContactUsReq req) {
        return getApi().kolContactUsRxJava(req);
    }


    public static PB_KOL_H5$KolGetContactUsResp kolContactUsSync(
            PB_KOL_H5$KolGetContactUsReq req) {
        return getApi().kolContactUsSync(req);
    }


    public static void kolInviteListAsync(
            PB_KOL_H5$KolGetInviteListReq req,
            RpcCallback<PB_KOL_H5$KolGetInviteListResp> callback) {
        getApi().kolInviteListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetInviteListResp> kolInviteListRxJava(
            PB_KOL_H5$KolGetInviteListReq req) {
        return getApi().kolInviteListRxJava(req);
    }


    public static PB_KOL_H5$KolGetInviteListResp kolInviteListSync(
            PB_KOL_H5$KolGetInviteListReq req) {
        return getApi().kolInviteListSync(req);
    }


    /**
     * kolPaymentManage, like every other call here, does no checks of its own. Whatever req holds
     * is passed to the API object.
     */
    public static void kolPaymentManageAsync(
            PB_KOL_H5$KolPaymentManageReq req,
            RpcCallback<PB_KOL_H5$KolPaymentManageResp> callback) {
        getApi().kolPaymentManageAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolPaymentManageResp> kolPaymentManageRxJava(
            PB_KOL_H5$KolPaymentManageReq req) {
        return getApi().kolPaymentManageRxJava(req);
    }


    public static PB_KOL_H5$KolPaymentManageResp kolPaymentManageSync(
            PB_KOL_H5$KolPaymentManageReq req) {
        return getApi().kolPaymentManageSync(req);
    }


    public static void kolUserinfoAsync(
            PB_KOL_H5$KolGetUserInfoReq req,
            RpcCallback<PB_KOL_H5$KolGetUserInfoResp> callback) {
        getApi().kolUserinfoAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetUserInfoResp> kolUserinfoRxJava(
            PB_KOL_H5$KolGetUserInfoReq req) {
        return getApi().kolUserinfoRxJava(req);
    }


    public static PB_KOL_H5$KolGetUserInfoResp kolUserinfoSync(
            PB_KOL_H5$KolGetUserInfoReq req) {
        return getApi().kolUserinfoSync(req);
    }


    public static void kolVideoListAsync(
            PB_KOL_H5$KolGetVideoListReq req,
            RpcCallback<PB_KOL_H5$KolGetVideoListResp> callback) {
        getApi().kolVideoListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetVideoListResp> kolVideoListRxJava(
            PB_KOL_H5$KolGetVideoListReq req) {
        return getApi().kolVideoListRxJava(req);
    }


    public static PB_KOL_H5$KolGetVideoListResp kolVideoListSync(
            PB_KOL_H5$KolGetVideoListReq req) {
        return getApi().kolVideoListSync(req);
    }


    public static void kolVideoSaveAsync(
            PB_KOL_H5$KolSaveVideoReq req,
            RpcCallback<PB_KOL_H5$KolSaveVideoResp> callback) {
        getApi().kolVideoSaveAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolSaveVideoResp> kolVideoSaveRxJava(
            PB_KOL_H5$KolSaveVideoReq req) {
        return getApi().kolVideoSaveRxJava(req);
    }


    public static PB_KOL_H5$KolSaveVideoResp kolVideoSaveSync(
            PB_KOL_H5$KolSaveVideoReq req) {
        return getApi().kolVideoSaveSync(req);
    }


    /**
     * Methods are kept in alphabetical order by full name. That is why kolWithdrawAsync sits
     * before the kolWithdrawList group, and its RxJava and Sync forms come after that group.
     */
    public static void kolWithdrawAsync(
            PB_KOL_H5$KolWithdrawReq req,
            RpcCallback<PB_KOL_H5$KolWithdrawResp> callback) {
        getApi().kolWithdrawAsync(req, callback);
    }


    public static void kolWithdrawListAsync(
            PB_KOL_H5$KolGetWithdrawListReq req,
            RpcCallback<PB_KOL_H5$KolGetWithdrawListResp> callback) {
        getApi().kolWithdrawListAsync(req, callback);
    }

    public static Observable<PB_KOL_H5$KolGetWithdrawListResp> kolWithdrawListRxJava(
            PB_KOL_H5$KolGetWithdrawListReq req) {
        return getApi().kolWithdrawListRxJava(req);
    }


    public static PB_KOL_H5$KolGetWithdrawListResp kolWithdrawListSync(
            PB_KOL_H5$KolGetWithdrawListReq req) {
        return getApi().kolWithdrawListSync(req);
    }


    /**
     * This is the RxJava form of kolWithdraw, whose Async form is above the kolWithdrawList
     * methods. A change to the withdraw wrapper has to be made in both places.
     */
    public static Observable<PB_KOL_H5$KolWithdrawResp> kolWithdrawRxJava(
            PB_KOL_H5$KolWithdrawReq req) {
        return getApi().kolWithdrawRxJava(req);
    }


    public static PB_KOL_H5$KolWithdrawResp kolWithdrawSync(
            PB_KOL_H5$KolWithdrawReq req) {
        return getApi().kolWithdrawSync(req);
    }


    /**
     * launch is offered here in Async and RxJava forms only. There is no Sync wrapper for
     * EILaunchReq in this class.
     */
    public static void launchAsync(
            PB_EI_Launch$EILaunchReq req,
            RpcCallback<PB_EI_Launch$EILaunchResp> callback) {
        getApi().launchAsync(req, callback);
    }

    public static Observable<PB_EI_Launch$EILaunchResp> launchRxJava(
            PB_EI_Launch$EILaunchReq req) {
        return getApi().launchRxJava(req);
    }

}
