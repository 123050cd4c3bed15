package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendMessageP2PRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   @NameAlias("send_type")
   public int sendType;
   @RpcFieldTag(id = 2)
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(id = 3)
   @NameAlias("conversation_type")
   public int conversationType;
   @RpcFieldTag(id = 4)
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
   @NameAlias("visible_user")
   public List<Long> visibleUser;
   @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
   @NameAlias("invisible_user")
   public List<Long> invisibleUser;
   @RpcFieldTag(id = 7)
   @NameAlias("message_type")
   public int messageType;
   @RpcFieldTag(id = 8)
   public String content;
   @RpcFieldTag(id = 9)
   public Map<String, String> ext;
   @RpcFieldTag(id = 10)
   @NameAlias("client_message_id")
   public String clientMessageId;

   /**
    * Shallow copy. The clone shares visibleUser, invisibleUser and ext with the original, so
    * editing a list through one is visible through the other.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendMessageP2PRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendMessageP2PRequestBody otherObj = (MODEL_IM$SendMessageP2PRequestBody)other;
         boolean sendTypeEquals = this.sendType == otherObj.sendType;
         if (!sendTypeEquals) {
            return false;
         } else {
            boolean conversationIdIsNull = this.conversationId == null;
            String otherConversationId = otherObj.conversationId;
            if (conversationIdIsNull) {
               if (otherConversationId != null) {
                  return false;
               }
            } else if (!this.conversationId.equals(otherConversationId)) {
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
                  // One variable serves both list checks. It is reassigned at the start of each
                  // block, so the second check never sees the first list.
                  List<Long> userList;
                  visibleUserCheck: {
                     userList = this.visibleUser;
                     List<Long> otherVisibleUser = otherObj.visibleUser;
                     if (userList == null) {
                        if (otherVisibleUser == null) {
                           break visibleUserCheck;
                        }
                     } else if (userList.equals(otherVisibleUser)) {
                        break visibleUserCheck;
                     }

                     return false;
                  }

                  invisibleUserCheck: {
                     userList = this.invisibleUser;
                     List<Long> otherInvisibleUser = otherObj.invisibleUser;
                     if (userList == null) {
                        if (otherInvisibleUser == null) {
                           break invisibleUserCheck;
                        }
                     } else if (userList.equals(otherInvisibleUser)) {
                        break invisibleUserCheck;
                     }

                     return false;
                  }

                  boolean messageTypeEquals = this.messageType == otherObj.messageType;
                  if (!messageTypeEquals) {
                     return false;
                  } else {
                     contentCheck: {
                        String content = this.content;
                        String otherContent = otherObj.content;
                        if (content == null) {
                           if (otherContent == null) {
                              break contentCheck;
                           }
                        } else if (content.equals(otherContent)) {
                           break contentCheck;
                        }

                        return false;
                     }

                     extCheck: {
                        Map<String, String> ext = this.ext;
                        Map<String, String> otherExt = otherObj.ext;
                        if (ext == null) {
                           if (otherExt == null) {
                              break extCheck;
                           }
                        } else if (ext.equals(otherExt)) {
                           break extCheck;
                        }

                        return false;
                     }

                     clientMessageIdCheck: {
                        String clientMessageId = this.clientMessageId;
                        String otherClientMessageId = otherObj.clientMessageId;
                        if (clientMessageId == null) {
                           if (otherClientMessageId == null) {
                              break clientMessageIdCheck;
                           }
                        } else if (clientMessageId.equals(otherClientMessageId)) {
                           break clientMessageIdCheck;
                        }

                        return false;
                     }

                     // Reached only after every labelled block broke out on a match.
                     return true;
                  }
               }
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      result = result * 31 + this.sendType;
      result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
      result = result * 31 + this.conversationType;
      long conversationShortId = this.conversationShortId;
      // Example: shortId -1 has all 64 bits set, so its halves XOR to 0 in the low word and it
      // adds 0, just like a shortId of 0.
      result = result * 31 + (int)(conversationShortId ^ conversationShortId >>> 32);
      // A null list adds 0, while an empty list adds 1, since List.hashCode starts from 1.
      result = result * 31 + (this.visibleUser != null ? this.visibleUser.hashCode() : 0);
      result = result * 31 + (this.invisibleUser != null ? this.invisibleUser.hashCode() : 0);
      result = result * 31 + this.messageType;
      result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 31 + (this.ext != null ? this.ext.hashCode() : 0);
      result = result * 31 + (this.clientMessageId != null ? this.clientMessageId.hashCode() : 0);
      return result;
   }
}
