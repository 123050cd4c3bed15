package com.welsato.h.solve_event.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.all_things.proto.PB_ALL_THINGS;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.pb_page.proto.PB_PAGE;
import com.welsato.h.question.proto.PB_QUESTION;
import java.io.Serializable;
import java.util.List;

public final class SOLVE_EVENT {
    private SOLVE_EVENT() {}

    /**
     * Request message for checking an answer. Every field is public and may be null, and equals and
     * hashCode treat two nulls as equal.
     */
    @RpcKeep
    public static final class CheckAnswerReq implements Serializable, Cloneable {
       /**
        * Fixed at 0L. Changing it makes instances written by Java serialization with the old value
        * fail to deserialize.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String questionID;
       @RpcFieldTag(
          id = 2
       )
       public String fromSolutionID;
       @RpcFieldTag(
          id = 3
       )
       public String usingModelKey;
       @RpcFieldTag(
          id = 4
       )
       public boolean isRefresh;
       @RpcFieldTag(
          id = 254
       )
       public PB_EHI_COMMON.ClientMetrics metrics;

       /**
        * Shallow copy from Object.clone, so the copy shares the same metrics object as the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.CheckAnswerReq)) {
             // Object.equals compares identity, which was already ruled out above, so any other type
             // yields false.
             return super.equals(other);
          } else {
             SOLVE_EVENT.CheckAnswerReq req = (SOLVE_EVENT.CheckAnswerReq)other;
             String value = this.questionID;
             if (value != null) {
                if (!value.equals(req.questionID)) {
                   return false;
                }
             } else if (req.questionID != null) {
                return false;
             }

             value = this.fromSolutionID;
             if (value != null) {
                if (!value.equals(req.fromSolutionID)) {
                   return false;
                }
             } else if (req.fromSolutionID != null) {
                return false;
             }

             value = this.usingModelKey;
             if (value != null) {
                if (!value.equals(req.usingModelKey)) {
                   return false;
                }
             } else if (req.usingModelKey != null) {
                return false;
             }

             if (this.isRefresh != req.isRefresh) {
                return false;
             } else {
                PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
                PB_EHI_COMMON.ClientMetrics otherMetrics = req.metrics;
                if (metrics != null) {
                   if (!metrics.equals(otherMetrics)) {
                      return false;
                   }
                } else if (otherMetrics != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Fields are folded in declaration order with multiplier 31, null counting as 0, and int
        * overflow wraps. Example: all strings and metrics null with isRefresh true gives 31.
        */
       public int hashCode() {
          String value = this.questionID;
          int nullHash = 0;
          int result;
          if (value != null) {
             result = value.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          value = this.fromSolutionID;
          int fieldHash;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.usingModelKey;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result += fieldHash;
          byte refreshHash;
          if (this.isRefresh) {
             refreshHash = 1;
          } else {
             refreshHash = 0;
          }

          result = (result * 31 + refreshHash) * 31;
          PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
          fieldHash = nullHash;
          if (metrics != null) {
             fieldHash = metrics.hashCode();
          }

          return result + fieldHash;
       }
    }

    /**
     * One piece of streamed text. isDone is compared and hashed like the other fields, so two chunks
     * that differ only there are unequal.
     */
    @RpcKeep
    public static final class Chunk implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String content;
       @RpcFieldTag(
          id = 2
       )
       public boolean isDone;
       @RpcFieldTag(
          id = 3
       )
       public String solutionID;
       @RpcFieldTag(
          id = 4
       )
       public String solverName;

       /**
        * Shallow copy. All fields are strings or a boolean, so the copy shares no mutable state.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.Chunk)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.Chunk chunk = (SOLVE_EVENT.Chunk)other;
             String value = this.content;
             if (value != null) {
                if (!value.equals(chunk.content)) {
                   return false;
                }
             } else if (chunk.content != null) {
                return false;
             }

             if (this.isDone != chunk.isDone) {
                return false;
             } else {
                value = this.solutionID;
                if (value != null) {
                   if (!value.equals(chunk.solutionID)) {
                      return false;
                   }
                } else if (chunk.solutionID != null) {
                   return false;
                }

                value = this.solverName;
                String otherSolverName = chunk.solverName;
                if (value != null) {
                   if (!value.equals(otherSolverName)) {
                      return false;
                   }
                } else if (otherSolverName != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Each field is folded with multiplier 31, null counting as 0 and true as 1. Example: only
        * isDone true, with all strings null, yields 961.
        */
       public int hashCode() {
          String value = this.content;
          int nullHash = 0;
          int result;
          if (value != null) {
             result = value.hashCode();
          } else {
             result = 0;
          }

          result += 0 * 31;
          int fieldHash;
          if (this.isDone) {
             fieldHash = 1;
          } else {
             fieldHash = 0;
          }

          // A field hashed here must also be compared in equals, otherwise equal chunks could get
          // different hashes.
          result = (result * 31 + fieldHash) * 31;
          value = this.solutionID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.solverName;
          fieldHash = nullHash;
          if (value != null) {
             fieldHash = value.hashCode();
          }

          return result + fieldHash;
       }
    }

    /**
     * Request carrying text and images. commonParams and metrics use ids 253 and 254, apart from the 1
     * to 5 range of the other fields.
     */
    @RpcKeep
    public static final class CreateStudyMaterialsReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String text;
       /**
        * Repeated field. A null list and an empty list are unequal under equals below, and they hash
        * to 0 and 1 respectively.
        */
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Common.Image> images;
       @RpcFieldTag(
          id = 3
       )
       public String questionID;
       @RpcFieldTag(
          id = 4
       )
       public String requestID;
       @RpcFieldTag(
          id = 5
       )
       public boolean isSimple;
       @RpcFieldTag(
          id = 253
       )
       public PB_EHI_COMMON.CommonParams commonParams;
       @RpcFieldTag(
          id = 254
       )
       public PB_EHI_COMMON.ClientMetrics metrics;

       /**
        * Shallow copy. The images list, commonParams and metrics are shared with the original, so
        * changing the list through either object affects both.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.CreateStudyMaterialsReq)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.CreateStudyMaterialsReq req = (SOLVE_EVENT.CreateStudyMaterialsReq)other;
             String value = this.text;
             if (value != null) {
                if (!value.equals(req.text)) {
                   return false;
                }
             } else if (req.text != null) {
                return false;
             }

             // Lists compare element by element in order, so the same images in another order make two
             // requests unequal.
             List<Model_Common.Image> images = this.images;
             if (images != null) {
                if (!images.equals(req.images)) {
                   return false;
                }
             } else if (req.images != null) {
                return false;
             }

             value = this.questionID;
             if (value != null) {
                if (!value.equals(req.questionID)) {
                   return false;
                }
             } else if (req.questionID != null) {
                return false;
             }

             value = this.requestID;
             if (value != null) {
                if (!value.equals(req.requestID)) {
                   return false;
                }
             } else if (req.requestID != null) {
                return false;
             }

             if (this.isSimple != req.isSimple) {
                return false;
             } else {
                PB_EHI_COMMON.CommonParams commonParams = this.commonParams;
                PB_EHI_COMMON.CommonParams otherCommonParams = req.commonParams;
                if (commonParams != null) {
                   if (!commonParams.equals(otherCommonParams)) {
                      return false;
                   }
                } else if (otherCommonParams != null) {
                   return false;
                }

                PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
                PB_EHI_COMMON.ClientMetrics otherMetrics = req.metrics;
                if (metrics != null) {
                   if (!metrics.equals(otherMetrics)) {
                      return false;
                   }
                } else if (otherMetrics != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Seven fields are folded in declaration order with multiplier 31, null counting as 0 and
        * isSimple as 1 or 0. Example: all null with isSimple false gives 0; with only isSimple true
        * the result is 961.
        */
       public int hashCode() {
          String value = this.text;
          int nullHash = 0;
          int result;
          if (value != null) {
             result = value.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          List<Model_Common.Image> images = this.images;
          int fieldHash;
          if (images != null) {
             fieldHash = images.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.questionID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.requestID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          int simpleHash;
          if (this.isSimple) {
             simpleHash = 1;
          } else {
             simpleHash = 0;
          }

          result = ((result + fieldHash) * 31 + simpleHash) * 31;
          PB_EHI_COMMON.CommonParams commonParams = this.commonParams;
          if (commonParams != null) {
             fieldHash = commonParams.hashCode();
          } else {
             fieldHash = 0;
          }

          result += fieldHash;
          PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
          fieldHash = nullHash;
          if (metrics != null) {
             fieldHash = metrics.hashCode();
          }

          return result * 31 + fieldHash;
       }
    }

    /**
     * Request naming a question, a solution and a modelKey. Every field may be null and equality is
     * checked field by field.
     */
    @RpcKeep
    public static final class CustomSolveReq implements Serializable, Cloneable {
       /**
        * Fixed at 0L. Changing it breaks deserialization of instances written with the old value.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String questionID;
       @RpcFieldTag(
          id = 2
       )
       public String solutionID;
       @RpcFieldTag(
          id = 3
       )
       public String modelKey;
       @RpcFieldTag(
          id = 4
       )
       public String requestID;
       @RpcFieldTag(
          id = 254
       )
       public PB_EHI_COMMON.ClientMetrics metrics;

       /**
        * Shallow copy, so the copy shares the metrics object with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.CustomSolveReq)) {
             // Other types fall through to Object.equals, which returns false here because identity
             // was checked first.
             return super.equals(other);
          } else {
             SOLVE_EVENT.CustomSolveReq req = (SOLVE_EVENT.CustomSolveReq)other;
             String value = this.questionID;
             if (value != null) {
                if (!value.equals(req.questionID)) {
                   return false;
                }
             } else if (req.questionID != null) {
                return false;
             }

             value = this.solutionID;
             if (value != null) {
                if (!value.equals(req.solutionID)) {
                   return false;
                }
             } else if (req.solutionID != null) {
                return false;
             }

             value = this.modelKey;
             if (value != null) {
                if (!value.equals(req.modelKey)) {
                   return false;
                }
             } else if (req.modelKey != null) {
                return false;
             }

             value = this.requestID;
             if (value != null) {
                if (!value.equals(req.requestID)) {
                   return false;
                }
             } else if (req.requestID != null) {
                return false;
             }

             PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
             PB_EHI_COMMON.ClientMetrics otherMetrics = req.metrics;
             if (metrics != null) {
                if (!metrics.equals(otherMetrics)) {
                   return false;
                }
             } else if (otherMetrics != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Each step computes (result + fieldHash) * 31 with null as 0, so the first field ends up
        * scaled by 31^4. Example: only requestID set to "a" (hash 97) gives 97 * 31 = 3007.
        */
       public int hashCode() {
          String value = this.questionID;
          int nullHash = 0;
          int result;
          if (value != null) {
             result = value.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          value = this.solutionID;
          int fieldHash;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.modelKey;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.requestID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          PB_EHI_COMMON.ClientMetrics metrics = this.metrics;
          fieldHash = nullHash;
          if (metrics != null) {
             fieldHash = metrics.hashCode();
          }

          return result + fieldHash;
       }
    }

    /**
     * Event pairing a solution with its questionID. Either field may be null.
     */
    @RpcKeep
    public static final class EventAICalculator implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;
       @RpcFieldTag(
          id = 2
       )
       public String questionID;

       /**
        * Shallow copy, so the solution object is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * Both fields must match, and two nulls count as equal.
        */
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventAICalculator)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventAICalculator calculator = (SOLVE_EVENT.EventAICalculator)other;
             PB_QUESTION.Solution solution = this.solution;
             PB_QUESTION.Solution otherSolution = calculator.solution;
             if (solution != null) {
                if (!solution.equals(otherSolution)) {
                   return false;
                }
             } else if (otherSolution != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = calculator.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The hash is solutionHash * 31 + questionHash, with null as 0. Example: both fields null gives
        * 0; a null solution with questionID "a" gives 97.
        */
       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          String questionID = this.questionID;
          int questionHash;
          if (questionID != null) {
             questionHash = questionID.hashCode();
          } else {
             questionHash = 0;
          }

          return (result + 0) * 31 + questionHash;
       }
    }

    /**
     * Analysis event. keywords, outlines and phaseList are repeated fields held as Lists, and chunk is
     * compared and hashed through Chunk's own methods.
     */
    @RpcKeep
    public static final class EventAnalysis implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> keywords;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.AnalysisPhase> outlines;
       /**
        * Ids jump from 3 to 10 and 11, so ids 4 to 9 are not used by this class.
        */
       @RpcFieldTag(
          id = 10,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.AnalysisPhase> phaseList;
       @RpcFieldTag(
          id = 11
       )
       public String questionID;

       /**
        * Shallow copy. The three lists and the chunk are shared with the original, so changing a list
        * through the clone changes it here too.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventAnalysis)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventAnalysis analysis = (SOLVE_EVENT.EventAnalysis)other;
             // One List<?> variable is reused for all three list fields. Each comparison is ordered
             // and element by element, and null differs from an empty list.
             List<?> list = this.keywords;
             if (list != null) {
                if (!list.equals(analysis.keywords)) {
                   return false;
                }
             } else if (analysis.keywords != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             if (chunk != null) {
                if (!chunk.equals(analysis.chunk)) {
                   return false;
                }
             } else if (analysis.chunk != null) {
                return false;
             }

             list = this.outlines;
             if (list != null) {
                if (!list.equals(analysis.outlines)) {
                   return false;
                }
             } else if (analysis.outlines != null) {
                return false;
             }

             list = this.phaseList;
             if (list != null) {
                if (!list.equals(analysis.phaseList)) {
                   return false;
                }
             } else if (analysis.phaseList != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = analysis.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Five fields are folded in declaration order with multiplier 31 and null as 0, while an empty
        * list contributes 1. Example: keywords empty and the rest null gives 31^4 = 923521.
        */
       public int hashCode() {
          List<?> list = this.keywords;
          int result;
          if (list != null) {
             result = list.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int fieldHash;
          if (chunk != null) {
             fieldHash = chunk.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          list = this.outlines;
          if (list != null) {
             fieldHash = list.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          list = this.phaseList;
          if (list != null) {
             fieldHash = list.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             fieldHash = questionID.hashCode();
          } else {
             fieldHash = 0;
          }

          return result + fieldHash;
       }
    }

    /**
     * Result event. checkAnswerResult is compared and hashed as a raw int, and each of the three ID
     * strings may be null.
     */
    @RpcKeep
    public static final class EventCheckAnswer implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int checkAnswerResult;
       @RpcFieldTag(
          id = 2
       )
       public String solutionID;
       @RpcFieldTag(
          id = 3
       )
       public String originSolutionID;
       @RpcFieldTag(
          id = 4
       )
       public String questionID;

       /**
        * Shallow copy. All fields are ints or strings, so the copy shares no mutable state.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventCheckAnswer)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventCheckAnswer answer = (SOLVE_EVENT.EventCheckAnswer)other;
             // The int is checked first, so a mismatch returns before any string is compared.
             if (this.checkAnswerResult != answer.checkAnswerResult) {
                return false;
             } else {
                String value = this.solutionID;
                if (value != null) {
                   if (!value.equals(answer.solutionID)) {
                      return false;
                   }
                } else if (answer.solutionID != null) {
                   return false;
                }

                value = this.originSolutionID;
                if (value != null) {
                   if (!value.equals(answer.originSolutionID)) {
                      return false;
                   }
                } else if (answer.originSolutionID != null) {
                   return false;
                }

                value = this.questionID;
                String otherQuestionID = answer.questionID;
                if (value != null) {
                   if (!value.equals(otherQuestionID)) {
                      return false;
                   }
                } else if (otherQuestionID != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * checkAnswerResult seeds the hash, then each string is folded in with multiplier 31 and null
        * as 0. Example: checkAnswerResult 2 with all strings null gives 2 * 31^3 = 59582.
        */
       public int hashCode() {
          int checkAnswerResult = this.checkAnswerResult;
          String value = this.solutionID;
          int fieldHash;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          int result = ((checkAnswerResult + 0) * 31 + fieldHash) * 31;
          value = this.originSolutionID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          result = (result + fieldHash) * 31;
          value = this.questionID;
          if (value != null) {
             fieldHash = value.hashCode();
          } else {
             fieldHash = 0;
          }

          return result + fieldHash;
       }
    }

    /**
     * Event holding a solution, a streamed Chunk, an int nextReSolveStatus and a questionID. The
     * nested objects are compared and hashed through their own methods.
     */
    @RpcKeep
    public static final class EventCustomModel implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 3
       )
       public int nextReSolveStatus;
       @RpcFieldTag(
          id = 4
       )
       public String questionID;

       /**
        * Shallow copy, so the solution and chunk objects are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventCustomModel)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventCustomModel model = (SOLVE_EVENT.EventCustomModel)other;
             PB_QUESTION.Solution solution = this.solution;
             PB_QUESTION.Solution otherSolution = model.solution;
             if (solution != null) {
                if (!solution.equals(otherSolution)) {
                   return false;
                }
             } else if (otherSolution != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             if (chunk != null) {
                if (!chunk.equals(model.chunk)) {
                   return false;
                }
             } else if (model.chunk != null) {
                return false;
             }

             if (this.nextReSolveStatus != model.nextReSolveStatus) {
                return false;
             } else {
                String questionID = this.questionID;
                String otherQuestionID = model.questionID;
                if (questionID != null) {
                   if (!questionID.equals(otherQuestionID)) {
                      return false;
                   }
                } else if (otherQuestionID != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Fields are folded in declaration order with multiplier 31, nextReSolveStatus added as its raw
        * int and null as 0. Example: only nextReSolveStatus set to 1 gives 31.
        */
       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int fieldHash;
          if (chunk != null) {
             fieldHash = chunk.hashCode();
          } else {
             fieldHash = 0;
          }

          // Overflow wraps silently. The hash only has to agree with equals; it does not have to stay
          // positive.
          result = ((result + fieldHash) * 31 + this.nextReSolveStatus) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             fieldHash = questionID.hashCode();
          } else {
             fieldHash = 0;
          }

          return result + fieldHash;
       }
    }

    /**
     * Error event holding a BaseResp and an int retryType.
     */
    @RpcKeep
    public static final class EventError implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       /**
        * The alias "BaseResp" is recorded alongside the Java field name baseResp.
        */
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 1
       )
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 2
       )
       public int retryType;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventError)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventError error = (SOLVE_EVENT.EventError)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = error.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return this.retryType == error.retryType;
          }
       }

       /**
        * The hash is baseRespHash * 31 + retryType, with null as 0. Example: a null baseResp with
        * retryType 2 gives 2.
        */
       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return (0 + baseRespHash) * 31 + this.retryType;
       }
    }

    /**
     * Wraps a single page, so equality and hash come entirely from that page.
     */
    @RpcKeep
    public static final class EventFullPage implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_PAGE.Page page;

       /**
        * Shallow copy, so the clone shares the same page object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventFullPage)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventFullPage fullPage = (SOLVE_EVENT.EventFullPage)other;
             PB_PAGE.Page page = this.page;
             PB_PAGE.Page otherPage = fullPage.page;
             if (page != null) {
                if (!page.equals(otherPage)) {
                   return false;
                }
             } else if (otherPage != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The hash is the page's own hash, or 0 when page is null, so an event with no page hashes to
        * 0.
        */
       public int hashCode() {
          PB_PAGE.Page page = this.page;
          int pageHash;
          if (page != null) {
             pageHash = page.hashCode();
          } else {
             pageHash = 0;
          }

          return pageHash + 0;
       }
    }

    /**
     * Holds a question and its solution. equals and hashCode both cover exactly these two fields, so a
     * field added to one must be added to the other.
     */
    @RpcKeep
    public static final class EventFullQuestion implements Serializable, Cloneable {
       /**
        * Java serialization checks this value, so changing it stops instances serialized under the old
        * value from being read back.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Question question;
       @RpcFieldTag(
          id = 2
       )
       public PB_QUESTION.Solution solution;

       /**
        * Object.clone makes a shallow copy, so the copy shares the same question and solution objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventFullQuestion)) {
             // Identity is already ruled out here, so Object.equals returns false for null and for any
             // other type.
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventFullQuestion event = (SOLVE_EVENT.EventFullQuestion)other;
             PB_QUESTION.Question question = this.question;
             if (question != null) {
                if (!question.equals(event.question)) {
                   return false;
                }
             } else if (event.question != null) {
                return false;
             }

             PB_QUESTION.Solution solution = this.solution;
             PB_QUESTION.Solution otherSolution = event.solution;
             if (solution != null) {
                if (!solution.equals(otherSolution)) {
                   return false;
                }
             } else if (otherSolution != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Question question = this.question;
          int solutionHash = 0;
          int result;
          if (question != null) {
             result = question.hashCode();
          } else {
             result = 0;
          }

          // A null field counts as 0. Question hash 2 and solution hash 5 give 2 * 31 + 5 = 67.
          result = (result + 0) * 31;
          PB_QUESTION.Solution solution = this.solution;
          if (solution != null) {
             solutionHash = solution.hashCode();
          }

          return result + solutionHash;
       }
    }

    /**
     * Equal only when both solution and questionID match. A null field matches only null.
     */
    @RpcKeep
    public static final class EventFullSolution implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       /**
        * This field is declared first but carries tag id 2. equals and hashCode visit fields in tag id
        * order, so solution comes first.
        */
       @RpcFieldTag(
          id = 2
       )
       public String questionID;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;

       /**
        * The copy is shallow and shares the same solution object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventFullSolution)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventFullSolution event = (SOLVE_EVENT.EventFullSolution)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = event.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int questionHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          // Solution hash 1 with a null questionID gives 1 * 31 + 0 = 31. Int overflow wraps silently
          // here.
          result = (result + 0) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             questionHash = questionID.hashCode();
          }

          return result + questionHash;
       }
    }

    /**
     * Equality covers all five fields, and they are compared in tag id order from solution through
     * questionID. hashCode folds the same fields in the same order.
     */
    @RpcKeep
    public static final class EventGauthAI implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 3
       )
       public Model_Common.Image markedImage;
       /**
        * This is a plain int, so an unset status reads 0 and equals an explicit 0.
        */
       @RpcFieldTag(
          id = 4
       )
       public int nextReSolveStatus;
       @RpcFieldTag(
          id = 5
       )
       public String questionID;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;

       /**
        * The copy is shallow. It shares the solution, chunk and image objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventGauthAI)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventGauthAI event = (SOLVE_EVENT.EventGauthAI)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             SOLVE_EVENT.Chunk otherChunk = event.chunk;
             if (chunk != null) {
                if (!chunk.equals(otherChunk)) {
                   return false;
                }
             } else if (otherChunk != null) {
                return false;
             }

             Model_Common.Image markedImage = this.markedImage;
             Model_Common.Image otherMarkedImage = event.markedImage;
             if (markedImage != null) {
                if (!markedImage.equals(otherMarkedImage)) {
                   return false;
                }
             } else if (otherMarkedImage != null) {
                return false;
             }

             // The object fields have already matched at this point. A status mismatch returns false
             // before the questionID strings are compared.
             boolean sameStatus;
             if (this.nextReSolveStatus == event.nextReSolveStatus) {
                sameStatus = true;
             } else {
                sameStatus = false;
             }

             if (sameStatus) {
                String questionID = this.questionID;
                String otherQuestionID = event.questionID;
                if (questionID != null) {
                   if (questionID.equals(otherQuestionID)) {
                      return true;
                   }
                } else if (otherQuestionID == null) {
                   return true;
                }

                return false;
             } else {
                return sameStatus;
             }
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int hash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          // This builds ((((solution*31 + chunk)*31 + image)*31 + status)*31 + questionID), with null
          // fields counting as 0. All fields null with status 2 gives 2 * 31 = 62.
          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int combined;
          if (chunk != null) {
             combined = chunk.hashCode();
          } else {
             combined = 0;
          }

          combined = (combined + result) * 31;
          Model_Common.Image markedImage = this.markedImage;
          if (markedImage != null) {
             hash = markedImage.hashCode();
          }

          combined = (hash + combined) * 31;
          hash = this.nextReSolveStatus;
          String questionID = this.questionID;
          result = 0;
          if (questionID != null) {
             result = questionID.hashCode();
          }

          return (combined + hash) * 31 + result;
       }
    }

    /**
     * Equality covers solution, index, chunk and questionID in tag id order. A null object field
     * matches only null.
     */
    @RpcKeep
    public static final class EventGauthAIMultiSubQuestionAnswer implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 3
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 4
       )
       public String questionID;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;
       /**
        * equals compares this long with ==, and hashCode folds it down to an int.
        */
       @RpcFieldTag(
          id = 2
       )
       public long subQuestionAnswerIndex;

       /**
        * The copy is shallow and shares the solution and chunk objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventGauthAIMultiSubQuestionAnswer)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventGauthAIMultiSubQuestionAnswer event = (SOLVE_EVENT.EventGauthAIMultiSubQuestionAnswer)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             boolean sameIndex;
             if (this.subQuestionAnswerIndex == event.subQuestionAnswerIndex) {
                sameIndex = true;
             } else {
                sameIndex = false;
             }

             // A differing index returns false here without looking at chunk or questionID.
             if (sameIndex) {
                SOLVE_EVENT.Chunk chunk = this.chunk;
                SOLVE_EVENT.Chunk otherChunk = event.chunk;
                if (chunk != null) {
                   if (!chunk.equals(otherChunk)) {
                      return false;
                   }
                } else if (otherChunk != null) {
                   return false;
                }

                String questionID = this.questionID;
                String otherQuestionID = event.questionID;
                if (questionID != null) {
                   if (questionID.equals(otherQuestionID)) {
                      return true;
                   }
                } else if (otherQuestionID == null) {
                   return true;
                }

                return false;
             } else {
                return sameIndex;
             }
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int questionHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          long index = this.subQuestionAnswerIndex;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int chunkHash;
          if (chunk != null) {
             chunkHash = chunk.hashCode();
          } else {
             chunkHash = 0;
          }

          // XOR-ing the high half into the low half matches Long.hashCode. Index 4294967297 (2^32 + 1)
          // folds to 0, the same as index 0.
          result = (result + (int)(index ^ index >>> 32)) * 31 + chunkHash;
          String questionID = this.questionID;
          if (questionID != null) {
             questionHash = questionID.hashCode();
          }

          // With every object field null and index 3, this gives (3 * 31) * 31 = 2883.
          return result * 31 + questionHash;
       }
    }

    /**
     * This class has the same three fields and tag ids as SOLVE_EVENT.EventProQueryResult. Instances
     * of the two classes still never compare equal, because the instanceof check fails.
     */
    @RpcKeep
    public static final class EventGauthAIPro implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 3
       )
       public String questionID;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;

       /**
        * The copy is shallow and shares the solution and chunk objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventGauthAIPro)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventGauthAIPro event = (SOLVE_EVENT.EventGauthAIPro)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             SOLVE_EVENT.Chunk otherChunk = event.chunk;
             if (chunk != null) {
                if (!chunk.equals(otherChunk)) {
                   return false;
                }
             } else if (otherChunk != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = event.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int questionHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int chunkHash;
          if (chunk != null) {
             chunkHash = chunk.hashCode();
          } else {
             chunkHash = 0;
          }

          // The result is (solution*31 + chunk)*31 + questionID. Solution hash 1 and chunk hash 1 give
          // (31 + 1) * 31 = 992, plus the questionID hash.
          result = (result + chunkHash) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             questionHash = questionID.hashCode();
          }

          return result + questionHash;
       }
    }

    /**
     * Equal only when both question and questionID match. A null field matches only null.
     */
    @RpcKeep
    public static final class EventKeyPoint implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Question question;
       /**
        * questionID is a String here but a long in SOLVE_EVENT.EventPageQuestionError.
        */
       @RpcFieldTag(
          id = 2
       )
       public String questionID;

       /**
        * The copy is shallow and shares the question object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventKeyPoint)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventKeyPoint event = (SOLVE_EVENT.EventKeyPoint)other;
             PB_QUESTION.Question question = this.question;
             if (question != null) {
                if (!question.equals(event.question)) {
                   return false;
                }
             } else if (event.question != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = event.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Question question = this.question;
          int questionIDHash = 0;
          int result;
          if (question != null) {
             result = question.hashCode();
          } else {
             result = 0;
          }

          // A null question counts as 0, so a questionID hash of 7 alone gives 7.
          result = (result + 0) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             questionIDHash = questionID.hashCode();
          }

          return result + questionIDHash;
       }
    }

    /**
     * Wraps a single page. The event hashes to exactly its page's hash, or to 0 when page is null.
     */
    @RpcKeep
    public static final class EventPageCreate implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_PAGE.Page page;

       /**
        * The copy is shallow and shares the page object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventPageCreate)) {
             // Object.equals is identity, which is already ruled out here, so this returns false.
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventPageCreate event = (SOLVE_EVENT.EventPageCreate)other;
             PB_PAGE.Page page = this.page;
             PB_PAGE.Page otherPage = event.page;
             if (page != null) {
                if (!page.equals(otherPage)) {
                   return false;
                }
             } else if (otherPage != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_PAGE.Page page = this.page;
          int pageHash;
          if (page != null) {
             pageHash = page.hashCode();
          } else {
             pageHash = 0;
          }

          return 0 + pageHash;
       }
    }

    @RpcKeep
    public static final class EventPageQuestionError implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 1
       )
       public PB_Base.BaseResp baseResp;
       /**
        * Both IDs are longs here. An unset ID reads 0 and equals an explicit 0.
        */
       @RpcFieldTag(
          id = 3
       )
       public long questionID;
       @RpcFieldTag(
          id = 2
       )
       public int retryType;
       @RpcFieldTag(
          id = 4
       )
       public long solutionID;

       /**
        * The copy is shallow and shares the baseResp object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventPageQuestionError)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventPageQuestionError event = (SOLVE_EVENT.EventPageQuestionError)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(event.baseResp)) {
                   return false;
                }
             } else if (event.baseResp != null) {
                return false;
             }

             // Once baseResp matches, comparison stops at the first differing primitive: retryType,
             // then questionID, then solutionID.
             boolean same;
             if (this.retryType == event.retryType) {
                same = true;
             } else {
                same = false;
             }

             if (same) {
                long own = this.questionID;
                long theirs = event.questionID;
                if (own == theirs) {
                   same = true;
                } else {
                   same = false;
                }

                if (same) {
                   own = this.solutionID;
                   theirs = event.solutionID;
                   if (own == theirs) {
                      return true;
                   }
                }

                return false;
             } else {
                return same;
             }
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int result;
          if (baseResp != null) {
             result = baseResp.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          int retryType = this.retryType;
          long questionID = this.questionID;
          result = (result + retryType) * 31;
          long solutionID = this.solutionID;
          // Each long is folded by XOR-ing its high half into its low half. With baseResp null,
          // retryType 1, questionID 2 and solutionID 0, this gives (1 * 31 + 2) * 31 = 1023.
          return (result + (int)(questionID ^ questionID >>> 32)) * 31 + (int)(solutionID ^ solutionID >>> 32);
       }
    }

    /**
     * This class has the same three fields and tag ids as SOLVE_EVENT.EventGauthAIPro. Instances of
     * the two classes still never compare equal, because the instanceof check fails.
     */
    @RpcKeep
    public static final class EventProQueryResult implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 3
       )
       public String questionID;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;

       /**
        * The copy is shallow and shares the solution and chunk objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventProQueryResult)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventProQueryResult event = (SOLVE_EVENT.EventProQueryResult)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             // Chunk is checked only after the solution has matched. A null chunk matches only null.
             SOLVE_EVENT.Chunk chunk = this.chunk;
             SOLVE_EVENT.Chunk otherChunk = event.chunk;
             if (chunk != null) {
                if (!chunk.equals(otherChunk)) {
                   return false;
                }
             } else if (otherChunk != null) {
                return false;
             }

             String questionID = this.questionID;
             String otherQuestionID = event.questionID;
             if (questionID != null) {
                if (!questionID.equals(otherQuestionID)) {
                   return false;
                }
             } else if (otherQuestionID != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int questionHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          int chunkHash;
          if (chunk != null) {
             chunkHash = chunk.hashCode();
          } else {
             chunkHash = 0;
          }

          // Null fields contribute 0, so an event with every field null hashes to 0.
          result = (result + chunkHash) * 31;
          String questionID = this.questionID;
          if (questionID != null) {
             questionHash = questionID.hashCode();
          }

          return result + questionHash;
       }
    }

    /**
     * Equality covers allThings and chunk in tag id order. A null field matches only null.
     */
    @RpcKeep
    public static final class EventQueryAllThings implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_ALL_THINGS.AllThings allThings;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;

       /**
        * The copy is shallow and shares the allThings and chunk objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventQueryAllThings)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventQueryAllThings event = (SOLVE_EVENT.EventQueryAllThings)other;
             PB_ALL_THINGS.AllThings allThings = this.allThings;
             if (allThings != null) {
                if (!allThings.equals(event.allThings)) {
                   return false;
                }
             } else if (event.allThings != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             SOLVE_EVENT.Chunk otherChunk = event.chunk;
             if (chunk != null) {
                if (!chunk.equals(otherChunk)) {
                   return false;
                }
             } else if (otherChunk != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_ALL_THINGS.AllThings allThings = this.allThings;
          int chunkHash = 0;
          int result;
          if (allThings != null) {
             result = allThings.hashCode();
          } else {
             result = 0;
          }

          // Field order matters here. allThings hash 2 with chunk hash 1 gives 63, while the swapped
          // values give 33.
          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          if (chunk != null) {
             chunkHash = chunk.hashCode();
          }

          return result + chunkHash;
       }
    }

    /**
     * Wraps a single allThings value. The event hashes to exactly that value's hash, or to 0 when it
     * is null.
     */
    @RpcKeep
    public static final class EventQueryAllThingsChange implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_ALL_THINGS.AllThings allThings;

       /**
        * The copy is shallow and shares the allThings object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventQueryAllThingsChange)) {
             // Identity is already ruled out here, so this returns false for null and for other types.
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventQueryAllThingsChange event = (SOLVE_EVENT.EventQueryAllThingsChange)other;
             PB_ALL_THINGS.AllThings allThings = this.allThings;
             PB_ALL_THINGS.AllThings otherAllThings = event.allThings;
             if (allThings != null) {
                if (!allThings.equals(otherAllThings)) {
                   return false;
                }
             } else if (otherAllThings != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_ALL_THINGS.AllThings allThings = this.allThings;
          int allThingsHash;
          if (allThings != null) {
             allThingsHash = allThings.hashCode();
          } else {
             allThingsHash = 0;
          }

          return 0 + allThingsHash;
       }
    }

    /**
     * Equality covers solution and chunk in tag id order. A null field matches only null.
     */
    @RpcKeep
    public static final class EventQueryResult implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       public SOLVE_EVENT.Chunk chunk;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;

       /**
        * The copy is shallow and shares the solution and chunk objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof SOLVE_EVENT.EventQueryResult)) {
             return super.equals(other);
          } else {
             SOLVE_EVENT.EventQueryResult event = (SOLVE_EVENT.EventQueryResult)other;
             PB_QUESTION.Solution solution = this.solution;
             if (solution != null) {
                if (!solution.equals(event.solution)) {
                   return false;
                }
             } else if (event.solution != null) {
                return false;
             }

             SOLVE_EVENT.Chunk chunk = this.chunk;
             SOLVE_EVENT.Chunk otherChunk = event.chunk;
             if (chunk != null) {
                if (!chunk.equals(otherChunk)) {
                   return false;
                }
             } else if (otherChunk != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int chunkHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          // Solution hash 3 with a null chunk gives 3 * 31 = 93. Overflow wraps silently.
          result = (result + 0) * 31;
          SOLVE_EVENT.Chunk chunk = this.chunk;
          if (chunk != null) {
             chunkHash = chunk.hashCode();
          }

          return result + chunkHash;
       }
    }

    /**
     * Request payload for a query, held in public mutable fields. equals and hashCode read every
     * field, so changing one while the object sits in a hash-based collection makes it unfindable
     * there.
     */
    @RpcKeep
    public static final class QueryV2Req implements Serializable, Cloneable {
        /**
         * Changing this value breaks Java deserialization of instances serialized with the current
         * one.
         */
        private static final long serialVersionUID = 0L;
        /**
         * The tag id, not the declaration order, identifies each field. Ids 253 and 254 carry common
         * params and metrics here as in the other requests of this package, so each id must stay
         * unique within the class and keep its value.
         */
        @RpcFieldTag(id = 253)
        public PB_EHI_COMMON.CommonParams commonParams;
        @RpcFieldTag(id = 2)
        public String imageBase64;
        /**
         * REPEATED field: a null list and an empty list compare unequal.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;
        @RpcFieldTag(id = 4)
        public String questionID;
        @RpcFieldTag(id = 5)
        public String requestID;
        @RpcFieldTag(id = 6)
        public String presetQuestionKey;
        @RpcFieldTag(id = 7)
        public long lockID;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 8)
        public Model_Common.Image image;
        @RpcFieldTag(id = 10)
        public SOLVE_EVENT.QuerySceneType sceneType;
        @RpcFieldTag(id = 11)
        public SOLVE_EVENT.RealTutorParams realTutorParams;
        @RpcFieldTag(id = 9)
        public SOLVE_EVENT.QueryAction queryAction;
        @RpcFieldTag(id = 254)
        public PB_EHI_COMMON.ClientMetrics metrics;

        /**
         * Shallow copy: the clone shares images, image and every other referenced object with this
         * instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SOLVE_EVENT.QueryV2Req)) {
                // Object.equals, which returns false here because the identical case was handled
                // above.
                return super.equals(other);
            } else {
                SOLVE_EVENT.QueryV2Req o = (SOLVE_EVENT.QueryV2Req)other;
                if (this.text == null) {
                    if (o.text != null) {
                        return false;
                    }
                } else if (!this.text.equals(o.text)) {
                    return false;
                }

                if (this.imageBase64 == null) {
                    if (o.imageBase64 != null) {
                        return false;
                    }
                } else if (!this.imageBase64.equals(o.imageBase64)) {
                    return false;
                }

                if (this.images == null) {
                    if (o.images != null) {
                        return false;
                    }
                } else if (!this.images.equals(o.images)) {
                    return false;
                }

                if (this.questionID == null) {
                    if (o.questionID != null) {
                        return false;
                    }
                } else if (!this.questionID.equals(o.questionID)) {
                    return false;
                }

                if (this.requestID == null) {
                    if (o.requestID != null) {
                        return false;
                    }
                } else if (!this.requestID.equals(o.requestID)) {
                    return false;
                }

                if (this.presetQuestionKey == null) {
                    if (o.presetQuestionKey != null) {
                        return false;
                    }
                } else if (!this.presetQuestionKey.equals(o.presetQuestionKey)) {
                    return false;
                }

                // Compared by value; zero gets no special meaning.
                if (this.lockID != o.lockID) {
                    return false;
                } else {
                    if (this.image == null) {
                        if (o.image != null) {
                            return false;
                        }
                    } else if (!this.image.equals(o.image)) {
                        return false;
                    }

                    if (this.queryAction == null) {
                        if (o.queryAction != null) {
                            return false;
                        }
                    } else if (!this.queryAction.equals(o.queryAction)) {
                        return false;
                    }

                    if (this.sceneType == null) {
                        if (o.sceneType != null) {
                            return false;
                        }
                    } else if (!this.sceneType.equals(o.sceneType)) {
                        return false;
                    }

                    if (this.realTutorParams == null) {
                        if (o.realTutorParams != null) {
                            return false;
                        }
                    } else if (!this.realTutorParams.equals(o.realTutorParams)) {
                        return false;
                    }

                    if (this.commonParams == null) {
                        if (o.commonParams != null) {
                            return false;
                        }
                    } else if (!this.commonParams.equals(o.commonParams)) {
                        return false;
                    }

                    if (this.metrics == null) {
                        if (o.metrics != null) {
                            return false;
                        }
                    } else if (!this.metrics.equals(o.metrics)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Must mix in exactly the fields equals compares, or equal objects could hash differently.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
            result = 31 * result + (this.imageBase64 == null ? 0 : this.imageBase64.hashCode());
            result = 31 * result + (this.images == null ? 0 : this.images.hashCode());
            result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
            result = 31 * result + (this.requestID == null ? 0 : this.requestID.hashCode());
            result = 31 * result + (this.presetQuestionKey == null ? 0 : this.presetQuestionKey.hashCode());
            // Folds the high 32 bits into the low ones, as Long.hashCode does: lockID 0x100000002
            // gives 2 ^ 1 = 3.
            result = 31 * result + (int)(this.lockID ^ this.lockID >>> 32);
            result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
            result = 31 * result + (this.queryAction == null ? 0 : this.queryAction.hashCode());
            result = 31 * result + (this.sceneType == null ? 0 : this.sceneType.hashCode());
            result = 31 * result + (this.realTutorParams == null ? 0 : this.realTutorParams.hashCode());
            result = 31 * result + (this.commonParams == null ? 0 : this.commonParams.hashCode());
            result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    /**
     * Request payload of string identifiers plus common params and metrics. The fields are public and
     * mutable, so changing one while the object is in a hash-based collection makes it unfindable.
     */
    @RpcKeep
    public static final class ReGenStudyMaterialsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Ids 253 and 254 hold the same two types as in the other requests of this package.
         */
        @RpcFieldTag(id = 253)
        public PB_EHI_COMMON.CommonParams commonParams;
        @RpcFieldTag(id = 2)
        public String inputText;
        @RpcFieldTag(id = 1)
        public String questionID;
        @RpcFieldTag(id = 3)
        public String fromBizID;
        @RpcFieldTag(id = 4)
        public String fromBizType;
        @RpcFieldTag(id = 5)
        public String shortCutEntryKey;
        @RpcFieldTag(id = 254)
        public PB_EHI_COMMON.ClientMetrics metrics;

        /**
         * Shallow copy: commonParams and metrics stay shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SOLVE_EVENT.ReGenStudyMaterialsReq)) {
                // Reaches Object.equals, which returns false because identity was already ruled out.
                return super.equals(other);
            } else {
                SOLVE_EVENT.ReGenStudyMaterialsReq o = (SOLVE_EVENT.ReGenStudyMaterialsReq)other;
                // Strings compare by content. null equals only null, and an empty string is not null.
                if (this.questionID == null) {
                    if (o.questionID != null) {
                        return false;
                    }
                } else if (!this.questionID.equals(o.questionID)) {
                    return false;
                }

                if (this.inputText == null) {
                    if (o.inputText != null) {
                        return false;
                    }
                } else if (!this.inputText.equals(o.inputText)) {
                    return false;
                }

                if (this.fromBizID == null) {
                    if (o.fromBizID != null) {
                        return false;
                    }
                } else if (!this.fromBizID.equals(o.fromBizID)) {
                    return false;
                }

                if (this.fromBizType == null) {
                    if (o.fromBizType != null) {
                        return false;
                    }
                } else if (!this.fromBizType.equals(o.fromBizType)) {
                    return false;
                }

                if (this.shortCutEntryKey == null) {
                    if (o.shortCutEntryKey != null) {
                        return false;
                    }
                } else if (!this.shortCutEntryKey.equals(o.shortCutEntryKey)) {
                    return false;
                }

                if (this.commonParams == null) {
                    if (o.commonParams != null) {
                        return false;
                    }
                } else if (!this.commonParams.equals(o.commonParams)) {
                    return false;
                }

                if (this.metrics == null) {
                    if (o.metrics != null) {
                        return false;
                    }
                } else if (!this.metrics.equals(o.metrics)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Hashes the same seven fields equals compares. Keep both in step when a field is added.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
            result = 31 * result + (this.inputText == null ? 0 : this.inputText.hashCode());
            result = 31 * result + (this.fromBizID == null ? 0 : this.fromBizID.hashCode());
            result = 31 * result + (this.fromBizType == null ? 0 : this.fromBizType.hashCode());
            result = 31 * result + (this.shortCutEntryKey == null ? 0 : this.shortCutEntryKey.hashCode());
            result = 31 * result + (this.commonParams == null ? 0 : this.commonParams.hashCode());
            result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    /**
     * Request carrying a question id and an ordered list of inputs.
     */
    @RpcKeep
    public static final class ReQueryReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 254)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 1)
        public String questionId;
        /**
         * REPEATED field: a null inputList and an empty one compare unequal, and equality depends on
         * element order.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<SOLVE_EVENT.QuerySourceInput> inputList;

        /**
         * Shallow copy: the clone and the original share one inputList, so adding to it through either
         * changes both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SOLVE_EVENT.ReQueryReq)) {
                return super.equals(other);
            } else {
                SOLVE_EVENT.ReQueryReq o = (SOLVE_EVENT.ReQueryReq)other;
                if (this.questionId == null) {
                    if (o.questionId != null) {
                        return false;
                    }
                } else if (!this.questionId.equals(o.questionId)) {
                    return false;
                }

                if (this.inputList == null) {
                    if (o.inputList != null) {
                        return false;
                    }
                } else if (!this.inputList.equals(o.inputList)) {
                    return false;
                }

                if (this.metrics == null) {
                    if (o.metrics != null) {
                        return false;
                    }
                } else if (!this.metrics.equals(o.metrics)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Covers the same three fields as equals. Keep both in step.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionId == null ? 0 : this.questionId.hashCode());
            result = 31 * result + (this.inputList == null ? 0 : this.inputList.hashCode());
            result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    /**
     * Request payload with one primitive flag and several string ids.
     */
    @RpcKeep
    public static final class ReSolveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * A primitive boolean, so an unset flag reads as false and cannot be told apart from an
         * explicit false.
         */
        @RpcFieldTag(id = 3)
        public boolean isRefresh;
        @RpcFieldTag(id = 2)
        public String fromSolutionID;
        @RpcFieldTag(id = 4)
        public String requestID;
        @RpcFieldTag(id = 1)
        public String questionID;
        @RpcFieldTag(id = 254)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 5)
        public String currSolutionID;

        /**
         * Shallow copy: metrics is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SOLVE_EVENT.ReSolveReq)) {
                return super.equals(other);
            } else {
                SOLVE_EVENT.ReSolveReq o = (SOLVE_EVENT.ReSolveReq)other;
                if (this.questionID == null) {
                    if (o.questionID != null) {
                        return false;
                    }
                } else if (!this.questionID.equals(o.questionID)) {
                    return false;
                }

                if (this.fromSolutionID == null) {
                    if (o.fromSolutionID != null) {
                        return false;
                    }
                } else if (!this.fromSolutionID.equals(o.fromSolutionID)) {
                    return false;
                }

                // Flags are compared directly. A mismatch ends the comparison before the remaining
                // fields are checked.
                if (this.isRefresh != o.isRefresh) {
                    return false;
                } else {
                    if (this.requestID == null) {
                        if (o.requestID != null) {
                            return false;
                        }
                    } else if (!this.requestID.equals(o.requestID)) {
                        return false;
                    }

                    if (this.currSolutionID == null) {
                        if (o.currSolutionID != null) {
                            return false;
                        }
                    } else if (!this.currSolutionID.equals(o.currSolutionID)) {
                        return false;
                    }

                    if (this.metrics == null) {
                        if (o.metrics != null) {
                            return false;
                        }
                    } else if (!this.metrics.equals(o.metrics)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Mixes in the same six fields equals compares. A field added to one method but not the other
         * breaks the equal-objects-equal-hashes rule.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
            result = 31 * result + (this.fromSolutionID == null ? 0 : this.fromSolutionID.hashCode());
            // Maps true to 1 and false to 0.
            result = 31 * result + (this.isRefresh ? 1 : 0);
            result = 31 * result + (this.requestID == null ? 0 : this.requestID.hashCode());
            result = 31 * result + (this.currSolutionID == null ? 0 : this.currSolutionID.hashCode());
            result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    /**
     * Only primitive fields, so two fresh instances are equal and both hash to 0.
     */
    @RpcKeep
    public static final class RealTutorParams implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long gradeKey;
        @RpcFieldTag(id = 2)
        public boolean tutorHistoryTab;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SOLVE_EVENT.RealTutorParams)) {
                return super.equals(other);
            } else {
                SOLVE_EVENT.RealTutorParams o = (SOLVE_EVENT.RealTutorParams)other;
                if (this.gradeKey != o.gradeKey) {
                    return false;
                } else {
                    if (this.tutorHistoryTab != o.tutorHistoryTab) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Long-to-int fold. gradeKey 5 hashes to 5 here because its high 32 bits are zero.
            result = 31 * result + (int)(this.gradeKey ^ this.gradeKey >>> 32);
            result = 31 * result + (this.tutorHistoryTab ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public enum RetryType {
        @NameAlias("0")
        RT_Forbidden(0),
        @NameAlias("1")
        RT_Allow(1),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * Unknown numbers return null, not UNRECOGNIZED, so callers must handle null.
         */
        public static SOLVE_EVENT.RetryType findByValue(int value) {
            switch(value) {
                case 0:
                    return RT_Forbidden;
                case 1:
                    return RT_Allow;
                default:
                    return null;
            }
        }

        /**
         * Throws for UNRECOGNIZED, because findByValue never maps -1 back to it.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        private RetryType(int value) {
            this.value = value;
        }
    }

    /**
     * One solve event: eventType carries a SolveEventType number as a raw int, and the payload fields
     * hold its data. Any payload may be null; equals and hashCode treat null as a value.
     */
    @RpcKeep
    public static final class SolveEvent implements Serializable, Cloneable {
       /**
        * Changing this value makes Java serialization reject instances written with the old one.
        */
       private static final long serialVersionUID = 0L;
       /**
        * Each tag id appears once in this class. The ids are not the SolveEventType numbers, so don't
        * derive one from the other. For example, questionCreate is tag 2 while QuestionCreate is 1.
        */
       @RpcFieldTag(id = 4)
       public SOLVE_EVENT.EventAICalculator aiCalculator;
       @RpcFieldTag(id = 14)
       public SOLVE_EVENT.EventAnalysis analysis;
       @RpcFieldTag(id = 18)
       public SOLVE_EVENT.EventCheckAnswer checkAnswerResult;
       @RpcFieldTag(id = 12)
       public SOLVE_EVENT.EventCustomModel customModel;
       @RpcFieldTag(id = 99)
       public SOLVE_EVENT.EventError error;
       /**
        * Raw number, so values not in SolveEventType are kept here, while SolveEventType.findByValue
        * returns null for them.
        */
       @RpcFieldTag(id = 1)
       public int eventType;
       @RpcFieldTag(id = 212)
       public SOLVE_EVENT.EventFullPage fullPage;
       @RpcFieldTag(id = 8)
       public SOLVE_EVENT.EventFullQuestion fullQuestion;
       @RpcFieldTag(id = 11)
       public SOLVE_EVENT.EventFullSolution fullSolution;
       @RpcFieldTag(id = 6)
       public SOLVE_EVENT.EventGauthAI gauthAI;
       @RpcFieldTag(id = 9)
       public SOLVE_EVENT.EventGauthAIMultiSubQuestionAnswer gauthAIMultiSubQuestionAnswer;
       @RpcFieldTag(id = 7)
       public SOLVE_EVENT.EventGauthAIPro gauthAIPro;
       @RpcFieldTag(id = 13)
       public SOLVE_EVENT.EventKeyPoint keyPoint;
       @RpcFieldTag(id = 210)
       public SOLVE_EVENT.EventPageCreate pageCreate;
       @RpcFieldTag(id = 101)
       @NameAlias("PageQuestionError")
       public SOLVE_EVENT.EventPageQuestionError pageQuestionError;
       @RpcFieldTag(id = 61)
       public SOLVE_EVENT.EventProQueryResult proQueryResult;
       @RpcFieldTag(id = 200)
       public SOLVE_EVENT.EventQueryAllThings queryAllThings;
       @RpcFieldTag(id = 204)
       public SOLVE_EVENT.EventQueryAllThingsChange queryAllThingsChange;
       @RpcFieldTag(id = 60)
       public SOLVE_EVENT.EventQueryResult queryResult;
       @RpcFieldTag(id = 59)
       public SOLVE_EVENT.EventQuerySource querySource;
       @RpcFieldTag(id = 16)
       public SOLVE_EVENT.EventQuestionAnswerEnhance questionAnswerEnhance;
       @RpcFieldTag(id = 2)
       public SOLVE_EVENT.EventQuestionCreate questionCreate;
       @RpcFieldTag(id = 19)
       public SOLVE_EVENT.EventQuestionPreview questionPreview;
       @RpcFieldTag(id = 211)
       public SOLVE_EVENT.EventQuestionSplit questionSplit;
       @RpcFieldTag(id = 3)
       public SOLVE_EVENT.EventQuestionUnderstand questionUnderstand;
       @RpcFieldTag(id = 20)
       public SOLVE_EVENT.EventRealTutor realTutor;
       @RpcFieldTag(id = 5)
       public SOLVE_EVENT.EventSearch search;
       @RpcFieldTag(id = 17)
       public SOLVE_EVENT.EventShortCutEntry shortCutEntry;
       @RpcFieldTag(id = 15)
       public SOLVE_EVENT.EventSolutionSelect solutionSelect;
       @RpcFieldTag(id = 10)
       public SOLVE_EVENT.EventStemDesc stemDesc;
       @RpcFieldTag(id = 202)
       public SOLVE_EVENT.EventStudyFlashCard studyFlashCard;
       @RpcFieldTag(id = 201)
       public SOLVE_EVENT.EventStudyGuide studyGuide;
       @RpcFieldTag(id = 203)
       public SOLVE_EVENT.EventStudyQuiz studyQuiz;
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
          } else if (!(o instanceof SOLVE_EVENT.SolveEvent)) {
             // Falls back to Object identity, which is false here because o is not this.
             return super.equals(o);
          } else {
             SOLVE_EVENT.SolveEvent event = (SOLVE_EVENT.SolveEvent)o;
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

    /**
     * Event kinds with their numbers. The numbers are sparse (21 to 58 and 62 to 97, among others, are
     * unused), so they can't serve as array indexes. Some kinds have no payload field in SolveEvent,
     * e.g. HeartBeat, Done and AnswerFail.
     */
    @RpcKeep
    public enum SolveEventType {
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

       private SolveEventType(int value) {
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
       public static SOLVE_EVENT.SolveEventType findByValue(int value) {
          SOLVE_EVENT.SolveEventType result;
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

    /**
     * Request payload for solving. equals and hashCode both cover all seven fields, so a new field
     * must be added to both to keep equal objects hashing alike.
     */
    @RpcKeep
    public static final class SolveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String imageBase64;


        @RpcFieldTag(id = 2)
        public Model_Common.Image image;


        @RpcFieldTag(id = 3)
        public String text;


        @RpcFieldTag(id = 4)
        public String questionID;


        @RpcFieldTag(id = 5)
        public String requestID;


        @RpcFieldTag(id = 6)
        public boolean isExample;


        @RpcFieldTag(
                id = 254
        )
        public PB_EHI_COMMON.ClientMetrics metrics;

        public SolveReq() {
        }

        /**
         * Shallow copy: the clone shares the same image and metrics objects with this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SOLVE_EVENT.SolveReq)) {
                // Identity was ruled out above, so Object.equals returns false here, including for
                // null.
                return super.equals(obj);
            } else {
                SOLVE_EVENT.SolveReq target = (SOLVE_EVENT.SolveReq)obj;
                if (this.imageBase64 == null) {
                    if (target.imageBase64 != null) {
                        return false;
                    }
                } else if (!this.imageBase64.equals(target.imageBase64)) {
                    return false;
                }

                if (this.image == null) {
                    if (target.image != null) {
                        return false;
                    }
                } else if (!this.image.equals(target.image)) {
                    return false;
                }

                if (this.text == null) {
                    if (target.text != null) {
                        return false;
                    }
                } else if (!this.text.equals(target.text)) {
                    return false;
                }

                if (this.questionID == null) {
                    if (target.questionID != null) {
                        return false;
                    }
                } else if (!this.questionID.equals(target.questionID)) {
                    return false;
                }

                if (this.requestID == null) {
                    if (target.requestID != null) {
                        return false;
                    }
                } else if (!this.requestID.equals(target.requestID)) {
                    return false;
                }

                // isExample is a primitive and is compared directly, with no null case.
                if (this.isExample != target.isExample) {
                    return false;
                } else {
                    if (this.metrics == null) {
                        if (target.metrics != null) {
                            return false;
                        }
                    } else if (!this.metrics.equals(target.metrics)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Order matters because each step multiplies the running result by 31, so reordering these
            // lines changes the hash. With only isExample true and every reference null, the result is
            // 1 after that step and 31 after metrics.
            int result = 0;
            result = result * 31 + (this.imageBase64 == null ? 0 : this.imageBase64.hashCode());
            result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
            result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
            result = result * 31 + (this.questionID == null ? 0 : this.questionID.hashCode());
            result = result * 31 + (this.requestID == null ? 0 : this.requestID.hashCode());
            result = result * 31 + (this.isExample ? 1 : 0);
            result = result * 31 + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    /**
     * Event record of three strings. Two instances are equal when each of event, iD and data is null
     * in both or equal.
     */
    @RpcKeep
    public static final class SolverEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("Event")
        public String event;


        @RpcFieldTag(id = 2)
        @NameAlias("ID")
        public String iD;


        @RpcFieldTag(id = 3)
        @NameAlias("Data")
        public String data;

        public SolverEvent() {
        }

        /**
         * Copies the three string references into the new instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SOLVE_EVENT.SolverEvent)) {
                // Reached only for null or another type. Object.equals then returns false, since
                // identity was checked first.
                return super.equals(obj);
            } else {
                SOLVE_EVENT.SolverEvent target = (SOLVE_EVENT.SolverEvent)obj;
                if (this.event == null) {
                    if (target.event != null) {
                        return false;
                    }
                } else if (!this.event.equals(target.event)) {
                    return false;
                }

                if (this.iD == null) {
                    if (target.iD != null) {
                        return false;
                    }
                } else if (!this.iD.equals(target.iD)) {
                    return false;
                }

                if (this.data == null) {
                    if (target.data != null) {
                        return false;
                    }
                } else if (!this.data.equals(target.data)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // With all fields null the hash is 0. With only data set to "a" (hash 97), the hash is 97,
            // because the null fields before it contribute 0.
            int result = 0;
            result = result * 31 + (this.event == null ? 0 : this.event.hashCode());
            result = result * 31 + (this.iD == null ? 0 : this.iD.hashCode());
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }
    }

    /**
     * Request carrying a source link. equals and hashCode both use requestID, sourceLink, scene and
     * metrics, and must stay in step.
     */
    @RpcKeep
    public static final class WeblinkSolveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String requestID;


        @RpcFieldTag(id = 2)
        public String sourceLink;


        @RpcFieldTag(id = 3)
        public int scene;


        @RpcFieldTag(
                id = 254
        )
        public PB_EHI_COMMON.ClientMetrics metrics;

        public WeblinkSolveReq() {
        }

        /**
         * Shallow copy: metrics is shared between the original and the clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SOLVE_EVENT.WeblinkSolveReq)) {
                // Identity was ruled out above, so Object.equals returns false here.
                return super.equals(obj);
            } else {
                SOLVE_EVENT.WeblinkSolveReq target = (SOLVE_EVENT.WeblinkSolveReq)obj;
                if (this.requestID == null) {
                    if (target.requestID != null) {
                        return false;
                    }
                } else if (!this.requestID.equals(target.requestID)) {
                    return false;
                }

                if (this.sourceLink == null) {
                    if (target.sourceLink != null) {
                        return false;
                    }
                } else if (!this.sourceLink.equals(target.sourceLink)) {
                    return false;
                }

                // scene is an int compared by value. An unset scene (default 0) equals an explicit 0.
                if (this.scene != target.scene) {
                    return false;
                } else {
                    if (this.metrics == null) {
                        if (target.metrics != null) {
                            return false;
                        }
                    } else if (!this.metrics.equals(target.metrics)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.requestID == null ? 0 : this.requestID.hashCode());
            result = result * 31 + (this.sourceLink == null ? 0 : this.sourceLink.hashCode());
            // scene is added as is, and int overflow wraps. With only scene = 2, the result is 2 here
            // and 62 after the metrics step.
            result = result * 31 + this.scene;
            result = result * 31 + (this.metrics == null ? 0 : this.metrics.hashCode());
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class EventQuerySource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_QUESTION.Solution solution;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuerySource)) {
                return false;
            }
            SOLVE_EVENT.EventQuerySource other = (SOLVE_EVENT.EventQuerySource) o;
            if (this.solution == null ? other.solution != null : !this.solution.equals(other.solution)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.solution != null ? this.solution.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventQuestionAnswerEnhance implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuestionAnswerEnhance)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class EventQuestionCreate implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public PB_QUESTION.Question question;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuestionCreate)) {
                return false;
            }
            SOLVE_EVENT.EventQuestionCreate other = (SOLVE_EVENT.EventQuestionCreate) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventQuestionPreview implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_QUESTION.Question question;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuestionPreview)) {
                return false;
            }
            SOLVE_EVENT.EventQuestionPreview other = (SOLVE_EVENT.EventQuestionPreview) o;
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventQuestionSplit implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_PAGE.Page page;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuestionSplit)) {
                return false;
            }
            SOLVE_EVENT.EventQuestionSplit other = (SOLVE_EVENT.EventQuestionSplit) o;
            if (this.page == null ? other.page != null : !this.page.equals(other.page)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.page == null ? 0 : this.page.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class EventQuestionUnderstand implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public PB_QUESTION.Question question;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventQuestionUnderstand)) {
                return false;
            }
            SOLVE_EVENT.EventQuestionUnderstand other = (SOLVE_EVENT.EventQuestionUnderstand) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventRealTutor implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_QUESTION.Solution solution;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventRealTutor)) {
                return false;
            }
            SOLVE_EVENT.EventRealTutor other = (SOLVE_EVENT.EventRealTutor) o;
            return this.solution == null ? other.solution == null : this.solution.equals(other.solution);
        }

        @Override
        public int hashCode() {
            return this.solution != null ? this.solution.hashCode() : 0;
        }
    }

    @RpcKeep
    public static final class EventSearch implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_QUESTION.Solution solution;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventSearch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class EventShortCutEntry implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.ShortCutEntry> shortCutEntryList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventShortCutEntry)) {
                return false;
            }
            SOLVE_EVENT.EventShortCutEntry other = (SOLVE_EVENT.EventShortCutEntry) o;
            if (this.shortCutEntryList == null ? other.shortCutEntryList != null : !this.shortCutEntryList.equals(other.shortCutEntryList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.shortCutEntryList != null ? this.shortCutEntryList.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventSolutionSelect implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String selectTabKey;
        @RpcFieldTag(id = 2)
        public String question;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventSolutionSelect)) {
                return false;
            }
            SOLVE_EVENT.EventSolutionSelect other = (SOLVE_EVENT.EventSolutionSelect) o;
            if (this.selectTabKey == null ? other.selectTabKey != null : !this.selectTabKey.equals(other.selectTabKey)) {
                return false;
            }
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.selectTabKey != null ? this.selectTabKey.hashCode() : 0);
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventStemDesc implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int subjectType;
        @RpcFieldTag(id = 2)
        public int subSubject;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> queryKeyWords;
        @RpcFieldTag(id = 4)
        public String subject;
        @RpcFieldTag(id = 5)
        public String keyPoint;
        @RpcFieldTag(id = 6)
        public int questionStructureType;
        @RpcFieldTag(id = 7)
        public PB_QUESTION.Question question;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventStemDesc)) {
                return false;
            }
            SOLVE_EVENT.EventStemDesc other = (SOLVE_EVENT.EventStemDesc) o;
            if (this.subjectType != other.subjectType) {
                return false;
            }
            if (this.subSubject != other.subSubject) {
                return false;
            }
            if (this.queryKeyWords == null ? other.queryKeyWords != null : !this.queryKeyWords.equals(other.queryKeyWords)) {
                return false;
            }
            if (this.subject == null ? other.subject != null : !this.subject.equals(other.subject)) {
                return false;
            }
            if (this.keyPoint == null ? other.keyPoint != null : !this.keyPoint.equals(other.keyPoint)) {
                return false;
            }
            if (this.questionStructureType != other.questionStructureType) {
                return false;
            }
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.subjectType;
            result = result * 31 + this.subSubject;
            result = result * 31 + (this.queryKeyWords != null ? this.queryKeyWords.hashCode() : 0);
            result = result * 31 + (this.subject != null ? this.subject.hashCode() : 0);
            result = result * 31 + (this.keyPoint != null ? this.keyPoint.hashCode() : 0);
            result = result * 31 + this.questionStructureType;
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventStudyFlashCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventStudyFlashCard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class EventStudyGuide implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventStudyGuide)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class EventStudyQuiz implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.EventStudyQuiz)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PageQuestionSolveItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public MODEL_QUESTION.Polygon questionPolygon;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.PageQuestionSolveItem)) {
                return false;
            }
            SOLVE_EVENT.PageQuestionSolveItem other = (SOLVE_EVENT.PageQuestionSolveItem) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.questionPolygon == null ? other.questionPolygon != null : !this.questionPolygon.equals(other.questionPolygon)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.questionPolygon != null ? this.questionPolygon.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PageQuestionSolveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long pageID;
        @RpcFieldTag(id = 2)
        public String requestID;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<SOLVE_EVENT.PageQuestionSolveItem> items;
        @RpcFieldTag(id = 4)
        public long ts;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.PageQuestionSolveReq)) {
                return false;
            }
            SOLVE_EVENT.PageQuestionSolveReq other = (SOLVE_EVENT.PageQuestionSolveReq) o;
            if (this.pageID != other.pageID) {
                return false;
            }
            if (this.requestID == null ? other.requestID != null : !this.requestID.equals(other.requestID)) {
                return false;
            }
            if (this.items == null ? other.items != null : !this.items.equals(other.items)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.metrics == null ? other.metrics != null : !this.metrics.equals(other.metrics)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.pageID ^ (this.pageID >>> 32));
            result = result * 31 + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.metrics != null ? this.metrics.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PageSolveReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String imageBase64;
        @RpcFieldTag(id = 2)
        public Model_Common.Image image;
        @RpcFieldTag(id = 3)
        public String requestID;
        @RpcFieldTag(id = 4)
        public long pageID;
        @RpcFieldTag(id = 5)
        public SOLVE_EVENT.QueryAction queryAction;
        @RpcFieldTag(id = 6)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.Map<String, String> extraParams;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.PageSolveReq)) {
                return false;
            }
            SOLVE_EVENT.PageSolveReq other = (SOLVE_EVENT.PageSolveReq) o;
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
                return false;
            }
            if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
                return false;
            }
            if (this.requestID == null ? other.requestID != null : !this.requestID.equals(other.requestID)) {
                return false;
            }
            if (this.pageID != other.pageID) {
                return false;
            }
            if (this.queryAction == null ? other.queryAction != null : !this.queryAction.equals(other.queryAction)) {
                return false;
            }
            if (this.metrics == null ? other.metrics != null : !this.metrics.equals(other.metrics)) {
                return false;
            }
            if (this.extraParams == null ? other.extraParams != null : !this.extraParams.equals(other.extraParams)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = result * 31 + (int) (this.pageID ^ (this.pageID >>> 32));
            result = result * 31 + (this.queryAction != null ? this.queryAction.hashCode() : 0);
            result = result * 31 + (this.metrics != null ? this.metrics.hashCode() : 0);
            result = result * 31 + (this.extraParams != null ? this.extraParams.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ProQueryReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String questionID;
        @RpcFieldTag(id = 2)
        public String modelKey;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.QueryCorpus> queryCorpusList;
        @RpcFieldTag(id = 4)
        public int proQueryType;
        @RpcFieldTag(id = 5)
        public String fromSolutionID;
        @RpcFieldTag(id = 6)
        public boolean isRefresh;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.ProQueryReq)) {
                return false;
            }
            SOLVE_EVENT.ProQueryReq other = (SOLVE_EVENT.ProQueryReq) o;
            if (this.questionID == null ? other.questionID != null : !this.questionID.equals(other.questionID)) {
                return false;
            }
            if (this.modelKey == null ? other.modelKey != null : !this.modelKey.equals(other.modelKey)) {
                return false;
            }
            if (this.queryCorpusList == null ? other.queryCorpusList != null : !this.queryCorpusList.equals(other.queryCorpusList)) {
                return false;
            }
            if (this.proQueryType != other.proQueryType) {
                return false;
            }
            if (this.fromSolutionID == null ? other.fromSolutionID != null : !this.fromSolutionID.equals(other.fromSolutionID)) {
                return false;
            }
            if (this.isRefresh != other.isRefresh) {
                return false;
            }
            if (this.metrics == null ? other.metrics != null : !this.metrics.equals(other.metrics)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.questionID != null ? this.questionID.hashCode() : 0);
            result = result * 31 + (this.modelKey != null ? this.modelKey.hashCode() : 0);
            result = result * 31 + (this.queryCorpusList != null ? this.queryCorpusList.hashCode() : 0);
            result = result * 31 + this.proQueryType;
            result = result * 31 + (this.fromSolutionID != null ? this.fromSolutionID.hashCode() : 0);
            result = result * 31 + (this.isRefresh ? 1 : 0);
            result = result * 31 + (this.metrics != null ? this.metrics.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    public enum ProQueryType {
        @NameAlias("0")
        ChangeModel(0),
        @NameAlias("1")
        AddSource(1),
        UNRECOGNIZED(-1);

        private final int value;

        ProQueryType(int value) {
            this.value = value;
        }

        public static SOLVE_EVENT.ProQueryType findByValue(int value) {
            switch (value) {
                case 0:
                    return ChangeModel;
                case 1:
                    return AddSource;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class QueryAction implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int type;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.QueryAction)) {
                return false;
            }
            SOLVE_EVENT.QueryAction other = (SOLVE_EVENT.QueryAction) o;
            if (this.type != other.type) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.type;
            return result;
        }
    }

    @RpcKeep
    public static final class QueryAllThingsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> imageBase64S;
        @RpcFieldTag(id = 2)
        public int allthingsType;
        @RpcFieldTag(id = 3)
        public int requestType;
        @RpcFieldTag(id = 4)
        public String requestID;
        @RpcFieldTag(id = 5)
        public boolean isFromClient;
        @RpcFieldTag(id = 6)
        public PB_EHI_COMMON.ClientMetrics metrics;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.QueryAllThingsReq)) {
                return false;
            }
            SOLVE_EVENT.QueryAllThingsReq other = (SOLVE_EVENT.QueryAllThingsReq) o;
            if (this.imageBase64S == null ? other.imageBase64S != null : !this.imageBase64S.equals(other.imageBase64S)) {
                return false;
            }
            if (this.allthingsType != other.allthingsType) {
                return false;
            }
            if (this.requestType != other.requestType) {
                return false;
            }
            if (this.requestID == null ? other.requestID != null : !this.requestID.equals(other.requestID)) {
                return false;
            }
            if (this.isFromClient != other.isFromClient) {
                return false;
            }
            if (this.metrics == null ? other.metrics != null : !this.metrics.equals(other.metrics)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.imageBase64S != null ? this.imageBase64S.hashCode() : 0);
            result = result * 31 + this.allthingsType;
            result = result * 31 + this.requestType;
            result = result * 31 + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = result * 31 + (this.isFromClient ? 1 : 0);
            result = result * 31 + (this.metrics != null ? this.metrics.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QueryReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public String presetQuestionKey;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> metrics;
        @RpcFieldTag(id = 4)
        public long questionId;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.QueryReq)) {
                return false;
            }
            SOLVE_EVENT.QueryReq other = (SOLVE_EVENT.QueryReq) o;
            if (this.text == null ? other.text != null : !this.text.equals(other.text)) {
                return false;
            }
            if (this.presetQuestionKey == null ? other.presetQuestionKey != null : !this.presetQuestionKey.equals(other.presetQuestionKey)) {
                return false;
            }
            if (this.metrics == null ? other.metrics != null : !this.metrics.equals(other.metrics)) {
                return false;
            }
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            result = result * 31 + (this.presetQuestionKey != null ? this.presetQuestionKey.hashCode() : 0);
            result = result * 31 + (this.metrics != null ? this.metrics.hashCode() : 0);
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuerySceneType implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.QuerySceneType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuerySourceInput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SOLVE_EVENT.QuerySourceInput)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
