package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$Category;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response pairing a category list with the base response. All fields are public and mutable, so
 * equals and hashCode reflect whatever they hold at call time.
 */
@RpcKeep
public final class pb_i_web$GetQuestionCategoryListResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   /**
    * A null list and an empty list are unequal. Per the List contract an empty list hashes to 1,
    * while null adds 0.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$Category> categories;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the clone shares the same categories list and baseResp object.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetQuestionCategoryListResp)) {
         return super.equals(other);
      } else {
         pb_i_web$GetQuestionCategoryListResp resp = (pb_i_web$GetQuestionCategoryListResp)other;
         if(this.categories != null) {
            if(!this.categories.equals(resp.categories)) {
               return false;
            }
         } else if(resp.categories != null) {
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

   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.categories != null?this.categories.hashCode():0);
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
