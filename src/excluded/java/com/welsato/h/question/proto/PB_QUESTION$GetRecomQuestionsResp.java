package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RecomQuestions;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetRecomQuestionsResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_CHAT$RecomQuestions> recomQuestions;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * super.clone copies the reference, so the clone and the original share one recomQuestions list
    * and a change to it shows in both.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetRecomQuestionsResp)) {
         // Identity already failed, so Object.equals returns false for null or another type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetRecomQuestionsResp resp = (PB_QUESTION$GetRecomQuestionsResp)other;
         List<PB_EI_CHAT$RecomQuestions> recomQuestions = this.recomQuestions;
         List<PB_EI_CHAT$RecomQuestions> otherRecomQuestions = resp.recomQuestions;
         // Null and an empty list are unequal. List.equals compares elements in order, so the same
         // items reordered also differ.
         if (recomQuestions == null) {
            if (otherRecomQuestions != null) {
               return false;
            }
         } else if (!recomQuestions.equals(otherRecomQuestions)) {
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
      List<PB_EI_CHAT$RecomQuestions> recomQuestions = this.recomQuestions;
      int baseRespHash = 0;
      int result;
      if (recomQuestions != null) {
         result = recomQuestions.hashCode();
      } else {
         result = 0;
      }

      // Under the List contract an empty list hashes to 1 and null hashes to 0, so with a null
      // baseResp these give 31 and 0.
      result = (result + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
