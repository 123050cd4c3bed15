package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;
import java.util.List;

/**
 * Request with a list of integer agreements and a base request.
 */
@RpcKeep
public final class PB_Stu_Manage$SignAccountAgreementReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @e_2(
      id = 1,
      tag = e_2.a.REPEATED
   )
   public List<Integer> agreements;

   /**
    * Shallow copy: the clone shares the agreements list, so changes made through one show in the
    * other.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Stu_Manage$SignAccountAgreementReq)) {
         return super.equals(o);
      } else {
         PB_Stu_Manage$SignAccountAgreementReq other = (PB_Stu_Manage$SignAccountAgreementReq)o;
         List<Integer> agreements = this.agreements;
         List<Integer> otherAgreements = other.agreements;
         if (agreements != null) {
             // The list comparison is element by element, so order and duplicates both matter.
             if (!agreements.equals(otherAgreements)) {
                return false;
             }
          } else if (otherAgreements != null) {
             return false;
          }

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
      List<Integer> agreements = this.agreements;
      int agreementsHash;
      if (agreements != null) {
         // A null list hashes to 0, while an empty list hashes to 1, so null and empty are neither
         // equal nor hash alike.
         agreementsHash = agreements.hashCode();
       } else {
         agreementsHash = 0;
       }

      PB_Base$BaseReq baseReq = this.baseReq;
      int hash = agreementsHash + 0;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
       } else {
         baseReqHash = 0;
       }

      return hash * 31 + baseReqHash;
    }
 }
