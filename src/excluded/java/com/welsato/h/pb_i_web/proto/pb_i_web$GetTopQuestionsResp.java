package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$QuestionLink;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class pb_i_web$GetTopQuestionsResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$QuestionLink> questions;
   /**
    * Nothing here ties total to questions.size(). Both are compared independently.
    */
   @RpcFieldTag(
      id = 2
   )
   public int total;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Every check returns false at the first mismatch, so reordering the checks does not change the
    * result.
    */
   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetTopQuestionsResp)) {
         return super.equals(other);
      } else {
         pb_i_web$GetTopQuestionsResp resp = (pb_i_web$GetTopQuestionsResp)other;
         if(this.questions != null) {
            if(!this.questions.equals(resp.questions)) {
               return false;
            }
         } else if(resp.questions != null) {
            return false;
         }

         if(this.total != resp.total) {
            return false;
         } else {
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
   }

   /**
    * A null questions list adds 0 while an empty one adds 1, so these two states hash and compare
    * differently.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.questions != null?this.questions.hashCode():0);
      result = result * 31 + this.total;
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
