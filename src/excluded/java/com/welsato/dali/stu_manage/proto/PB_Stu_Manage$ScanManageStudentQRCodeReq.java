package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request carrying a token string, an int relationName and a base request. All three decide
 * equality.
 */
@RpcKeep
public final class PB_Stu_Manage$ScanManageStudentQRCodeReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @e_2(
      id = 2
   )
   public int relationName;
   @e_2(
      id = 1
   )
   public String token;

   /**
    * Shallow copy: the token and baseReq are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$ScanManageStudentQRCodeReq)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$ScanManageStudentQRCodeReq other = (PB_Stu_Manage$ScanManageStudentQRCodeReq)o;
         String token = this.token;
         String otherToken = other.token;
         // A null token matches only another null token.
         if (token != null) {
             if (!token.equals(otherToken)) {
                return false;
             }
          } else if (otherToken != null) {
             return false;
          }

         if (this.relationName != other.relationName) {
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
      String token = this.token;
      int tokenHash;
      if (token != null) {
         tokenHash = token.hashCode();
       } else {
         tokenHash = 0;
       }

      int relationName = this.relationName;
      PB_Base$BaseReq baseReq = this.baseReq;
      // For example, a null token, relationName 3 and a null baseReq give (0 * 31 + 3) * 31 + 0 =
      // 93.
      int hash = (tokenHash + 0) * 31 + relationName;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }

      return hash * 31 + baseReqHash;
    }
 }
