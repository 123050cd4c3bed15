package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request carrying an application ID, an approval flag and a base request. All three fields take
 * part in equals and hashCode.
 */
@RpcKeep
public final class PB_Stu_Manage$ProcessManageStudentApplyReq implements Serializable, Cloneable {
   /**
    * Fixed at 0. Changing it makes instances serialized earlier fail to deserialize.
    */
   public static final long serialVersionUID = 0L;
   @e_2(
      id = 1
   )
   public long applicationID;
   @e_2(
      id = 2
   )
   public boolean approved;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy: the clone shares the same baseReq object with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$ProcessManageStudentApplyReq)) {
         // The class extends nothing, so this is Object identity, which was already ruled out
         // above. Null and other types therefore give false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$ProcessManageStudentApplyReq other = (PB_Stu_Manage$ProcessManageStudentApplyReq)o;
         if (this.applicationID != other.applicationID) {
            return false;
         } else if (this.approved != other.approved) {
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
      long applicationID = this.applicationID;
      // Folds the 64-bit ID into an int by XORing its halves. For example, 0x0000000100000005
      // gives 1 ^ 5 = 4.
      int applicationHash = (int)(applicationID ^ applicationID >>> 32);
      int approvedHash = this.approved ? 1 : 0;
      PB_Base$BaseReq baseReq = this.baseReq;
      int hash = 0 * 31 + applicationHash;
      int hash2 = hash * 31 + approvedHash;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }
      return hash2 * 31 + baseReqHash;
    }
 }
