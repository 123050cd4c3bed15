package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Shallow holder of ten fields, compared and hashed in ascending id order 1 to 10. questionId is
 * checked first, so differing ids return before any list or map is touched.
 */
@RpcKeep
public final class MODEL_QUESTION$QuestionExt implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public MODEL_QUESTION$TagAIResult aiResult;
   /**
    * Compared with Map.equals, so entry order does not matter, but a null map and an empty map
    * differ.
    */
   @RpcFieldTag(
      id = 9
   )
   public Map<String, MODEL_QUESTION$StudyQuizUserAnswer> studyQuizUserAnswerMap;
   @RpcFieldTag(
      id = 1
   )
   public long questionId;
   @RpcFieldTag(
      id = 6
   )
   public long offlineTimestamp;
   @RpcFieldTag(
      id = 8,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$QuestionInteractiveCard> cardSets;
   @RpcFieldTag(
      id = 10
   )
   public MODEL_QUESTION$PopupPersonalizedContent popupPersonalizedContent;
   @RpcFieldTag(
      id = 5
   )
   public int offlineStatus;
   @RpcFieldTag(
      id = 7,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$QChatRecoQuestion> recoQuestions;
   /**
    * The repeated fields compare with List.equals: order counts and null never equals empty.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$AnswerExt> userReceivedAnswers;
   /**
    * Boxed Longs, so elements compare by value through Long.equals.
    */
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Long> versions;

   /**
    * Shallow copy: lists and the map are shared, so mutating one through the clone also changes
    * the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof MODEL_QUESTION$QuestionExt)) {
         // Object.equals is reference identity and o != this here, so this returns false.
         return super.equals(o);
      } else {
         MODEL_QUESTION$QuestionExt ext = (MODEL_QUESTION$QuestionExt)o;
         if(this.questionId != ext.questionId) {
            return false;
         } else {
            MODEL_QUESTION$TagAIResult aiResult = this.aiResult;
            if(aiResult != null) {
               if(!aiResult.equals(ext.aiResult)) {
                  return false;
               }
            } else if(ext.aiResult != null) {
               return false;
            }

            // The raw list variable is reassigned for each field. Each comparison must stay paired
            // with the matching ext field.
            List list = this.userReceivedAnswers;
            if(list != null) {
               if(!list.equals(ext.userReceivedAnswers)) {
                  return false;
               }
            } else if(ext.userReceivedAnswers != null) {
               return false;
            }

            list = this.versions;
            if(list != null) {
               if(!list.equals(ext.versions)) {
                  return false;
               }
            } else if(ext.versions != null) {
               return false;
            }

            if(this.offlineStatus != ext.offlineStatus) {
               return false;
            } else if(this.offlineTimestamp != ext.offlineTimestamp) {
               return false;
            } else {
               list = this.recoQuestions;
               if(list != null) {
                  if(!list.equals(ext.recoQuestions)) {
                     return false;
                  }
               } else if(ext.recoQuestions != null) {
                  return false;
               }

               list = this.cardSets;
               if(list != null) {
                  if(!list.equals(ext.cardSets)) {
                     return false;
                  }
               } else if(ext.cardSets != null) {
                  return false;
               }

               Map answerMap = this.studyQuizUserAnswerMap;
               if(answerMap != null) {
                  if(!answerMap.equals(ext.studyQuizUserAnswerMap)) {
                     return false;
                  }
               } else if(ext.studyQuizUserAnswerMap != null) {
                  return false;
               }

               MODEL_QUESTION$PopupPersonalizedContent popupContent = this.popupPersonalizedContent;
               MODEL_QUESTION$PopupPersonalizedContent otherPopupContent = ext.popupPersonalizedContent;
               if(popupContent != null) {
                  if(!popupContent.equals(otherPopupContent)) {
                     return false;
                  }
               } else if(otherPopupContent != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      long longValue = this.questionId;
      int hash = 0 + (int)(longValue ^ longValue >>> 32);
      int prime = 31;
      MODEL_QUESTION$TagAIResult aiResult = this.aiResult;
      int popupHash = 0;
      int aiResultHash;
      if(aiResult != null) {
         aiResultHash = aiResult.hashCode();
      } else {
         aiResultHash = 0;
      }

      int afterAiResult = (hash * 31 + aiResultHash) * prime;
      List list = this.userReceivedAnswers;
      int answersHash;
      if(list != null) {
         answersHash = list.hashCode();
      } else {
         answersHash = 0;
      }

      int afterAnswers = (afterAiResult + answersHash) * prime;
      list = this.versions;
      int versionsHash;
      if(list != null) {
         versionsHash = list.hashCode();
      } else {
         versionsHash = 0;
      }

      // offlineStatus and the folded offlineTimestamp enter across these two lines without
      // breaking the (acc + field) * 31 chain. The timestamp uses the same high-XOR-low fold as
      // questionId.
      int afterStatus = ((afterAnswers + versionsHash) * prime + this.offlineStatus) * prime;
      longValue = this.offlineTimestamp;
      // hash is reused here as the running accumulator, and its first value is already consumed.
      hash = ((int)(longValue ^ longValue >>> 32) + afterStatus) * prime;
      list = this.recoQuestions;
      int recoHash;
      if(list != null) {
         recoHash = list.hashCode();
      } else {
         recoHash = 0;
      }

      int afterReco = (hash + recoHash) * prime;
      list = this.cardSets;
      int cardSetsHash;
      if(list != null) {
         cardSetsHash = list.hashCode();
      } else {
         cardSetsHash = 0;
      }

      int afterCardSets = (afterReco + cardSetsHash) * prime;
      Map answerMap = this.studyQuizUserAnswerMap;
      int answerMapHash;
      if(answerMap != null) {
         answerMapHash = answerMap.hashCode();
      } else {
         answerMapHash = 0;
      }

      int afterAnswerMap = (afterCardSets + answerMapHash) * prime;
      MODEL_QUESTION$PopupPersonalizedContent popupContent = this.popupPersonalizedContent;
      if(popupContent != null) {
         popupHash = popupContent.hashCode();
      }

      // popupPersonalizedContent is the last field and is added without a trailing multiply.
      return afterAnswerMap + popupHash;
   }
}
