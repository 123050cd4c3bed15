package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request with only baseReq. Equal when the baseReq values are equal or both null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq implements Serializable, Cloneable {
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   private static final long serialVersionUID = 0L;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq)) {
         // Falls back to Object identity, already ruled out, so this returns false.
         return super.equals(other);
      } else {
         PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq req = (PB_EI_COMMERCE_PLUS$GetPlusTrialPlanReq)other;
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

   /**
    * The hash is baseReq's hash, or 0 for null, matching equals.
    */
   public int hashCode() {
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      return 0 + baseReqHash;
   }
}
