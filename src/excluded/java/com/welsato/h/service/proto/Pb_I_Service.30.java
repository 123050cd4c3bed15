package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetTopPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetThanksGivingActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetThanksGivingActivityConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS$GetToolsConfigReq;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS$GetToolsConfigResp;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkConfigReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkConfigResp;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkTmplReq;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK$GetSparkTmplResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundResp;
import com.welsato.h.question.proto.PB_QUESTION$GetSolutionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetSolutionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetSolvingCardConfigReq;
import com.welsato.h.question.proto.PB_QUESTION$GetSolvingCardConfigResp;
import com.welsato.h.share.proto.PB_Share$GetShareContentReq;
import com.welsato.h.share.proto.PB_Share$GetShareContentResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp;

import io.reactivex.Observable;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * This is a holder for the HIServiceApi interface. It declares no fields or methods of its own.
 */
public final class Pb_I_Service {

    /**
     * Each endpoint appears in up to three forms that share one method-name string: a Sync form
     * that returns the response, an Async form that reports to an RpcCallback, and an RxJava form
     * that returns an Observable. The string ties the forms to one endpoint, so a path change has
     * to be made on every form that carries it. Otherwise the forms of one operation will address
     * different endpoints.
     */
    public interface HIServiceApi {


        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp getTeamInfoByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req);
        /**
         * The Async form returns nothing, so the result and any error reach the caller only
         * through the callback passed here.
         */
        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTeamInfoByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp> callback);

        /**
         * The RxJava form hands the response back through the returned Observable instead of as a
         * return value.
         */
        @RpcMethodName("$POST /ehi/team/get/question")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp> getTeamInfoByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req);

        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Share$GetShareContentResp getShareContentSync(PB_Share$GetShareContentReq req);
        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getShareContentAsync(PB_Share$GetShareContentReq req, RpcCallback<PB_Share$GetShareContentResp> callback);

        @RpcMethodName("$POST /ehi/share/content")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Share$GetShareContentResp> getShareContentRxJava(PB_Share$GetShareContentReq req);

        /**
         * The request and response types come from the question proto package.
         * /ehi/question/get_solving_card_config uses the same package, so the two paths share a
         * message namespace but not message types.
         */
        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$GetSolutionResp getSolutionSync(PB_QUESTION$GetSolutionReq req);
        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSolutionAsync(PB_QUESTION$GetSolutionReq req, RpcCallback<PB_QUESTION$GetSolutionResp> callback);

        @RpcMethodName("$POST /ehi/solution/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$GetSolutionResp> getSolutionRxJava(PB_QUESTION$GetSolutionReq req);

        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_H_TOOLS$GetToolsConfigResp getToolsConfigSync(PB_EI_H_TOOLS$GetToolsConfigReq req);
        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getToolsConfigAsync(PB_EI_H_TOOLS$GetToolsConfigReq req, RpcCallback<PB_EI_H_TOOLS$GetToolsConfigResp> callback);

        @RpcMethodName("$POST /ehi/tools/config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_H_TOOLS$GetToolsConfigResp> getToolsConfigRxJava(PB_EI_H_TOOLS$GetToolsConfigReq req);

        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER$GetGalroTroResp getGalroTroSync(PB_EI_STUDY_CONVERTER$GetGalroTroReq req);
        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getGalroTroAsync(PB_EI_STUDY_CONVERTER$GetGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER$GetGalroTroResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER$GetGalroTroResp> getGalroTroRxJava(PB_EI_STUDY_CONVERTER$GetGalroTroReq req);

        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp getGalroTroExamplesSync(PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req);
        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getGalroTroExamplesAsync(PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req, RpcCallback<PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp> callback);

        @RpcMethodName("$POST /ehi/study_converter/examples")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp> getGalroTroExamplesRxJava(PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req);

        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp getRewardAdsPreloadConfigSync(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq req);
        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getRewardAdsPreloadConfigAsync(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq req, RpcCallback<PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp> callback);

        @RpcMethodName("$POST /ehi/reward_ads/preload_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigResp> getRewardAdsPreloadConfigRxJava(PB_EI_POPUP_CONFIG$GetRewardAdsPreloadConfigReq req);

        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity$GetThanksGivingActivityConfigResp getThanksGivingActivityConfigSync(PB_EI_Activity$GetThanksGivingActivityConfigReq req);
        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getThanksGivingActivityConfigAsync(PB_EI_Activity$GetThanksGivingActivityConfigReq req, RpcCallback<PB_EI_Activity$GetThanksGivingActivityConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/thanksgiving/get_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity$GetThanksGivingActivityConfigResp> getThanksGivingActivityConfigRxJava(PB_EI_Activity$GetThanksGivingActivityConfigReq req);

        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$GetSolvingCardConfigResp getSolvingCardConfigSync(PB_QUESTION$GetSolvingCardConfigReq req);
        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSolvingCardConfigAsync(PB_QUESTION$GetSolvingCardConfigReq req, RpcCallback<PB_QUESTION$GetSolvingCardConfigResp> callback);

        @RpcMethodName("$POST /ehi/question/get_solving_card_config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$GetSolvingCardConfigResp> getSolvingCardConfigRxJava(PB_QUESTION$GetSolvingCardConfigReq req);

        /**
         * Here the Async form comes first and the Sync form last. Declaration order inside the
         * interface does not choose the endpoint. The name string does, so all three forms still
         * reach /ehi/ticket/incentive/expire. The method names say "Tickets" while the message
         * types say "Ticket", so use each spelling as it is declared.
         */
        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getToBeExpiredTicketsProfileAsync(PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req, RpcCallback<PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp> callback);
        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp> getToBeExpiredTicketsProfileRxJava(PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req);

        @RpcMethodName("$POST /ehi/ticket/incentive/expire")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp getToBeExpiredTicketsProfileSync(PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req);

        /**
         * /ehi/spark/get_spark_tmpl and /ehi/spark/config both use PB_EI_SPARK messages. Keep each
         * path paired with its own Req and Resp types, since swapping them between the two paths
         * still compiles.
         */
        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK$GetSparkTmplResp getSparkTmplSync(PB_EI_SPARK$GetSparkTmplReq req);
        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkTmplAsync(PB_EI_SPARK$GetSparkTmplReq req, RpcCallback<PB_EI_SPARK$GetSparkTmplResp> callback);

        @RpcMethodName("$POST /ehi/spark/get_spark_tmpl")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK$GetSparkTmplResp> getSparkTmplRxJava(PB_EI_SPARK$GetSparkTmplReq req);

        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp getTicketPackageSync(PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req);
        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketPackageAsync(PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req, RpcCallback<PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp> callback);

        @RpcMethodName("$POST /ehi/commerce/ticket/package")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp> getTicketPackageRxJava(PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req);

        /**
         * The response type is declared as GeSubsOrderParamsResp, while the request is
         * GetSubsOrderParamsReq. Both the Sync and Async forms, and the RxJava form, have to name
         * the response type exactly as spelled, or they will not compile.
         */
        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp getSubsOrderParamsSync(PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req);
        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSubsOrderParamsAsync(PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req, RpcCallback<PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp> callback);

        @RpcMethodName("$POST /ehi/subscription/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp> getSubsOrderParamsRxJava(PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req);

        /**
         * This path has only a Sync form and an RxJava form. A caller that wants a callback has to
         * adapt one of those two.
         */
        @RpcMethodName("$POST /ehi/community/report/reason")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$GetReportReasonResp getReportReasonSync(PB_H_EI_COMMUNITY$GetReportReasonReq req);

        @RpcMethodName("$POST /ehi/community/report/reason")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$GetReportReasonResp> getReportReasonRxJava(PB_H_EI_COMMUNITY$GetReportReasonReq req);

        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp getSparkVideoDetailSync(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq req);
        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkVideoDetailAsync(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq req, RpcCallback<PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK_VIDEO$GetSparkVideoDetailResp> getSparkVideoDetailRxJava(PB_EI_SPARK_VIDEO$GetSparkVideoDetailReq req);

        /**
         * The method names say "RefundRecord" while the path ends in /refund/list and the types
         * are EITicketRefundReq and EITicketRefundResp. Go by the path and the types when tracing
         * which server call this is.
         */
        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket$EITicketRefundResp getTicketRefundRecordSync(PB_EI_Ticket$EITicketRefundReq req);
        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketRefundRecordAsync(PB_EI_Ticket$EITicketRefundReq req, RpcCallback<PB_EI_Ticket$EITicketRefundResp> callback);

        @RpcMethodName("$POST /ehi/ticket/refund/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket$EITicketRefundResp> getTicketRefundRecordRxJava(PB_EI_Ticket$EITicketRefundReq req);

        /**
         * This path and /ehi/ticket/incentive/history/summary sit side by side and use
         * PB_TICKET_INCENTIVE messages. The list form takes GetTicketsHistoryTabListReq and the
         * summary form takes GetTicketsHistorySummaryReq, so a caller must pick the request type
         * that matches the path it calls.
         */
        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp getTicketsHistoryTabListSync(PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req);
        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketsHistoryTabListAsync(PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req, RpcCallback<PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp> callback);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp> getTicketsHistoryTabListRxJava(PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp getTicketsHistorySummarySync(PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req);
        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTicketsHistorySummaryAsync(PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req, RpcCallback<PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp> callback);

        @RpcMethodName("$POST /ehi/ticket/incentive/history/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp> getTicketsHistorySummaryRxJava(PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req);

        /**
         * This path has only an Async form and an RxJava form, with no blocking call. Its response
         * type is PostListResp, not a type named after GetTopPostListReq. Match that type, not the
         * request name, when handling the result.
         */
        @RpcMethodName("$POST /ehi/community/post/top")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getTopPostListAsync(PB_H_EI_COMMUNITY$GetTopPostListReq req, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/top")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$PostListResp> getTopPostListRxJava(PB_H_EI_COMMUNITY$GetTopPostListReq req);

        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK$GetSparkConfigResp getSparkConfigSync(PB_EI_SPARK$GetSparkConfigReq req);
        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getSparkConfigAsync(PB_EI_SPARK$GetSparkConfigReq req, RpcCallback<PB_EI_SPARK$GetSparkConfigResp> callback);

        @RpcMethodName("$POST /ehi/spark/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK$GetSparkConfigResp> getSparkConfigRxJava(PB_EI_SPARK$GetSparkConfigReq req);

    }
}
