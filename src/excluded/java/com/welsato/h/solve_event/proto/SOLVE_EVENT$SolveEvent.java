package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * One solve event: eventType carries a SolveEventType number as a raw int, and the payload fields
 * hold its data. Any payload may be null; equals and hashCode treat null as a value.
 */
@RpcKeep
public final class SOLVE_EVENT$SolveEvent implements Serializable, Cloneable {
   /**
    * Changing this value makes Java serialization reject instances written with the old one.
    */
   private static final long serialVersionUID = 0L;
   /**
    * Each tag id appears once in this class. The ids are not the SolveEventType numbers, so don't
    * derive one from the other. For example, questionCreate is tag 2 while QuestionCreate is 1.
    */
   @RpcFieldTag(id = 4)
   public SOLVE_EVENT$EventAICalculator aiCalculator;
   @RpcFieldTag(id = 14)
   public SOLVE_EVENT$EventAnalysis analysis;
   @RpcFieldTag(id = 18)
   public SOLVE_EVENT$EventCheckAnswer checkAnswerResult;
   @RpcFieldTag(id = 12)
   public SOLVE_EVENT$EventCustomModel customModel;
   @RpcFieldTag(id = 99)
   public SOLVE_EVENT$EventError error;
   /**
    * Raw number, so values not in SolveEventType are kept here, while SolveEventType.findByValue
    * returns null for them.
    */
   @RpcFieldTag(id = 1)
   public int eventType;
   @RpcFieldTag(id = 212)
   public SOLVE_EVENT$EventFullPage fullPage;
   @RpcFieldTag(id = 8)
   public SOLVE_EVENT$EventFullQuestion fullQuestion;
   @RpcFieldTag(id = 11)
   public SOLVE_EVENT$EventFullSolution fullSolution;
   @RpcFieldTag(id = 6)
   public SOLVE_EVENT$EventGauthAI gauthAI;
   @RpcFieldTag(id = 9)
   public SOLVE_EVENT$EventGauthAIMultiSubQuestionAnswer gauthAIMultiSubQuestionAnswer;
   @RpcFieldTag(id = 7)
   public SOLVE_EVENT$EventGauthAIPro gauthAIPro;
   @RpcFieldTag(id = 13)
   public SOLVE_EVENT$EventKeyPoint keyPoint;
   @RpcFieldTag(id = 210)
   public SOLVE_EVENT$EventPageCreate pageCreate;
   @RpcFieldTag(id = 101)
   @NameAlias("PageQuestionError")
   public SOLVE_EVENT$EventPageQuestionError pageQuestionError;
   @RpcFieldTag(id = 61)
   public SOLVE_EVENT$EventProQueryResult proQueryResult;
   @RpcFieldTag(id = 200)
   public SOLVE_EVENT$EventQueryAllThings queryAllThings;
   @RpcFieldTag(id = 204)
   public SOLVE_EVENT$EventQueryAllThingsChange queryAllThingsChange;
   @RpcFieldTag(id = 60)
   public SOLVE_EVENT$EventQueryResult queryResult;
   @RpcFieldTag(id = 59)
   public SOLVE_EVENT$EventQuerySource querySource;
   @RpcFieldTag(id = 16)
   public SOLVE_EVENT$EventQuestionAnswerEnhance questionAnswerEnhance;
   @RpcFieldTag(id = 2)
   public SOLVE_EVENT$EventQuestionCreate questionCreate;
   @RpcFieldTag(id = 19)
   public SOLVE_EVENT$EventQuestionPreview questionPreview;
   @RpcFieldTag(id = 211)
   public SOLVE_EVENT$EventQuestionSplit questionSplit;
   @RpcFieldTag(id = 3)
   public SOLVE_EVENT$EventQuestionUnderstand questionUnderstand;
   @RpcFieldTag(id = 20)
   public SOLVE_EVENT$EventRealTutor realTutor;
   @RpcFieldTag(id = 5)
   public SOLVE_EVENT$EventSearch search;
   @RpcFieldTag(id = 17)
   public SOLVE_EVENT$EventShortCutEntry shortCutEntry;
   @RpcFieldTag(id = 15)
   public SOLVE_EVENT$EventSolutionSelect solutionSelect;
   @RpcFieldTag(id = 10)
   public SOLVE_EVENT$EventStemDesc stemDesc;
   @RpcFieldTag(id = 202)
   public SOLVE_EVENT$EventStudyFlashCard studyFlashCard;
   @RpcFieldTag(id = 201)
   public SOLVE_EVENT$EventStudyGuide studyGuide;
   @RpcFieldTag(id = 203)
   public SOLVE_EVENT$EventStudyQuiz studyQuiz;
   /**
    * Part of equals and hashCode, so two events that differ only in time are unequal.
    */
   @RpcFieldTag(id = 98)
   @NameAlias("Timestamp")
   public long timestamp;

   /**
    * Shallow copy: the clone shares every payload object with this instance, so a change made to a
    * payload through either one is seen by both. The class implements Cloneable, so the exception
    * is not thrown here.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Value equality over eventType, timestamp and every payload field, with null equal only to
    * null. A field added to the class must go into both this and hashCode, in the same order.
    * Otherwise equal events may hash differently.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SOLVE_EVENT$SolveEvent)) {
         // Falls back to Object identity, which is false here because o is not this.
         return super.equals(o);
      } else {
         SOLVE_EVENT$SolveEvent event = (SOLVE_EVENT$SolveEvent)o;
         // eventType is compared first, so events of different kinds fail before any payload is
         // touched. Payloads are compared with their own equals.
         return this.eventType != event.eventType?false:(this.questionCreate != null?this.questionCreate.equals(event.questionCreate):event.questionCreate == null)&&(this.questionUnderstand != null?this.questionUnderstand.equals(event.questionUnderstand):event.questionUnderstand == null)&&(this.aiCalculator != null?this.aiCalculator.equals(event.aiCalculator):event.aiCalculator == null)&&(this.search != null?this.search.equals(event.search):event.search == null)&&(this.gauthAI != null?this.gauthAI.equals(event.gauthAI):event.gauthAI == null)&&(this.gauthAIPro != null?this.gauthAIPro.equals(event.gauthAIPro):event.gauthAIPro == null)&&(this.fullQuestion != null?this.fullQuestion.equals(event.fullQuestion):event.fullQuestion == null)&&(this.gauthAIMultiSubQuestionAnswer != null?this.gauthAIMultiSubQuestionAnswer.equals(event.gauthAIMultiSubQuestionAnswer):event.gauthAIMultiSubQuestionAnswer == null)&&(this.stemDesc != null?this.stemDesc.equals(event.stemDesc):event.stemDesc == null)&&(this.fullSolution != null?this.fullSolution.equals(event.fullSolution):event.fullSolution == null)&&(this.customModel != null?this.customModel.equals(event.customModel):event.customModel == null)&&(this.keyPoint != null?this.keyPoint.equals(event.keyPoint):event.keyPoint == null)&&(this.analysis != null?this.analysis.equals(event.analysis):event.analysis == null)&&(this.solutionSelect != null?this.solutionSelect.equals(event.solutionSelect):event.solutionSelect == null)&&(this.questionAnswerEnhance != null?this.questionAnswerEnhance.equals(event.questionAnswerEnhance):event.questionAnswerEnhance == null)&&(this.shortCutEntry != null?this.shortCutEntry.equals(event.shortCutEntry):event.shortCutEntry == null)&&(this.checkAnswerResult != null?this.checkAnswerResult.equals(event.checkAnswerResult):event.checkAnswerResult == null)&&(this.questionPreview != null?this.questionPreview.equals(event.questionPreview):event.questionPreview == null)&&(this.realTutor != null?this.realTutor.equals(event.realTutor):event.realTutor == null)&&(this.querySource != null?this.querySource.equals(event.querySource):event.querySource == null)&&(this.queryResult != null?this.queryResult.equals(event.queryResult):event.queryResult == null)&&(this.proQueryResult != null?this.proQueryResult.equals(event.proQueryResult):event.proQueryResult == null)&&this.timestamp == event.timestamp&&(this.error != null?this.error.equals(event.error):event.error == null)&&(this.pageQuestionError != null?this.pageQuestionError.equals(event.pageQuestionError):event.pageQuestionError == null)&&(this.queryAllThings != null?this.queryAllThings.equals(event.queryAllThings):event.queryAllThings == null)&&(this.studyGuide != null?this.studyGuide.equals(event.studyGuide):event.studyGuide == null)&&(this.studyFlashCard != null?this.studyFlashCard.equals(event.studyFlashCard):event.studyFlashCard == null)&&(this.studyQuiz != null?this.studyQuiz.equals(event.studyQuiz):event.studyQuiz == null)&&(this.queryAllThingsChange != null?this.queryAllThingsChange.equals(event.queryAllThingsChange):event.queryAllThingsChange == null)&&(this.pageCreate != null?this.pageCreate.equals(event.pageCreate):event.pageCreate == null)&&(this.questionSplit != null?this.questionSplit.equals(event.questionSplit):event.questionSplit == null)&&(this.fullPage != null?this.fullPage.equals(event.fullPage):event.fullPage == null);
      }
   }

   /**
    * The usual 31-multiplier hash over the same fields as equals; int overflow wraps silently. A
    * null payload adds 0. With eventType 1 and every other field null or zero, the result is 31 to
    * the 33rd power, wrapped to int: 34 components give 33 multiplications.
    */
   public int hashCode() {
      // Starting at 0 makes the first step just eventType * 31.
      short initial = 0;
      int afterEventType = (initial + this.eventType) * 31;
      int questionCreateHash;
      if(this.questionCreate == null) {
         questionCreateHash = 0;
      } else {
         questionCreateHash = this.questionCreate.hashCode();
      }

      int afterQuestionCreate = (afterEventType + questionCreateHash) * 31;
      int questionUnderstandHash;
      if(this.questionUnderstand == null) {
         questionUnderstandHash = 0;
      } else {
         questionUnderstandHash = this.questionUnderstand.hashCode();
      }

      int afterQuestionUnderstand = (afterQuestionCreate + questionUnderstandHash) * 31;
      int aiCalculatorHash;
      if(this.aiCalculator == null) {
         aiCalculatorHash = 0;
      } else {
         aiCalculatorHash = this.aiCalculator.hashCode();
      }

      int afterAiCalculator = (afterQuestionUnderstand + aiCalculatorHash) * 31;
      int searchHash;
      if(this.search == null) {
         searchHash = 0;
      } else {
         searchHash = this.search.hashCode();
      }

      int afterSearch = (afterAiCalculator + searchHash) * 31;
      int gauthAIHash;
      if(this.gauthAI == null) {
         gauthAIHash = 0;
      } else {
         gauthAIHash = this.gauthAI.hashCode();
      }

      int afterGauthAI = (afterSearch + gauthAIHash) * 31;
      int gauthAIProHash;
      if(this.gauthAIPro == null) {
         gauthAIProHash = 0;
      } else {
         gauthAIProHash = this.gauthAIPro.hashCode();
      }

      int afterGauthAIPro = (afterGauthAI + gauthAIProHash) * 31;
      int fullQuestionHash;
      if(this.fullQuestion == null) {
         fullQuestionHash = 0;
      } else {
         fullQuestionHash = this.fullQuestion.hashCode();
      }

      int afterFullQuestion = (afterGauthAIPro + fullQuestionHash) * 31;
      int gauthAIMultiSubQuestionAnswerHash;
      if(this.gauthAIMultiSubQuestionAnswer == null) {
         gauthAIMultiSubQuestionAnswerHash = 0;
      } else {
         gauthAIMultiSubQuestionAnswerHash = this.gauthAIMultiSubQuestionAnswer.hashCode();
      }

      int afterGauthAIMultiSubQuestionAnswer = (afterFullQuestion + gauthAIMultiSubQuestionAnswerHash) * 31;
      int stemDescHash;
      if(this.stemDesc == null) {
         stemDescHash = 0;
      } else {
         stemDescHash = this.stemDesc.hashCode();
      }

      int afterStemDesc = (afterGauthAIMultiSubQuestionAnswer + stemDescHash) * 31;
      int fullSolutionHash;
      if(this.fullSolution == null) {
         fullSolutionHash = 0;
      } else {
         fullSolutionHash = this.fullSolution.hashCode();
      }

      int afterFullSolution = (afterStemDesc + fullSolutionHash) * 31;
      int customModelHash;
      if(this.customModel == null) {
         customModelHash = 0;
      } else {
         customModelHash = this.customModel.hashCode();
      }

      int afterCustomModel = (afterFullSolution + customModelHash) * 31;
      int keyPointHash;
      if(this.keyPoint == null) {
         keyPointHash = 0;
      } else {
         keyPointHash = this.keyPoint.hashCode();
      }

      int afterKeyPoint = (afterCustomModel + keyPointHash) * 31;
      int analysisHash;
      if(this.analysis == null) {
         analysisHash = 0;
      } else {
         analysisHash = this.analysis.hashCode();
      }

      int afterAnalysis = (afterKeyPoint + analysisHash) * 31;
      int solutionSelectHash;
      if(this.solutionSelect == null) {
         solutionSelectHash = 0;
      } else {
         solutionSelectHash = this.solutionSelect.hashCode();
      }

      int afterSolutionSelect = (afterAnalysis + solutionSelectHash) * 31;
      int questionAnswerEnhanceHash;
      if(this.questionAnswerEnhance == null) {
         questionAnswerEnhanceHash = 0;
      } else {
         questionAnswerEnhanceHash = this.questionAnswerEnhance.hashCode();
      }

      int afterQuestionAnswerEnhance = (afterSolutionSelect + questionAnswerEnhanceHash) * 31;
      int shortCutEntryHash;
      if(this.shortCutEntry == null) {
         shortCutEntryHash = 0;
      } else {
         shortCutEntryHash = this.shortCutEntry.hashCode();
      }

      int afterShortCutEntry = (afterQuestionAnswerEnhance + shortCutEntryHash) * 31;
      int checkAnswerResultHash;
      if(this.checkAnswerResult == null) {
         checkAnswerResultHash = 0;
      } else {
         checkAnswerResultHash = this.checkAnswerResult.hashCode();
      }

      int afterCheckAnswerResult = (afterShortCutEntry + checkAnswerResultHash) * 31;
      int questionPreviewHash;
      if(this.questionPreview == null) {
         questionPreviewHash = 0;
      } else {
         questionPreviewHash = this.questionPreview.hashCode();
      }

      int afterQuestionPreview = (afterCheckAnswerResult + questionPreviewHash) * 31;
      int realTutorHash;
      if(this.realTutor == null) {
         realTutorHash = 0;
      } else {
         realTutorHash = this.realTutor.hashCode();
      }

      int afterRealTutor = (afterQuestionPreview + realTutorHash) * 31;
      int querySourceHash;
      if(this.querySource == null) {
         querySourceHash = 0;
      } else {
         querySourceHash = this.querySource.hashCode();
      }

      int afterQuerySource = (afterRealTutor + querySourceHash) * 31;
      int queryResultHash;
      if(this.queryResult == null) {
         queryResultHash = 0;
      } else {
         queryResultHash = this.queryResult.hashCode();
      }

      int afterQueryResult = (afterQuerySource + queryResultHash) * 31;
      int proQueryResultHash;
      if(this.proQueryResult == null) {
         proQueryResultHash = 0;
      } else {
         proQueryResultHash = this.proQueryResult.hashCode();
      }

      long timestampValue = this.timestamp;
      // Folds the long into an int by XOR of its high and low 32 bits, the same result as
      // Long.hashCode. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
      int timestampHash = (int)(timestampValue ^ timestampValue >>> 32);
      // Two steps in one: add proQueryResult and multiply, then add the timestamp and multiply.
      // This keeps timestamp between proQueryResult and error, matching equals.
      int afterTimestamp = ((afterQueryResult + proQueryResultHash) * 31 + timestampHash) * 31;
      int errorHash;
      if(this.error == null) {
         errorHash = 0;
      } else {
         errorHash = this.error.hashCode();
      }

      int afterError = (afterTimestamp + errorHash) * 31;
      int pageQuestionErrorHash;
      if(this.pageQuestionError == null) {
         pageQuestionErrorHash = 0;
      } else {
         pageQuestionErrorHash = this.pageQuestionError.hashCode();
      }

      int afterPageQuestionError = (afterError + pageQuestionErrorHash) * 31;
      int queryAllThingsHash;
      if(this.queryAllThings == null) {
         queryAllThingsHash = 0;
      } else {
         queryAllThingsHash = this.queryAllThings.hashCode();
      }

      int afterQueryAllThings = (afterPageQuestionError + queryAllThingsHash) * 31;
      int studyGuideHash;
      if(this.studyGuide == null) {
         studyGuideHash = 0;
      } else {
         studyGuideHash = this.studyGuide.hashCode();
      }

      int afterStudyGuide = (afterQueryAllThings + studyGuideHash) * 31;
      int studyFlashCardHash;
      if(this.studyFlashCard == null) {
         studyFlashCardHash = 0;
      } else {
         studyFlashCardHash = this.studyFlashCard.hashCode();
      }

      int afterStudyFlashCard = (afterStudyGuide + studyFlashCardHash) * 31;
      int studyQuizHash;
      if(this.studyQuiz == null) {
         studyQuizHash = 0;
      } else {
         studyQuizHash = this.studyQuiz.hashCode();
      }

      int afterStudyQuiz = (afterStudyFlashCard + studyQuizHash) * 31;
      int queryAllThingsChangeHash;
      if(this.queryAllThingsChange == null) {
         queryAllThingsChangeHash = 0;
      } else {
         queryAllThingsChangeHash = this.queryAllThingsChange.hashCode();
      }

      int afterQueryAllThingsChange = (afterStudyQuiz + queryAllThingsChangeHash) * 31;
      int pageCreateHash;
      if(this.pageCreate == null) {
         pageCreateHash = 0;
      } else {
         pageCreateHash = this.pageCreate.hashCode();
      }

      int afterPageCreate = (afterQueryAllThingsChange + pageCreateHash) * 31;
      int questionSplitHash;
      if(this.questionSplit == null) {
         questionSplitHash = 0;
      } else {
         questionSplitHash = this.questionSplit.hashCode();
      }

      int afterQuestionSplit = (afterPageCreate + questionSplitHash) * 31;
      int fullPageHash;
      if(this.fullPage == null) {
         fullPageHash = 0;
      } else {
         fullPageHash = this.fullPage.hashCode();
      }

      // The last field is added without a trailing multiply.
      return afterQuestionSplit + fullPageHash;
   }
}
