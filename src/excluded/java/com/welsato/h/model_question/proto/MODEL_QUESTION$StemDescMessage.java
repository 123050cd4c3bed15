package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Three ids, all of which take part in equals and hashCode.
 */
@RpcKeep
public final class MODEL_QUESTION$StemDescMessage implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long userID;
   @RpcFieldTag(
      id = 2
   )
   public long questionID;
   @RpcFieldTag(
      id = 3
   )
   public long solutionID;

   /**
    * Shallow copy, but every field is primitive, so the clone is independent.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$StemDescMessage)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$StemDescMessage message = (MODEL_QUESTION$StemDescMessage)o;
         if (this.userID != message.userID) {
            return false;
         } else if (this.questionID != message.questionID) {
            return false;
         } else {
            return this.solutionID == message.solutionID;
         }
      }
   }

   /**
    * Example: userID 1, questionID 2 and solutionID 3 give (1*31+2)*31+3 = 1026.
    */
   public int hashCode() {
      long value = this.userID;
      int userHash = (int)(value ^ value >>> 32);
      value = this.questionID;
      int questionHash = (int)(value ^ value >>> 32);
      long solution = this.solutionID;
      int solutionHash = (int)(solution ^ solution >>> 32);
      return ((0 + userHash) * 31 + questionHash) * 31 + solutionHash;
   }
}
