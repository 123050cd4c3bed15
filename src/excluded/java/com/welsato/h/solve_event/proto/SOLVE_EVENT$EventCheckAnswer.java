package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Result event. checkAnswerResult is compared and hashed as a raw int, and each of the three ID
 * strings may be null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventCheckAnswer implements Serializable, Cloneable {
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
      } else if (!(other instanceof SOLVE_EVENT$EventCheckAnswer)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventCheckAnswer answer = (SOLVE_EVENT$EventCheckAnswer)other;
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
