package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request for deleting share-id templates: the ids go in field 1 and the common BaseReq in field
 * 255. Every field is public and may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteShareIdTemplateReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> templateIds;

   /**
    * The clone is shallow, so it shares the same templateIds list and baseReq. It never throws,
    * because the class implements Cloneable.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$DeleteShareIdTemplateReq)) {
         // Object.equals is identity, which the first check has already ruled out, so null and
         // other types give false.
         return super.equals(other);
      } else {
         PB_Bmw$DeleteShareIdTemplateReq req = (PB_Bmw$DeleteShareIdTemplateReq)other;
         List templateIds = this.templateIds;
         // Lists compare element by element in order, so reordered or duplicated ids make the
         // requests unequal. Null equals only null, not an empty list.
         if (templateIds != null) {
            if (!templateIds.equals(req.templateIds)) {
               return false;
            }
         } else if (req.templateIds != null) {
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
      List templateIds = this.templateIds;
      int hash;
      if (templateIds != null) {
         hash = templateIds.hashCode();
      } else {
         hash = 0;
      }

      // Example: an empty list (hash 1) with a null baseReq gives 31, and both fields null give 0.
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
