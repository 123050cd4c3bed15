package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$UserSEORelation implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   /**
    * Tag ids here run 3, 4, 6, 5, 99, 100, 1, 2, so declaration order does not follow id order.
    */
   @RpcFieldTag(
      id = 3
   )
   public MODEL_QUESTION$OcrTextInfo ocrTextInfo;
   @RpcFieldTag(
      id = 4
   )
   public MODEL_QUESTION$StemDesc stemDesc;
   @RpcFieldTag(
      id = 6
   )
   public Model_Common$Image uri;
   @RpcFieldTag(
      id = 5
   )
   public long relatedQuestionID;
   @RpcFieldTag(
      id = 99
   )
   public long creatTimeMs;
   @RpcFieldTag(
      id = 100
   )
   public long updateTimeMs;
   @RpcFieldTag(
      id = 1
   )
   public long userID;
   @RpcFieldTag(
      id = 2
   )
   public String seoURL;

   /**
    * Shallow copy: Object.clone leaves ocrTextInfo, stemDesc and uri shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$UserSEORelation)) {
         // Object.equals is identity and o is not this, so null or any other type yields false.
         return super.equals(o);
      } else {
         MODEL_QUESTION$UserSEORelation relation = (MODEL_QUESTION$UserSEORelation)o;
         if (this.userID != relation.userID) {
            return false;
         } else {
            {
               if (this.seoURL == null) {
                  if (relation.seoURL != null) {
                     return false;
                  }
               } else if (!this.seoURL.equals(relation.seoURL)) {
                  return false;
               }

               if (this.ocrTextInfo == null) {
                  if (relation.ocrTextInfo != null) {
                     return false;
                  }
               } else if (!this.ocrTextInfo.equals(relation.ocrTextInfo)) {
                  return false;
               }

               if (this.stemDesc == null) {
                  if (relation.stemDesc != null) {
                     return false;
                  }
               } else if (!this.stemDesc.equals(relation.stemDesc)) {
                  return false;
               }

               if (this.relatedQuestionID != relation.relatedQuestionID) {
                  return false;
               } else {
                  if (this.uri == null) {
                     if (relation.uri != null) {
                        return false;
                     }
                  } else if (!this.uri.equals(relation.uri)) {
                     return false;
                  }

                  if (this.creatTimeMs != relation.creatTimeMs) {
                     return false;
                  } else if (this.updateTimeMs != relation.updateTimeMs) {
                     return false;
                  }
               }
            }

            return true;
         }
      }
   }

   public int hashCode() {
      // Each long folds its high and low 32 bits by XOR, as Long.hashCode does; 0x1_0000_0002
      // gives 1 ^ 2 = 3.
      long value = this.userID;
      int result = 0 + (int)(value ^ value >>> 32);
      int seoURLHash;
      if (this.seoURL == null) {
         seoURLHash = 0;
      } else {
         seoURLHash = this.seoURL.hashCode();
      }

      // Null fields add 0, and terms chain with multiplier 31 in the order equals compares them,
      // so reordering changes every hash.
      result = (result * 31 + seoURLHash) * 31;
      int fieldHash;
      if (this.ocrTextInfo == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.ocrTextInfo.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.stemDesc == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.stemDesc.hashCode();
      }

      value = this.relatedQuestionID;
      result = ((result + fieldHash) * 31 + (int)(value ^ value >>> 32)) * 31;
      int uriHash;
      if (this.uri == null) {
         uriHash = 0;
      } else {
         uriHash = this.uri.hashCode();
      }

      value = this.creatTimeMs;
      result = (result + uriHash) * 31 + (int)(value ^ value >>> 32);
      value = this.updateTimeMs;
      // The XOR operands are swapped relative to the other longs, but the result is the same.
      return (result * 31 + (int)(value >>> 32 ^ value));
   }
}
