package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Any field added later must be compared in equals and mixed into hashCode, or equality and
 * hashing drift apart.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionRecommendedVideosReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long questionID;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetQuestionRecommendedVideosReq)) {
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionRecommendedVideosReq req = (PB_QUESTION$GetQuestionRecommendedVideosReq)other;
         // The primitive id is checked first, so a mismatch skips the nested baseReq comparison.
         if (this.questionID != req.questionID) {
            return false;
         } else {
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = req.baseReq;
            if (baseReq == null) {
               if (otherBaseReq != null) {
                  return false;
               }
            } else if (!baseReq.equals(otherBaseReq)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long questionID = this.questionID;
      // This is the same fold as Long.hashCode. An id of 42 stays 42, and with a null baseReq the
      // hash is 42 * 31 = 1302.
      int result = (int)(questionID ^ questionID >>> 32) + 0;
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      return result * 31 + baseReqHash;
   }
}
