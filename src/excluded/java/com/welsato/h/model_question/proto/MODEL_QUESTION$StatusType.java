package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * The numbers 0 to 15 are the values carried on the wire, and each NameAlias repeats its
 * constant's number as text.
 */
@RpcKeep
public enum MODEL_QUESTION$StatusType {
   @NameAlias("0")
   INVALID_STATUS(0),
   @NameAlias("1")
   CREATED(1),
   @NameAlias("2")
   INVITING(2),
   @NameAlias("3")
   SOLVING(3),
   @NameAlias("4")
   UNREAD(4),
   @NameAlias("5")
   UPDATED(5),
   @NameAlias("6")
   CHECKED(6),
   @NameAlias("7")
   WRONG_QUESTION(7),
   @NameAlias("8")
   REVIEWING(8),
   @NameAlias("9")
   REVIEW_PASSED(9),
   @NameAlias("10")
   WAITING(10),
   @NameAlias("11")
   INVITING_FAILED(11),
   @NameAlias("12")
   REVISED(12),
   @NameAlias("13")
   GROUPING(13),
   @NameAlias("14")
   GROUPING_FAILED(14),
   @NameAlias("15")
   WAITING_RE_ASK(15),
   /**
    * Stands for numbers not listed here. It has no real number, so getValue throws for it and
    * findByValue never returns it.
    */
   UNRECOGNIZED(-1);

   private final int value;

   private MODEL_QUESTION$StatusType(int value) {
      this.value = value;
   }

   /**
    * Returns null, not UNRECOGNIZED, for any number outside 0 to 15, including -1, so callers must
    * check. A new constant needs its own case here.
    */
   public static MODEL_QUESTION$StatusType findByValue(int value) {
      switch(value) {
      case 0:
         return INVALID_STATUS;
      case 1:
         return CREATED;
      case 2:
         return INVITING;
      case 3:
         return SOLVING;
      case 4:
         return UNREAD;
      case 5:
         return UPDATED;
      case 6:
         return CHECKED;
      case 7:
         return WRONG_QUESTION;
      case 8:
         return REVIEWING;
      case 9:
         return REVIEW_PASSED;
      case 10:
         return WAITING;
      case 11:
         return INVITING_FAILED;
      case 12:
         return REVISED;
      case 13:
         return GROUPING;
      case 14:
         return GROUPING_FAILED;
      case 15:
         return WAITING_RE_ASK;
      default:
         return null;
      }
   }

   public final int getValue() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }
}
