package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Question;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Holds a question and its solution. equals and hashCode both cover exactly these two fields, so a
 * field added to one must be added to the other.
 */
@RpcKeep
public final class SOLVE_EVENT$EventFullQuestion implements Serializable, Cloneable {
   /**
    * Java serialization checks this value, so changing it stops instances serialized under the old
    * value from being read back.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Question question;
   @RpcFieldTag(
      id = 2
   )
   public PB_QUESTION$Solution solution;

   /**
    * Object.clone makes a shallow copy, so the copy shares the same question and solution objects.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventFullQuestion)) {
         // Identity is already ruled out here, so Object.equals returns false for null and for any
         // other type.
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventFullQuestion event = (SOLVE_EVENT$EventFullQuestion)other;
         PB_QUESTION$Question question = this.question;
         if (question != null) {
            if (!question.equals(event.question)) {
               return false;
            }
         } else if (event.question != null) {
            return false;
         }

         PB_QUESTION$Solution solution = this.solution;
         PB_QUESTION$Solution otherSolution = event.solution;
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
      PB_QUESTION$Question question = this.question;
      int solutionHash = 0;
      int result;
      if (question != null) {
         result = question.hashCode();
      } else {
         result = 0;
      }

      // A null field counts as 0. Question hash 2 and solution hash 5 give 2 * 31 + 5 = 67.
      result = (result + 0) * 31;
      PB_QUESTION$Solution solution = this.solution;
      if (solution != null) {
         solutionHash = solution.hashCode();
      }

      return result + solutionHash;
   }
}
