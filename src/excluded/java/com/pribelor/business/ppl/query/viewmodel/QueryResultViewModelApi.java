/*
 * Defines the contract a query result view model offers to views: answer lookups, model stage and
 * solution updates, state reduction, request control and tracking parameters, on top of the model
 * data events inherited from QueryResultHandler. DefaultImpls holds static default bodies for two
 * of these methods, so callers can leave out arguments.
 */
package com.pribelor.business.ppl.query.viewmodel;

import androidx.lifecycle.d0_2;

import app.query.result.AnswerWrapper;

import com.pribelor.business.ppl.data.QuestionFromSource;
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState;
import com.pribelor.business.ppl.query.viewmodel.handler.QueryResultHandler;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;
import com.ss.android.service.ppl.InitImageData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import queryparams.QueryParams;

public interface QueryResultViewModelApi extends QueryResultHandler {
    boolean hasAnswer(AnswerWrapper answer);

    void updateModelStage(@NotNull String first, @NotNull String second, @NotNull ModelStageState.Stage stage, String extra,
            List<MODEL_QUESTION.QueryCorpus> corpusList, boolean flag);

    @NotNull
    Map<String, Object> getTrackParams(AnswerWrapper answer);

    @NotNull
    MODEL_QUESTION.AnalysisLoadingStyle getAnalysisLoadingStyle();

    @NotNull
    d0_2 getLifecycleComponent();

    long getQuestionId();

    void setQueryText(@NotNull String text);

    /**
     * Takes a reducer from the current state to a new state rather than a ready-made replacement
     * state.
     */
    void updateState(@NotNull Function1<? super QueryResultViewModel.State, QueryResultViewModel.State> reducer);

    @NotNull
    QuestionFromSource getQuestionFromSource();

    void refresh();

    boolean isLoading();

    @NotNull
    List<InitImageData> getInitImages();

    PB_QUESTION.AITutorEntrance getAiTutorEntrance();

    void updateSolution(@NotNull PB_QUESTION.Solution solution, boolean flag);

    void onRequestFinished(long duration, Integer code, String message);

    void stopRequest();

    AnswerWrapper getCurrentAnswer();

    @NotNull
    QueryParams getQueryParams();

    void selectSolution(PB_QUESTION.Solution solution, @NotNull String source, boolean flag);

    final class DefaultImpls {
        /**
         * Default form with no answer argument: it reads getCurrentAnswer and forwards that
         * answer.
         */
        public static Map getTrackParams(QueryResultViewModelApi api) {
            return api.getTrackParams(api.getCurrentAnswer());
        }

        // Applies default values for the parameters whose bits are set in the mask
        public static void updateModelStage(QueryResultViewModelApi api, String first, String second, ModelStageState.Stage stage, String extra, boolean flag, int mask) {
            // Mask bit 8 turns extra into null and mask bit 0x20 turns flag into false, while the
            // corpus list is passed as null in every case. With mask 0x28 both defaults apply;
            // with mask 0 the given extra and flag pass through.
            api.updateModelStage(first, second, stage, (mask & 8) != 0 ? null : extra, null, (mask & 0x20) != 0 ? false : flag);
        }
    }
}
