/*
 * Gives callers static entry points for the lesson RPCs. Each public static method gets the
 * AiLessonApiServiceApi proxy through getApi and forwards its request unchanged, in one of three
 * forms: a Sync form that returns the response, an Async form that hands the result to an
 * RpcCallback, or an RxJava form that returns an Observable. The nested interface binds every
 * method to an endpoint path with RpcMethodName and to SerializeType.PB with RpcSerialize, and all
 * three forms of one call repeat the same path. The nested enums map numeric wire values to
 * constants. The nested final classes are the request and response payloads: public mutable fields
 * tagged with RpcFieldTag ids, value-based equals and hashCode over every field, and a shallow
 * clone.
 */
package com.melsatro.ailesson.api.v1;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;
import app.binding3.NameAlias;
import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.melsatro.ailesson.common.v1.AiLessonCommon;
import com.melsatro.quizpractice.api.v1.QuizPracticeUgc;
import com.welsato.h.comm_base.proto.PB_Base;
import io.reactivex.Observable;
import java.io.Serializable;
import java.util.List;

/**
 * SDK 静态调用入口
 *
 * com.melsatro.ailesson.api.v1.AiLessonApi
 */
public final class AiLessonApi {

    /**
     * Returns the nested service interface type itself and never asks RpcClient for an instance.
     * It is the same class that getApi passes to RpcClient.getService, so the two agree only while
     * both name AiLessonApiServiceApi.
     */
    public static Class<?> getApiClass() {
        return AiLessonApiServiceApi.class;
    }

    /**
     * Every static wrapper below comes through here and asks RpcClient.getService for the proxy
     * again on each call. This class keeps no field of its own, so any reuse of instances is up to
     * RpcClient. The facade adds no setup step of its own, but whatever RpcClient needs before
     * getService works still applies.
     */
    private static AiLessonApiServiceApi getApi() {
        return RpcClient.getService(AiLessonApi.AiLessonApiServiceApi.class);
    }


    /* Java 引用区 START */
    public static UnitDetailResponse unitDetailSync(UnitDetailRequest unitDetailRequest) {
        // Forwards the request unchanged and returns whatever the proxy's unitDetailSync returns.
        // Nothing here catches anything, so an exception from the proxy reaches the caller as is.
        // The request's unitId is a long that stays 0 if never assigned, and that 0 is sent like
        // any other id.
        return AiLessonApi.getApi().unitDetailSync( unitDetailRequest);
    }

    public static void unitDetailAsync(UnitDetailRequest unitDetailRequest, RpcCallback<UnitDetailResponse> callback) {
        // Returns void, so the UnitDetailResponse reaches the caller only through the callback.
        // The callback is passed on as given, with no null check at this layer.
        AiLessonApi.getApi().unitDetailAsync( unitDetailRequest, callback);
    }

    public static Observable<UnitDetailResponse> unitDetailRxJava(UnitDetailRequest unitDetailRequest) {
        // Returns the proxy's Observable as is, with no operators, schedulers or error mapping
        // added. Subscription timing and threading are therefore exactly those of the proxy's
        // Observable.
        return AiLessonApi.getApi().unitDetailRxJava( unitDetailRequest);
    }

    public static ListCourseResponse listCourseSync(ListCourseRequest listCourseRequest) {
        // The ListCourseRequest carries scene as an int and sceneNum as a long, and neither is
        // range-checked before it leaves. The returned response bundles the courses list with a
        // separate latestLearningLesson.
        return AiLessonApi.getApi().listCourseSync( listCourseRequest);
    }

    public static void listCourseAsync(ListCourseRequest listCourseRequest, RpcCallback<ListCourseResponse> callback) {
        // Callback form of listCourse. This method returns nothing itself, so success or failure
        // can only be learned inside the callback.
        AiLessonApi.getApi().listCourseAsync( listCourseRequest, callback);
    }

    public static Observable<ListCourseResponse> listCourseRxJava(ListCourseRequest listCourseRequest) {
        // Observable form of listCourse. The stream comes straight from the proxy, so each caller
        // picks its own subscription and error handling.
        return AiLessonApi.getApi().listCourseRxJava( listCourseRequest);
    }

    public static ListLessonResponse listLessonSync(ListLessonRequest listLessonRequest) {
        // Fetches one page. ListLessonRequest.limit and cursor go out as set, and the response's
        // hasMore and nextCursor come back. Both cursor fields are Strings, so a returned
        // nextCursor can be copied into the next request's cursor unchanged. Nothing here loops
        // over pages; each call issues one request.
        return AiLessonApi.getApi().listLessonSync( listLessonRequest);
    }

    public static void listLessonAsync(ListLessonRequest listLessonRequest, RpcCallback<ListLessonResponse> callback) {
        // Callback form of listLesson. When paging this way, the next request can only be built
        // inside the callback, after the previous page's nextCursor has arrived.
        AiLessonApi.getApi().listLessonAsync( listLessonRequest, callback);
    }

    public static Observable<ListLessonResponse> listLessonRxJava(ListLessonRequest listLessonRequest) {
        // Observable form of listLesson. Each subscription covers the single request given here,
        // so chaining pages means mapping each emitted response's nextCursor into a new request
        // and calling again.
        return AiLessonApi.getApi().listLessonRxJava( listLessonRequest);
    }

    public static CourseDetailResponse courseDetailSync(CourseDetailRequest courseDetailRequest) {
        // Forwards a CourseDetailRequest that carries both courseId, a long, and slug, a String.
        // Nothing here requires either one or checks that the two refer to the same course.
        return AiLessonApi.getApi().courseDetailSync( courseDetailRequest);
    }

    public static void courseDetailAsync(CourseDetailRequest courseDetailRequest, RpcCallback<CourseDetailResponse> callback) {
        // Callback form of courseDetail. The response delivered there wraps a single CourseModule
        // together with baseResp.
        AiLessonApi.getApi().courseDetailAsync( courseDetailRequest, callback);
    }

    public static Observable<CourseDetailResponse> courseDetailRxJava(CourseDetailRequest courseDetailRequest) {
        // Observable form of courseDetail, returned from the proxy without change.
        return AiLessonApi.getApi().courseDetailRxJava( courseDetailRequest);
    }

    public static RemoveLessonResponse removeLessonSync(RemoveLessonRequest removeLessonRequest) {
        // Sends the id of the lesson to remove. The RemoveLessonResponse carries its own lessonId
        // and serverTimeSec next to baseResp, so a caller can compare the returned id with the one
        // it sent.
        return AiLessonApi.getApi().removeLessonSync( removeLessonRequest);
    }

    public static void removeLessonAsync(RemoveLessonRequest removeLessonRequest, RpcCallback<RemoveLessonResponse> callback) {
        // Callback form of removeLesson. Nothing in this class touches any list or card a caller
        // keeps, so any local state has to be updated from the callback.
        AiLessonApi.getApi().removeLessonAsync( removeLessonRequest, callback);
    }

    public static Observable<RemoveLessonResponse> removeLessonRxJava(RemoveLessonRequest removeLessonRequest) {
        // Observable form of removeLesson, handed back exactly as the proxy produces it.
        return AiLessonApi.getApi().removeLessonRxJava( removeLessonRequest);
    }

    public static StartLessonResponse startLessonSync(StartLessonRequest startLessonRequest) {
        // Sends lessonId, the int mode and slug. The StartLessonResponse carries sessionId as a
        // String, the same type that RateLessonRequest.sessionId and
        // SubmitLessonPracticeRequest.sessionId take, so later calls can reuse the value returned
        // here.
        return AiLessonApi.getApi().startLessonSync( startLessonRequest);
    }

    public static void startLessonAsync(StartLessonRequest startLessonRequest, RpcCallback<StartLessonResponse> callback) {
        // Callback form of startLesson. Any follow-up request that needs the returned sessionId or
        // wsUrl can only be built once this callback has delivered the response.
        AiLessonApi.getApi().startLessonAsync( startLessonRequest, callback);
    }

    public static Observable<StartLessonResponse> startLessonRxJava(StartLessonRequest startLessonRequest) {
        // Observable form of startLesson. In a reactive chain, mapping its emitted response into a
        // later request keeps the same order that the callback form enforces by nesting.
        return AiLessonApi.getApi().startLessonRxJava( startLessonRequest);
    }

    public static RateLessonResponse rateLessonSync(RateLessonRequest rateLessonRequest) {
        // Sends a rating built from RateLessonRequest fields such as scene, feedbackAction, both
        // option lists, progress and durationMs. The matching response holds only serverTimeSec
        // and baseResp.
        return AiLessonApi.getApi().rateLessonSync( rateLessonRequest);
    }

    public static void rateLessonAsync(RateLessonRequest rateLessonRequest, RpcCallback<RateLessonResponse> callback) {
        // Callback form of rateLesson. The request object is passed by reference and not copied
        // here, so a caller that reuses it must not change it until the call has finished with it.
        AiLessonApi.getApi().rateLessonAsync( rateLessonRequest, callback);
    }

    public static Observable<RateLessonResponse> rateLessonRxJava(RateLessonRequest rateLessonRequest) {
        // Observable form of rateLesson, passed through from the proxy without wrapping.
        return AiLessonApi.getApi().rateLessonRxJava( rateLessonRequest);
    }

    public static AiLessonUgc.SubmitUgcLessonEvalReviewResponse submitUgcLessonEvalReviewSync(AiLessonUgc.SubmitUgcLessonEvalReviewRequest submitUgcLessonEvalReviewRequest) {
        // Forwards an eval review submission. The request and response types come from
        // AiLessonUgc, while the endpoint path and serializer come from the matching declaration
        // in the nested interface.
        return AiLessonApi.getApi().submitUgcLessonEvalReviewSync( submitUgcLessonEvalReviewRequest);
    }

    public static void submitUgcLessonEvalReviewAsync(AiLessonUgc.SubmitUgcLessonEvalReviewRequest submitUgcLessonEvalReviewRequest, RpcCallback<AiLessonUgc.SubmitUgcLessonEvalReviewResponse> callback) {
        // Callback form. The callback type is fixed to
        // AiLessonUgc.SubmitUgcLessonEvalReviewResponse, exactly as the interface method declares
        // it, so the compiler rejects a callback for any other response type.
        AiLessonApi.getApi().submitUgcLessonEvalReviewAsync( submitUgcLessonEvalReviewRequest, callback);
    }

    public static Observable<AiLessonUgc.SubmitUgcLessonEvalReviewResponse> submitUgcLessonEvalReviewRxJava(AiLessonUgc.SubmitUgcLessonEvalReviewRequest submitUgcLessonEvalReviewRequest) {
        // Observable form of the eval review submission, returned as the proxy creates it.
        return AiLessonApi.getApi().submitUgcLessonEvalReviewRxJava( submitUgcLessonEvalReviewRequest);
    }

    public static AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse submitUgcLessonTutorEvalReviewSync(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest submitUgcLessonTutorEvalReviewRequest) {
        // Forwards a tutor eval review submission. It has its own request and response types in
        // AiLessonUgc and its own path, distinct from submitUgcLessonEvalReview, so the two calls
        // are not interchangeable.
        return AiLessonApi.getApi().submitUgcLessonTutorEvalReviewSync( submitUgcLessonTutorEvalReviewRequest);
    }

    public static void submitUgcLessonTutorEvalReviewAsync(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest submitUgcLessonTutorEvalReviewRequest, RpcCallback<AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse> callback) {
        // Callback form of the tutor eval review submission. The request and callback are passed
        // to the proxy untouched.
        AiLessonApi.getApi().submitUgcLessonTutorEvalReviewAsync( submitUgcLessonTutorEvalReviewRequest, callback);
    }

    public static Observable<AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse> submitUgcLessonTutorEvalReviewRxJava(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest submitUgcLessonTutorEvalReviewRequest) {
        // Observable form of the tutor eval review submission, returned unchanged.
        return AiLessonApi.getApi().submitUgcLessonTutorEvalReviewRxJava( submitUgcLessonTutorEvalReviewRequest);
    }

    public static SubmitLessonPracticeResponse submitLessonPracticeSync(SubmitLessonPracticeRequest submitLessonPracticeRequest) {
        // Sends a sessionId plus a list of PracticeSubmitAnswer objects. The response returns its
        // own sessionId, a practiceRecord and serverTimeSec, so a caller can compare the returned
        // sessionId with the one it sent.
        return AiLessonApi.getApi().submitLessonPracticeSync( submitLessonPracticeRequest);
    }

    public static void submitLessonPracticeAsync(SubmitLessonPracticeRequest submitLessonPracticeRequest, RpcCallback<SubmitLessonPracticeResponse> callback) {
        // Callback form of submitLessonPractice. The answers list inside the request is shared,
        // not copied, so a caller must not change it until the call has finished with it.
        AiLessonApi.getApi().submitLessonPracticeAsync( submitLessonPracticeRequest, callback);
    }

    public static Observable<SubmitLessonPracticeResponse> submitLessonPracticeRxJava(SubmitLessonPracticeRequest submitLessonPracticeRequest) {
        // Observable form of submitLessonPractice, passed straight through.
        return AiLessonApi.getApi().submitLessonPracticeRxJava( submitLessonPracticeRequest);
    }

    public static QuizPracticeUgc.QuizRequirementSseResponse generateQuizRequirementStreamSync(QuizPracticeUgc.QuizRequirementStreamRequest quizRequirementStreamRequest) {
        // Request and response types both come from QuizPracticeUgc in a different package, though
        // the call is exposed through this lesson facade. As declared, the Sync form returns one
        // QuizRequirementSseResponse, and how a streamed reply maps onto that one value is decided
        // by the proxy, not here.
        return AiLessonApi.getApi().generateQuizRequirementStreamSync( quizRequirementStreamRequest);
    }

    public static void generateQuizRequirementStreamAsync(QuizPracticeUgc.QuizRequirementStreamRequest quizRequirementStreamRequest, RpcCallback<QuizPracticeUgc.QuizRequirementSseResponse> callback) {
        // Callback form of the quiz requirement call. The callback receives
        // QuizRequirementSseResponse values, and how often it is invoked is up to the proxy.
        AiLessonApi.getApi().generateQuizRequirementStreamAsync( quizRequirementStreamRequest, callback);
    }

    public static Observable<QuizPracticeUgc.QuizRequirementSseResponse> generateQuizRequirementStreamRxJava(QuizPracticeUgc.QuizRequirementStreamRequest quizRequirementStreamRequest) {
        // Observable form of the quiz requirement call. An Observable can emit more than one item,
        // and the number this one emits depends entirely on the proxy.
        return AiLessonApi.getApi().generateQuizRequirementStreamRxJava( quizRequirementStreamRequest);
    }

    public static AiLessonUgc.UgcLessonGenStreamResponse generateUgcLessonStreamSync(AiLessonUgc.UgcLessonGenStreamRequest ugcLessonGenStreamRequest) {
        // Forwards a lesson generation request. The Sync signature returns a single
        // UgcLessonGenStreamResponse, and this method neither buffers nor merges anything.
        return AiLessonApi.getApi().generateUgcLessonStreamSync( ugcLessonGenStreamRequest);
    }

    public static void generateUgcLessonStreamAsync(AiLessonUgc.UgcLessonGenStreamRequest ugcLessonGenStreamRequest, RpcCallback<AiLessonUgc.UgcLessonGenStreamResponse> callback) {
        // Callback form of lesson generation. Request and callback go to the proxy unchanged.
        AiLessonApi.getApi().generateUgcLessonStreamAsync( ugcLessonGenStreamRequest, callback);
    }

    public static Observable<AiLessonUgc.UgcLessonGenStreamResponse> generateUgcLessonStreamRxJava(AiLessonUgc.UgcLessonGenStreamRequest ugcLessonGenStreamRequest) {
        // Observable form of lesson generation, returned unchanged from the proxy.
        return AiLessonApi.getApi().generateUgcLessonStreamRxJava( ugcLessonGenStreamRequest);
    }

    public static AiLessonUgc.UgcLessonGenStreamResponse evalUgcLessonChatStreamSync(AiLessonUgc.EvalUgcLessonChatStreamRequest evalUgcLessonChatStreamRequest) {
        // Takes an EvalUgcLessonChatStreamRequest but returns UgcLessonGenStreamResponse, the same
        // response type as generateUgcLessonStream. Code that only looks at a response's type
        // therefore cannot tell which of the two calls produced it.
        return AiLessonApi.getApi().evalUgcLessonChatStreamSync( evalUgcLessonChatStreamRequest);
    }

    public static void evalUgcLessonChatStreamAsync(AiLessonUgc.EvalUgcLessonChatStreamRequest evalUgcLessonChatStreamRequest, RpcCallback<AiLessonUgc.UgcLessonGenStreamResponse> callback) {
        // Callback form of the chat eval call. Its callback has the same type as the one for
        // generateUgcLessonStreamAsync, so one callback object could be handed to both.
        AiLessonApi.getApi().evalUgcLessonChatStreamAsync( evalUgcLessonChatStreamRequest, callback);
    }

    public static Observable<AiLessonUgc.UgcLessonGenStreamResponse> evalUgcLessonChatStreamRxJava(AiLessonUgc.EvalUgcLessonChatStreamRequest evalUgcLessonChatStreamRequest) {
        // Observable form of the chat eval call. It emits the same response type as
        // generateUgcLessonStreamRxJava.
        return AiLessonApi.getApi().evalUgcLessonChatStreamRxJava( evalUgcLessonChatStreamRequest);
    }

    public static AiLessonUgc.CreateUgcLessonEvalBatchResponse createUgcLessonEvalBatchSync(AiLessonUgc.CreateUgcLessonEvalBatchRequest createUgcLessonEvalBatchRequest) {
        // Creates an eval batch through AiLessonUgc request and response types. Calling it twice
        // sends two requests, because nothing here deduplicates.
        return AiLessonApi.getApi().createUgcLessonEvalBatchSync( createUgcLessonEvalBatchRequest);
    }

    public static void createUgcLessonEvalBatchAsync(AiLessonUgc.CreateUgcLessonEvalBatchRequest createUgcLessonEvalBatchRequest, RpcCallback<AiLessonUgc.CreateUgcLessonEvalBatchResponse> callback) {
        // Callback form of the batch create call, forwarded as given.
        AiLessonApi.getApi().createUgcLessonEvalBatchAsync( createUgcLessonEvalBatchRequest, callback);
    }

    public static Observable<AiLessonUgc.CreateUgcLessonEvalBatchResponse> createUgcLessonEvalBatchRxJava(AiLessonUgc.CreateUgcLessonEvalBatchRequest createUgcLessonEvalBatchRequest) {
        // Observable form of the batch create call, returned without change.
        return AiLessonApi.getApi().createUgcLessonEvalBatchRxJava( createUgcLessonEvalBatchRequest);
    }

    public static AiLessonUgc.ListUgcLessonEvalBatchesResponse listUgcLessonEvalBatchesSync(AiLessonUgc.ListUgcLessonEvalBatchesRequest listUgcLessonEvalBatchesRequest) {
        // Lists eval batches. Whatever paging fields the AiLessonUgc request carries are set by
        // the caller, and this wrapper adds none.
        return AiLessonApi.getApi().listUgcLessonEvalBatchesSync( listUgcLessonEvalBatchesRequest);
    }

    public static void listUgcLessonEvalBatchesAsync(AiLessonUgc.ListUgcLessonEvalBatchesRequest listUgcLessonEvalBatchesRequest, RpcCallback<AiLessonUgc.ListUgcLessonEvalBatchesResponse> callback) {
        // Callback form of the batch list call.
        AiLessonApi.getApi().listUgcLessonEvalBatchesAsync( listUgcLessonEvalBatchesRequest, callback);
    }

    public static Observable<AiLessonUgc.ListUgcLessonEvalBatchesResponse> listUgcLessonEvalBatchesRxJava(AiLessonUgc.ListUgcLessonEvalBatchesRequest listUgcLessonEvalBatchesRequest) {
        // Observable form of the batch list call, passed through.
        return AiLessonApi.getApi().listUgcLessonEvalBatchesRxJava( listUgcLessonEvalBatchesRequest);
    }

    public static AiLessonUgc.ListUgcLessonEvalTasksResponse listUgcLessonEvalTasksSync(AiLessonUgc.ListUgcLessonEvalTasksRequest listUgcLessonEvalTasksRequest) {
        // Lists eval tasks. Request and response types come from AiLessonUgc, and their fields are
        // not shown or checked here.
        return AiLessonApi.getApi().listUgcLessonEvalTasksSync( listUgcLessonEvalTasksRequest);
    }

    public static void listUgcLessonEvalTasksAsync(AiLessonUgc.ListUgcLessonEvalTasksRequest listUgcLessonEvalTasksRequest, RpcCallback<AiLessonUgc.ListUgcLessonEvalTasksResponse> callback) {
        // Callback form of the task list call, forwarded untouched.
        AiLessonApi.getApi().listUgcLessonEvalTasksAsync( listUgcLessonEvalTasksRequest, callback);
    }

    public static Observable<AiLessonUgc.ListUgcLessonEvalTasksResponse> listUgcLessonEvalTasksRxJava(AiLessonUgc.ListUgcLessonEvalTasksRequest listUgcLessonEvalTasksRequest) {
        // Observable form of the task list call.
        return AiLessonApi.getApi().listUgcLessonEvalTasksRxJava( listUgcLessonEvalTasksRequest);
    }

    public static AiLessonUgc.StartUgcLessonTutorEvalResponse startUgcLessonTutorEvalSync(AiLessonUgc.StartUgcLessonTutorEvalRequest startUgcLessonTutorEvalRequest) {
        // Starts a tutor-based eval. It has its own path and types, separate from the tutor review
        // submission.
        return AiLessonApi.getApi().startUgcLessonTutorEvalSync( startUgcLessonTutorEvalRequest);
    }

    public static void startUgcLessonTutorEvalAsync(AiLessonUgc.StartUgcLessonTutorEvalRequest startUgcLessonTutorEvalRequest, RpcCallback<AiLessonUgc.StartUgcLessonTutorEvalResponse> callback) {
        // Callback form of the tutor eval start call.
        AiLessonApi.getApi().startUgcLessonTutorEvalAsync( startUgcLessonTutorEvalRequest, callback);
    }

    public static Observable<AiLessonUgc.StartUgcLessonTutorEvalResponse> startUgcLessonTutorEvalRxJava(AiLessonUgc.StartUgcLessonTutorEvalRequest startUgcLessonTutorEvalRequest) {
        // Observable form of the tutor eval start call, returned as the proxy creates it.
        return AiLessonApi.getApi().startUgcLessonTutorEvalRxJava( startUgcLessonTutorEvalRequest);
    }

    public static AiLessonUgc.RegenerateUgcLessonResponse regenerateUgcLessonSync(AiLessonUgc.RegenerateUgcLessonRequest regenerateUgcLessonRequest) {
        // Asks for a lesson to be regenerated. Each call sends one request, and nothing here
        // retries on failure.
        return AiLessonApi.getApi().regenerateUgcLessonSync( regenerateUgcLessonRequest);
    }

    public static void regenerateUgcLessonAsync(AiLessonUgc.RegenerateUgcLessonRequest regenerateUgcLessonRequest, RpcCallback<AiLessonUgc.RegenerateUgcLessonResponse> callback) {
        // Callback form of the regenerate call.
        AiLessonApi.getApi().regenerateUgcLessonAsync( regenerateUgcLessonRequest, callback);
    }

    public static Observable<AiLessonUgc.RegenerateUgcLessonResponse> regenerateUgcLessonRxJava(AiLessonUgc.RegenerateUgcLessonRequest regenerateUgcLessonRequest) {
        // Observable form of the regenerate call, passed through without retry operators.
        return AiLessonApi.getApi().regenerateUgcLessonRxJava( regenerateUgcLessonRequest);
    }

    public static AiLessonUgc.UgcLessonNotificationPollResponse pollUgcLessonNotificationSync(AiLessonUgc.UgcLessonNotificationPollRequest ugcLessonNotificationPollRequest) {
        // Polls once per call. Repeated polling, and any interval between polls, is up to the
        // caller, since nothing here loops or schedules.
        return AiLessonApi.getApi().pollUgcLessonNotificationSync( ugcLessonNotificationPollRequest);
    }

    public static void pollUgcLessonNotificationAsync(AiLessonUgc.UgcLessonNotificationPollRequest ugcLessonNotificationPollRequest, RpcCallback<AiLessonUgc.UgcLessonNotificationPollResponse> callback) {
        // Callback form of a single poll. To poll again, a caller has to issue a new call, for
        // example from inside the callback.
        AiLessonApi.getApi().pollUgcLessonNotificationAsync( ugcLessonNotificationPollRequest, callback);
    }

    public static Observable<AiLessonUgc.UgcLessonNotificationPollResponse> pollUgcLessonNotificationRxJava(AiLessonUgc.UgcLessonNotificationPollRequest ugcLessonNotificationPollRequest) {
        // Observable form of a single poll. Periodic polling needs the caller to build its own
        // repeat or interval around it.
        return AiLessonApi.getApi().pollUgcLessonNotificationRxJava( ugcLessonNotificationPollRequest);
    }

    public static AiLessonUgc.GetUgcLessonEvalTaskDetailResponse getUgcLessonEvalTaskDetailSync(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest getUgcLessonEvalTaskDetailRequest) {
        // Fetches the detail of one eval task through AiLessonUgc types, forwarded unchanged.
        return AiLessonApi.getApi().getUgcLessonEvalTaskDetailSync( getUgcLessonEvalTaskDetailRequest);
    }

    public static void getUgcLessonEvalTaskDetailAsync(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest getUgcLessonEvalTaskDetailRequest, RpcCallback<AiLessonUgc.GetUgcLessonEvalTaskDetailResponse> callback) {
        // Callback form of the eval task detail call.
        AiLessonApi.getApi().getUgcLessonEvalTaskDetailAsync( getUgcLessonEvalTaskDetailRequest, callback);
    }

    public static Observable<AiLessonUgc.GetUgcLessonEvalTaskDetailResponse> getUgcLessonEvalTaskDetailRxJava(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest getUgcLessonEvalTaskDetailRequest) {
        // Observable form of the eval task detail call.
        return AiLessonApi.getApi().getUgcLessonEvalTaskDetailRxJava( getUgcLessonEvalTaskDetailRequest);
    }

    public static AiLessonUgc.GetUgcLessonRecommendTopicsResponse getUgcLessonRecommendTopicsSync(AiLessonUgc.GetUgcLessonRecommendTopicsRequest getUgcLessonRecommendTopicsRequest) {
        // Fetches recommended topics. The request is passed through exactly as built by the
        // caller.
        return AiLessonApi.getApi().getUgcLessonRecommendTopicsSync( getUgcLessonRecommendTopicsRequest);
    }

    public static void getUgcLessonRecommendTopicsAsync(AiLessonUgc.GetUgcLessonRecommendTopicsRequest getUgcLessonRecommendTopicsRequest, RpcCallback<AiLessonUgc.GetUgcLessonRecommendTopicsResponse> callback) {
        // Callback form of the recommended topics call.
        AiLessonApi.getApi().getUgcLessonRecommendTopicsAsync( getUgcLessonRecommendTopicsRequest, callback);
    }

    public static Observable<AiLessonUgc.GetUgcLessonRecommendTopicsResponse> getUgcLessonRecommendTopicsRxJava(AiLessonUgc.GetUgcLessonRecommendTopicsRequest getUgcLessonRecommendTopicsRequest) {
        // Observable form of the recommended topics call, returned unchanged.
        return AiLessonApi.getApi().getUgcLessonRecommendTopicsRxJava( getUgcLessonRecommendTopicsRequest);
    }

    public static AiLessonAdmin.UpsertPgcLessonResponse upsertPgcLessonSync(AiLessonAdmin.UpsertPgcLessonRequest upsertPgcLessonRequest) {
        // Upserts a lesson with AiLessonAdmin types. Whether a call inserts or updates is decided
        // by the server and the request's contents, not by this wrapper.
        return AiLessonApi.getApi().upsertPgcLessonSync( upsertPgcLessonRequest);
    }

    public static void upsertPgcLessonAsync(AiLessonAdmin.UpsertPgcLessonRequest upsertPgcLessonRequest, RpcCallback<AiLessonAdmin.UpsertPgcLessonResponse> callback) {
        // Callback form of the upsert call.
        AiLessonApi.getApi().upsertPgcLessonAsync( upsertPgcLessonRequest, callback);
    }

    public static Observable<AiLessonAdmin.UpsertPgcLessonResponse> upsertPgcLessonRxJava(AiLessonAdmin.UpsertPgcLessonRequest upsertPgcLessonRequest) {
        // Observable form of the upsert call.
        return AiLessonApi.getApi().upsertPgcLessonRxJava( upsertPgcLessonRequest);
    }

    public static AiLessonAdmin.ListPgcLessonsResponse listPgcLessonsSync(AiLessonAdmin.ListPgcLessonsRequest listPgcLessonsRequest) {
        // Lists lessons with AiLessonAdmin types. The request is forwarded as is, and no filtering
        // happens here.
        return AiLessonApi.getApi().listPgcLessonsSync( listPgcLessonsRequest);
    }

    public static void listPgcLessonsAsync(AiLessonAdmin.ListPgcLessonsRequest listPgcLessonsRequest, RpcCallback<AiLessonAdmin.ListPgcLessonsResponse> callback) {
        // Callback form of the AiLessonAdmin lesson list call.
        AiLessonApi.getApi().listPgcLessonsAsync( listPgcLessonsRequest, callback);
    }

    public static Observable<AiLessonAdmin.ListPgcLessonsResponse> listPgcLessonsRxJava(AiLessonAdmin.ListPgcLessonsRequest listPgcLessonsRequest) {
        // Observable form of the AiLessonAdmin lesson list call.
        return AiLessonApi.getApi().listPgcLessonsRxJava( listPgcLessonsRequest);
    }

    public static AiLessonAdmin.GetPgcLessonDetailResponse getPgcLessonDetailSync(AiLessonAdmin.GetPgcLessonDetailRequest getPgcLessonDetailRequest) {
        // Fetches one lesson's detail through AiLessonAdmin types.
        return AiLessonApi.getApi().getPgcLessonDetailSync( getPgcLessonDetailRequest);
    }

    public static void getPgcLessonDetailAsync(AiLessonAdmin.GetPgcLessonDetailRequest getPgcLessonDetailRequest, RpcCallback<AiLessonAdmin.GetPgcLessonDetailResponse> callback) {
        // Callback form of the AiLessonAdmin detail call.
        AiLessonApi.getApi().getPgcLessonDetailAsync( getPgcLessonDetailRequest, callback);
    }

    public static Observable<AiLessonAdmin.GetPgcLessonDetailResponse> getPgcLessonDetailRxJava(AiLessonAdmin.GetPgcLessonDetailRequest getPgcLessonDetailRequest) {
        // Observable form of the AiLessonAdmin detail call.
        return AiLessonApi.getApi().getPgcLessonDetailRxJava( getPgcLessonDetailRequest);
    }

    public static AiLessonAdmin.PreviewPgcLessonResponse previewPgcLessonSync(AiLessonAdmin.PreviewPgcLessonRequest previewPgcLessonRequest) {
        // Requests a preview through AiLessonAdmin types. It has a path separate from publish, so
        // previewing sends nothing to the publish endpoint.
        return AiLessonApi.getApi().previewPgcLessonSync( previewPgcLessonRequest);
    }

    public static void previewPgcLessonAsync(AiLessonAdmin.PreviewPgcLessonRequest previewPgcLessonRequest, RpcCallback<AiLessonAdmin.PreviewPgcLessonResponse> callback) {
        // Callback form of the preview call.
        AiLessonApi.getApi().previewPgcLessonAsync( previewPgcLessonRequest, callback);
    }

    public static Observable<AiLessonAdmin.PreviewPgcLessonResponse> previewPgcLessonRxJava(AiLessonAdmin.PreviewPgcLessonRequest previewPgcLessonRequest) {
        // Observable form of the preview call.
        return AiLessonApi.getApi().previewPgcLessonRxJava( previewPgcLessonRequest);
    }

    public static AiLessonAdmin.PublishPgcLessonResponse publishPgcLessonSync(AiLessonAdmin.PublishPgcLessonRequest publishPgcLessonRequest) {
        // Publishes through AiLessonAdmin types. It is a separate request from preview and
        // offline, and this class enforces no order among the three.
        return AiLessonApi.getApi().publishPgcLessonSync( publishPgcLessonRequest);
    }

    public static void publishPgcLessonAsync(AiLessonAdmin.PublishPgcLessonRequest publishPgcLessonRequest, RpcCallback<AiLessonAdmin.PublishPgcLessonResponse> callback) {
        // Callback form of the publish call.
        AiLessonApi.getApi().publishPgcLessonAsync( publishPgcLessonRequest, callback);
    }

    public static Observable<AiLessonAdmin.PublishPgcLessonResponse> publishPgcLessonRxJava(AiLessonAdmin.PublishPgcLessonRequest publishPgcLessonRequest) {
        // Observable form of the publish call.
        return AiLessonApi.getApi().publishPgcLessonRxJava( publishPgcLessonRequest);
    }

    public static AiLessonAdmin.OfflinePgcLessonResponse offlinePgcLessonSync(AiLessonAdmin.OfflinePgcLessonRequest offlinePgcLessonRequest) {
        // Takes a lesson offline through AiLessonAdmin types, forwarded unchanged.
        return AiLessonApi.getApi().offlinePgcLessonSync( offlinePgcLessonRequest);
    }

    public static void offlinePgcLessonAsync(AiLessonAdmin.OfflinePgcLessonRequest offlinePgcLessonRequest, RpcCallback<AiLessonAdmin.OfflinePgcLessonResponse> callback) {
        // Callback form of the offline call.
        AiLessonApi.getApi().offlinePgcLessonAsync( offlinePgcLessonRequest, callback);
    }

    public static Observable<AiLessonAdmin.OfflinePgcLessonResponse> offlinePgcLessonRxJava(AiLessonAdmin.OfflinePgcLessonRequest offlinePgcLessonRequest) {
        // Observable form of the offline call.
        return AiLessonApi.getApi().offlinePgcLessonRxJava( offlinePgcLessonRequest);
    }

    public static AiLessonAdmin.GetAdminLessonReplayResponse getAdminLessonReplaySync(AiLessonAdmin.GetAdminLessonReplayRequest getAdminLessonReplayRequest) {
        // Fetches a replay using AiLessonAdmin request and response types.
        return AiLessonApi.getApi().getAdminLessonReplaySync( getAdminLessonReplayRequest);
    }

    public static void getAdminLessonReplayAsync(AiLessonAdmin.GetAdminLessonReplayRequest getAdminLessonReplayRequest, RpcCallback<AiLessonAdmin.GetAdminLessonReplayResponse> callback) {
        // Callback form of the replay call.
        AiLessonApi.getApi().getAdminLessonReplayAsync( getAdminLessonReplayRequest, callback);
    }

    public static Observable<AiLessonAdmin.GetAdminLessonReplayResponse> getAdminLessonReplayRxJava(AiLessonAdmin.GetAdminLessonReplayRequest getAdminLessonReplayRequest) {
        // Observable form of the replay call.
        return AiLessonApi.getApi().getAdminLessonReplayRxJava( getAdminLessonReplayRequest);
    }

    public static AiLessonAdmin.ListAdminLessonsResponse listAdminLessonsSync(AiLessonAdmin.ListAdminLessonsRequest listAdminLessonsRequest) {
        // Lists lessons with AiLessonAdmin.ListAdminLessonsRequest. Its endpoint is shared with no
        // other method in the interface.
        return AiLessonApi.getApi().listAdminLessonsSync( listAdminLessonsRequest);
    }

    public static void listAdminLessonsAsync(AiLessonAdmin.ListAdminLessonsRequest listAdminLessonsRequest, RpcCallback<AiLessonAdmin.ListAdminLessonsResponse> callback) {
        // Callback form of the replayable lesson list call.
        AiLessonApi.getApi().listAdminLessonsAsync( listAdminLessonsRequest, callback);
    }

    public static Observable<AiLessonAdmin.ListAdminLessonsResponse> listAdminLessonsRxJava(AiLessonAdmin.ListAdminLessonsRequest listAdminLessonsRequest) {
        // Observable form of the replayable lesson list call.
        return AiLessonApi.getApi().listAdminLessonsRxJava( listAdminLessonsRequest);
    }

    public static AiLessonUgc.GetUgcLessonQuotaResponse getUgcLessonQuotaSync(AiLessonUgc.GetUgcLessonQuotaRequest getUgcLessonQuotaRequest) {
        // Reads the quota through AiLessonUgc types. Nothing here caches the answer, so each call
        // sends a new request.
        return AiLessonApi.getApi().getUgcLessonQuotaSync( getUgcLessonQuotaRequest);
    }

    public static void getUgcLessonQuotaAsync(AiLessonUgc.GetUgcLessonQuotaRequest getUgcLessonQuotaRequest, RpcCallback<AiLessonUgc.GetUgcLessonQuotaResponse> callback) {
        // Callback form of the quota call.
        AiLessonApi.getApi().getUgcLessonQuotaAsync( getUgcLessonQuotaRequest, callback);
    }

    public static Observable<AiLessonUgc.GetUgcLessonQuotaResponse> getUgcLessonQuotaRxJava(AiLessonUgc.GetUgcLessonQuotaRequest getUgcLessonQuotaRequest) {
        // Observable form of the quota call, the last of the wrappers; each of them delegates to
        // the interface method with the same name.
        return AiLessonApi.getApi().getUgcLessonQuotaRxJava( getUgcLessonQuotaRequest);
    }
    /* Java 引用区 END */



    /* RPC 服务接口 START */

    public interface AiLessonApiServiceApi {
        /**
         * Fields in an interface are implicitly public static final, so clazz is a constant shared
         * by any implementation. The method declarations below have no bodies, and getApi gets the
         * object that implements them from RpcClient.getService.
         */
        Class clazz = SerializeType.class;

        /**
         * ListCourse 拉取精品课列表
         */
        @RpcMethodName("$POST /ehi/lesson/course/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        ListCourseResponse listCourseSync(ListCourseRequest request);

        /**
         * Async twin of listCourseSync. The path, serializer and flag strings are identical, so it
         * reaches the same endpoint, and only delivery differs: a void return plus an RpcCallback.
         */
        @RpcMethodName("$POST /ehi/lesson/course/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listCourseAsync(ListCourseRequest request, RpcCallback<ListCourseResponse> callback);

        /**
         * RxJava twin of listCourseSync. If the path string above ever changes, all three
         * listCourse declarations have to change together, or the forms would reach different
         * endpoints.
         */
        @RpcMethodName("$POST /ehi/lesson/course/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<ListCourseResponse> listCourseRxJava(ListCourseRequest request);

        /**
         * UnitDetail 拉取精品课单元详情
         */
        @RpcMethodName("$POST /ehi/lesson/unit/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        UnitDetailResponse unitDetailSync(UnitDetailRequest request);

        /**
         * Async twin of unitDetailSync, with the same path and the same PB serializer.
         */
        @RpcMethodName("$POST /ehi/lesson/unit/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void unitDetailAsync(UnitDetailRequest request, RpcCallback<UnitDetailResponse> callback);

        /**
         * RxJava twin of unitDetailSync. The facade methods call into these by name, so renaming
         * one here breaks the matching facade call at compile time.
         */
        @RpcMethodName("$POST /ehi/lesson/unit/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<UnitDetailResponse> unitDetailRxJava(UnitDetailRequest request);

        /**
         * ListLesson 拉取课程列表
         */
        @RpcMethodName("$POST /ehi/lesson/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        ListLessonResponse listLessonSync(ListLessonRequest request);

        /**
         * Async twin of listLessonSync, on the same path.
         */
        @RpcMethodName("$POST /ehi/lesson/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listLessonAsync(ListLessonRequest request, RpcCallback<ListLessonResponse> callback);

        /**
         * RxJava twin of listLessonSync. It returns Observable of ListLessonResponse, the same
         * payload the other two forms deliver.
         */
        @RpcMethodName("$POST /ehi/lesson/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<ListLessonResponse> listLessonRxJava(ListLessonRequest request);

        /**
         * CourseDetail 拉取精品课详情
         */
        @RpcMethodName("$POST /ehi/lesson/course/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        CourseDetailResponse courseDetailSync(CourseDetailRequest request);

        /**
         * Async twin of courseDetailSync, with identical annotations.
         */
        @RpcMethodName("$POST /ehi/lesson/course/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void courseDetailAsync(CourseDetailRequest request, RpcCallback<CourseDetailResponse> callback);

        /**
         * RxJava twin of courseDetailSync.
         */
        @RpcMethodName("$POST /ehi/lesson/course/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<CourseDetailResponse> courseDetailRxJava(CourseDetailRequest request);

        /**
         * RemoveLesson 移除备课卡片。
         */
        @RpcMethodName("$POST /ehi/lesson/remove")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        RemoveLessonResponse removeLessonSync(RemoveLessonRequest request);

        /**
         * Async twin of removeLessonSync, on the same path.
         */
        @RpcMethodName("$POST /ehi/lesson/remove")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void removeLessonAsync(RemoveLessonRequest request, RpcCallback<RemoveLessonResponse> callback);

        /**
         * RxJava twin of removeLessonSync.
         */
        @RpcMethodName("$POST /ehi/lesson/remove")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<RemoveLessonResponse> removeLessonRxJava(RemoveLessonRequest request);

        /**
         * StartLesson 启动备课并返回 WS 地址。
         */
        @RpcMethodName("$POST /ehi/lesson/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        StartLessonResponse startLessonSync(StartLessonRequest request);

        /**
         * Async twin of startLessonSync, with matching annotations.
         */
        @RpcMethodName("$POST /ehi/lesson/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void startLessonAsync(StartLessonRequest request, RpcCallback<StartLessonResponse> callback);

        /**
         * RxJava twin of startLessonSync.
         */
        @RpcMethodName("$POST /ehi/lesson/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<StartLessonResponse> startLessonRxJava(StartLessonRequest request);

        /**
         * RateLesson 评价备课。
         */
        @RpcMethodName("$POST /ehi/lesson/rate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        RateLessonResponse rateLessonSync(RateLessonRequest request);

        /**
         * Async twin of rateLessonSync, on the same path.
         */
        @RpcMethodName("$POST /ehi/lesson/rate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void rateLessonAsync(RateLessonRequest request, RpcCallback<RateLessonResponse> callback);

        /**
         * RxJava twin of rateLessonSync.
         */
        @RpcMethodName("$POST /ehi/lesson/rate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<RateLessonResponse> rateLessonRxJava(RateLessonRequest request);

        /**
         * UGC 课程评测复核提交
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.SubmitUgcLessonEvalReviewResponse submitUgcLessonEvalReviewSync(AiLessonUgc.SubmitUgcLessonEvalReviewRequest request);

        /**
         * Async form of the eval review submission. Its parameter list wraps onto a second line,
         * but the annotations match the Sync form above exactly.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void submitUgcLessonEvalReviewAsync(AiLessonUgc.SubmitUgcLessonEvalReviewRequest request,
                RpcCallback<AiLessonUgc.SubmitUgcLessonEvalReviewResponse> callback);

        /**
         * RxJava form of the eval review submission, sharing the path above.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.SubmitUgcLessonEvalReviewResponse> submitUgcLessonEvalReviewRxJava(AiLessonUgc.SubmitUgcLessonEvalReviewRequest request);

        /**
         * UGC 基于导学 Tutor 的课程评测复核提交
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse submitUgcLessonTutorEvalReviewSync(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest request);

        /**
         * Async form of the tutor eval review submission. Its path is one segment longer than the
         * plain review path, so the two endpoints stay distinct.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void submitUgcLessonTutorEvalReviewAsync(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest request,
                RpcCallback<AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse> callback);

        /**
         * RxJava form of the tutor eval review submission.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/review/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.SubmitUgcLessonTutorEvalReviewResponse> submitUgcLessonTutorEvalReviewRxJava(AiLessonUgc.SubmitUgcLessonTutorEvalReviewRequest request);

        /**
         * SubmitLessonPractice 提交随堂练答案。
         */
        @RpcMethodName("$POST /ehi/lesson/practice/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        SubmitLessonPracticeResponse submitLessonPracticeSync(SubmitLessonPracticeRequest request);

        /**
         * Async twin of submitLessonPracticeSync, on the same path.
         */
        @RpcMethodName("$POST /ehi/lesson/practice/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void submitLessonPracticeAsync(SubmitLessonPracticeRequest request, RpcCallback<SubmitLessonPracticeResponse> callback);

        /**
         * RxJava twin of submitLessonPracticeSync.
         */
        @RpcMethodName("$POST /ehi/lesson/practice/submit")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<SubmitLessonPracticeResponse> submitLessonPracticeRxJava(SubmitLessonPracticeRequest request);

        /**
         * UGC 小测需求生成
         */
        @RpcMethodName("$POST /ehi/quiz_practice/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        QuizPracticeUgc.QuizRequirementSseResponse generateQuizRequirementStreamSync(QuizPracticeUgc.QuizRequirementStreamRequest request);

        /**
         * Async form of the quiz requirement call. Unlike its lesson neighbours its path sits
         * outside the lesson segment, while the serializer is the same.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void generateQuizRequirementStreamAsync(QuizPracticeUgc.QuizRequirementStreamRequest request,
                RpcCallback<QuizPracticeUgc.QuizRequirementSseResponse> callback);

        /**
         * RxJava form of the quiz requirement call, with the same path as the two forms above.
         */
        @RpcMethodName("$POST /ehi/quiz_practice/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<QuizPracticeUgc.QuizRequirementSseResponse> generateQuizRequirementStreamRxJava(QuizPracticeUgc.QuizRequirementStreamRequest request);

        /**
         * UGC 课程生成
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.UgcLessonGenStreamResponse generateUgcLessonStreamSync(AiLessonUgc.UgcLessonGenStreamRequest request);

        /**
         * Async form of lesson generation. It shares its response type with the chat eval call
         * further down, but not its path.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void generateUgcLessonStreamAsync(AiLessonUgc.UgcLessonGenStreamRequest request,
                RpcCallback<AiLessonUgc.UgcLessonGenStreamResponse> callback);

        /**
         * RxJava form of lesson generation.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.UgcLessonGenStreamResponse> generateUgcLessonStreamRxJava(AiLessonUgc.UgcLessonGenStreamRequest request);

        /**
         * UGC 单课程聊天评测
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.UgcLessonGenStreamResponse evalUgcLessonChatStreamSync(AiLessonUgc.EvalUgcLessonChatStreamRequest request);

        /**
         * Async form of the chat eval call. Its callback type is UgcLessonGenStreamResponse, the
         * same as for generation.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void evalUgcLessonChatStreamAsync(AiLessonUgc.EvalUgcLessonChatStreamRequest request,
                RpcCallback<AiLessonUgc.UgcLessonGenStreamResponse> callback);

        /**
         * RxJava form of the chat eval call, on the same path as its Sync form.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/ugc/stream/generate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.UgcLessonGenStreamResponse> evalUgcLessonChatStreamRxJava(AiLessonUgc.EvalUgcLessonChatStreamRequest request);

        /**
         * UGC 课程评测批量创建
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/create")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.CreateUgcLessonEvalBatchResponse createUgcLessonEvalBatchSync(AiLessonUgc.CreateUgcLessonEvalBatchRequest request);

        /**
         * Async form of batch creation.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/create")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void createUgcLessonEvalBatchAsync(AiLessonUgc.CreateUgcLessonEvalBatchRequest request,
                RpcCallback<AiLessonUgc.CreateUgcLessonEvalBatchResponse> callback);

        /**
         * RxJava form of batch creation.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/create")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.CreateUgcLessonEvalBatchResponse> createUgcLessonEvalBatchRxJava(AiLessonUgc.CreateUgcLessonEvalBatchRequest request);

        /**
         * UGC 课程评测批次列表
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.ListUgcLessonEvalBatchesResponse listUgcLessonEvalBatchesSync(AiLessonUgc.ListUgcLessonEvalBatchesRequest request);

        /**
         * Async form of the batch list call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listUgcLessonEvalBatchesAsync(AiLessonUgc.ListUgcLessonEvalBatchesRequest request,
                RpcCallback<AiLessonUgc.ListUgcLessonEvalBatchesResponse> callback);

        /**
         * RxJava form of the batch list call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/batch/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.ListUgcLessonEvalBatchesResponse> listUgcLessonEvalBatchesRxJava(AiLessonUgc.ListUgcLessonEvalBatchesRequest request);

        /**
         * UGC 课程评测任务列表
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.ListUgcLessonEvalTasksResponse listUgcLessonEvalTasksSync(AiLessonUgc.ListUgcLessonEvalTasksRequest request);

        /**
         * Async form of the task list call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listUgcLessonEvalTasksAsync(AiLessonUgc.ListUgcLessonEvalTasksRequest request,
                RpcCallback<AiLessonUgc.ListUgcLessonEvalTasksResponse> callback);

        /**
         * RxJava form of the task list call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.ListUgcLessonEvalTasksResponse> listUgcLessonEvalTasksRxJava(AiLessonUgc.ListUgcLessonEvalTasksRequest request);

        /**
         * UGC 基于导学 Tutor 评测启动
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.StartUgcLessonTutorEvalResponse startUgcLessonTutorEvalSync(AiLessonUgc.StartUgcLessonTutorEvalRequest request);

        /**
         * Async form of the tutor eval start call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void startUgcLessonTutorEvalAsync(AiLessonUgc.StartUgcLessonTutorEvalRequest request,
                RpcCallback<AiLessonUgc.StartUgcLessonTutorEvalResponse> callback);

        /**
         * RxJava form of the tutor eval start call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/tutor/start")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.StartUgcLessonTutorEvalResponse> startUgcLessonTutorEvalRxJava(AiLessonUgc.StartUgcLessonTutorEvalRequest request);

        /**
         * UGC 重做课程
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/regenerate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.RegenerateUgcLessonResponse regenerateUgcLessonSync(AiLessonUgc.RegenerateUgcLessonRequest request);

        /**
         * Async form of the regenerate call.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/regenerate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void regenerateUgcLessonAsync(AiLessonUgc.RegenerateUgcLessonRequest request,
                RpcCallback<AiLessonUgc.RegenerateUgcLessonResponse> callback);

        /**
         * RxJava form of the regenerate call.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/regenerate")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.RegenerateUgcLessonResponse> regenerateUgcLessonRxJava(AiLessonUgc.RegenerateUgcLessonRequest request);

        /**
         * UGC 课程生成通知轮询
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/notification/poll")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.UgcLessonNotificationPollResponse pollUgcLessonNotificationSync(AiLessonUgc.UgcLessonNotificationPollRequest request);

        /**
         * Async form of the notification poll.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/notification/poll")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void pollUgcLessonNotificationAsync(AiLessonUgc.UgcLessonNotificationPollRequest request,
                RpcCallback<AiLessonUgc.UgcLessonNotificationPollResponse> callback);

        /**
         * RxJava form of the notification poll.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/notification/poll")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.UgcLessonNotificationPollResponse> pollUgcLessonNotificationRxJava(AiLessonUgc.UgcLessonNotificationPollRequest request);

        /**
         * UGC 课程评测任务详情
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.GetUgcLessonEvalTaskDetailResponse getUgcLessonEvalTaskDetailSync(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest request);

        /**
         * Async form of the eval task detail call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUgcLessonEvalTaskDetailAsync(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest request,
                RpcCallback<AiLessonUgc.GetUgcLessonEvalTaskDetailResponse> callback);

        /**
         * RxJava form of the eval task detail call.
         */
        @RpcMethodName("$POST /ehi/lesson/gauth/eval/task/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.GetUgcLessonEvalTaskDetailResponse> getUgcLessonEvalTaskDetailRxJava(AiLessonUgc.GetUgcLessonEvalTaskDetailRequest request);

        /**
         * UGC 课程推荐主题
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/recommend-topics")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.GetUgcLessonRecommendTopicsResponse getUgcLessonRecommendTopicsSync(AiLessonUgc.GetUgcLessonRecommendTopicsRequest request);

        /**
         * Async form of the recommended topics call. Its path uses a hyphen, so any tooling that
         * builds these paths has to keep that character.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/recommend-topics")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUgcLessonRecommendTopicsAsync(AiLessonUgc.GetUgcLessonRecommendTopicsRequest request,
                RpcCallback<AiLessonUgc.GetUgcLessonRecommendTopicsResponse> callback);

        /**
         * RxJava form of the recommended topics call.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/recommend-topics")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.GetUgcLessonRecommendTopicsResponse> getUgcLessonRecommendTopicsRxJava(AiLessonUgc.GetUgcLessonRecommendTopicsRequest request);

        /**
         * 后台 PGC 课程上传
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/upsert")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.UpsertPgcLessonResponse upsertPgcLessonSync(AiLessonAdmin.UpsertPgcLessonRequest request);

        /**
         * Async form of the upsert call, with AiLessonAdmin types.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/upsert")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void upsertPgcLessonAsync(AiLessonAdmin.UpsertPgcLessonRequest request,
                RpcCallback<AiLessonAdmin.UpsertPgcLessonResponse> callback);

        /**
         * RxJava form of the upsert call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/upsert")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.UpsertPgcLessonResponse> upsertPgcLessonRxJava(AiLessonAdmin.UpsertPgcLessonRequest request);

        /**
         * 后台 PGC 课程列表
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.ListPgcLessonsResponse listPgcLessonsSync(AiLessonAdmin.ListPgcLessonsRequest request);

        /**
         * Async form of the AiLessonAdmin lesson list call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listPgcLessonsAsync(AiLessonAdmin.ListPgcLessonsRequest request,
                RpcCallback<AiLessonAdmin.ListPgcLessonsResponse> callback);

        /**
         * RxJava form of the AiLessonAdmin lesson list call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.ListPgcLessonsResponse> listPgcLessonsRxJava(AiLessonAdmin.ListPgcLessonsRequest request);

        /**
         * 后台 PGC 课程详情
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.GetPgcLessonDetailResponse getPgcLessonDetailSync(AiLessonAdmin.GetPgcLessonDetailRequest request);

        /**
         * Async form of the AiLessonAdmin detail call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getPgcLessonDetailAsync(AiLessonAdmin.GetPgcLessonDetailRequest request,
                RpcCallback<AiLessonAdmin.GetPgcLessonDetailResponse> callback);

        /**
         * RxJava form of the AiLessonAdmin detail call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/detail")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.GetPgcLessonDetailResponse> getPgcLessonDetailRxJava(AiLessonAdmin.GetPgcLessonDetailRequest request);

        /**
         * 后台 PGC 课程预览
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/preview")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.PreviewPgcLessonResponse previewPgcLessonSync(AiLessonAdmin.PreviewPgcLessonRequest request);

        /**
         * Async form of the preview call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/preview")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void previewPgcLessonAsync(AiLessonAdmin.PreviewPgcLessonRequest request,
                RpcCallback<AiLessonAdmin.PreviewPgcLessonResponse> callback);

        /**
         * RxJava form of the preview call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/preview")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.PreviewPgcLessonResponse> previewPgcLessonRxJava(AiLessonAdmin.PreviewPgcLessonRequest request);

        /**
         * 后台 PGC 课程发布
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/publish")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.PublishPgcLessonResponse publishPgcLessonSync(AiLessonAdmin.PublishPgcLessonRequest request);

        /**
         * Async form of the publish call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/publish")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void publishPgcLessonAsync(AiLessonAdmin.PublishPgcLessonRequest request,
                RpcCallback<AiLessonAdmin.PublishPgcLessonResponse> callback);

        /**
         * RxJava form of the publish call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/publish")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.PublishPgcLessonResponse> publishPgcLessonRxJava(AiLessonAdmin.PublishPgcLessonRequest request);

        /**
         * 后台 PGC 课程下线
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/offline")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.OfflinePgcLessonResponse offlinePgcLessonSync(AiLessonAdmin.OfflinePgcLessonRequest request);

        /**
         * Async form of the offline call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/offline")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void offlinePgcLessonAsync(AiLessonAdmin.OfflinePgcLessonRequest request,
                RpcCallback<AiLessonAdmin.OfflinePgcLessonResponse> callback);

        /**
         * RxJava form of the offline call.
         */
        @RpcMethodName("$POST /ehi/lesson/admin/pgc/offline")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.OfflinePgcLessonResponse> offlinePgcLessonRxJava(AiLessonAdmin.OfflinePgcLessonRequest request);

        /**
         * 可回放课程列表
         */
        @RpcMethodName("$POST /ehi/lesson/record/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.ListAdminLessonsResponse listAdminLessonsSync(AiLessonAdmin.ListAdminLessonsRequest request);

        /**
         * Async form of the replayable lesson list. It uses AiLessonAdmin types although its path
         * differs from the other AiLessonAdmin calls.
         */
        @RpcMethodName("$POST /ehi/lesson/record/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void listAdminLessonsAsync(AiLessonAdmin.ListAdminLessonsRequest request,
                RpcCallback<AiLessonAdmin.ListAdminLessonsResponse> callback);

        /**
         * RxJava form of the replayable lesson list.
         */
        @RpcMethodName("$POST /ehi/lesson/record/list")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.ListAdminLessonsResponse> listAdminLessonsRxJava(AiLessonAdmin.ListAdminLessonsRequest request);

        /**
         * 课程回放
         */
        @RpcMethodName("$POST /ehi/lesson/record/replay")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonAdmin.GetAdminLessonReplayResponse getAdminLessonReplaySync(AiLessonAdmin.GetAdminLessonReplayRequest request);

        /**
         * Async form of the replay call.
         */
        @RpcMethodName("$POST /ehi/lesson/record/replay")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getAdminLessonReplayAsync(AiLessonAdmin.GetAdminLessonReplayRequest request,
                RpcCallback<AiLessonAdmin.GetAdminLessonReplayResponse> callback);

        /**
         * RxJava form of the replay call.
         */
        @RpcMethodName("$POST /ehi/lesson/record/replay")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonAdmin.GetAdminLessonReplayResponse> getAdminLessonReplayRxJava(AiLessonAdmin.GetAdminLessonReplayRequest request);

        /**
         * UGC 课程额度
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/quota")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        AiLessonUgc.GetUgcLessonQuotaResponse getUgcLessonQuotaSync(AiLessonUgc.GetUgcLessonQuotaRequest request);

        /**
         * Async form of the quota call.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/quota")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        void getUgcLessonQuotaAsync(AiLessonUgc.GetUgcLessonQuotaRequest request,
                RpcCallback<AiLessonUgc.GetUgcLessonQuotaResponse> callback);

        /**
         * RxJava form of the quota call. It is the last declaration, so the facade and the
         * interface each cover the same set of calls.
         */
        @RpcMethodName("$POST /ehi/lesson/ugc/quota")
        @RpcSerialize(SerializeType.PB)
        @RpcFlag(true)
        Observable<AiLessonUgc.GetUgcLessonQuotaResponse> getUgcLessonQuotaRxJava(AiLessonUgc.GetUgcLessonQuotaRequest request);
    
    }

    /* RPC 服务接口 END */



    /* 类/枚举定义区 START */

    @RpcKeep
    public enum CourseStyle {
        /**
         * 未知
         */
        @NameAlias("0")
        Course_Style_UNSPECIFIED(0),
        
        /**
         * 绿
         */
        @NameAlias("1")
        Course_Style_Green(1),
        
        /**
         * 蓝
         */
        @NameAlias("2")
        Course_Style_Blue(2),
        
        /**
         * 黄
         */
        @NameAlias("3")
        Course_Style_Yellow(3)
        , 
        /**
         * UNRECOGNIZED has value -1, but findByValue has no case for -1, so findByValue(-1)
         * returns null rather than this constant. Calling getValue on UNRECOGNIZED throws.
         */
        UNRECOGNIZED(-1)
        ;
        /**
         * The numeric wire value, fixed by the constructor for each constant and exposed through
         * getValue.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private, so only the constants listed above can exist,
         * each with its own number.
         */
        private CourseStyle(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CourseStyle findByValue(int value) {
            // Maps the four known numbers to constants; for example, findByValue(2) returns
            // Course_Style_Blue.
            switch (value) {
                case 0:  return Course_Style_UNSPECIFIED;
                case 1:  return Course_Style_Green;
                case 2:  return Course_Style_Blue;
                case 3:  return Course_Style_Yellow;
            }

            // Any other int falls through to null, including -1 and 4, so callers have to
            // null-check before using the result.
            return null;
        }

        /**
         * Returns the stored number for a known constant; for example, Course_Style_Yellow gives
         * 3.
         */
        public final int getValue() {
            // UNRECOGNIZED is refused here because its -1 is not a number on the wire, so the
            // method throws instead of returning it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    
    /**
     * Rating scenes numbered 0 to 3 plus UNRECOGNIZED. Conversion works the same way as in
     * CourseStyle: findByValue returns null for unknown numbers, and getValue throws only for
     * UNRECOGNIZED.
     */
    @RpcKeep
    public enum LessonRateScene {
        /**
         * 未指定
         */
        @NameAlias("0")
        LESSON_RATE_SCENE_UNSPECIFIED(0),
        
        /**
         * 入场时
         */
        @NameAlias("1")
        LESSON_RATE_SCENE_INTRO_EXIT(1),
        
        /**
         * 课中
         */
        @NameAlias("2")
        LESSON_RATE_SCENE_MID_EXIT(2),
        
        /**
         * 课结束
         */
        @NameAlias("3")
        LESSON_RATE_SCENE_END_EXIT(3)
        , 
        /**
         * Same rule as in the other enums: -1 has no case in findByValue, so this constant never
         * comes out of it.
         */
        UNRECOGNIZED(-1)
        ;
        /**
         * Set once per constant; getValue reads it.
         */
        private final int value;

        private LessonRateScene(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LessonRateScene findByValue(int value) {
            // findByValue(3) returns LESSON_RATE_SCENE_END_EXIT, and findByValue(0) returns the
            // UNSPECIFIED constant rather than null.
            switch (value) {
                case 0:  return LESSON_RATE_SCENE_UNSPECIFIED;
                case 1:  return LESSON_RATE_SCENE_INTRO_EXIT;
                case 2:  return LESSON_RATE_SCENE_MID_EXIT;
                case 3:  return LESSON_RATE_SCENE_END_EXIT;
            }

            // Unknown numbers such as 4 or -1 yield null here, not UNRECOGNIZED.
            return null;
        }

        public final int getValue() {
            // Only UNRECOGNIZED throws; every listed scene returns its number, from 0 to 3.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    
    /**
     * Start modes numbered 0 to 2. Its getValue returns an int that fits StartLessonRequest.mode,
     * which is a plain int field.
     */
    @RpcKeep
    public enum StartMode {
        /**
         * 未知
         */
        @NameAlias("0")
        START_MODE_UNSPECIFIED(0),
        
        /**
         * 继续
         */
        @NameAlias("1")
        START_MODE_CONTINUE(1),
        
        /**
         * 重开
         */
        @NameAlias("2")
        START_MODE_RESTART(2)
        , 
        /**
         * UNRECOGNIZED keeps -1 only as its stored value; findByValue never produces it, and
         * getValue refuses it.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        private StartMode(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static StartMode findByValue(int value) {
            // The mapping covers 0, 1 and 2; for example, findByValue(1) returns
            // START_MODE_CONTINUE.
            switch (value) {
                case 0:  return START_MODE_UNSPECIFIED;
                case 1:  return START_MODE_CONTINUE;
                case 2:  return START_MODE_RESTART;
            }

            // Numbers 3 and up, and all negatives, return null.
            return null;
        }

        public final int getValue() {
            // Guard against reading a number from UNRECOGNIZED; the other constants return 0, 1 or
            // 2.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    
    /**
     * Module types numbered 0 to 3. Lookup and reverse lookup follow the same switch-and-guard
     * pattern as the other enums.
     */
    @RpcKeep
    public enum LessonModuleType {
        /**
         * 未知类型
         */
        @NameAlias("0")
        LESSON_MODULE_TYPE_UNSPECIFIED(0),
        
        /**
         * 大卡片模块展示
         */
        @NameAlias("1")
        LESSON_MODULE_TYPE_HERO(1),
        
        /**
         * 为你服务小节模块展示
         */
        @NameAlias("2")
        LESSON_MODULE_TYPE_FOR_YOU_SECTION(2),
        
        /**
         * 我的课程&历史模块
         */
        @NameAlias("3")
        LESSON_MODULE_TYPE_MY_COURSE_HISTORY(3)
        , 
        /**
         * -1 is not matched by findByValue below, so this constant only comes into play if code
         * assigns it directly.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        private LessonModuleType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LessonModuleType findByValue(int value) {
            // findByValue(1) returns LESSON_MODULE_TYPE_HERO. The switch has one case per listed
            // number and no default branch.
            switch (value) {
                case 0:  return LESSON_MODULE_TYPE_UNSPECIFIED;
                case 1:  return LESSON_MODULE_TYPE_HERO;
                case 2:  return LESSON_MODULE_TYPE_FOR_YOU_SECTION;
                case 3:  return LESSON_MODULE_TYPE_MY_COURSE_HISTORY;
            }

            // With no default branch in the switch, every other int ends up here as null.
            return null;
        }

        public final int getValue() {
            // Guard for UNRECOGNIZED; calling getValue on it throws IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    
    /**
     * Course list scenes with only two real values, 0 and 1, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum CourseListScene {
        /**
         * 未指定
         */
        @NameAlias("0")
        Course_LIST_SCENE_UNSPECIFIED(0),
        
        /**
         * 数学
         */
        @NameAlias("1")
        Course_LIST_SCENE_Math(1)
        , 
        /**
         * As in the other enums, -1 is never returned by findByValue.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        private CourseListScene(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CourseListScene findByValue(int value) {
            // findByValue(1) returns Course_LIST_SCENE_Math; findByValue(2) already falls through
            // to null.
            switch (value) {
                case 0:  return Course_LIST_SCENE_UNSPECIFIED;
                case 1:  return Course_LIST_SCENE_Math;
            }

            // Null for any number other than 0 or 1.
            return null;
        }

        public final int getValue() {
            // Throws only for UNRECOGNIZED; the two listed scenes return 0 and 1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    
    /**
     * Lesson list scenes numbered 0 to 2. ListLessonRequest.scene is a plain int that this enum's
     * getValue output fits into.
     */
    @RpcKeep
    public enum LessonListScene {
        /**
         * 未指定
         */
        @NameAlias("0")
        LESSON_LIST_SCENE_UNSPECIFIED(0),
        
        /**
         * 为你服务
         */
        @NameAlias("1")
        LESSON_LIST_SCENE_FOR_YOU(1),
        
        /**
         * 我的课程
         */
        @NameAlias("2")
        LESSON_LIST_SCENE_MY_COURSE(2)
        , 
        /**
         * UNRECOGNIZED is not reachable through findByValue, since the switch below lacks case -1.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        private LessonListScene(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LessonListScene findByValue(int value) {
            // findByValue(2) returns LESSON_LIST_SCENE_MY_COURSE.
            switch (value) {
                case 0:  return LESSON_LIST_SCENE_UNSPECIFIED;
                case 1:  return LESSON_LIST_SCENE_FOR_YOU;
                case 2:  return LESSON_LIST_SCENE_MY_COURSE;
            }

            // Null for 3 and above and for negatives.
            return null;
        }

        public final int getValue() {
            // Same guard as in the other enums; an UNRECOGNIZED constant cannot be turned back
            // into a number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } 
            return value;
        }
    }
    

    /**
     * Reply payload for removeLesson, with RpcFieldTag ids 255, 1 and 3; no field in this class
     * carries id 2. Fields are public, mutable and start at null or 0. Because equals and hashCode
     * read them, changing a field while the object is a HashMap key or HashSet element strands it
     * under its old hash.
     */
    @RpcKeep
    public static final class RemoveLessonResponse
            implements Serializable, Cloneable {
        /**
         * Fixed stream id for Java serialization. Changing it makes instances serialized under the
         * old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        
        /**
         * 被移除的课程 ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 服务器当前时间（秒时间戳）
         */
        @NameAlias("server_time_sec")
        @RpcFieldTag(id = 3)
        public long serverTimeSec;

        /**
         * Object.clone copies field values, so the clone shares the same baseResp reference as the
         * original. lessonId is an immutable String and serverTimeSec a primitive, so baseResp is
         * the only shared reference.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            // Because the class implements Cloneable, Object.clone succeeds here and the declared
            // CloneNotSupportedException is not thrown by this call.
            return super.clone();
        }

        /**
         * Value equality over lessonId, serverTimeSec and baseResp. baseResp is checked last,
         * unlike its declaration order, which changes only which mismatch stops the scan first,
         * not the result.
         */
        @Override
        public boolean equals(Object other) {
            // Same reference means equal, without reading any field.
            if (other == this) {
                return true;
            }

            // The class is final, so instanceof here means exactly this class. For anything else,
            // including null, super.equals is Object.equals, an identity test already failed
            // above, so the result is false.
            if (!(other instanceof RemoveLessonResponse)) {
                return super.equals(other);
            }

            RemoveLessonResponse otherInstance = (RemoveLessonResponse)other;

            // Null-safe String check: two nulls match, null against a value does not, and
            // otherwise String.equals decides. For example, null against "x" returns false.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // Exact primitive comparison: replies that differ only in serverTimeSec, say 10 and
            // 11, are not equal.
            if (this.serverTimeSec != otherInstance.serverTimeSec) {
              return false;
            }

            // baseResp comparison goes through PB_Base.BaseResp.equals, so whatever that class
            // counts as equal carries over here.
            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Combines the same three fields equals reads, so equal replies get equal hashes as long
         * as PB_Base.BaseResp keeps its own equals and hashCode consistent.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // A null lessonId adds 0. Worked through: lessonId null, serverTimeSec 10, baseResp
            // null gives 0, then 31*0+10 = 10, then 31*10+0 = 310.
            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            // Folds the 64-bit long into 32 bits the way Long.hashCode does. For 4294967296 the
            // shift gives 1, the XOR gives 4294967297, and the int cast keeps 1.
            hash = (31 * hash) + (int)(this.serverTimeSec ^ (this.serverTimeSec >>> 32));

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Request payload for removeLesson with just lessonId at tag 1 and baseReq at 255, so equality
     * and hashing depend on those two alone.
     */
    @RpcKeep
    public static final class RemoveLessonRequest
            implements Serializable, Cloneable {
        /**
         * Same fixed serialization id as the other payloads; every class here uses 0, each in its
         * own stream identity.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 备课课程 ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;

        /**
         * Shallow copy: the clone and the original share one baseReq object.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two requests are equal when lessonId and baseReq both match, each with the null-safe
         * rule used throughout.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // A final class, so this instanceof test is an exact type check; null and foreign
            // types fall to Object.equals and yield false.
            if (!(other instanceof RemoveLessonRequest)) {
                return super.equals(other);
            }

            RemoveLessonRequest otherInstance = (RemoveLessonRequest)other;

            // lessonId "a" against lessonId null returns false here, before baseReq is looked at.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // baseReq equality is whatever PB_Base.BaseReq.equals decides.
            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over lessonId then baseReq. Swapping the order would change the numbers but not the
         * consistency with equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: lessonId "a" hashes to 97, so hash becomes 97, and with a null
            // baseReq the next step gives 31*97+0 = 3007.
            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Reply to rateLesson carrying only serverTimeSec at tag 1 and baseResp. Two replies with
     * equal timestamps and equal baseResp compare equal no matter which rating produced them.
     */
    @RpcKeep
    public static final class RateLessonResponse
            implements Serializable, Cloneable {
        /**
         * Stream id fixed at 0 for Java serialization.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        
        /**
         * 服务器当前时间（秒时间戳）
         */
        @NameAlias("server_time_sec")
        @RpcFieldTag(id = 1)
        public long serverTimeSec;

        /**
         * Shallow clone sharing baseResp; serverTimeSec is copied by value.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over serverTimeSec and baseResp only.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and other types end in Object.equals, which returns false because identity was
            // already ruled out.
            if (!(other instanceof RateLessonResponse)) {
                return super.equals(other);
            }

            RateLessonResponse otherInstance = (RateLessonResponse)other;

            // A difference in serverTimeSec alone is enough to return false.
            if (this.serverTimeSec != otherInstance.serverTimeSec) {
              return false;
            }

            // baseResp is compared null-safely and then through its own equals.
            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Uses exactly the two fields equals uses.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: serverTimeSec 5 with baseResp null gives 5 here, then 31*5+0 = 155.
            hash = (31 * hash) + (int)(this.serverTimeSec ^ (this.serverTimeSec >>> 32));

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Rating payload with ten fields. Tag ids are 1 to 9 plus 255, but optionList holds id 9 while
     * declared between option_id_list (5) and other_reason (6); the ids, not the declaration
     * order, are what RpcFieldTag records. scene and feedbackAction are plain ints with no range
     * check. Nothing keeps optionIdList and optionList the same length, since they are separate
     * lists of different element types.
     */
    @RpcKeep
    public static final class RateLessonRequest
            implements Serializable, Cloneable {
        /**
         * Fixed serialization id of 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 备课 ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 服务端返回的 session_id
         */
        @NameAlias("session_id")
        @RpcFieldTag(id = 2)
        public String sessionId;
        
        /**
         * 入场/课中/结束
         */
        @RpcFieldTag(id = 3)
        public int scene;
        
        /**
         * 反馈行为
         */
        @NameAlias("feedback_action")
        @RpcFieldTag(id = 4)
        public int feedbackAction;
        
        /**
         * 选项 ID 列表
         */
        @NameAlias("option_id_list")
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;
        
        /**
         * 选项列表
         */
        @NameAlias("option_list")
        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> optionList;
        
        /**
         * 自定义 other 理由
         */
        @NameAlias("other_reason")
        @RpcFieldTag(id = 6)
        public String otherReason;
        
        /**
         * 当前进度快照
         */
        @RpcFieldTag(id = 7)
        public AiLessonCommon.Progress progress;
        
        /**
         * 停留时长（毫秒）
         */
        @NameAlias("duration_ms")
        @RpcFieldTag(id = 8)
        public long durationMs;

        /**
         * Shallow: the clone shares optionIdList, optionList and progress with the original, so
         * adding an id to the clone's list shows up in the original's too.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares all ten fields. Order decides only which mismatch returns false first, so cheap
         * primitive checks placed early can short-circuit before list comparisons.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // A null argument fails instanceof and falls through to Object.equals, which returns
            // false.
            if (!(other instanceof RateLessonRequest)) {
                return super.equals(other);
            }

            RateLessonRequest otherInstance = (RateLessonRequest)other;

            // Null-safe String comparison of lessonId.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // sessionId uses the same null-safe rule, so a request built before a session exists,
            // with sessionId null, matches only another null sessionId.
            if (this.sessionId == null) {
              if (otherInstance.sessionId != null) {
                return false;
              }
            } else if (!this.sessionId.equals(otherInstance.sessionId)) {
              return false;
            }

            // scene is compared as a raw int, so 1 and 2 differ even if both were meant as
            // unspecified scenes.
            if (this.scene != otherInstance.scene) {
              return false;
            }

            // feedbackAction is a plain int compared exactly.
            if (this.feedbackAction != otherInstance.feedbackAction) {
              return false;
            }

            // List.equals is element-wise and order-sensitive: [1, 2] and [2, 1] differ. A null
            // list also differs from an empty one.
            if (this.optionIdList == null) {
              if (otherInstance.optionIdList != null) {
                return false;
              }
            } else if (!this.optionIdList.equals(otherInstance.optionIdList)) {
              return false;
            }

            // optionList follows the same rule with String elements; ["a"] against ["a", "a"] is
            // unequal because sizes differ.
            if (this.optionList == null) {
              if (otherInstance.optionList != null) {
                return false;
              }
            } else if (!this.optionList.equals(otherInstance.optionList)) {
              return false;
            }

            // otherReason is compared with the null-safe String rule.
            if (this.otherReason == null) {
              if (otherInstance.otherReason != null) {
                return false;
              }
            } else if (!this.otherReason.equals(otherInstance.otherReason)) {
              return false;
            }

            // Equality of progress is delegated to AiLessonCommon.Progress.equals. Whatever that
            // class compares decides this result too.
            if (this.progress == null) {
              // The progress check short-circuits on null before delegating.
              if (otherInstance.progress != null) {
                return false;
              }
            } else if (!this.progress.equals(otherInstance.progress)) {
              return false;
            }

            // durationMs is compared exactly, so 1500 and 1501 differ.
            if (this.durationMs != otherInstance.durationMs) {
              return false;
            }

            // baseReq is checked last, after every rating field.
            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Ten-step hash over the same fields in the same order as equals, keeping the two
         * consistent.
         */
        @Override
        public int hashCode() {
            // Starting from 0 means a request with every field null, zero or false hashes to 0.
            int hash = 0;

            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            hash = (31 * hash) + ((this.sessionId == null) ? 0 : this.sessionId.hashCode());

            // Int fields are added as they are. Worked through: lessonId and sessionId null, scene
            // 3 gives 0, 0, then 3; with feedbackAction 1 the next step gives 31*3+1 = 94.
            hash = (31 * hash) + this.scene;

            hash = (31 * hash) + this.feedbackAction;

            // A null list adds 0, while an empty List adds 1 because List.hashCode starts from 1.
            // Null and empty therefore also hash apart, matching equals.
            hash = (31 * hash) + ((this.optionIdList == null) ? 0 : this.optionIdList.hashCode());

            // Same null-versus-empty rule for optionList.
            hash = (31 * hash) + ((this.optionList == null) ? 0 : this.optionList.hashCode());

            hash = (31 * hash) + ((this.otherReason == null) ? 0 : this.otherReason.hashCode());

            // progress contributes through its own hashCode, so the result is only as consistent
            // as that class keeps it.
            hash = (31 * hash) + ((this.progress == null) ? 0 : this.progress.hashCode());

            // A durationMs of -1 folds to 0, the same as 0: -1 XOR its high half shifted down
            // leaves only the high 32 bits set, and the int cast drops them.
            hash = (31 * hash) + (int)(this.durationMs ^ (this.durationMs >>> 32));

            // baseReq is the last term, matching its position in equals.
            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * This is the response of /ehi/lesson/practice/submit. It returns the updated practice record
     * under the same session id. Equality of that record is delegated to
     * AiLessonCommon.PracticeRecord.
     */
    @RpcKeep
    public static final class SubmitLessonPracticeResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        
        /**
         * 会话 ID
         */
        @NameAlias("session_id")
        @RpcFieldTag(id = 1)
        public String sessionId;
        
        /**
         * 更新后的练习记录
         */
        @NameAlias("practice_record")
        @RpcFieldTag(id = 2)
        public AiLessonCommon.PracticeRecord practiceRecord;
        
        /**
         * 下发服务端时间（秒时间戳）
         */
        @NameAlias("server_time_sec")
        @RpcFieldTag(id = 3)
        public long serverTimeSec;

        /**
         * Shallow clone: the clone's practiceRecord is the same object as the original's, so
         * changing one's record changes both.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over sessionId, practiceRecord, serverTimeSec and baseResp.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Non-instances, null included, end in Object.equals and yield false.
            if (!(other instanceof SubmitLessonPracticeResponse)) {
                return super.equals(other);
            }

            SubmitLessonPracticeResponse otherInstance = (SubmitLessonPracticeResponse)other;

            // sessionId is compared null-safely with String.equals.
            if (this.sessionId == null) {
              if (otherInstance.sessionId != null) {
                return false;
              }
            } else if (!this.sessionId.equals(otherInstance.sessionId)) {
              return false;
            }

            // This comparison reaches into AiLessonCommon.PracticeRecord.equals. A change there
            // changes when two of these responses are equal.
            if (this.practiceRecord == null) {
              if (otherInstance.practiceRecord != null) {
                return false;
              }
            } else if (!this.practiceRecord.equals(otherInstance.practiceRecord)) {
              return false;
            }

            // serverTimeSec is compared as an exact long.
            if (this.serverTimeSec != otherInstance.serverTimeSec) {
              return false;
            }

            // baseResp is compared last, through PB_Base.BaseResp.equals.
            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over the four fields equals reads, in the same order.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: sessionId and practiceRecord null, serverTimeSec 7, baseResp null
            // gives 0, 0, 7, then 31*7 = 217.
            hash = (31 * hash) + ((this.sessionId == null) ? 0 : this.sessionId.hashCode());

            hash = (31 * hash) + ((this.practiceRecord == null) ? 0 : this.practiceRecord.hashCode());

            // The long fold keeps small non-negative timestamps unchanged, so 7 adds 7.
            hash = (31 * hash) + (int)(this.serverTimeSec ^ (this.serverTimeSec >>> 32));

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * One answer inside SubmitLessonPracticeRequest.answers. selectedOptionIds holds Strings,
     * unlike RateLessonRequest.optionIdList, which holds Longs. correct is a boolean set by
     * whoever builds the object; nothing here derives it from the selected options.
     */
    @RpcKeep
    public static final class PracticeSubmitAnswer
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 题目 ID
         */
        @NameAlias("quiz_id")
        @RpcFieldTag(id = 1)
        public String quizId;
        
        /**
         * 选中的选项 ID
         */
        @NameAlias("selected_option_ids")
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> selectedOptionIds;
        
        /**
         * 用户填写的是否正确
         */
        @RpcFieldTag(id = 3)
        public boolean correct;

        /**
         * Shallow clone: selectedOptionIds is shared with the original list.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two answers are equal when quizId, the ordered option id list and correct all match.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // As in every payload here, a foreign type or null returns false through
            // Object.equals.
            if (!(other instanceof PracticeSubmitAnswer)) {
                return super.equals(other);
            }

            PracticeSubmitAnswer otherInstance = (PracticeSubmitAnswer)other;

            // quizId is compared null-safely.
            if (this.quizId == null) {
              if (otherInstance.quizId != null) {
                return false;
              }
            } else if (!this.quizId.equals(otherInstance.quizId)) {
              return false;
            }

            // Option order matters: ["b", "a"] does not equal ["a", "b"], so callers comparing
            // answers have to keep a stable order.
            if (this.selectedOptionIds == null) {
              if (otherInstance.selectedOptionIds != null) {
                return false;
              }
            } else if (!this.selectedOptionIds.equals(otherInstance.selectedOptionIds)) {
              return false;
            }

            // Answers that differ only in correct are not equal.
            if (this.correct != otherInstance.correct) {
              return false;
            }

            return true;
        }

        /**
         * Hash over quizId, selectedOptionIds and correct.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: quizId "a" adds 97, a null list gives 31*97 = 3007, and correct
            // false gives 3007*31 = 93217.
            hash = (31 * hash) + ((this.quizId == null) ? 0 : this.quizId.hashCode());

            hash = (31 * hash) + ((this.selectedOptionIds == null) ? 0 : this.selectedOptionIds.hashCode());

            // Booleans add 1 or 0, so a fresh answer hashes to 0 and one with only correct set to
            // true hashes to 1.
            hash = (31 * hash) + (this.correct ? 1 : 0);

            return hash;
        }
    }
    

    /**
     * Practice submission carrying sessionId and a list of PracticeSubmitAnswer. List equality
     * calls each answer's equals, so two requests with the same answers in a different order are
     * not equal.
     */
    @RpcKeep
    public static final class SubmitLessonPracticeRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 课程中会话 ID
         */
        @NameAlias("session_id")
        @RpcFieldTag(id = 1)
        public String sessionId;
        
        /**
         * 用户提交的答案
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PracticeSubmitAnswer> answers;

        /**
         * Shallow clone: both the answers list and the PracticeSubmitAnswer objects in it are
         * shared, so a separate copy of an answer needs its own clone call.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over sessionId, answers and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Final class: the instanceof test rejects every other type, and null, through
            // Object.equals.
            if (!(other instanceof SubmitLessonPracticeRequest)) {
                return super.equals(other);
            }

            SubmitLessonPracticeRequest otherInstance = (SubmitLessonPracticeRequest)other;

            // sessionId is compared with the usual null-safe check.
            if (this.sessionId == null) {
              if (otherInstance.sessionId != null) {
                return false;
              }
            } else if (!this.sessionId.equals(otherInstance.sessionId)) {
              return false;
            }

            // A null answers list never equals an empty one, so leaving answers null and setting
            // it to an empty list give different requests.
            if (this.answers == null) {
              if (otherInstance.answers != null) {
                return false;
              }
            } else if (!this.answers.equals(otherInstance.answers)) {
              return false;
            }

            // baseReq is compared last.
            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over sessionId, answers and baseReq.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            hash = (31 * hash) + ((this.sessionId == null) ? 0 : this.sessionId.hashCode());

            // An empty answers list adds 1 and a null one adds 0. With sessionId and baseReq null,
            // empty answers gives 0, 1, then 31, while null answers stays 0 throughout.
            hash = (31 * hash) + ((this.answers == null) ? 0 : this.answers.hashCode());

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Reply to startLesson with eight fields. lesson and lessonSession are AiLessonCommon types,
     * nextLessonId is a String like lessonId, and wsUrl is a String that this class neither parses
     * nor checks.
     */
    @RpcKeep
    public static final class StartLessonResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        
        /**
         * 备课课程 ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 备课会话 ID
         */
        @NameAlias("session_id")
        @RpcFieldTag(id = 2)
        public String sessionId;
        
        /**
         * 课程信息
         */
        @RpcFieldTag(id = 3)
        public AiLessonCommon.Lesson lesson;
        
        /**
         * 会话信息
         */
        @NameAlias("lesson_session")
        @RpcFieldTag(id = 4)
        public AiLessonCommon.LessonSession lessonSession;
        
        /**
         * WebSocket 地址
         */
        @NameAlias("ws_url")
        @RpcFieldTag(id = 5)
        public String wsUrl;
        
        /**
         * 服务器当前时间（秒时间戳）
         */
        @NameAlias("server_time_sec")
        @RpcFieldTag(id = 6)
        public long serverTimeSec;
        
        /**
         * 下一课 ID
         */
        @NameAlias("next_lesson_id")
        @RpcFieldTag(id = 7)
        public String nextLessonId;

        /**
         * Shallow clone: lesson, lessonSession and baseResp stay shared with the original, and the
         * Strings are immutable anyway.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over all eight fields, with baseResp checked last.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null or a foreign type returns false through Object.equals.
            if (!(other instanceof StartLessonResponse)) {
                return super.equals(other);
            }

            StartLessonResponse otherInstance = (StartLessonResponse)other;

            // lessonId is compared null-safely.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // sessionId uses the same null-safe rule; replies for different sessions are never
            // equal.
            if (this.sessionId == null) {
              if (otherInstance.sessionId != null) {
                return false;
              }
            } else if (!this.sessionId.equals(otherInstance.sessionId)) {
              return false;
            }

            // lesson and lessonSession compare through AiLessonCommon.Lesson.equals and
            // AiLessonCommon.LessonSession.equals.
            if (this.lesson == null) {
              if (otherInstance.lesson != null) {
                return false;
              }
            } else if (!this.lesson.equals(otherInstance.lesson)) {
              return false;
            }

            if (this.lessonSession == null) {
              if (otherInstance.lessonSession != null) {
                return false;
              }
            } else if (!this.lessonSession.equals(otherInstance.lessonSession)) {
              return false;
            }

            // wsUrl is compared as an exact, case-sensitive String, so two replies differing only
            // in letter case are unequal.
            if (this.wsUrl == null) {
              if (otherInstance.wsUrl != null) {
                return false;
              }
            } else if (!this.wsUrl.equals(otherInstance.wsUrl)) {
              return false;
            }

            // serverTimeSec is compared exactly; two otherwise identical replies sent a second
            // apart are unequal.
            if (this.serverTimeSec != otherInstance.serverTimeSec) {
              return false;
            }

            // nextLessonId may be null, and null matches only null.
            if (this.nextLessonId == null) {
              if (otherInstance.nextLessonId != null) {
                return false;
              }
            } else if (!this.nextLessonId.equals(otherInstance.nextLessonId)) {
              return false;
            }

            // baseResp is compared through its own equals.
            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Eight-step hash in the same order as equals.
         */
        @Override
        public int hashCode() {
            // Starts at 0, so an all-default reply hashes to 0.
            int hash = 0;

            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            hash = (31 * hash) + ((this.sessionId == null) ? 0 : this.sessionId.hashCode());

            // lesson contributes through AiLessonCommon.Lesson.hashCode, which must agree with its
            // equals for this class's contract to hold.
            hash = (31 * hash) + ((this.lesson == null) ? 0 : this.lesson.hashCode());

            hash = (31 * hash) + ((this.lessonSession == null) ? 0 : this.lessonSession.hashCode());

            hash = (31 * hash) + ((this.wsUrl == null) ? 0 : this.wsUrl.hashCode());

            // serverTimeSec is folded to 32 bits like the other longs. A value below 2147483648
            // adds itself unchanged, for example 1000 adds 1000.
            hash = (31 * hash) + (int)(this.serverTimeSec ^ (this.serverTimeSec >>> 32));

            hash = (31 * hash) + ((this.nextLessonId == null) ? 0 : this.nextLessonId.hashCode());

            // baseResp is the final term.
            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * startLesson request. mode is a plain int, so any number goes out as given;
     * StartMode.getValue yields an int that fits it, but nothing here requires that. slug is a
     * String, and nothing here checks it against lessonId.
     */
    @RpcKeep
    public static final class StartLessonRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 课程ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 开始类型
         */
        @RpcFieldTag(id = 2)
        public int mode;
        
        /**
         * slug 标识
         */
        @RpcFieldTag(id = 3)
        public String slug;

        /**
         * Shallow clone: only baseReq is a shared mutable reference.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over lessonId, mode, slug and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null or other types fall through to Object.equals and return false.
            if (!(other instanceof StartLessonRequest)) {
                return super.equals(other);
            }

            StartLessonRequest otherInstance = (StartLessonRequest)other;

            // lessonId is compared null-safely.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // mode is compared as a raw int.
            if (this.mode != otherInstance.mode) {
              return false;
            }

            // slug is compared null-safely; null and a set slug differ.
            if (this.slug == null) {
              if (otherInstance.slug != null) {
                return false;
              }
            } else if (!this.slug.equals(otherInstance.slug)) {
              return false;
            }

            // baseReq is compared last.
            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over the same four fields.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            // Worked through: lessonId null, mode 2, slug and baseReq null gives 0, 2, 62, then
            // 1922.
            hash = (31 * hash) + this.mode;

            hash = (31 * hash) + ((this.slug == null) ? 0 : this.slug.hashCode());

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Card payload with eighteen fields. Tag ids run 1 to 17 and then jump to 20 for sortTime, so
     * 18 and 19 are unused in this class. lessonType, lessonState, lessonStyle, sessionStatus and
     * subject are plain ints. subjectStr sits beside subject as a separate String, and nothing
     * keeps the two in step.
     */
    @RpcKeep
    public static final class LessonCard
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 课程 ID
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 课程标题
         */
        @RpcFieldTag(id = 2)
        public String title;
        
        /**
         * 副标题
         */
        @NameAlias("sub_title")
        @RpcFieldTag(id = 3)
        public String subTitle;
        
        /**
         * 课程类型
         */
        @NameAlias("lesson_type")
        @RpcFieldTag(id = 4)
        public int lessonType;
        
        /**
         * 课程状态
         */
        @NameAlias("lesson_state")
        @RpcFieldTag(id = 5)
        public int lessonState;
        
        /**
         * 课程风格
         */
        @NameAlias("lesson_style")
        @RpcFieldTag(id = 6)
        public int lessonStyle;
        
        /**
         * 封面 URL
         */
        @NameAlias("cover_url")
        @RpcFieldTag(id = 7)
        public String coverUrl;
        
        /**
         * 预览视频地址
         */
        @NameAlias("preview_video_url")
        @RpcFieldTag(id = 8)
        public String previewVideoUrl;
        
        /**
         * 进度信息
         */
        @RpcFieldTag(id = 9)
        public AiLessonCommon.Progress progress;
        
        /**
         * 会话状态
         */
        @NameAlias("session_status")
        @RpcFieldTag(id = 10)
        public int sessionStatus;
        
        /**
         * 是否他人分享的课程
         */
        @NameAlias("is_shared_from_other")
        @RpcFieldTag(id = 11)
        public boolean isSharedFromOther;
        
        /**
         * 是否展示 UGC 未读 badge
         */
        @NameAlias("show_ugc_unread_badge")
        @RpcFieldTag(id = 12)
        public boolean showUgcUnreadBadge;
        
        /**
         * 学科 id
         */
        @RpcFieldTag(id = 13)
        public int subject;
        
        /**
         * 课程学科
         */
        @NameAlias("subject_str")
        @RpcFieldTag(id = 14)
        public String subjectStr;
        
        /**
         * 跳转链接
         */
        @NameAlias("jump_url")
        @RpcFieldTag(id = 15)
        public String jumpUrl;
        
        /**
         * slug 标识
         */
        @RpcFieldTag(id = 16)
        public String slug;
        
        /**
         * 课程描述
         */
        @RpcFieldTag(id = 17)
        public String description;
        
        /**
         * 排序依据 - 时间戳
         */
        @NameAlias("sort_time")
        @RpcFieldTag(id = 20)
        public long sortTime;

        /**
         * Shallow clone: progress is shared; every other field is a primitive or an immutable
         * String.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over all eighteen fields. Cards that differ only in sortTime or
         * showUgcUnreadBadge are unequal, so equality reflects display state, not just which
         * lesson the card shows.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // A non-card or null falls through to Object.equals and returns false.
            if (!(other instanceof LessonCard)) {
                return super.equals(other);
            }

            LessonCard otherInstance = (LessonCard)other;

            // lessonId is checked first; a mismatch here ends the comparison.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            if (this.title == null) {
              if (otherInstance.title != null) {
                return false;
              }
            } else if (!this.title.equals(otherInstance.title)) {
              return false;
            }

            if (this.subTitle == null) {
              if (otherInstance.subTitle != null) {
                return false;
              }
            } else if (!this.subTitle.equals(otherInstance.subTitle)) {
              return false;
            }

            // The three int classification fields are compared as raw numbers.
            if (this.lessonType != otherInstance.lessonType) {
              return false;
            }

            if (this.lessonState != otherInstance.lessonState) {
              return false;
            }

            if (this.lessonStyle != otherInstance.lessonStyle) {
              return false;
            }

            if (this.coverUrl == null) {
              if (otherInstance.coverUrl != null) {
                return false;
              }
            } else if (!this.coverUrl.equals(otherInstance.coverUrl)) {
              return false;
            }

            if (this.previewVideoUrl == null) {
              if (otherInstance.previewVideoUrl != null) {
                return false;
              }
            } else if (!this.previewVideoUrl.equals(otherInstance.previewVideoUrl)) {
              return false;
            }

            // progress is compared through its own equals after a null check.
            if (this.progress == null) {
              if (otherInstance.progress != null) {
                return false;
              }
            } else if (!this.progress.equals(otherInstance.progress)) {
              return false;
            }

            if (this.sessionStatus != otherInstance.sessionStatus) {
              return false;
            }

            // Boolean flags must match exactly.
            if (this.isSharedFromOther != otherInstance.isSharedFromOther) {
              return false;
            }

            if (this.showUgcUnreadBadge != otherInstance.showUgcUnreadBadge) {
              return false;
            }

            // subject is compared as an int, and subjectStr separately below; a card with matching
            // subject but a different subjectStr is unequal.
            if (this.subject != otherInstance.subject) {
              return false;
            }

            if (this.subjectStr == null) {
              if (otherInstance.subjectStr != null) {
                return false;
              }
            } else if (!this.subjectStr.equals(otherInstance.subjectStr)) {
              return false;
            }

            if (this.jumpUrl == null) {
              if (otherInstance.jumpUrl != null) {
                return false;
              }
            } else if (!this.jumpUrl.equals(otherInstance.jumpUrl)) {
              return false;
            }

            if (this.slug == null) {
              if (otherInstance.slug != null) {
                return false;
              }
            } else if (!this.slug.equals(otherInstance.slug)) {
              return false;
            }

            if (this.description == null) {
              if (otherInstance.description != null) {
                return false;
              }
            } else if (!this.description.equals(otherInstance.description)) {
              return false;
            }

            // sortTime is the last check, compared as an exact long.
            if (this.sortTime != otherInstance.sortTime) {
              return false;
            }

            return true;
        }

        /**
         * Eighteen-step hash in the same order as equals.
         */
        @Override
        public int hashCode() {
            // An all-default card hashes to 0, because every null, zero and false term adds 0.
            int hash = 0;

            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            hash = (31 * hash) + ((this.title == null) ? 0 : this.title.hashCode());

            hash = (31 * hash) + ((this.subTitle == null) ? 0 : this.subTitle.hashCode());

            hash = (31 * hash) + this.lessonType;

            hash = (31 * hash) + this.lessonState;

            hash = (31 * hash) + this.lessonStyle;

            hash = (31 * hash) + ((this.coverUrl == null) ? 0 : this.coverUrl.hashCode());

            hash = (31 * hash) + ((this.previewVideoUrl == null) ? 0 : this.previewVideoUrl.hashCode());

            hash = (31 * hash) + ((this.progress == null) ? 0 : this.progress.hashCode());

            hash = (31 * hash) + this.sessionStatus;

            // Overflow example: with only isSharedFromOther true, the hash is 1 after this step,
            // and the remaining seven steps each multiply by 31. 31 to the seventh is 27512614111,
            // which wraps in int arithmetic to 1742810335 without error.
            hash = (31 * hash) + (this.isSharedFromOther ? 1 : 0);

            // Boolean contributes 1 or 0.
            hash = (31 * hash) + (this.showUgcUnreadBadge ? 1 : 0);

            hash = (31 * hash) + this.subject;

            hash = (31 * hash) + ((this.subjectStr == null) ? 0 : this.subjectStr.hashCode());

            hash = (31 * hash) + ((this.jumpUrl == null) ? 0 : this.jumpUrl.hashCode());

            hash = (31 * hash) + ((this.slug == null) ? 0 : this.slug.hashCode());

            hash = (31 * hash) + ((this.description == null) ? 0 : this.description.hashCode());

            // sortTime is folded from 64 to 32 bits before adding.
            hash = (31 * hash) + (int)(this.sortTime ^ (this.sortTime >>> 32));

            return hash;
        }
    }
    

    /**
     * Groups cards under a title and an int moduleType. The lessons list has tag id 5, and ids 3
     * and 4 are unused here.
     */
    @RpcKeep
    public static final class LessonModule
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 模块标题
         */
        @RpcFieldTag(id = 1)
        public String title;
        
        /**
         * 模块类型
         */
        @NameAlias("module_type")
        @RpcFieldTag(id = 2)
        public int moduleType;
        
        /**
         * 模块内课程列表
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<LessonCard> lessons;

        /**
         * Shallow clone: the lessons list and the LessonCard objects in it are shared with the
         * original.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over title, moduleType and lessons; the list comparison walks every
         * LessonCard.equals.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof LessonModule)) {
                return super.equals(other);
            }

            LessonModule otherInstance = (LessonModule)other;

            if (this.title == null) {
              if (otherInstance.title != null) {
                return false;
              }
            } else if (!this.title.equals(otherInstance.title)) {
              return false;
            }

            // moduleType is compared as an int.
            if (this.moduleType != otherInstance.moduleType) {
              return false;
            }

            // The lessons list is compared in order; the same cards in another order make modules
            // unequal.
            if (this.lessons == null) {
              if (otherInstance.lessons != null) {
                return false;
              }
            } else if (!this.lessons.equals(otherInstance.lessons)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over title, moduleType and lessons.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            hash = (31 * hash) + ((this.title == null) ? 0 : this.title.hashCode());

            // Worked through: title null, moduleType 1, lessons null gives 0, 1, then 31.
            hash = (31 * hash) + this.moduleType;

            // lessons adds the list's hash, which combines every card's hashCode, so hashing a
            // large module costs one pass over all its cards.
            hash = (31 * hash) + ((this.lessons == null) ? 0 : this.lessons.hashCode());

            return hash;
        }
    }
    

    /**
     * One page of modules with hasMore and nextCursor. baseResp at 255 is declared last here,
     * while the request classes declare baseReq first; RpcFieldTag records the tag, not the
     * position.
     */
    @RpcKeep
    public static final class ListLessonResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 场景
         */
        @RpcFieldTag(id = 1)
        public int scene;
        
        /**
         * 模块列表
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<LessonModule> modules;
        
        /**
         * 是否还有更多
         */
        @NameAlias("has_more")
        @RpcFieldTag(id = 3)
        public boolean hasMore;
        
        /**
         * 下次拉取的游标
         */
        @NameAlias("next_cursor")
        @RpcFieldTag(id = 4)
        public String nextCursor;
        
        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: the modules list and everything inside it are shared.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over scene, modules, hasMore, nextCursor and baseResp. The modules check walks
         * every card of every module.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof ListLessonResponse)) {
                return super.equals(other);
            }

            ListLessonResponse otherInstance = (ListLessonResponse)other;

            // scene is compared first as a plain int.
            if (this.scene != otherInstance.scene) {
              return false;
            }

            if (this.modules == null) {
              if (otherInstance.modules != null) {
                return false;
              }
            } else if (!this.modules.equals(otherInstance.modules)) {
              return false;
            }

            // hasMore is compared exactly.
            if (this.hasMore != otherInstance.hasMore) {
              return false;
            }

            // nextCursor is compared null-safely; a last page with null nextCursor matches only
            // another null.
            if (this.nextCursor == null) {
              if (otherInstance.nextCursor != null) {
                return false;
              }
            } else if (!this.nextCursor.equals(otherInstance.nextCursor)) {
              return false;
            }

            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Hash in the same order as equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: scene 1, modules null, hasMore true, nextCursor and baseResp null
            // gives 1, 31, 962, 29822, then 924482.
            hash = (31 * hash) + this.scene;

            hash = (31 * hash) + ((this.modules == null) ? 0 : this.modules.hashCode());

            // The boolean adds 1 when true.
            hash = (31 * hash) + (this.hasMore ? 1 : 0);

            hash = (31 * hash) + ((this.nextCursor == null) ? 0 : this.nextCursor.hashCode());

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Page request. limit is an int with no bounds checked here, so 0 or a negative number is sent
     * as is. cursor is a String and sceneNum a long, alongside the int scene and the int
     * aiLessonAbGroup.
     */
    @RpcKeep
    public static final class ListLessonRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 场景标记
         */
        @RpcFieldTag(id = 1)
        public int scene;
        
        /**
         * 每页条数
         */
        @RpcFieldTag(id = 2)
        public int limit;
        
        /**
         * 分页游标
         */
        @RpcFieldTag(id = 3)
        public String cursor;
        
        /**
         * AI 课程 AB 分组
         */
        @NameAlias("ai_lesson_ab_group")
        @RpcFieldTag(id = 4)
        public int aiLessonAbGroup;
        
        /**
         * Scene 的数字子类型
         */
        @NameAlias("scene_num")
        @RpcFieldTag(id = 5)
        public long sceneNum;

        /**
         * Shallow clone: only baseReq is shared mutable state.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over scene, limit, cursor, aiLessonAbGroup, sceneNum and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof ListLessonRequest)) {
                return super.equals(other);
            }

            ListLessonRequest otherInstance = (ListLessonRequest)other;

            // scene and limit are compared as raw ints.
            if (this.scene != otherInstance.scene) {
              return false;
            }

            if (this.limit != otherInstance.limit) {
              return false;
            }

            // cursor is compared null-safely, so the first-page request with a null cursor equals
            // only another null cursor.
            if (this.cursor == null) {
              if (otherInstance.cursor != null) {
                return false;
              }
            } else if (!this.cursor.equals(otherInstance.cursor)) {
              return false;
            }

            // aiLessonAbGroup takes part in equality, so two page requests differing only there
            // are unequal.
            if (this.aiLessonAbGroup != otherInstance.aiLessonAbGroup) {
              return false;
            }

            // sceneNum is compared as an exact long.
            if (this.sceneNum != otherInstance.sceneNum) {
              return false;
            }

            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Six-step hash matching equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: scene 1, limit 20, all else null or 0 gives 1, 51, 1581, 49011,
            // 1519341, then 47099571.
            hash = (31 * hash) + this.scene;

            hash = (31 * hash) + this.limit;

            hash = (31 * hash) + ((this.cursor == null) ? 0 : this.cursor.hashCode());

            hash = (31 * hash) + this.aiLessonAbGroup;

            // sceneNum is folded like every long here.
            hash = (31 * hash) + (int)(this.sceneNum ^ (this.sceneNum >>> 32));

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Detail reply holding one CourseModule and baseResp.
     */
    @RpcKeep
    public static final class CourseDetailResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 返回精品课详情
         */
        @NameAlias("course_module")
        @RpcFieldTag(id = 1)
        public CourseModule courseModule;
        
        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: the clone refers to the same CourseModule object.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality walks the whole CourseModule, its units and their cards, so comparing two
         * replies costs one pass over the full course.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof CourseDetailResponse)) {
                return super.equals(other);
            }

            CourseDetailResponse otherInstance = (CourseDetailResponse)other;

            // courseModule is compared through CourseModule.equals after the null check.
            if (this.courseModule == null) {
              if (otherInstance.courseModule != null) {
                return false;
              }
            } else if (!this.courseModule.equals(otherInstance.courseModule)) {
              return false;
            }

            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Two-term hash over courseModule then baseResp.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // With both fields null the hash is 0, then 0 again.
            hash = (31 * hash) + ((this.courseModule == null) ? 0 : this.courseModule.hashCode());

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Detail request carrying both courseId and slug. Nothing here requires either one, and a
     * request with courseId 0 and slug null is still sent.
     */
    @RpcKeep
    public static final class CourseDetailRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 精品课的 id
         */
        @NameAlias("course_id")
        @RpcFieldTag(id = 1)
        public long courseId;
        
        /**
         * 精品课的 slug
         */
        @RpcFieldTag(id = 2)
        public String slug;

        /**
         * Shallow clone sharing baseReq.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over courseId, slug and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof CourseDetailRequest)) {
                return super.equals(other);
            }

            CourseDetailRequest otherInstance = (CourseDetailRequest)other;

            // courseId is compared as a long.
            if (this.courseId != otherInstance.courseId) {
              return false;
            }

            // slug is compared null-safely.
            if (this.slug == null) {
              if (otherInstance.slug != null) {
                return false;
              }
            } else if (!this.slug.equals(otherInstance.slug)) {
              return false;
            }

            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over the same three fields.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: courseId 3, slug and baseReq null gives 3, 93, then 2883.
            hash = (31 * hash) + (int)(this.courseId ^ (this.courseId >>> 32));

            hash = (31 * hash) + ((this.slug == null) ? 0 : this.slug.hashCode());

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Unit detail reply holding one UnitModule and baseResp.
     */
    @RpcKeep
    public static final class UnitDetailResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 返回精品课单元详情
         */
        @NameAlias("unit_module")
        @RpcFieldTag(id = 1)
        public UnitModule unitModule;
        
        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone sharing unitModule.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality delegates to UnitModule.equals, which walks that unit's card list.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof UnitDetailResponse)) {
                return super.equals(other);
            }

            UnitDetailResponse otherInstance = (UnitDetailResponse)other;

            if (this.unitModule == null) {
              if (otherInstance.unitModule != null) {
                return false;
              }
            } else if (!this.unitModule.equals(otherInstance.unitModule)) {
              return false;
            }

            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over unitModule then baseResp.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // A null unitModule adds 0.
            hash = (31 * hash) + ((this.unitModule == null) ? 0 : this.unitModule.hashCode());

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Unit detail request whose only own field is unitId, a long.
     */
    @RpcKeep
    public static final class UnitDetailRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 精品课程单元的 id
         */
        @NameAlias("unit_id")
        @RpcFieldTag(id = 1)
        public long unitId;

        /**
         * Shallow clone sharing baseReq.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over unitId and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof UnitDetailRequest)) {
                return super.equals(other);
            }

            UnitDetailRequest otherInstance = (UnitDetailRequest)other;

            // unitId is compared exactly as a long.
            if (this.unitId != otherInstance.unitId) {
              return false;
            }

            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over unitId then baseReq.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Folding means unitId -1 and unitId 0 both add 0 here, since -1 XOR its shifted high
            // half leaves only high bits, which the cast drops. Equals still tells them apart.
            hash = (31 * hash) + (int)(this.unitId ^ (this.unitId >>> 32));

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * List reply: a list of CourseModule plus a top-level latestLearningLesson. Each CourseModule
     * can hold its own latestLearningLesson too, and nothing here links the two.
     */
    @RpcKeep
    public static final class ListCourseResponse
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 精品课列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<CourseModule> courses;
        
        /**
         * 最近学习的课程
         */
        @NameAlias("latest_learning_lesson")
        @RpcFieldTag(id = 2)
        public LatestLearningLesson latestLearningLesson;
        
        /**
         * 响应附带的公共字段
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: courses and latestLearningLesson are shared.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality recurses through every CourseModule, then each of its UnitModule entries and
         * their LessonCard lists.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof ListCourseResponse)) {
                return super.equals(other);
            }

            ListCourseResponse otherInstance = (ListCourseResponse)other;

            // courses is compared as an ordered list.
            if (this.courses == null) {
              if (otherInstance.courses != null) {
                return false;
              }
            } else if (!this.courses.equals(otherInstance.courses)) {
              return false;
            }

            // latestLearningLesson is compared through its own equals.
            if (this.latestLearningLesson == null) {
              if (otherInstance.latestLearningLesson != null) {
                return false;
              }
            } else if (!this.latestLearningLesson.equals(otherInstance.latestLearningLesson)) {
              return false;
            }

            if (this.baseResp == null) {
              if (otherInstance.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(otherInstance.baseResp)) {
              return false;
            }

            return true;
        }

        /**
         * Three-term hash matching equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // The courses term needs every CourseModule's hash, so hashing a full reply walks the
            // whole tree once.
            hash = (31 * hash) + ((this.courses == null) ? 0 : this.courses.hashCode());

            hash = (31 * hash) + ((this.latestLearningLesson == null) ? 0 : this.latestLearningLesson.hashCode());

            hash = (31 * hash) + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());

            return hash;
        }
    }
    

    /**
     * Course list request with an int scene and a long sceneNum.
     */
    @RpcKeep
    public static final class ListCourseRequest
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 请求附带的公共字段
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        
        /**
         * 场景标记
         */
        @RpcFieldTag(id = 1)
        public int scene;
        
        /**
         * Scene 的数字子类型
         */
        @NameAlias("scene_num")
        @RpcFieldTag(id = 2)
        public long sceneNum;

        /**
         * Shallow clone sharing baseReq.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over scene, sceneNum and baseReq.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof ListCourseRequest)) {
                return super.equals(other);
            }

            ListCourseRequest otherInstance = (ListCourseRequest)other;

            // scene is compared as an int.
            if (this.scene != otherInstance.scene) {
              return false;
            }

            // sceneNum is compared as a long.
            if (this.sceneNum != otherInstance.sceneNum) {
              return false;
            }

            if (this.baseReq == null) {
              if (otherInstance.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(otherInstance.baseReq)) {
              return false;
            }

            return true;
        }

        /**
         * Hash over scene, sceneNum and baseReq.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: scene 1, sceneNum 2, baseReq null gives 1, 33, then 1023.
            hash = (31 * hash) + this.scene;

            hash = (31 * hash) + (int)(this.sceneNum ^ (this.sceneNum >>> 32));

            hash = (31 * hash) + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());

            return hash;
        }
    }
    

    /**
     * Unit payload. lessonCnt and topicCnt are stored ints, not derived from lessons.size(), so a
     * unit with lessonCnt 3 and an empty lessons list is accepted as is.
     */
    @RpcKeep
    public static final class UnitModule
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 单元 ID
         */
        @RpcFieldTag(id = 1)
        public long id;
        
        /**
         * 单元名称
         */
        @RpcFieldTag(id = 2)
        public String title;
        
        /**
         * 课程数
         */
        @NameAlias("lesson_cnt")
        @RpcFieldTag(id = 3)
        public int lessonCnt;
        
        /**
         * 总主题数
         */
        @NameAlias("topic_cnt")
        @RpcFieldTag(id = 4)
        public int topicCnt;
        
        /**
         * LessonCard 课程卡片列表
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<LessonCard> lessons;
        
        /**
         * 进度信息
         */
        @RpcFieldTag(id = 6)
        public AiLessonCommon.Progress progress;
        
        /**
         * cover 图
         */
        @NameAlias("cover_url")
        @RpcFieldTag(id = 7)
        public String coverUrl;
        
        /**
         * slug 标识
         */
        @RpcFieldTag(id = 8)
        public String slug;

        /**
         * Shallow clone: the lessons list and progress are shared.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over all eight fields, including the card list.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof UnitModule)) {
                return super.equals(other);
            }

            UnitModule otherInstance = (UnitModule)other;

            // id is compared first as a long.
            if (this.id != otherInstance.id) {
              return false;
            }

            if (this.title == null) {
              if (otherInstance.title != null) {
                return false;
              }
            } else if (!this.title.equals(otherInstance.title)) {
              return false;
            }

            // The stored counts are compared directly, not recomputed.
            if (this.lessonCnt != otherInstance.lessonCnt) {
              return false;
            }

            if (this.topicCnt != otherInstance.topicCnt) {
              return false;
            }

            // lessons is compared as an ordered list of LessonCard.
            if (this.lessons == null) {
              if (otherInstance.lessons != null) {
                return false;
              }
            } else if (!this.lessons.equals(otherInstance.lessons)) {
              return false;
            }

            // progress is compared through its own equals.
            if (this.progress == null) {
              if (otherInstance.progress != null) {
                return false;
              }
            } else if (!this.progress.equals(otherInstance.progress)) {
              return false;
            }

            if (this.coverUrl == null) {
              if (otherInstance.coverUrl != null) {
                return false;
              }
            } else if (!this.coverUrl.equals(otherInstance.coverUrl)) {
              return false;
            }

            if (this.slug == null) {
              if (otherInstance.slug != null) {
                return false;
              }
            } else if (!this.slug.equals(otherInstance.slug)) {
              return false;
            }

            return true;
        }

        /**
         * Eight-step hash matching equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // id is folded from 64 bits first; for example, id 5 adds 5.
            hash = (31 * hash) + (int)(this.id ^ (this.id >>> 32));

            hash = (31 * hash) + ((this.title == null) ? 0 : this.title.hashCode());

            hash = (31 * hash) + this.lessonCnt;

            hash = (31 * hash) + this.topicCnt;

            // lessons adds the list hash, which covers every card.
            hash = (31 * hash) + ((this.lessons == null) ? 0 : this.lessons.hashCode());

            hash = (31 * hash) + ((this.progress == null) ? 0 : this.progress.hashCode());

            hash = (31 * hash) + ((this.coverUrl == null) ? 0 : this.coverUrl.hashCode());

            hash = (31 * hash) + ((this.slug == null) ? 0 : this.slug.hashCode());

            return hash;
        }
    }
    

    /**
     * Course payload with fourteen fields on tag ids 1 to 14. unitCnt, lessonCnt and topicCnt are
     * stored, not computed from unitModule, and courseStyle is a plain int. The unitModule field
     * is a list despite its singular name, aliased as UnitModule.
     */
    @RpcKeep
    public static final class CourseModule
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 精品课 ID
         */
        @RpcFieldTag(id = 1)
        public long id;
        
        /**
         * 精品课名称
         */
        @RpcFieldTag(id = 2)
        public String title;
        
        /**
         * 精品课副标题
         */
        @NameAlias("sub_title")
        @RpcFieldTag(id = 3)
        public String subTitle;
        
        /**
         * cover 图
         */
        @NameAlias("cover_url")
        @RpcFieldTag(id = 4)
        public String coverUrl;
        
        /**
         * 精品课对应的单元
         */
        @NameAlias("UnitModule")
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<UnitModule> unitModule;
        
        /**
         * 精品课粒度进度信息
         */
        @RpcFieldTag(id = 6)
        public AiLessonCommon.Progress progress;
        
        /**
         * 最近学习的课程
         */
        @NameAlias("latest_learning_lesson")
        @RpcFieldTag(id = 7)
        public LatestLearningLesson latestLearningLesson;
        
        /**
         * 总单元数
         */
        @NameAlias("unit_cnt")
        @RpcFieldTag(id = 8)
        public int unitCnt;
        
        /**
         * 课程数
         */
        @NameAlias("lesson_cnt")
        @RpcFieldTag(id = 9)
        public int lessonCnt;
        
        /**
         * 总主题数
         */
        @NameAlias("topic_cnt")
        @RpcFieldTag(id = 10)
        public int topicCnt;
        
        /**
         * 第二张 cover 图
         */
        @NameAlias("second_cover_url")
        @RpcFieldTag(id = 11)
        public String secondCoverUrl;
        
        /**
         * 样式
         */
        @NameAlias("course_style")
        @RpcFieldTag(id = 12)
        public int courseStyle;
        
        /**
         * slug 标识
         */
        @RpcFieldTag(id = 13)
        public String slug;
        
        /**
         * 课程介绍
         */
        @RpcFieldTag(id = 14)
        public String description;

        /**
         * Shallow clone: unitModule, progress and latestLearningLesson stay shared.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over all fourteen fields. The unitModule check recurses into units and their
         * cards, so it is the costly step.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof CourseModule)) {
                return super.equals(other);
            }

            CourseModule otherInstance = (CourseModule)other;

            // id is compared first as a long.
            if (this.id != otherInstance.id) {
              return false;
            }

            if (this.title == null) {
              if (otherInstance.title != null) {
                return false;
              }
            } else if (!this.title.equals(otherInstance.title)) {
              return false;
            }

            if (this.subTitle == null) {
              if (otherInstance.subTitle != null) {
                return false;
              }
            } else if (!this.subTitle.equals(otherInstance.subTitle)) {
              return false;
            }

            if (this.coverUrl == null) {
              if (otherInstance.coverUrl != null) {
                return false;
              }
            } else if (!this.coverUrl.equals(otherInstance.coverUrl)) {
              return false;
            }

            // unitModule is compared in order, recursing into UnitModule.equals.
            if (this.unitModule == null) {
              if (otherInstance.unitModule != null) {
                return false;
              }
            } else if (!this.unitModule.equals(otherInstance.unitModule)) {
              return false;
            }

            if (this.progress == null) {
              if (otherInstance.progress != null) {
                return false;
              }
            } else if (!this.progress.equals(otherInstance.progress)) {
              return false;
            }

            // latestLearningLesson is compared through its own equals.
            if (this.latestLearningLesson == null) {
              if (otherInstance.latestLearningLesson != null) {
                return false;
              }
            } else if (!this.latestLearningLesson.equals(otherInstance.latestLearningLesson)) {
              return false;
            }

            // The three stored counts are compared exactly.
            if (this.unitCnt != otherInstance.unitCnt) {
              return false;
            }

            if (this.lessonCnt != otherInstance.lessonCnt) {
              return false;
            }

            if (this.topicCnt != otherInstance.topicCnt) {
              return false;
            }

            if (this.secondCoverUrl == null) {
              if (otherInstance.secondCoverUrl != null) {
                return false;
              }
            } else if (!this.secondCoverUrl.equals(otherInstance.secondCoverUrl)) {
              return false;
            }

            // courseStyle is compared as a raw int.
            if (this.courseStyle != otherInstance.courseStyle) {
              return false;
            }

            if (this.slug == null) {
              if (otherInstance.slug != null) {
                return false;
              }
            } else if (!this.slug.equals(otherInstance.slug)) {
              return false;
            }

            if (this.description == null) {
              if (otherInstance.description != null) {
                return false;
              }
            } else if (!this.description.equals(otherInstance.description)) {
              return false;
            }

            return true;
        }

        /**
         * Fourteen-step hash in the same order as equals; int overflow wraps silently, as in every
         * hash here.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // For id 1 the first step gives 1; with everything else default the remaining thirteen
            // steps only multiply by 31 and wrap.
            hash = (31 * hash) + (int)(this.id ^ (this.id >>> 32));

            hash = (31 * hash) + ((this.title == null) ? 0 : this.title.hashCode());

            hash = (31 * hash) + ((this.subTitle == null) ? 0 : this.subTitle.hashCode());

            hash = (31 * hash) + ((this.coverUrl == null) ? 0 : this.coverUrl.hashCode());

            // The unitModule term pulls in every unit's and card's hash.
            hash = (31 * hash) + ((this.unitModule == null) ? 0 : this.unitModule.hashCode());

            hash = (31 * hash) + ((this.progress == null) ? 0 : this.progress.hashCode());

            hash = (31 * hash) + ((this.latestLearningLesson == null) ? 0 : this.latestLearningLesson.hashCode());

            hash = (31 * hash) + this.unitCnt;

            hash = (31 * hash) + this.lessonCnt;

            hash = (31 * hash) + this.topicCnt;

            hash = (31 * hash) + ((this.secondCoverUrl == null) ? 0 : this.secondCoverUrl.hashCode());

            // courseStyle adds as a plain int.
            hash = (31 * hash) + this.courseStyle;

            hash = (31 * hash) + ((this.slug == null) ? 0 : this.slug.hashCode());

            hash = (31 * hash) + ((this.description == null) ? 0 : this.description.hashCode());

            return hash;
        }
    }
    

    /**
     * Pointer to the last lesson studied. lessonId is a String while unitId and courseId are
     * longs, and nothing checks that the three belong together.
     */
    @RpcKeep
    public static final class LatestLearningLesson
            implements Serializable, Cloneable {
        /**
         * Serialization id fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 课程 id
         */
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        
        /**
         * 单元 id
         */
        @NameAlias("unit_id")
        @RpcFieldTag(id = 2)
        public long unitId;
        
        /**
         * 精品课 id
         */
        @NameAlias("course_id")
        @RpcFieldTag(id = 3)
        public long courseId;
        
        /**
         * 课程 Title
         */
        @NameAlias("lesson_title")
        @RpcFieldTag(id = 4)
        public String lessonTitle;
        
        /**
         * 单元 Title
         */
        @NameAlias("unit_title")
        @RpcFieldTag(id = 5)
        public String unitTitle;
        
        /**
         * 进度信息
         */
        @RpcFieldTag(id = 6)
        public AiLessonCommon.Progress progress;

        /**
         * Shallow clone sharing progress.
         */
        @Override
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality over all six fields.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            // Null and foreign types return false.
            if (!(other instanceof LatestLearningLesson)) {
                return super.equals(other);
            }

            LatestLearningLesson otherInstance = (LatestLearningLesson)other;

            // lessonId is compared null-safely.
            if (this.lessonId == null) {
              if (otherInstance.lessonId != null) {
                return false;
              }
            } else if (!this.lessonId.equals(otherInstance.lessonId)) {
              return false;
            }

            // unitId and courseId are compared as exact longs.
            if (this.unitId != otherInstance.unitId) {
              return false;
            }

            if (this.courseId != otherInstance.courseId) {
              return false;
            }

            // The two title Strings are compared null-safely.
            if (this.lessonTitle == null) {
              if (otherInstance.lessonTitle != null) {
                return false;
              }
            } else if (!this.lessonTitle.equals(otherInstance.lessonTitle)) {
              return false;
            }

            if (this.unitTitle == null) {
              if (otherInstance.unitTitle != null) {
                return false;
              }
            } else if (!this.unitTitle.equals(otherInstance.unitTitle)) {
              return false;
            }

            // progress is compared through its own equals.
            if (this.progress == null) {
              if (otherInstance.progress != null) {
                return false;
              }
            } else if (!this.progress.equals(otherInstance.progress)) {
              return false;
            }

            return true;
        }

        /**
         * Six-step hash matching equals.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            // Worked through: lessonId "a" with everything else default gives 97, then five more
            // multiplications by 31: 3007, 93217, 2889727, 89581537, 2777027647, and the last
            // wraps in int arithmetic to -1517939649.
            hash = (31 * hash) + ((this.lessonId == null) ? 0 : this.lessonId.hashCode());

            // unitId and courseId are folded from 64 bits before adding.
            hash = (31 * hash) + (int)(this.unitId ^ (this.unitId >>> 32));

            hash = (31 * hash) + (int)(this.courseId ^ (this.courseId >>> 32));

            hash = (31 * hash) + ((this.lessonTitle == null) ? 0 : this.lessonTitle.hashCode());

            hash = (31 * hash) + ((this.unitTitle == null) ? 0 : this.unitTitle.hashCode());

            hash = (31 * hash) + ((this.progress == null) ? 0 : this.progress.hashCode());

            return hash;
        }
    }
    
    /* 类/枚举定义区 END */
}
