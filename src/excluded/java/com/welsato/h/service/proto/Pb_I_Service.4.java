package com.welsato.h.service.proto;

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetAILiveTutorListReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetAILiveTutorListResp;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$GenerateFutureMeReq;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$GenerateFutureMeResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$DeletePostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$DeletePostResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetAssignedUserPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$DeleteNoticesRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$DeleteNoticesResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ExamWeekPrizesReportReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ExamWeekPrizesReportResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$DeleteBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$DeleteBookmarkTagResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetAllBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetAllBookmarkTagResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetAITutorThreadReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetAITutorThreadResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$ForbidDeviceReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$ForbidDeviceResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$ExchangeTicketReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$ExchangeTicketResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$DeleteUserResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$DeleteUserResourceResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GenGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GenGalroTroResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAITopicHistoryListReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAITopicHistoryListResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAiTopicDetailReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAiTopicDetailResp;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$DeleteWritingReq;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$DeleteWritingResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$FindSimilarQuestionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$FindSimilarQuestionResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp;
import com.welsato.h.user.proto.PB_User$ExportUserDataReq;
import com.welsato.h.user.proto.PB_User$ExportUserDataResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EhiGlobalSettingsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EhiGlobalSettingsRes;

import network.RpcClient;

import io.reactivex.Observable;

import callback.RpcCallback;

/**
 * Static facade over the HIServiceApi interface. Each endpoint comes in three forms: Async takes a
 * callback, RxJava returns an Observable, and Sync returns the response itself. Every form
 * forwards unchanged to the interface method of the same name. Renaming a wrapper therefore means
 * renaming the interface method too, or the call no longer resolves.
 */
public final class Pb_I_Service {

    /**
     * The callback form returns void, so the result and any failure reach the caller only through
     * the callback.
     */
    public static void delTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp> callback) {
        getApi().delTeamInfoByQuestionIDAsync(req, callback);
    }

    /**
     * getApi() runs when this method is called, not when the returned Observable is subscribed.
     * The service is resolved even if nobody ever subscribes.
     */
    public static Observable<PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp> delTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq req) {
        return getApi().delTeamInfoByQuestionIDRxJava(req);
    }

    /**
     * The Sync form returns the response object directly, so the calling thread waits until the
     * call has produced it.
     */
    public static PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp delTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq req) {
        return getApi().delTeamInfoByQuestionIDSync(req);
    }

    /**
     * Bookmark tag deletion and getAllBookmarkTag share the PB_EI_Bookmark outer class. The outer
     * class is spelled in mixed case, as PB_EI_Activity and PB_EI_Topic are.
     */
    public static void deleteBookmarkTagAsync(PB_EI_Bookmark$DeleteBookmarkTagReq req, RpcCallback<PB_EI_Bookmark$DeleteBookmarkTagResp> callback) {
        getApi().deleteBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark$DeleteBookmarkTagResp> deleteBookmarkTagRxJava(PB_EI_Bookmark$DeleteBookmarkTagReq req) {
        return getApi().deleteBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark$DeleteBookmarkTagResp deleteBookmarkTagSync(PB_EI_Bookmark$DeleteBookmarkTagReq req) {
        return getApi().deleteBookmarkTagSync(req);
    }

    /**
     * This endpoint's types end in Request and Response rather than Req and Resp, and the
     * parameter is named request. Keep the three forms on these exact type names.
     */
    public static void deleteNoticesAsync(PB_H_EI_NOTICE$DeleteNoticesRequest request, RpcCallback<PB_H_EI_NOTICE$DeleteNoticesResponse> callback) {
        getApi().deleteNoticesAsync(request, callback);
    }

    public static Observable<PB_H_EI_NOTICE$DeleteNoticesResponse> deleteNoticesRxJava(PB_H_EI_NOTICE$DeleteNoticesRequest request) {
        return getApi().deleteNoticesRxJava(request);
    }

    public static PB_H_EI_NOTICE$DeleteNoticesResponse deleteNoticesSync(PB_H_EI_NOTICE$DeleteNoticesRequest request) {
        return getApi().deleteNoticesSync(request);
    }

    public static void deletePostAsync(PB_H_EI_COMMUNITY$DeletePostReq req, RpcCallback<PB_H_EI_COMMUNITY$DeletePostResp> callback) {
        getApi().deletePostAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$DeletePostResp> deletePostRxJava(PB_H_EI_COMMUNITY$DeletePostReq req) {
        return getApi().deletePostRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$DeletePostResp deletePostSync(PB_H_EI_COMMUNITY$DeletePostReq req) {
        return getApi().deletePostSync(req);
    }

    /**
     * The method is named deleteResource, but the message types are DeleteUserResourceReq and
     * DeleteUserResourceResp. Type names do not follow from the method name here.
     */
    public static void deleteResourceAsync(PB_EI_RESOURCE$DeleteUserResourceReq req, RpcCallback<PB_EI_RESOURCE$DeleteUserResourceResp> callback) {
        getApi().deleteResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$DeleteUserResourceResp> deleteResourceRxJava(PB_EI_RESOURCE$DeleteUserResourceReq req) {
        return getApi().deleteResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$DeleteUserResourceResp deleteResourceSync(PB_EI_RESOURCE$DeleteUserResourceReq req) {
        return getApi().deleteResourceSync(req);
    }

    public static void deleteWritingAsync(PB_EI_WRITING$DeleteWritingReq req, RpcCallback<PB_EI_WRITING$DeleteWritingResp> callback) {
        getApi().deleteWritingAsync(req, callback);
    }

    public static Observable<PB_EI_WRITING$DeleteWritingResp> deleteWritingRxJava(PB_EI_WRITING$DeleteWritingReq req) {
        return getApi().deleteWritingRxJava(req);
    }

    public static PB_EI_WRITING$DeleteWritingResp deleteWritingSync(PB_EI_WRITING$DeleteWritingReq req) {
        return getApi().deleteWritingSync(req);
    }

    public static void discoverCoursesAsync(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq req, RpcCallback<PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp> callback) {
        getApi().discoverCoursesAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp> discoverCoursesRxJava(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq req) {
        return getApi().discoverCoursesRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp discoverCoursesSync(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq req) {
        return getApi().discoverCoursesSync(req);
    }

    /**
     * The response type ends in Res, not Resp. All three forms must use
     * PB_IUserSettings$EhiGlobalSettingsRes.
     */
    public static void ehiGlobalSettingsAsync(PB_IUserSettings$EhiGlobalSettingsReq req, RpcCallback<PB_IUserSettings$EhiGlobalSettingsRes> callback) {
        getApi().ehiGlobalSettingsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings$EhiGlobalSettingsRes> ehiGlobalSettingsRxJava(PB_IUserSettings$EhiGlobalSettingsReq req) {
        return getApi().ehiGlobalSettingsRxJava(req);
    }

    public static PB_IUserSettings$EhiGlobalSettingsRes ehiGlobalSettingsSync(PB_IUserSettings$EhiGlobalSettingsReq req) {
        return getApi().ehiGlobalSettingsSync(req);
    }

    /**
     * Uses the PB_EI_Activity outer class. This is distinct from PB_EI_COMMERCE_ACTIVITY, which
     * getActivityConfig uses.
     */
    public static void examWeekPrizesReportAsync(PB_EI_Activity$ExamWeekPrizesReportReq req, RpcCallback<PB_EI_Activity$ExamWeekPrizesReportResp> callback) {
        getApi().examWeekPrizesReportAsync(req, callback);
    }

    public static Observable<PB_EI_Activity$ExamWeekPrizesReportResp> examWeekPrizesReportRxJava(PB_EI_Activity$ExamWeekPrizesReportReq req) {
        return getApi().examWeekPrizesReportRxJava(req);
    }

    public static PB_EI_Activity$ExamWeekPrizesReportResp examWeekPrizesReportSync(PB_EI_Activity$ExamWeekPrizesReportReq req) {
        return getApi().examWeekPrizesReportSync(req);
    }

    /**
     * The ExchangeTicket types live in the ei_points package but under the outer class
     * PB_EI_COMMERCE_POINTS, so the package and outer class names differ.
     */
    public static void exchangeTicketAsync(PB_EI_COMMERCE_POINTS$ExchangeTicketReq req, RpcCallback<PB_EI_COMMERCE_POINTS$ExchangeTicketResp> callback) {
        getApi().exchangeTicketAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_POINTS$ExchangeTicketResp> exchangeTicketRxJava(PB_EI_COMMERCE_POINTS$ExchangeTicketReq req) {
        return getApi().exchangeTicketRxJava(req);
    }

    public static PB_EI_COMMERCE_POINTS$ExchangeTicketResp exchangeTicketSync(PB_EI_COMMERCE_POINTS$ExchangeTicketReq req) {
        return getApi().exchangeTicketSync(req);
    }

    public static void exportUserDataAsync(PB_User$ExportUserDataReq req, RpcCallback<PB_User$ExportUserDataResp> callback) {
        getApi().exportUserDataAsync(req, callback);
    }

    public static Observable<PB_User$ExportUserDataResp> exportUserDataRxJava(PB_User$ExportUserDataReq req) {
        return getApi().exportUserDataRxJava(req);
    }

    public static PB_User$ExportUserDataResp exportUserDataSync(PB_User$ExportUserDataReq req) {
        return getApi().exportUserDataSync(req);
    }

    /**
     * The outer class pb_i_web is lower case, unlike the other message classes imported here. The
     * name must match exactly.
     */
    public static void findSimilarQuestionAsync(pb_i_web$FindSimilarQuestionReq req, RpcCallback<pb_i_web$FindSimilarQuestionResp> callback) {
        getApi().findSimilarQuestionAsync(req, callback);
    }

    public static Observable<pb_i_web$FindSimilarQuestionResp> findSimilarQuestionRxJava(pb_i_web$FindSimilarQuestionReq req) {
        return getApi().findSimilarQuestionRxJava(req);
    }

    public static pb_i_web$FindSimilarQuestionResp findSimilarQuestionSync(pb_i_web$FindSimilarQuestionReq req) {
        return getApi().findSimilarQuestionSync(req);
    }

    /**
     * The method is named finishAILiveTutor, but its request and response types carry a List
     * suffix: FinishAILiveTutorListReq and FinishAILiveTutorListResp.
     */
    public static void finishAILiveTutorAsync(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq req, RpcCallback<PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp> callback) {
        getApi().finishAILiveTutorAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp> finishAILiveTutorRxJava(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq req) {
        return getApi().finishAILiveTutorRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp finishAILiveTutorSync(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq req) {
        return getApi().finishAILiveTutorSync(req);
    }

    public static void forbidDeviceAsync(PB_EI_PERSONAL_AD$ForbidDeviceReq req, RpcCallback<PB_EI_PERSONAL_AD$ForbidDeviceResp> callback) {
        getApi().forbidDeviceAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD$ForbidDeviceResp> forbidDeviceRxJava(PB_EI_PERSONAL_AD$ForbidDeviceReq req) {
        return getApi().forbidDeviceRxJava(req);
    }

    public static PB_EI_PERSONAL_AD$ForbidDeviceResp forbidDeviceSync(PB_EI_PERSONAL_AD$ForbidDeviceReq req) {
        return getApi().forbidDeviceSync(req);
    }

    public static void genGalroTroAsync(PB_EI_STUDY_CONVERTER$GenGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER$GenGalroTroResp> callback) {
        getApi().genGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER$GenGalroTroResp> genGalroTroRxJava(PB_EI_STUDY_CONVERTER$GenGalroTroReq req) {
        return getApi().genGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER$GenGalroTroResp genGalroTroSync(PB_EI_STUDY_CONVERTER$GenGalroTroReq req) {
        return getApi().genGalroTroSync(req);
    }

    public static void generateFutureMeAsync(PB_ALL_THINGS$GenerateFutureMeReq req, RpcCallback<PB_ALL_THINGS$GenerateFutureMeResp> callback) {
        getApi().generateFutureMeAsync(req, callback);
    }

    public static Observable<PB_ALL_THINGS$GenerateFutureMeResp> generateFutureMeRxJava(PB_ALL_THINGS$GenerateFutureMeReq req) {
        return getApi().generateFutureMeRxJava(req);
    }

    public static PB_ALL_THINGS$GenerateFutureMeResp generateFutureMeSync(PB_ALL_THINGS$GenerateFutureMeReq req) {
        return getApi().generateFutureMeSync(req);
    }

    /**
     * Uses the same PB_AI_LIVE_TUTOR outer class as finishAILiveTutor. Both endpoints change
     * together if that outer class is renamed.
     */
    public static void getAILiveTutorListAsync(PB_AI_LIVE_TUTOR$GetAILiveTutorListReq req, RpcCallback<PB_AI_LIVE_TUTOR$GetAILiveTutorListResp> callback) {
        getApi().getAILiveTutorListAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$GetAILiveTutorListResp> getAILiveTutorListRxJava(PB_AI_LIVE_TUTOR$GetAILiveTutorListReq req) {
        return getApi().getAILiveTutorListRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$GetAILiveTutorListResp getAILiveTutorListSync(PB_AI_LIVE_TUTOR$GetAILiveTutorListReq req) {
        return getApi().getAILiveTutorListSync(req);
    }

    /**
     * The method spells AI in capitals, while getAiTopicDetail below spells it Ai. Both use
     * PB_EI_Topic types. The interface methods carry the same casing, so each must be kept as it
     * stands.
     */
    public static void getAITopicHistoryListAsync(PB_EI_Topic$GetAITopicHistoryListReq req, RpcCallback<PB_EI_Topic$GetAITopicHistoryListResp> callback) {
        getApi().getAITopicHistoryListAsync(req, callback);
    }

    public static Observable<PB_EI_Topic$GetAITopicHistoryListResp> getAITopicHistoryListRxJava(PB_EI_Topic$GetAITopicHistoryListReq req) {
        return getApi().getAITopicHistoryListRxJava(req);
    }

    public static PB_EI_Topic$GetAITopicHistoryListResp getAITopicHistoryListSync(PB_EI_Topic$GetAITopicHistoryListReq req) {
        return getApi().getAITopicHistoryListSync(req);
    }

    public static void getAITutorThreadAsync(PB_EI_CHAT$GetAITutorThreadReq req, RpcCallback<PB_EI_CHAT$GetAITutorThreadResp> callback) {
        getApi().getAITutorThreadAsync(req, callback);
    }

    public static Observable<PB_EI_CHAT$GetAITutorThreadResp> getAITutorThreadRxJava(PB_EI_CHAT$GetAITutorThreadReq req) {
        return getApi().getAITutorThreadRxJava(req);
    }

    public static PB_EI_CHAT$GetAITutorThreadResp getAITutorThreadSync(PB_EI_CHAT$GetAITutorThreadReq req) {
        return getApi().getAITutorThreadSync(req);
    }

    /**
     * Request and response come from PB_EI_COMMERCE_ACTIVITY, not PB_EI_Activity. The two outer
     * classes are separate types despite the similar names.
     */
    public static void getActivityConfigAsync(PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq req, RpcCallback<PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp> callback) {
        getApi().getActivityConfigAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp> getActivityConfigRxJava(PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq req) {
        return getApi().getActivityConfigRxJava(req);
    }

    public static PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp getActivityConfigSync(PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq req) {
        return getApi().getActivityConfigSync(req);
    }

    /**
     * Note the Ai casing, which differs from getAITopicHistoryList. The forwarded interface method
     * name must match this spelling exactly.
     */
    public static void getAiTopicDetailAsync(PB_EI_Topic$GetAiTopicDetailReq req, RpcCallback<PB_EI_Topic$GetAiTopicDetailResp> callback) {
        getApi().getAiTopicDetailAsync(req, callback);
    }

    public static Observable<PB_EI_Topic$GetAiTopicDetailResp> getAiTopicDetailRxJava(PB_EI_Topic$GetAiTopicDetailReq req) {
        return getApi().getAiTopicDetailRxJava(req);
    }

    public static PB_EI_Topic$GetAiTopicDetailResp getAiTopicDetailSync(PB_EI_Topic$GetAiTopicDetailReq req) {
        return getApi().getAiTopicDetailSync(req);
    }

    public static void getAllBookmarkTagAsync(PB_EI_Bookmark$GetAllBookmarkTagReq req, RpcCallback<PB_EI_Bookmark$GetAllBookmarkTagResp> callback) {
        getApi().getAllBookmarkTagAsync(req, callback);
    }

    public static Observable<PB_EI_Bookmark$GetAllBookmarkTagResp> getAllBookmarkTagRxJava(PB_EI_Bookmark$GetAllBookmarkTagReq req) {
        return getApi().getAllBookmarkTagRxJava(req);
    }

    public static PB_EI_Bookmark$GetAllBookmarkTagResp getAllBookmarkTagSync(PB_EI_Bookmark$GetAllBookmarkTagReq req) {
        return getApi().getAllBookmarkTagSync(req);
    }

    // Resolves the service implementation for the API interface through the RPC client.
    private static Pb_I_Service.HIServiceApi getApi() {
        // Wrappers call this on every invocation instead of keeping the service in a field, so
        // this class holds no state of its own. It uses the same interface class that getApiClass
        // returns.
        return RpcClient.getService(Pb_I_Service.HIServiceApi.class);
    }

    /**
     * Returns the interface type without going through RpcClient, so callers can name the service
     * type without resolving an implementation.
     */
    public static Class<?> getApiClass() {
        return Pb_I_Service.HIServiceApi.class;
    }

    /**
     * The response type is PB_H_EI_COMMUNITY$PostListResp, whose name does not mirror the request
     * GetAssignedUserPostListReq. All three forms must agree on it.
     */
    public static void getAssignedUserPostListAsync(PB_H_EI_COMMUNITY$GetAssignedUserPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback) {
        getApi().getAssignedUserPostListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY$PostListResp> getAssignedUserPostListRxJava(PB_H_EI_COMMUNITY$GetAssignedUserPostListReq req) {
        return getApi().getAssignedUserPostListRxJava(req);
    }

    public static PB_H_EI_COMMUNITY$PostListResp getAssignedUserPostListSync(PB_H_EI_COMMUNITY$GetAssignedUserPostListReq req) {
        return getApi().getAssignedUserPostListSync(req);
    }

    /**
     * Badge types come from PB_H_EI_COMMUNITY_EXCITATION, a different outer class from the
     * PB_H_EI_COMMUNITY types used by deletePost and getAssignedUserPostList.
     */
    public static void getBadgeListAsync(PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq req, RpcCallback<PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp> callback) {
        getApi().getBadgeListAsync(req, callback);
    }

    public static Observable<PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp> getBadgeListRxJava(PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq req) {
        return getApi().getBadgeListRxJava(req);
    }

}
