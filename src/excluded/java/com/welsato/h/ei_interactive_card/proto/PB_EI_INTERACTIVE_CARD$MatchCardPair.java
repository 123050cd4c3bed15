package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * matchContents is the only field. Two pairs are equal exactly when their lists hold the same
 * strings in the same order.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$MatchCardPair implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> matchContents;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$MatchCardPair)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$MatchCardPair pair = (PB_EI_INTERACTIVE_CARD$MatchCardPair)o;
         if (this.matchContents == null) {
            if (pair.matchContents != null) {
               return false;
            }
         } else if (!this.matchContents.equals(pair.matchContents)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // The hash is just the list's hash: null gives 0 and an empty list gives 1.
      int result = 0 * 31 + (this.matchContents == null ? 0 : this.matchContents.hashCode());
      return result;
   }
}
