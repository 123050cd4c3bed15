package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum MODEL_QUESTION$QuerySourceType {
   /**
    * Each NameAlias repeats the constant's number as a string.
    */
   @NameAlias("0")
   QST_Unknown(0),
   @NameAlias("1")
   QST_Custom(1),
   @NameAlias("2")
   QST_Reading(2),
   @NameAlias("3")
   QST_Pedia(3),
   @NameAlias("4")
   QST_PointCard(4),
   @NameAlias("5")
   QST_UserResource(5),
   @NameAlias("6")
   QST_WebPageResource(6),
   UNRECOGNIZED(-1);

   private final int value;

   private MODEL_QUESTION$QuerySourceType(int value) {
      this.value = value;
   }

   /**
    * Maps 0 through 6 to their constants. Every other number, including -1, yields null rather
    * than UNRECOGNIZED, so callers must handle null.
    */
   public static MODEL_QUESTION$QuerySourceType findByValue(int value) {
      if(value != 0) {
         if(value != 1) {
            if(value != 2) {
               if(value != 3) {
                  if(value != 4) {
                     if(value != 5) {
                        return value != 6?null:QST_WebPageResource;
                     } else {
                        return QST_UserResource;
                     }
                  } else {
                     return QST_PointCard;
                  }
               } else {
                  return QST_Pedia;
               }
            } else {
               return QST_Reading;
            }
         } else {
            return QST_Custom;
         }
      } else {
         return QST_Unknown;
      }
   }

   /**
    * UNRECOGNIZED has no usable number. Its -1 is never returned, and asking for it throws
    * IllegalArgumentException.
    */
   public final int getValue() {
      if(this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
      }
   }
}
