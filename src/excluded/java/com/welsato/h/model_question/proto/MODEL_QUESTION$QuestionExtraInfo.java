package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two independent repeated fields. Equality and hash depend only on these two lists.
 */
@RpcKeep
public final class MODEL_QUESTION$QuestionExtraInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$QChatRecoQuestion> recoQuestions;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$KnowledgeSparkVideoInfo> knowledgeSparkVideoInfos;

   /**
    * Shallow copy: both lists are shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof MODEL_QUESTION$QuestionExtraInfo)) {
         // Object.equals is reference identity and o != this here, so this returns false.
         return super.equals(o);
      } else {
         MODEL_QUESTION$QuestionExtraInfo info = (MODEL_QUESTION$QuestionExtraInfo)o;
         List list = this.recoQuestions;
         if(list != null) {
            if(!list.equals(info.recoQuestions)) {
               return false;
            }
         } else if(info.recoQuestions != null) {
            return false;
         }

         list = this.knowledgeSparkVideoInfos;
         List otherList = info.knowledgeSparkVideoInfos;
         if(list != null) {
            if(!list.equals(otherList)) {
               return false;
            }
         } else if(otherList != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      List list = this.recoQuestions;
      int videoInfosHash = 0;
      int recoHash;
      if(list != null) {
         recoHash = list.hashCode();
      } else {
         recoHash = 0;
      }

      // The result is recoHash * 31 + videoHash. An empty List hashes to 1, so two null lists give
      // 0 while two empty lists give 1 * 31 + 1 = 32. This matches equals treating null and empty
      // as different.
      int hash = (0 + recoHash) * 31;
      list = this.knowledgeSparkVideoInfos;
      if(list != null) {
         videoInfosHash = list.hashCode();
      }

      return hash + videoInfosHash;
   }
}
