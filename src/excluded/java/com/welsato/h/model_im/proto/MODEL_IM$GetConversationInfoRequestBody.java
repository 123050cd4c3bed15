package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_type")
   public int conversationType;

   /**
    * Shallow copy. The String field is shared, which is harmless because String is immutable.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoRequestBody body = (MODEL_IM$GetConversationInfoRequestBody)other;
         String id = this.conversationId;
         // A null id matches only a null id. An empty string is a distinct value.
         if (id != null) {
            if (!id.equals(body.conversationId)) {
               return false;
            }
         } else if (body.conversationId != null) {
            return false;
         }

         if (this.conversationShortId != body.conversationShortId) {
            return false;
         } else {
            return this.conversationType == body.conversationType;
         }
      }
   }

   public int hashCode() {
      String id = this.conversationId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      long shortId = this.conversationShortId;
      // Example: null id, short id 1L<<32, type 2. The long folds to 1, so the hash is
      // (0*31+1)*31+2 = 33.
      return ((idHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
   }
}
