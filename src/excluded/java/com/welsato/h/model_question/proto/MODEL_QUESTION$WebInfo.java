package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$WebInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public String host;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Equality rests only on host; two null hosts are equal, and other types fall through to Object
    * identity, giving false.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$WebInfo)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$WebInfo info = (MODEL_QUESTION$WebInfo)o;
         if (this.host == null) {
            if (info.host != null) {
               return false;
            }
         } else if (!this.host.equals(info.host)) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      int hostHash;
      if (this.host == null) {
         hostHash = 0;
      } else {
         hostHash = this.host.hashCode();
      }

      // A null host hashes to 0, consistent with equals.
      return 0 + hostHash;
   }
}
