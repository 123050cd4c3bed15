package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * success uses id 100, set apart from the three status flags at ids 1 to 3.
 */
@RpcKeep
public final class PB_Invitation$VerifySchoolEmailResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean emailOccupied;
   @RpcFieldTag(
      id = 2
   )
   public boolean schoolIsListed;
   @RpcFieldTag(
      id = 3
   )
   public boolean isEduEmail;
   @RpcFieldTag(
      id = 100
   )
   public boolean success;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow and shares baseResp with the original.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$VerifySchoolEmailResp)) {
         return super.equals(other);
      } else {
         PB_Invitation$VerifySchoolEmailResp resp = (PB_Invitation$VerifySchoolEmailResp)other;
         // success is checked first; the order of comparison does not change the result.
         if (this.success != resp.success) {
            return false;
         } else if (this.emailOccupied != resp.emailOccupied) {
            return false;
         } else if (this.schoolIsListed != resp.schoolIsListed) {
            return false;
         } else if (this.isEduEmail != resp.isEduEmail) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = resp.baseResp;
            if (baseResp != null) {
               if (!baseResp.equals(otherBaseResp)) {
                  return false;
               }
            } else if (otherBaseResp != null) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result;
      // Hashing starts with success and then follows the three flags in declaration order, with
      // baseResp last. With all four true and baseResp null the result is 954304.
      if (this.success) {
         result = 1;
      } else {
         result = 0;
      }

      result += 0;
      int partial;
      if (this.emailOccupied) {
         partial = 1;
      } else {
         partial = 0;
      }

      partial = (result * 31 + partial) * 31;
      int flag;
      if (this.schoolIsListed) {
         flag = 1;
      } else {
         flag = 0;
      }

      partial = (partial + flag) * 31;
      if (this.isEduEmail) {
         flag = 1;
      } else {
         flag = 0;
      }

      result = partial + flag;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return result * 31 + baseRespHash;
   }
}
