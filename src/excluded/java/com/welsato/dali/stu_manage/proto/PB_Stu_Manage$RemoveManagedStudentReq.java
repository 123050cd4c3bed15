package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request naming a student by ID, plus a base request. Both fields decide equality.
 */
@RpcKeep
public final class PB_Stu_Manage$RemoveManagedStudentReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @e_2(
      id = 1
   )
   public long studentID;

   /**
    * Shallow copy: baseReq is shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$RemoveManagedStudentReq)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$RemoveManagedStudentReq other = (PB_Stu_Manage$RemoveManagedStudentReq)o;
         if (this.studentID != other.studentID) {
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
      long studentID = this.studentID;
      // The high 32 bits are XORed in so they still affect the hash. For example, studentID 7
      // gives 7.
      int studentHash = (int)(studentID ^ studentID >>> 32);
      PB_Base$BaseReq baseReq = this.baseReq;
      int hash = 0 * 31 + studentHash;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }

      // Order matters here, since swapping the terms changes the hash even for equal inputs.
      return hash * 31 + baseReqHash;
    }
 }
