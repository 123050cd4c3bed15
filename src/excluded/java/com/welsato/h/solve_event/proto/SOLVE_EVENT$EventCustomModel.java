package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Event holding a solution, a streamed Chunk, an int nextReSolveStatus and a questionID. The
 * nested objects are compared and hashed through their own methods.
 */
@RpcKeep
public final class SOLVE_EVENT$EventCustomModel implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;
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
      } else if (!(other instanceof SOLVE_EVENT$EventCustomModel)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventCustomModel model = (SOLVE_EVENT$EventCustomModel)other;
         PB_QUESTION$Solution solution = this.solution;
         PB_QUESTION$Solution otherSolution = model.solution;
         if (solution != null) {
            if (!solution.equals(otherSolution)) {
               return false;
            }
         } else if (otherSolution != null) {
            return false;
         }

         SOLVE_EVENT$Chunk chunk = this.chunk;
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
      PB_QUESTION$Solution solution = this.solution;
      int result;
      if (solution != null) {
         result = solution.hashCode();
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
