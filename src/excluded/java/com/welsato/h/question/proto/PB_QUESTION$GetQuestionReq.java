package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode both read every tagged field; a field added here must go into both or equal
 * objects could hash apart.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionReq implements Serializable, Cloneable {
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
      } else if (!(other instanceof PB_QUESTION$GetQuestionReq)) {
         // This is reached only when identity failed, so Object.equals yields false for null and
         // other types.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionReq req = (PB_QUESTION$GetQuestionReq)other;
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
      // High and low halves are XORed, so questionID -1 folds to 0, the same hash as questionID 0.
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
