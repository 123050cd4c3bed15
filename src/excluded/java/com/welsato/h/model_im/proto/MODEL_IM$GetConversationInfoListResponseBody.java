package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoListResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("conversation_info_list")
   public List<MODEL_IM$ConversationInfo> conversationInfoList;

   /**
    * The copy is shallow, so the clone and the original hold the same list object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoListResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoListResponseBody body = (MODEL_IM$GetConversationInfoListResponseBody)other;
         List<MODEL_IM$ConversationInfo> list = this.conversationInfoList;
         List<MODEL_IM$ConversationInfo> otherList = body.conversationInfoList;
         if (list != null) {
            return list.equals(otherList);
         } else {
            return otherList == null;
         }
      }
   }

   public int hashCode() {
      List<MODEL_IM$ConversationInfo> list = this.conversationInfoList;
      int listHash;
      if (list != null) {
         listHash = list.hashCode();
      } else {
         listHash = 0;
      }

      // A null list gives 0. An empty list gives 1 by the List contract, so null and empty never
      // collide.
      return 0 + listHash;
   }
}
