package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, so do not change an instance while it is a hash key.
 */
@RpcKeep
public final class PB_Bmw$DeleteResourceMetaTemplateReq implements Serializable, Cloneable {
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
    * Shallow copy: the clone and the original share one ids list, so adding to either changes
    * both.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteResourceMetaTemplateReq)) {
         return super.equals(other);
      } else {
         PB_Bmw$DeleteResourceMetaTemplateReq req = (PB_Bmw$DeleteResourceMetaTemplateReq)other;
         List ids = this.ids;
         boolean same;
         // List equality depends on order, so the same ids in another order make two requests
         // unequal.
         if(ids != null) {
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

      // Gives h(ids) * 31 + h(baseReq). An empty list counts as 1 and hashes to 31, while a null
      // list hashes to 0.
      hash = (hash + 0) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if(baseReq != null) {
         baseHash = baseReq.hashCode();
      }

      return hash + baseHash;
   }
}
