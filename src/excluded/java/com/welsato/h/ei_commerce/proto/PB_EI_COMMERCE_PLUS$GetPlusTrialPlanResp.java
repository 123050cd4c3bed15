package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Two independent lists plus baseResp. equals and hashCode cover all three in declaration order.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp implements Serializable, Cloneable {
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_COMMERCE_PLUS$PlusPlanV2> trialPlusPlanList;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> packageDescriptions;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   private static final long serialVersionUID = 0L;

   /**
    * Shallow copy: both lists and baseResp are shared, so changing a list through the clone also
    * changes it in the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp)) {
         // Object identity only, already ruled out, so this returns false.
         return super.equals(other);
      } else {
         PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp resp = (PB_EI_COMMERCE_PLUS$GetPlusTrialPlanResp)other;
         List<PB_EI_COMMERCE_PLUS$PlusPlanV2> trialPlusPlanList = this.trialPlusPlanList;
         // A null list equals only null, so an empty list and a null list are not equal.
         // Comparison is element by element in order.
         if (trialPlusPlanList != null) {
            if (!trialPlusPlanList.equals(resp.trialPlusPlanList)) {
               return false;
            }
         } else if (resp.trialPlusPlanList != null) {
            return false;
         }

         List<String> packageDescriptions = this.packageDescriptions;
         if (packageDescriptions != null) {
            if (!packageDescriptions.equals(resp.packageDescriptions)) {
               return false;
            }
         } else if (resp.packageDescriptions != null) {
            return false;
         }

         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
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

   /**
    * Folds three fields with multiplier 31, null as 0. For example, hashes 1, 2 and 3 give (1 * 31
    * + 2) * 31 + 3 = 1026.
    */
   public int hashCode() {
      List<PB_EI_COMMERCE_PLUS$PlusPlanV2> trialPlusPlanList = this.trialPlusPlanList;
      int trialPlusPlanListHash;
      if (trialPlusPlanList != null) {
         trialPlusPlanListHash = trialPlusPlanList.hashCode();
      } else {
         trialPlusPlanListHash = 0;
      }

      int result = (0 + trialPlusPlanListHash) * 31;
      List<String> packageDescriptions = this.packageDescriptions;
      int packageDescriptionsHash;
      if (packageDescriptions != null) {
         packageDescriptionsHash = packageDescriptions.hashCode();
      } else {
         packageDescriptionsHash = 0;
      }

      result = (result + packageDescriptionsHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash = 0;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
