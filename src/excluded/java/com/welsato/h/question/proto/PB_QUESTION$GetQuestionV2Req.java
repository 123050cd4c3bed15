package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode both cover questionID and baseReq; keep them in step when fields change.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionV2Req implements Serializable, Cloneable {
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
      } else if (!(other instanceof PB_QUESTION$GetQuestionV2Req)) {
         // Identity already failed, so Object.equals returns false for null or another type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionV2Req req = (PB_QUESTION$GetQuestionV2Req)other;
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
      // questionID 2^32 folds to 1 because its high word lands on the low word, and with a null
      // baseReq the hash is 31.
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
