package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendMessageRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(id = 2)
   @NameAlias("conversation_type")
   public int conversationType;
   @RpcFieldTag(id = 3)
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(id = 4)
   public String content;
   @RpcFieldTag(id = 5)
   public Map<String, String> ext;
   @RpcFieldTag(id = 6)
   @NameAlias("message_type")
   public int messageType;
   @RpcFieldTag(id = 7)
   public String ticket;
   @RpcFieldTag(id = 8)
   @NameAlias("client_message_id")
   public String clientMessageId;
   @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
   @NameAlias("mentioned_users")
   public List<Long> mentionedUsers;
   @RpcFieldTag(id = 10)
   @NameAlias("ignore_badge_count")
   public boolean ignoreBadgeCount;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendMessageRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendMessageRequestBody otherObj = (MODEL_IM$SendMessageRequestBody)other;
         // fieldIsNull and otherText are reused for conversationId, content, ticket and
         // clientMessageId. Each check sets both before use, so a new string field must do the
         // same.
         boolean fieldIsNull = this.conversationId == null;
         String otherText = otherObj.conversationId;
         if (fieldIsNull) {
            if (otherText != null) {
               return false;
            }
         } else if (!this.conversationId.equals(otherText)) {
            return false;
         }

         boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
         if (!conversationTypeEquals) {
            return false;
         } else {
            boolean conversationShortIdEquals = this.conversationShortId == otherObj.conversationShortId;
            if (!conversationShortIdEquals) {
               return false;
            } else {
               fieldIsNull = this.content == null;
               otherText = otherObj.content;
               if (fieldIsNull) {
                  if (otherText != null) {
                     return false;
                  }
               } else if (!this.content.equals(otherText)) {
                  return false;
               }

               // Map equality ignores entry order, and null matches only null.
               Map<String, String> ext = this.ext;
               Map<String, String> otherExt = otherObj.ext;
               if (ext == null) {
                  if (otherExt != null) {
                     return false;
                  }
               } else if (!ext.equals(otherExt)) {
                  return false;
               }

               boolean messageTypeEquals = this.messageType == otherObj.messageType;
               if (!messageTypeEquals) {
                  return false;
               } else {
                  fieldIsNull = this.ticket == null;
                  otherText = otherObj.ticket;
                  if (fieldIsNull) {
                     if (otherText != null) {
                        return false;
                     }
                  } else if (!this.ticket.equals(otherText)) {
                     return false;
                  }

                  fieldIsNull = this.clientMessageId == null;
                  otherText = otherObj.clientMessageId;
                  if (fieldIsNull) {
                     if (otherText != null) {
                        return false;
                     }
                  } else if (!this.clientMessageId.equals(otherText)) {
                     return false;
                  }

                  List<Long> mentionedUsers = this.mentionedUsers;
                  List<Long> otherMentionedUsers = otherObj.mentionedUsers;
                  if (mentionedUsers == null) {
                     if (otherMentionedUsers != null) {
                        return false;
                     }
                  } else if (!mentionedUsers.equals(otherMentionedUsers)) {
                     return false;
                  }

                  // This is the final field, so once all earlier fields matched, this comparison
                  // is the result.
                  boolean ignoreBadgeCountEquals = this.ignoreBadgeCount == otherObj.ignoreBadgeCount;
                  return ignoreBadgeCountEquals;
               }
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
      result = result * 31 + this.conversationType;
      // Example: shortId 0x200000002 has equal halves, which XOR to 0, so it hashes the same as a
      // shortId of 0.
      long _shortId = this.conversationShortId;
      result = result * 31 + (int)(_shortId ^ _shortId >>> 32);
      result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 31 + (this.ext != null ? this.ext.hashCode() : 0);
      result = result * 31 + this.messageType;
      result = result * 31 + (this.ticket != null ? this.ticket.hashCode() : 0);
      result = result * 31 + (this.clientMessageId != null ? this.clientMessageId.hashCode() : 0);
      result = result * 31 + (this.mentionedUsers != null ? this.mentionedUsers.hashCode() : 0);
      // The flag adds 1 for true and 0 for false.
      result = result * 31 + (this.ignoreBadgeCount ? 1 : 0);
      return result;
   }
}
