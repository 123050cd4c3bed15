package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$GetDeviceScoreReq;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$GetDeviceScoreResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommunityConfigReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommunityConfigResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetFeedPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetIDsRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetIDsResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekActivityConfigResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekPrizesInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetExamWeekPrizesInfoResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetGoPuffActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetGoPuffActivityConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$GetTTFeedbackByIdReq;
import com.welsato.h.ei_feedback.proto.PB_EI_Feedback$GetTTFeedbackByIdResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetFlashcardMainReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetFlashcardMainResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetComplexRateReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetComplexRateResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetGauthAIConfigReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetGauthAIConfigResp;
import com.welsato.h.im.proto.PB_IM$GetIMBodyReq;
import com.welsato.h.im.proto.PB_IM$GetImBodyResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetInvitationSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryResp;
import com.welsato.h.misc.proto.PB_Misc$GetDidCompanyEntityReq;
import com.welsato.h.misc.proto.PB_Misc$GetDidCompanyEntityResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetHomePageVideoReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetHomePageVideoResp;
import com.welsato.h.question.proto.PB_QUESTION$GetDemoQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetDemoQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetGauthWikiReq;
import com.welsato.h.question.proto.PB_QUESTION$GetGauthWikiResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadFaqSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadFaqSettingResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;

import callback.RpcCallback;

import annotations.RpcSerialize;

/**
 * Holder for the service interface. It declares no members of its own, so every endpoint
 * declaration lives in the nested interface.
 */
public final class Pb_I_Service {
    /**
     * Each endpoint is declared in up to three forms under one path: an Observable form, a
     * callback form and a blocking form. All forms of one endpoint carry identical annotations and
     * the same request type. A change to the path, flag or serialization must therefore go into
     * every form, or the forms will reach different endpoints or encode bodies differently.
     * Declarations are kept in case-sensitive order by method name, which is why getFeedPostList
     * comes before getFeedbackById.
     */
    public interface HIServiceApi {
        /**
         * With PB serialization the request object is encoded as the body and the response is
         * decoded into the declared type. The type argument here must match the message this path
         * actually returns.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$GetCommunityConfigResp> getCommunityConfigRxJava(PB_H_EI_COMMUNITY$GetCommunityConfigReq req);

        /**
         * Callback form: the response arrives through the callback rather than as a return value,
         * so the call itself returns nothing.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getCommunityConfigAsync(PB_H_EI_COMMUNITY$GetCommunityConfigReq req,
                RpcCallback<PB_H_EI_COMMUNITY$GetCommunityConfigResp> callback);

        /**
         * Blocking form: it can only return once the response has been received and decoded, so it
         * holds the calling thread for the whole round trip. Keep it off threads that must stay
         * responsive.
         */
        @RpcMethodName("$POST /ehi/community/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY$GetCommunityConfigResp getCommunityConfigSync(PB_H_EI_COMMUNITY$GetCommunityConfigReq req);

        /**
         * The method says ComplexRate but the path ends in complex_task/get. Search by path, not
         * by method name, when matching this to the server.
         */
        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_RATE$GetComplexRateResp> getComplexRateRxJava(PB_EI_RATE$GetComplexRateReq req);

        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getComplexRateAsync(PB_EI_RATE$GetComplexRateReq req,
                RpcCallback<PB_EI_RATE$GetComplexRateResp> callback);

        @RpcMethodName("$POST /ehi/rate/complex_task/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_RATE$GetComplexRateResp getComplexRateSync(PB_EI_RATE$GetComplexRateReq req);

        /**
         * This and getGauthWiki both take their messages from PB_QUESTION, but under different
         * paths, so their request types are not interchangeable.
         */
        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION$GetDemoQuestionResp> getDemoQuestionRxJava(PB_QUESTION$GetDemoQuestionReq req);

        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDemoQuestionAsync(PB_QUESTION$GetDemoQuestionReq req,
                RpcCallback<PB_QUESTION$GetDemoQuestionResp> callback);

        @RpcMethodName("$POST /ehi/question/demo")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION$GetDemoQuestionResp getDemoQuestionSync(PB_QUESTION$GetDemoQuestionReq req);

        /**
         * These message classes come from PB_EHI_COMMON, not from the EI-prefixed classes used by
         * most other endpoints here.
         */
        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EHI_COMMON$GetDeviceScoreResp> getDeviceScoreRxJava(PB_EHI_COMMON$GetDeviceScoreReq req);

        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDeviceScoreAsync(PB_EHI_COMMON$GetDeviceScoreReq req,
                RpcCallback<PB_EHI_COMMON$GetDeviceScoreResp> callback);

        @RpcMethodName("$POST /ehi/device/score")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EHI_COMMON$GetDeviceScoreResp getDeviceScoreSync(PB_EHI_COMMON$GetDeviceScoreReq req);

        /**
         * The method name reads DidCompanyEntity while the path ends in get_entity_by_did. Both
         * name the same lookup.
         */
        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Misc$GetDidCompanyEntityResp> getDidCompanyEntityRxJava(PB_Misc$GetDidCompanyEntityReq req);

        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getDidCompanyEntityAsync(PB_Misc$GetDidCompanyEntityReq req,
                RpcCallback<PB_Misc$GetDidCompanyEntityResp> callback);

        @RpcMethodName("$POST /ehi/company/get_entity_by_did")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_Misc$GetDidCompanyEntityResp getDidCompanyEntitySync(PB_Misc$GetDidCompanyEntityReq req);

        /**
         * The exam week config and prizes endpoints share the PB_EI_Activity message class family.
         * Each has its own request type, so one request object cannot serve both paths.
         */
        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity$GetExamWeekActivityConfigResp> getExamWeekActivityConfigRxJava(PB_EI_Activity$GetExamWeekActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getExamWeekActivityConfigAsync(PB_EI_Activity$GetExamWeekActivityConfigReq req,
                RpcCallback<PB_EI_Activity$GetExamWeekActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/exam_week/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity$GetExamWeekActivityConfigResp getExamWeekActivityConfigSync(PB_EI_Activity$GetExamWeekActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity$GetExamWeekPrizesInfoResp> getExamWeekPrizesInfoRxJava(PB_EI_Activity$GetExamWeekPrizesInfoReq req);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getExamWeekPrizesInfoAsync(PB_EI_Activity$GetExamWeekPrizesInfoReq req,
                RpcCallback<PB_EI_Activity$GetExamWeekPrizesInfoResp> callback);

        @RpcMethodName("$POST /ehi/activity/exam_week/user_prizes_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity$GetExamWeekPrizesInfoResp getExamWeekPrizesInfoSync(PB_EI_Activity$GetExamWeekPrizesInfoReq req);

        /**
         * The method says "get" but the path and both message types say "load" (LoadFaqSettingReq,
         * LoadFaqSettingResp). Search by path or message type, not by method name.
         */
        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_IUserSettings$LoadFaqSettingResp> getFaqSettingRxJava(PB_IUserSettings$LoadFaqSettingReq req);

        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFaqSettingAsync(PB_IUserSettings$LoadFaqSettingReq req,
                RpcCallback<PB_IUserSettings$LoadFaqSettingResp> callback);

        @RpcMethodName("$POST /ehi/faq/setting/load")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_IUserSettings$LoadFaqSettingResp getFaqSettingSync(PB_IUserSettings$LoadFaqSettingReq req);

        /**
         * The response type is PostListResp, not a name built from GetFeedPostList. Don't derive
         * the response type from the request name for this endpoint.
         */
        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$PostListResp> getFeedPostListRxJava(PB_H_EI_COMMUNITY$GetFeedPostListReq req);

        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFeedPostListAsync(PB_H_EI_COMMUNITY$GetFeedPostListReq req,
                RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/feed")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY$PostListResp getFeedPostListSync(PB_H_EI_COMMUNITY$GetFeedPostListReq req);

        /**
         * The request and response types carry a TT prefix that the method name drops. The path
         * keeps it as /ehi/tt/feedback/get.
         */
        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Feedback$GetTTFeedbackByIdResp> getFeedbackByIdRxJava(PB_EI_Feedback$GetTTFeedbackByIdReq req);

        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFeedbackByIdAsync(PB_EI_Feedback$GetTTFeedbackByIdReq req,
                RpcCallback<PB_EI_Feedback$GetTTFeedbackByIdResp> callback);

        @RpcMethodName("$POST /ehi/tt/feedback/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Feedback$GetTTFeedbackByIdResp getFeedbackByIdSync(PB_EI_Feedback$GetTTFeedbackByIdReq req);

        /**
         * The path segment flashcard_main matches the message types GetFlashcardMainReq and
         * GetFlashcardMainResp one to one.
         */
        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_QUIZ_PREP$GetFlashcardMainResp> getFlashcardMainRxJava(PB_EI_QUIZ_PREP$GetFlashcardMainReq req);

        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getFlashcardMainAsync(PB_EI_QUIZ_PREP$GetFlashcardMainReq req,
                RpcCallback<PB_EI_QUIZ_PREP$GetFlashcardMainResp> callback);

        @RpcMethodName("$POST /ehi/quiz_prep/flashcard_main")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_QUIZ_PREP$GetFlashcardMainResp getFlashcardMainSync(PB_EI_QUIZ_PREP$GetFlashcardMainReq req);

        /**
         * The path is /ehi/ai_topic/config while the types are named GetGauthAIConfig and live in
         * PB_EI_Topic. The method name follows the types, not the path.
         */
        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Topic$GetGauthAIConfigResp> getGauthAIConfigRxJava(PB_EI_Topic$GetGauthAIConfigReq req);

        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGauthAIConfigAsync(PB_EI_Topic$GetGauthAIConfigReq req,
                RpcCallback<PB_EI_Topic$GetGauthAIConfigResp> callback);

        @RpcMethodName("$POST /ehi/ai_topic/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Topic$GetGauthAIConfigResp getGauthAIConfigSync(PB_EI_Topic$GetGauthAIConfigReq req);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION$GetGauthWikiResp> getGauthWikiRxJava(PB_QUESTION$GetGauthWikiReq req);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGauthWikiAsync(PB_QUESTION$GetGauthWikiReq req,
                RpcCallback<PB_QUESTION$GetGauthWikiResp> callback);

        @RpcMethodName("$POST /ehi/question/get_wiki")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION$GetGauthWikiResp getGauthWikiSync(PB_QUESTION$GetGauthWikiReq req);

        /**
         * This config path sits directly under /ehi/activity, not under a sub-folder like the exam
         * week paths.
         */
        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity$GetGoPuffActivityConfigResp> getGoPuffActivityConfigRxJava(PB_EI_Activity$GetGoPuffActivityConfigReq req);

        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getGoPuffActivityConfigAsync(PB_EI_Activity$GetGoPuffActivityConfigReq req,
                RpcCallback<PB_EI_Activity$GetGoPuffActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/gopuff_activity_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity$GetGoPuffActivityConfigResp getGoPuffActivityConfigSync(PB_EI_Activity$GetGoPuffActivityConfigReq req);

        /**
         * The path /ehi/team/info is shorter than the method name. The message types live in the
         * team.tickets.needless package and must be imported from there.
         */
        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp> getHelpTeamInfoByTeamIDRxJava(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req);

        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getHelpTeamInfoByTeamIDAsync(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req,
                RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp> callback);

        @RpcMethodName("$POST /ehi/team/info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDResp getHelpTeamInfoByTeamIDSync(PB_TEAM_TICKETS_NEEDLESS$GetHelpTeamInfoByTeamIDReq req);

        /**
         * This is the only endpoint here whose message classes are in pb_i_web, which uses a
         * lowercase class name; the name is required exactly as written.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web$GetHomePageVideoResp> getHomePageVideoRxJava(pb_i_web$GetHomePageVideoReq req);

        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getHomePageVideoAsync(pb_i_web$GetHomePageVideoReq req,
                RpcCallback<pb_i_web$GetHomePageVideoResp> callback);

        @RpcMethodName("$POST /ehi/web/resource/video/homepage")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web$GetHomePageVideoResp getHomePageVideoSync(pb_i_web$GetHomePageVideoReq req);

        /**
         * Here the message types end in Request and Response rather than Req and Resp.
         */
        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_NOTICE$GetIDsResponse> getIDsRxJava(PB_H_EI_NOTICE$GetIDsRequest req);

        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getIDsAsync(PB_H_EI_NOTICE$GetIDsRequest req,
                RpcCallback<PB_H_EI_NOTICE$GetIDsResponse> callback);

        @RpcMethodName("$POST /ehi/notice/getIDs")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_NOTICE$GetIDsResponse getIDsSync(PB_H_EI_NOTICE$GetIDsRequest req);

        /**
         * The request type spells IM in capitals (GetIMBodyReq) but the response spells Im
         * (GetImBodyResp). Both spellings must be kept exactly as written or the types won't
         * resolve.
         */
        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_IM$GetImBodyResp> getIMBodyRxJava(PB_IM$GetIMBodyReq req);

        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getIMBodyAsync(PB_IM$GetIMBodyReq req,
                RpcCallback<PB_IM$GetImBodyResp> callback);

        @RpcMethodName("$POST /ehi/im/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_IM$GetImBodyResp getIMBodySync(PB_IM$GetIMBodyReq req);

        /**
         * The method says Initial where the path says init. The response type is
         * GetInitialSellInfoResp from PB_EI_COMMERCE_PLUS.
         */
        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp> getInitialSellInfoRxJava(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req);

        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInitialSellInfoAsync(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req,
                RpcCallback<PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp> callback);

        @RpcMethodName("$POST /ehi/plus/init_sell_info/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_PLUS$GetInitialSellInfoResp getInitialSellInfoSync(PB_EI_COMMERCE_PLUS$GetInitialSellInfoReq req);

        /**
         * The two invitation endpoints share the /ehi/invitation prefix but take distinct request
         * types, so a summary request cannot be sent to the cycle path.
         */
        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Invitation$GetInvitationSummaryResp> getInvitationSummaryRxJava(PB_Invitation$GetInvitationSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInvitationSummaryAsync(PB_Invitation$GetInvitationSummaryReq req,
                RpcCallback<PB_Invitation$GetInvitationSummaryResp> callback);

        @RpcMethodName("$POST /ehi/invitation/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_Invitation$GetInvitationSummaryResp getInvitationSummarySync(PB_Invitation$GetInvitationSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Invitation$GetInviteCycleSummaryResp> getInviteCycleSummaryRxJava(PB_Invitation$GetInviteCycleSummaryReq req);

        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getInviteCycleSummaryAsync(PB_Invitation$GetInviteCycleSummaryReq req,
                RpcCallback<PB_Invitation$GetInviteCycleSummaryResp> callback);
    }
}
