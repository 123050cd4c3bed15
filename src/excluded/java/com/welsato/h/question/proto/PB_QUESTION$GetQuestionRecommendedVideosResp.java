package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetQuestionRecommendedVideosResp implements Serializable, Cloneable {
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
      } else if (!(other instanceof PB_QUESTION$GetQuestionRecommendedVideosResp)) {
         // Identity was already checked, so Object.equals returns false here for null or another
         // type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionRecommendedVideosResp resp = (PB_QUESTION$GetQuestionRecommendedVideosResp)other;
         PB_QUESTION$Question question = this.question;
         PB_QUESTION$Question otherQuestion = resp.question;
         // Two null questions count as equal; a null and a non-null question never do.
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

      // Null fields hash as 0, so a response with both fields unset hashes to 0. A question hash
      // of h gives h * 31 plus the baseResp hash, and int overflow wraps silently.
      result = (result + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
