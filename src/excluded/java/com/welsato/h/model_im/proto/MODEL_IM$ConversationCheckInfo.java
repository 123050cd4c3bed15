package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality needs all three fields to match. A null conversationId equals only another null.
 */
@RpcKeep
public final class MODEL_IM$ConversationCheckInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_type")
   public int conversationType;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationCheckInfo)) {
         // Null or a different type gives false through Object.equals.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationCheckInfo other = (MODEL_IM$ConversationCheckInfo)object;
         if (this.conversationShortId != other.conversationShortId) {
            return false;
         } else {
            String conversationId = this.conversationId;
            String otherConversationId = other.conversationId;
            if (conversationId != null) {
               if (!conversationId.equals(otherConversationId)) {
                  return false;
               }
            } else if (otherConversationId != null) {
               return false;
            }

            return this.conversationType == other.conversationType;
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.conversationShortId;
      int shortIdHash = (int)(value ^ value >>> 32);
      String conversationId = this.conversationId;
      int conversationIdHash;
      if (conversationId != null) {
         conversationIdHash = conversationId.hashCode();
      } else {
         conversationIdHash = 0;
      }

      // For example, short id 5, a null conversationId and type 2 give ((5 * 31) + 0) * 31 + 2 =
      // 4807.
      return ((shortIdHash + 0) * 31 + conversationIdHash) * 31 + this.conversationType;
   }
}
