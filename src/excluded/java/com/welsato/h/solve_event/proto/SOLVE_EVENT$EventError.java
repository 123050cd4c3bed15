package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Error event holding a BaseResp and an int retryType.
 */
@RpcKeep
public final class SOLVE_EVENT$EventError implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   /**
    * The alias "BaseResp" is recorded alongside the Java field name baseResp.
    */
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 1
   )
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 2
   )
   public int retryType;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventError)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventError error = (SOLVE_EVENT$EventError)other;
         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = error.baseResp;
         if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
               return false;
            }
         } else if (otherBaseResp != null) {
            return false;
         }

         return this.retryType == error.retryType;
      }
   }

   /**
    * The hash is baseRespHash * 31 + retryType, with null as 0. Example: a null baseResp with
    * retryType 2 gives 2.
    */
   public int hashCode() {
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return (0 + baseRespHash) * 31 + this.retryType;
   }
}
