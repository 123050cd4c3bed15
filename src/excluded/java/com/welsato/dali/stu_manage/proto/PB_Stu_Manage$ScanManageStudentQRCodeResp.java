package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response holding an int result and a base response. Both take part in equals and hashCode.
 */
@RpcKeep
public final class PB_Stu_Manage$ScanManageStudentQRCodeResp implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseResp")
   @e_2(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   @e_2(
      id = 1
   )
   public int result;

   /**
    * Shallow copy: baseResp is shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$ScanManageStudentQRCodeResp)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$ScanManageStudentQRCodeResp other = (PB_Stu_Manage$ScanManageStudentQRCodeResp)o;
         if (this.result != other.result) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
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

   public int hashCode() {
      int result = this.result;
      PB_Base$BaseResp baseResp = this.baseResp;
      // For example, result 1 with a null baseResp hashes to 1 * 31 + 0 = 31.
      int hash = 0 * 31 + result;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
       } else {
         baseRespHash = 0;
       }

      return hash * 31 + baseRespHash;
    }
 }
