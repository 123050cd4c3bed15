package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * equals and hashCode both cover all five fields in declaration order. Any field added later must
 * go into both, or equal objects could hash differently.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp implements Serializable, Cloneable {
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("PackageList")
   public List<PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage> packageList;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("DefaultPackageIDStr")
   public String defaultPackageIDStr;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("DiscountEndTimeSec")
   public long discountEndTimeSec;
   @RpcFieldTag(
      id = 4
   )
   @NameAlias("BaseTicket")
   public PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage baseTicket;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Fixed at zero. Changing it makes Java serialization reject instances that were serialized
    * earlier.
    */
   private static final long serialVersionUID = 0L;

   /**
    * Shallow copy: the clone shares packageList, baseTicket and baseResp with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp)) {
         // The superclass is Object, so this is an identity test. That test already failed above,
         // so this returns false.
         return super.equals(other);
      } else {
         PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp resp = (PB_EI_COMMERCE_PLUS$GetPlusTicketPackageResp)other;
         List<PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage> packageList = this.packageList;
         // A null field equals only null. Lists compare element by element, so the same packages
         // in another order are not equal.
         if (packageList != null) {
            if (!packageList.equals(resp.packageList)) {
               return false;
            }
         } else if (resp.packageList != null) {
            return false;
         }

         String defaultPackageIDStr = this.defaultPackageIDStr;
         if (defaultPackageIDStr != null) {
            if (!defaultPackageIDStr.equals(resp.defaultPackageIDStr)) {
               return false;
            }
         } else if (resp.defaultPackageIDStr != null) {
            return false;
         }

         // Zero is compared like any other value; it is not treated as unset.
         if (this.discountEndTimeSec != resp.discountEndTimeSec) {
            return false;
         } else {
            PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage baseTicket = this.baseTicket;
            if (baseTicket != null) {
               if (!baseTicket.equals(resp.baseTicket)) {
                  return false;
               }
            } else if (resp.baseTicket != null) {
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
   }

   /**
    * Folds the fields with multiplier 31, null counting as 0, so equal objects always hash alike.
    * Overflow wraps silently.
    */
   public int hashCode() {
      List<PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage> packageList = this.packageList;
      int packageListHash;
      if (packageList != null) {
         packageListHash = packageList.hashCode();
      } else {
         packageListHash = 0;
      }

      int result = (0 + packageListHash) * 31;
      String defaultPackageIDStr = this.defaultPackageIDStr;
      int defaultPackageIDStrHash;
      if (defaultPackageIDStr != null) {
         defaultPackageIDStrHash = defaultPackageIDStr.hashCode();
      } else {
         defaultPackageIDStrHash = 0;
      }

      result = (result + defaultPackageIDStrHash) * 31;
      long discountEndTimeSec = this.discountEndTimeSec;
      // Same as Long.hashCode: the high and low halves are XORed. For example, 1L << 32 hashes to
      // 1 and 5 hashes to 5.
      int discountEndTimeSecHash = (int)(discountEndTimeSec ^ discountEndTimeSec >>> 32);
      PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage baseTicket = this.baseTicket;
      int baseTicketHash;
      if (baseTicket != null) {
         baseTicketHash = baseTicket.hashCode();
      } else {
         baseTicketHash = 0;
      }

      // Two folds at once: add the long hash and multiply, then add baseTicket's hash and multiply
      // again before baseResp.
      result = ((result + discountEndTimeSecHash) * 31 + baseTicketHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash = 0;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
