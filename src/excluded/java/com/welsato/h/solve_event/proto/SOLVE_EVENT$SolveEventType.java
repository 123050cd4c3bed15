package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Event kinds with their numbers. The numbers are sparse (21 to 58 and 62 to 97, among others, are
 * unused), so they can't serve as array indexes. Some kinds have no payload field in SolveEvent,
 * e.g. HeartBeat, Done and AnswerFail.
 */
@RpcKeep
public enum SOLVE_EVENT$SolveEventType {
   /**
    * Each alias is the decimal form of the constant's own number; keep the two equal when adding a
    * constant.
    */
   @NameAlias("0") InvalidEvent(0),
   @NameAlias("1") QuestionCreate(1),
   @NameAlias("2") QuestionUnderstand(2),
   @NameAlias("3") AICalculator(3),
   @NameAlias("4") Search(4),
   @NameAlias("5") GauthAI(5),
   @NameAlias("6") GauthAIPro(6),
   @NameAlias("7") FullQuestion(7),
   @NameAlias("8") AnswerFail(8),
   @NameAlias("9") GauthAIMultiSubQuestionAnswer(9),
   @NameAlias("10") StemDesc(10),
   @NameAlias("11") FullSolution(11),
   @NameAlias("12") CustomModel(12),
   @NameAlias("13") KeyPoint(13),
   @NameAlias("14") Analysis(14),
   @NameAlias("15") SolutionSelect(15),
   @NameAlias("16") Reflecting(16),
   @NameAlias("17") CheckAnswer(17),
   @NameAlias("18") ShortCutEntry(18),
   @NameAlias("19") QuestionPreview(19),
   @NameAlias("20") RealTutor(20),
   @NameAlias("59") QuerySource(59),
   @NameAlias("60") QueryResult(60),
   @NameAlias("61") ProQueryResult(61),
   @NameAlias("98") HeartBeat(98),
   @NameAlias("99") Error(99),
   @NameAlias("100") Done(100),
   @NameAlias("101") PageQuestionError(101),
   @NameAlias("200") QueryAllThings(200),
   @NameAlias("201") StudyMaterialsGuide(201),
   @NameAlias("202") StudyMaterialsFlashCard(202),
   @NameAlias("203") StudyMaterialsQuiz(203),
   @NameAlias("204") QueryAllThingsTypeChange(204),
   @NameAlias("205") QueryAllThingsTypeToClient(205),
   @NameAlias("210") PageCreate(210),
   @NameAlias("211") QuestionSplit(211),
   @NameAlias("212") FullPage(212),
   @NameAlias("301") QuestionAnswerEnhance(301),
   /**
    * Stands for numbers this enum does not list; it has no alias and no usable number.
    */
   UNRECOGNIZED(-1);

   private final int value;

   private SOLVE_EVENT$SolveEventType(int value) {
      this.value = value;
   }

   /**
    * Throws for UNRECOGNIZED, so -1 is never returned.
    */
   public final int getValue() {
      if(this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   /**
    * Maps a number back to its constant. It returns null, not UNRECOGNIZED, for any unlisted
    * number including -1, so callers must check for null. A new constant needs a case here as well
    * as in the list above.
    */
   public static SOLVE_EVENT$SolveEventType findByValue(int value) {
      SOLVE_EVENT$SolveEventType result;
      switch(value) {
      case 0:
         result = InvalidEvent;
         break;
      case 1:
         result = QuestionCreate;
         break;
      case 2:
         result = QuestionUnderstand;
         break;
      case 3:
         result = AICalculator;
         break;
      case 4:
         result = Search;
         break;
      case 5:
         result = GauthAI;
         break;
      case 6:
         result = GauthAIPro;
         break;
      case 7:
         result = FullQuestion;
         break;
      case 8:
         result = AnswerFail;
         break;
      case 9:
         result = GauthAIMultiSubQuestionAnswer;
         break;
      case 10:
         result = StemDesc;
         break;
      case 11:
         result = FullSolution;
         break;
      case 12:
         result = CustomModel;
         break;
      case 13:
         result = KeyPoint;
         break;
      case 14:
         result = Analysis;
         break;
      case 15:
         result = SolutionSelect;
         break;
      case 16:
         result = Reflecting;
         break;
      case 17:
         result = CheckAnswer;
         break;
      case 18:
         result = ShortCutEntry;
         break;
      case 19:
         result = QuestionPreview;
         break;
      case 20:
         result = RealTutor;
         break;
      case 59:
         result = QuerySource;
         break;
      case 60:
         result = QueryResult;
         break;
      case 61:
         result = ProQueryResult;
         break;
      case 98:
         result = HeartBeat;
         break;
      case 99:
         result = Error;
         break;
      case 100:
         result = Done;
         break;
      case 101:
         result = PageQuestionError;
         break;
      case 200:
         result = QueryAllThings;
         break;
      case 201:
         result = StudyMaterialsGuide;
         break;
      case 202:
         result = StudyMaterialsFlashCard;
         break;
      case 203:
         result = StudyMaterialsQuiz;
         break;
      case 204:
         result = QueryAllThingsTypeChange;
         break;
      case 205:
         result = QueryAllThingsTypeToClient;
         break;
      case 210:
         result = PageCreate;
         break;
      case 211:
         result = QuestionSplit;
         break;
      case 212:
         result = FullPage;
         break;
      case 301:
         result = QuestionAnswerEnhance;
         break;
      default:
         result = null;
      }

      return result;
   }
}
