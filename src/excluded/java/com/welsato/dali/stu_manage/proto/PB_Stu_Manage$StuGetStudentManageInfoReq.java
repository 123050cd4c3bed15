package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request holding only a base request.
 */
@RpcKeep
public final class PB_Stu_Manage$StuGetStudentManageInfoReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy: baseReq is shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$StuGetStudentManageInfoReq)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$StuGetStudentManageInfoReq other = (PB_Stu_Manage$StuGetStudentManageInfoReq)o;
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

   public int hashCode() {
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }

      // The hash is baseReq's hash, or 0 when it is null. Two instances with null baseReq are
      // equal.
      return 0 + baseReqHash;
    }
 }
