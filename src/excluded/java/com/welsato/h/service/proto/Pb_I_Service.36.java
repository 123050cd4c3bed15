package com.welsato.h.service.proto;

import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$PutUserReadReq;
import com.welsato.h.ei_activity.proto.PB_EI_Activity$PutUserReadResp;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionReq;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark$QueryBookmarkQuestionResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RateChatMsgReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RateChatMsgResp;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$RateLingoReq;
import com.welsato.h.ei_lingo.proto.PB_EI_LINGO$RateLingoResp;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$RateNoteReq;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$RateNoteResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateComplexTaskReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateComplexTaskResp;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateLessonReq;
import com.welsato.h.ei_rate.proto.PB_EI_RATE$RateLessonResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryResourceWorkflowStatusReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryResourceWorkflowStatusResp;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryUserResourceReq;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$QueryUserResourceResp;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIQueryTeacherIconsReq;
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher$EIQueryTeacherIconsResp;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateAITopicAnswerReq;
import com.welsato.h.ei_topic.proto.PB_EI_Topic$RateAITopicAnswerResp;
import com.welsato.h.question.proto.PB_QUESTION$QuestionCropReq;
import com.welsato.h.question.proto.PB_QUESTION$QuestionCropResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EIQueryUserDefaultIconsReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$EIQueryUserDefaultIconsResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutReminderSettingReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutReminderSettingResp;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutUsedFeaturesReq;
import com.welsato.h.user_settings.proto.PB_IUserSettings$PutUsedFeaturesResp;

import io.reactivex.Observable;

import annotations.RpcMethodName;
import annotations.RpcFlag;

import callback.RpcCallback;

import annotations.RpcSerialize;

/**
 * Final outer class that only scopes HIServiceApi. Callers refer to the interface as
 * Pb_I_Service.HIServiceApi.
 */
public final class Pb_I_Service {
  /**
   * Every endpoint appears three times, each form handing back the result differently. The Async
   * form passes it to an RpcCallback, the RxJava form emits it from an Observable, and the Sync
   * form returns it. All three share one path, serializer and flag. Edit all three together, or
   * the variants will call different endpoints or encode the body differently.
   */
  public interface HIServiceApi {
    /**
     * The method name string is a "$" followed by the HTTP verb and the path. Every endpoint in
     * this interface uses POST with a protobuf body (SerializeType.PB). The request and response
     * must therefore stay the generated PB message classes named in each signature.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    void rateChatMsgAsync(PB_EI_CHAT$RateChatMsgReq request, RpcCallback<PB_EI_CHAT$RateChatMsgResp> rpcCallback);
    
    /**
     * The same rate_msg call as rateChatMsgAsync, with the response delivered through the returned
     * Observable instead of a callback.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    Observable<PB_EI_CHAT$RateChatMsgResp> rateChatMsgRxJava(PB_EI_CHAT$RateChatMsgReq request);
    
    /**
     * The same rate_msg call, with the response as the return value. Its path, serializer and flag
     * must stay identical to the two variants above.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/chat/rate_msg")
    @RpcFlag(value = true)
    PB_EI_CHAT$RateChatMsgResp rateChatMsgSync(PB_EI_CHAT$RateChatMsgReq request);
    
    /**
     * /ehi/rate/complex_task takes the PB_EI_RATE request and response pair. Keep it in step with
     * the RxJava and Sync variants below.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    void rateComplexTaskAsync(PB_EI_RATE$RateComplexTaskReq request, RpcCallback<PB_EI_RATE$RateComplexTaskResp> rpcCallback);
    
    /**
     * The same complex_task call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    Observable<PB_EI_RATE$RateComplexTaskResp> rateComplexTaskRxJava(PB_EI_RATE$RateComplexTaskReq request);
    
    /**
     * The same complex_task call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/rate/complex_task")
    @RpcFlag(value = true)
    PB_EI_RATE$RateComplexTaskResp rateComplexTaskSync(PB_EI_RATE$RateComplexTaskReq request);
    
    /**
     * Despite the name, this path is /ehi/lang_study/rate, not under /ehi/rate/ like complex_task,
     * even though both take PB_EI_RATE messages. When locating the server handler, go by the path,
     * not the proto package.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    void rateLessonAsync(PB_EI_RATE$RateLessonReq request, RpcCallback<PB_EI_RATE$RateLessonResp> rpcCallback);
    
    /**
     * The same lang_study/rate call, with the response emitted by the Observable. The path differs
     * from the name here too.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_RATE$RateLessonResp> rateLessonRxJava(PB_EI_RATE$RateLessonReq request);
    
    /**
     * The same lang_study/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lang_study/rate")
    @RpcFlag(value = true)
    PB_EI_RATE$RateLessonResp rateLessonSync(PB_EI_RATE$RateLessonReq request);
    
    /**
     * The /ehi/lingo/rate endpoint, taking the PB_EI_LINGO message pair.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    void rateLingoAsync(PB_EI_LINGO$RateLingoReq request, RpcCallback<PB_EI_LINGO$RateLingoResp> rpcCallback);
    
    /**
     * The same lingo/rate call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_LINGO$RateLingoResp> rateLingoRxJava(PB_EI_LINGO$RateLingoReq request);
    
    /**
     * The same lingo/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/lingo/rate")
    @RpcFlag(value = true)
    PB_EI_LINGO$RateLingoResp rateLingoSync(PB_EI_LINGO$RateLingoReq request);
    
    /**
     * The /ehi/note/rate endpoint, taking the PB_EI_NOTE message pair.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    void rateNoteAsync(PB_EI_NOTE$RateNoteReq request, RpcCallback<PB_EI_NOTE$RateNoteResp> rpcCallback);
    
    /**
     * The same note/rate call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    Observable<PB_EI_NOTE$RateNoteResp> rateNoteRxJava(PB_EI_NOTE$RateNoteReq request);
    
    /**
     * The same note/rate call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/note/rate")
    @RpcFlag(value = true)
    PB_EI_NOTE$RateNoteResp rateNoteSync(PB_EI_NOTE$RateNoteReq request);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    void putFlashcardStatusV2Async(PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request, RpcCallback<PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp> rpcCallback);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp> putFlashcardStatusV2RxJava(PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request);
    
    //更新闪卡状态
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_flashcard_status_v2")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP$PutFlashcardStatusV2Resp putFlashcardStatusV2Sync(PB_EI_QUIZ_PREP$PutFlashcardStatusV2Req request);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    void putQuizPrepDeeplinkUserAsync(PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request, RpcCallback<PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp> rpcCallback);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp> putQuizPrepDeeplinkUserRxJava(PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request);
    
    //更新深度链接用户信息
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_deeplink_user")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserResp putQuizPrepDeeplinkUserSync(PB_EI_QUIZ_PREP$PutQuizPrepDeeplinkUserReq request);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    void putQuizPrepExerciseAnswerAsync(PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request, RpcCallback<PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp> rpcCallback);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp> putQuizPrepExerciseAnswerRxJava(PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request);
    
    //提交练习答案
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/put_exercise_answer")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerResp putQuizPrepExerciseAnswerSync(PB_EI_QUIZ_PREP$PutQuizPrepExerciseAnswerReq request);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    void quizPrepFlashcardRestartAsync(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq request, RpcCallback<PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp> rpcCallback);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp> quizPrepFlashcardRestartRxJava(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq request);
    
    //闪卡重学
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/flashcard_restart")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartResp quizPrepFlashcardRestartSync(PB_EI_QUIZ_PREP$QuizPrepFlashcardRestartReq request);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    void quizPrepPracticeAgainAsync(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq request, RpcCallback<PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp> rpcCallback);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    Observable<PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp> quizPrepPracticeAgainRxJava(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq request);
    
    //再次练习
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/quiz_prep/practice_again")
    @RpcFlag(value = true)
    PB_EI_QUIZ_PREP$QuizPrepPracticeAgainResp quizPrepPracticeAgainSync(PB_EI_QUIZ_PREP$QuizPrepPracticeAgainReq request);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    void rateAITopicAnswerAsync(PB_EI_Topic$RateAITopicAnswerReq request, RpcCallback<PB_EI_Topic$RateAITopicAnswerResp> rpcCallback);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    Observable<PB_EI_Topic$RateAITopicAnswerResp> rateAITopicAnswerRxJava(PB_EI_Topic$RateAITopicAnswerReq request);
    
    //上报用户对话题回答的评价
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/ai_topic/rate_answer")
    @RpcFlag(value = true)
    PB_EI_Topic$RateAITopicAnswerResp rateAITopicAnswerSync(PB_EI_Topic$RateAITopicAnswerReq request);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    void queryResourceWorkflowStatusAsync(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq request, RpcCallback<PB_EI_RESOURCE$QueryResourceWorkflowStatusResp> rpcCallback);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    Observable<PB_EI_RESOURCE$QueryResourceWorkflowStatusResp> queryResourceWorkflowStatusRxJava(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq request);
    
    //拉取当前资源工作流的状态接口
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/queryResourceWorkflowStatus")
    @RpcFlag(value = true)
    PB_EI_RESOURCE$QueryResourceWorkflowStatusResp queryResourceWorkflowStatusSync(PB_EI_RESOURCE$QueryResourceWorkflowStatusReq request);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    void queryBookmarkQuestionAsync(PB_EI_Bookmark$QueryBookmarkQuestionReq request, RpcCallback<PB_EI_Bookmark$QueryBookmarkQuestionResp> rpcCallback);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    Observable<PB_EI_Bookmark$QueryBookmarkQuestionResp> queryBookmarkQuestionRxJava(PB_EI_Bookmark$QueryBookmarkQuestionReq request);
    
    //获取bookmark问题
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/bookmark/question/query")
    @RpcFlag(value = true)
    PB_EI_Bookmark$QueryBookmarkQuestionResp queryBookmarkQuestionSync(PB_EI_Bookmark$QueryBookmarkQuestionReq request);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    void queryTeacherIconsAsync(PB_EI_Teacher$EIQueryTeacherIconsReq request, RpcCallback<PB_EI_Teacher$EIQueryTeacherIconsResp> rpcCallback);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    Observable<PB_EI_Teacher$EIQueryTeacherIconsResp> queryTeacherIconsRxJava(PB_EI_Teacher$EIQueryTeacherIconsReq request);
    
    //获取老师图标数据
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/teacher/icons/query")
    @RpcFlag(value = true)
    PB_EI_Teacher$EIQueryTeacherIconsResp queryTeacherIconsSync(PB_EI_Teacher$EIQueryTeacherIconsReq request);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    void queryUserDefaultIconsAsync(PB_IUserSettings$EIQueryUserDefaultIconsReq request, RpcCallback<PB_IUserSettings$EIQueryUserDefaultIconsResp> rpcCallback);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings$EIQueryUserDefaultIconsResp> queryUserDefaultIconsRxJava(PB_IUserSettings$EIQueryUserDefaultIconsReq request);
    
    //获取用户默认图标
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/icons/query")
    @RpcFlag(value = true)
    PB_IUserSettings$EIQueryUserDefaultIconsResp queryUserDefaultIconsSync(PB_IUserSettings$EIQueryUserDefaultIconsReq request);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    void queryUserResourceAsync(PB_EI_RESOURCE$QueryUserResourceReq request, RpcCallback<PB_EI_RESOURCE$QueryUserResourceResp> rpcCallback);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    Observable<PB_EI_RESOURCE$QueryUserResourceResp> queryUserResourceRxJava(PB_EI_RESOURCE$QueryUserResourceReq request);
    
    /**
     * Query the user's resources
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/resource/query_user_resource")
    @RpcFlag(value = true)
    PB_EI_RESOURCE$QueryUserResourceResp queryUserResourceSync(PB_EI_RESOURCE$QueryUserResourceReq request);
    
    /**
     * The only endpoint under /ehi/question/, and the only one using PB_QUESTION messages rather
     * than an ei_ or user_settings package.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    void questionCropAsync(PB_QUESTION$QuestionCropReq request, RpcCallback<PB_QUESTION$QuestionCropResp> rpcCallback);
    
    /**
     * The same question/crop call, with the response emitted by the Observable.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    Observable<PB_QUESTION$QuestionCropResp> questionCropRxJava(PB_QUESTION$QuestionCropReq request);
    
    /**
     * The same question/crop call, with the response as the return value.
     */
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/question/crop")
    @RpcFlag(value = true)
    PB_QUESTION$QuestionCropResp questionCropSync(PB_QUESTION$QuestionCropReq request);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    void putUserReadAsync(PB_EI_Activity$PutUserReadReq request, RpcCallback<PB_EI_Activity$PutUserReadResp> rpcCallback);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    Observable<PB_EI_Activity$PutUserReadResp> putUserReadRxJava(PB_EI_Activity$PutUserReadReq request);
    
    //上报活动用户是否读过
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/activity/ncaa/put_user_read")
    @RpcFlag(value = true)
    PB_EI_Activity$PutUserReadResp putUserReadSync(PB_EI_Activity$PutUserReadReq request);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    void putReminderSettingAsync(PB_IUserSettings$PutReminderSettingReq request, RpcCallback<PB_IUserSettings$PutReminderSettingResp> rpcCallback);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings$PutReminderSettingResp> putReminderSettingRxJava(PB_IUserSettings$PutReminderSettingReq request);
    
    //保存提醒设置
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/settings/reminder/save")
    @RpcFlag(value = true)
    PB_IUserSettings$PutReminderSettingResp putReminderSettingSync(PB_IUserSettings$PutReminderSettingReq request);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    void putUsedFeaturesAsync(PB_IUserSettings$PutUsedFeaturesReq request, RpcCallback<PB_IUserSettings$PutUsedFeaturesResp> rpcCallback);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    Observable<PB_IUserSettings$PutUsedFeaturesResp> putUsedFeaturesRxJava(PB_IUserSettings$PutUsedFeaturesReq request);
    
    //保存用户使用的功能
    
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("$POST /ehi/user/features/save")
    @RpcFlag(value = true)
    PB_IUserSettings$PutUsedFeaturesResp putUsedFeaturesSync(PB_IUserSettings$PutUsedFeaturesReq request);
  }
}
