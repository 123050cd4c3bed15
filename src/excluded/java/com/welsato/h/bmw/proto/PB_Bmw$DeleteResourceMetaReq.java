package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Fields are public and mutable, and equals and hashCode read them live, so an instance changed
 * while used as a hash key can no longer be found.
 */
@RpcKeep
public final class PB_Bmw$DeleteResourceMetaReq implements Serializable, Cloneable {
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

   /**
    * Shallow copy: the clone shares baseReq with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteResourceMetaReq)) {
         // Other types fall back to identity, already ruled out above, so this returns false.
         return super.equals(other);
      } else {
         PB_Bmw$DeleteResourceMetaReq req = (PB_Bmw$DeleteResourceMetaReq)other;
         String id = this.id;
         boolean same;
         if(id != null) {
            same = id.equals(req.id);
         } else if(req.id == null) {
            same = true;
         } else {
            same = false;
         }

         if(!same) {
            return false;
         } else {
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = req.baseReq;
            if(baseReq != null) {
               same = baseReq.equals(otherBaseReq);
            } else if(otherBaseReq == null) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }
   }

   public int hashCode() {
      String id = this.id;
      int baseHash = 0;
      int hash;
      if(id != null) {
         hash = id.hashCode();
      } else {
         hash = 0;
      }

      // Result is h(id) * 31 + h(baseReq), with a null field counting as 0.
      hash = (hash + 0) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if(baseReq != null) {
         baseHash = baseReq.hashCode();
      }

      return hash + baseHash;
   }
}
