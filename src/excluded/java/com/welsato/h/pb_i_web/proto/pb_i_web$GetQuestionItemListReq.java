package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class pb_i_web$GetQuestionItemListReq implements Serializable, Cloneable {
   /**
    * Changing this value breaks deserialization of Java-serialized forms written under 0.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String categoryName;
   @RpcFieldTag(
      id = 2
   )
   public int page;
   @RpcFieldTag(
      id = 3
   )
   public int limit;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy; baseReq stays shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetQuestionItemListReq)) {
         return super.equals(other);
      } else {
         pb_i_web$GetQuestionItemListReq req = (pb_i_web$GetQuestionItemListReq)other;
         if(this.categoryName != null) {
            if(!this.categoryName.equals(req.categoryName)) {
               return false;
            }
         } else if(req.categoryName != null) {
            return false;
         }

         // page and limit are primitives, so they compare by value and need no null checks.
         if(this.page != req.page) {
            return false;
         } else if(this.limit != req.limit) {
            return false;
         } else {
            if(this.baseReq != null) {
               if(!this.baseReq.equals(req.baseReq)) {
                  return false;
               }
            } else if(req.baseReq != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * Example: null name, page 2, limit 10 and null baseReq give ((0*31+2)*31+10)*31 = 2232. Int
    * arithmetic wraps silently on overflow.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.categoryName != null?this.categoryName.hashCode():0);
      result = result * 31 + this.page;
      result = result * 31 + this.limit;
      result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result;
   }
}
