package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$QuestionCountMessage implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int type;
   @RpcFieldTag(
      id = 2
   )
   public int count;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof MODEL_QUESTION$QuestionCountMessage)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$QuestionCountMessage message = (MODEL_QUESTION$QuestionCountMessage)o;
         // Both ints must match. No other state takes part.
         if(this.type == message.type && this.count == message.count) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Equals type * 31 + count. Example: type 1 with count 0 and type 0 with count 31 both hash
      // to 31, and equals still tells them apart.
      return (0 + this.type) * 31 + this.count;
   }
}
