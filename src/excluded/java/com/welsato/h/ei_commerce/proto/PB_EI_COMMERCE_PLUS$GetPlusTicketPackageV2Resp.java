package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Packages come as a map keyed by Long rather than as a list. Both fields take part in equals and
 * hashCode.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp implements Serializable, Cloneable {
   /**
    * Map equality ignores entry order, and Map.hashCode sums entry hashes. The same entries in any
    * order are equal and hash alike.
    */
   @RpcFieldTag(
      id = 1
   )
   public Map<Long, PB_EI_COMMERCE_PLUS$TicketPackageSellInfo> packageList;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   private static final long serialVersionUID = 0L;

   /**
    * Shallow copy: the clone shares the same map and baseResp.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp)) {
         // The superclass is Object, so this identity check returns false.
         return super.equals(other);
      } else {
         PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp resp = (PB_EI_COMMERCE_PLUS$GetPlusTicketPackageV2Resp)other;
         Map<Long, PB_EI_COMMERCE_PLUS$TicketPackageSellInfo> packageList = this.packageList;
         if (packageList != null) {
            if (!packageList.equals(resp.packageList)) {
               return false;
            }
         } else if (resp.packageList != null) {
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
    * The result is mapHash * 31 + baseRespHash, with null counting as 0. For example, hashes 2 and
    * 3 give 65, and both null gives 0.
    */
   public int hashCode() {
      Map<Long, PB_EI_COMMERCE_PLUS$TicketPackageSellInfo> packageList = this.packageList;
      int packageListHash;
      if (packageList != null) {
         packageListHash = packageList.hashCode();
      } else {
         packageListHash = 0;
      }

      int result = (0 + packageListHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash = 0;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
