package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both fields take part in equals and hashCode, so the same state at two updateTimes counts as two
 * entries.
 */
@RpcKeep
public final class MODEL_QUESTION$StateHistory implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int state;
   @RpcFieldTag(
      id = 2
   )
   public long updateTime;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$StateHistory)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$StateHistory history = (MODEL_QUESTION$StateHistory)o;
         if (this.state != history.state) {
            return false;
         } else {
            return this.updateTime == history.updateTime;
         }
      }
   }

   /**
    * Example: state 2 and updateTime 10 give 2*31 + 10 = 72.
    */
   public int hashCode() {
      int result = 0 + this.state;
      result *= 31;
      long time = this.updateTime;
      int timeHash = (int)(time ^ time >>> 32);
      return result + timeHash;
   }
}
