package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeConfigRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeConfigResponse;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeDetailRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeApi$GetQuizPracticeDetailResponse;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetRemainVoteTimesReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetRemainVoteTimesResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReplyListReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReplyListResp;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonReq;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$GetReportReasonResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookDetailReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookDetailResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListByModuleReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListByModuleResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingBookListResp;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingModuleListReq;
import com.welsato.h.ei_reading.proto.PB_EI_READING$GetReadingModuleListResp;
import com.welsato.h.invitation.proto.PB_Invitation$GetRemainTicketNumReq;
import com.welsato.h.invitation.proto.PB_Invitation$GetRemainTicketNumResp;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionItemListReq;
import com.welsato.h.pb_i_web.proto.pb_i_web$GetQuestionItemListResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionIncentiveTaskReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionIncentiveTaskResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionRecommendedVideosReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionRecommendedVideosResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionReq;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionResp;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Req;
import com.welsato.h.question.proto.PB_QUESTION$GetQuestionV2Resp;
import com.welsato.h.question.proto.PB_QUESTION$GetRecomQuestionsReq;
import com.welsato.h.question.proto.PB_QUESTION$GetRecomQuestionsResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetReminderSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$GetReminderSettingResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;
import annotations.RpcSerialize;

import callback.RpcCallback;

/**
 * The outer class only groups the HIServiceApi interface. It is final and declares no fields or
 * methods of its own.
 */
public final class Pb_I_Service {
  /**
   * Each method maps to one remote endpoint through its annotations alone. The RpcMethodName value
   * holds the HTTP verb and the request path in a single string. Most endpoints come in three
   * forms that share that string. The Sync form returns the response itself, so it blocks the
   * calling thread until the response exists. The Async form returns nothing and hands the
   * response to the RpcCallback. The RxJava form returns an Observable of the response.
   */
  public interface HIServiceApi {

    /**
     * SerializeType.PB encodes the request and decodes the response with the PB serializer, which
     * matches the proto message classes in each signature. Every method in this interface uses the
     * same three annotations with the same flag and serializer values. A new method should copy
     * that pattern unless its endpoint is known to differ.
     */
    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp getQuizPrepExercisesSync(PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepExercisesAsync(PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq request,
        RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/exercises")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP$GetQuizPrepExercisesResp> getQuizPrepExercisesRxJava(
        PB_EI_QUIZ_PREP$GetQuizPrepExercisesReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp getQuizPrepChapterListSync(
        PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepChapterListAsync(PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq request,
        RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/chapter_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP$GetQuizPrepChapterListResp> getQuizPrepChapterListRxJava(
        PB_EI_QUIZ_PREP$GetQuizPrepChapterListReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp getQuizPrepStemByChapterSync(
        PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq request);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPrepStemByChapterAsync(PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq request,
        RpcCallback<PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp> cb);

    @RpcMethodName("$POST /ehi/quiz_prep/stems_by_chapter")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterResp> getQuizPrepStemByChapterRxJava(
        PB_EI_QUIZ_PREP$GetQuizPrepStemByChapterReq request);

    /**
     * The recommendation endpoint lives under the same question prefix as the get endpoints but
     * has its own GetRecomQuestions message pair.
     */
    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetRecomQuestionsResp getRecomQuestionsSync(PB_QUESTION$GetRecomQuestionsReq request);

    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRecomQuestionsAsync(PB_QUESTION$GetRecomQuestionsReq request,
        RpcCallback<PB_QUESTION$GetRecomQuestionsResp> cb);

    @RpcMethodName("$POST /ehi/question/get_recom")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION$GetRecomQuestionsResp> getRecomQuestionsRxJava(
        PB_QUESTION$GetRecomQuestionsReq request);

    /**
     * This method targets get_extra but takes and returns the same GetQuestionV2 message pair as
     * the get_v2 methods below. Any change to those two messages therefore alters the contract of
     * both endpoints at once. Only a blocking form is declared for this path.
     */
    @RpcMethodName("$POST /ehi/question/get_extra")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetQuestionV2Resp getQuestionExtraSync(PB_QUESTION$GetQuestionV2Req request);

    /**
     * The three get_v2 methods share one path and one message pair. Keep their annotations
     * identical, or the variants will reach different endpoints or encode their bodies
     * differently.
     */
    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetQuestionV2Resp getQuestionV2Sync(PB_QUESTION$GetQuestionV2Req request);

    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionV2Async(PB_QUESTION$GetQuestionV2Req request,
        RpcCallback<PB_QUESTION$GetQuestionV2Resp> cb);

    @RpcMethodName("$POST /ehi/question/get_v2")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION$GetQuestionV2Resp> getQuestionV2RxJava(PB_QUESTION$GetQuestionV2Req request);

    /**
     * The get endpoint uses the GetQuestionReq and GetQuestionResp pair, which is separate from
     * the V2 messages, so a V2 request cannot be passed here. Only the blocking and RxJava forms
     * are declared for this path.
     */
    @RpcMethodName("$POST /ehi/question/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetQuestionResp getQuestionSync(PB_QUESTION$GetQuestionReq request);

    @RpcMethodName("$POST /ehi/question/get")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION$GetQuestionResp> getQuestionRxJava(PB_QUESTION$GetQuestionReq request);

    /**
     * The incentive task path is one level deeper than the other question paths. All three forms
     * must keep the full string, including the incentive segment.
     */
    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetQuestionIncentiveTaskResp getQuestionIncentiveTaskSync(
        PB_QUESTION$GetQuestionIncentiveTaskReq request);

    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionIncentiveTaskAsync(PB_QUESTION$GetQuestionIncentiveTaskReq request,
        RpcCallback<PB_QUESTION$GetQuestionIncentiveTaskResp> cb);

    @RpcMethodName("$POST /ehi/question/incentive/task")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION$GetQuestionIncentiveTaskResp> getQuestionIncentiveTaskRxJava(
        PB_QUESTION$GetQuestionIncentiveTaskReq request);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_QUESTION$GetQuestionRecommendedVideosResp getQuestionRecommendedVideosSync(
        PB_QUESTION$GetQuestionRecommendedVideosReq request);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionRecommendedVideosAsync(PB_QUESTION$GetQuestionRecommendedVideosReq request,
        RpcCallback<PB_QUESTION$GetQuestionRecommendedVideosResp> cb);

    @RpcMethodName("$POST /ehi/question/get_recommended_videos")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_QUESTION$GetQuestionRecommendedVideosResp> getQuestionRecommendedVideosRxJava(
        PB_QUESTION$GetQuestionRecommendedVideosReq request);

    /**
     * Here the Observable form is declared before the blocking and callback forms. Declaration
     * order inside a Java interface has no effect on which endpoint a method reaches, so the three
     * methods can be reordered freely.
     */
    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<pb_i_web$GetQuestionItemListResp> getQuestionItemListRxJava(
        pb_i_web$GetQuestionItemListReq request);

    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    pb_i_web$GetQuestionItemListResp getQuestionItemListSync(
        pb_i_web$GetQuestionItemListReq request);

    @RpcMethodName("$POST /ehi/web/resource/question/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuestionItemListAsync(pb_i_web$GetQuestionItemListReq request,
        RpcCallback<pb_i_web$GetQuestionItemListResp> cb);

    /**
     * The quiz practice endpoints take Request and Response classes rather than the Req and Resp
     * naming used elsewhere. The parameter types come from the quizpractice API package, not from
     * the welsato proto packages.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi$GetQuizPracticeConfigResponse getQuizPracticeConfigSync(
        QuizPracticeApi$GetQuizPracticeConfigRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPracticeConfigAsync(QuizPracticeApi$GetQuizPracticeConfigRequest request,
        RpcCallback<QuizPracticeApi$GetQuizPracticeConfigResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/config")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi$GetQuizPracticeConfigResponse> getQuizPracticeConfigRxJava(
        QuizPracticeApi$GetQuizPracticeConfigRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeApi$GetQuizPracticeDetailResponse getQuizPracticeDetailSync(
        QuizPracticeApi$GetQuizPracticeDetailRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizPracticeDetailAsync(QuizPracticeApi$GetQuizPracticeDetailRequest request,
        RpcCallback<QuizPracticeApi$GetQuizPracticeDetailResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeApi$GetQuizPracticeDetailResponse> getQuizPracticeDetailRxJava(
        QuizPracticeApi$GetQuizPracticeDetailRequest request);

    /**
     * This path uses a hyphen in recommend-topics, while the other paths use underscores between
     * words. The string must be copied exactly as written into any further variant, because the
     * path is matched as given.
     */
    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse getQuizUgcRecommendTopicsSync(
        QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest request);

    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getQuizUgcRecommendTopicsAsync(QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest request,
        RpcCallback<QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse> cb);

    @RpcMethodName("$POST /ehi/quiz_practice/ugc/recommend-topics")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<QuizPracticeUgc$GetQuizUgcRecommendTopicsResponse> getQuizUgcRecommendTopicsRxJava(
        QuizPracticeUgc$GetQuizUgcRecommendTopicsRequest request);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING$GetReadingModuleListResp getReadingModuleListSync(
        PB_EI_READING$GetReadingModuleListReq request);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingModuleListAsync(PB_EI_READING$GetReadingModuleListReq request,
        RpcCallback<PB_EI_READING$GetReadingModuleListResp> cb);

    @RpcMethodName("$POST /ehi/reading/module/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING$GetReadingModuleListResp> getReadingModuleListRxJava(
        PB_EI_READING$GetReadingModuleListReq request);

    /**
     * This endpoint differs from /ehi/reading/book/list further down. It sits under module and
     * uses the ByModule request and response types, so the two cannot share messages or be merged
     * by path.
     */
    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING$GetReadingBookListByModuleResp getReadingBookListByModuleSync(
        PB_EI_READING$GetReadingBookListByModuleReq request);

    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookListByModuleAsync(PB_EI_READING$GetReadingBookListByModuleReq request,
        RpcCallback<PB_EI_READING$GetReadingBookListByModuleResp> cb);

    @RpcMethodName("$POST /ehi/reading/module/book_list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING$GetReadingBookListByModuleResp> getReadingBookListByModuleRxJava(
        PB_EI_READING$GetReadingBookListByModuleReq request);

    /**
     * The book list endpoint sits under book rather than module, and its message pair is distinct
     * from the ByModule pair above.
     */
    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING$GetReadingBookListResp getReadingBookListSync(
        PB_EI_READING$GetReadingBookListReq request);

    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookListAsync(PB_EI_READING$GetReadingBookListReq request,
        RpcCallback<PB_EI_READING$GetReadingBookListResp> cb);

    @RpcMethodName("$POST /ehi/reading/book/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING$GetReadingBookListResp> getReadingBookListRxJava(
        PB_EI_READING$GetReadingBookListReq request);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_EI_READING$GetReadingBookDetailResp getReadingBookDetailSync(
        PB_EI_READING$GetReadingBookDetailReq request);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReadingBookDetailAsync(PB_EI_READING$GetReadingBookDetailReq request,
        RpcCallback<PB_EI_READING$GetReadingBookDetailResp> cb);

    @RpcMethodName("$POST /ehi/reading/book/detail")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_EI_READING$GetReadingBookDetailResp> getReadingBookDetailRxJava(
        PB_EI_READING$GetReadingBookDetailReq request);

    /**
     * As with the question list, the RxJava form comes first. All three forms still share one path
     * and one message pair, so an edit to the path or a flag must be repeated on each of them.
     */
    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_Invitation$GetRemainTicketNumResp> getRemainTicketRxJava(
        PB_Invitation$GetRemainTicketNumReq request);

    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_Invitation$GetRemainTicketNumResp getRemainTicketSync(
        PB_Invitation$GetRemainTicketNumReq request);

    @RpcMethodName("$POST /ehi/ticket/remain")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRemainTicketAsync(PB_Invitation$GetRemainTicketNumReq request,
        RpcCallback<PB_Invitation$GetRemainTicketNumResp> cb);

    /**
     * The vote times and reply list endpoints share the community/comment prefix, but each has its
     * own message pair in the community proto classes.
     */
    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY$GetRemainVoteTimesResp getRemainVoteTimesSync(
        PB_H_EI_COMMUNITY$GetRemainVoteTimesReq request);

    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getRemainVoteTimesAsync(PB_H_EI_COMMUNITY$GetRemainVoteTimesReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetRemainVoteTimesResp> cb);

    @RpcMethodName("$POST /ehi/community/comment/vote/times")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$GetRemainVoteTimesResp> getRemainVoteTimesRxJava(
        PB_H_EI_COMMUNITY$GetRemainVoteTimesReq request);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_H_EI_COMMUNITY$GetReplyListResp getReplyListSync(PB_H_EI_COMMUNITY$GetReplyListReq request);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReplyListAsync(PB_H_EI_COMMUNITY$GetReplyListReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetReplyListResp> cb);

    @RpcMethodName("$POST /ehi/community/comment/reply/list")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_H_EI_COMMUNITY$GetReplyListResp> getReplyListRxJava(
        PB_H_EI_COMMUNITY$GetReplyListReq request);

    /**
     * The report reason endpoint is declared in callback form only. A caller that needs a blocking
     * or Observable result has no method for it in this interface.
     */
    @RpcMethodName("$POST /ehi/community/report/reason")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReportReasonAsync(PB_H_EI_COMMUNITY$GetReportReasonReq request,
        RpcCallback<PB_H_EI_COMMUNITY$GetReportReasonResp> cb);

    /**
     * The reminder path ends in load, and all three forms use the GetReminderSetting message pair.
     */
    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    PB_IUserSettings$GetReminderSettingResp getReminderSettingSync(
        PB_IUserSettings$GetReminderSettingReq request);

    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    void getReminderSettingAsync(PB_IUserSettings$GetReminderSettingReq request,
        RpcCallback<PB_IUserSettings$GetReminderSettingResp> cb);

    @RpcMethodName("$POST /ehi/user/settings/reminder/load")
    @RpcFlag(true)
    @RpcSerialize(SerializeType.PB)
    Observable<PB_IUserSettings$GetReminderSettingResp> getReminderSettingRxJava(
        PB_IUserSettings$GetReminderSettingReq request);
  }
}
