package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each constant's NameAlias is its number as text. Keep the alias, the constructor value and the
 * findByValue case in agreement.
 */
@RpcKeep
public enum PB_KOL_H5$SocialMediaEnum {
   @NameAlias("0")
Unknown(0),
   @NameAlias("1")
Facebook(1),
   @NameAlias("2")
TikTok(2),
   @NameAlias("3")
Youtube(3),
   @NameAlias("4")
Instagram(4),
   @NameAlias("5")
Discord(5),
   @NameAlias("6")
Roblox(6),
   @NameAlias("7")
Kwai(7),
   @NameAlias("255")
Others(255),
   /**
    * Marks a number this enum does not list. It has no real number, so getValue throws for it.
    */
   UNRECOGNIZED(-1);

   private final int value;

   private PB_KOL_H5$SocialMediaEnum(int value) {
      this.value = value;
   }

   public final int getValue() {
      if(this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   public static PB_KOL_H5$SocialMediaEnum findByValue(int value) {
      switch(value) {
      case 0:
         return Unknown;
      case 1:
         return Facebook;
      case 2:
         return TikTok;
      case 3:
         return Youtube;
      case 4:
         return Instagram;
      case 5:
         return Discord;
      case 6:
         return Roblox;
      case 7:
         return Kwai;
      case 255:
         return Others;
      // Unlisted numbers return null, not UNRECOGNIZED, so callers must check for null.
      default:
         return null;
      }
   }
}
