package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries the email as an opaque encrypted string along with a ticket string; neither is inspected
 * here.
 */
@RpcKeep
public final class PB_Invitation$VerifySchoolEmailReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String encryptedEmail;
   @RpcFieldTag(
      id = 2
   )
   public String ticket;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow and shares baseReq with the original.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$VerifySchoolEmailReq)) {
         return super.equals(other);
      } else {
         PB_Invitation$VerifySchoolEmailReq req = (PB_Invitation$VerifySchoolEmailReq)other;
         // value and otherValue are used for encryptedEmail and then reused for ticket; a null
         // field equals only a null field.
         String value = this.encryptedEmail;
         String otherValue = req.encryptedEmail;
         if (value != null) {
            if (!value.equals(otherValue)) {
               return false;
            }
         } else if (otherValue != null) {
            return false;
         }

         value = this.ticket;
         otherValue = req.ticket;
         if (value != null) {
            if (!value.equals(otherValue)) {
               return false;
            }
         } else if (otherValue != null) {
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
      String value = this.encryptedEmail;
      // This stays 0 unless baseReq is non-null.
      int baseReqHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      // An encryptedEmail of "a" (hash 97) with a null ticket and a null baseReq gives 97 * 31 *
      // 31 = 93217.
      result = (0 + result) * 31;
      value = this.ticket;
      int ticketHash;
      if (value != null) {
         ticketHash = value.hashCode();
      } else {
         ticketHash = 0;
      }

      ticketHash = (result + ticketHash) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      }

      return ticketHash + baseReqHash;
   }
}
