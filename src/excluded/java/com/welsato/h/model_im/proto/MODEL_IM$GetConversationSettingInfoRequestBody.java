package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationSettingInfoRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationSettingInfoRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationSettingInfoRequestBody body = (MODEL_IM$GetConversationSettingInfoRequestBody)other;
         // Equality rests only on conversationShortId, so two bodies with the same short id are
         // equal.
         return this.conversationShortId == body.conversationShortId;
      }
   }

   public int hashCode() {
      long shortId = this.conversationShortId;
      // This is the same fold as Long.hashCode. Short ids 1 and 1L<<32 both hash to 1 but are not
      // equal.
      return 0 + (int)(shortId ^ shortId >>> 32);
   }
}
