package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Plain data holder with public mutable fields, so equals and hashCode follow the current values.
 * A card used as a map key must not be changed afterwards.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$FlashCard implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String frontText;
   @RpcFieldTag(
      id = 2
   )
   public String backText;
   @RpcFieldTag(
      id = 3
   )
   public String contentId;
   @RpcFieldTag(
      id = 10
   )
   public long triedUserNum;

   /**
    * Shallow copy. The clone shares the same String references, which is harmless because strings
    * are immutable.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$FlashCard)) {
         // Object.equals here is an identity check, and o is not this, so any other type gives
         // false.
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$FlashCard card = (PB_EI_INTERACTIVE_CARD$FlashCard)o;
         if (this.frontText == null) {
            if (card.frontText != null) {
               return false;
            }
         } else if (!this.frontText.equals(card.frontText)) {
            return false;
         }

         if (this.backText == null) {
            if (card.backText != null) {
               return false;
            }
         } else if (!this.backText.equals(card.backText)) {
            return false;
         }

         if (this.contentId == null) {
            if (card.contentId != null) {
               return false;
            }
         } else if (!this.contentId.equals(card.contentId)) {
            return false;
         }

         return this.triedUserNum == card.triedUserNum;
      }
   }

   @Override
   public int hashCode() {
      int result = 0 * 31 + (this.frontText == null ? 0 : this.frontText.hashCode());
      result = result * 31 + (this.backText == null ? 0 : this.backText.hashCode());
      result = result * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
      // The shift binds tighter than the xor, so the long folds as v ^ (v >>> 32). For example, 5
      // gives 5 and 1L << 32 gives 1.
      return result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
   }
}
