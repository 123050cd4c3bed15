package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_info")
   public MODEL_IM$ConversationInfo conversationInfo;

   /**
    * Shallow copy: the clone holds the same conversationInfo object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoResponseBody body = (MODEL_IM$GetConversationInfoResponseBody)other;
         MODEL_IM$ConversationInfo info = this.conversationInfo;
         MODEL_IM$ConversationInfo otherInfo = body.conversationInfo;
         if (info != null) {
            return info.equals(otherInfo);
         } else {
            return otherInfo == null;
         }
      }
   }

   public int hashCode() {
      MODEL_IM$ConversationInfo info = this.conversationInfo;
      int infoHash;
      if (info != null) {
         infoHash = info.hashCode();
      } else {
         infoHash = 0;
      }

      // A null conversationInfo hashes to 0. Otherwise the result is exactly the inner object's
      // hash.
      return 0 + infoHash;
   }
}
