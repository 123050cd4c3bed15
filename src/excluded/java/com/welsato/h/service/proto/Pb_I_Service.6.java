package com.welsato.h.service.proto;

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetLatestPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetNearbyPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetIDsRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetIDsResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetGoPuffActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetGoPuffActivityConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$GetLingoDetailReq;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$GetLingoDetailResp;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicListReq;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicListResp;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicPlayerConfigReq;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicPlayerConfigResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteListReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteListResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp;
import com.welsato.h.im.proto.PB_IM$GetIMBodyReq;
import com.welsato.h.im.proto.PB_IM$GetImBodyResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetInvitationSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationTrackAuthReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationTrackAuthResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetHomePageVideoReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetHomePageVideoResp;
import com.welsato.h.question.proto.PB_QUESTION$GetNewAnswersReq;
import com.welsato.h.question.proto.PB_QUESTION$GetNewAnswersResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp;

import io.reactivex.Observable;

import js.RpcCallback;

/**
 * Static wrappers that forward requests to a shared API object, offering async, RxJava and
 * sync variants for each call.
 */
public final class Pb_I_Service {

    /**
     * Every wrapper calls getApi() again on each invocation rather than keeping a reference, so
     * the request goes to whatever object getApi() returns at that moment. Arguments are passed on
     * as they are. Nothing here checks for null or copies the request, so any such handling is
     * left to the API object.
     */
    public static void getGoPuffActivityConfigAsync(PB_EI_Activity$GetGoPuffActivityConfigReq req, RpcCallback<PB_EI_Activity$GetGoPuffActivityConfigResp> callback) {
        getApi().getGoPuffActivityConfigAsync(req, callback);
    }

    /**
     * The Observable is returned exactly as the API object built it. This layer adds no scheduler,
     * retry or error mapping, so those choices belong to the API object or to whoever subscribes.
     */
    public static Observable<PB_EI_Activity$GetGoPuffActivityConfigResp> getGoPuffActivityConfigRxJava(PB_EI_Activity$GetGoPuffActivityConfigReq req) {
        return getApi().getGoPuffActivityConfigRxJava(req);
    }

    /**
     * The Sync variants return the response value itself, so the caller waits until the API object
     * produces it. Nothing is caught here, so any failure reaches the caller exactly as the API
     * object raises it.
     */
    public static PB_EI_Activity$GetGoPuffActivityConfigResp getGoPuffActivityConfigSync(PB_EI_Activity$GetGoPuffActivityConfigReq req) {
        return getApi().getGoPuffActivityConfigSync(req);
    }

    public static void getHelpTeamInfoByTeamIDAsync(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp> callback) {
        getApi().getHelpTeamInfoByTeamIDAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp> getHelpTeamInfoByTeamIDRxJava(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req) {
        return getApi().getHelpTeamInfoByTeamIDRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp getHelpTeamInfoByTeamIDSync(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req) {
        return getApi().getHelpTeamInfoByTeamIDSync(req);
    }

    public static void getHomePageVideoAsync(pb_i_web$GetHomePageVideoReq req, RpcCallback<pb_i_web$GetHomePageVideoResp> callback) {
        getApi().getHomePageVideoAsync(req, callback);
    }

    public static Observable<pb_i_web$GetHomePageVideoResp> getHomePageVideoRxJava(pb_i_web$GetHomePageVideoReq req) {
        return getApi().getHomePageVideoRxJava(req);
    }

    public static pb_i_web$GetHomePageVideoResp getHomePageVideoSync(pb_i_web$GetHomePageVideoReq req) {
        return getApi().getHomePageVideoSync(req);
    }

    /**
     * The notice calls use Request/Response type names and a parameter called request. The
     * Req/Resp pairs around them use req. Each type must be written exactly as spelled here.
     */
    public static void getIDsAsync(PB_H_EI_NOTICE$GetIDsRequest request, RpcCallback<PB_H_EI_NOTICE$GetIDsResponse> callback) {
        getApi().getIDsAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE$GetIDsResponse> getIDsRxJava(PB_H_EI_NOTICE$GetIDsRequest request) {
        return getApi().getIDsRxJava(request);
    }

    public static PB_H_EI_NOTICE$GetIDsResponse getIDsSync(PB_H_EI_NOTICE$GetIDsRequest request) {
        return getApi().getIDsSync(request);
    }

    /**
     * The request type spells IM in capitals (GetIMBodyReq), but the response type spells it Im
     * (GetImBodyResp). Both spellings must be kept exactly when calling these methods or adding
     * another variant.
     */
    public static void getIMBodyAsync(PB_IM$GetIMBodyReq req, RpcCallback<PB_IM$GetImBodyResp> callback) {
        getApi().getIMBodyAsync(req, callback);
    }

    public static Observable<PB_IM$GetImBodyResp> getIMBodyRxJava(PB_IM$GetIMBodyReq req) {
        return getApi().getIMBodyRxJava(req);
    }

    public static PB_IM$GetImBodyResp getIMBodySync(PB_IM$GetIMBodyReq req) {
        return getApi().getIMBodySync(req);
    }

    public static void getInitialSellInfoAsync(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp> callback) {
        getApi().getInitialSellInfoAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp> getInitialSellInfoRxJava(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req) {
        return getApi().getInitialSellInfoRxJava(req);
    }

    public static PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp getInitialSellInfoSync(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req) {
        return getApi().getInitialSellInfoSync(req);
    }

    public static void getInvitationSummaryAsync(PB_Invitation$GetInvitationSummaryReq req, RpcCallback<PB_Invitation$GetInvitationSummaryResp> callback) {
        getApi().getInvitationSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation$GetInvitationSummaryResp> getInvitationSummaryRxJava(PB_Invitation$GetInvitationSummaryReq req) {
        return getApi().getInvitationSummaryRxJava(req);
    }

    public static PB_Invitation$GetInvitationSummaryResp getInvitationSummarySync(PB_Invitation$GetInvitationSummaryReq req) {
        return getApi().getInvitationSummarySync(req);
    }

    public static void getInviteCycleSummaryAsync(PB_Invitation$GetInviteCycleSummaryReq req, RpcCallback<PB_Invitation$GetInviteCycleSummaryResp> callback) {
        getApi().getInviteCycleSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation$GetInviteCycleSummaryResp> getInviteCycleSummaryRxJava(PB_Invitation$GetInviteCycleSummaryReq req) {
        return getApi().getInviteCycleSummaryRxJava(req);
    }

    public static PB_Invitation$GetInviteCycleSummaryResp getInviteCycleSummarySync(PB_Invitation$GetInviteCycleSummaryReq req) {
        return getApi().getInviteCycleSummarySync(req);
    }

    public static void getJoinableTeamListByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp> callback) {
        getApi().getJoinableTeamListByQuestionIDAsync(req, callback);
    }

    public static Observable<PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp> getJoinableTeamListByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq req) {
        return getApi().getJoinableTeamListByQuestionIDRxJava(req);
    }

    public static PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp getJoinableTeamListByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq req) {
        return getApi().getJoinableTeamListByQuestionIDSync(req);
    }

    public static void getKolInvitationSummaryAsync(PB_Invitation$GetKolInvitationSummaryReq req, RpcCallback<PB_Invitation$GetKolInvitationSummaryResp> callback) {
        getApi().getKolInvitationSummaryAsync(req, callback);
    }

    public static Observable<PB_Invitation$GetKolInvitationSummaryResp> getKolInvitationSummaryRxJava(PB_Invitation$GetKolInvitationSummaryReq req) {
        return getApi().getKolInvitationSummaryRxJava(req);
    }

    public static PB_Invitation$GetKolInvitationSummaryResp getKolInvitationSummarySync(PB_Invitation$GetKolInvitationSummaryReq req) {
        return getApi().getKolInvitationSummarySync(req);
    }

    public static void getKolInvitationTrackAuthAsync(PB_Invitation$GetKolInvitationTrackAuthReq req, RpcCallback<PB_Invitation$GetKolInvitationTrackAuthResp> callback) {
        getApi().getKolInvitationTrackAuthAsync(req, callback);
    }

    public static Observable<PB_Invitation$GetKolInvitationTrackAuthResp> getKolInvitationTrackAuthRxJava(PB_Invitation$GetKolInvitationTrackAuthReq req) {
        return getApi().getKolInvitationTrackAuthRxJava(req);
    }

    public static PB_Invitation$GetKolInvitationTrackAuthResp getKolInvitationTrackAuthSync(PB_Invitation$GetKolInvitationTrackAuthReq req) {
        return getApi().getKolInvitationTrackAuthSync(req);
    }

    /**
     * The latest and nearby post lists both return PostListResp, so one response handler can serve
     * either call.
     */
    public static void getLatestPostListAsync(PB_H_EI_COMMUNITY$GetLatestPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback) {
        getApi().getLatestPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$PostListResp> getLatestPostListRxJava(PB_H_EI_COMMUNITY$GetLatestPostListReq req) {
        return getApi().getLatestPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$PostListResp getLatestPostListSync(PB_H_EI_COMMUNITY$GetLatestPostListReq req) {
        return getApi().getLatestPostListSync(req);
    }

    public static void getLingoDetailAsync(PB_EI_LINGO$GetLingoDetailReq req, RpcCallback<PB_EI_LINGO$GetLingoDetailResp> callback) {
        getApi().getLingoDetailAsync(req, callback);
    }

    public static Observable<PB_EI_LINGO$GetLingoDetailResp> getLingoDetailRxJava(PB_EI_LINGO$GetLingoDetailReq req) {
        return getApi().getLingoDetailRxJava(req);
    }

    public static PB_EI_LINGO$GetLingoDetailResp getLingoDetailSync(PB_EI_LINGO$GetLingoDetailReq req) {
        return getApi().getLingoDetailSync(req);
    }

    /**
     * The live tutor part and production record calls use Request/Response type names, but the
     * status call below them uses Req/Resp. The types are not interchangeable between the two
     * groups.
     */
    public static void getLiveTutorPartRecordAsync(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse> callback) {
        getApi().getLiveTutorPartRecordAsync(request, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse> getLiveTutorPartRecordRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request) {
        return getApi().getLiveTutorPartRecordRxJava(request);
    }

    public static PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse getLiveTutorPartRecordSync(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request) {
        return getApi().getLiveTutorPartRecordSync(request);
    }

    public static void getLiveTutorProductionRecordAsync(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse> callback) {
        getApi().getLiveTutorProductionRecordAsync(request, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse> getLiveTutorProductionRecordRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request) {
        return getApi().getLiveTutorProductionRecordRxJava(request);
    }

    public static PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse getLiveTutorProductionRecordSync(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request) {
        return getApi().getLiveTutorProductionRecordSync(request);
    }

    public static void getLiveTutorStatusAsync(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq req, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp> callback) {
        getApi().getLiveTutorStatusAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp> getLiveTutorStatusRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq req) {
        return getApi().getLiveTutorStatusRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp getLiveTutorStatusSync(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq req) {
        return getApi().getLiveTutorStatusSync(req);
    }

    public static void getMoreSparkVideoAsync(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq req, RpcCallback<PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp> callback) {
        getApi().getMoreSparkVideoAsync(req, callback);
    }

    public static Observable<PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp> getMoreSparkVideoRxJava(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq req) {
        return getApi().getMoreSparkVideoRxJava(req);
    }

    public static PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp getMoreSparkVideoSync(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq req) {
        return getApi().getMoreSparkVideoSync(req);
    }

    public static void getMusicListAsync(PB_EI_MUSIC$GetMusicListReq req, RpcCallback<PB_EI_MUSIC$GetMusicListResp> callback) {
        getApi().getMusicListAsync(req, callback);
    }

    public static Observable<PB_EI_MUSIC$GetMusicListResp> getMusicListRxJava(PB_EI_MUSIC$GetMusicListReq req) {
        return getApi().getMusicListRxJava(req);
    }

    public static PB_EI_MUSIC$GetMusicListResp getMusicListSync(PB_EI_MUSIC$GetMusicListReq req) {
        return getApi().getMusicListSync(req);
    }

    public static void getMusicPlayerConfigAsync(PB_EI_MUSIC$GetMusicPlayerConfigReq req, RpcCallback<PB_EI_MUSIC$GetMusicPlayerConfigResp> callback) {
        getApi().getMusicPlayerConfigAsync(req, callback);
    }

    public static Observable<PB_EI_MUSIC$GetMusicPlayerConfigResp> getMusicPlayerConfigRxJava(PB_EI_MUSIC$GetMusicPlayerConfigReq req) {
        return getApi().getMusicPlayerConfigRxJava(req);
    }

    public static PB_EI_MUSIC$GetMusicPlayerConfigResp getMusicPlayerConfigSync(PB_EI_MUSIC$GetMusicPlayerConfigReq req) {
        return getApi().getMusicPlayerConfigSync(req);
    }

    /**
     * Returns the same PostListResp as getLatestPostList; only the request type differs.
     */
    public static void getNearbyPostListAsync(PB_H_EI_COMMUNITY$GetNearbyPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback) {
        getApi().getNearbyPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$PostListResp> getNearbyPostListRxJava(PB_H_EI_COMMUNITY$GetNearbyPostListReq req) {
        return getApi().getNearbyPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$PostListResp getNearbyPostListSync(PB_H_EI_COMMUNITY$GetNearbyPostListReq req) {
        return getApi().getNearbyPostListSync(req);
    }

    public static void getNewAnswersAsync(PB_QUESTION$GetNewAnswersReq req, RpcCallback<PB_QUESTION$GetNewAnswersResp> callback) {
        getApi().getNewAnswersAsync(req, callback);
    }

    public static Observable<PB_QUESTION$GetNewAnswersResp> getNewAnswersRxJava(PB_QUESTION$GetNewAnswersReq req) {
        return getApi().getNewAnswersRxJava(req);
    }

    public static PB_QUESTION$GetNewAnswersResp getNewAnswersSync(PB_QUESTION$GetNewAnswersReq req) {
        return getApi().getNewAnswersSync(req);
    }

    /**
     * Methods are sorted by their full, case-sensitive name, and within each call the variants run
     * Async, RxJava, Sync. That ordering is why getNote's RxJava and Sync variants come after the
     * three getNoteList methods. It also places getIDs before getIMBody, and getIMBody before
     * getInitialSellInfo. A new call should be placed by the same rule so that each wrapper can be
     * found by name.
     */
    public static void getNoteAsync(PB_EI_NOTE$GetNoteReq req, RpcCallback<PB_EI_NOTE$GetNoteResp> callback) {
        getApi().getNoteAsync(req, callback);
    }

    public static void getNoteListAsync(PB_EI_NOTE$GetNoteListReq req, RpcCallback<PB_EI_NOTE$GetNoteListResp> callback) {
        getApi().getNoteListAsync(req, callback);
    }

    public static Observable<PB_EI_NOTE$GetNoteListResp> getNoteListRxJava(PB_EI_NOTE$GetNoteListReq req) {
        return getApi().getNoteListRxJava(req);
    }

    public static PB_EI_NOTE$GetNoteListResp getNoteListSync(PB_EI_NOTE$GetNoteListReq req) {
        return getApi().getNoteListSync(req);
    }

    /**
     * These are the getNote RxJava and Sync variants. The getNoteList methods separate them from
     * getNoteAsync above, because of the name ordering.
     */
    public static Observable<PB_EI_NOTE$GetNoteResp> getNoteRxJava(PB_EI_NOTE$GetNoteReq req) {
        return getApi().getNoteRxJava(req);
    }

    public static PB_EI_NOTE$GetNoteResp getNoteSync(PB_EI_NOTE$GetNoteReq req) {
        return getApi().getNoteSync(req);
    }

    public static void getNoticeListAsync(PB_H_EI_NOTICE$GetNoticeListRequest request, RpcCallback<PB_H_EI_NOTICE$GetNoticeListResponse> callback) {
        getApi().getNoticeListAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE$GetNoticeListResponse> getNoticeListRxJava(PB_H_EI_NOTICE$GetNoticeListRequest request) {
        return getApi().getNoticeListRxJava(request);
    }

    public static PB_H_EI_NOTICE$GetNoticeListResponse getNoticeListSync(PB_H_EI_NOTICE$GetNoticeListRequest request) {
        return getApi().getNoticeListSync(request);
    }
}
