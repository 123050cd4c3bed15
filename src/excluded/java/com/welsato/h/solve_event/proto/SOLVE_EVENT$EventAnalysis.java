package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_question.proto.MODEL_QUESTION$AnalysisPhase;

import java.io.Serializable;
import java.util.List;

/**
 * Analysis event. keywords, outlines and phaseList are repeated fields held as Lists, and chunk is
 * compared and hashed through Chunk's own methods.
 */
@RpcKeep
public final class SOLVE_EVENT$EventAnalysis implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> keywords;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$AnalysisPhase> outlines;
   /**
    * Ids jump from 3 to 10 and 11, so ids 4 to 9 are not used by this class.
    */
   @RpcFieldTag(
      id = 10,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$AnalysisPhase> phaseList;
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
      } else if (!(other instanceof SOLVE_EVENT$EventAnalysis)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventAnalysis analysis = (SOLVE_EVENT$EventAnalysis)other;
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

         SOLVE_EVENT$Chunk chunk = this.chunk;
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
      SOLVE_EVENT$Chunk chunk = this.chunk;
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
