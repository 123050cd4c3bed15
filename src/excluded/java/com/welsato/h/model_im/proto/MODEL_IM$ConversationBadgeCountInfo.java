package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode both walk the fields in tag order 1 to 4. A field added to one method must
 * be added to the other, or equal objects could hash differently.
 */
@RpcKeep
public final class MODEL_IM$ConversationBadgeCountInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("badge_count")
   public int badgeCount;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_index_v2")
   public long conversationIndexV2;
   @RpcFieldTag(
      id = 4
   )
   @NameAlias("conversation_id")
   public String conversationId;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationBadgeCountInfo)) {
         // Null or a different type falls through to Object.equals, which returns false here.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationBadgeCountInfo other = (MODEL_IM$ConversationBadgeCountInfo)object;
         if (this.conversationShortId != other.conversationShortId) {
            return false;
         } else if (this.badgeCount != other.badgeCount) {
            return false;
         } else if (this.conversationIndexV2 != other.conversationIndexV2) {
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

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.conversationShortId;
      int shortIdHash = (int)(value ^ value >>> 32);
      int badgeCount = this.badgeCount;
      // conversationIndexV2 is read early but mixed in only after badgeCount, in the return, which
      // keeps tag order.
      value = this.conversationIndexV2;
      int result = (shortIdHash + 0) * 31 + badgeCount;
      String conversationId = this.conversationId;
      int conversationIdHash;
      if (conversationId != null) {
         conversationIdHash = conversationId.hashCode();
      } else {
         conversationIdHash = 0;
      }

      // A null conversationId contributes 0, matching equals, where two null ids are equal.
      return (result * 31 + (int)(value ^ value >>> 32)) * 31 + conversationIdHash;
   }
}
