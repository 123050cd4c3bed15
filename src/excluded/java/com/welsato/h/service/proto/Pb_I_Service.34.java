package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ListQuizPracticeRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$ListQuizPracticeResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$LiveTutorReplayReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$LiveTutorReplayResp;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceResp;
import com.welsato.h.crowd.proto.PB_crowd$MGetCrowdErrorInfoReq;
import com.welsato.h.crowd.proto.PB_crowd$MGetCrowdErrorInfoResp;
import com.welsato.h.crowd.proto.PB_crowd$MGetQcRejectReasonInfoReq;
import com.welsato.h.crowd.proto.PB_crowd$MGetQcRejectReasonInfoResp;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$LoadCommonConfigReq;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$LoadCommonConfigResp;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$LoadDebugInfoReq;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$LoadDebugInfoResp;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ListFeedbackReq;
import com.welsato.h.ehi_feedback.proto.PB_EHI_Feedback$ListFeedbackResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MGetAggregationListsRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MGetAggregationListsResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ListResourceV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$LoadRateReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$LoadRateResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$PersonalAdConfReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$PersonalAdConfResp;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$PersonalAdSwitchReq;
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD$PersonalAdSwitchResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ListRateOptionsReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$ListRateOptionsResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MCreateResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MCreateResourceResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MCreateWebPageResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MCreateWebPageResourceResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MGetResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$MGetResourceResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$ListGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$ListGalroTroResp;
import com.welsato.h.ichat.proto.PB_Ichat$LoadMessageReq;
import com.welsato.h.ichat.proto.PB_Ichat$LoadMessageResp;
import com.welsato.h.user.proto.PB_User$LoadUserReq;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadUserSettingsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadUserSettingsResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * Holds nothing but the nested HIServiceApi interface, so this class only groups the declarations
 * under one name.
 */
public final class Pb_I_Service {

  /**
   * Each endpoint is declared up to three times: Async with an RpcCallback, RxJava returning an
   * Observable, and Sync returning the response. The variants of one endpoint must carry the same
   * RpcMethodName, RpcFlag and RpcSerialize values. If one copy is edited alone, the three calls
   * reach different paths or encode the body differently. Every method here uses SerializeType.PB,
   * so request and response types must be protobuf message classes.
   */
  public interface HIServiceApi {

    /**
     * The string packs the HTTP verb and the path together as "$POST <path>". Keep the "$" prefix
     * and the single space, because all three variants of an endpoint must use the same string.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadRateAsync(PB_EI_COMMERCE_VIDEO$LoadRateReq request,
        RpcCallback<PB_EI_COMMERCE_VIDEO$LoadRateResp> callback);

    /**
     * The RxJava form hands back an Observable instead of taking a callback. It shares the path
     * and serialization of the Async and Sync forms above it.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_COMMERCE_VIDEO$LoadRateResp> loadRateRxJava(
        PB_EI_COMMERCE_VIDEO$LoadRateReq request);

    /**
     * The Sync form returns the decoded response directly, so the calling thread waits for the
     * whole round trip.
     */
    @RpcMethodName("$POST /ehi/commerce/rate/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_COMMERCE_VIDEO$LoadRateResp loadRateSync(PB_EI_COMMERCE_VIDEO$LoadRateReq request);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listRateOptionsAsync(PB_EI_RATE$ListRateOptionsReq request,
        RpcCallback<PB_EI_RATE$ListRateOptionsResp> callback);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RATE$ListRateOptionsResp> listRateOptionsRxJava(
        PB_EI_RATE$ListRateOptionsReq request);

    @RpcMethodName("$POST /ehi/rate/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RATE$ListRateOptionsResp listRateOptionsSync(PB_EI_RATE$ListRateOptionsReq request);

    /**
     * The request type comes from PB_EI_Activity (ListResourceV2Req) but the response type comes
     * from PB_Bmw. With PB serialization, swapping either type for a look-alike from another
     * package breaks decoding unless its field numbers and types match what /ehi/resource/list
     * expects and returns.
     */
    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listResourceAsync(PB_EI_Activity$ListResourceV2Req request,
        RpcCallback<PB_Bmw$ListResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Bmw$ListResourceResp> listResourceRxJava(PB_EI_Activity$ListResourceV2Req request);

    @RpcMethodName("$POST /ehi/resource/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Bmw$ListResourceResp listResourceSync(PB_EI_Activity$ListResourceV2Req request);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listGalroTroAsync(PB_EI_STUDY_CONVERTER$ListGalroTroReq request,
        RpcCallback<PB_EI_STUDY_CONVERTER$ListGalroTroResp> callback);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_STUDY_CONVERTER$ListGalroTroResp> listGalroTroRxJava(
        PB_EI_STUDY_CONVERTER$ListGalroTroReq request);

    @RpcMethodName("$POST /ehi/study_converter/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_STUDY_CONVERTER$ListGalroTroResp listGalroTroSync(PB_EI_STUDY_CONVERTER$ListGalroTroReq request);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void liveTutorFreeTrialAsync(PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq request,
        RpcCallback<PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp> callback);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp> liveTutorFreeTrialRxJava(
        PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq request);

    @RpcMethodName("$POST /ehi/live_tutor/free_trial")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp liveTutorFreeTrialSync(PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq request);


    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadChatMessagesAsync(PB_Ichat$LoadMessageReq request,
        RpcCallback<PB_Ichat$LoadMessageResp> callback);

    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Ichat$LoadMessageResp> loadChatMessagesRxJava(
        PB_Ichat$LoadMessageReq request);

    @RpcMethodName("$POST /ehi/chat/msg/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Ichat$LoadMessageResp loadChatMessagesSync(PB_Ichat$LoadMessageReq request);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadCommonConfigAsync(PB_EHI_COMMON$LoadCommonConfigReq request,
        RpcCallback<PB_EHI_COMMON$LoadCommonConfigResp> callback);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_COMMON$LoadCommonConfigResp> loadCommonConfigRxJava(
        PB_EHI_COMMON$LoadCommonConfigReq request);

    @RpcMethodName("$POST /ehi/config/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_COMMON$LoadCommonConfigResp loadCommonConfigSync(PB_EHI_COMMON$LoadCommonConfigReq request);

    /**
     * Both crowd endpoints use PB_crowd types. This one is "/error/load" with MGetCrowdErrorInfo
     * messages, and the QC one is "/qc/load" with MGetQcRejectReasonInfo messages.
     */
    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadCrowdErrorInfosAsync(PB_crowd$MGetCrowdErrorInfoReq request,
        RpcCallback<PB_crowd$MGetCrowdErrorInfoResp> callback);

    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_crowd$MGetCrowdErrorInfoResp> loadCrowdErrorInfosRxJava(
        PB_crowd$MGetCrowdErrorInfoReq request);

    @RpcMethodName("$POST /ehi/crowd/error/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_crowd$MGetCrowdErrorInfoResp loadCrowdErrorInfosSync(PB_crowd$MGetCrowdErrorInfoReq request);

    /**
     * LoadDebugInfo shares the PB_EHI_COMMON outer class with LoadCommonConfig but is a separate
     * route, "/ehi/debug", and not a sub-path of "/ehi/config".
     */
    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadDebugInfoAsync(PB_EHI_COMMON$LoadDebugInfoReq request,
        RpcCallback<PB_EHI_COMMON$LoadDebugInfoResp> callback);

    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_COMMON$LoadDebugInfoResp> loadDebugInfoRxJava(
        PB_EHI_COMMON$LoadDebugInfoReq request);

    @RpcMethodName("$POST /ehi/debug")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_COMMON$LoadDebugInfoResp loadDebugInfoSync(PB_EHI_COMMON$LoadDebugInfoReq request);

    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadUserAsync(PB_User$LoadUserReq request,
        RpcCallback<PB_User$LoadUserResp> callback);

    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_User$LoadUserResp> loadUserRxJava(
        PB_User$LoadUserReq request);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadUserSettingsAsync(PB_IUserSettings$LoadUserSettingsReq request,
        RpcCallback<PB_IUserSettings$LoadUserSettingsResp> callback);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings$LoadUserSettingsResp> loadUserSettingsRxJava(
        PB_IUserSettings$LoadUserSettingsReq request);

    @RpcMethodName("$POST /ehi/user/settings/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings$LoadUserSettingsResp loadUserSettingsSync(PB_IUserSettings$LoadUserSettingsReq request);

    /**
     * This is the Sync variant of /ehi/user/load. It sits apart from its Async and RxJava
     * siblings, so check it too when that path or its types change.
     */
    @RpcMethodName("$POST /ehi/user/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_User$LoadUserResp loadUserSync(PB_User$LoadUserReq request);

    /**
     * The path mixes case styles ("batchCreate" here, "batch_create_web_page" for web pages). Copy
     * each path exactly rather than making them consistent, or the call targets a different route.
     */
    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mCreateResourceAsync(PB_EI_RESOURCE$MCreateResourceReq request,
        RpcCallback<PB_EI_RESOURCE$MCreateResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE$MCreateResourceResp> mCreateResourceRxJava(
        PB_EI_RESOURCE$MCreateResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batchCreate")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE$MCreateResourceResp mCreateResourceSync(PB_EI_RESOURCE$MCreateResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mCreateWebPageResourceAsync(PB_EI_RESOURCE$MCreateWebPageResourceReq request,
        RpcCallback<PB_EI_RESOURCE$MCreateWebPageResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE$MCreateWebPageResourceResp> mCreateWebPageResourceRxJava(
        PB_EI_RESOURCE$MCreateWebPageResourceReq request);

    @RpcMethodName("$POST /ehi/resource/batch_create_web_page")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE$MCreateWebPageResourceResp mCreateWebPageResourceSync(PB_EI_RESOURCE$MCreateWebPageResourceReq request);

    /**
     * "mGetAggregationLists" in the path is camelCase and must stay byte-for-byte as the server
     * route.
     */
    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetAggregationListsAsync(PB_H_EI_NOTICE$MGetAggregationListsRequest request,
        RpcCallback<PB_H_EI_NOTICE$MGetAggregationListsResponse> callback);

    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_NOTICE$MGetAggregationListsResponse> mGetAggregationListsRxJava(
        PB_H_EI_NOTICE$MGetAggregationListsRequest request);

    @RpcMethodName("$POST /ehi/notice/mGetAggregationLists")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_NOTICE$MGetAggregationListsResponse mGetAggregationListsSync(
        PB_H_EI_NOTICE$MGetAggregationListsRequest request);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetQcRejectReasonsAsync(PB_crowd$MGetQcRejectReasonInfoReq request,
        RpcCallback<PB_crowd$MGetQcRejectReasonInfoResp> callback);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_crowd$MGetQcRejectReasonInfoResp> mGetQcRejectReasonsRxJava(
        PB_crowd$MGetQcRejectReasonInfoReq request);

    @RpcMethodName("$POST /ehi/crowd/qc/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_crowd$MGetQcRejectReasonInfoResp mGetQcRejectReasonsSync(PB_crowd$MGetQcRejectReasonInfoReq request);

    /**
     * "/ehi/resource/get" takes MGetResourceReq, while "/ehi/resource/list" takes
     * ListResourceV2Req. Both are resource reads, but the request shapes are not interchangeable.
     */
    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void mGetResourceAsync(PB_EI_RESOURCE$MGetResourceReq request,
        RpcCallback<PB_EI_RESOURCE$MGetResourceResp> callback);

    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_RESOURCE$MGetResourceResp> mGetResourceRxJava(
        PB_EI_RESOURCE$MGetResourceReq request);

    @RpcMethodName("$POST /ehi/resource/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_RESOURCE$MGetResourceResp mGetResourceSync(PB_EI_RESOURCE$MGetResourceReq request);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listFeedbackAsync(PB_EHI_Feedback$ListFeedbackReq request,
        RpcCallback<PB_EHI_Feedback$ListFeedbackResp> callback);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EHI_Feedback$ListFeedbackResp> listFeedbackRxJava(PB_EHI_Feedback$ListFeedbackReq request);

    @RpcMethodName("$POST /ehi/feedback/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EHI_Feedback$ListFeedbackResp listFeedbackSync(PB_EHI_Feedback$ListFeedbackReq request);

    /**
     * This is the only endpoint in this interface under "/ehi/admin". It follows the same
     * three-variant pattern and annotations as the rest.
     */
    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void liveTutorReplayAsync(PB_AI_LIVE_TUTOR$LiveTutorReplayReq request, RpcCallback<PB_AI_LIVE_TUTOR$LiveTutorReplayResp> callback);

    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR$LiveTutorReplayResp> liveTutorReplayRxJava(PB_AI_LIVE_TUTOR$LiveTutorReplayReq request);

    @RpcMethodName("$POST /ehi/admin/live_tutor_replay")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_AI_LIVE_TUTOR$LiveTutorReplayResp liveTutorReplaySync(PB_AI_LIVE_TUTOR$LiveTutorReplayReq request);

    /**
     * The request and response types come from the quizpractice api package rather than the
     * welsato proto packages. They still go through PB serialization like every other method
     * here.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void listQuizPracticeAsync(QuizPracticeApi$ListQuizPracticeRequest request, RpcCallback<QuizPracticeApi$ListQuizPracticeResponse> callback);

    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi$ListQuizPracticeResponse> listQuizPracticeRxJava(QuizPracticeApi$ListQuizPracticeRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi$ListQuizPracticeResponse listQuizPracticeSync(QuizPracticeApi$ListQuizPracticeRequest request);

    /**
     * This path and the conf path differ only by the "/conf" segment. A copied annotation easily
     * points the switch call at the conf route or the reverse, and the response then fails to
     * decode as the expected type.
     */
    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadPersonalAdSwitchAsync(PB_EI_PERSONAL_AD$PersonalAdSwitchReq request,
        RpcCallback<PB_EI_PERSONAL_AD$PersonalAdSwitchResp> callback);

    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_PERSONAL_AD$PersonalAdSwitchResp> loadPersonalAdSwitchRxJava(
        PB_EI_PERSONAL_AD$PersonalAdSwitchReq request);

    @RpcMethodName("$POST /ehi/ad/personal/ad/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_PERSONAL_AD$PersonalAdSwitchResp loadPersonalAdSwitchSync(PB_EI_PERSONAL_AD$PersonalAdSwitchReq request);

    /**
     * Returns PersonalAdConfResp from ".../ad/conf/load". Keep it distinct from the switch
     * endpoint even though the request and response classes share the PB_EI_PERSONAL_AD outer
     * type.
     */
    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void loadPersonalAdConfAsync(PB_EI_PERSONAL_AD$PersonalAdConfReq request,
        RpcCallback<PB_EI_PERSONAL_AD$PersonalAdConfResp> callback);

    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_PERSONAL_AD$PersonalAdConfResp> loadPersonalAdConfRxJava(
        PB_EI_PERSONAL_AD$PersonalAdConfReq request);

    @RpcMethodName("$POST /ehi/ad/personal/ad/conf/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_PERSONAL_AD$PersonalAdConfResp loadPersonalAdConfSync(PB_EI_PERSONAL_AD$PersonalAdConfReq request);
  }
}
