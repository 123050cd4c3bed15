package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Event pairing a solution with its questionID. Either field may be null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventAICalculator implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;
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
      } else if (!(other instanceof SOLVE_EVENT$EventAICalculator)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventAICalculator calculator = (SOLVE_EVENT$EventAICalculator)other;
         PB_QUESTION$Solution solution = this.solution;
         PB_QUESTION$Solution otherSolution = calculator.solution;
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
      PB_QUESTION$Solution solution = this.solution;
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
