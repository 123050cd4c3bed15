package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$RecomQuestions;

import java.io.Serializable;
import java.util.List;

/**
 * Holds up to five card lists. Each list is compared and hashed as a whole, so element order
 * matters and a null list differs from an empty one.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$InteractiveCard implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int cardType;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_CHAT$RecomQuestions> recomQuestions;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$FlashCard> flashCards;
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$QuizCard> quizCards;
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$JudgeCard> judgeCards;
   @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$MatchCard> matchCards;

   /**
    * Shallow copy. The clone points at the same list objects, so adding to or removing from a list
    * in the copy also changes the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$InteractiveCard)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$InteractiveCard card = (PB_EI_INTERACTIVE_CARD$InteractiveCard)o;
         // cardType is the cheapest test, so it is checked first. The list comparisons only run
         // when the types agree.
         if (this.cardType != card.cardType) {
            return false;
         } else {
            if (this.recomQuestions == null) {
               if (card.recomQuestions != null) {
                  return false;
               }
            } else if (!this.recomQuestions.equals(card.recomQuestions)) {
               return false;
            }

            if (this.flashCards == null) {
               if (card.flashCards != null) {
                  return false;
               }
            } else if (!this.flashCards.equals(card.flashCards)) {
               return false;
            }

            if (this.quizCards == null) {
               if (card.quizCards != null) {
                  return false;
               }
            } else if (!this.quizCards.equals(card.quizCards)) {
               return false;
            }

            if (this.judgeCards == null) {
               if (card.judgeCards != null) {
                  return false;
               }
            } else if (!this.judgeCards.equals(card.judgeCards)) {
               return false;
            }

            if (this.matchCards == null) {
               if (card.matchCards != null) {
                  return false;
               }
            } else if (!this.matchCards.equals(card.matchCards)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 0 * 31 + this.cardType;
      // A null list adds 0, but an empty list adds 1, the hash of an empty List. This matches
      // equals, which treats null and empty as different.
      result = result * 31 + (this.recomQuestions == null ? 0 : this.recomQuestions.hashCode());
      result = result * 31 + (this.flashCards == null ? 0 : this.flashCards.hashCode());
      result = result * 31 + (this.quizCards == null ? 0 : this.quizCards.hashCode());
      result = result * 31 + (this.judgeCards == null ? 0 : this.judgeCards.hashCode());
      return result * 31 + (this.matchCards == null ? 0 : this.matchCards.hashCode());
   }
}
