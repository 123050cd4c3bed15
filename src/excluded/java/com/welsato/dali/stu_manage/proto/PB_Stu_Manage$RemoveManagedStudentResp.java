package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response holding only a base response.
 */
@RpcKeep
public final class PB_Stu_Manage$RemoveManagedStudentResp implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseResp")
   @e_2(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: baseResp is shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$RemoveManagedStudentResp)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$RemoveManagedStudentResp other = (PB_Stu_Manage$RemoveManagedStudentResp)o;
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

   public int hashCode() {
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
       } else {
         baseRespHash = 0;
       }

      // The hash is baseResp's hash, or 0 when it is null. Two instances with null baseResp are
      // equal and both hash to 0.
      return 0 + baseRespHash;
    }
 }
