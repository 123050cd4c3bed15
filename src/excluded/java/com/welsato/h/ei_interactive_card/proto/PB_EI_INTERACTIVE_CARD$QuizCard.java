package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * correctOptionKeys and userChoiceKeys are ordered lists. The same keys in a different order make
 * the cards unequal.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$QuizCard implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String quizQuestion;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$QuizCardOption> quizOptions;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> correctOptionKeys;
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> userChoiceKeys;
   @RpcFieldTag(
      id = 10
   )
   public long wrongCount;
   @RpcFieldTag(
      id = 11
   )
   public String explanation;
   @RpcFieldTag(
      id = 12
   )
   public String contentId;

   /**
    * Shallow copy. All four lists are shared with the original, so editing userChoiceKeys on the
    * copy also edits it on the source.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$QuizCard)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$QuizCard card = (PB_EI_INTERACTIVE_CARD$QuizCard)o;
         if (this.quizQuestion == null) {
            if (card.quizQuestion != null) {
               return false;
            }
         } else if (!this.quizQuestion.equals(card.quizQuestion)) {
            return false;
         }

         if (this.quizOptions == null) {
            if (card.quizOptions != null) {
               return false;
            }
         } else if (!this.quizOptions.equals(card.quizOptions)) {
            return false;
         }

         if (this.correctOptionKeys == null) {
            if (card.correctOptionKeys != null) {
               return false;
            }
         } else if (!this.correctOptionKeys.equals(card.correctOptionKeys)) {
            return false;
         }

         if (this.userChoiceKeys == null) {
            if (card.userChoiceKeys != null) {
               return false;
            }
         } else if (!this.userChoiceKeys.equals(card.userChoiceKeys)) {
            return false;
         }

         // wrongCount is compared before explanation and contentId, so those string compares run
         // only when the counts match.
         if (this.wrongCount != card.wrongCount) {
            return false;
         } else {
            if (this.explanation == null) {
               if (card.explanation != null) {
                  return false;
               }
            } else if (!this.explanation.equals(card.explanation)) {
               return false;
            }

            if (this.contentId == null) {
               if (card.contentId != null) {
                  return false;
               }
            } else if (!this.contentId.equals(card.contentId)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 0 * 31 + (this.quizQuestion == null ? 0 : this.quizQuestion.hashCode());
      result = result * 31 + (this.quizOptions == null ? 0 : this.quizOptions.hashCode());
      result = result * 31 + (this.correctOptionKeys == null ? 0 : this.correctOptionKeys.hashCode());
      result = result * 31 + (this.userChoiceKeys == null ? 0 : this.userChoiceKeys.hashCode());
      // For example, wrongCount 3 adds 3 here. wrongCount 1L << 32 folds to 1, the same as
      // wrongCount 1, so both hash alike while equals still tells them apart.
      result = result * 31 + (int)(this.wrongCount ^ this.wrongCount >>> 32);
      result = result * 31 + (this.explanation == null ? 0 : this.explanation.hashCode());
      return result * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
   }
}
