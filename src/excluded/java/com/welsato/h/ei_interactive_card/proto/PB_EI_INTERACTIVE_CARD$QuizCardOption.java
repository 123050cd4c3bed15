package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * An option is identified by both optionKey and optionText. Two options with the same key but
 * different text are unequal.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$QuizCardOption implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String optionKey;
   @RpcFieldTag(
      id = 2
   )
   public String optionText;

   /**
    * Shallow copy of two Strings, so reassigning fields on the copy leaves the original unchanged.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$QuizCardOption)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$QuizCardOption option = (PB_EI_INTERACTIVE_CARD$QuizCardOption)o;
         if (this.optionKey == null) {
            if (option.optionKey != null) {
               return false;
            }
         } else if (!this.optionKey.equals(option.optionKey)) {
            return false;
         }

         if (this.optionText == null) {
            if (option.optionText != null) {
               return false;
            }
         } else if (!this.optionText.equals(option.optionText)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Example: optionKey "A" with a null optionText hashes to 65 * 31 = 2015, since the null
      // text adds 0.
      int result = 0 * 31 + (this.optionKey == null ? 0 : this.optionKey.hashCode());
      result = result * 31 + (this.optionText == null ? 0 : this.optionText.hashCode());
      return result;
   }
}
