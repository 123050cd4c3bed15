package com.welsato.h.service.proto;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetTopPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Request;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetUnreadCountsV2Response;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetThanksGivingActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetThanksGivingActivityConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetTutorProConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetTutorProConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS$GetToolsConfigReq;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS$GetToolsConfigResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GetGalroTroResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$EITicketRefundResp;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$GetTranslationConfigReq;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$GetTranslationConfigResp;
import com.welsato.h.misc.proto.PB_Misc$GetUidCompanyEntityReq;
import com.welsato.h.misc.proto.PB_Misc$GetUidCompanyEntityResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetTopQuestionsReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetTopQuestionsResp;
import com.welsato.h.question.proto.PB_QUESTION$GetZenraVioReq;
import com.welsato.h.question.proto.PB_QUESTION$GetZenraVioResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProClassroomReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProClassroomResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProInvoiceReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProInvoiceResp;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProKnowledgePointReq;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO$GetTutorProKnowledgePointResp;

import io.reactivex.Observable;

import js.RpcCallback;

// Static wrappers that forward asynchronous, RxJava and synchronous requests
// to the shared API instance.
public final class Pb_I_Service {
  /**
   * Each wrapper calls getApi() afresh on every request instead of keeping a reference, so all of
   * them follow whatever instance getApi() returns at the moment of the call. The async form
   * returns nothing: the result reaches the caller only through the callback. The request and
   * callback are passed on unchanged, with no null check here.
   */
  public static void getGalroTroAsync(PB_EI_STUDY_CONVERTER$GetGalroTroReq req, RpcCallback<PB_EI_STUDY_CONVERTER$GetGalroTroResp> callback) {
    getApi().getGalroTroAsync(req, callback);
  }

  public static void getGalroTroExamplesAsync(PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req,
      RpcCallback<PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp> callback) {
    getApi().getGalroTroExamplesAsync(req, callback);
  }

  /**
   * The RxJava form hands back the API's Observable as is. No scheduler, retry or error mapping is
   * added here, so subscribers decide threading and failure handling. The final on the parameter
   * only stops reassignment inside this method and puts no limit on callers.
   */
  public static Observable<PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp> getGalroTroExamplesRxJava(
      final PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req) {
    return getApi().getGalroTroExamplesRxJava(req);
  }

  /**
   * The sync form can return only once the response is in hand, so the calling thread waits for
   * the whole round trip. Nothing is caught here, so anything the API throws reaches the caller
   * directly.
   */
  public static PB_EI_STUDY_CONVERTER$GetGalroTroExamplesResp getGalroTroExamplesSync(
      final PB_EI_STUDY_CONVERTER$GetGalroTroExamplesReq req) {
    return getApi().getGalroTroExamplesSync(req);
  }

  public static Observable<PB_EI_STUDY_CONVERTER$GetGalroTroResp> getGalroTroRxJava(
      final PB_EI_STUDY_CONVERTER$GetGalroTroReq req) {
    return getApi().getGalroTroRxJava(req);
  }

  public static PB_EI_STUDY_CONVERTER$GetGalroTroResp getGalroTroSync(
      final PB_EI_STUDY_CONVERTER$GetGalroTroReq req) {
    return getApi().getGalroTroSync(req);
  }

  /**
   * The request type is named GetSubsOrderParamsReq but the response type is
   * GeSubsOrderParamsResp. A search on one name will not find the other, so change both when
   * editing this call.
   */
  public static void getSubsOrderParamsAsync(PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req,
      RpcCallback<PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp> callback) {
    getApi().getSubsOrderParamsAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp> getSubsOrderParamsRxJava(
      final PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req) {
    return getApi().getSubsOrderParamsRxJava(req);
  }

  public static PB_EI_COMMERCE_ORDER$GeSubsOrderParamsResp getSubsOrderParamsSync(
      final PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq req) {
    return getApi().getSubsOrderParamsSync(req);
  }

  public static void getTeamInfoByQuestionIDAsync(
      PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req,
      RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp> callback) {
    getApi().getTeamInfoByQuestionIDAsync(req, callback);
  }

  public static Observable<PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp> getTeamInfoByQuestionIDRxJava(
      final PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req) {
    return getApi().getTeamInfoByQuestionIDRxJava(req);
  }

  public static PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDResp getTeamInfoByQuestionIDSync(
      final PB_TEAM_TICKETS_NEEDLESS$GetTeamInfoByQuestionIDReq req) {
    return getApi().getTeamInfoByQuestionIDSync(req);
  }

  public static void getThanksGivingActivityConfigAsync(
      PB_EI_Activity$GetThanksGivingActivityConfigReq req,
      RpcCallback<PB_EI_Activity$GetThanksGivingActivityConfigResp> callback) {
    getApi().getThanksGivingActivityConfigAsync(req, callback);
  }

  public static Observable<PB_EI_Activity$GetThanksGivingActivityConfigResp> getThanksGivingActivityConfigRxJava(
      final PB_EI_Activity$GetThanksGivingActivityConfigReq req) {
    return getApi().getThanksGivingActivityConfigRxJava(req);
  }

  public static PB_EI_Activity$GetThanksGivingActivityConfigResp getThanksGivingActivityConfigSync(
      final PB_EI_Activity$GetThanksGivingActivityConfigReq req) {
    return getApi().getThanksGivingActivityConfigSync(req);
  }

  public static void getTicketPackageAsync(PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req,
      RpcCallback<PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp> callback) {
    getApi().getTicketPackageAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp> getTicketPackageRxJava(
      final PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req) {
    return getApi().getTicketPackageRxJava(req);
  }

  public static PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageResp getTicketPackageSync(
      final PB_EI_COMMERCE_TICKET_PACKAGE$GetTicketPackageReq req) {
    return getApi().getTicketPackageSync(req);
  }

  /**
   * The method name says TicketRefundRecord while the request and response types are
   * EITicketRefundReq and EITicketRefundResp. Look up callers by the method name, not the type
   * name.
   */
  public static void getTicketRefundRecordAsync(PB_EI_Ticket$EITicketRefundReq req,
      RpcCallback<PB_EI_Ticket$EITicketRefundResp> callback) {
    getApi().getTicketRefundRecordAsync(req, callback);
  }

  public static Observable<PB_EI_Ticket$EITicketRefundResp> getTicketRefundRecordRxJava(
      final PB_EI_Ticket$EITicketRefundReq req) {
    return getApi().getTicketRefundRecordRxJava(req);
  }

  public static PB_EI_Ticket$EITicketRefundResp getTicketRefundRecordSync(
      final PB_EI_Ticket$EITicketRefundReq req) {
    return getApi().getTicketRefundRecordSync(req);
  }

  public static void getTicketsHistorySummaryAsync(
      PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req,
      RpcCallback<PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp> callback) {
    getApi().getTicketsHistorySummaryAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp> getTicketsHistorySummaryRxJava(
      final PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req) {
    return getApi().getTicketsHistorySummaryRxJava(req);
  }

  public static PB_TICKET_INCENTIVE$GetTicketsHistorySummaryResp getTicketsHistorySummarySync(
      final PB_TICKET_INCENTIVE$GetTicketsHistorySummaryReq req) {
    return getApi().getTicketsHistorySummarySync(req);
  }

  public static void getTicketsHistoryTabListAsync(
      PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req,
      RpcCallback<PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp> callback) {
    getApi().getTicketsHistoryTabListAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp> getTicketsHistoryTabListRxJava(
      final PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req) {
    return getApi().getTicketsHistoryTabListRxJava(req);
  }

  public static PB_TICKET_INCENTIVE$GetTicketsHistoryTabListResp getTicketsHistoryTabListSync(
      final PB_TICKET_INCENTIVE$GetTicketsHistoryTabListReq req) {
    return getApi().getTicketsHistoryTabListSync(req);
  }

  /**
   * The method names use "Tickets" but the types use the singular GetToBeExpiredTicketProfile.
   * Both spellings are needed to find every use.
   */
  public static void getToBeExpiredTicketsProfileAsync(
      PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req,
      RpcCallback<PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp> callback) {
    getApi().getToBeExpiredTicketsProfileAsync(req, callback);
  }

  public static Observable<PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp> getToBeExpiredTicketsProfileRxJava(
      final PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req) {
    return getApi().getToBeExpiredTicketsProfileRxJava(req);
  }

  public static PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileResp getToBeExpiredTicketsProfileSync(
      final PB_TICKET_INCENTIVE$GetToBeExpiredTicketProfileReq req) {
    return getApi().getToBeExpiredTicketsProfileSync(req);
  }

  public static void getToolsConfigAsync(PB_EI_H_TOOLS$GetToolsConfigReq req,
      RpcCallback<PB_EI_H_TOOLS$GetToolsConfigResp> callback) {
    getApi().getToolsConfigAsync(req, callback);
  }

  public static Observable<PB_EI_H_TOOLS$GetToolsConfigResp> getToolsConfigRxJava(
      final PB_EI_H_TOOLS$GetToolsConfigReq req) {
    return getApi().getToolsConfigRxJava(req);
  }

  public static PB_EI_H_TOOLS$GetToolsConfigResp getToolsConfigSync(
      final PB_EI_H_TOOLS$GetToolsConfigReq req) {
    return getApi().getToolsConfigSync(req);
  }

  /**
   * The response is the general PostListResp type rather than a type named for top posts. Fields
   * read from it here are not specific to this call.
   */
  public static void getTopPostListAsync(PB_H_EI_COMMUNITY$GetTopPostListReq req,
      RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback) {
    getApi().getTopPostListAsync(req, callback);
  }

  public static Observable<PB_H_EI_COMMUNITY$PostListResp> getTopPostListRxJava(
      final PB_H_EI_COMMUNITY$GetTopPostListReq req) {
    return getApi().getTopPostListRxJava(req);
  }

  public static PB_H_EI_COMMUNITY$PostListResp getTopPostListSync(
      final PB_H_EI_COMMUNITY$GetTopPostListReq req) {
    return getApi().getTopPostListSync(req);
  }

  public static void getTopQuestionsAsync(pb_i_web$GetTopQuestionsReq req,
      RpcCallback<pb_i_web$GetTopQuestionsResp> callback) {
    getApi().getTopQuestionsAsync(req, callback);
  }

  public static Observable<pb_i_web$GetTopQuestionsResp> getTopQuestionsRxJava(
      final pb_i_web$GetTopQuestionsReq req) {
    return getApi().getTopQuestionsRxJava(req);
  }

  public static pb_i_web$GetTopQuestionsResp getTopQuestionsSync(
      final pb_i_web$GetTopQuestionsReq req) {
    return getApi().getTopQuestionsSync(req);
  }

  public static void getTranslationConfigAsync(PB_EI_TOOLS$GetTranslationConfigReq req,
      RpcCallback<PB_EI_TOOLS$GetTranslationConfigResp> callback) {
    getApi().getTranslationConfigAsync(req, callback);
  }

  public static Observable<PB_EI_TOOLS$GetTranslationConfigResp> getTranslationConfigRxJava(
      final PB_EI_TOOLS$GetTranslationConfigReq req) {
    return getApi().getTranslationConfigRxJava(req);
  }

  public static PB_EI_TOOLS$GetTranslationConfigResp getTranslationConfigSync(
      final PB_EI_TOOLS$GetTranslationConfigReq req) {
    return getApi().getTranslationConfigSync(req);
  }

  public static void getTrialConfigAsync(PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req,
      RpcCallback<PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp> callback) {
    getApi().getTrialConfigAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp> getTrialConfigRxJava(
      final PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req) {
    return getApi().getTrialConfigRxJava(req);
  }

  public static PB_EI_COMMERCE_ACTIVITY$GetTrialConfigResp getTrialConfigSync(
      final PB_EI_COMMERCE_ACTIVITY$GetTrialConfigReq req) {
    return getApi().getTrialConfigSync(req);
  }

  public static void getZenraVioAsync(PB_QUESTION$GetZenraVioReq req,
      RpcCallback<PB_QUESTION$GetZenraVioResp> callback) {
    getApi().getZenraVioAsync(req, callback);
  }

  public static Observable<PB_QUESTION$GetZenraVioResp> getZenraVioRxJava(
      final PB_QUESTION$GetZenraVioReq req) {
    return getApi().getZenraVioRxJava(req);
  }

  public static PB_QUESTION$GetZenraVioResp getZenraVioSync(
      final PB_QUESTION$GetZenraVioReq req) {
    return getApi().getZenraVioSync(req);
  }

  public static void getTutorProClassroomAsync(PB_TUTORPRO$GetTutorProClassroomReq req,
      RpcCallback<PB_TUTORPRO$GetTutorProClassroomResp> callback) {
    getApi().getTutorProClassroomAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO$GetTutorProClassroomResp> getTutorProClassroomRxJava(
      final PB_TUTORPRO$GetTutorProClassroomReq req) {
    return getApi().getTutorProClassroomRxJava(req);
  }

  public static PB_TUTORPRO$GetTutorProClassroomResp getTutorProClassroomSync(
      final PB_TUTORPRO$GetTutorProClassroomReq req) {
    return getApi().getTutorProClassroomSync(req);
  }

  public static void getTutorProConfigAsync(PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req,
      RpcCallback<PB_EI_COMMERCE_PLUS$GetTutorProConfigResp> callback) {
    getApi().getTutorProConfigAsync(req, callback);
  }

  public static Observable<PB_EI_COMMERCE_PLUS$GetTutorProConfigResp> getTutorProConfigRxJava(
      final PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req) {
    return getApi().getTutorProConfigRxJava(req);
  }

  public static PB_EI_COMMERCE_PLUS$GetTutorProConfigResp getTutorProConfigSync(
      final PB_EI_COMMERCE_PLUS$GetTutorProConfigReq req) {
    return getApi().getTutorProConfigSync(req);
  }

  public static void getTutorProInvoiceAsync(PB_TUTORPRO$GetTutorProInvoiceReq req,
      RpcCallback<PB_TUTORPRO$GetTutorProInvoiceResp> callback) {
    getApi().getTutorProInvoiceAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO$GetTutorProInvoiceResp> getTutorProInvoiceRxJava(
      final PB_TUTORPRO$GetTutorProInvoiceReq req) {
    return getApi().getTutorProInvoiceRxJava(req);
  }

  public static PB_TUTORPRO$GetTutorProInvoiceResp getTutorProInvoiceSync(
      final PB_TUTORPRO$GetTutorProInvoiceReq req) {
    return getApi().getTutorProInvoiceSync(req);
  }

  public static void getTutorProKnowledgePointAsync(PB_TUTORPRO$GetTutorProKnowledgePointReq req,
      RpcCallback<PB_TUTORPRO$GetTutorProKnowledgePointResp> callback) {
    getApi().getTutorProKnowledgePointAsync(req, callback);
  }

  public static Observable<PB_TUTORPRO$GetTutorProKnowledgePointResp> getTutorProKnowledgePointRxJava(
      final PB_TUTORPRO$GetTutorProKnowledgePointReq req) {
    return getApi().getTutorProKnowledgePointRxJava(req);
  }

  public static PB_TUTORPRO$GetTutorProKnowledgePointResp getTutorProKnowledgePointSync(
      final PB_TUTORPRO$GetTutorProKnowledgePointReq req) {
    return getApi().getTutorProKnowledgePointSync(req);
  }

  public static void getUidCompanyEntityAsync(PB_Misc$GetUidCompanyEntityReq req,
      RpcCallback<PB_Misc$GetUidCompanyEntityResp> callback) {
    getApi().getUidCompanyEntityAsync(req, callback);
  }

  public static Observable<PB_Misc$GetUidCompanyEntityResp> getUidCompanyEntityRxJava(
      final PB_Misc$GetUidCompanyEntityReq req) {
    return getApi().getUidCompanyEntityRxJava(req);
  }

  public static PB_Misc$GetUidCompanyEntityResp getUidCompanyEntitySync(
      final PB_Misc$GetUidCompanyEntityReq req) {
    return getApi().getUidCompanyEntitySync(req);
  }

  /**
   * The notice calls use Request/Response type suffixes and a parameter named request, unlike the
   * Req/Resp naming elsewhere in this class.
   */
  public static void getUnreadCountsAsync(PB_H_EI_NOTICE$GetUnreadCountsRequest request,
      RpcCallback<PB_H_EI_NOTICE$GetUnreadCountsResponse> callback) {
    getApi().getUnreadCountsAsync(request, callback);
  }

  public static Observable<PB_H_EI_NOTICE$GetUnreadCountsResponse> getUnreadCountsRxJava(
      final PB_H_EI_NOTICE$GetUnreadCountsRequest request) {
    return getApi().getUnreadCountsRxJava(request);
  }

  public static PB_H_EI_NOTICE$GetUnreadCountsResponse getUnreadCountsSync(
      final PB_H_EI_NOTICE$GetUnreadCountsRequest request) {
    return getApi().getUnreadCountsSync(request);
  }

  /**
   * V2 is a separate call with its own request and response types. Its results cannot be passed
   * where the first unread-counts response is expected, or the other way round.
   */
  public static void getUnreadCountsV2Async(PB_H_EI_NOTICE$GetUnreadCountsV2Request request,
      RpcCallback<PB_H_EI_NOTICE$GetUnreadCountsV2Response> callback) {
    getApi().getUnreadCountsV2Async(request, callback);
  }

  public static Observable<PB_H_EI_NOTICE$GetUnreadCountsV2Response> getUnreadCountsV2RxJava(
      final PB_H_EI_NOTICE$GetUnreadCountsV2Request request) {
    return getApi().getUnreadCountsV2RxJava(request);
  }
}
