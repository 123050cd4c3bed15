package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message carrying metaKey and a base request. Both fields are public and may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteActivityCompMetaReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String metaKey;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same baseReq object as the original.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteActivityCompMetaReq)) {
         // Object.equals can only return false here, because the identity case has already
         // returned. This covers null too.
         return super.equals(o);
      } else {
         PB_Bmw$DeleteActivityCompMetaReq req = (PB_Bmw$DeleteActivityCompMetaReq)o;
         if (this.metaKey != null) {
            if (!this.metaKey.equals(req.metaKey)) {
               return false;
            }
         } else if (req.metaKey != null) {
            return false;
         }

         if (this.baseReq != null) {
            if (!this.baseReq.equals(req.baseReq)) {
               return false;
            }
         } else if (req.baseReq != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      byte seed = 0;
      // The seed is 0. With metaKey "a" (hash 97) and a null baseReq, the result is 97 * 31 =
      // 3007.
      int result = seed * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
      result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
      return result;
   }
}
