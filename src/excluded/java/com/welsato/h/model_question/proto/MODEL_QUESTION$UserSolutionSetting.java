package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$UserSolutionSetting implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public String solveModelKey;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Equality rests only on solveModelKey; two null keys are equal, and null or other types fall
    * to Object identity, giving false.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$UserSolutionSetting)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$UserSolutionSetting setting = (MODEL_QUESTION$UserSolutionSetting)o;
         if (this.solveModelKey == null) {
            if (setting.solveModelKey != null) {
               return false;
            }
         } else if (!this.solveModelKey.equals(setting.solveModelKey)) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      int solveModelKeyHash;
      if (this.solveModelKey == null) {
         solveModelKeyHash = 0;
      } else {
         solveModelKeyHash = this.solveModelKey.hashCode();
      }

      // A null key hashes to 0, otherwise to the String hash, matching equals.
      return 0 + solveModelKeyHash;
   }
}
