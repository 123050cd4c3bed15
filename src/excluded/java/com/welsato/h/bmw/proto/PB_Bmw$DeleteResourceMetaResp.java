package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * baseResp is the only field, so two instances are equal exactly when their baseResp values are,
 * including both being null.
 */
@RpcKeep
public final class PB_Bmw$DeleteResourceMetaResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the clone shares baseResp with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteResourceMetaResp)) {
         return super.equals(other);
      } else {
         PB_Bmw$DeleteResourceMetaResp resp = (PB_Bmw$DeleteResourceMetaResp)other;
         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
         boolean same;
         if(baseResp != null) {
            same = baseResp.equals(otherBaseResp);
         } else if(otherBaseResp == null) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   public int hashCode() {
      PB_Base$BaseResp baseResp = this.baseResp;
      int hash;
      if(baseResp != null) {
         hash = baseResp.hashCode();
      } else {
         hash = 0;
      }

      // With one field the hash is just h(baseResp), or 0 when it is null, which matches equals.
      return 0 + hash;
   }
}
