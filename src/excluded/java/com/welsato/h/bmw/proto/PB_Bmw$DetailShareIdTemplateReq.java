package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for template details: the search options go in field 1 and BaseReq in field 255.
 */
@RpcKeep
public final class PB_Bmw$DetailShareIdTemplateReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$ShareIdTemplateDetailSearchOption searchOpt;

   /**
    * The clone is shallow and shares the same searchOpt and baseReq objects.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$DetailShareIdTemplateReq)) {
         // Identity was already tested, so null and other types give false here.
         return super.equals(other);
      } else {
         PB_Bmw$DetailShareIdTemplateReq req = (PB_Bmw$DetailShareIdTemplateReq)other;
         Model_Bmw$ShareIdTemplateDetailSearchOption searchOpt = this.searchOpt;
         // Equality is delegated to the option object's own equals. A null searchOpt equals only
         // null.
         if (searchOpt != null) {
            if (!searchOpt.equals(req.searchOpt)) {
               return false;
            }
         } else if (req.searchOpt != null) {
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
      Model_Bmw$ShareIdTemplateDetailSearchOption searchOpt = this.searchOpt;
      int hash;
      if (searchOpt != null) {
         hash = searchOpt.hashCode();
      } else {
         hash = 0;
      }

      // The hash is searchOpt's hash * 31 + baseReq's hash, with 0 for each null field. It must
      // use the same fields as equals.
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
