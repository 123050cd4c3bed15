package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response message holding only baseResp, which may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteActivityCompMetaResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   public Object clone() throws CloneNotSupportedException {
      // Shallow copy: baseResp is shared with the original, not duplicated.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteActivityCompMetaResp)) {
         // Always false here, since the identity case already returned. Null and other types never
         // match.
         return super.equals(o);
      } else {
         PB_Bmw$DeleteActivityCompMetaResp resp = (PB_Bmw$DeleteActivityCompMetaResp)o;
         if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
               return false;
            }
         } else if (resp.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      byte seed = 0;
      // This is baseResp's own hash, or 0 when it is null.
      int result = seed * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
      return result;
   }
}
