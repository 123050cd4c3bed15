package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetAILiveTutorListReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetAILiveTutorListResp;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$GenerateFutureMeReq;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$GenerateFutureMeResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetAssignedUserPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetBannerByRegionReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetBannerByRegionResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommentPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommonPlayTokenReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetCommonPlayTokenResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetCommonActivityConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetCommonActivityConfigResp;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq;
import com.welsato.h.ei_assets.proto.PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetAllBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetAllBookmarkTagResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$GetBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetAITutorThreadReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetAITutorThreadResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetChatListReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$GetChatListResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$GetCanTrialUseTicketReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$GetCanTrialUseTicketResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAITopicHistoryListReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAITopicHistoryListResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAiTopicDetailReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$GetAiTopicDetailResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetClassmateInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetClassmateInvitationSummaryResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callbacks.RpcCallback;

/*
 * Request methods of the HI service API, each offered as an asynchronous callback,
 * an RxJava observable and a synchronous call.
 */
public final class Pb_I_Service {
  /**
   * The interface has no method bodies, so each call's path, flag and encoding live only in these
   * annotations. Each endpoint appears as three methods, Async, RxJava and Sync, whose
   * RpcMethodName value, RpcFlag and RpcSerialize are identical. A change to one of the three must
   * be made to all of them, or the forms of one call would reach different paths or encode
   * differently.
   */
  public interface HIServiceApi {
    /**
     * The RpcMethodName value puts the verb and the path in one string, "$POST " followed by the
     * path. Every method in this interface uses that same form with protobuf encoding, so the
     * request and response types must be the protobuf messages made for this endpoint. The Async
     * form returns nothing, and its result or failure arrives only through the callback.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    void generateFutureMeAsync(PB_ALL_THINGS$GenerateFutureMeReq request,
        RpcCallback<PB_ALL_THINGS$GenerateFutureMeResp> callback);

    /**
     * The RxJava form returns an Observable of the same response type the callback above receives.
     * It keeps the same path and annotations.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_ALL_THINGS$GenerateFutureMeResp> generateFutureMeRxJava(
        PB_ALL_THINGS$GenerateFutureMeReq request);

    /**
     * The Sync form hands back the response as its return value, so the caller waits until the
     * call completes.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/question/gen_future_me")
    @RpcSerialize(value = SerializeType.PB)
    PB_ALL_THINGS$GenerateFutureMeResp generateFutureMeSync(PB_ALL_THINGS$GenerateFutureMeReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    void getAILiveTutorListAsync(PB_AI_LIVE_TUTOR$GetAILiveTutorListReq request,
        RpcCallback<PB_AI_LIVE_TUTOR$GetAILiveTutorListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_AI_LIVE_TUTOR$GetAILiveTutorListResp> getAILiveTutorListRxJava(
        PB_AI_LIVE_TUTOR$GetAILiveTutorListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/live_tutor/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_AI_LIVE_TUTOR$GetAILiveTutorListResp getAILiveTutorListSync(
        PB_AI_LIVE_TUTOR$GetAILiveTutorListReq request);

    /**
     * The history and detail calls below share the /ehi/ai_topic prefix and the PB_EI_Topic
     * messages. Their method names differ in case, AITopic here and AiTopic below, and each
     * matches the case of its own message types.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    void getAITopicHistoryListAsync(PB_EI_Topic$GetAITopicHistoryListReq request,
        RpcCallback<PB_EI_Topic$GetAITopicHistoryListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Topic$GetAITopicHistoryListResp> getAITopicHistoryListRxJava(
        PB_EI_Topic$GetAITopicHistoryListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/history")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Topic$GetAITopicHistoryListResp getAITopicHistoryListSync(
        PB_EI_Topic$GetAITopicHistoryListReq request);

    /**
     * This call and getChatList both use PB_EI_CHAT messages and sit under /ehi/chat, but their
     * request and response types differ.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    void getAITutorThreadAsync(PB_EI_CHAT$GetAITutorThreadReq request,
        RpcCallback<PB_EI_CHAT$GetAITutorThreadResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_CHAT$GetAITutorThreadResp> getAITutorThreadRxJava(
        PB_EI_CHAT$GetAITutorThreadReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/ai_tutor_thread/get")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_CHAT$GetAITutorThreadResp getAITutorThreadSync(PB_EI_CHAT$GetAITutorThreadReq request);

    /**
     * This is not the /ehi/activity/common_activity/config endpoint further down. This path takes
     * its request type from the ei_commerce package and that one from ei_activity, so the two are
     * separate calls with separate messages.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    void getActivityConfigAsync(PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq request,
        RpcCallback<PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp> getActivityConfigRxJava(
        PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/config")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ACTIVITY$GetActivityConfigResp getActivityConfigSync(
        PB_EI_COMMERCE_ACTIVITY$GetActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    void getAiTopicDetailAsync(PB_EI_Topic$GetAiTopicDetailReq request,
        RpcCallback<PB_EI_Topic$GetAiTopicDetailResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Topic$GetAiTopicDetailResp> getAiTopicDetailRxJava(
        PB_EI_Topic$GetAiTopicDetailReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ai_topic/detail")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Topic$GetAiTopicDetailResp getAiTopicDetailSync(PB_EI_Topic$GetAiTopicDetailReq request);

    /**
     * The two bookmark calls share the PB_EI_Bookmark messages under /ehi/bookmark, one reading
     * tags (tag/get_all) and the other questions (question/get).
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    void getAllBookmarkTagAsync(PB_EI_Bookmark$GetAllBookmarkTagReq request,
        RpcCallback<PB_EI_Bookmark$GetAllBookmarkTagResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Bookmark$GetAllBookmarkTagResp> getAllBookmarkTagRxJava(
        PB_EI_Bookmark$GetAllBookmarkTagReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/tag/get_all")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Bookmark$GetAllBookmarkTagResp getAllBookmarkTagSync(
        PB_EI_Bookmark$GetAllBookmarkTagReq request);

    /**
     * This endpoint and getCommentPostList both answer with PB_H_EI_COMMUNITY$PostListResp. A
     * change to that message affects both, even though the paths differ, post/user here and
     * post/comment there.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    void getAssignedUserPostListAsync(PB_H_EI_COMMUNITY$GetAssignedUserPostListReq request,
        RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$PostListResp> getAssignedUserPostListRxJava(
        PB_H_EI_COMMUNITY$GetAssignedUserPostListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/user")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY$PostListResp getAssignedUserPostListSync(
        PB_H_EI_COMMUNITY$GetAssignedUserPostListReq request);

    /**
     * The badge messages come from PB_H_EI_COMMUNITY_EXCITATION, not PB_H_EI_COMMUNITY, although
     * the path sits under /ehi/community. The package cannot be found from the path alone.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    void getBadgeListAsync(PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq request,
        RpcCallback<PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp> getBadgeListRxJava(
        PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/badge/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp getBadgeListSync(
        PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq request);

    /**
     * The banner call is keyed by region in its message names. Its path, /ehi/community/banner,
     * carries no region part.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    void getBannerByRegionAsync(PB_H_EI_COMMUNITY$GetBannerByRegionReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetBannerByRegionResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$GetBannerByRegionResp> getBannerByRegionRxJava(
        PB_H_EI_COMMUNITY$GetBannerByRegionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/banner")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY$GetBannerByRegionResp getBannerByRegionSync(
        PB_H_EI_COMMUNITY$GetBannerByRegionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    void getBookmarkQuestionAsync(PB_EI_Bookmark$GetBookmarkQuestionReq request,
        RpcCallback<PB_EI_Bookmark$GetBookmarkQuestionResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Bookmark$GetBookmarkQuestionResp> getBookmarkQuestionRxJava(
        PB_EI_Bookmark$GetBookmarkQuestionReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/bookmark/question/get")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Bookmark$GetBookmarkQuestionResp getBookmarkQuestionSync(
        PB_EI_Bookmark$GetBookmarkQuestionReq request);

    /**
     * The path ends in trial/status, while the method and messages are named GetCanTrialUseTicket.
     * Only the annotation value sets the path.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    void getCanTrialUseTicketAsync(PB_EI_Ticket$GetCanTrialUseTicketReq request,
        RpcCallback<PB_EI_Ticket$GetCanTrialUseTicketResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Ticket$GetCanTrialUseTicketResp> getCanTrialUseTicketRxJava(
        PB_EI_Ticket$GetCanTrialUseTicketReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/ticket/trial/status")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Ticket$GetCanTrialUseTicketResp getCanTrialUseTicketSync(
        PB_EI_Ticket$GetCanTrialUseTicketReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    void getChatListAsync(PB_EI_CHAT$GetChatListReq request,
        RpcCallback<PB_EI_CHAT$GetChatListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_CHAT$GetChatListResp> getChatListRxJava(PB_EI_CHAT$GetChatListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/chat/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_CHAT$GetChatListResp getChatListSync(PB_EI_CHAT$GetChatListReq request);

    /**
     * The path sits under /ehi/activity, while the request and response types come from the
     * invitation package. Path grouping and message grouping differ here, so neither can be
     * derived from the other.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    void getClassmateInvitationSummaryAsync(
        PB_Invitation$GetClassmateInvitationSummaryReq request,
        RpcCallback<PB_Invitation$GetClassmateInvitationSummaryResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_Invitation$GetClassmateInvitationSummaryResp> getClassmateInvitationSummaryRxJava(
        PB_Invitation$GetClassmateInvitationSummaryReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/classmate_invitation/summary")
    @RpcSerialize(value = SerializeType.PB)
    PB_Invitation$GetClassmateInvitationSummaryResp getClassmateInvitationSummarySync(
        PB_Invitation$GetClassmateInvitationSummaryReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    void getCommentListAsync(PB_H_EI_COMMUNITY$GetCommentListReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetCommentListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$GetCommentListResp> getCommentListRxJava(
        PB_H_EI_COMMUNITY$GetCommentListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/comment/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY$GetCommentListResp getCommentListSync(
        PB_H_EI_COMMUNITY$GetCommentListReq request);

    /**
     * The response type is shared with getAssignedUserPostList, so only the request type and the
     * path tell the two apart.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    void getCommentPostListAsync(PB_H_EI_COMMUNITY$GetCommentPostListReq request,
        RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$PostListResp> getCommentPostListRxJava(
        PB_H_EI_COMMUNITY$GetCommentPostListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/community/post/comment")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY$PostListResp getCommentPostListSync(
        PB_H_EI_COMMUNITY$GetCommentPostListReq request);

    /**
     * The assets info and list calls share the /ehi/assets prefix and the PB_EI_COMMERCE_ASSETS
     * messages, but each has its own request and response pair.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    void getCommerceAssetsInfoAsync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq request,
        RpcCallback<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp> getCommerceAssetsInfoRxJava(
        PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/info")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoResp getCommerceAssetsInfoSync(
        PB_EI_COMMERCE_ASSETS$GetCommerceAssetsInfoReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    void getCommerceAssetsListAsync(PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq request,
        RpcCallback<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp> getCommerceAssetsListRxJava(
        PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/assets/list")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListResp getCommerceAssetsListSync(
        PB_EI_COMMERCE_ASSETS$GetCommerceAssetsListReq request);

    /**
     * Not to be confused with /ehi/activity/config above. This one uses the PB_EI_Activity
     * messages.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    void getCommonActivityConfigAsync(PB_EI_Activity$GetCommonActivityConfigReq request,
        RpcCallback<PB_EI_Activity$GetCommonActivityConfigResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_EI_Activity$GetCommonActivityConfigResp> getCommonActivityConfigRxJava(
        PB_EI_Activity$GetCommonActivityConfigReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/activity/common_activity/config")
    @RpcSerialize(value = SerializeType.PB)
    PB_EI_Activity$GetCommonActivityConfigResp getCommonActivityConfigSync(
        PB_EI_Activity$GetCommonActivityConfigReq request);

    /**
     * The path lies under /ehi/video, while both messages are defined in the community package.
     */
    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    void getCommonPlayTokenAsync(PB_H_EI_COMMUNITY$GetCommonPlayTokenReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetCommonPlayTokenResp> callback);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$GetCommonPlayTokenResp> getCommonPlayTokenRxJava(
        PB_H_EI_COMMUNITY$GetCommonPlayTokenReq request);

    @RpcFlag(true)
    @RpcMethodName(value = "$POST /ehi/video/token")
    @RpcSerialize(value = SerializeType.PB)
    PB_H_EI_COMMUNITY$GetCommonPlayTokenResp getCommonPlayTokenSync(
        PB_H_EI_COMMUNITY$GetCommonPlayTokenReq request);
  }
}
