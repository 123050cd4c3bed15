package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * correctAnswer and userChoice are plain ints compared by value. An unset int reads as 0, so a
 * card with no choice equals one whose choice is 0.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$JudgeCard implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String contentId;
   @RpcFieldTag(
      id = 2
   )
   public String judgeQuestion;
   @RpcFieldTag(
      id = 3
   )
   public int correctAnswer;
   @RpcFieldTag(
      id = 4
   )
   public int userChoice;
   @RpcFieldTag(
      id = 5
   )
   public String explanation;
   @RpcFieldTag(
      id = 10
   )
   public long triedUserNum;

   /**
    * Shallow copy. All reference fields are Strings, so reassigning a field on the copy leaves the
    * original as it was.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$JudgeCard)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$JudgeCard card = (PB_EI_INTERACTIVE_CARD$JudgeCard)o;
         if (this.contentId == null) {
            if (card.contentId != null) {
               return false;
            }
         } else if (!this.contentId.equals(card.contentId)) {
            return false;
         }

         if (this.judgeQuestion == null) {
            if (card.judgeQuestion != null) {
               return false;
            }
         } else if (!this.judgeQuestion.equals(card.judgeQuestion)) {
            return false;
         }

         if (this.correctAnswer != card.correctAnswer) {
            return false;
         } else if (this.userChoice != card.userChoice) {
            return false;
         } else {
            if (this.explanation == null) {
               if (card.explanation != null) {
                  return false;
               }
            } else if (!this.explanation.equals(card.explanation)) {
               return false;
            }

            return this.triedUserNum == card.triedUserNum;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 0 * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
      result = result * 31 + (this.judgeQuestion == null ? 0 : this.judgeQuestion.hashCode());
      // Ints enter the hash unchanged and in order, so swapping correctAnswer 1 and userChoice 2
      // changes it (1*31+2 = 33 against 2*31+1 = 63).
      result = result * 31 + this.correctAnswer;
      result = result * 31 + this.userChoice;
      result = result * 31 + (this.explanation == null ? 0 : this.explanation.hashCode());
      // This is the same folding as Long.hashCode. For triedUserNum = -1 both halves are all ones,
      // so the xor gives 0.
      return result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
   }
}
