package com.welsato.h.service.proto;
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
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MarkReadRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$MarkReadResponse;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$ListResourceV2Req;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ListAITutorThreadsReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ListAITutorThreadsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$LoadRateReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$LoadRateResp;
import com.welsato.h.ei_interactive_card.proto.PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq;
import com.welsato.h.ei_interactive_card.proto.PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp;
import com.welsato.h.ei_launch.proto.PB_EI_Launch$EILaunchReq;
import com.welsato.h.ei_launch.proto.PB_EI_Launch$EILaunchResp;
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
import com.welsato.h.ichat.proto.PB_Ichat$ManualCtrlChatReq;
import com.welsato.h.ichat.proto.PB_Ichat$ManualCtrlChatResp;
import com.welsato.h.user.proto.PB_User$LoadUserReq;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadUserSettingsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$LoadUserSettingsResp;

import io.reactivex.Observable;

import rpc.RpcCallback;

/**
 * Static facade over the object returned by getApi(). Every method here passes its arguments
 * through unchanged and returns whatever that object returns. It adds no validation, retry,
 * caching or thread switching of its own. getApi() is called again on every invocation, so
 * whichever instance it yields at that moment handles the call. Most operations come in three
 * forms that share one request type: an Async form that reports through an RpcCallback, an RxJava
 * form that returns an Observable, and a Sync form that returns the response directly. A null
 * request or callback is handed on as is, so how it behaves is decided by the delegate.
 */
public final class Pb_I_Service {

    /**
     * Launch is the only operation offered solely in Sync form. The response comes back as the
     * return value, so this method returns only once a response or an exception is available.
     * Callers on a thread that must not wait have to move this call elsewhere themselves.
     */
    public static PB_EI_Launch$EILaunchResp launchSync(final PB_EI_Launch$EILaunchReq req) {
        return getApi().launchSync(req);
    }

    /**
     * Async form. The method returns void, so the response and any failure reach the caller only
     * through the callback.
     */
    public static void listAITutorThreadsAsync(final PB_EI_CHAT$ListAITutorThreadsReq req, final RpcCallback<PB_EI_CHAT$ListAITutorThreadsResp> callback) {
        getApi().listAITutorThreadsAsync(req, callback);
    }

    /**
     * RxJava form. The response is delivered as an Observable emission rather than a return value.
     * When the request is actually sent is decided by the delegate, not by this wrapper.
     */
    public static Observable<PB_EI_CHAT$ListAITutorThreadsResp> listAITutorThreadsRxJava(final PB_EI_CHAT$ListAITutorThreadsReq req) {
        return getApi().listAITutorThreadsRxJava(req);
    }

    /**
     * Sync form of the same request as the two methods above. The response is the return value, so
     * the caller waits for it on the current thread.
     */
    public static PB_EI_CHAT$ListAITutorThreadsResp listAITutorThreadsSync(final PB_EI_CHAT$ListAITutorThreadsReq req) {
        return getApi().listAITutorThreadsSync(req);
    }

    public static void listFeedbackAsync(final PB_EHI_Feedback$ListFeedbackReq req, final RpcCallback<PB_EHI_Feedback$ListFeedbackResp> callback) {
        getApi().listFeedbackAsync(req, callback);
    }

    public static Observable<PB_EHI_Feedback$ListFeedbackResp> listFeedbackRxJava(final PB_EHI_Feedback$ListFeedbackReq req) {
        return getApi().listFeedbackRxJava(req);
    }

    public static PB_EHI_Feedback$ListFeedbackResp listFeedbackSync(final PB_EHI_Feedback$ListFeedbackReq req) {
        return getApi().listFeedbackSync(req);
    }

    /**
     * Uses QuizPracticeApi request and response types from a different package than the other
     * operations, and names its parameter request rather than req. The forwarding is otherwise
     * identical across all three forms.
     */
    public static void listQuizPracticeAsync(final QuizPracticeApi$ListQuizPracticeRequest request, final RpcCallback<QuizPracticeApi$ListQuizPracticeResponse> callback) {
        getApi().listQuizPracticeAsync(request, callback);
    }

    public static Observable<QuizPracticeApi$ListQuizPracticeResponse> listQuizPracticeRxJava(final QuizPracticeApi$ListQuizPracticeRequest request) {
        return getApi().listQuizPracticeRxJava(request);
    }

    public static QuizPracticeApi$ListQuizPracticeResponse listQuizPracticeSync(final QuizPracticeApi$ListQuizPracticeRequest request) {
        return getApi().listQuizPracticeSync(request);
    }

    public static void listRateOptionsAsync(final PB_EI_RATE$ListRateOptionsReq req, final RpcCallback<PB_EI_RATE$ListRateOptionsResp> callback) {
        getApi().listRateOptionsAsync(req, callback);
    }

    public static Observable<PB_EI_RATE$ListRateOptionsResp> listRateOptionsRxJava(final PB_EI_RATE$ListRateOptionsReq req) {
        return getApi().listRateOptionsRxJava(req);
    }

    public static PB_EI_RATE$ListRateOptionsResp listRateOptionsSync(final PB_EI_RATE$ListRateOptionsReq req) {
        return getApi().listRateOptionsSync(req);
    }

    /**
     * The request type is PB_EI_Activity$ListResourceV2Req, but the response is
     * PB_Bmw$ListResourceResp. Changing either message definition therefore affects this pair
     * separately. All three listResource forms share this pairing of packages.
     */
    public static void listResourceAsync(final PB_EI_Activity$ListResourceV2Req req, final RpcCallback<PB_Bmw$ListResourceResp> callback) {
        getApi().listResourceAsync(req, callback);
    }

    public static Observable<PB_Bmw$ListResourceResp> listResourceRxJava(final PB_EI_Activity$ListResourceV2Req req) {
        return getApi().listResourceRxJava(req);
    }

    public static PB_Bmw$ListResourceResp listResourceSync(final PB_EI_Activity$ListResourceV2Req req) {
        return getApi().listResourceSync(req);
    }

    public static void listGalroTroAsync(final PB_EI_STUDY_CONVERTER$ListGalroTroReq req, final RpcCallback<PB_EI_STUDY_CONVERTER$ListGalroTroResp> callback) {
        getApi().listGalroTroAsync(req, callback);
    }

    public static Observable<PB_EI_STUDY_CONVERTER$ListGalroTroResp> listGalroTroRxJava(final PB_EI_STUDY_CONVERTER$ListGalroTroReq req) {
        return getApi().listGalroTroRxJava(req);
    }

    public static PB_EI_STUDY_CONVERTER$ListGalroTroResp listGalroTroSync(final PB_EI_STUDY_CONVERTER$ListGalroTroReq req) {
        return getApi().listGalroTroSync(req);
    }

    public static void liveTutorFreeTrialAsync(final PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq req, final RpcCallback<PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp> callback) {
        getApi().liveTutorFreeTrialAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp> liveTutorFreeTrialRxJava(final PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq req) {
        return getApi().liveTutorFreeTrialRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp liveTutorFreeTrialSync(final PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq req) {
        return getApi().liveTutorFreeTrialSync(req);
    }

    public static void liveTutorReplayAsync(final PB_AI_LIVE_TUTOR$LiveTutorReplayReq req, final RpcCallback<PB_AI_LIVE_TUTOR$LiveTutorReplayResp> callback) {
        getApi().liveTutorReplayAsync(req, callback);
    }

    public static Observable<PB_AI_LIVE_TUTOR$LiveTutorReplayResp> liveTutorReplayRxJava(final PB_AI_LIVE_TUTOR$LiveTutorReplayReq req) {
        return getApi().liveTutorReplayRxJava(req);
    }

    public static PB_AI_LIVE_TUTOR$LiveTutorReplayResp liveTutorReplaySync(final PB_AI_LIVE_TUTOR$LiveTutorReplayReq req) {
        return getApi().liveTutorReplaySync(req);
    }

    /**
     * The method name says chat messages, while the message types are PB_Ichat$LoadMessageReq and
     * PB_Ichat$LoadMessageResp. Search by the message type as well as the method name when tracing
     * callers.
     */
    public static void loadChatMessagesAsync(final PB_Ichat$LoadMessageReq req, final RpcCallback<PB_Ichat$LoadMessageResp> callback) {
        getApi().loadChatMessagesAsync(req, callback);
    }

    public static Observable<PB_Ichat$LoadMessageResp> loadChatMessagesRxJava(final PB_Ichat$LoadMessageReq req) {
        return getApi().loadChatMessagesRxJava(req);
    }

    public static PB_Ichat$LoadMessageResp loadChatMessagesSync(final PB_Ichat$LoadMessageReq req) {
        return getApi().loadChatMessagesSync(req);
    }

    public static void loadCommonConfigAsync(final PB_EHI_COMMON$LoadCommonConfigReq req, final RpcCallback<PB_EHI_COMMON$LoadCommonConfigResp> callback) {
        getApi().loadCommonConfigAsync(req, callback);
    }

    public static Observable<PB_EHI_COMMON$LoadCommonConfigResp> loadCommonConfigRxJava(final PB_EHI_COMMON$LoadCommonConfigReq req) {
        return getApi().loadCommonConfigRxJava(req);
    }

    public static PB_EHI_COMMON$LoadCommonConfigResp loadCommonConfigSync(final PB_EHI_COMMON$LoadCommonConfigReq req) {
        return getApi().loadCommonConfigSync(req);
    }

    /**
     * Named loadCrowdErrorInfos, but carries PB_crowd$MGetCrowdErrorInfoReq and
     * PB_crowd$MGetCrowdErrorInfoResp. The other PB_crowd operation keeps the mGet prefix in its
     * method name instead.
     */
    public static void loadCrowdErrorInfosAsync(final PB_crowd$MGetCrowdErrorInfoReq req, final RpcCallback<PB_crowd$MGetCrowdErrorInfoResp> callback) {
        getApi().loadCrowdErrorInfosAsync(req, callback);
    }

    public static Observable<PB_crowd$MGetCrowdErrorInfoResp> loadCrowdErrorInfosRxJava(final PB_crowd$MGetCrowdErrorInfoReq req) {
        return getApi().loadCrowdErrorInfosRxJava(req);
    }

    public static PB_crowd$MGetCrowdErrorInfoResp loadCrowdErrorInfosSync(final PB_crowd$MGetCrowdErrorInfoReq req) {
        return getApi().loadCrowdErrorInfosSync(req);
    }

    public static void loadDebugInfoAsync(final PB_EHI_COMMON$LoadDebugInfoReq req, final RpcCallback<PB_EHI_COMMON$LoadDebugInfoResp> callback) {
        getApi().loadDebugInfoAsync(req, callback);
    }

    public static Observable<PB_EHI_COMMON$LoadDebugInfoResp> loadDebugInfoRxJava(final PB_EHI_COMMON$LoadDebugInfoReq req) {
        return getApi().loadDebugInfoRxJava(req);
    }

    public static PB_EHI_COMMON$LoadDebugInfoResp loadDebugInfoSync(final PB_EHI_COMMON$LoadDebugInfoReq req) {
        return getApi().loadDebugInfoSync(req);
    }

    /**
     * The personal-ad config and the personal-ad switch are separate operations with their own
     * request and response types. Loading one does not return the other.
     */
    public static void loadPersonalAdConfAsync(final PB_EI_PERSONAL_AD$PersonalAdConfReq req, final RpcCallback<PB_EI_PERSONAL_AD$PersonalAdConfResp> callback) {
        getApi().loadPersonalAdConfAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD$PersonalAdConfResp> loadPersonalAdConfRxJava(final PB_EI_PERSONAL_AD$PersonalAdConfReq req) {
        return getApi().loadPersonalAdConfRxJava(req);
    }

    public static PB_EI_PERSONAL_AD$PersonalAdConfResp loadPersonalAdConfSync(final PB_EI_PERSONAL_AD$PersonalAdConfReq req) {
        return getApi().loadPersonalAdConfSync(req);
    }

    public static void loadPersonalAdSwitchAsync(final PB_EI_PERSONAL_AD$PersonalAdSwitchReq req, final RpcCallback<PB_EI_PERSONAL_AD$PersonalAdSwitchResp> callback) {
        getApi().loadPersonalAdSwitchAsync(req, callback);
    }

    public static Observable<PB_EI_PERSONAL_AD$PersonalAdSwitchResp> loadPersonalAdSwitchRxJava(final PB_EI_PERSONAL_AD$PersonalAdSwitchReq req) {
        return getApi().loadPersonalAdSwitchRxJava(req);
    }

    public static PB_EI_PERSONAL_AD$PersonalAdSwitchResp loadPersonalAdSwitchSync(final PB_EI_PERSONAL_AD$PersonalAdSwitchReq req) {
        return getApi().loadPersonalAdSwitchSync(req);
    }

    public static void loadRateAsync(final PB_EI_COMMERCE_VIDEO$LoadRateReq req, final RpcCallback<PB_EI_COMMERCE_VIDEO$LoadRateResp> callback) {
        getApi().loadRateAsync(req, callback);
    }

    public static Observable<PB_EI_COMMERCE_VIDEO$LoadRateResp> loadRateRxJava(final PB_EI_COMMERCE_VIDEO$LoadRateReq req) {
        return getApi().loadRateRxJava(req);
    }

    public static PB_EI_COMMERCE_VIDEO$LoadRateResp loadRateSync(final PB_EI_COMMERCE_VIDEO$LoadRateReq req) {
        return getApi().loadRateSync(req);
    }

    public static void loadUserAsync(final PB_User$LoadUserReq req, final RpcCallback<PB_User$LoadUserResp> callback) {
        getApi().loadUserAsync(req, callback);
    }

    public static Observable<PB_User$LoadUserResp> loadUserRxJava(final PB_User$LoadUserReq req) {
        return getApi().loadUserRxJava(req);
    }

    /**
     * User settings use PB_IUserSettings messages, separate from the PB_User messages used by
     * loadUser. Their Async, RxJava and Sync forms follow the same pattern as the rest.
     */
    public static void loadUserSettingsAsync(final PB_IUserSettings$LoadUserSettingsReq req, final RpcCallback<PB_IUserSettings$LoadUserSettingsResp> callback) {
        getApi().loadUserSettingsAsync(req, callback);
    }

    public static Observable<PB_IUserSettings$LoadUserSettingsResp> loadUserSettingsRxJava(final PB_IUserSettings$LoadUserSettingsReq req) {
        return getApi().loadUserSettingsRxJava(req);
    }

    public static PB_IUserSettings$LoadUserSettingsResp loadUserSettingsSync(final PB_IUserSettings$LoadUserSettingsReq req) {
        return getApi().loadUserSettingsSync(req);
    }

    /**
     * loadUserSync sits after the user-settings methods rather than beside loadUserAsync and
     * loadUserRxJava. All three loadUser forms still share PB_User$LoadUserReq and
     * PB_User$LoadUserResp.
     */
    public static PB_User$LoadUserResp loadUserSync(final PB_User$LoadUserReq req) {
        return getApi().loadUserSync(req);
    }

    /**
     * Each form of mCreateResource forwards one call to the delegate. Calling more than one form
     * for the same request issues more than one call.
     */
    public static void mCreateResourceAsync(final PB_EI_RESOURCE$MCreateResourceReq req, final RpcCallback<PB_EI_RESOURCE$MCreateResourceResp> callback) {
        getApi().mCreateResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$MCreateResourceResp> mCreateResourceRxJava(final PB_EI_RESOURCE$MCreateResourceReq req) {
        return getApi().mCreateResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$MCreateResourceResp mCreateResourceSync(final PB_EI_RESOURCE$MCreateResourceReq req) {
        return getApi().mCreateResourceSync(req);
    }

    public static void mCreateWebPageResourceAsync(final PB_EI_RESOURCE$MCreateWebPageResourceReq req, final RpcCallback<PB_EI_RESOURCE$MCreateWebPageResourceResp> callback) {
        getApi().mCreateWebPageResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$MCreateWebPageResourceResp> mCreateWebPageResourceRxJava(final PB_EI_RESOURCE$MCreateWebPageResourceReq req) {
        return getApi().mCreateWebPageResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$MCreateWebPageResourceResp mCreateWebPageResourceSync(final PB_EI_RESOURCE$MCreateWebPageResourceReq req) {
        return getApi().mCreateWebPageResourceSync(req);
    }

    /**
     * The message types here end in Request and Response rather than the Req and Resp used by most
     * operations. markRead in the same PB_H_EI_NOTICE package follows the same naming.
     */
    public static void mGetAggregationListsAsync(final PB_H_EI_NOTICE$MGetAggregationListsRequest req, final RpcCallback<PB_H_EI_NOTICE$MGetAggregationListsResponse> callback) {
        getApi().mGetAggregationListsAsync(req, callback);
    }

    public static Observable<PB_H_EI_NOTICE$MGetAggregationListsResponse> mGetAggregationListsRxJava(final PB_H_EI_NOTICE$MGetAggregationListsRequest req) {
        return getApi().mGetAggregationListsRxJava(req);
    }

    public static PB_H_EI_NOTICE$MGetAggregationListsResponse mGetAggregationListsSync(final PB_H_EI_NOTICE$MGetAggregationListsRequest req) {
        return getApi().mGetAggregationListsSync(req);
    }

    /**
     * Keeps the mGet prefix in its method name, unlike loadCrowdErrorInfos, although both use
     * PB_crowd messages.
     */
    public static void mGetQcRejectReasonsAsync(final PB_crowd$MGetQcRejectReasonInfoReq req, final RpcCallback<PB_crowd$MGetQcRejectReasonInfoResp> callback) {
        getApi().mGetQcRejectReasonsAsync(req, callback);
    }

    public static Observable<PB_crowd$MGetQcRejectReasonInfoResp> mGetQcRejectReasonsRxJava(final PB_crowd$MGetQcRejectReasonInfoReq req) {
        return getApi().mGetQcRejectReasonsRxJava(req);
    }

    public static PB_crowd$MGetQcRejectReasonInfoResp mGetQcRejectReasonsSync(final PB_crowd$MGetQcRejectReasonInfoReq req) {
        return getApi().mGetQcRejectReasonsSync(req);
    }

    public static void mGetResourceAsync(final PB_EI_RESOURCE$MGetResourceReq req, final RpcCallback<PB_EI_RESOURCE$MGetResourceResp> callback) {
        getApi().mGetResourceAsync(req, callback);
    }

    public static Observable<PB_EI_RESOURCE$MGetResourceResp> mGetResourceRxJava(final PB_EI_RESOURCE$MGetResourceReq req) {
        return getApi().mGetResourceRxJava(req);
    }

    public static PB_EI_RESOURCE$MGetResourceResp mGetResourceSync(final PB_EI_RESOURCE$MGetResourceReq req) {
        return getApi().mGetResourceSync(req);
    }

    /**
     * Three forms of the same PB_Ichat control request. As with every operation here, only the way
     * the result is delivered differs between them.
     */
    public static void manualCtrlChatAsync(final PB_Ichat$ManualCtrlChatReq req, final RpcCallback<PB_Ichat$ManualCtrlChatResp> callback) {
        getApi().manualCtrlChatAsync(req, callback);
    }

    public static Observable<PB_Ichat$ManualCtrlChatResp> manualCtrlChatRxJava(final PB_Ichat$ManualCtrlChatReq req) {
        return getApi().manualCtrlChatRxJava(req);
    }

    public static PB_Ichat$ManualCtrlChatResp manualCtrlChatSync(final PB_Ichat$ManualCtrlChatReq req) {
        return getApi().manualCtrlChatSync(req);
    }

    public static void markReadAsync(final PB_H_EI_NOTICE$MarkReadRequest req, final RpcCallback<PB_H_EI_NOTICE$MarkReadResponse> callback) {
        getApi().markReadAsync(req, callback);
    }

    public static Observable<PB_H_EI_NOTICE$MarkReadResponse> markReadRxJava(final PB_H_EI_NOTICE$MarkReadRequest req) {
        return getApi().markReadRxJava(req);
    }

    public static PB_H_EI_NOTICE$MarkReadResponse markReadSync(final PB_H_EI_NOTICE$MarkReadRequest req) {
        return getApi().markReadSync(req);
    }

    public static void matchInteractiveCardAsync(final PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq req, final RpcCallback<PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp> callback) {
        getApi().matchInteractiveCardAsync(req, callback);
    }

    public static Observable<PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp> matchInteractiveCardRxJava(final PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq req) {
        return getApi().matchInteractiveCardRxJava(req);
    }

    public static PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp matchInteractiveCardSync(final PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq req) {
        return getApi().matchInteractiveCardSync(req);
    }

}
