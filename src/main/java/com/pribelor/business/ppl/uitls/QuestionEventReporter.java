/*
 * Sends an asynchronous request that reports a question event for a question, solution and answer
 * id. The event type is always 1.
 */
package com.pribelor.business.ppl.uitls;

import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.service.proto.Pb_I_Service;

public final class QuestionEventReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportQuestionEvent(long questionId, long solutionId, long answerId) {
        PB_QUESTION.ReportQuestionEventReq req = new PB_QUESTION.ReportQuestionEventReq();
        req.questionID = questionId;
        req.solutionID = solutionId;
        req.answerID = answerId;
        req.eventType = 1;
        // The callback gets only the question and solution ids. This method returns at once
        // without waiting for the service's reply.
        Pb_I_Service.reportQuestionEventAsync(req, new ReportQuestionEventCallback(questionId, solutionId, null));
    }
}
