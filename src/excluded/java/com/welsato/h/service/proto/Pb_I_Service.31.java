package com.welsato.h.service.proto;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callback.RpcCallback;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetTopPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Request;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Response;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetTutorProConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetTutorProConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$GetUserCouponListReq;
import com.welsato.h.ei_coupon.proto.PB_EI_COMMERCE_COUPON$GetUserCouponListResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetUserAppRateInfoReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$GetUserAppRateInfoResp;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$GetTranslationConfigReq;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$GetTranslationConfigResp;
import com.welsato.h.misc.proto.PB_Misc$GetUidCompanyEntityReq;
import com.welsato.h.misc.proto.PB_Misc$GetUidCompanyEntityResp;
import com.welsato.h.misc.proto.PB_Misc$GetUserCompanyEntityForWebReq;
import com.welsato.h.misc.proto.PB_Misc$GetUserCompanyEntityForWebResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetTopQuestionsReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetTopQuestionsResp;
import com.welsato.h.question.proto.PB_QUESTION$GetZenraVioReq;
import com.welsato.h.question.proto.PB_QUESTION$GetZenraVioResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetUserEquitySummaryReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetUserEquitySummaryResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProClassroomReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProClassroomResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProInvoiceReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProInvoiceResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProKnowledgePointReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProKnowledgePointResp;
import com.welsato.h.user.proto.PB_User$GetUserCurrentLocationReq;
import com.welsato.h.user.proto.PB_User$GetUserCurrentLocationResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUsedFeaturesReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUsedFeaturesResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserAbGroupReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserAbGroupResp;

import io.reactivex.Observable;

/**
 * Holder only: it declares no members of its own and serves to namespace the service interface
 * below it.
 */
public final class Pb_I_Service {
    /**
     * Each operation is usually declared three times against one path: a callback form ending in
     * Async, an Observable form ending in RxJava, and a blocking form ending in Sync. The string
     * in RpcMethodName is the only place the path and verb are given. Every form of one operation
     * must carry the same string and the same request and response types, otherwise the variants
     * reach different endpoints or decode different messages. Every value here follows the pattern
     * "$POST " followed by an absolute path, and every body is protobuf as set by RpcSerialize.
     */
    public interface HIServiceApi {

        /**
         * Callback form: it returns nothing, and the response arrives through the callback.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        void getZenraVioAsync(PB_QUESTION$GetZenraVioReq req, RpcCallback<PB_QUESTION$GetZenraVioResp> callback);

        /**
         * Observable form of the same call: the response is emitted to subscribers, so nothing is
         * delivered until the Observable is subscribed.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        Observable<PB_QUESTION$GetZenraVioResp> getZenraVioRxJava(PB_QUESTION$GetZenraVioReq req);

        /**
         * Blocking form: the response is the return value, so the calling thread waits for the
         * whole round trip.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor/get_tutor_config")
        PB_QUESTION$GetZenraVioResp getZenraVioSync(PB_QUESTION$GetZenraVioReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        void getTutorProKnowledgePointAsync(PB_TUTORPRO$GetTutorProKnowledgePointReq req, RpcCallback<PB_TUTORPRO$GetTutorProKnowledgePointResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        Observable<PB_TUTORPRO$GetTutorProKnowledgePointResp> getTutorProKnowledgePointRxJava(PB_TUTORPRO$GetTutorProKnowledgePointReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/get_knowledge_point")
        PB_TUTORPRO$GetTutorProKnowledgePointResp getTutorProKnowledgePointSync(PB_TUTORPRO$GetTutorProKnowledgePointReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        void getTutorProInvoiceAsync(PB_TUTORPRO$GetTutorProInvoiceReq req, RpcCallback<PB_TUTORPRO$GetTutorProInvoiceResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        Observable<PB_TUTORPRO$GetTutorProInvoiceResp> getTutorProInvoiceRxJava(PB_TUTORPRO$GetTutorProInvoiceReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/invoice/list")
        PB_TUTORPRO$GetTutorProInvoiceResp getTutorProInvoiceSync(PB_TUTORPRO$GetTutorProInvoiceReq req);

        /**
         * The path is under tutor_pro but the messages come from the commerce plus package. The
         * server matches on the path, so changing the message types here without matching the
         * handler breaks decoding.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        void getTutorProConfigAsync(PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req, RpcCallback<PB_EI_COMMERCE_PLUS$GetTutorProConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        Observable<PB_EI_COMMERCE_PLUS$GetTutorProConfigResp> getTutorProConfigRxJava(PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/config")
        PB_EI_COMMERCE_PLUS$GetTutorProConfigResp getTutorProConfigSync(PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        void getTutorProClassroomAsync(PB_TUTORPRO$GetTutorProClassroomReq req, RpcCallback<PB_TUTORPRO$GetTutorProClassroomResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        Observable<PB_TUTORPRO$GetTutorProClassroomResp> getTutorProClassroomRxJava(PB_TUTORPRO$GetTutorProClassroomReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tutor_pro/classroom/get")
        PB_TUTORPRO$GetTutorProClassroomResp getTutorProClassroomSync(PB_TUTORPRO$GetTutorProClassroomReq req);

        /**
         * This is the first of two unread-count endpoints. The V1 request and response types are
         * distinct from V2 and must not be sent to the other path.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        void getUnreadCountsAsync(PB_H_EI_NOTICE$GetUnreadCountsRequest req, RpcCallback<PB_H_EI_NOTICE$GetUnreadCountsResponse> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        Observable<PB_H_EI_NOTICE$GetUnreadCountsResponse> getUnreadCountsRxJava(PB_H_EI_NOTICE$GetUnreadCountsRequest req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/getUnreadCounts")
        PB_H_EI_NOTICE$GetUnreadCountsResponse getUnreadCountsSync(PB_H_EI_NOTICE$GetUnreadCountsRequest req);

        /**
         * V2 counterpart, on a different path. Callers choose between the versions by method name,
         * and the two never share messages.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        void getUnreadCountsV2Async(PB_H_EI_NOTICE$GetUnreadCountsV2Request req, RpcCallback<PB_H_EI_NOTICE$GetUnreadCountsV2Response> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        Observable<PB_H_EI_NOTICE$GetUnreadCountsV2Response> getUnreadCountsV2RxJava(PB_H_EI_NOTICE$GetUnreadCountsV2Request req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/notice/unread/count/v2")
        PB_H_EI_NOTICE$GetUnreadCountsV2Response getUnreadCountsV2Sync(PB_H_EI_NOTICE$GetUnreadCountsV2Request req);

        /**
         * Web-scoped path. Its request and response come from the pb_i_web package, not from the
         * question package used by the tutor config call.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        void getTopQuestionsAsync(pb_i_web$GetTopQuestionsReq req, RpcCallback<pb_i_web$GetTopQuestionsResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        Observable<pb_i_web$GetTopQuestionsResp> getTopQuestionsRxJava(pb_i_web$GetTopQuestionsReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/web/question/top/get")
        pb_i_web$GetTopQuestionsResp getTopQuestionsSync(pb_i_web$GetTopQuestionsReq req);

        /**
         * Looks the entity up by uid. It is a separate path from the web variant below, with its
         * own message pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        void getUidCompanyEntityAsync(PB_Misc$GetUidCompanyEntityReq req, RpcCallback<PB_Misc$GetUidCompanyEntityResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        Observable<PB_Misc$GetUidCompanyEntityResp> getUidCompanyEntityRxJava(PB_Misc$GetUidCompanyEntityReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_entity_by_uid")
        PB_Misc$GetUidCompanyEntityResp getUidCompanyEntitySync(PB_Misc$GetUidCompanyEntityReq req);

        /**
         * Web variant of the entity lookup, with its own path and message pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        void getUserCompanyEntityForWebAsync(PB_Misc$GetUserCompanyEntityForWebReq req, RpcCallback<PB_Misc$GetUserCompanyEntityForWebResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        Observable<PB_Misc$GetUserCompanyEntityForWebResp> getUserCompanyEntityForWebRxJava(PB_Misc$GetUserCompanyEntityForWebReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/company/get_user_entity_for_web")
        PB_Misc$GetUserCompanyEntityForWebResp getUserCompanyEntityForWebSync(PB_Misc$GetUserCompanyEntityForWebReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        void getTranslationConfigAsync(PB_EI_TOOLS$GetTranslationConfigReq req, RpcCallback<PB_EI_TOOLS$GetTranslationConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        Observable<PB_EI_TOOLS$GetTranslationConfigResp> getTranslationConfigRxJava(PB_EI_TOOLS$GetTranslationConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/tools/translation/config")
        PB_EI_TOOLS$GetTranslationConfigResp getTranslationConfigSync(PB_EI_TOOLS$GetTranslationConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        void getUsedFeaturesAsync(PB_IUserSettings$GetUsedFeaturesReq req, RpcCallback<PB_IUserSettings$GetUsedFeaturesResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        Observable<PB_IUserSettings$GetUsedFeaturesResp> getUsedFeaturesRxJava(PB_IUserSettings$GetUsedFeaturesReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/features/load")
        PB_IUserSettings$GetUsedFeaturesResp getUsedFeaturesSync(PB_IUserSettings$GetUsedFeaturesReq req);

        /**
         * The first equity summary path takes ticket incentive messages, while the v2 and v3 paths
         * below take commerce plus messages. Each path is paired with its own schema, so the
         * versions are not interchangeable.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        void getUserEquitySummaryAsync(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE$GetUserEquitySummaryResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        Observable<PB_TICKET_INCENTIVE$GetUserEquitySummaryResp> getUserEquitySummaryRxJava(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info")
        PB_TICKET_INCENTIVE$GetUserEquitySummaryResp getUserEquitySummarySync(PB_TICKET_INCENTIVE$GetUserEquitySummaryReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        void getUserAppRateInfoAsync(PB_EI_RATE$GetUserAppRateInfoReq req, RpcCallback<PB_EI_RATE$GetUserAppRateInfoResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        Observable<PB_EI_RATE$GetUserAppRateInfoResp> getUserAppRateInfoRxJava(PB_EI_RATE$GetUserAppRateInfoReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/app_rate/get")
        PB_EI_RATE$GetUserAppRateInfoResp getUserAppRateInfoSync(PB_EI_RATE$GetUserAppRateInfoReq req);

        /**
         * Version two of the equity summary, on the path ending in v2, with its own request and
         * response pair.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        void getUserEquitySummaryV2Async(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        Observable<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp> getUserEquitySummaryV2RxJava(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v2")
        PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp getUserEquitySummaryV2Sync(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Req req);

        /**
         * Version three declares only the callback and Observable forms. A blocking caller has to
         * go through one of these two.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        void getUserEquitySummaryV3Async(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req req, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        Observable<PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp> getUserEquitySummaryV3RxJava(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req req);

        /**
         * The method names say "Coupons" while the messages are the coupon list types and the path
         * is user/coupon. Searching by message name will not find these methods.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        void getUserCouponsAsync(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req, RpcCallback<PB_EI_COMMERCE_COUPON$GetUserCouponListResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        Observable<PB_EI_COMMERCE_COUPON$GetUserCouponListResp> getUserCouponsRxJava(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/coupon")
        PB_EI_COMMERCE_COUPON$GetUserCouponListResp getUserCouponsSync(PB_EI_COMMERCE_COUPON$GetUserCouponListReq req);

        /**
         * Only the blocking form is declared for this path. The response is the shared post list
         * message, not a type named after this request.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/community/post/top")
        PB_H_EI_COMMUNITY$PostListResp getTopPostListSync(PB_H_EI_COMMUNITY$GetTopPostListReq req);

        /**
         * Trial configuration. Its messages come from the commerce activity package.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        void getTrialConfigAsync(PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req, RpcCallback<PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        Observable<PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp> getTrialConfigRxJava(PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/trial/config/get")
        PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp getTrialConfigSync(PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req);

        /**
         * Current location of the user, read from the server with user package messages.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        void getUserCurrentLocationAsync(PB_User$GetUserCurrentLocationReq req, RpcCallback<PB_User$GetUserCurrentLocationResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        Observable<PB_User$GetUserCurrentLocationResp> getUserCurrentLocationRxJava(PB_User$GetUserCurrentLocationReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/current_location")
        PB_User$GetUserCurrentLocationResp getUserCurrentLocationSync(PB_User$GetUserCurrentLocationReq req);

        /**
         * Reads the user's AB group with user settings messages, the same package used by the
         * features load call.
         */
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        void getUserAbGroupAsync(PB_IUserSettings$GetUserAbGroupReq req, RpcCallback<PB_IUserSettings$GetUserAbGroupResp> callback);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        Observable<PB_IUserSettings$GetUserAbGroupResp> getUserAbGroupRxJava(PB_IUserSettings$GetUserAbGroupReq req);

        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        @RpcMethodName("$POST /ehi/user/ab_group")
        PB_IUserSettings$GetUserAbGroupResp getUserAbGroupSync(PB_IUserSettings$GetUserAbGroupReq req);
    }
}
