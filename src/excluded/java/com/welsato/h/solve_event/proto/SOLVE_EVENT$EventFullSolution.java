package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Equal only when both solution and questionID match. A null field matches only null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventFullSolution implements Serializable, Cloneable {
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
   public PB_QUESTION$Solution solution;

   /**
    * The copy is shallow and shares the same solution object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventFullSolution)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventFullSolution event = (SOLVE_EVENT$EventFullSolution)other;
         PB_QUESTION$Solution solution = this.solution;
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
      PB_QUESTION$Solution solution = this.solution;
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
