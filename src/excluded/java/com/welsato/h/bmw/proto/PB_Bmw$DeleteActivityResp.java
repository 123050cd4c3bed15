package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message returning failedIDS alongside baseResp. Both fields may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteActivityResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> failedIDS;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   public Object clone() throws CloneNotSupportedException {
      // Shallow copy: failedIDS and baseResp are shared with the original.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteActivityResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$DeleteActivityResp resp = (PB_Bmw$DeleteActivityResp)o;
         if (this.failedIDS != null) {
            // Both lists must hold the same strings in the same order. A null list never equals an
            // empty one.
            if (!this.failedIDS.equals(resp.failedIDS)) {
               return false;
            }
         } else if (resp.failedIDS != null) {
            return false;
         }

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
      // Overflow wraps silently in int arithmetic. With both fields null, the hash is 0.
      int result = seed * 31 + (this.failedIDS != null ? this.failedIDS.hashCode() : 0);
      result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
      return result;
   }
}
