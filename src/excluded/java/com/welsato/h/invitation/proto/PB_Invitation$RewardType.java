package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_Invitation$RewardType {
   /**
    * Each alias is the decimal text of the enum's own number.
    */
   @NameAlias("0")
   Default(0),
   @NameAlias("1")
   FreePlusDay(1),
   @NameAlias("2")
   FreePlusMonth(2),
   @NameAlias("3")
   FreePlusYear(3),
   @NameAlias("4")
   Ticket(4),
   @NameAlias("5")
   AnswerCard(5),
   @NameAlias("6")
   PlusDiscount(6),
   UNRECOGNIZED(-1);

   private final int value;

   private PB_Invitation$RewardType(int value) {
      this.value = value;
   }

   /**
    * Unknown numbers, including -1, return null rather than UNRECOGNIZED, so callers must check
    * for null.
    */
   public static PB_Invitation$RewardType findByValue(int value) {
      switch(value) {
      case 0:
         return Default;
      case 1:
         return FreePlusDay;
      case 2:
         return FreePlusMonth;
      case 3:
         return FreePlusYear;
      case 4:
         return Ticket;
      case 5:
         return AnswerCard;
      case 6:
         return PlusDiscount;
      default:
         return null;
      }
   }

   /**
    * UNRECOGNIZED has no wire number; asking for it throws instead of returning -1.
    */
   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }
}
