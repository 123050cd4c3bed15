package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Withdrawal record holding a textual price, a creation time and a status. All three fields take
 * part in equals and hashCode.
 */
@RpcKeep
public final class PB_KOL_H5$KolWithdrawInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public String price;
   @RpcFieldTag(
      id = 2
   )
   public long createTime;
   @RpcFieldTag(
      id = 3
   )
   public int status;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolWithdrawInfo)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolWithdrawInfo that = (PB_KOL_H5$KolWithdrawInfo)other;
         if(this.price != null) {
            if(!this.price.equals(that.price)) {
               return false;
            }
         } else if(that.price != null) {
            return false;
         }

         if(this.createTime != that.createTime) {
            return false;
         } else {
            return this.status == that.status;
         }
      }
   }

   @Override
   public int hashCode() {
      byte result = 0;
      int result1 = result * 31 + (this.price != null?this.price.hashCode():0);
      // createTime folds its high and low 32 bits by XOR. Any value below 2^31 contributes itself
      // unchanged.
      result1 = result1 * 31 + (int)(this.createTime ^ this.createTime >>> 32);
      result1 = result1 * 31 + this.status;
      return result1;
   }
}
