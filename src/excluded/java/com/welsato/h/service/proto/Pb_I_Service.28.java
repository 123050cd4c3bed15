package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import com.welsato.h.ei_activity.proto.PB_EI_Activity;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG;
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY;
import com.welsato.h.pb_i_web.proto.pb_i_web;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2;
import com.welsato.h.question.proto.PB_QUESTION;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

// Maps each remote endpoint to callback-based, reactive and blocking call forms.
public final class Pb_I_Service {

    public interface HIServiceApi {

        /**
         * This path has only the callback form. A blocking or Observable caller needs a new method
         * with the same three annotations and the same path string.
         */
        @RpcMethodName("$POST /ehi/question/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionAsync(PB_QUESTION.GetQuestionReq param0, RpcCallback<PB_QUESTION.GetQuestionResp> param1);

        /**
         * This path is shared with getQuestionCountSync and getQuestionCountRxJava below, and all
         * three must name the same path.
         */
        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionCountAsync(PB_QUESTION.GetQuestionCountReq param0, RpcCallback<PB_QUESTION.GetQuestionCountResp> param1);

        /**
         * The get_extra path takes the V2 request and response types, not the GetQuestion types
         * used by /ehi/question/get. The two calls cannot share message objects.
         */
        @RpcMethodName("$POST /ehi/question/get_extra")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionExtraAsync(PB_QUESTION.GetQuestionV2Req param0, RpcCallback<PB_QUESTION.GetQuestionV2Resp> param1);

        /**
         * This is the blocking form. The caller waits for the decoded response, so it should not
         * run on a thread that has to stay responsive.
         */
        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_QUESTION.GetQuestionCountResp getQuestionCountSync(PB_QUESTION.GetQuestionCountReq param0);

        @RpcMethodName("$POST /ehi/question/count")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetQuestionCountResp> getQuestionCountRxJava(PB_QUESTION.GetQuestionCountReq param0);

        @RpcMethodName("$POST /ehi/question/get_extra")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_QUESTION.GetQuestionV2Resp> getQuestionExtraRxJava(PB_QUESTION.GetQuestionV2Req param0);

        /**
         * Chat detail lives under /ehi/chat even though its messages are question-keyed. Its
         * blocking and Observable forms appear further down with the same path.
         */
        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionChatDetailAsync(PB_EI_CHAT.GetQuestionChatDetailReq param0, RpcCallback<PB_EI_CHAT.GetQuestionChatDetailResp> param1);

        /**
         * Web resource endpoints use pb_i_web messages rather than the feature-specific classes.
         * The same holds for /ehi/web/popup/event/get.
         */
        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionCategoryListAsync(pb_i_web.GetQuestionCategoryListReq param0, RpcCallback<pb_i_web.GetQuestionCategoryListResp> param1);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionBookmarkRelAsync(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0, RpcCallback<PB_EI_Bookmark.GetQuestionBookmarkRelResp> param1);

        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_CHAT.GetQuestionChatDetailResp getQuestionChatDetailSync(PB_EI_CHAT.GetQuestionChatDetailReq param0);

        @RpcMethodName("$POST /ehi/chat/qchat_detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_CHAT.GetQuestionChatDetailResp> getQuestionChatDetailRxJava(PB_EI_CHAT.GetQuestionChatDetailReq param0);

        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web.GetQuestionCategoryListResp> getQuestionCategoryListRxJava(pb_i_web.GetQuestionCategoryListReq param0);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Bookmark.GetQuestionBookmarkRelResp> getQuestionBookmarkRelRxJava(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0);

        @RpcMethodName("$POST /ehi/web/resource/question/category")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web.GetQuestionCategoryListResp getQuestionCategoryListSync(pb_i_web.GetQuestionCategoryListReq param0);

        @RpcMethodName("$POST /ehi/bookmark/question/get_bookmark")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Bookmark.GetQuestionBookmarkRelResp getQuestionBookmarkRelSync(PB_EI_Bookmark.GetQuestionBookmarkRelReq param0);

        /**
         * trans_list and withdraw/list both use PB_EI_COMMERCE_POINTS messages, and each has
         * callback, Observable and blocking forms.
         */
        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsTransListAsync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsWithdrawListAsync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> param1);

        /**
         * The method name says JoinStatus, but the messages are the
         * GetPointsAnswerGiftActivityStatus types on the status path, not the join path.
         */
        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsAnswerGiftJoinStatusAsync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0, RpcCallback<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp> getPointsWithdrawListRxJava(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0);

        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsTransListResp> getPointsTransListRxJava(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0);

        /**
         * Despite the get prefix, this sends a JoinPointsAnswerGiftActivityReq to the join path.
         * The JoinStatus methods post to answer_gift/status instead.
         */
        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> getPointsAnswerGiftJoinRxJava(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsAnswerGiftJoinAsync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0, RpcCallback<PB_EI_Activity.JoinPointsAnswerGiftActivityResp> param1);

        @RpcMethodName("$POST /ehi/points/withdraw/list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp getPointsWithdrawListSync(PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq param0);

        /**
         * entrance_config sits under the question path, yet its messages come from
         * PB_EI_COMMERCE_PLUS.
         */
        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getQuestionEntranceConfigAsync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0, RpcCallback<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> param1);

        @RpcMethodName("$POST /ehi/points/trans_list")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsTransListResp getPointsTransListSync(PB_EI_COMMERCE_POINTS.GetPointsTransListReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/join")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.JoinPointsAnswerGiftActivityResp getPointsAnswerGiftJoinSync(PB_EI_Activity.JoinPointsAnswerGiftActivityReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp getPointsAnswerGiftJoinStatusSync(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0);

        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp> getQuestionEntranceConfigRxJava(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0);

        @RpcMethodName("$POST /ehi/activity/answer_gift/status")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp> getPointsAnswerGiftJoinStatusRxJava(PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq param0);

        /**
         * account_info has only blocking and Observable forms, and no callback form is declared
         * for it.
         */
        @RpcMethodName("$POST /ehi/points/account_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsAccountResp getPointsAccountSync(PB_EI_COMMERCE_POINTS.GetPointsAccountReq param0);

        @RpcMethodName("$POST /ehi/question/entrance_config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp getQuestionEntranceConfigSync(PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq param0);

        @RpcMethodName("$POST /ehi/points/account_info")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsAccountResp> getPointsAccountRxJava(PB_EI_COMMERCE_POINTS.GetPointsAccountReq param0);

        /**
         * There are four popup endpoints. Three of them, config, get_personalized_content and get
         * (by occasion), are under /ehi/popup, and event/get is under /ehi/web/popup with pb_i_web
         * types. Their names are close, so each form must keep the exact path of its group.
         */
        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupConfigAsync(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupConfigResp> param1);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupPersonalizedContentAsync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> param1);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupByOccasionAsync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0, RpcCallback<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> param1);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPopupEventAsync(pb_i_web.GetPopupEventReq param0, RpcCallback<pb_i_web.GetPopupEventResp> param1);

        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupConfigResp getPopupConfigSync(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp getPopupPersonalizedContentSync(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<pb_i_web.GetPopupEventResp> getPopupEventRxJava(pb_i_web.GetPopupEventReq param0);

        @RpcMethodName("$POST /ehi/web/popup/event/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        pb_i_web.GetPopupEventResp getPopupEventSync(pb_i_web.GetPopupEventReq param0);

        @RpcMethodName("$POST /ehi/popup/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupConfigResp> getPopupConfigRxJava(PB_EI_POPUP_CONFIG.GetPopupConfigReq param0);

        @RpcMethodName("$POST /ehi/popup/get_personalized_content")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp> getPopupPersonalizedContentRxJava(PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq param0);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_POPUP_CONFIG.GetPopupByOccasionResp> getPopupByOccasionRxJava(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0);

        /**
         * points2/config and points/config are separate endpoints whose message classes come from
         * different packages, PB_COMMERCE_POINTS2 and PB_EI_COMMERCE_POINTS. A request built for
         * one cannot be passed to the other's methods.
         */
        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsConfigV2Async(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0, RpcCallback<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> param1);

        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_COMMERCE_POINTS2.GetPointsConfigV2Resp> getPointsConfigV2RxJava(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0);

        /**
         * This is the points/config path. The points2/config methods nearby use other types and
         * must not share this path string.
         */
        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPointsConfigAsync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0, RpcCallback<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> param1);

        @RpcMethodName("$POST /ehi/points2/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_COMMERCE_POINTS2.GetPointsConfigV2Resp getPointsConfigV2Sync(PB_COMMERCE_POINTS2.GetPointsConfigV2Req param0);

        @RpcMethodName("$POST /ehi/popup/get")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_POPUP_CONFIG.GetPopupByOccasionResp getPopupByOccasionSync(PB_EI_POPUP_CONFIG.GetPopupByOccasionReq param0);

        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_COMMERCE_POINTS.GetPointsConfigResp getPointsConfigSync(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0);

        @RpcMethodName("$POST /ehi/points/config")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_COMMERCE_POINTS.GetPointsConfigResp> getPointsConfigRxJava(PB_EI_COMMERCE_POINTS.GetPointsConfigReq param0);

        /**
         * The privacy path has no sub-path. Its GetPrivacyPolicyDevice messages come from
         * PB_EI_PRIVACY.
         */
        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> getPrivacyPolicyDeviceRxJava(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0);

        /**
         * The comment detail path extends the post detail path. If "/comment" is dropped by
         * mistake, the call goes to post detail with message types that do not match that
         * endpoint.
         */
        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetPostCommentResp> getPostCommentRxJava(PB_H_EI_COMMUNITY.GetPostCommentReq param0);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.GetPostDetailResp getPostDetailSync(PB_H_EI_COMMUNITY.GetPostDetailReq param0);

        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_H_EI_COMMUNITY.GetPostCommentResp getPostCommentSync(PB_H_EI_COMMUNITY.GetPostCommentReq param0);

        @RpcMethodName("$POST /ehi/community/post/comment/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPostCommentAsync(PB_H_EI_COMMUNITY.GetPostCommentReq param0, RpcCallback<PB_H_EI_COMMUNITY.GetPostCommentResp> param1);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY.GetPostDetailResp> getPostDetailRxJava(PB_H_EI_COMMUNITY.GetPostDetailReq param0);

        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp getPrivacyPolicyDeviceSync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0);

        @RpcMethodName("$POST /ehi/community/post/detail")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPostDetailAsync(PB_H_EI_COMMUNITY.GetPostDetailReq param0, RpcCallback<PB_H_EI_COMMUNITY.GetPostDetailResp> param1);

        @RpcMethodName("$POST /ehi/privacy")
        @RpcFlag(true)
        @RpcSerialize(value = SerializeType.PB)
        void getPrivacyPolicyDeviceAsync(PB_EI_PRIVACY.GetPrivacyPolicyDeviceReq param0, RpcCallback<PB_EI_PRIVACY.GetPrivacyPolicyDeviceResp> param1);
    }
}
