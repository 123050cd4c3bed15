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
public final class PB_Bmw$DeletePropertyReq implements Serializable, Cloneable {
   /**
    * This is fixed at 0. Changing it breaks reading instances serialized under the old value.
    */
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
      // Shallow copy: the clone shares id and baseReq.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeletePropertyReq)) {
         // Returns false for null and for other types, as identity already returned.
         return super.equals(o);
      } else {
         PB_Bmw$DeletePropertyReq req = (PB_Bmw$DeletePropertyReq)o;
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
      // Null fields count as 0, so an all-null request hashes to 0.
      int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
      return result;
   }
}
