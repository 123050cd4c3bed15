package com.welsato.h.ei_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseReq at field id 255, so equality and hash depend on it alone.
 */
@RpcKeep
public final class PB_Guide$ShowDemoReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Guide$ShowDemoReq)) {
         return super.equals(other);
      } else {
         PB_Guide$ShowDemoReq that = (PB_Guide$ShowDemoReq)other;
         PB_Base$BaseReq myBaseReq = this.baseReq;
         PB_Base$BaseReq theirBaseReq = that.baseReq;
         // Two requests whose baseReq is null are equal, which agrees with both hashing to 0.
         if (myBaseReq == null) {
            if (theirBaseReq == null) {
               return true;
            }

            return false;
         } else {
            return myBaseReq.equals(theirBaseReq);
         }
      }
   }

   @Override
   public int hashCode() {
      PB_Base$BaseReq base = this.baseReq;
      int baseHash = 0;
      if (base != null) {
         baseHash = base.hashCode();
      }

      // With no other fields, the hash is baseReq's hash, or 0 when it is null.
      return 0 + baseHash;
   }
}
