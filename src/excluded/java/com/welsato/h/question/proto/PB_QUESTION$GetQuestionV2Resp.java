package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * This class carries a PB_QUESTION$Question, not the MODEL_QUESTION$Question that GetQuestionResp
 * uses.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionV2Resp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Question question;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetQuestionV2Resp)) {
         // Identity already failed, so Object.equals gives false for null or any other type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionV2Resp resp = (PB_QUESTION$GetQuestionV2Resp)other;
         PB_QUESTION$Question question = this.question;
         PB_QUESTION$Question otherQuestion = resp.question;
         // A null question equals only a null one; otherwise the question's own equals decides.
         if (question == null) {
            if (otherQuestion != null) {
               return false;
            }
         } else if (!question.equals(otherQuestion)) {
            return false;
         }

         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
         if (baseResp == null) {
            if (otherBaseResp != null) {
               return false;
            }
         } else if (!baseResp.equals(otherBaseResp)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      PB_QUESTION$Question question = this.question;
      int baseRespHash = 0;
      int result;
      if (question != null) {
         result = question.hashCode();
      } else {
         result = 0;
      }

      // A response with both fields null hashes to 0. A question hash of 1 with a baseResp hash of
      // 1 gives 32, and overflow wraps.
      result = (result + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
