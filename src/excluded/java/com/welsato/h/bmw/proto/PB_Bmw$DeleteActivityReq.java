package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request message listing several ids in one call, plus a base request.
 */
@RpcKeep
public final class PB_Bmw$DeleteActivityReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> ids;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the ids list is shared, so adding to the clone's list also changes the
      // original's.
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteActivityReq)) {
         return super.equals(o);
      } else {
         PB_Bmw$DeleteActivityReq req = (PB_Bmw$DeleteActivityReq)o;
         if (this.ids != null) {
            // List equality means the same order and the same duplicates. An empty list does not
            // equal null.
            if (!this.ids.equals(req.ids)) {
               return false;
            }
         } else if (req.ids != null) {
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
      // A null list adds 0, while an empty list adds 1. So the two also hash apart.
      int result = seed * 31 + (this.ids != null ? this.ids.hashCode() : 0);
      result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
      return result;
   }
}
