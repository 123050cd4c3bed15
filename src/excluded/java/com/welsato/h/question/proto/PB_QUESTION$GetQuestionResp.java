package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$Question;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Here question is a MODEL_QUESTION$Question rather than the PB_QUESTION$Question used by the
 * other question responses, so the two are not interchangeable.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public MODEL_QUESTION$Question question;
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
      } else if (!(other instanceof PB_QUESTION$GetQuestionResp)) {
         // Object.equals here is identity, already false, so null or any other type is unequal.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionResp resp = (PB_QUESTION$GetQuestionResp)other;
         MODEL_QUESTION$Question question = this.question;
         MODEL_QUESTION$Question otherQuestion = resp.question;
         // Null equals only null; otherwise the question's own equals decides.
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
      MODEL_QUESTION$Question question = this.question;
      int baseRespHash = 0;
      int result;
      if (question != null) {
         result = question.hashCode();
      } else {
         result = 0;
      }

      // With both fields null the hash is 0. Otherwise it is the question hash * 31 plus the
      // baseResp hash, so 2 and 5 give 67.
      result = (result + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
