package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationParticipantsMinIndexV3RequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_type")
   public int conversationType;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * The primitive fields are compared first, so a mismatch returns before any String comparison.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationParticipantsMinIndexV3RequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationParticipantsMinIndexV3RequestBody body = (MODEL_IM$GetConversationParticipantsMinIndexV3RequestBody)other;
         if (this.conversationShortId != body.conversationShortId) {
            return false;
         } else if (this.conversationType != body.conversationType) {
            return false;
         } else {
            String id = this.conversationId;
            String otherId = body.conversationId;
            if (id != null) {
               return id.equals(otherId);
            } else {
               return otherId == null;
            }
         }
      }
   }

   public int hashCode() {
      long shortId = this.conversationShortId;
      int shortIdHash = (int)(shortId ^ shortId >>> 32);
      int type = this.conversationType;
      String id = this.conversationId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      // The hash combines short id, type, then id. Example: short id 7, type 1, null id gives
      // (7*31+1)*31+0 = 6758.
      return ((shortIdHash + 0) * 31 + type) * 31 + idHash;
   }
}
