package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendConversationApplyRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   @NameAlias("conv_short_id")
   public long convShortId;
   @RpcFieldTag(id = 2)
   @NameAlias("conversation_type")
   public int conversationType;
   @RpcFieldTag(id = 3)
   public Map<String, String> bizExt;

   /**
    * Object.clone copies the reference, so a clone shares the same bizExt map as the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendConversationApplyRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendConversationApplyRequestBody otherObj = (MODEL_IM$SendConversationApplyRequestBody)other;
         boolean convShortIdEquals = this.convShortId == otherObj.convShortId;
         if (!convShortIdEquals) {
            return false;
         } else {
            boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
            if (!conversationTypeEquals) {
               return false;
            } else {
               Map<String, String> bizExt = this.bizExt;
               Map<String, String> otherBizExt = otherObj.bizExt;
               if (bizExt == null) {
                  if (otherBizExt == null) {
                     return true;
                  }
               } else if (bizExt.equals(otherBizExt)) {
                  return true;
               }

               return false;
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      long convShortId = this.convShortId;
      result = result * 31 + (int)(convShortId ^ convShortId >>> 32);
      result = result * 31 + this.conversationType;
      // Example: convShortId 7, type 2 and a null bizExt give 7, then 7 * 31 + 2 = 219, then 219 *
      // 31 + 0 = 6789. An empty map also adds 0, but it is not equal to null.
      result = result * 31 + (this.bizExt != null ? this.bizExt.hashCode() : 0);
      return result;
   }
}
