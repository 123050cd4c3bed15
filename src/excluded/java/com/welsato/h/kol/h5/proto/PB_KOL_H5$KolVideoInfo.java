package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One video entry. price is held as a string, so equality is textual: "1.0" and "1.00" are not
 * equal.
 */
@RpcKeep
public final class PB_KOL_H5$KolVideoInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public String link;
   @RpcFieldTag(
      id = 2
   )
   public String platform;
   @RpcFieldTag(
      id = 3
   )
   public String price;
   @RpcFieldTag(
      id = 4
   )
   public long createTime;
   @RpcFieldTag(
      id = 5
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
      } else if(!(other instanceof PB_KOL_H5$KolVideoInfo)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolVideoInfo that = (PB_KOL_H5$KolVideoInfo)other;
         if(this.link != null) {
            if(!this.link.equals(that.link)) {
               return false;
            }
         } else if(that.link != null) {
            return false;
         }

         if(this.platform != null) {
            if(!this.platform.equals(that.platform)) {
               return false;
            }
         } else if(that.platform != null) {
            return false;
         }

         if(this.price != null) {
            if(!this.price.equals(that.price)) {
               return false;
            }
         } else if(that.price != null) {
            return false;
         }

         // createTime and status are compared last, and the status check is returned directly as
         // the final result.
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
      int result1 = result * 31 + (this.link != null?this.link.hashCode():0);
      result1 = result1 * 31 + (this.platform != null?this.platform.hashCode():0);
      result1 = result1 * 31 + (this.price != null?this.price.hashCode():0);
      // Same long fold as Long.hashCode: a createTime of 0x2_0000_0005 contributes 2 ^ 5 = 7
      // before the next multiply.
      result1 = result1 * 31 + (int)(this.createTime ^ this.createTime >>> 32);
      result1 = result1 * 31 + this.status;
      return result1;
   }
}
