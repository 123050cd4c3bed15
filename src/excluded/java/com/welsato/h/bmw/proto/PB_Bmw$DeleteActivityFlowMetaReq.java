package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message naming one item by id, plus a base request. Either field may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteActivityFlowMetaReq implements Serializable, Cloneable {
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
      // Shallow copy: the clone points at the same id and baseReq as the original.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteActivityFlowMetaReq)) {
         // Yields false for null and for other types, as the identity case already returned.
         return super.equals(o);
      } else {
         PB_Bmw$DeleteActivityFlowMetaReq req = (PB_Bmw$DeleteActivityFlowMetaReq)o;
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
      // Fields are hashed in the same order equals compares them. Two null fields give 0.
      int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
      return result;
   }
}
