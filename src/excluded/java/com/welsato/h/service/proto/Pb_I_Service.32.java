package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserMatchInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserMatchInfoResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserWorldCupInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetUserWorldCupInfoResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetWorldCupInfoReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetWorldCupInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetUserInterestListReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetUserInterestListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoDetailReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoDetailResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoItemListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoItemListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetVideoListResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebGauthAIAddConfReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebGauthAIAddConfResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionConfReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionConfResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetWebQuestionContentResp;
import com.welsato.h.question.proto.PB_QUESTION$GetUserHasCreateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetUserHasCreateQuestionResp;
import com.welsato.h.user.proto.PB_User$GetUserRateLimitStatusReq;
import com.welsato.h.user.proto.PB_User$GetUserRateLimitStatusResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EICheckUserStatusReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EICheckUserStatusResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserRegisterGuideQualificationReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetUserRegisterGuideQualificationResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * Holder class only. Its sole member is the nested endpoint interface, so callers reach the API as
 * Pb_I_Service.HIServiceApi and never need an instance of this class.
 */
public final class Pb_I_Service {

    // RPC endpoints; each call comes as a sync, a callback-based async and an RxJava variant.
    public static interface HIServiceApi {

        /**
         * Each endpoint is declared three times with the same path, PB serialization and flag;
         * only the return style differs. If one variant's annotations are changed and the other
         * two are not, the sync, async and Rx calls for that endpoint stop matching. The "$POST "
         * prefix is part of the annotation string, so keep it when copying a path.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetVideoDetailResp getWebVideoDetailSync(pb_i_web$GetVideoDetailReq request);

        /**
         * The async variant returns nothing and delivers the response through the RpcCallback type
         * argument. That argument must be the same type the sync variant returns for this path.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoDetailAsync(pb_i_web$GetVideoDetailReq request, RpcCallback<pb_i_web$GetVideoDetailResp> callback);

        /**
         * The Rx variant wraps the same response type in an Observable. The Sync, Async and RxJava
         * suffixes are the only thing that tells the three variants apart, so new endpoints should
         * keep them.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetVideoDetailResp> getWebVideoDetailRxJava(pb_i_web$GetVideoDetailReq request);

        /**
         * This path is under /ehi/web/resource/ and takes GetVideoItemListReq. It is separate from
         * /ehi/web/video/list further down, which takes GetVideoListReq, and the two request and
         * response types are not interchangeable.
         */
        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetVideoItemListResp getWebVideoPageItemListSync(pb_i_web$GetVideoItemListReq request);

        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoPageItemListAsync(pb_i_web$GetVideoItemListReq request, RpcCallback<pb_i_web$GetVideoItemListResp> callback);

        @RpcMethodName("$POST /ehi/web/resource/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetVideoItemListResp> getWebVideoPageItemListRxJava(pb_i_web$GetVideoItemListReq request);

        /**
         * Within each group the variants appear in no fixed order, here sync, Rx, then async.
         * Declaration order has no effect on which path a method calls, so groups can be
         * reordered.
         */
        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Topic$GetUserInterestListResp getUserInterestListSync(PB_EI_Topic$GetUserInterestListReq request);

        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Topic$GetUserInterestListResp> getUserInterestListRxJava(PB_EI_Topic$GetUserInterestListReq request);

        @RpcMethodName("$POST /ehi/ai_topic/get_interests")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserInterestListAsync(PB_EI_Topic$GetUserInterestListReq request, RpcCallback<PB_EI_Topic$GetUserInterestListResp> callback);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp getUserInfoByUIDsSync(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq request);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp> getUserInfoByUIDsRxJava(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq request);

        @RpcMethodName("$POST /ehi/community/user/info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserInfoByUIDsAsync(PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq request, RpcCallback<PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp> callback);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp> getUserPlusLoadRxJava(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq request);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp getUserPlusLoadSync(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq request);

        @RpcMethodName("$POST /ehi/plus/load")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserPlusLoadAsync(PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq request, RpcCallback<PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp> callback);

        /**
         * Unlike every other endpoint here, the equity summary v3 path has only a sync variant. A
         * caller that needs a callback or an Observable has to add those methods with the same
         * three annotations.
         */
        @RpcMethodName("$POST /ehi/commerce/equity/info/v3")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp getUserEquitySummaryV3Sync(PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req request);

        /**
         * The method name refers to creating a question, but the path ends in has_answer. The path
         * string decides which route is called, so use it, not the method name, when matching
         * server routes.
         */
        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_QUESTION$GetUserHasCreateQuestionResp getUserHasCreateQuestionSync(PB_QUESTION$GetUserHasCreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_QUESTION$GetUserHasCreateQuestionResp> getUserHasCreateQuestionRxJava(PB_QUESTION$GetUserHasCreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/user/has_answer")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserHasCreateQuestionAsync(PB_QUESTION$GetUserHasCreateQuestionReq request, RpcCallback<PB_QUESTION$GetUserHasCreateQuestionResp> callback);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings$EICheckUserStatusResp> getUserStatusRxJava(PB_IUserSettings$EICheckUserStatusReq request);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings$EICheckUserStatusResp getUserStatusSync(PB_IUserSettings$EICheckUserStatusReq request);

        @RpcMethodName("$POST /ehi/user/status/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserStatusAsync(PB_IUserSettings$EICheckUserStatusReq request, RpcCallback<PB_IUserSettings$EICheckUserStatusResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_IUserSettings$GetUserRegisterGuideQualificationResp> getUserRegisterGuideQualificationRxJava(PB_IUserSettings$GetUserRegisterGuideQualificationReq request);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserRegisterGuideQualificationAsync(PB_IUserSettings$GetUserRegisterGuideQualificationReq request, RpcCallback<PB_IUserSettings$GetUserRegisterGuideQualificationResp> callback);

        @RpcMethodName("$POST /ehi/user/register_guide/qualified")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_IUserSettings$GetUserRegisterGuideQualificationResp getUserRegisterGuideQualificationSync(PB_IUserSettings$GetUserRegisterGuideQualificationReq request);

        /**
         * The world cup info endpoint and the user world cup endpoint below use different paths
         * and different request and response types. Their responses cannot be substituted for each
         * other.
         */
        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity$GetWorldCupInfoResp getWorldCupInfoSync(PB_EI_Activity$GetWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity$GetWorldCupInfoResp> getWorldCupInfoRxJava(PB_EI_Activity$GetWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_world_cup_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWorldCupInfoAsync(PB_EI_Activity$GetWorldCupInfoReq request, RpcCallback<PB_EI_Activity$GetWorldCupInfoResp> callback);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity$GetUserWorldCupInfoResp getUserWorldCupInfoSync(PB_EI_Activity$GetUserWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity$GetUserWorldCupInfoResp> getUserWorldCupInfoRxJava(PB_EI_Activity$GetUserWorldCupInfoReq request);

        @RpcMethodName("$POST /ehi/activity/get_user_world_cup")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserWorldCupInfoAsync(PB_EI_Activity$GetUserWorldCupInfoReq request, RpcCallback<PB_EI_Activity$GetUserWorldCupInfoResp> callback);

        /**
         * The path is nested under activity/ncaa, which the method name does not show. Search by
         * path rather than by method name when looking for this route.
         */
        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_Activity$GetUserMatchInfoResp getUserMatchInfoSync(PB_EI_Activity$GetUserMatchInfoReq request);

        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_Activity$GetUserMatchInfoResp> getUserMatchInfoRxJava(PB_EI_Activity$GetUserMatchInfoReq request);

        @RpcMethodName("$POST /ehi/activity/ncaa/get_user_match_info")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserMatchInfoAsync(PB_EI_Activity$GetUserMatchInfoReq request, RpcCallback<PB_EI_Activity$GetUserMatchInfoResp> callback);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUserRateLimitStatusAsync(PB_User$GetUserRateLimitStatusReq request, RpcCallback<PB_User$GetUserRateLimitStatusResp> callback);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_User$GetUserRateLimitStatusResp getUserRateLimitStatusSync(PB_User$GetUserRateLimitStatusReq request);

        @RpcMethodName("$POST /ehi/user/rate_limit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_User$GetUserRateLimitStatusResp> getUserRateLimitStatusRxJava(PB_User$GetUserRateLimitStatusReq request);

        /**
         * This is the /ehi/web/video/list endpoint with GetVideoListReq. It is distinct from the
         * resource video list near the top, which uses GetVideoItemListReq.
         */
        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetVideoListResp getWebVideoListSync(pb_i_web$GetVideoListReq request);

        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebVideoListAsync(pb_i_web$GetVideoListReq request, RpcCallback<pb_i_web$GetVideoListResp> callback);

        @RpcMethodName("$POST /ehi/web/video/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetVideoListResp> getWebVideoListRxJava(pb_i_web$GetVideoListReq request);

        /**
         * These methods use the same request and response types as getWebQuestion below, but the
         * path ends in get_m instead of get. Only the path string separates the two, so a slip in
         * this annotation would send one call to the other route without any type error.
         */
        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetWebQuestionContentResp getWebQuestionMockSync(pb_i_web$GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionMockAsync(pb_i_web$GetWebQuestionContentReq request, RpcCallback<pb_i_web$GetWebQuestionContentResp> callback);

        @RpcMethodName("$POST /ehi/web/question/get_m")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetWebQuestionContentResp> getWebQuestionMockRxJava(pb_i_web$GetWebQuestionContentReq request);

        /**
         * This is the plain question content path. The get_m group above shares these request and
         * response types.
         */
        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetWebQuestionContentResp getWebQuestionSync(pb_i_web$GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetWebQuestionContentResp> getWebQuestionRxJava(pb_i_web$GetWebQuestionContentReq request);

        @RpcMethodName("$POST /ehi/web/question/get")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionAsync(pb_i_web$GetWebQuestionContentReq request, RpcCallback<pb_i_web$GetWebQuestionContentResp> callback);

        /**
         * The conf path sits beside gauth_ai_add/conf under /ehi/web/question/. Each has its own
         * request and response types, so their results cannot be swapped.
         */
        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetWebQuestionConfResp getWebQuestionConfSync(pb_i_web$GetWebQuestionConfReq request);

        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetWebQuestionConfResp> getWebQuestionConfRxJava(pb_i_web$GetWebQuestionConfReq request);

        @RpcMethodName("$POST /ehi/web/question/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebQuestionConfAsync(pb_i_web$GetWebQuestionConfReq request, RpcCallback<pb_i_web$GetWebQuestionConfResp> callback);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        pb_i_web$GetWebGauthAIAddConfResp getWebGauthAIAddConfSync(pb_i_web$GetWebGauthAIAddConfReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<pb_i_web$GetWebGauthAIAddConfResp> getWebGauthAIAddConfRxJava(pb_i_web$GetWebGauthAIAddConfReq request);

        @RpcMethodName("$POST /ehi/web/question/gauth_ai_add/conf")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebGauthAIAddConfAsync(pb_i_web$GetWebGauthAIAddConfReq request, RpcCallback<pb_i_web$GetWebGauthAIAddConfResp> callback);

        /**
         * These method names end in V2, but the path is point_sell_list with no version suffix,
         * and the request and response types are unversioned. Do not confuse them with
         * getWebPlusSellListV2, which calls sell_list/v2.
         */
        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp getWebPlusPointSellListV2Sync(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp> getWebPlusPointSellListV2RxJava(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/point_sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusPointSellListV2Async(PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq request, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListResp> callback);

        /**
         * The unversioned sell_list path uses GetWebPlusSellListReq. It stays a separate endpoint
         * from the /v2 path that follows.
         */
        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp getWebPlusSellListSync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp> getWebPlusSellListRxJava(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusSellListAsync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListReq request, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusSellListResp> callback);

        /**
         * Here the version appears both as a /v2 path suffix and in the V2 request and response
         * types. Both parts must stay paired when editing any of the three variants.
         */
        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp getWebPlusSellListV2Sync(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp> getWebPlusSellListV2RxJava(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req request);

        @RpcMethodName("$POST /ehi/web/plus/sell_list/v2")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getWebPlusSellListV2Async(PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Req request, RpcCallback<PB_EI_COMMERCE_PLUS$GetWebPlusSellListV2Resp> callback);
    }
}
