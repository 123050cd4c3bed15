package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * User profile record. All fields are public and mutable, so an instance used as a map key must
 * not change after insertion, or its stored hash no longer matches.
 */
@RpcKeep
public final class PB_KOL_H5$KolUserInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public long userID;
   @RpcFieldTag(
      id = 2
   )
   public String username;
   @RpcFieldTag(
      id = 3
   )
   public String email;
   @RpcFieldTag(
      id = 4
   )
   public String country;
   @RpcFieldTag(
      id = 5
   )
   public String tiktokUsername;
   @RpcFieldTag(
      id = 6
   )
   public int status;
   @RpcFieldTag(
      id = 7
   )
   public String inviteCode;
   @RpcFieldTag(
      id = 8
   )
   public String paymentAccount;
   @RpcFieldTag(
      id = 9
   )
   public String complianceInfoUrl;

   /**
    * Shallow copy. Primitives are copied, and the String fields are shared, but strings are
    * immutable, so neither copy can alter the other.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolUserInfo)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolUserInfo that = (PB_KOL_H5$KolUserInfo)other;
         // The primitive userID is compared by value before any string. status gets the same ==
         // check further down.
         if(this.userID != that.userID) {
            return false;
         } else {
            if(this.username != null) {
               if(!this.username.equals(that.username)) {
                  return false;
               }
            } else if(that.username != null) {
               return false;
            }

            if(this.email != null) {
               if(!this.email.equals(that.email)) {
                  return false;
               }
            } else if(that.email != null) {
               return false;
            }

            if(this.country != null) {
               if(!this.country.equals(that.country)) {
                  return false;
               }
            } else if(that.country != null) {
               return false;
            }

            if(this.tiktokUsername != null) {
               if(!this.tiktokUsername.equals(that.tiktokUsername)) {
                  return false;
               }
            } else if(that.tiktokUsername != null) {
               return false;
            }

            if(this.status != that.status) {
               return false;
            } else {
               if(this.inviteCode != null) {
                  if(!this.inviteCode.equals(that.inviteCode)) {
                     return false;
                  }
               } else if(that.inviteCode != null) {
                  return false;
               }

               if(this.paymentAccount != null) {
                  if(!this.paymentAccount.equals(that.paymentAccount)) {
                     return false;
                  }
               } else if(that.paymentAccount != null) {
                  return false;
               }

               if(this.complianceInfoUrl != null) {
                  if(!this.complianceInfoUrl.equals(that.complianceInfoUrl)) {
                     return false;
                  }
               } else if(that.complianceInfoUrl != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      long result = this.userID;
      // Folds the 64-bit id into 32 bits by XORing its halves, as Long.hashCode does. For example,
      // userID 0x1_0000_0002 gives 1 ^ 2 = 3.
      int result1 = (int)(result ^ result >>> 32);
      result1 = result1 * 31 + (this.username != null?this.username.hashCode():0);
      result1 = result1 * 31 + (this.email != null?this.email.hashCode():0);
      result1 = result1 * 31 + (this.country != null?this.country.hashCode():0);
      result1 = result1 * 31 + (this.tiktokUsername != null?this.tiktokUsername.hashCode():0);
      // status is added as is, so a negative status lowers the hash. int overflow in these steps
      // just wraps, which hashing tolerates.
      result1 = result1 * 31 + this.status;
      result1 = result1 * 31 + (this.inviteCode != null?this.inviteCode.hashCode():0);
      result1 = result1 * 31 + (this.paymentAccount != null?this.paymentAccount.hashCode():0);
      result1 = result1 * 31 + (this.complianceInfoUrl != null?this.complianceInfoUrl.hashCode():0);
      return result1;
   }
}
