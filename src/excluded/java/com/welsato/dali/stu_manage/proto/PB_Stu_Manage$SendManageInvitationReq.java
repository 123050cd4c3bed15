package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request with a mobile string, a student ID, an int relationName and a base request. All four
 * decide equality.
 */
@RpcKeep
public final class PB_Stu_Manage$SendManageInvitationReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @e_2(
      id = 1
   )
   public String mobile;
   @e_2(
      id = 3
   )
   public int relationName;
   @e_2(
      id = 2
   )
   public long studentID;

   /**
    * Shallow copy: mobile and baseReq are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$SendManageInvitationReq)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$SendManageInvitationReq other = (PB_Stu_Manage$SendManageInvitationReq)o;
         String mobile = this.mobile;
         String otherMobile = other.mobile;
         // A null mobile matches only null.
         if (mobile != null) {
             if (!mobile.equals(otherMobile)) {
                return false;
             }
          } else if (otherMobile != null) {
             return false;
          }

         if (this.studentID != other.studentID) {
            return false;
         } else if (this.relationName != other.relationName) {
            return false;
         } else {
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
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
    }

   public int hashCode() {
      String mobile = this.mobile;
      int mobileHash;
      if (mobile != null) {
         mobileHash = mobile.hashCode();
       } else {
         mobileHash = 0;
       }

      long studentID = this.studentID;
      // Folds the 64-bit ID into an int by XORing its high and low halves.
      int studentHash = (int)(studentID ^ studentID >>> 32);
      int relationName = this.relationName;
      PB_Base$BaseReq baseReq = this.baseReq;
      int hash = (mobileHash + 0) * 31 + studentHash;
      // For example, a null mobile, studentID 2, relationName 1 and a null baseReq give ((0 * 31 +
      // 2) * 31 + 1) * 31 + 0 = 1953.
      int hash2 = hash * 31 + relationName;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }

      return hash2 * 31 + baseReqHash;
    }
 }
