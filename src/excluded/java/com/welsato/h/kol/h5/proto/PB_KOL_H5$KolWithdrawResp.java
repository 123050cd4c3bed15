package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Withdrawal response carrying a cashier URL and an order id, plus the common base response at tag
 * 255.
 */
@RpcKeep
public final class PB_KOL_H5$KolWithdrawResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public String cashierUrl;
   @RpcFieldTag(
      id = 2
   )
   public String orderID;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolWithdrawResp)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolWithdrawResp that = (PB_KOL_H5$KolWithdrawResp)other;
         // All three fields must match, each compared null-safely. Two responses with the same
         // orderID but different URLs are not equal.
         if(this.cashierUrl != null) {
            if(!this.cashierUrl.equals(that.cashierUrl)) {
               return false;
            }
         } else if(that.cashierUrl != null) {
            return false;
         }

         if(this.orderID != null) {
            if(!this.orderID.equals(that.orderID)) {
               return false;
            }
         } else if(that.orderID != null) {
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
      // For example, with only cashierUrl set the hash is cashierUrl.hashCode() * 961, since the
      // two null fields each add 0.
      int result1 = result * 31 + (this.cashierUrl != null?this.cashierUrl.hashCode():0);
      result1 = result1 * 31 + (this.orderID != null?this.orderID.hashCode():0);
      result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result1;
   }
}
