/*
 * Sends an asynchronous report-question-event request with the question, solution and answer IDs
 * and event type 1. The callback is built from the question ID, the solution ID and null.
 */
package com.pribelor.business.fullpage.uitls;

import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.service.proto.Pb_I_Service;

public final class QuestionEventReporter {
    public static void reportQuestionEvent(long questionID, long solutionID, long answerID) {
        PB_QUESTION.ReportQuestionEventReq req = new PB_QUESTION.ReportQuestionEventReq();
        req.questionID = questionID;
        req.solutionID = solutionID;
        req.answerID = answerID;
        req.eventType = 1;
        Pb_I_Service.reportQuestionEventAsync(req, new ReportQuestionEventCallback(questionID, solutionID, null));
    }
}
