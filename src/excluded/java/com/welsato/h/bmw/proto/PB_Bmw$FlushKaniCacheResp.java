package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response that holds only BaseResp, under field id 255.
 */
@RpcKeep
public final class PB_Bmw$FlushKaniCacheResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * The clone is shallow and shares baseResp.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$FlushKaniCacheResp)) {
         // Identity was already tested, so null and other types yield false.
         return super.equals(other);
      } else {
         PB_Bmw$FlushKaniCacheResp resp = (PB_Bmw$FlushKaniCacheResp)other;
         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
         if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
               return false;
            }
         } else if (otherBaseResp != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // This is always 0, so the hash is baseResp's hash, or 0 if it is null.
      int result = 0 * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return result + baseRespHash;
   }
}
