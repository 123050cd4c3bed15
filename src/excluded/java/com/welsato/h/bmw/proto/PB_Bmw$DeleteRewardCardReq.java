package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, so an instance changed while used as a hash key can no longer be
 * found.
 */
@RpcKeep
public final class PB_Bmw$DeleteRewardCardReq implements Serializable, Cloneable {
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

   /**
    * Shallow copy: the ids list is shared, so changes made through the clone show in the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteRewardCardReq)) {
         return super.equals(other);
      } else {
         PB_Bmw$DeleteRewardCardReq req = (PB_Bmw$DeleteRewardCardReq)other;
         List ids = this.ids;
         boolean same;
         if(ids != null) {
            // Compares the lists in order, and a null list equals only another null list.
            same = ids.equals(req.ids);
         } else if(req.ids == null) {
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
      List ids = this.ids;
      int baseHash = 0;
      int hash;
      if(ids != null) {
         hash = ids.hashCode();
      } else {
         hash = 0;
      }

      // Gives h(ids) * 31 + h(baseReq). An empty list with a null baseReq hashes to 31.
      hash = (hash + 0) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if(baseReq != null) {
         baseHash = baseReq.hashCode();
      }

      return hash + baseHash;
   }
}
