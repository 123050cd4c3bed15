package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoListV2RequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("conversation_info_list")
   public List<MODEL_IM$GetConversationInfoV2RequestBody> conversationInfoList;

   /**
    * Object.clone is shallow: the list and its elements are shared with the clone.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoListV2RequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoListV2RequestBody body = (MODEL_IM$GetConversationInfoListV2RequestBody)other;
         List<MODEL_IM$GetConversationInfoV2RequestBody> list = this.conversationInfoList;
         List<MODEL_IM$GetConversationInfoV2RequestBody> otherList = body.conversationInfoList;
         if (list != null) {
            return list.equals(otherList);
         } else {
            return otherList == null;
         }
      }
   }

   public int hashCode() {
      List<MODEL_IM$GetConversationInfoV2RequestBody> list = this.conversationInfoList;
      int listHash;
      if (list != null) {
         listHash = list.hashCode();
      } else {
         listHash = 0;
      }

      // A null list hashes to 0 and an empty list to 1, matching equals, which treats null and
      // empty as different.
      return 0 + listHash;
   }
}
