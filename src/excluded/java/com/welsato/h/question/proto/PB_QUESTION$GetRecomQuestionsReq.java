package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by questionID; equals and hashCode must both change if a tagged field is added.
 */
@RpcKeep
public final class PB_QUESTION$GetRecomQuestionsReq implements Serializable, Cloneable {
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
      } else if (!(other instanceof PB_QUESTION$GetRecomQuestionsReq)) {
         // Object.equals is identity, already ruled out above, so null or another type is unequal.
         return super.equals(other);
      } else {
         PB_QUESTION$GetRecomQuestionsReq req = (PB_QUESTION$GetRecomQuestionsReq)other;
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
      // This folds the long to an int. questionID 7 stays 7, and with a null baseReq the hash is
      // 217.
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
