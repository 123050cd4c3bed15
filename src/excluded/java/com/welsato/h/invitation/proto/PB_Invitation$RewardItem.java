package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$TicketInfo;

import java.io.Serializable;

/**
 * Each field is identified on the wire by its RpcFieldTag id, not by its name or position; no
 * field here uses id 2.
 */
@RpcKeep
public final class PB_Invitation$RewardItem implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int rewardType;
   @RpcFieldTag(
      id = 3
   )
   public int number;
   @RpcFieldTag(
      id = 4
   )
   public String skuID;
   @RpcFieldTag(
      id = 5
   )
   public float discountPct;
   @RpcFieldTag(
      id = 6
   )
   public PB_EI_COMMERCE_PLUS$TicketInfo plusTicketInfo;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone shares the same plusTicketInfo object as the original.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$RewardItem)) {
         // Object.equals compares identity, and identity was already ruled out, so any other type
         // yields false.
         return super.equals(other);
      } else {
         PB_Invitation$RewardItem item = (PB_Invitation$RewardItem)other;
         if (this.rewardType != item.rewardType) {
            return false;
         } else if (this.number != item.number) {
            return false;
         } else {
            String skuID = this.skuID;
            String otherSkuID = item.skuID;
            if (skuID != null) {
               if (!skuID.equals(otherSkuID)) {
                  return false;
               }
            } else if (otherSkuID != null) {
               return false;
            }

            // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F.
            if (Float.compare(this.discountPct, item.discountPct) != 0) {
               return false;
            } else {
               PB_EI_COMMERCE_PLUS$TicketInfo ticketInfo = this.plusTicketInfo;
               PB_EI_COMMERCE_PLUS$TicketInfo otherTicketInfo = item.plusTicketInfo;
               if (ticketInfo != null) {
                  if (!ticketInfo.equals(otherTicketInfo)) {
                     return false;
                  }
               } else if (otherTicketInfo != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are mixed in declaration order with multiplier 31; rewardType 1 and number 2 give
      // (1 * 31 + 2) * 31 = 1023 before skuID is added.
      int result = ((0 + this.rewardType) * 31 + this.number) * 31;
      String skuID = this.skuID;
      int fieldHash = 0;
      int skuHash;
      if (skuID != null) {
         skuHash = skuID.hashCode();
      } else {
         skuHash = 0;
      }

      result = (result + skuHash) * 31;
      float discountPct = this.discountPct;
      // Both 0.0F and -0.0F pass as zero here and hash as 0.
      if (discountPct != 0.0F) {
         fieldHash = Float.floatToIntBits(discountPct);
      }

      result = (result + fieldHash) * 31;
      PB_EI_COMMERCE_PLUS$TicketInfo ticketInfo = this.plusTicketInfo;
      if (ticketInfo != null) {
         fieldHash = ticketInfo.hashCode();
      } else {
         fieldHash = 0;
      }

      return result + fieldHash;
   }
}
