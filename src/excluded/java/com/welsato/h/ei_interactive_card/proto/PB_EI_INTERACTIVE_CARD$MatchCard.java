package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * pairs is compared in list order, so the same pairs in a different order make an unequal card.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$MatchCard implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String contentId;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_EI_INTERACTIVE_CARD$MatchCardPair> pairs;
   @RpcFieldTag(
      id = 10
   )
   public long triedUserNum;
   @RpcFieldTag(
      id = 11
   )
   public String userRanking;
   @RpcFieldTag(
      id = 12
   )
   public int matchFinished;

   /**
    * Shallow copy. The pairs list and the MatchCardPair objects inside it are shared with the
    * original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$MatchCard)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$MatchCard card = (PB_EI_INTERACTIVE_CARD$MatchCard)o;
         if (this.contentId == null) {
            if (card.contentId != null) {
               return false;
            }
         } else if (!this.contentId.equals(card.contentId)) {
            return false;
         }

         if (this.pairs == null) {
            if (card.pairs != null) {
               return false;
            }
         } else if (!this.pairs.equals(card.pairs)) {
            return false;
         }

         // triedUserNum is compared before userRanking, so the string compare is skipped once the
         // counts differ.
         if (this.triedUserNum != card.triedUserNum) {
            return false;
         } else {
            if (this.userRanking == null) {
               if (card.userRanking != null) {
                  return false;
               }
            } else if (!this.userRanking.equals(card.userRanking)) {
               return false;
            }

            return this.matchFinished == card.matchFinished;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 0 * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
      result = result * 31 + (this.pairs == null ? 0 : this.pairs.hashCode());
      result = result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
      result = result * 31 + (this.userRanking == null ? 0 : this.userRanking.hashCode());
      // matchFinished is added as is. Its default 0 hashes the same as an explicitly set 0.
      return result * 31 + this.matchFinished;
   }
}
