package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message naming one item by id, plus a base request. Both fields are public and may be
 * null.
 */
@RpcKeep
public final class PB_Bmw$DeleteExpressionStrategyReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String id;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   public Object clone() throws CloneNotSupportedException {
      // Shallow copy: id and baseReq references are shared with the original.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteExpressionStrategyReq)) {
         // Always false here, since the identity case returned first. This includes null.
         return super.equals(o);
      } else {
         PB_Bmw$DeleteExpressionStrategyReq req = (PB_Bmw$DeleteExpressionStrategyReq)o;
         if (this.id != null) {
            if (!this.id.equals(req.id)) {
               return false;
            }
         } else if (req.id != null) {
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
      // The seed is 0. With id "a" (hash 97) and a null baseReq, the result is 97 * 31 = 3007.
      int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
      return result;
   }
}
