package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base request, so two instances are equal exactly when their baseReq values are
 * equal or both null.
 */
@RpcKeep
public final class pb_i_web$GetVideoItemListReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy; baseReq is shared.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoItemListReq)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoItemListReq req = (pb_i_web$GetVideoItemListReq)other;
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

   /**
    * With a null baseReq the hash is 0 for every instance.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result;
   }
}
