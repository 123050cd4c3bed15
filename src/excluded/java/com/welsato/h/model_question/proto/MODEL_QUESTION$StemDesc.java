package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Twenty-four fields with tags 1 to 24. equals and hashCode both cover every one in tag order, so
 * a new field must join both.
 */
@RpcKeep
public final class MODEL_QUESTION$StemDesc implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean isFormula;
   @RpcFieldTag(
      id = 2
   )
   public int questionType;
   @RpcFieldTag(
      id = 3
   )
   public String subject;
   @RpcFieldTag(
      id = 4
   )
   public String knowledgePoint;
   @RpcFieldTag(
      id = 5
   )
   public boolean isChartQuestion;
   @RpcFieldTag(
      id = 6
   )
   public boolean isSensitive;
   @RpcFieldTag(
      id = 7
   )
   public int subSubject;
   @RpcFieldTag(
      id = 8
   )
   public int mainSubject;
   @RpcFieldTag(
      id = 9
   )
   public int language;
   @RpcFieldTag(
      id = 10
   )
   public int questionStructureType;
   @RpcFieldTag(
      id = 11,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> queryKeyWords;
   @RpcFieldTag(
      id = 12
   )
   public MODEL_QUESTION$KeyPoint keyPoint;
   @RpcFieldTag(
      id = 13
   )
   public int subjectType;
   @RpcFieldTag(
      id = 14,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$QuerySource> querySourceList;
   @RpcFieldTag(
      id = 15
   )
   public boolean isBroadSingleFormula;
   @RpcFieldTag(
      id = 16
   )
   public boolean isMultipleFormula;
   @RpcFieldTag(
      id = 17
   )
   public int intention;
   @RpcFieldTag(
      id = 18
   )
   public int questionNum;
   @RpcFieldTag(
      id = 19
   )
   public int completeType;
   @RpcFieldTag(
      id = 20
   )
   public int collegeType;
   @RpcFieldTag(
      id = 21
   )
   public int figureType;
   @RpcFieldTag(
      id = 22
   )
   public int prepKnowledgeType;
   @RpcFieldTag(
      id = 23
   )
   public int drawType;
   @RpcFieldTag(
      id = 24
   )
   public int rawLanguage;

   /**
    * Shallow copy: queryKeyWords, keyPoint and querySourceList are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Checks run in tag order and stop at the first difference.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$StemDesc)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$StemDesc desc = (MODEL_QUESTION$StemDesc)o;
         if (this.isFormula != desc.isFormula) {
            return false;
         } else if (this.questionType != desc.questionType) {
            return false;
         } else {
            String value = this.subject;
            if (value != null) {
               if (!value.equals(desc.subject)) {
                  return false;
               }
            } else if (desc.subject != null) {
               return false;
            }

            value = this.knowledgePoint;
            if (value != null) {
               if (!value.equals(desc.knowledgePoint)) {
                  return false;
               }
            } else if (desc.knowledgePoint != null) {
               return false;
            }

            if (this.isChartQuestion != desc.isChartQuestion) {
               return false;
            } else if (this.isSensitive != desc.isSensitive) {
               return false;
            } else if (this.subSubject != desc.subSubject) {
               return false;
            } else if (this.mainSubject != desc.mainSubject) {
               return false;
            } else if (this.language != desc.language) {
               return false;
            } else if (this.questionStructureType != desc.questionStructureType) {
               return false;
            } else {
               // Keywords compare in order and case-sensitively: ["a","b"] differs from ["b","a"],
               // and null differs from an empty list.
               List list = this.queryKeyWords;
               if (list != null) {
                  if (!list.equals(desc.queryKeyWords)) {
                     return false;
                  }
               } else if (desc.queryKeyWords != null) {
                  return false;
               }

               // Relies on MODEL_QUESTION$KeyPoint.equals; null matches only null.
               MODEL_QUESTION$KeyPoint point = this.keyPoint;
               if (point != null) {
                  if (!point.equals(desc.keyPoint)) {
                     return false;
                  }
               } else if (desc.keyPoint != null) {
                  return false;
               }

               if (this.subjectType != desc.subjectType) {
                  return false;
               } else {
                  list = this.querySourceList;
                  if (list != null) {
                     if (!list.equals(desc.querySourceList)) {
                        return false;
                     }
                  } else if (desc.querySourceList != null) {
                     return false;
                  }

                  if (this.isBroadSingleFormula != desc.isBroadSingleFormula) {
                     return false;
                  } else if (this.isMultipleFormula != desc.isMultipleFormula) {
                     return false;
                  } else if (this.intention != desc.intention) {
                     return false;
                  } else if (this.questionNum != desc.questionNum) {
                     return false;
                  } else if (this.completeType != desc.completeType) {
                     return false;
                  } else if (this.collegeType != desc.collegeType) {
                     return false;
                  } else if (this.figureType != desc.figureType) {
                     return false;
                  } else if (this.prepKnowledgeType != desc.prepKnowledgeType) {
                     return false;
                  } else if (this.drawType != desc.drawType) {
                     return false;
                  } else {
                     return this.rawLanguage == desc.rawLanguage;
                  }
               }
            }
         }
      }
   }

   /**
    * head accumulates tags 1 to 3 and merges into result at knowledgePoint; from there on, result
    * is the running total.
    */
   public int hashCode() {
      int head = this.isFormula ? 1 : 0;
      head = ((0 + head) * 31 + this.questionType) * 31;
      String value = this.subject;
      // Starts at 0, so a null knowledgePoint adds nothing.
      int result = 0;
      int subjectHash;
      if (value != null) {
         subjectHash = value.hashCode();
      } else {
         subjectHash = 0;
      }

      head = (head + subjectHash) * 31;
      value = this.knowledgePoint;
      if (value != null) {
         result = value.hashCode();
      }

      result = head + result;
      // Covers tags 5 to 10, with booleans as 1 or 0 and ints as they are. From a total of 0,
      // isChartQuestion true and the rest 0 give 31^6 = 887503681.
      result = ((((((result * 31 + (this.isChartQuestion ? 1 : 0)) * 31 + (this.isSensitive ? 1 : 0)) * 31 + this.subSubject) * 31 + this.mainSubject) * 31 + this.language) * 31 + this.questionStructureType) * 31;
      List list = this.queryKeyWords;
      if (list != null) {
         result += list.hashCode();
      } else {
         result += 0;
      }

      result *= 31;
      MODEL_QUESTION$KeyPoint point = this.keyPoint;
      // A null keyPoint counts as 0.
      result = ((result + (point != null ? point.hashCode() : 0)) * 31 + this.subjectType) * 31;
      list = this.querySourceList;
      if (list != null) {
         result += list.hashCode();
      } else {
         result += 0;
      }

      // Covers tags 15 to 24. In a chain this long the int overflows and wraps, which still gives
      // a valid hash.
      return (((((((((result * 31 + (this.isBroadSingleFormula ? 1 : 0)) * 31 + (this.isMultipleFormula ? 1 : 0)) * 31 + this.intention) * 31 + this.questionNum) * 31 + this.completeType) * 31 + this.collegeType) * 31 + this.figureType) * 31 + this.prepKnowledgeType) * 31 + this.drawType) * 31 + this.rawLanguage;
   }
}
