package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a single limit plus the base request. limit is not checked here, so zero or
 * negative values pass through unchanged.
 */
@RpcKeep
public final class pb_i_web$GetVideoListReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int limit;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * limit is compared first, and a mismatch returns false before baseReq is looked at.
    */
   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoListReq)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoListReq req = (pb_i_web$GetVideoListReq)other;
         if(this.limit != req.limit) {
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
    * Example: limit 5 with null baseReq gives 5*31 + 0 = 155.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + this.limit;
      result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result;
   }
}
