package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$CreateAILiveTutorReq;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$CreateAILiveTutorResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreateCommentReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreateCommentResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreatePostReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CreatePostResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$CreateBookmarkTagReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$CreateBookmarkTagResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$CreateObleLiaReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$CreateObleLiaResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseDetailReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseDetailResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseInfoReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CourseInfoResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CoursePurchasedReq;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO$CoursePurchasedResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$CreateNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$CreateNoteResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$CreateResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$CreateResourceResp;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$CreateGalroTroReq;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$CreateGalroTroResp;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$CreateQuestionWithCrowdReq;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket$CreateQuestionWithCrowdResp;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$ContentTranslateReq;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS$ContentTranslateResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateAITopicReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateAITopicResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$CreateSubChatResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateChatReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateChatResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV3Req;
import com.welsato.h.question.proto.PB_QUESTION$CreateQuestionV3Resp;
import com.welsato.h.question.proto.PB_QUESTION$CreateSEOQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$CreateSEOQuestionResp;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.welsato.h.share.proto.PB_Share$ShareCommResp;

import io.reactivex.Observable;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;

import callbacks.RpcCallback;

/**
 * Holder class whose only member is the nested HIServiceApi interface. Callers reach the endpoints
 * through Pb_I_Service.HIServiceApi.
 */
public final class Pb_I_Service {

    /**
     * Each endpoint is declared up to three times with the same annotations: an RxJava form
     * returning an Observable, a Sync form returning the response, and an Async form returning
     * void that hands the result to an RpcCallback. The three forms share one path string, so a
     * path edit must reach all of them or they will call different endpoints. Every entry is a
     * POST with SerializeType.PB bodies, so each request and response type must be a protobuf
     * message class from the imported proto packages. The method name carries no route; only the
     * annotation string does, so renaming a method leaves the endpoint unchanged.
     */
    public interface HIServiceApi {
        /**
         * The HTTP verb and the path are written together in one annotation string. The path is
         * kept exactly as the server routes it.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO$CourseDetailResp> courseDetailRxJava(PB_EI_COMMERCE_VIDEO$CourseDetailReq request);

        /**
         * The Sync form hands back the response object itself, so the calling thread cannot
         * continue until there is a result or the call throws. Keep it off threads that must not
         * wait.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO$CourseDetailResp courseDetailSync(PB_EI_COMMERCE_VIDEO$CourseDetailReq request);

        /**
         * The Async form returns nothing. The response, or the failure, reaches the caller only
         * through rpcCallback.
         */
        @RpcMethodName("$POST /ehi/commerce/courses/detail")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void courseDetailAsync(PB_EI_COMMERCE_VIDEO$CourseDetailReq request, RpcCallback<PB_EI_COMMERCE_VIDEO$CourseDetailResp> rpcCallback);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO$CoursePurchasedResp> coursePurchasedRxJava(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO$CoursePurchasedResp coursePurchasedSync(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq request);

        @RpcMethodName("$POST /ehi/commerce/courses/purchased")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void coursePurchasedAsync(PB_EI_COMMERCE_VIDEO$CoursePurchasedReq request, RpcCallback<PB_EI_COMMERCE_VIDEO$CoursePurchasedResp> rpcCallback);

        /**
         * The path sits under /ehi/plus rather than /ehi/commerce, although the message types come
         * from the ei_commerce package.
         */
        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp> confirmPlusShareCodeRxJava(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq request);

        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp confirmPlusShareCodeSync(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq request);

        @RpcMethodName("$POST /ehi/plus/share_code/confirm")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void confirmPlusShareCodeAsync(PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeReq request, RpcCallback<PB_EI_COMMERCE_PLUS$ConfirmPlusShareCodeResp> rpcCallback);

        /**
         * courseInfo goes to /ehi/commerce/video/info, not under /courses like detail and
         * purchased, even though all three use types from PB_EI_COMMERCE_VIDEO. Keep this path
         * separate when editing the course entries.
         */
        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_COMMERCE_VIDEO$CourseInfoResp> courseInfoRxJava(PB_EI_COMMERCE_VIDEO$CourseInfoReq request);

        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_COMMERCE_VIDEO$CourseInfoResp courseInfoSync(PB_EI_COMMERCE_VIDEO$CourseInfoReq request);

        @RpcMethodName("$POST /ehi/commerce/video/info")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void courseInfoAsync(PB_EI_COMMERCE_VIDEO$CourseInfoReq request, RpcCallback<PB_EI_COMMERCE_VIDEO$CourseInfoResp> rpcCallback);

        /**
         * Note creation takes PB_EI_NOTE messages. Each create endpoint below has its own request
         * and response pair, and the pairs are not interchangeable between entries.
         */
        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_NOTE$CreateNoteResp> createNoteRxJava(PB_EI_NOTE$CreateNoteReq request);

        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_NOTE$CreateNoteResp createNoteSync(PB_EI_NOTE$CreateNoteReq request);

        @RpcMethodName("$POST /ehi/note/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createNoteAsync(PB_EI_NOTE$CreateNoteReq request, RpcCallback<PB_EI_NOTE$CreateNoteResp> rpcCallback);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_RESOURCE$CreateResourceResp> createResourceRxJava(PB_EI_RESOURCE$CreateResourceReq request);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_RESOURCE$CreateResourceResp createResourceSync(PB_EI_RESOURCE$CreateResourceReq request);

        @RpcMethodName("$POST /ehi/resource/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createResourceAsync(PB_EI_RESOURCE$CreateResourceReq request, RpcCallback<PB_EI_RESOURCE$CreateResourceResp> rpcCallback);

        /**
         * createChat posts to /ehi/question/chat/create with PB_QUESTION types. It is distinct
         * from createObleLia below, which posts to /ehi/chat/create with PB_EI_CHAT types. The
         * names are close, but the paths and message classes differ, so the two are not
         * interchangeable.
         */
        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$CreateChatResp> createChatRxJava(PB_QUESTION$CreateChatReq request);

        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$CreateChatResp createChatSync(PB_QUESTION$CreateChatReq request);

        @RpcMethodName("$POST /ehi/question/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createChatAsync(PB_QUESTION$CreateChatReq request, RpcCallback<PB_QUESTION$CreateChatResp> rpcCallback);

        /**
         * Free chat uses the top-level /ehi/chat path, not the /ehi/question one used by
         * createChat.
         */
        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_CHAT$CreateObleLiaResp> createObleLiaRxJava(PB_EI_CHAT$CreateObleLiaReq request);

        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_CHAT$CreateObleLiaResp createObleLiaSync(PB_EI_CHAT$CreateObleLiaReq request);

        @RpcMethodName("$POST /ehi/chat/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createObleLiaAsync(PB_EI_CHAT$CreateObleLiaReq request, RpcCallback<PB_EI_CHAT$CreateObleLiaResp> rpcCallback);

        /**
         * The first of three question-creation versions. create, create_v2 and create_v3 each have
         * their own path and their own request and response classes. A request built for one
         * version cannot be passed to another version's method.
         */
        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$CreateQuestionResp> createQuestionRxJava(PB_QUESTION$CreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$CreateQuestionResp createQuestionSync(PB_QUESTION$CreateQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionAsync(PB_QUESTION$CreateQuestionReq request, RpcCallback<PB_QUESTION$CreateQuestionResp> rpcCallback);

        /**
         * The v2 path differs from v1 only by its _v2 suffix. The v2 message types are separate
         * classes from the v1 types.
         */
        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$CreateQuestionV2Resp> createQuestionV2RxJava(PB_QUESTION$CreateQuestionV2Req request);

        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$CreateQuestionV2Resp createQuestionV2Sync(PB_QUESTION$CreateQuestionV2Req request);

        @RpcMethodName("$POST /ehi/question/create_v2")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionV2Async(PB_QUESTION$CreateQuestionV2Req request, RpcCallback<PB_QUESTION$CreateQuestionV2Resp> rpcCallback);

        /**
         * The v3 path has the _v3 suffix and uses its own CreateQuestionV3 message pair.
         */
        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$CreateQuestionV3Resp> createQuestionV3RxJava(PB_QUESTION$CreateQuestionV3Req request);

        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$CreateQuestionV3Resp createQuestionV3Sync(PB_QUESTION$CreateQuestionV3Req request);

        @RpcMethodName("$POST /ehi/question/create_v3")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionV3Async(PB_QUESTION$CreateQuestionV3Req request, RpcCallback<PB_QUESTION$CreateQuestionV3Resp> rpcCallback);

        /**
         * The route sits under /ehi/question, but both message types come from the ei_ticket
         * package, not from PB_QUESTION.
         */
        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Ticket$CreateQuestionWithCrowdResp> createQuestionWithCrowdRxJava(PB_EI_Ticket$CreateQuestionWithCrowdReq request);

        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Ticket$CreateQuestionWithCrowdResp createQuestionWithCrowdSync(PB_EI_Ticket$CreateQuestionWithCrowdReq request);

        @RpcMethodName("$POST /ehi/question/create_with_crowd")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createQuestionWithCrowdAsync(PB_EI_Ticket$CreateQuestionWithCrowdReq request, RpcCallback<PB_EI_Ticket$CreateQuestionWithCrowdResp> rpcCallback);

        /**
         * The SEO variant has its own path, create_seo, and its own message pair in PB_QUESTION.
         */
        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_QUESTION$CreateSEOQuestionResp> createSEOQuestionRxJava(PB_QUESTION$CreateSEOQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_QUESTION$CreateSEOQuestionResp createSEOQuestionSync(PB_QUESTION$CreateSEOQuestionReq request);

        @RpcMethodName("$POST /ehi/question/create_seo")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createSEOQuestionAsync(PB_QUESTION$CreateSEOQuestionReq request, RpcCallback<PB_QUESTION$CreateSEOQuestionResp> rpcCallback);

        /**
         * The method is named createShareLink, but it sends the generic PB_Share ShareComm request
         * and response, and the path is /ehi/share/link.
         */
        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_Share$ShareCommResp> createShareLinkRxJava(PB_Share$ShareCommReq request);

        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_Share$ShareCommResp createShareLinkSync(PB_Share$ShareCommReq request);

        @RpcMethodName("$POST /ehi/share/link")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createShareLinkAsync(PB_Share$ShareCommReq request, RpcCallback<PB_Share$ShareCommResp> rpcCallback);

        /**
         * The study converter path and its messages come from ei_study_converter.
         */
        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_STUDY_CONVERTER$CreateGalroTroResp> createGalroTroRxJava(PB_EI_STUDY_CONVERTER$CreateGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_STUDY_CONVERTER$CreateGalroTroResp createGalroTroSync(PB_EI_STUDY_CONVERTER$CreateGalroTroReq request);

        @RpcMethodName("$POST /ehi/study_converter/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createGalroTroAsync(PB_EI_STUDY_CONVERTER$CreateGalroTroReq request, RpcCallback<PB_EI_STUDY_CONVERTER$CreateGalroTroResp> rpcCallback);

        /**
         * Translation is routed under /ehi/tools/translation, with message types from the ei_tools
         * package.
         */
        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_TOOLS$ContentTranslateResp> contentTranslateRxJava(PB_EI_TOOLS$ContentTranslateReq request);

        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_TOOLS$ContentTranslateResp contentTranslateSync(PB_EI_TOOLS$ContentTranslateReq request);

        @RpcMethodName("$POST /ehi/tools/translation/translate")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void contentTranslateAsync(PB_EI_TOOLS$ContentTranslateReq request, RpcCallback<PB_EI_TOOLS$ContentTranslateResp> rpcCallback);

        /**
         * Post creation and comment creation both sit under /ehi/community and take types from
         * PB_H_EI_COMMUNITY, which carries an extra H_ compared with the other ei_ packages.
         */
        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$CreatePostResp> createPostRxJava(PB_H_EI_COMMUNITY$CreatePostReq request);

        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$CreatePostResp createPostSync(PB_H_EI_COMMUNITY$CreatePostReq request);

        @RpcMethodName("$POST /ehi/community/post/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createPostAsync(PB_H_EI_COMMUNITY$CreatePostReq request, RpcCallback<PB_H_EI_COMMUNITY$CreatePostResp> rpcCallback);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_H_EI_COMMUNITY$CreateCommentResp> createCommentRxJava(PB_H_EI_COMMUNITY$CreateCommentReq request);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_H_EI_COMMUNITY$CreateCommentResp createCommentSync(PB_H_EI_COMMUNITY$CreateCommentReq request);

        @RpcMethodName("$POST /ehi/community/comment/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createCommentAsync(PB_H_EI_COMMUNITY$CreateCommentReq request, RpcCallback<PB_H_EI_COMMUNITY$CreateCommentResp> rpcCallback);

        /**
         * The bookmark tag path is nested as /bookmark/tag/create, and the types come from
         * PB_EI_Bookmark.
         */
        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Bookmark$CreateBookmarkTagResp> createBookmarkTagRxJava(PB_EI_Bookmark$CreateBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Bookmark$CreateBookmarkTagResp createBookmarkTagSync(PB_EI_Bookmark$CreateBookmarkTagReq request);

        @RpcMethodName("$POST /ehi/bookmark/tag/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createBookmarkTagAsync(PB_EI_Bookmark$CreateBookmarkTagReq request, RpcCallback<PB_EI_Bookmark$CreateBookmarkTagResp> rpcCallback);

        /**
         * createAITopic posts to /ehi/ai_topic/start_chat. The path says start_chat where the
         * method name says create.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic$CreateAITopicResp> createAITopicRxJava(PB_EI_Topic$CreateAITopicReq request);

        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_EI_Topic$CreateAITopicResp createAITopicSync(PB_EI_Topic$CreateAITopicReq request);

        @RpcMethodName("$POST /ehi/ai_topic/start_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createAITopicAsync(PB_EI_Topic$CreateAITopicReq request, RpcCallback<PB_EI_Topic$CreateAITopicResp> rpcCallback);

        /**
         * start_sub_chat is declared only in RxJava and Async forms; there is no
         * createSubChatSync. A caller that needs a blocking result has to block on this Observable
         * or wait on the callback.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_EI_Topic$CreateSubChatResp> createSubChatRxJava(PB_EI_Topic$CreateSubChatReq request);

        /**
         * This is the callback form of start_sub_chat, and the last declaration for that path.
         */
        @RpcMethodName("$POST /ehi/ai_topic/start_sub_chat")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createSubChatAsync(PB_EI_Topic$CreateSubChatReq request, RpcCallback<PB_EI_Topic$CreateSubChatResp> rpcCallback);

        /**
         * Live tutor creation uses types from the ai_live_tutor package, which sits outside the
         * ei_ package group used by most entries above.
         */
        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        Observable<PB_AI_LIVE_TUTOR$CreateAILiveTutorResp> createAILiveTutorRxJava(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq request);

        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        PB_AI_LIVE_TUTOR$CreateAILiveTutorResp createAILiveTutorSync(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq request);

        @RpcMethodName("$POST /ehi/live_tutor/create")
        @RpcFlag(value = true)
        @RpcSerialize(SerializeType.PB)
        void createAILiveTutorAsync(PB_AI_LIVE_TUTOR$CreateAILiveTutorReq request, RpcCallback<PB_AI_LIVE_TUTOR$CreateAILiveTutorResp> rpcCallback);
    }
}
