/*
 * Contract for a query result view model covering configuration, starting and refreshing the
 * query, applying solutions, recording results, and building answer-view snapshots and params. It
 * extends SolutionListener. The nested helper class holds default-argument logic:
 * buildDefaultParams feeds currentState() into buildParams, and startQueryWithDefaults turns
 * bitmask flags into startQuery arguments.
 */
package com.pribelor.business.fullpage.query.viewmodel;

import androidx.lifecycle.d0_2;

import app.event3.SolutionSelection;

import com.pribelor.business.fullpage.data.QuestionFromSource;
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState;
import com.pribelor.business.fullpage.query.viewmodel.handler.SolutionListener;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;
import com.ss.android.service.ppl.InitImageData;

import data.query.QueryPageData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface QueryViewModelContract extends SolutionListener {

    @NotNull
    MODEL_QUESTION.AnalysisLoadingStyle loadingStyle();

    @NotNull
    d0_2 viewLifecycleScope();

    // ===== 配置 =====

    long queryId();

    void updateSessionKey(@NotNull String sessionKey);

    /**
     * The caller passes a function that maps the current PageStateData to its replacement, rather
     * than passing a new value directly.
     */
    void updateResult(@NotNull Function1<? super QueryResultViewModel.PageStateData, QueryResultViewModel.PageStateData> transform);


    // ===== 查询控制 =====

    @NotNull QuestionFromSource questionSource();

    void refreshQuery();

    boolean isSolving();

    @NotNull List<InitImageData> getInitImages();

    PB_QUESTION.AITutorEntrance getAiTutorEntrance();

    void applySolution(@NotNull PB_QUESTION.Solution solution, boolean isTutorSolution);


    void recordResult(long costMs, Integer requestState, String searchQStem);

    boolean canShow(SolutionSelection state);

    // ===== 状态管理 =====

    void clearState();

    SolutionSelection currentState();

    // ===== 答案视图 =====

    @NotNull QueryPageData answerSnapshot();

    void applySolutionWithKey(PB_QUESTION.Solution solution, @NotNull String sessionKey, boolean isTutorSolution);

    @NotNull Map<String, Object> buildParams(SolutionSelection selection);

    final class QueryViewModelDefaults {
        /**
         * Uses the current selection, so it returns the same result as calling
         * buildParams(currentState()). The return type is a raw Map.
         */
        public static Map buildDefaultParams(QueryViewModelContract contract) {
            return contract.buildParams(contract.currentState());
        }

        /**
         * Other mask bits are ignored, and queryCorpus is always null on this path.
         */
        public static void startQueryWithDefaults(QueryViewModelContract contract, String taskId, String sessionId, ModelStageState.SolutionReason solutionReason, String paramsStr, boolean forceRefresh, int mask) {
            // Bit 8 drops paramsStr and bit 32 forces isForceRefresh to false. For example,
            // mask=40 (8|32) gives null and false, while mask=0 passes paramsStr and forceRefresh
            // through unchanged.
            contract.startQuery(taskId, sessionId, solutionReason, (mask & 8) != 0 ? null : paramsStr, null, (mask & 32) != 0 ? false : forceRefresh);
        }
    }

    // ===== 查询启动 =====

    void startQuery(@NotNull String taskId,
                    @NotNull String sessionId,
                    @NotNull ModelStageState.SolutionReason solutionReason,
                    String paramsStr,
                    List<MODEL_QUESTION.QueryCorpus> queryCorpus,
                    boolean isForceRefresh);

}
