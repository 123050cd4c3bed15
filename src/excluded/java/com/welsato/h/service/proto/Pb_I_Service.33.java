package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$HasCreatedPostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$HasCreatedPostResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GrantNewUserAwardActivityReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GrantNewUserAwardActivityResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GuessWorldCupReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GuessWorldCupResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ListAITutorThreadsReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ListAITutorThreadsResp;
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

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import io.reactivex.Observable;

import callback.RpcCallback;

/**
 * Holds no state and no methods of its own; it only groups the HIServiceApi declarations so
 * callers reach them as Pb_I_Service.HIServiceApi.
 */
public final class Pb_I_Service {
    /**
     * Each endpoint appears three times, as an Async, an RxJava and a Sync method. All three carry
     * the same RpcMethodName path, the same RpcFlag value and the same PB serialize type. When a
     * path or a request or response type changes, all three must be changed together, or the three
     * call styles will reach different endpoints.
     */
    public interface HIServiceApi {
        /**
         * Callback form. It returns nothing, so the response or the failure reaches the caller
         * only through the RpcCallback, which is typed to the same response class that the Sync
         * form returns.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void launchAsync(PB_EI_Launch$EILaunchReq param0, RpcCallback<PB_EI_Launch$EILaunchResp> param1);

        /**
         * RxJava form. It uses io.reactivex.Observable, the RxJava 2 package, so callers need
         * RxJava 2 operators and schedulers rather than those of another major version.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Launch$EILaunchResp> launchRxJava(PB_EI_Launch$EILaunchReq param0);

        /**
         * Blocking form. It returns the response object directly, so it cannot return before the
         * call has produced a result, and it should not run on a thread that must stay responsive.
         */
        @RpcMethodName(
                value = "$POST /ehi/launch"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Launch$EILaunchResp launchSync(PB_EI_Launch$EILaunchReq param0);

        /**
         * The v1 highlight endpoint. Its request and response types are separate from the v2 types
         * declared below, so the two endpoints cannot be swapped by changing only the path string.
         */
        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void highLightLingoAsync(PB_EI_LINGO$HighLightLingoReq param0, RpcCallback<PB_EI_LINGO$HighLightLingoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_LINGO$HighLightLingoResp> highLightLingoRxJava(PB_EI_LINGO$HighLightLingoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_LINGO$HighLightLingoResp highLightLingoSync(PB_EI_LINGO$HighLightLingoReq param0);

        /**
         * The v2 path is a separate endpoint with its own HighLightLingoV2Req and
         * HighLightLingoV2Resp types. The v1 methods above stay declared alongside it.
         */
        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void highLightLingoV2Async(PB_EI_LINGO$HighLightLingoV2Req param0, RpcCallback<PB_EI_LINGO$HighLightLingoV2Resp> param1);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_LINGO$HighLightLingoV2Resp> highLightLingoV2RxJava(PB_EI_LINGO$HighLightLingoV2Req param0);

        @RpcMethodName(
                value = "$POST /ehi/lingo/high_light_v2"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_LINGO$HighLightLingoV2Resp highLightLingoV2Sync(PB_EI_LINGO$HighLightLingoV2Req param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void getWritingDetailAsync(PB_EI_WRITING$GetWritingDetailReq param0, RpcCallback<PB_EI_WRITING$GetWritingDetailResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_WRITING$GetWritingDetailResp> getWritingDetailRxJava(PB_EI_WRITING$GetWritingDetailReq param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/detail"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_WRITING$GetWritingDetailResp getWritingDetailSync(PB_EI_WRITING$GetWritingDetailReq param0);

        /**
         * The method names say "List", but the path ends in "writing/history". Search by the path
         * string, not the method name, when tracing this call to the server.
         */
        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void getWritingListAsync(PB_EI_WRITING$GetWritingListReq param0, RpcCallback<PB_EI_WRITING$GetWritingListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_WRITING$GetWritingListResp> getWritingListRxJava(PB_EI_WRITING$GetWritingListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/writing/history"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_WRITING$GetWritingListResp getWritingListSync(PB_EI_WRITING$GetWritingListReq param0);

        /**
         * The path lies under /ehi/activity/, but the request and response types come from the
         * invitation proto package, not the ei_activity one. Keep these imports and the path as
         * they are, even though grantNewUserAwardActivity below uses the ei_activity types under
         * the same path prefix.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void grantRewardAsync(PB_Invitation$GrantRewardReq param0, RpcCallback<PB_Invitation$GrantRewardResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_Invitation$GrantRewardResp> grantRewardRxJava(PB_Invitation$GrantRewardReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_reward"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_Invitation$GrantRewardResp grantRewardSync(PB_Invitation$GrantRewardReq param0);

        /**
         * From here to the withdraw list methods, every endpoint sits under /ehi/kol/ and uses
         * types from the kol.h5 proto package. New methods for that group should follow the same
         * path prefix and package.
         */
        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolInviteListAsync(PB_KOL_H5$KolGetInviteListReq param0, RpcCallback<PB_KOL_H5$KolGetInviteListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetInviteListResp> kolInviteListRxJava(PB_KOL_H5$KolGetInviteListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/invite/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetInviteListResp kolInviteListSync(PB_KOL_H5$KolGetInviteListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolUserinfoAsync(PB_KOL_H5$KolGetUserInfoReq param0, RpcCallback<PB_KOL_H5$KolGetUserInfoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetUserInfoResp> kolUserinfoRxJava(PB_KOL_H5$KolGetUserInfoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/userinfo"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetUserInfoResp kolUserinfoSync(PB_KOL_H5$KolGetUserInfoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolVideoListAsync(PB_KOL_H5$KolGetVideoListReq param0, RpcCallback<PB_KOL_H5$KolGetVideoListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetVideoListResp> kolVideoListRxJava(PB_KOL_H5$KolGetVideoListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetVideoListResp kolVideoListSync(PB_KOL_H5$KolGetVideoListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolCommonConfigAsync(PB_KOL_H5$KolGetCommonConfigReq param0, RpcCallback<PB_KOL_H5$KolGetCommonConfigResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetCommonConfigResp> kolCommonConfigRxJava(PB_KOL_H5$KolGetCommonConfigReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/config"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetCommonConfigResp kolCommonConfigSync(PB_KOL_H5$KolGetCommonConfigReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolApplyAsync(PB_KOL_H5$KolApplyReq param0, RpcCallback<PB_KOL_H5$KolApplyResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolApplyResp> kolApplyRxJava(PB_KOL_H5$KolApplyReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/apply"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolApplyResp kolApplySync(PB_KOL_H5$KolApplyReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolVideoSaveAsync(PB_KOL_H5$KolSaveVideoReq param0, RpcCallback<PB_KOL_H5$KolSaveVideoResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolSaveVideoResp> kolVideoSaveRxJava(PB_KOL_H5$KolSaveVideoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/video/save"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolSaveVideoResp kolVideoSaveSync(PB_KOL_H5$KolSaveVideoReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolBalanceAsync(PB_KOL_H5$KolGetBalanceReq param0, RpcCallback<PB_KOL_H5$KolGetBalanceResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetBalanceResp> kolBalanceRxJava(PB_KOL_H5$KolGetBalanceReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/balance"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetBalanceResp kolBalanceSync(PB_KOL_H5$KolGetBalanceReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolContactUsAsync(PB_KOL_H5$KolGetContactUsReq param0, RpcCallback<PB_KOL_H5$KolGetContactUsResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetContactUsResp> kolContactUsRxJava(PB_KOL_H5$KolGetContactUsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/contact"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetContactUsResp kolContactUsSync(PB_KOL_H5$KolGetContactUsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolPaymentManageAsync(PB_KOL_H5$KolPaymentManageReq param0, RpcCallback<PB_KOL_H5$KolPaymentManageResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolPaymentManageResp> kolPaymentManageRxJava(PB_KOL_H5$KolPaymentManageReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/payment/manage"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolPaymentManageResp kolPaymentManageSync(PB_KOL_H5$KolPaymentManageReq param0);

        /**
         * "withdraw/do" and "withdraw/list" are two distinct endpoints with distinct request
         * types, KolWithdrawReq and KolGetWithdrawListReq. A mix-up between them in the annotation
         * would not be caught by the compiler as long as the types still match the method
         * signature.
         */
        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolWithdrawAsync(PB_KOL_H5$KolWithdrawReq param0, RpcCallback<PB_KOL_H5$KolWithdrawResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolWithdrawResp> kolWithdrawRxJava(PB_KOL_H5$KolWithdrawReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/do"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolWithdrawResp kolWithdrawSync(PB_KOL_H5$KolWithdrawReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void kolWithdrawListAsync(PB_KOL_H5$KolGetWithdrawListReq param0, RpcCallback<PB_KOL_H5$KolGetWithdrawListResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_KOL_H5$KolGetWithdrawListResp> kolWithdrawListRxJava(PB_KOL_H5$KolGetWithdrawListReq param0);

        @RpcMethodName(
                value = "$POST /ehi/kol/withdraw/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_KOL_H5$KolGetWithdrawListResp kolWithdrawListSync(PB_KOL_H5$KolGetWithdrawListReq param0);

        /**
         * Uses the ei_activity proto types, unlike grantReward above, even though both paths sit
         * under /ehi/activity/.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void guessWorldCupAsync(PB_EI_Activity$GuessWorldCupReq param0, RpcCallback<PB_EI_Activity$GuessWorldCupResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Activity$GuessWorldCupResp> guessWorldCupRxJava(PB_EI_Activity$GuessWorldCupReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/guess_world_cup"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Activity$GuessWorldCupResp guessWorldCupSync(PB_EI_Activity$GuessWorldCupReq param0);

        /**
         * The callback parameter is wrapped onto a second line here only for length. The signature
         * still follows the same request plus RpcCallback pattern as the other Async methods.
         */
        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void grantNewUserAwardActivityAsync(PB_EI_Activity$GrantNewUserAwardActivityReq param0,
                RpcCallback<PB_EI_Activity$GrantNewUserAwardActivityResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_Activity$GrantNewUserAwardActivityResp> grantNewUserAwardActivityRxJava(PB_EI_Activity$GrantNewUserAwardActivityReq param0);

        @RpcMethodName(
                value = "$POST /ehi/activity/grant_new_user_award"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_Activity$GrantNewUserAwardActivityResp grantNewUserAwardActivitySync(PB_EI_Activity$GrantNewUserAwardActivityReq param0);

        /**
         * The path segment "keywords_match" differs from the type names, which say
         * KeywordsCorpusMatch. The annotation value, not the method name, decides which endpoint
         * is called.
         */
        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void keywordsCorpusMatchAsync(PB_EI_RESOURCE$KeywordsCorpusMatchReq param0,
                RpcCallback<PB_EI_RESOURCE$KeywordsCorpusMatchResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_RESOURCE$KeywordsCorpusMatchResp> keywordsCorpusMatchRxJava(PB_EI_RESOURCE$KeywordsCorpusMatchReq param0);

        @RpcMethodName(
                value = "$POST /ehi/resource/keywords_match"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_RESOURCE$KeywordsCorpusMatchResp keywordsCorpusMatchSync(PB_EI_RESOURCE$KeywordsCorpusMatchReq param0);

        /**
         * The method names say "hasCreatedPost", while the path ends in "post/exist". The request
         * and response types come from the community proto package under the h.ei prefix, not an
         * ei_ prefix.
         */
        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void hasCreatedPostAsync(PB_H_EI_COMMUNITY$HasCreatedPostReq param0, RpcCallback<PB_H_EI_COMMUNITY$HasCreatedPostResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_H_EI_COMMUNITY$HasCreatedPostResp> hasCreatedPostRxJava(PB_H_EI_COMMUNITY$HasCreatedPostReq param0);

        @RpcMethodName(
                value = "$POST /ehi/community/post/exist"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_H_EI_COMMUNITY$HasCreatedPostResp hasCreatedPostSync(PB_H_EI_COMMUNITY$HasCreatedPostReq param0);

        /**
         * The last endpoint group, whose types come from the ei_chat proto package. Any new
         * endpoint added after it needs its own three Async, RxJava and Sync declarations with
         * matching annotations.
         */
        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        void listAITutorThreadsAsync(PB_EI_CHAT$ListAITutorThreadsReq param0,
                RpcCallback<PB_EI_CHAT$ListAITutorThreadsResp> param1);

        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        Observable<PB_EI_CHAT$ListAITutorThreadsResp> listAITutorThreadsRxJava(PB_EI_CHAT$ListAITutorThreadsReq param0);

        @RpcMethodName(
                value = "$POST /ehi/chat/ai_tutor_thread/list"
        )
        @RpcFlag(
                value = true
        )
        @RpcSerialize(
                value = SerializeType.PB
        )
        PB_EI_CHAT$ListAITutorThreadsResp listAITutorThreadsSync(PB_EI_CHAT$ListAITutorThreadsReq param0);
    }
}
