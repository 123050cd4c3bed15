package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for deleting one time-travel config by its string id, with BaseReq in field 255.
 */
@RpcKeep
public final class PB_Bmw$DeleteTimeTravelConfigReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String id;

   /**
    * The clone is shallow and shares the same baseReq.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$DeleteTimeTravelConfigReq)) {
         // Falls to identity, already excluded, so any non-matching type or null gives false.
         return super.equals(other);
      } else {
         PB_Bmw$DeleteTimeTravelConfigReq req = (PB_Bmw$DeleteTimeTravelConfigReq)other;
         String id = this.id;
         // Ids compare as exact strings, so case or whitespace differences make the requests
         // unequal. A null id equals only a null id.
         if (id != null) {
            if (!id.equals(req.id)) {
               return false;
            }
         } else if (req.id != null) {
            return false;
         }

         PB_Base$BaseReq baseReq = this.baseReq;
         PB_Base$BaseReq otherBaseReq = req.baseReq;
         if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
               return false;
            }
         } else if (otherBaseReq != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      String id = this.id;
      int hash;
      if (id != null) {
         hash = id.hashCode();
      } else {
         hash = 0;
      }

      // Example: id "a" (hash 97) with a null baseReq gives 97 * 31 = 3007.
      int result = (hash + 0) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      return result + baseReqHash;
   }
}
