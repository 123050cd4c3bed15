package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Equality covers solution, index, chunk and questionID in tag id order. A null object field
 * matches only null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventGauthAIMultiSubQuestionAnswer implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 3
   )
   public SOLVE_EVENT$Chunk chunk;
   @RpcFieldTag(
      id = 4
   )
   public String questionID;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;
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
      } else if (!(other instanceof SOLVE_EVENT$EventGauthAIMultiSubQuestionAnswer)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventGauthAIMultiSubQuestionAnswer event = (SOLVE_EVENT$EventGauthAIMultiSubQuestionAnswer)other;
         PB_QUESTION$Solution solution = this.solution;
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
            SOLVE_EVENT$Chunk chunk = this.chunk;
            SOLVE_EVENT$Chunk otherChunk = event.chunk;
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
      PB_QUESTION$Solution solution = this.solution;
      int questionHash = 0;
      int result;
      if (solution != null) {
         result = solution.hashCode();
      } else {
         result = 0;
      }

      result = (result + 0) * 31;
      long index = this.subQuestionAnswerIndex;
      SOLVE_EVENT$Chunk chunk = this.chunk;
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
