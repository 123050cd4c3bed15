package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response with an int result, a long mobileID and a base response. All three take part in equals
 * and hashCode.
 */
@RpcKeep
public final class PB_Stu_Manage$SendManageInvitationResp implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseResp")
   @e_2(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   @e_2(
      id = 2
   )
   public long mobileID;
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
      } else if (!(o instanceof PB_Stu_Manage$SendManageInvitationResp)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$SendManageInvitationResp other = (PB_Stu_Manage$SendManageInvitationResp)o;
         if (this.result != other.result) {
            return false;
         } else if (this.mobileID != other.mobileID) {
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
      long mobileID = this.mobileID;
      // Folds 64 bits to 32. For example, mobileID -1 (all bits set) yields 0, the same hash as
      // mobileID 0.
      int mobileHash = (int)(mobileID ^ mobileID >>> 32);
      PB_Base$BaseResp baseResp = this.baseResp;
      int hash = (0 + result) * 31 + mobileHash;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
       } else {
         baseRespHash = 0;
       }

      return hash * 31 + baseRespHash;
    }
 }
