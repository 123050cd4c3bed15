package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Paging request by limit and offset. Neither value is range-checked here, so negatives are kept
 * as given.
 */
@RpcKeep
public final class pb_i_web$GetTopQuestionsReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int limit;
   @RpcFieldTag(
      id = 2
   )
   public int offset;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy: the primitive fields are duplicated, but baseReq is shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetTopQuestionsReq)) {
         return super.equals(other);
      } else {
         pb_i_web$GetTopQuestionsReq req = (pb_i_web$GetTopQuestionsReq)other;
         if(this.limit != req.limit) {
            return false;
         } else if(this.offset != req.offset) {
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
    * Example: limit 10, offset 20 and null baseReq give (10*31+20)*31 = 10230.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + this.limit;
      result = result * 31 + this.offset;
      result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result;
   }
}
