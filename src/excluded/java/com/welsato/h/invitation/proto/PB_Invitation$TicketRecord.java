package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * One change entry. changeValue, changeType and createTime are plain numbers, and changeDesc may
 * be null.
 */
@RpcKeep
public final class PB_Invitation$TicketRecord implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int changeValue;
   @RpcFieldTag(
      id = 2
   )
   public int changeType;
   @RpcFieldTag(
      id = 3
   )
   public String changeDesc;
   @RpcFieldTag(
      id = 4
   )
   public long createTime;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow; since all fields are primitives or Strings, the two copies do not
      // share anything mutable.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$TicketRecord)) {
         // Object.equals is identity, so any other type compares unequal.
         return super.equals(other);
      } else {
         PB_Invitation$TicketRecord record = (PB_Invitation$TicketRecord)other;
         if (this.changeValue != record.changeValue) {
            return false;
         } else if (this.changeType != record.changeType) {
            return false;
         } else {
            // Two null descriptions are equal, while a null and a non-null description are not.
            String changeDesc = this.changeDesc;
            String otherChangeDesc = record.changeDesc;
            if (changeDesc != null) {
               if (!changeDesc.equals(otherChangeDesc)) {
                  return false;
               }
            } else if (otherChangeDesc != null) {
               return false;
            }

            long createTime = this.createTime;
            long otherCreateTime = record.createTime;
            return createTime == otherCreateTime;
         }
      }
   }

   @Override
   public int hashCode() {
      // changeValue 1 and changeType 2 give (1 * 31 + 2) * 31 = 1023 before changeDesc is added.
      int result = ((0 + this.changeValue) * 31 + this.changeType) * 31;
      String changeDesc = this.changeDesc;
      int descHash;
      if (changeDesc != null) {
         descHash = changeDesc.hashCode();
      } else {
         descHash = 0;
      }

      result = (result + descHash) * 31;
      long createTime = this.createTime;
      // The high and low 32 bits of createTime are XORed, the same folding Long.hashCode uses.
      int timeHash = (int)(createTime ^ createTime >>> 32);
      return result + timeHash;
   }

   @RpcKeep
   public static enum ChangeType {
      @NameAlias("0")
      Reserved(0),
      @NameAlias("1")
      InvitationBonus(1),
      @NameAlias("2")
      RegularFreeGift(2),
      @NameAlias("3")
      AskQuestion(3),
      @NameAlias("4")
      ChangeTutorToQuestion(4),
      @NameAlias("5")
      WrongAnswerCompensation(5),
      @NameAlias("6")
      SystemGift(6),
      @NameAlias("7")
      QuestionRejectedRefund(7),
      @NameAlias("8")
      VacationGiveAway(8),
      UNRECOGNIZED(-1);

      private final int value;

      private ChangeType(int value) {
         this.value = value;
      }

      /**
       * Unknown numbers, including -1, return null rather than UNRECOGNIZED.
       */
      public static ChangeType findByValue(int value) {
         switch(value) {
         case 0:
            return Reserved;
         case 1:
            return InvitationBonus;
         case 2:
            return RegularFreeGift;
         case 3:
            return AskQuestion;
         case 4:
            return ChangeTutorToQuestion;
         case 5:
            return WrongAnswerCompensation;
         case 6:
            return SystemGift;
         case 7:
            return QuestionRejectedRefund;
         case 8:
            return VacationGiveAway;
         default:
            return null;
         }
      }

      /**
       * Only UNRECOGNIZED throws; every other constant returns the number it was built with.
       */
      public final int getValue() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }
}
