/*
 * Declares the entry points for Cymemex flows. Callers open media sessions, submit a question from
 * one image, from several images or from an SEO answer URL, and build route Bundles. The interface
 * also starts the home flow, stores AB and pro-model configs and observes confirmations for a task
 * id. The question methods take an optional Kotlin function that adds route parameters.
 */
package app.cymemex;

import android.app.Activity;
import android.os.Bundle;

import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.question.proto.PB_QUESTION;
import com.ss.android.service.ppl.LocalImageData;

import router.RouteBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import photo.question.QuestionUploadParams;

public interface CymemexService {

    /**
     * The returned session is AutoCloseable, so the caller is responsible for closing it.
     */
    CymemexMediaSession createCymemexMediaSession(@NotNull Activity activity, @NotNull String source);

    /**
     * routeParamsBuilder receives a RouteBuilder and returns one, so callers can chain extra route
     * parameters onto it.
     */
    boolean createQuestionWithSSE(@NotNull LocalImageData imageData, long parentId, boolean primarySolve, Function1<? super RouteBuilder, ? extends RouteBuilder> routeParamsBuilder, @NotNull String source, QuestionUploadParams uploadParams);

    /**
     * Takes both local image data and already uploaded Model_Common.Image entries for the same
     * question.
     */
    boolean createMultiPicQuestionWithSSE(@NotNull ArrayList<LocalImageData> localImageDataList, @NotNull List<Model_Common.Image> remoteImageList, long parentId, boolean primarySolve, Function1<? super RouteBuilder, ? extends RouteBuilder> routeParamsBuilder, @NotNull String source, QuestionUploadParams uploadParams);

    boolean createSeoQuestionWithSSE(@NotNull String seoAnswerUrl, int keyboardType, Function1<? super RouteBuilder, ? extends RouteBuilder> routeParamsBuilder, @NotNull String source);

    Bundle buildRouteParams(@NotNull CyroTorQuestionIdParams params);

    boolean startHomeCymemex(@NotNull Activity activity, @NotNull CymemexMediaInput description, long startTimeMs);

    void saveABConfig(Map<String, String> config);

    void saveProModelConfig(PB_QUESTION.PplChatConfig config);

    Bundle buildCymemexHistoryRouteParams(@NotNull String questionId, boolean enableDeeplink, String pageName);

    /**
     * The listener receives a Long and returns Unit. The returned AutoCloseable is the handle the
     * caller keeps and closes to end observation.
     */
    @NotNull
    AutoCloseable observeCymemexConfirmation(@NotNull String taskId, @NotNull Function1<? super Long, Unit> listener);
}
