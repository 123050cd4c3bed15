package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Only the base request is tagged, so any two instances with equal baseReq values, including both
 * null, are equal.
 */
@RpcKeep
public final class PB_QUESTION$GetSolvingCardConfigReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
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
      } else if (!(other instanceof PB_QUESTION$GetSolvingCardConfigReq)) {
         // Identity already failed, so Object.equals gives false for null or another type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetSolvingCardConfigReq req = (PB_QUESTION$GetSolvingCardConfigReq)other;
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

   @Override
   public int hashCode() {
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      // A null baseReq hashes to 0, which matches equals treating two nulls as equal.
      return 0 + baseReqHash;
   }
}
