package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendInputStatusRequestBody implements Serializable, Cloneable {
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
   public int status;
   @RpcFieldTag(id = 5)
   public Map<String, String> extra;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendInputStatusRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendInputStatusRequestBody otherObj = (MODEL_IM$SendInputStatusRequestBody)other;
         // Null-safe string check: null matches only null, otherwise String.equals decides. A
         // match falls through to the next field rather than returning.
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
               boolean statusEquals = this.status == otherObj.status;
               if (!statusEquals) {
                  return false;
               } else {
                  // This is the last field, so its outcome is the result. A field added after
                  // extra needs the true returns below turned into fall-throughs.
                  Map<String, String> extra = this.extra;
                  Map<String, String> otherExtra = otherObj.extra;
                  if (extra == null) {
                     if (otherExtra == null) {
                        return true;
                     }
                  } else if (extra.equals(otherExtra)) {
                     return true;
                  }

                  return false;
               }
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
      result = result * 31 + this.conversationType;
      long conversationShortId = this.conversationShortId;
      // The long is folded to an int the same way Long.hashCode does it.
      result = result * 31 + (int)(conversationShortId ^ conversationShortId >>> 32);
      result = result * 31 + this.status;
      result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
      return result;
   }
}
