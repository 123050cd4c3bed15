package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying a payment-management URL. Each value is matched by its RpcFieldTag id rather
 * than by field name or order, so changing an id changes what the field maps to.
 */
@RpcKeep
public final class PB_KOL_H5$KolPaymentManageResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public String paymentManageURL;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolPaymentManageResp)) {
         // A different type falls through to Object.equals, which compares identity; identity was
         // already ruled out above, so this is always false.
         return super.equals(other);
      } else {
         PB_KOL_H5$KolPaymentManageResp that = (PB_KOL_H5$KolPaymentManageResp)other;
         if(this.paymentManageURL != null) {
            if(!this.paymentManageURL.equals(that.paymentManageURL)) {
               return false;
            }
         } else if(that.paymentManageURL != null) {
            return false;
         }

         if(this.baseResp != null) {
            if(!this.baseResp.equals(that.baseResp)) {
               return false;
            }
         } else if(that.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      byte result = 0;
      // Hashing starts at 0 and multiplies by 31 per field, covering the same fields equals
      // checks, so equal responses hash alike.
      int result1 = result * 31 + (this.paymentManageURL != null?this.paymentManageURL.hashCode():0);
      result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result1;
   }
}
