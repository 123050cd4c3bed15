package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$QuestionItem;
import com.welsato.h.model_i_web.proto.Model_I_Web$QuestionLink;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with two independent repeated fields plus the base response. equals requires all three
 * to match.
 */
@RpcKeep
public final class pb_i_web$GetQuestionItemListResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$QuestionItem> questionItems;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$QuestionLink> questions;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetQuestionItemListResp)) {
         // Object.equals is identity, and identity was already ruled out above, so this returns
         // false for null or any other type.
         return super.equals(other);
      } else {
         pb_i_web$GetQuestionItemListResp resp = (pb_i_web$GetQuestionItemListResp)other;
         // List equality is order-sensitive, so the same items in another order make two responses
         // unequal.
         if(this.questionItems != null) {
            if(!this.questionItems.equals(resp.questionItems)) {
               return false;
            }
         } else if(resp.questionItems != null) {
            return false;
         }

         if(this.questions != null) {
            if(!this.questions.equals(resp.questions)) {
               return false;
            }
         } else if(resp.questions != null) {
            return false;
         }

         if(this.baseResp != null) {
            if(!this.baseResp.equals(resp.baseResp)) {
               return false;
            }
         } else if(resp.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Each null field adds 0, and fields fold in declaration order, so swapping the two lists'
    * contents changes the hash.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.questionItems != null?this.questionItems.hashCode():0);
      result = result * 31 + (this.questions != null?this.questions.hashCode():0);
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
