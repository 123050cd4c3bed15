package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Question;

import java.io.Serializable;

/**
 * Equal only when both question and questionID match. A null field matches only null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventKeyPoint implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Question question;
   /**
    * questionID is a String here but a long in SOLVE_EVENT$EventPageQuestionError.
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
      } else if (!(other instanceof SOLVE_EVENT$EventKeyPoint)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventKeyPoint event = (SOLVE_EVENT$EventKeyPoint)other;
         PB_QUESTION$Question question = this.question;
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
      PB_QUESTION$Question question = this.question;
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
