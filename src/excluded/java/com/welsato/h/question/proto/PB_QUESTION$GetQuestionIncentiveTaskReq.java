package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holding a question id and the base request; equals and hashCode must both cover any
 * field added here.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionIncentiveTaskReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long questionId;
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
      } else if (!(other instanceof PB_QUESTION$GetQuestionIncentiveTaskReq)) {
         // Object.equals compares identity, and identity already failed above, so null or any
         // other type is unequal.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionIncentiveTaskReq req = (PB_QUESTION$GetQuestionIncentiveTaskReq)other;
         if (this.questionId != req.questionId) {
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
      long questionId = this.questionId;
      // XOR folds the high 32 bits into the low ones. For example, questionId 0x100000005 gives 5
      // ^ 1 = 4, and with a null baseReq the hash is 4 * 31 = 124.
      int result = (int)(questionId ^ questionId >>> 32) + 0;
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
