package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$DeletePostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$DeletePostResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$DeleteNoticesRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$DeleteNoticesResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ExamWeekPrizesReportReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ExamWeekPrizesReportResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$DeleteBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$DeleteBookmarkTagResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$DelNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$DelNoteResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$ForbidDeviceReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$ForbidDeviceResp;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$ExchangeTicketReq;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS$ExchangeTicketResp;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$DeleteUserResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$DeleteUserResourceResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$DelGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$DelGalroTroResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GenGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GenGalroTroResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatResp;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$DeleteWritingReq;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$DeleteWritingResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAIAddReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAIAddResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAISolutionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$CreateWebGauthAISolutionResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$FindSimilarQuestionReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$FindSimilarQuestionResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp;
import com.welsato.h.user.proto.PB_User$ExportUserDataReq;
import com.welsato.h.user.proto.PB_User$ExportUserDataResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EhiGlobalSettingsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EhiGlobalSettingsRes;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;

import callback.RpcCallback;

import annotations.RpcSerialize;

/**
 * This is a final holder with no members of its own, so it serves only as the enclosing name for
 * HIServiceApi.
 */
public final class Pb_I_Service {
    /**
     * Most endpoints are declared three times, once per calling style. Sync returns the decoded
     * response directly, so the calling thread waits for it. RxJava hands back an Observable of
     * the same response type. Async returns nothing, and the result reaches the caller only
     * through the RpcCallback. Every variant of one endpoint carries identical annotations. A
     * change to the route, flag or serializer must be made in all of them, or the variants will
     * drift apart.
     */
    public interface HIServiceApi {
        /**
         * The name string joins the verb and the route into one value. Every endpoint in this
         * interface is a POST serialized as protobuf (SerializeType.PB). The request and response
         * types must therefore be generated protobuf messages, matched to what the route expects.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_User$ExportUserDataResp exportUserDataSync(PB_User$ExportUserDataReq request);

        /**
         * This observable form uses the same route and annotations as exportUserDataSync. Only the
         * way the response is delivered differs.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_User$ExportUserDataResp> exportUserDataRxJava(PB_User$ExportUserDataReq request);

        /**
         * This callback form returns at once with no value. The export response, or a failure, is
         * seen only through the callback.
         */
        @RpcMethodName("$POST /ehi/user/export_data")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void exportUserDataAsync(PB_User$ExportUserDataReq request, RpcCallback<PB_User$ExportUserDataResp> callback);

        /**
         * Unlike every other endpoint here, start_sub_chat is declared only in the blocking form.
         * A caller that needs an Observable or a callback must wrap this call, or add matching
         * variants that carry these same three annotations.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic$CreateSubChatResp createSubChatSync(PB_EI_Topic$CreateSubChatReq request);

        /**
         * The response message here ends in Res, not Resp. Keep that spelling when referring to
         * it, or the type will not resolve.
         */
        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_IUserSettings$EhiGlobalSettingsRes ehiGlobalSettingsSync(PB_IUserSettings$EhiGlobalSettingsReq request);

        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_IUserSettings$EhiGlobalSettingsRes> ehiGlobalSettingsRxJava(PB_IUserSettings$EhiGlobalSettingsReq request);

        @RpcMethodName("$POST /ehi/global/settings")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void ehiGlobalSettingsAsync(PB_IUserSettings$EhiGlobalSettingsReq request, RpcCallback<PB_IUserSettings$EhiGlobalSettingsRes> callback);

        /**
         * The privacy route takes the device-scoped DelPrivacyPolicyDevice messages. The method
         * names repeat the message name rather than the shorter route segment.
         */
        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp delPrivacyPolicyDeviceSync(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq request);

        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp> delPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq request);

        @RpcMethodName("$POST /ehi/privacy/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delPrivacyPolicyDeviceAsync(PB_EI_PRIVACY$DelPrivacyPolicyDeviceReq request, RpcCallback<PB_EI_PRIVACY$DelPrivacyPolicyDeviceResp> callback);

        /**
         * The web question routes share the /ehi/web/question prefix. Each one still takes its own
         * message pair from pb_i_web, which is why the prefixes are imported without a
         * package-specific alias.
         */
        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$FindSimilarQuestionResp findSimilarQuestionSync(pb_i_web$FindSimilarQuestionReq request);

        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$FindSimilarQuestionResp> findSimilarQuestionRxJava(pb_i_web$FindSimilarQuestionReq request);

        @RpcMethodName("$POST /ehi/web/question/similar/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void findSimilarQuestionAsync(pb_i_web$FindSimilarQuestionReq request, RpcCallback<pb_i_web$FindSimilarQuestionResp> callback);

        /**
         * gauth_ai/create and gauth_ai_add/create below are separate routes with separate message
         * pairs. The Solution messages belong only to this route, and the Add messages only to the
         * other.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$CreateWebGauthAISolutionResp createWebGauthAISolutionSync(pb_i_web$CreateWebGauthAISolutionReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$CreateWebGauthAISolutionResp> createWebGauthAISolutionRxJava(pb_i_web$CreateWebGauthAISolutionReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void createWebGauthAISolutionAsync(pb_i_web$CreateWebGauthAISolutionReq request, RpcCallback<pb_i_web$CreateWebGauthAISolutionResp> callback);

        /**
         * This route differs from gauth_ai/create only by the _add suffix. Check the suffix when
         * copying a declaration between the two groups, since the message types must change with
         * it.
         */
        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        pb_i_web$CreateWebGauthAIAddResp createWebGauthAIAddSync(pb_i_web$CreateWebGauthAIAddReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<pb_i_web$CreateWebGauthAIAddResp> createWebGauthAIAddRxJava(pb_i_web$CreateWebGauthAIAddReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/create")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void createWebGauthAIAddAsync(pb_i_web$CreateWebGauthAIAddReq request, RpcCallback<pb_i_web$CreateWebGauthAIAddResp> callback);

        /**
         * The route reads ad/forbid/device, while the methods are named forbidDevice and the
         * messages come from the personal ad package.
         */
        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_PERSONAL_AD$ForbidDeviceResp forbidDeviceSync(PB_EI_PERSONAL_AD$ForbidDeviceReq request);

        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_PERSONAL_AD$ForbidDeviceResp> forbidDeviceRxJava(PB_EI_PERSONAL_AD$ForbidDeviceReq request);

        @RpcMethodName("$POST /ehi/ad/forbid/device")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void forbidDeviceAsync(PB_EI_PERSONAL_AD$ForbidDeviceReq request, RpcCallback<PB_EI_PERSONAL_AD$ForbidDeviceResp> callback);

        /**
         * The Java methods say finishAILiveTutor, but the messages are FinishAILiveTutorListReq
         * and FinishAILiveTutorListResp. A search by method name will not turn up the message
         * types.
         */
        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp finishAILiveTutorSync(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq request);

        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp> finishAILiveTutorRxJava(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq request);

        @RpcMethodName("$POST /ehi/live_tutor/finish")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void finishAILiveTutorAsync(PB_AI_LIVE_TUTOR$FinishAILiveTutorListReq request, RpcCallback<PB_AI_LIVE_TUTOR$FinishAILiveTutorListResp> callback);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark$DeleteBookmarkTagResp deleteBookmarkTagSync(PB_EI_Bookmark$DeleteBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark$DeleteBookmarkTagResp> deleteBookmarkTagRxJava(PB_EI_Bookmark$DeleteBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteBookmarkTagAsync(PB_EI_Bookmark$DeleteBookmarkTagReq request, RpcCallback<PB_EI_Bookmark$DeleteBookmarkTagResp> callback);

        /**
         * The exam week prizes report route sits under /ehi/activity. Its messages come from the
         * ei_activity package, not from the points or commerce packages.
         */
        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity$ExamWeekPrizesReportResp examWeekPrizesReportSync(PB_EI_Activity$ExamWeekPrizesReportReq request);

        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity$ExamWeekPrizesReportResp> examWeekPrizesReportRxJava(PB_EI_Activity$ExamWeekPrizesReportReq request);

        @RpcMethodName("$POST /ehi/activity/exam_week/prizes_report")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void examWeekPrizesReportAsync(PB_EI_Activity$ExamWeekPrizesReportReq request, RpcCallback<PB_EI_Activity$ExamWeekPrizesReportResp> callback);

        /**
         * Exchange ticket messages come from the points package, although the class prefix reads
         * COMMERCE_POINTS. Use the prefix as it stands when importing.
         */
        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_POINTS$ExchangeTicketResp exchangeTicketSync(PB_EI_COMMERCE_POINTS$ExchangeTicketReq request);

        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS$ExchangeTicketResp> exchangeTicketRxJava(PB_EI_COMMERCE_POINTS$ExchangeTicketReq request);

        @RpcMethodName("$POST /ehi/points/exchange_ticket")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void exchangeTicketAsync(PB_EI_COMMERCE_POINTS$ExchangeTicketReq request, RpcCallback<PB_EI_COMMERCE_POINTS$ExchangeTicketResp> callback);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE$DelNoteResp delNoteSync(PB_EI_NOTE$DelNoteReq request);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE$DelNoteResp> delNoteRxJava(PB_EI_NOTE$DelNoteReq request);

        @RpcMethodName("$POST /ehi/note/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delNoteAsync(PB_EI_NOTE$DelNoteReq request, RpcCallback<PB_EI_NOTE$DelNoteResp> callback);

        /**
         * study_converter/del and study_converter/gen below share a prefix and a message package.
         * Their request and response types are distinct, so a body built for one cannot be sent to
         * the other.
         */
        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER$DelGalroTroResp delGalroTroSync(PB_EI_STUDY_CONVERTER$DelGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER$DelGalroTroResp> delGalroTroRxJava(PB_EI_STUDY_CONVERTER$DelGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/del")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delGalroTroAsync(PB_EI_STUDY_CONVERTER$DelGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER$DelGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER$GenGalroTroResp genGalroTroSync(PB_EI_STUDY_CONVERTER$GenGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER$GenGalroTroResp> genGalroTroRxJava(PB_EI_STUDY_CONVERTER$GenGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/gen")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void genGalroTroAsync(PB_EI_STUDY_CONVERTER$GenGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER$GenGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_WRITING$DeleteWritingResp deleteWritingSync(PB_EI_WRITING$DeleteWritingReq request);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_WRITING$DeleteWritingResp> deleteWritingRxJava(PB_EI_WRITING$DeleteWritingReq request);

        @RpcMethodName("$POST /ehi/writing/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteWritingAsync(PB_EI_WRITING$DeleteWritingReq request, RpcCallback<PB_EI_WRITING$DeleteWritingResp> callback);

        /**
         * The methods are named deleteResource, while the messages are DeleteUserResourceReq and
         * DeleteUserResourceResp. The route is resource/delete, so each of the three names must be
         * looked up on its own.
         */
        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE$DeleteUserResourceResp deleteResourceSync(PB_EI_RESOURCE$DeleteUserResourceReq request);

        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE$DeleteUserResourceResp> deleteResourceRxJava(PB_EI_RESOURCE$DeleteUserResourceReq request);

        @RpcMethodName("$POST /ehi/resource/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteResourceAsync(PB_EI_RESOURCE$DeleteUserResourceReq request, RpcCallback<PB_EI_RESOURCE$DeleteUserResourceResp> callback);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$DeletePostResp deletePostSync(PB_H_EI_COMMUNITY$DeletePostReq request);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$DeletePostResp> deletePostRxJava(PB_H_EI_COMMUNITY$DeletePostReq request);

        @RpcMethodName("$POST /ehi/community/post/delete")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deletePostAsync(PB_H_EI_COMMUNITY$DeletePostReq request, RpcCallback<PB_H_EI_COMMUNITY$DeletePostResp> callback);

        /**
         * This route uses the camel-case segment deleteNotices, unlike the snake-case or short
         * segments elsewhere. The string must match it exactly. These messages end in Request and
         * Response rather than Req and Resp.
         */
        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE$DeleteNoticesResponse deleteNoticesSync(PB_H_EI_NOTICE$DeleteNoticesRequest request);

        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE$DeleteNoticesResponse> deleteNoticesRxJava(PB_H_EI_NOTICE$DeleteNoticesRequest request);

        @RpcMethodName("$POST /ehi/notice/deleteNotices")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void deleteNoticesAsync(PB_H_EI_NOTICE$DeleteNoticesRequest request, RpcCallback<PB_H_EI_NOTICE$DeleteNoticesResponse> callback);

        /**
         * The route is team/del/question, but the methods and messages are named
         * DelTeamInfoByQuestionID. The request type comes from the team.tickets.needless package,
         * so look there for its fields.
         */
        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp delTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq request);

        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp> delTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq request);

        @RpcMethodName("$POST /ehi/team/del/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void delTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDReq request, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$DelTeamInfoByQuestionIDResp> callback);

        /**
         * This is the only route under /ehi/commerce in this interface. Its messages are the
         * DiscoverCourses pair from the COMMERCE_VIDEO prefix.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp discoverCoursesSync(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp> discoverCoursesRxJava(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/discover")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void discoverCoursesAsync(PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq request, RpcCallback<PB_EI_COMMERCE_VIDEO$DiscoverCoursesResp> callback);
    }
}
