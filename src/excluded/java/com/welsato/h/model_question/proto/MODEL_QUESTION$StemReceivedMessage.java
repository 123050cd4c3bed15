package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Four long ids and a platform string, all five covered by equals and hashCode.
 */
@RpcKeep
public final class MODEL_QUESTION$StemReceivedMessage implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long questionID;
   @RpcFieldTag(
      id = 2
   )
   public long solutionID;
   @RpcFieldTag(
      id = 3
   )
   public long version;
   @RpcFieldTag(
      id = 4
   )
   public long userID;
   @RpcFieldTag(
      id = 5
   )
   public String devicePlatform;

   /**
    * Shallow copy; devicePlatform is shared, and String cannot change.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * The long comparisons run first. devicePlatform is checked last, case-sensitively, and null
    * matches only null.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$StemReceivedMessage)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$StemReceivedMessage message = (MODEL_QUESTION$StemReceivedMessage)o;
         if (this.questionID != message.questionID) {
            return false;
         } else if (this.solutionID != message.solutionID) {
            return false;
         } else if (this.version != message.version) {
            return false;
         } else if (this.userID != message.userID) {
            return false;
         } else {
            String platform = this.devicePlatform;
            if (platform != null) {
               if (!platform.equals(message.devicePlatform)) {
                  return false;
               }
            } else if (message.devicePlatform != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * Each long folds its high and low 32 bits. With questionID 1, the other ids 0 and
    * devicePlatform null, the hash is 31^4 = 923521.
    */
   public int hashCode() {
      long value = this.questionID;
      int questionHash = (int)(value ^ value >>> 32);
      value = this.solutionID;
      int solutionHash = (int)(value ^ value >>> 32);
      value = this.version;
      int versionHash = (int)(value ^ value >>> 32);
      value = this.userID;
      int userHash = (int)(value ^ value >>> 32);
      String platform = this.devicePlatform;
      int platformHash;
      if (platform != null) {
         platformHash = platform.hashCode();
      } else {
         platformHash = 0;
      }

      return ((((0 + questionHash) * 31 + solutionHash) * 31 + versionHash) * 31 + userHash) * 31 + platformHash;
   }
}
