/*
 * Static helpers that build page-solve data locally. createMockPage makes a PageMeta of stacked
 * mock questions. buildHistoryQuestion and buildFullPageEvent turn that PageMeta and its questions
 * into proto Question and SolveEvent objects. buildQuestionErrorEvent makes a per-question error
 * event, and logMockRequest writes one message to two logs. The methods share no state.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger;

import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.pb_page.proto.PB_PAGE;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.solve_event.proto.SOLVE_EVENT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import logging.Logger;

public final class MockPageSolveFactory {
    public static final PageMeta createMockPage(PageSolveRequest pageSolveRequest, PageSolveMockOptions pageSolveMockOptions) {
        String pageId = pageSolveRequest.getPageId();
        if (pageId == null) {
            // A missing page id is replaced by a time-based one. It also seeds the question ids
            // and the fallback image URL below.
            pageId = "mock_page_" + System.currentTimeMillis();
        }
        int questionCount = pageSolveMockOptions.getQuestionCount();
        // The count is clamped to at least 1, so arrayList.get(0) at the end always has an
        // element.
        if (questionCount < 1) {
            questionCount = 1;
        }
        String pageImageUrl = pageSolveRequest.getPageImageUrl();
        if (pageImageUrl == null) {
            pageImageUrl = "mock://page_solve/" + pageId;
        }
        Integer width = pageSolveMockOptions.getPageImageWidth();
        // A width or height of zero or less falls back to 1080 or 1440.
        if (!(width.intValue() > 0)) {
            width = null;
        }
        int imageWidth = width != null ? width.intValue() : 1080;
        Integer height = pageSolveMockOptions.getPageImageHeight();
        if (!(height.intValue() > 0)) {
            height = null;
        }
        int imageHeight = height != null ? height.intValue() : 1440;
        IntRange range = new IntRange(1, questionCount);
        // The list is presized from the range, whose size is questionCount.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int nextInt = ((IntIterator) iterator).nextInt();
            String questionId = pageId + "_q" + nextInt;
            // Questions are stacked vertically, each area 0.18 high
            float top = (nextInt - 1) * 0.26f;
            if (top > 0.78f) {
                top = 0.78f;
            }
            float bottom = 0.18f + top;
            if (bottom > 0.96f) {
                bottom = 0.96f;
            }
            // Every area uses the same horizontal span, 0.08 to 0.92, and the second argument is
            // the question's 1-based position.
            arrayList.add(new PageQuestionMeta(questionId, nextInt, new QuestionArea(0.08f, top, 0.92f, bottom), "Mock question " + nextInt, true));
        }
        // The third argument is null, and the first question's qid is passed as the last argument.
        return new PageMeta(pageId, pageImageUrl, null, imageWidth, imageHeight, arrayList, ((PageQuestionMeta) arrayList.get(0)).getQid());
    }

    public static final PB_QUESTION.Question buildHistoryQuestion(PageQuestionMeta pageQuestionMeta, PageMeta pageMeta, String str, boolean z) {
        // The solution id is derived from the qid, so building the same question twice gives the
        // same solution id.
        String solutionId = pageQuestionMeta.getQid() + "_history_solution_1";
        return PageProtoKt.toQuestion(pageQuestionMeta, PageProtoKt.createSolution(pageQuestionMeta.getQid(), solutionId, str, z), pageMeta);
    }

    public static final SOLVE_EVENT.SolveEvent buildFullPageEvent(PageMeta pageMeta, List<PB_QUESTION.Question> list, MODEL_QUESTION.QuestionFailInfo questionFailInfo) {
        PB_PAGE.Page page = PageProtoKt.toPage(pageMeta, false);
        // The page's question list is replaced by a mutable copy of the given list.
        page.questions = CollectionsKt.toMutableList((Collection) list);
        page.failInfo = questionFailInfo;
        SOLVE_EVENT.EventFullPage fullPageEvent = new SOLVE_EVENT.EventFullPage();
        fullPageEvent.page = page;
        SOLVE_EVENT.SolveEvent solveEvent = new SOLVE_EVENT.SolveEvent();
        // 212 goes with the fullPage field set below; buildQuestionErrorEvent pairs 101 with
        // pageQuestionError instead.
        solveEvent.eventType = 212;
        solveEvent.fullPage = fullPageEvent;
        return solveEvent;
    }

    public static final void logMockRequest(String str) {
        // The same message goes to the page-solve debug log and to Logger, both under one tag.
        PageSolveDebugLogger.INSTANCE.info("MockPageSolveSSERequester", str);
        Logger.INSTANCE.i("MockPageSolveSSERequester", str);
    }

    public static final SOLVE_EVENT.SolveEvent buildQuestionErrorEvent(int statusCode, int retryType, String questionId, String solutionId, String statusMessage) {
        long value;
        Long parsedSolutionId;
        Long parsedQuestionId;
        SOLVE_EVENT.EventPageQuestionError questionError = new SOLVE_EVENT.EventPageQuestionError();
        // Ids that don't parse as a long become 0. This includes the "_q1"-style ids made by
        // createMockPage.
        if ((parsedQuestionId = StringsKt.toLongOrNull(questionId)) == null) {
            value = 0;
        } else {
            value = parsedQuestionId.longValue();
        }
        questionError.questionID = value;
        if ((parsedSolutionId = StringsKt.toLongOrNull(solutionId)) == null) {
            value = 0;
        } else {
            value = parsedSolutionId.longValue();
        }
        questionError.solutionID = value;
        questionError.retryType = retryType;
        PB_Base.BaseResp baseResp = new PB_Base.BaseResp();
        baseResp.statusCode = statusCode;
        baseResp.statusMessage = statusMessage;
        questionError.baseResp = baseResp;
        SOLVE_EVENT.SolveEvent solveEvent = new SOLVE_EVENT.SolveEvent();
        solveEvent.eventType = 101;
        solveEvent.pageQuestionError = questionError;
        return solveEvent;
    }
}
