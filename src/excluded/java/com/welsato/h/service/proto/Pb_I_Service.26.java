package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetLatestPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetNearbyPostListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$PostListResp;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListRequest;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListResponse;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListV2Request;
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE$GetNoticeListV2Response;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetOpenSchoolPromotionConfigReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$GetOpenSchoolPromotionConfigResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER$GetOrderParamsResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$GetLingoDetailReq;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$GetLingoDetailResp;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicListReq;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicListResp;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicPlayerConfigReq;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC$GetMusicPlayerConfigResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteListReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteListResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$GetNoteResp;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq;
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetInviteCycleSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationSummaryReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationSummaryResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationTrackAuthReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetKolInvitationTrackAuthResp;
import com.welsato.h.question.proto.PB_QUESTION$GetNewAnswersReq;
import com.welsato.h.question.proto.PB_QUESTION$GetNewAnswersResp;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * This class only scopes the nested interface. It is final and declares no fields or methods of
 * its own.
 */
public final class Pb_I_Service {

    /**
     * Interface to implement for Service HIService
     */
    public interface HIServiceApi {

        /**
         * Only a blocking Sync form is declared for this path. No callback or Observable variant
         * exists in this interface, so callers who need one must wrap this method themselves.
         */
        @RpcMethodName("$POST /ehi/invitation/cycle/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation$GetInviteCycleSummaryResp getInviteCycleSummarySync(PB_Invitation$GetInviteCycleSummaryReq request);

        /**
         * Each call is declared in up to three forms with identical annotations. Async hands the
         * result to an RpcCallback and returns nothing. RxJava returns an Observable of the
         * response. Sync returns the response itself. Keep the method-name string, flag and
         * serialize type the same across all three, or the forms will stop addressing the same
         * endpoint.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getJoinableTeamListByQuestionIDAsync(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq request, RpcCallback<PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp> callback);

        /**
         * The Observable variant carries the same response type as the Async and Sync forms. The
         * request is built the same way for all three.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp> getJoinableTeamListByQuestionIDRxJava(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq request);

        /**
         * The Sync form returns the decoded response directly, so the calling thread waits for the
         * whole round trip before it continues.
         */
        @RpcMethodName("$POST /ehi/team/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDResp getJoinableTeamListByQuestionIDSync(PB_TEAM_TICKETS_NEEDLESS$GetJoinableTeamListByQuestionIDReq request);

        /**
         * The summary and track_auth calls both sit under "/ehi/web/invitation/kol", while the
         * cycle summary at the top uses "/ehi/invitation" without the "web" segment.
         */
        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getKolInvitationSummaryAsync(PB_Invitation$GetKolInvitationSummaryReq request, RpcCallback<PB_Invitation$GetKolInvitationSummaryResp> callback);

        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation$GetKolInvitationSummaryResp> getKolInvitationSummaryRxJava(PB_Invitation$GetKolInvitationSummaryReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/summary")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation$GetKolInvitationSummaryResp getKolInvitationSummarySync(PB_Invitation$GetKolInvitationSummaryReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getKolInvitationTrackAuthAsync(PB_Invitation$GetKolInvitationTrackAuthReq request, RpcCallback<PB_Invitation$GetKolInvitationTrackAuthResp> callback);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Invitation$GetKolInvitationTrackAuthResp> getKolInvitationTrackAuthRxJava(PB_Invitation$GetKolInvitationTrackAuthReq request);

        @RpcMethodName("$POST /ehi/web/invitation/kol/track_auth")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_Invitation$GetKolInvitationTrackAuthResp getKolInvitationTrackAuthSync(PB_Invitation$GetKolInvitationTrackAuthReq request);

        /**
         * This call shares its response type, PostListResp, with getNearbyPostList. Code that
         * reads the response can serve both calls, but the request messages and paths ("post/new"
         * versus "post/nearby") differ and cannot be swapped.
         */
        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLatestPostListAsync(PB_H_EI_COMMUNITY$GetLatestPostListReq request, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$PostListResp> getLatestPostListRxJava(PB_H_EI_COMMUNITY$GetLatestPostListReq request);

        @RpcMethodName("$POST /ehi/community/post/new")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$PostListResp getLatestPostListSync(PB_H_EI_COMMUNITY$GetLatestPostListReq request);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLingoDetailAsync(PB_EI_LINGO$GetLingoDetailReq request, RpcCallback<PB_EI_LINGO$GetLingoDetailResp> callback);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_LINGO$GetLingoDetailResp> getLingoDetailRxJava(PB_EI_LINGO$GetLingoDetailReq request);

        @RpcMethodName("$POST /ehi/lingo/detail")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_LINGO$GetLingoDetailResp getLingoDetailSync(PB_EI_LINGO$GetLingoDetailReq request);

        /**
         * The three live_tutor calls use separate paths: get_part, get_production and get_status.
         * The part and production messages end in Request/Response, while the status messages end
         * in Req/Resp.
         */
        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorPartRecordAsync(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse> getLiveTutorPartRecordRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_part")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordResponse getLiveTutorPartRecordSync(PB_AI_LIVE_TUTOR$GetLiveTutorPartRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorProductionRecordAsync(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse> getLiveTutorProductionRecordRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_production")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordResponse getLiveTutorProductionRecordSync(PB_AI_LIVE_TUTOR$GetLiveTutorProductionRecordRequest request);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getLiveTutorStatusAsync(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq request, RpcCallback<PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp> callback);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp> getLiveTutorStatusRxJava(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq request);

        @RpcMethodName("$POST /ehi/live_tutor/get_status")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$GetLiveTutorStatusResp getLiveTutorStatusSync(PB_AI_LIVE_TUTOR$GetLiveTutorStatusReq request);

        /**
         * All three spark video forms target "/ehi/spark_video/more" with the same request and
         * response classes.
         */
        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMoreSparkVideoAsync(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq request, RpcCallback<PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp> callback);

        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp> getMoreSparkVideoRxJava(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq request);

        @RpcMethodName("$POST /ehi/spark_video/more")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_SPARK_VIDEO$GetMoreSparkVideoResp getMoreSparkVideoSync(PB_EI_SPARK_VIDEO$GetMoreSparkVideoReq request);

        /**
         * The music list and music config calls use separate paths and messages. The config
         * response does not share a type with the list response.
         */
        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMusicListAsync(PB_EI_MUSIC$GetMusicListReq request, RpcCallback<PB_EI_MUSIC$GetMusicListResp> callback);

        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_MUSIC$GetMusicListResp> getMusicListRxJava(PB_EI_MUSIC$GetMusicListReq request);

        @RpcMethodName("$POST /ehi/music/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_MUSIC$GetMusicListResp getMusicListSync(PB_EI_MUSIC$GetMusicListReq request);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getMusicPlayerConfigAsync(PB_EI_MUSIC$GetMusicPlayerConfigReq request, RpcCallback<PB_EI_MUSIC$GetMusicPlayerConfigResp> callback);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_MUSIC$GetMusicPlayerConfigResp> getMusicPlayerConfigRxJava(PB_EI_MUSIC$GetMusicPlayerConfigReq request);

        @RpcMethodName("$POST /ehi/music/config")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_MUSIC$GetMusicPlayerConfigResp getMusicPlayerConfigSync(PB_EI_MUSIC$GetMusicPlayerConfigReq request);

        /**
         * This returns the same PostListResp as getLatestPostList. Only the request type and the
         * "post/nearby" path set it apart.
         */
        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNearbyPostListAsync(PB_H_EI_COMMUNITY$GetNearbyPostListReq request, RpcCallback<PB_H_EI_COMMUNITY$PostListResp> callback);

        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$PostListResp> getNearbyPostListRxJava(PB_H_EI_COMMUNITY$GetNearbyPostListReq request);

        @RpcMethodName("$POST /ehi/community/post/nearby")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$PostListResp getNearbyPostListSync(PB_H_EI_COMMUNITY$GetNearbyPostListReq request);

        /**
         * All three forms of this call use the "/ehi/get/new/answers" path and the PB_QUESTION
         * message pair.
         */
        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNewAnswersAsync(PB_QUESTION$GetNewAnswersReq request, RpcCallback<PB_QUESTION$GetNewAnswersResp> callback);

        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$GetNewAnswersResp> getNewAnswersRxJava(PB_QUESTION$GetNewAnswersReq request);

        @RpcMethodName("$POST /ehi/get/new/answers")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$GetNewAnswersResp getNewAnswersSync(PB_QUESTION$GetNewAnswersReq request);

        /**
         * Methods here are ordered by name, so getNoteAsync sits apart from getNoteRxJava and
         * getNoteSync, which come after the note list methods. All three share the "/ehi/note/get"
         * path and must be edited together.
         */
        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoteAsync(PB_EI_NOTE$GetNoteReq request, RpcCallback<PB_EI_NOTE$GetNoteResp> callback);

        /**
         * The note list forms sit together here, while the single-note forms are split around them
         * by the name order. A new note method belongs wherever its name sorts.
         */
        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoteListAsync(PB_EI_NOTE$GetNoteListReq request, RpcCallback<PB_EI_NOTE$GetNoteListResp> callback);

        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE$GetNoteListResp> getNoteListRxJava(PB_EI_NOTE$GetNoteListReq request);

        @RpcMethodName("$POST /ehi/note/list")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE$GetNoteListResp getNoteListSync(PB_EI_NOTE$GetNoteListReq request);

        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE$GetNoteResp> getNoteRxJava(PB_EI_NOTE$GetNoteReq request);

        @RpcMethodName("$POST /ehi/note/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE$GetNoteResp getNoteSync(PB_EI_NOTE$GetNoteReq request);

        /**
         * This is not interchangeable with getNoticeListV2. That call uses a different path
         * ("notice/list/v2") and its own request and response messages.
         */
        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoticeListAsync(PB_H_EI_NOTICE$GetNoticeListRequest request, RpcCallback<PB_H_EI_NOTICE$GetNoticeListResponse> callback);

        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE$GetNoticeListResponse> getNoticeListRxJava(PB_H_EI_NOTICE$GetNoticeListRequest request);

        @RpcMethodName("$POST /ehi/notice/getNoticeList")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE$GetNoticeListResponse getNoticeListSync(PB_H_EI_NOTICE$GetNoticeListRequest request);

        /**
         * The V2 call keeps its own request and response classes. A V1 request object cannot be
         * passed here, even though both live in the same notice package.
         */
        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getNoticeListV2Async(PB_H_EI_NOTICE$GetNoticeListV2Request request, RpcCallback<PB_H_EI_NOTICE$GetNoticeListV2Response> callback);

        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_NOTICE$GetNoticeListV2Response> getNoticeListV2RxJava(PB_H_EI_NOTICE$GetNoticeListV2Request request);

        @RpcMethodName("$POST /ehi/notice/list/v2")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_NOTICE$GetNoticeListV2Response getNoticeListV2Sync(PB_H_EI_NOTICE$GetNoticeListV2Request request);

        /**
         * This path sits under "/ehi/plus". The order params call at the end uses "/ehi/commerce"
         * even though its messages come from the same commerce package.
         */
        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOpenPageConfigAsync(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq request, RpcCallback<PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp> callback);

        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp> getOpenPageConfigRxJava(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq request);

        @RpcMethodName("$POST /ehi/plus/open_page_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_PLUS$GetOpenPageConfigResp getOpenPageConfigSync(PB_EI_COMMERCE_PLUS$GetOpenPageConfigReq request);

        /**
         * The promotion config request and response come from the activity package, apart from the
         * commerce classes used by the neighbouring config call.
         */
        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOpenSchoolPromotionConfigAsync(PB_EI_Activity$GetOpenSchoolPromotionConfigReq request, RpcCallback<PB_EI_Activity$GetOpenSchoolPromotionConfigResp> callback);

        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Activity$GetOpenSchoolPromotionConfigResp> getOpenSchoolPromotionConfigRxJava(PB_EI_Activity$GetOpenSchoolPromotionConfigReq request);

        @RpcMethodName("$POST /ehi/activity/open_school_promotion_config/get")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Activity$GetOpenSchoolPromotionConfigResp getOpenSchoolPromotionConfigSync(PB_EI_Activity$GetOpenSchoolPromotionConfigReq request);

        /**
         * Only the callback form is declared for this path. No Observable or Sync method here
         * targets "/ehi/commerce/order/params".
         */
        @RpcMethodName("$POST /ehi/commerce/order/params")
        @RpcFlag(true)
        @RpcSerialize(SerializeType.PB)
        void getOrderParamsAsync(PB_EI_COMMERCE_ORDER$GetOrderParamsReq request, RpcCallback<PB_EI_COMMERCE_ORDER$GetOrderParamsResp> callback);

    }

}
