package com.welsato.h.model_question.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_resource.proto.Model_Resource;
import com.welsato.h.model_study.proto.MODEL_STUDY;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class MODEL_QUESTION {
    private MODEL_QUESTION() {}

    /**
     * Shallow value holder. equals and hashCode both visit the eight fields in ascending RpcFieldTag
     * id order (1, 2, 3, 10, 11, 12, 13, 21), not declaration order. A new field has to go into both
     * methods at the same position, or the two methods stop agreeing.
     */
    @RpcKeep
    public static final class QueryCorpus implements Serializable, Cloneable {
       /**
        * Held at 0 so serialization compatibility does not rest on a computed UID. Changing it makes
        * instances serialized under the old value fail to deserialize.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 11
       )
       public MODEL_QUESTION.CorpusKnowledgeCard knowledgePoints;
       @RpcFieldTag(
          id = 13
       )
       public Model_Resource.WebPageResource webPageResource;
       @RpcFieldTag(
          id = 12
       )
       public Model_Resource.UserResource userResource;
       @RpcFieldTag(
          id = 1
       )
       public String corpusID;
       @RpcFieldTag(
          id = 2
       )
       public int queryCorpusType;
       @RpcFieldTag(
          id = 10
       )
       public MODEL_QUESTION.CorpusReading reading;
       @RpcFieldTag(
          id = 3
       )
       public String corpusTitle;
       /**
        * Compared with List.equals, so element order counts and a null list never equals an empty one.
        */
       @RpcFieldTag(
          id = 21,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Common.HighlightIndex> highlightIndexOfTitle;

       /**
        * Object.clone copies field references only. The copy shares the nested messages and the
        * highlight list with this instance.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if(o == this) {
             return true;
          } else if(!(o instanceof MODEL_QUESTION.QueryCorpus)) {
             // Object.equals is reference identity and o != this at this point, so this returns false,
             // also for null.
             return super.equals(o);
          } else {
             MODEL_QUESTION.QueryCorpus corpus = (MODEL_QUESTION.QueryCorpus)o;
             String corpusID = this.corpusID;
             if(corpusID != null) {
                if(!corpusID.equals(corpus.corpusID)) {
                   return false;
                }
             } else if(corpus.corpusID != null) {
                return false;
             }

             int type = this.queryCorpusType;
             int otherType = corpus.queryCorpusType;
             if(type != otherType) {
                return false;
             }

             if(this.corpusTitle != null) {
                if(!this.corpusTitle.equals(corpus.corpusTitle)) {
                   return false;
                }
             } else if(corpus.corpusTitle != null) {
                return false;
             }

             if(this.reading != null) {
                if(!this.reading.equals(corpus.reading)) {
                   return false;
                }
             } else if(corpus.reading != null) {
                return false;
             }

             if(this.knowledgePoints != null) {
                if(!this.knowledgePoints.equals(corpus.knowledgePoints)) {
                   return false;
                }
             } else if(corpus.knowledgePoints != null) {
                return false;
             }

             if(this.userResource != null) {
                if(!this.userResource.equals(corpus.userResource)) {
                   return false;
                }
             } else if(corpus.userResource != null) {
                return false;
             }

             if(this.webPageResource != null) {
                if(!this.webPageResource.equals(corpus.webPageResource)) {
                   return false;
                }
             } else if(corpus.webPageResource != null) {
                return false;
             }

             List highlightIndexOfTitle = this.highlightIndexOfTitle;
             List otherHighlightIndexOfTitle = corpus.highlightIndexOfTitle;
             if(highlightIndexOfTitle != null) {
                if(!highlightIndexOfTitle.equals(otherHighlightIndexOfTitle)) {
                   return false;
                }
             } else if(otherHighlightIndexOfTitle != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          int highlightHash = 0;
          String corpusID = this.corpusID;
          int corpusIDHash;
          if(corpusID != null) {
             corpusIDHash = corpusID.hashCode();
          } else {
             corpusIDHash = 0;
          }

          int prime = 31;
          // Each step is (acc + fieldHash) * 31 with int wraparound, and a null field counts as 0.
          // Example: with only queryCorpusType = 1 set, six further multiplications give 31^6 =
          // 887,503,681.
          int hash = (0 + corpusIDHash) * 31;
          int type = this.queryCorpusType;
          hash = (hash + type) * 31;
          String corpusTitle = this.corpusTitle;
          int titleHash;
          if(corpusTitle != null) {
             titleHash = corpusTitle.hashCode();
          } else {
             titleHash = 0;
          }

          int afterTitle = (hash + titleHash) * prime;
          MODEL_QUESTION.CorpusReading reading = this.reading;
          int readingHash;
          if(reading != null) {
             readingHash = reading.hashCode();
          } else {
             readingHash = 0;
          }

          int afterReading = (afterTitle + readingHash) * prime;
          MODEL_QUESTION.CorpusKnowledgeCard knowledgePoints = this.knowledgePoints;
          int knowledgeHash;
          if(knowledgePoints != null) {
             knowledgeHash = knowledgePoints.hashCode();
          } else {
             knowledgeHash = 0;
          }

          int afterKnowledge = (afterReading + knowledgeHash) * prime;
          Model_Resource.UserResource userResource = this.userResource;
          int userResourceHash;
          if(userResource != null) {
             userResourceHash = userResource.hashCode();
          } else {
             userResourceHash = 0;
          }

          int afterUserResource = (afterKnowledge + userResourceHash) * prime;
          Model_Resource.WebPageResource webPageResource = this.webPageResource;
          int webPageHash;
          if(webPageResource != null) {
             webPageHash = webPageResource.hashCode();
          } else {
             webPageHash = 0;
          }

          int afterWebPage = (afterUserResource + webPageHash) * prime;
          List highlightIndexOfTitle = this.highlightIndexOfTitle;
          if(highlightIndexOfTitle != null) {
             highlightHash = highlightIndexOfTitle.hashCode();
          }

          // The last field is added without a trailing multiply.
          return afterWebPage + highlightHash;
       }
    }

    /**
     * Shallow value holder with ten fields. equals and hashCode take them in ascending RpcFieldTag id
     * order, 1 to 4 and then 10 to 15. A new field belongs in both methods at the same position.
     */
    @RpcKeep
    public static final class QuerySource implements Serializable, Cloneable {
       /**
        * Held at 0 so serialization compatibility does not rest on a computed UID. Changing it breaks
        * deserialization of instances written with the old value.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 10
       )
       public MODEL_QUESTION.CustomSource customText;
       @RpcFieldTag(
          id = 12
       )
       public MODEL_QUESTION.ReadingSource readingSource;
       @RpcFieldTag(
          id = 11
       )
       public MODEL_QUESTION.PointCardSource pointCardSource;
       @RpcFieldTag(
          id = 15
       )
       public Model_Resource.WebPageResource webPageResource;
       @RpcFieldTag(
          id = 13
       )
       public MODEL_QUESTION.PediaSource pediaSource;
       @RpcFieldTag(
          id = 14
       )
       public Model_Resource.UserResource userResource;
       /**
        * Compared and hashed as a plain int. No range check against any enum happens in this class.
        */
       @RpcFieldTag(
          id = 2
       )
       public int querySourceType;
       @RpcFieldTag(
          id = 4
       )
       public boolean isSelect;
       @RpcFieldTag(
          id = 1
       )
       public String sourceId;
       @RpcFieldTag(
          id = 3
       )
       public String sourceText;

       /**
        * Shallow copy: the clone shares every nested source and resource object with this instance.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if(o == this) {
             return true;
          } else if(!(o instanceof MODEL_QUESTION.QuerySource)) {
             // Object.equals is reference identity and o != this here, so this returns false, also for
             // null.
             return super.equals(o);
          } else {
             MODEL_QUESTION.QuerySource source = (MODEL_QUESTION.QuerySource)o;
             String sourceId = this.sourceId;
             if(sourceId != null) {
                if(!sourceId.equals(source.sourceId)) {
                   return false;
                }
             } else if(source.sourceId != null) {
                return false;
             }

             int type = this.querySourceType;
             int otherType = source.querySourceType;
             if(type != otherType) {
                return false;
             }

             if(this.sourceText != null) {
                if(!this.sourceText.equals(source.sourceText)) {
                   return false;
                }
             } else if(source.sourceText != null) {
                return false;
             }

             // This isSelect check wraps the remaining comparisons. A mismatch falls to the final else
             // and returns false.
             if(this.isSelect == source.isSelect) {
                if(this.customText != null) {
                   if(!this.customText.equals(source.customText)) {
                      return false;
                   }
                } else if(source.customText != null) {
                   return false;
                }

                if(this.pointCardSource != null) {
                   if(!this.pointCardSource.equals(source.pointCardSource)) {
                      return false;
                   }
                } else if(source.pointCardSource != null) {
                   return false;
                }

                if(this.readingSource != null) {
                   if(!this.readingSource.equals(source.readingSource)) {
                      return false;
                   }
                } else if(source.readingSource != null) {
                   return false;
                }

                if(this.pediaSource != null) {
                   if(!this.pediaSource.equals(source.pediaSource)) {
                      return false;
                   }
                } else if(source.pediaSource != null) {
                   return false;
                }

                if(this.userResource != null) {
                   if(!this.userResource.equals(source.userResource)) {
                      return false;
                   }
                } else if(source.userResource != null) {
                   return false;
                }

                Model_Resource.WebPageResource webPageResource = this.webPageResource;
                Model_Resource.WebPageResource otherWebPageResource = source.webPageResource;
                if(webPageResource != null) {
                   if(!webPageResource.equals(otherWebPageResource)) {
                      return false;
                   }
                } else if(otherWebPageResource != null) {
                   return false;
                }

                return true;
             } else {
                return false;
             }
          }
       }

       @Override
       public int hashCode() {
          int webPageHash = 0;
          String sourceId = this.sourceId;
          int sourceIdHash;
          if(sourceId != null) {
             sourceIdHash = sourceId.hashCode();
          } else {
             sourceIdHash = 0;
          }

          int prime = 31;
          int hash = (0 + sourceIdHash) * 31;
          int type = this.querySourceType;
          hash = (hash + type) * 31;
          String sourceText = this.sourceText;
          int textHash;
          if(sourceText != null) {
             textHash = sourceText.hashCode();
          } else {
             textHash = 0;
          }

          int afterText = (hash + textHash) * prime;
          // A boolean contributes 1 or 0 here, not the 1231/1237 of Boolean.hashCode, so switching to
          // that would change every hash this method returns. Example: with only isSelect true, the
          // value is 1 * 31^6 = 887,503,681.
          byte selectHash;
          if(this.isSelect) {
             selectHash = 1;
          } else {
             selectHash = 0;
          }

          int afterSelect = (afterText + selectHash) * prime;
          MODEL_QUESTION.CustomSource customText = this.customText;
          int customHash;
          if(customText != null) {
             customHash = customText.hashCode();
          } else {
             customHash = 0;
          }

          int afterCustom = (afterSelect + customHash) * prime;
          MODEL_QUESTION.PointCardSource pointCardSource = this.pointCardSource;
          int pointCardHash;
          if(pointCardSource != null) {
             pointCardHash = pointCardSource.hashCode();
          } else {
             pointCardHash = 0;
          }

          int afterPointCard = (afterCustom + pointCardHash) * prime;
          MODEL_QUESTION.ReadingSource readingSource = this.readingSource;
          int readingHash;
          if(readingSource != null) {
             readingHash = readingSource.hashCode();
          } else {
             readingHash = 0;
          }

          int afterReading = (afterPointCard + readingHash) * prime;
          MODEL_QUESTION.PediaSource pediaSource = this.pediaSource;
          int pediaHash;
          if(pediaSource != null) {
             pediaHash = pediaSource.hashCode();
          } else {
             pediaHash = 0;
          }

          int afterPedia = (afterReading + pediaHash) * prime;
          Model_Resource.UserResource userResource = this.userResource;
          int userResourceHash;
          if(userResource != null) {
             userResourceHash = userResource.hashCode();
          } else {
             userResourceHash = 0;
          }

          int afterUserResource = (afterPedia + userResourceHash) * prime;
          Model_Resource.WebPageResource webPageResource = this.webPageResource;
          if(webPageResource != null) {
             webPageHash = webPageResource.hashCode();
          }

          // webPageResource is the last field and is added without a trailing multiply.
          return afterUserResource + webPageHash;
       }
    }

    @RpcKeep
    public enum QuerySourceType {
       /**
        * Each NameAlias repeats the constant's number as a string.
        */
       @NameAlias("0")
       QST_Unknown(0),
       @NameAlias("1")
       QST_Custom(1),
       @NameAlias("2")
       QST_Reading(2),
       @NameAlias("3")
       QST_Pedia(3),
       @NameAlias("4")
       QST_PointCard(4),
       @NameAlias("5")
       QST_UserResource(5),
       @NameAlias("6")
       QST_WebPageResource(6),
       UNRECOGNIZED(-1);

       private final int value;

       private QuerySourceType(int value) {
          this.value = value;
       }

       /**
        * Maps 0 through 6 to their constants. Every other number, including -1, yields null rather
        * than UNRECOGNIZED, so callers must handle null.
        */
       public static MODEL_QUESTION.QuerySourceType findByValue(int value) {
          if(value != 0) {
             if(value != 1) {
                if(value != 2) {
                   if(value != 3) {
                      if(value != 4) {
                         if(value != 5) {
                            return value != 6?null:QST_WebPageResource;
                         } else {
                            return QST_UserResource;
                         }
                      } else {
                         return QST_PointCard;
                      }
                   } else {
                      return QST_Pedia;
                   }
                } else {
                   return QST_Reading;
                }
             } else {
                return QST_Custom;
             }
          } else {
             return QST_Unknown;
          }
       }

       /**
        * UNRECOGNIZED has no usable number. Its -1 is never returned, and asking for it throws
        * IllegalArgumentException.
        */
       public final int getValue() {
          if(this != UNRECOGNIZED) {
             return this.value;
          } else {
             throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
          }
       }
    }

    /**
     * Mutable holder with every field public. Reference fields and lists may be null, and primitive
     * fields default to 0 or false. equals and hashCode read every field, so changing a field while an
     * instance is a key in a HashMap or a member of a HashSet changes its hash and strands the entry.
     * A new field must be added to both methods, or equal objects could hash differently.
     */
    @RpcKeep
    public static final class Question implements Serializable, Cloneable {
        /**
         * Ids are unique across the class but not in declaration order; 42, 43 and 89 sit here at the
         * top. A new field needs an id no field here already uses. REPEATED is set on the List fields,
         * but not on the Map field customTags.
         */
        @RpcFieldTag(id = 43, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> childIDList;
        @RpcFieldTag(id = 89)
        public Map<String, String> customTags;
        @RpcFieldTag(id = 42)
        public long parentID;
        @RpcFieldTag(id = 48, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> selfDuplicateChildIDList;
        @RpcFieldTag(id = 47)
        public long selfDuplicateParentID;
        @RpcFieldTag(id = 49)
        public MODEL_QUESTION.FlowControl flowControl;
        // qid
        @RpcFieldTag(id = 1)
        public long questionId;
        // 题目的封面图
        @RpcFieldTag(id = 2)
        public Model_Common.Image coverImage;
        // 题目状态
        @RpcFieldTag(id = 3)
        public int status;
        @RpcFieldTag(id = 4)
        public MODEL_QUESTION.StatusFormat statusFormat;
        // 年级
        @RpcFieldTag(id = 6)
        public int grade;
        @RpcFieldTag(id = 7)
        public String ocrText;
        @RpcFieldTag(id = 8)
        public String ocrTextModified;
        @RpcFieldTag(id = 9)
        public long chatID;
        @RpcFieldTag(id = 10)
        public int answerType;
        @RpcFieldTag(id = 11)
        public Model_Common.Image answer;
        @RpcFieldTag(id = 12)
        public Model_Common.Image explanation;
        // 题目创建时间
        @RpcFieldTag(id = 13)
        public long createTime;
        // 题目更新时间
        @RpcFieldTag(id = 14)
        public long updateTime;
        @RpcFieldTag(id = 15)
        public boolean shareable;
        @RpcFieldTag(id = 16)
        public int feedbackStatus;
        @RpcFieldTag(id = 17)
        public int feedbackActionType;
        /**
         * The alias keeps the spelling AIResult, while the Java field only lower-cases the first
         * letter.
         */
        @RpcFieldTag(id = 18)
        @NameAlias("AIResult")
        public MODEL_QUESTION.TagAIResult aIResult;
        @RpcFieldTag(id = 19)
        public int questionType;
        @RpcFieldTag(id = 20)
        public Model_Common.Image markedImage;
        @RpcFieldTag(id = 21)
        public long teamID;
        @RpcFieldTag(id = 22)
        public MODEL_QUESTION.TeamInfo teams;
        @RpcFieldTag(id = 23)
        @NameAlias("IsTeamMatched")
        public boolean isTeamMatched;
        @RpcFieldTag(id = 24, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.TicketRefundRecord> ticketRefundRecords;
        @RpcFieldTag(id = 25)
        public MODEL_QUESTION.Solutions solutions;
        @RpcFieldTag(id = 26, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.PostInfo> posts;
        @RpcFieldTag(id = 27)
        public MODEL_QUESTION.OcrTextInfo ocrTextInfo;
        @RpcFieldTag(id = 28)
        public MODEL_QUESTION.StemDesc stemDesc;
        @RpcFieldTag(id = 30)
        public long searchID;
        @RpcFieldTag(id = 31)
        public String cymeMexID;
        @RpcFieldTag(id = 32, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.StateHistory> stateHistoryList;
        @RpcFieldTag(id = 33)
        public long teacherID;
        @RpcFieldTag(id = 34)
        public String answerText;
        @RpcFieldTag(id = 35)
        public String explanationText;
        @RpcFieldTag(id = 36)
        public Model_Common.Image updatedAnswer;
        @RpcFieldTag(id = 37)
        public Model_Common.Image updatedExplanation;
        @RpcFieldTag(id = 38, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> errorReasons;
        @RpcFieldTag(id = 39)
        public int shareStatus;
        @RpcFieldTag(id = 40)
        public String shareResourceId;
        @RpcFieldTag(id = 41)
        public long versionCode;
        @RpcFieldTag(id = 44)
        @NameAlias("AIAnswer")
        public MODEL_QUESTION.Answer aIAnswer;
        @RpcFieldTag(id = 45)
        public String region;
        @RpcFieldTag(id = 46)
        public String knowledgePoint;
        @RpcFieldTag(id = 50)
        public long userID;
        @RpcFieldTag(id = 51)
        public long uid;
        @RpcFieldTag(id = 52)
        public long deviceID;
        @RpcFieldTag(id = 53)
        public MODEL_QUESTION.SearchItem item;
        @RpcFieldTag(id = 54)
        public String devicePlatform;
        /**
         * This alias is snake case (os_version), unlike the camel-case field name, so the two
         * spellings differ in more than case.
         */
        @RpcFieldTag(id = 55)
        @NameAlias("os_version")
        public String osVersion;
        @RpcFieldTag(id = 56)
        public String rawOcrText;
        @RpcFieldTag(id = 57)
        public String language;
        @RpcFieldTag(id = 58, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> vIDs;
        @RpcFieldTag(id = 59)
        public String vidRegion;
        @RpcFieldTag(id = 60, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> albumIDs;
        @RpcFieldTag(id = 61)
        public String albumRegion;
        @RpcFieldTag(id = 62)
        public String versionName;
        @RpcFieldTag(id = 63)
        public boolean isExample;
        @RpcFieldTag(id = 64, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> knowledgePoints;
        @RpcFieldTag(id = 65)
        public int sourceType;
        @RpcFieldTag(id = 66)
        @NameAlias("QuestionForm")
        public int questionForm;
        @RpcFieldTag(id = 67)
        public String channel;
        @RpcFieldTag(id = 68)
        public MODEL_QUESTION.ItemInfo itemInfo;
        @RpcFieldTag(id = 69)
        public String qChatIdStr;
        @RpcFieldTag(id = 70)
        public MODEL_QUESTION.UserPreferSetting userSetting;
        @RpcFieldTag(id = 71)
        public int questionStyle;
        @RpcFieldTag(id = 72, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.QuestionImageInfo> multiImageInfos;
        @RpcFieldTag(id = 73)
        public String extraUserInput;
        @RpcFieldTag(id = 74)
        public MODEL_QUESTION.SolutionSequence solutionSequence;
        @RpcFieldTag(id = 75)
        public MODEL_QUESTION.QuestionResource questionResource;
        @RpcFieldTag(id = 76)
        public MODEL_QUESTION.QuestionArea questionArea;
        @RpcFieldTag(id = 90)
        public String idc;
        @RpcFieldTag(id = 91)
        public String envTag;
        @RpcFieldTag(id = 92)
        public MODEL_QUESTION.QuestionFailInfo failInfo;
        /**
         * Ids 200 and 201 are declared ahead of 101 to 107. equals and hashCode still handle them
         * last, in id order.
         */
        @RpcFieldTag(id = 200)
        public MODEL_ALL_THINGS.AllThings allThings;
        @RpcFieldTag(id = 201)
        public MODEL_STUDY.StudyMaterials studyMaterials;
        @RpcFieldTag(id = 101)
        public MODEL_QUESTION.QuestionTrialInfo trialInfo;
        @RpcFieldTag(id = 102)
        public MODEL_QUESTION.SeoCommonInfo seoCommonInfo;
        // spark info
        @RpcFieldTag(id = 103)
        public MODEL_QUESTION.SparkInfo sparkInfo;
        @RpcFieldTag(id = 104)
        public MODEL_QUESTION.SparkVideoInfo sparkVideoInfo;
        // 题目的更多额外信息
        @RpcFieldTag(id = 105)
        public MODEL_QUESTION.QuestionExtraInfo questionExtraInfo;
        @RpcFieldTag(id = 106)
        public int sceneType;
        @RpcFieldTag(id = 107)
        public MODEL_QUESTION.WebInfo webInfo;
        /**
         * Fixed at 0. Changing it makes Java serialization reject bytes written with the old value
         * (InvalidClassException), even if no field changed.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Fields are compared in ascending id order (1, 2, 3, 4, 6 … 107, 200, 201), not in
         * declaration order. Primitive fields use ==. Reference fields are null-safe: two nulls match,
         * and null never matches a non-null value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // The class extends Object directly, so super.equals is identity, which was already
            // checked above. Any other type, including null, therefore yields false. The class is
            // final, so instanceof here is an exact type check.
            if (!(obj instanceof MODEL_QUESTION.Question)) return super.equals(obj);
            MODEL_QUESTION.Question other = (MODEL_QUESTION.Question) obj;
            // The order of checks only affects how early a mismatch returns, not the result. Keep it
            // in step with hashCode so the two are easy to audit together.
            if (this.questionId != other.questionId) return false;
            // The ternary calls equals on this side only when it is non-null, so a null field never
            // throws.
            if (this.coverImage != null ? !this.coverImage.equals(other.coverImage) : other.coverImage != null) return false;
            if (this.status != other.status) return false;
            if (this.statusFormat != null ? !this.statusFormat.equals(other.statusFormat) : other.statusFormat != null) return false;
            if (this.grade != other.grade) return false;
            if (this.ocrText != null ? !this.ocrText.equals(other.ocrText) : other.ocrText != null) return false;
            if (this.ocrTextModified != null ? !this.ocrTextModified.equals(other.ocrTextModified) : other.ocrTextModified != null) return false;
            if (this.chatID != other.chatID) return false;
            if (this.answerType != other.answerType) return false;
            if (this.answer != null ? !this.answer.equals(other.answer) : other.answer != null) return false;
            if (this.explanation != null ? !this.explanation.equals(other.explanation) : other.explanation != null) return false;
            if (this.createTime != other.createTime) return false;
            if (this.updateTime != other.updateTime) return false;
            if (this.shareable != other.shareable) return false;
            if (this.feedbackStatus != other.feedbackStatus) return false;
            if (this.feedbackActionType != other.feedbackActionType) return false;
            if (this.aIResult != null ? !this.aIResult.equals(other.aIResult) : other.aIResult != null) return false;
            if (this.questionType != other.questionType) return false;
            if (this.markedImage != null ? !this.markedImage.equals(other.markedImage) : other.markedImage != null) return false;
            if (this.teamID != other.teamID) return false;
            if (this.teams != null ? !this.teams.equals(other.teams) : other.teams != null) return false;
            if (this.isTeamMatched != other.isTeamMatched) return false;
            // List.equals is order-sensitive and element-wise. [1, 2] does not equal [2, 1], and a
            // null list does not equal an empty one.
            if (this.ticketRefundRecords != null ? !this.ticketRefundRecords.equals(other.ticketRefundRecords) : other.ticketRefundRecords != null) return false;
            if (this.solutions != null ? !this.solutions.equals(other.solutions) : other.solutions != null) return false;
            if (this.posts != null ? !this.posts.equals(other.posts) : other.posts != null) return false;
            if (this.ocrTextInfo != null ? !this.ocrTextInfo.equals(other.ocrTextInfo) : other.ocrTextInfo != null) return false;
            if (this.stemDesc != null ? !this.stemDesc.equals(other.stemDesc) : other.stemDesc != null) return false;
            if (this.searchID != other.searchID) return false;
            if (this.cymeMexID != null ? !this.cymeMexID.equals(other.cymeMexID) : other.cymeMexID != null) return false;
            if (this.stateHistoryList != null ? !this.stateHistoryList.equals(other.stateHistoryList) : other.stateHistoryList != null) return false;
            if (this.teacherID != other.teacherID) return false;
            if (this.answerText != null ? !this.answerText.equals(other.answerText) : other.answerText != null) return false;
            if (this.explanationText != null ? !this.explanationText.equals(other.explanationText) : other.explanationText != null) return false;
            if (this.updatedAnswer != null ? !this.updatedAnswer.equals(other.updatedAnswer) : other.updatedAnswer != null) return false;
            if (this.updatedExplanation != null ? !this.updatedExplanation.equals(other.updatedExplanation) : other.updatedExplanation != null) return false;
            // The elements are boxed Integers compared with equals, not ==, so values outside the
            // small cached range still match.
            if (this.errorReasons != null ? !this.errorReasons.equals(other.errorReasons) : other.errorReasons != null) return false;
            if (this.shareStatus != other.shareStatus) return false;
            if (this.shareResourceId != null ? !this.shareResourceId.equals(other.shareResourceId) : other.shareResourceId != null) return false;
            if (this.versionCode != other.versionCode) return false;
            if (this.parentID != other.parentID) return false;
            if (this.childIDList != null ? !this.childIDList.equals(other.childIDList) : other.childIDList != null) return false;
            if (this.aIAnswer != null ? !this.aIAnswer.equals(other.aIAnswer) : other.aIAnswer != null) return false;
            if (this.region != null ? !this.region.equals(other.region) : other.region != null) return false;
            if (this.knowledgePoint != null ? !this.knowledgePoint.equals(other.knowledgePoint) : other.knowledgePoint != null) return false;
            if (this.selfDuplicateParentID != other.selfDuplicateParentID) return false;
            if (this.selfDuplicateChildIDList != null ? !this.selfDuplicateChildIDList.equals(other.selfDuplicateChildIDList) : other.selfDuplicateChildIDList != null) return false;
            if (this.flowControl != null ? !this.flowControl.equals(other.flowControl) : other.flowControl != null) return false;
            if (this.userID != other.userID) return false;
            if (this.uid != other.uid) return false;
            if (this.deviceID != other.deviceID) return false;
            if (this.item != null ? !this.item.equals(other.item) : other.item != null) return false;
            if (this.devicePlatform != null ? !this.devicePlatform.equals(other.devicePlatform) : other.devicePlatform != null) return false;
            if (this.osVersion != null ? !this.osVersion.equals(other.osVersion) : other.osVersion != null) return false;
            if (this.rawOcrText != null ? !this.rawOcrText.equals(other.rawOcrText) : other.rawOcrText != null) return false;
            if (this.language != null ? !this.language.equals(other.language) : other.language != null) return false;
            if (this.vIDs != null ? !this.vIDs.equals(other.vIDs) : other.vIDs != null) return false;
            if (this.vidRegion != null ? !this.vidRegion.equals(other.vidRegion) : other.vidRegion != null) return false;
            if (this.albumIDs != null ? !this.albumIDs.equals(other.albumIDs) : other.albumIDs != null) return false;
            if (this.albumRegion != null ? !this.albumRegion.equals(other.albumRegion) : other.albumRegion != null) return false;
            if (this.versionName != null ? !this.versionName.equals(other.versionName) : other.versionName != null) return false;
            if (this.isExample != other.isExample) return false;
            if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null) return false;
            if (this.sourceType != other.sourceType) return false;
            if (this.questionForm != other.questionForm) return false;
            if (this.channel != null ? !this.channel.equals(other.channel) : other.channel != null) return false;
            if (this.itemInfo != null ? !this.itemInfo.equals(other.itemInfo) : other.itemInfo != null) return false;
            if (this.qChatIdStr != null ? !this.qChatIdStr.equals(other.qChatIdStr) : other.qChatIdStr != null) return false;
            if (this.userSetting != null ? !this.userSetting.equals(other.userSetting) : other.userSetting != null) return false;
            if (this.questionStyle != other.questionStyle) return false;
            if (this.multiImageInfos != null ? !this.multiImageInfos.equals(other.multiImageInfos) : other.multiImageInfos != null) return false;
            if (this.extraUserInput != null ? !this.extraUserInput.equals(other.extraUserInput) : other.extraUserInput != null) return false;
            if (this.solutionSequence != null ? !this.solutionSequence.equals(other.solutionSequence) : other.solutionSequence != null) return false;
            if (this.questionResource != null ? !this.questionResource.equals(other.questionResource) : other.questionResource != null) return false;
            if (this.questionArea != null ? !this.questionArea.equals(other.questionArea) : other.questionArea != null) return false;
            // Map.equals ignores entry order but needs the same keys with equal values. A null map
            // does not equal an empty map.
            if (this.customTags != null ? !this.customTags.equals(other.customTags) : other.customTags != null) return false;
            if (this.idc != null ? !this.idc.equals(other.idc) : other.idc != null) return false;
            if (this.envTag != null ? !this.envTag.equals(other.envTag) : other.envTag != null) return false;
            if (this.failInfo != null ? !this.failInfo.equals(other.failInfo) : other.failInfo != null) return false;
            if (this.trialInfo != null ? !this.trialInfo.equals(other.trialInfo) : other.trialInfo != null) return false;
            if (this.seoCommonInfo != null ? !this.seoCommonInfo.equals(other.seoCommonInfo) : other.seoCommonInfo != null) return false;
            if (this.sparkInfo != null ? !this.sparkInfo.equals(other.sparkInfo) : other.sparkInfo != null) return false;
            if (this.sparkVideoInfo != null ? !this.sparkVideoInfo.equals(other.sparkVideoInfo) : other.sparkVideoInfo != null) return false;
            if (this.questionExtraInfo != null ? !this.questionExtraInfo.equals(other.questionExtraInfo) : other.questionExtraInfo != null) return false;
            if (this.sceneType != other.sceneType) return false;
            if (this.webInfo != null ? !this.webInfo.equals(other.webInfo) : other.webInfo != null) return false;
            if (this.allThings != null ? !this.allThings.equals(other.allThings) : other.allThings != null) return false;
            if (this.studyMaterials != null ? !this.studyMaterials.equals(other.studyMaterials) : other.studyMaterials != null) return false;
            return true;
        }

        /**
         * Same fields in the same ascending id order as equals, so equal objects always produce equal
         * hashes. Reordering the lines changes the hash values, not equality.
         */
        @Override
        public int hashCode() {
            // Starts at 0, and each step is result * 31 + part. int overflow wraps silently, which is
            // intended for hashing.
            int result = 0;
            // A long is folded by XOR-ing its high 32 bits into the low 32 bits, the same as
            // Long.hashCode. For 4294967298 (high word 1, low word 2) the part is 1 ^ 2 = 3. For -1
            // both words are all ones, so the part is 0, the same as for 0.
            result = result * 31 + ((int) (this.questionId ^ (this.questionId >>> 32)));
            result = result * 31 + (this.coverImage != null ? this.coverImage.hashCode() : 0);
            // int fields are added as they are, so a negative value simply lowers the running sum.
            result = result * 31 + this.status;
            result = result * 31 + (this.statusFormat != null ? this.statusFormat.hashCode() : 0);
            result = result * 31 + this.grade;
            result = result * 31 + (this.ocrText != null ? this.ocrText.hashCode() : 0);
            result = result * 31 + (this.ocrTextModified != null ? this.ocrTextModified.hashCode() : 0);
            result = result * 31 + ((int) (this.chatID ^ (this.chatID >>> 32)));
            result = result * 31 + this.answerType;
            result = result * 31 + (this.answer != null ? this.answer.hashCode() : 0);
            result = result * 31 + (this.explanation != null ? this.explanation.hashCode() : 0);
            result = result * 31 + ((int) (this.createTime ^ (this.createTime >>> 32)));
            result = result * 31 + ((int) (this.updateTime ^ (this.updateTime >>> 32)));
            // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. Any values are fine as long as
            // true and false differ and equals compares the same field.
            result = result * 31 + (this.shareable ? 1 : 0);
            result = result * 31 + this.feedbackStatus;
            result = result * 31 + this.feedbackActionType;
            result = result * 31 + (this.aIResult != null ? this.aIResult.hashCode() : 0);
            result = result * 31 + this.questionType;
            result = result * 31 + (this.markedImage != null ? this.markedImage.hashCode() : 0);
            result = result * 31 + ((int) (this.teamID ^ (this.teamID >>> 32)));
            result = result * 31 + (this.teams != null ? this.teams.hashCode() : 0);
            result = result * 31 + (this.isTeamMatched ? 1 : 0);
            // A null list adds 0, but an empty list adds 1 because List.hashCode starts at 1. This
            // matches equals treating null and empty as different.
            result = result * 31 + (this.ticketRefundRecords != null ? this.ticketRefundRecords.hashCode() : 0);
            result = result * 31 + (this.solutions != null ? this.solutions.hashCode() : 0);
            result = result * 31 + (this.posts != null ? this.posts.hashCode() : 0);
            result = result * 31 + (this.ocrTextInfo != null ? this.ocrTextInfo.hashCode() : 0);
            result = result * 31 + (this.stemDesc != null ? this.stemDesc.hashCode() : 0);
            result = result * 31 + ((int) (this.searchID ^ (this.searchID >>> 32)));
            result = result * 31 + (this.cymeMexID != null ? this.cymeMexID.hashCode() : 0);
            result = result * 31 + (this.stateHistoryList != null ? this.stateHistoryList.hashCode() : 0);
            result = result * 31 + ((int) (this.teacherID ^ (this.teacherID >>> 32)));
            result = result * 31 + (this.answerText != null ? this.answerText.hashCode() : 0);
            result = result * 31 + (this.explanationText != null ? this.explanationText.hashCode() : 0);
            result = result * 31 + (this.updatedAnswer != null ? this.updatedAnswer.hashCode() : 0);
            result = result * 31 + (this.updatedExplanation != null ? this.updatedExplanation.hashCode() : 0);
            result = result * 31 + (this.errorReasons != null ? this.errorReasons.hashCode() : 0);
            result = result * 31 + this.shareStatus;
            result = result * 31 + (this.shareResourceId != null ? this.shareResourceId.hashCode() : 0);
            result = result * 31 + ((int) (this.versionCode ^ (this.versionCode >>> 32)));
            result = result * 31 + ((int) (this.parentID ^ (this.parentID >>> 32)));
            result = result * 31 + (this.childIDList != null ? this.childIDList.hashCode() : 0);
            result = result * 31 + (this.aIAnswer != null ? this.aIAnswer.hashCode() : 0);
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (this.knowledgePoint != null ? this.knowledgePoint.hashCode() : 0);
            result = result * 31 + ((int) (this.selfDuplicateParentID ^ (this.selfDuplicateParentID >>> 32)));
            result = result * 31 + (this.selfDuplicateChildIDList != null ? this.selfDuplicateChildIDList.hashCode() : 0);
            result = result * 31 + (this.flowControl != null ? this.flowControl.hashCode() : 0);
            result = result * 31 + ((int) (this.userID ^ (this.userID >>> 32)));
            result = result * 31 + ((int) (this.uid ^ (this.uid >>> 32)));
            result = result * 31 + ((int) (this.deviceID ^ (this.deviceID >>> 32)));
            result = result * 31 + (this.item != null ? this.item.hashCode() : 0);
            result = result * 31 + (this.devicePlatform != null ? this.devicePlatform.hashCode() : 0);
            result = result * 31 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
            result = result * 31 + (this.rawOcrText != null ? this.rawOcrText.hashCode() : 0);
            result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
            result = result * 31 + (this.vIDs != null ? this.vIDs.hashCode() : 0);
            result = result * 31 + (this.vidRegion != null ? this.vidRegion.hashCode() : 0);
            result = result * 31 + (this.albumIDs != null ? this.albumIDs.hashCode() : 0);
            result = result * 31 + (this.albumRegion != null ? this.albumRegion.hashCode() : 0);
            result = result * 31 + (this.versionName != null ? this.versionName.hashCode() : 0);
            result = result * 31 + (this.isExample ? 1 : 0);
            result = result * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
            result = result * 31 + this.sourceType;
            result = result * 31 + this.questionForm;
            result = result * 31 + (this.channel != null ? this.channel.hashCode() : 0);
            result = result * 31 + (this.itemInfo != null ? this.itemInfo.hashCode() : 0);
            result = result * 31 + (this.qChatIdStr != null ? this.qChatIdStr.hashCode() : 0);
            result = result * 31 + (this.userSetting != null ? this.userSetting.hashCode() : 0);
            result = result * 31 + this.questionStyle;
            result = result * 31 + (this.multiImageInfos != null ? this.multiImageInfos.hashCode() : 0);
            result = result * 31 + (this.extraUserInput != null ? this.extraUserInput.hashCode() : 0);
            result = result * 31 + (this.solutionSequence != null ? this.solutionSequence.hashCode() : 0);
            result = result * 31 + (this.questionResource != null ? this.questionResource.hashCode() : 0);
            result = result * 31 + (this.questionArea != null ? this.questionArea.hashCode() : 0);
            // A null map and an empty map both add 0 although equals tells them apart. That collision
            // is allowed; only equal objects must have equal hashes.
            result = result * 31 + (this.customTags != null ? this.customTags.hashCode() : 0);
            result = result * 31 + (this.idc != null ? this.idc.hashCode() : 0);
            result = result * 31 + (this.envTag != null ? this.envTag.hashCode() : 0);
            result = result * 31 + (this.failInfo != null ? this.failInfo.hashCode() : 0);
            result = result * 31 + (this.trialInfo != null ? this.trialInfo.hashCode() : 0);
            result = result * 31 + (this.seoCommonInfo != null ? this.seoCommonInfo.hashCode() : 0);
            result = result * 31 + (this.sparkInfo != null ? this.sparkInfo.hashCode() : 0);
            result = result * 31 + (this.sparkVideoInfo != null ? this.sparkVideoInfo.hashCode() : 0);
            result = result * 31 + (this.questionExtraInfo != null ? this.questionExtraInfo.hashCode() : 0);
            result = result * 31 + this.sceneType;
            result = result * 31 + (this.webInfo != null ? this.webInfo.hashCode() : 0);
            result = result * 31 + (this.allThings != null ? this.allThings.hashCode() : 0);
            result = result * 31 + (this.studyMaterials != null ? this.studyMaterials.hashCode() : 0);
            return result;
        }

        /**
         * Declared as Object, so callers cast the result. The CloneNotSupportedException is never
         * thrown here, because the class implements Cloneable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow. Lists, the map and nested objects are shared with the original, so
            // adding to the copy's childIDList also changes the original's list. Replace or copy those
            // fields before mutating one side.
            return super.clone();
        }
    }

    /**
     * Shallow value holder. equals rejects a differing pageID first, then compares images,
     * areaPosition and version, in the same id order (1 to 5) that hashCode uses.
     */
    @RpcKeep
    public static final class QuestionArea implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 5
       )
       public long version;
       @RpcFieldTag(
          id = 4
       )
       public MODEL_QUESTION.Polygon areaPosition;
       @RpcFieldTag(
          id = 1
       )
       public long pageID;
       @RpcFieldTag(
          id = 3
       )
       public Model_Common.Image processedPageImg;
       @RpcFieldTag(
          id = 2
       )
       public Model_Common.Image pageImg;

       /**
        * Shallow copy: both images and the polygon are shared with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if(o == this) {
             return true;
          } else if(!(o instanceof MODEL_QUESTION.QuestionArea)) {
             // Object.equals is reference identity and o != this here, so this returns false.
             return super.equals(o);
          } else {
             MODEL_QUESTION.QuestionArea area = (MODEL_QUESTION.QuestionArea)o;
             if(this.pageID == area.pageID) {
                Model_Common.Image pageImg = this.pageImg;
                if(pageImg != null) {
                   if(!pageImg.equals(area.pageImg)) {
                      return false;
                   }
                } else if(area.pageImg != null) {
                   return false;
                }

                Model_Common.Image processedPageImg = this.processedPageImg;
                if(processedPageImg != null) {
                   if(!processedPageImg.equals(area.processedPageImg)) {
                      return false;
                   }
                } else if(area.processedPageImg != null) {
                   return false;
                }

                MODEL_QUESTION.Polygon areaPosition = this.areaPosition;
                if(areaPosition != null) {
                   if(!areaPosition.equals(area.areaPosition)) {
                      return false;
                   }
                } else if(area.areaPosition != null) {
                   return false;
                }

                if(this.version == area.version) {
                   return true;
                } else {
                   return false;
                }
             } else {
                return false;
             }
          }
       }

       @Override
       public int hashCode() {
          long pageID = this.pageID;
          // Folds the long into an int as Long.hashCode does, XOR of the high and low 32 bits.
          // Example: pageID 4,294,967,297 (2^32 + 1) folds to 0, the same as pageID 0.
          int hash = 0 + (int)(pageID ^ pageID >>> 32);
          int prime = 31;
          Model_Common.Image pageImg = this.pageImg;
          int areaPositionHash = 0;
          int pageImgHash;
          if(pageImg != null) {
             pageImgHash = pageImg.hashCode();
          } else {
             pageImgHash = 0;
          }

          // The first multiply by 31 sits inside this expression, so by the end pageID is scaled by
          // 31^4.
          int afterPageImg = (hash * 31 + pageImgHash) * prime;
          Model_Common.Image processedPageImg = this.processedPageImg;
          int processedHash;
          if(processedPageImg != null) {
             processedHash = processedPageImg.hashCode();
          } else {
             processedHash = 0;
          }

          int afterProcessed = (afterPageImg + processedHash) * prime;
          MODEL_QUESTION.Polygon areaPosition = this.areaPosition;
          if(areaPosition != null) {
             areaPositionHash = areaPosition.hashCode();
          }

          int afterAreaPosition = (afterProcessed + areaPositionHash) * prime;
          long version = this.version;
          // version comes last, goes through the same long fold, and is added unmultiplied.
          return afterAreaPosition + (int)(version ^ version >>> 32);
       }
    }

    @RpcKeep
    public static final class QuestionCountMessage implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int type;
       @RpcFieldTag(
          id = 2
       )
       public int count;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if(o == this) {
             return true;
          } else if(!(o instanceof MODEL_QUESTION.QuestionCountMessage)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.QuestionCountMessage message = (MODEL_QUESTION.QuestionCountMessage)o;
             // Both ints must match. No other state takes part.
             if(this.type == message.type && this.count == message.count) {
                return true;
             } else {
                return false;
             }
          }
       }

       @Override
       public int hashCode() {
          // Equals type * 31 + count. Example: type 1 with count 0 and type 0 with count 31 both hash
          // to 31, and equals still tells them apart.
          return (0 + this.type) * 31 + this.count;
       }
    }

    /**
     * Shallow holder of ten fields, compared and hashed in ascending id order 1 to 10. questionId is
     * checked first, so differing ids return before any list or map is touched.
     */
    @RpcKeep
    public static final class QuestionExt implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       public MODEL_QUESTION.TagAIResult aiResult;
       /**
        * Compared with Map.equals, so entry order does not matter, but a null map and an empty map
        * differ.
        */
       @RpcFieldTag(
          id = 9
       )
       public Map<String, MODEL_QUESTION.StudyQuizUserAnswer> studyQuizUserAnswerMap;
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
       public List<MODEL_QUESTION.QuestionInteractiveCard> cardSets;
       @RpcFieldTag(
          id = 10
       )
       public MODEL_QUESTION.PopupPersonalizedContent popupPersonalizedContent;
       @RpcFieldTag(
          id = 5
       )
       public int offlineStatus;
       @RpcFieldTag(
          id = 7,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.QChatRecoQuestion> recoQuestions;
       /**
        * The repeated fields compare with List.equals: order counts and null never equals empty.
        */
       @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.AnswerExt> userReceivedAnswers;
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
          } else if(!(o instanceof MODEL_QUESTION.QuestionExt)) {
             // Object.equals is reference identity and o != this here, so this returns false.
             return super.equals(o);
          } else {
             MODEL_QUESTION.QuestionExt ext = (MODEL_QUESTION.QuestionExt)o;
             if(this.questionId != ext.questionId) {
                return false;
             } else {
                MODEL_QUESTION.TagAIResult aiResult = this.aiResult;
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

                   MODEL_QUESTION.PopupPersonalizedContent popupContent = this.popupPersonalizedContent;
                   MODEL_QUESTION.PopupPersonalizedContent otherPopupContent = ext.popupPersonalizedContent;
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
          MODEL_QUESTION.TagAIResult aiResult = this.aiResult;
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
          MODEL_QUESTION.PopupPersonalizedContent popupContent = this.popupPersonalizedContent;
          if(popupContent != null) {
             popupHash = popupContent.hashCode();
          }

          // popupPersonalizedContent is the last field and is added without a trailing multiply.
          return afterAnswerMap + popupHash;
       }
    }

    /**
     * Holds two independent repeated fields. Equality and hash depend only on these two lists.
     */
    @RpcKeep
    public static final class QuestionExtraInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.QChatRecoQuestion> recoQuestions;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.KnowledgeSparkVideoInfo> knowledgeSparkVideoInfos;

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
          } else if(!(o instanceof MODEL_QUESTION.QuestionExtraInfo)) {
             // Object.equals is reference identity and o != this here, so this returns false.
             return super.equals(o);
          } else {
             MODEL_QUESTION.QuestionExtraInfo info = (MODEL_QUESTION.QuestionExtraInfo)o;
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

    /**
     * Plain RPC data holder with public mutable fields. equals and hashCode read all five, so changing
     * a field while the object is a hash key or set member makes it unfindable.
     */
    @RpcKeep
    public static final class SparkInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("spark_tmpl_id")
       @RpcFieldTag(
          id = 1
       )
       public long sparkTmplId;
       @RpcFieldTag(
          id = 2
       )
       public boolean visible;
       @NameAlias("latest_version")
       @RpcFieldTag(
          id = 3
       )
       public long latestVersion;
       @NameAlias("spark_record_id")
       @RpcFieldTag(
          id = 4
       )
       public long sparkRecordId;
       @NameAlias("spark_exist_status")
       @RpcFieldTag(
          id = 5
       )
       public int sparkExistStatus;

       /**
        * Shallow copy from Object.clone. Every field is primitive, so the clone is independent.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * A non-instance goes to Object.equals, which is identity, so the result is false after the
        * check above.
        */
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.SparkInfo)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.SparkInfo info = (MODEL_QUESTION.SparkInfo)o;
             if (this.sparkTmplId != info.sparkTmplId) {
                return false;
             } else if (this.visible != info.visible) {
                return false;
             } else if (this.latestVersion != info.latestVersion) {
                return false;
             } else if (this.sparkRecordId != info.sparkRecordId) {
                return false;
             } else {
                return this.sparkExistStatus == info.sparkExistStatus;
             }
          }
       }

       /**
        * Fields are combined in equals order, multiplying by 31 each time. Example: sparkTmplId 1,
        * visible true and the rest 0 give 32*31*31*31 = 953312.
        */
       public int hashCode() {
          long value = this.sparkTmplId;
          // Folds the high and low 32 bits together as Long.hashCode does; 5 folds to 5.
          int valueHash = (int)(value ^ value >>> 32);
          int result = 0 + valueHash;
          result = result * 31 + (this.visible ? 1 : 0);
          value = this.latestVersion;
          valueHash = (int)(value ^ value >>> 32);
          result = result * 31 + valueHash;
          value = this.sparkRecordId;
          valueHash = (int)(value ^ value >>> 32);
          return (result * 31 + valueHash) * 31 + this.sparkExistStatus;
       }
    }

    /**
     * Both public fields feed equals and hashCode, so change them only while the object is outside
     * hashed collections.
     */
    @RpcKeep
    public static final class SparkVideo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String sparkVideoId;
       @RpcFieldTag(
          id = 2
       )
       public long showTimestamp;

       /**
        * Shallow copy; the id String is shared, and String cannot change.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.SparkVideo)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.SparkVideo video = (MODEL_QUESTION.SparkVideo)o;
             String videoId = this.sparkVideoId;
             // Comparison is case-sensitive, and a null id matches only a null id.
             if (videoId != null) {
                if (!videoId.equals(video.sparkVideoId)) {
                   return false;
                }
             } else if (video.sparkVideoId != null) {
                return false;
             }

             return this.showTimestamp == video.showTimestamp;
          }
       }

       /**
        * A null id counts as 0, so id null with showTimestamp 5 hashes to 5.
        */
       public int hashCode() {
          String videoId = this.sparkVideoId;
          int result;
          if (videoId != null) {
             result = videoId.hashCode();
          } else {
             result = 0;
          }

          result += 0;
          result *= 31;
          long timestamp = this.showTimestamp;
          return result + (int)(timestamp ^ timestamp >>> 32);
       }
    }

    @RpcKeep
    public static final class SparkVideoInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.SparkVideo> sparkVideos;
       @RpcFieldTag(
          id = 2
       )
       public int sparkVideoMatchStatus;

       /**
        * Shallow copy: the clone shares the same sparkVideos list, so adding through one shows in
        * both.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.SparkVideoInfo)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.SparkVideoInfo info = (MODEL_QUESTION.SparkVideoInfo)o;
             List videos = this.sparkVideos;
             // List.equals is order-sensitive, and a null list never equals an empty one.
             if (videos != null) {
                if (!videos.equals(info.sparkVideos)) {
                   return false;
                }
             } else if (info.sparkVideos != null) {
                return false;
             }

             return this.sparkVideoMatchStatus == info.sparkVideoMatchStatus;
          }
       }

       /**
        * A null list hashes to 0 and an empty one to 1, so with status 2 these give 2 and 33.
        */
       public int hashCode() {
          List videos = this.sparkVideos;
          int result;
          if (videos != null) {
             result = videos.hashCode();
          } else {
             result = 0;
          }

          return (result + 0) * 31 + this.sparkVideoMatchStatus;
       }
    }

    /**
     * Both fields take part in equals and hashCode, so the same state at two updateTimes counts as two
     * entries.
     */
    @RpcKeep
    public static final class StateHistory implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int state;
       @RpcFieldTag(
          id = 2
       )
       public long updateTime;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.StateHistory)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.StateHistory history = (MODEL_QUESTION.StateHistory)o;
             if (this.state != history.state) {
                return false;
             } else {
                return this.updateTime == history.updateTime;
             }
          }
       }

       /**
        * Example: state 2 and updateTime 10 give 2*31 + 10 = 72.
        */
       public int hashCode() {
          int result = 0 + this.state;
          result *= 31;
          long time = this.updateTime;
          int timeHash = (int)(time ^ time >>> 32);
          return result + timeHash;
       }
    }

    /**
     * Thirteen fields with tags 1 to 13. equals and hashCode both walk them in tag order, and a new
     * field must be added to both or equal objects may hash apart.
     */
    @RpcKeep
    public static final class StatusFormat implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String text;
       @RpcFieldTag(
          id = 2
       )
       public String textColor;
       @RpcFieldTag(
          id = 3
       )
       public String backgroundColor;
       @RpcFieldTag(
          id = 4
       )
       public boolean isUpdated;
       @RpcFieldTag(
          id = 5
       )
       public int statusType;
       @RpcFieldTag(
          id = 6
       )
       public String infoText;
       @RpcFieldTag(
          id = 7,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Common.Image> exampleImages;
       @RpcFieldTag(
          id = 8
       )
       public String exampleTag;
       @RpcFieldTag(
          id = 9
       )
       public boolean isPending;
       @RpcFieldTag(
          id = 10
       )
       public Model_Common.Image questionImages;
       @RpcFieldTag(
          id = 11
       )
       public String tutorProRejectReason;
       @RpcFieldTag(
          id = 12
       )
       public long statusEndTime;
       @RpcFieldTag(
          id = 13,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.UserOperationGuide> userOperationGuideList;

       /**
        * Shallow copy: exampleImages, questionImages and userOperationGuideList are shared with the
        * original, so mutating them through the clone changes the source.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.StatusFormat)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.StatusFormat format = (MODEL_QUESTION.StatusFormat)o;
             String value = this.text;
             if (value != null) {
                if (!value.equals(format.text)) {
                   return false;
                }
             } else if (format.text != null) {
                return false;
             }

             value = this.textColor;
             if (value != null) {
                if (!value.equals(format.textColor)) {
                   return false;
                }
             } else if (format.textColor != null) {
                return false;
             }

             value = this.backgroundColor;
             if (value != null) {
                if (!value.equals(format.backgroundColor)) {
                   return false;
                }
             } else if (format.backgroundColor != null) {
                return false;
             }

             if (this.isUpdated != format.isUpdated) {
                return false;
             } else if (this.statusType != format.statusType) {
                return false;
             } else {
                value = this.infoText;
                if (value != null) {
                   if (!value.equals(format.infoText)) {
                      return false;
                   }
                } else if (format.infoText != null) {
                   return false;
                }

                // Image lists compare element by element in order; null and empty differ.
                List list = this.exampleImages;
                if (list != null) {
                   if (!list.equals(format.exampleImages)) {
                      return false;
                   }
                } else if (format.exampleImages != null) {
                   return false;
                }

                value = this.exampleTag;
                if (value != null) {
                   if (!value.equals(format.exampleTag)) {
                      return false;
                   }
                } else if (format.exampleTag != null) {
                   return false;
                }

                if (this.isPending != format.isPending) {
                   return false;
                } else {
                   // Delegates to Model_Common.Image.equals; null matches only null.
                   Model_Common.Image image = this.questionImages;
                   if (image != null) {
                      if (!image.equals(format.questionImages)) {
                         return false;
                      }
                   } else if (format.questionImages != null) {
                      return false;
                   }

                   value = this.tutorProRejectReason;
                   if (value != null) {
                      if (!value.equals(format.tutorProRejectReason)) {
                         return false;
                      }
                   } else if (format.tutorProRejectReason != null) {
                      return false;
                   }

                   if (this.statusEndTime != format.statusEndTime) {
                      return false;
                   } else {
                      // This is the last field, so every earlier field has already matched and this
                      // check alone decides the result.
                      List guides = this.userOperationGuideList;
                      list = format.userOperationGuideList;
                      if (guides != null) {
                         return guides.equals(list);
                      } else {
                         return list == null;
                      }
                   }
                }
             }
          }
       }

       /**
        * Each field adds its hash after the running total is multiplied by 31. Null objects count as
        * 0, and int overflow wraps silently.
        */
       public int hashCode() {
          String text = this.text;
          // Stays 0 when userOperationGuideList is null, which serves as the null hash for the last
          // field.
          int guidesHash = 0;
          int textHash;
          if (text != null) {
             textHash = text.hashCode();
          } else {
             textHash = 0;
          }

          int result = (textHash + 0) * 31;
          String value = this.textColor;
          if (value != null) {
             result += value.hashCode();
          } else {
             result += 0;
          }

          result *= 31;
          value = this.backgroundColor;
          if (value != null) {
             result += value.hashCode();
          } else {
             result += 0;
          }

          // Booleans count as 1 or 0. From a total of 0, isUpdated true and statusType 3 give
          // (1*31+3)*31 = 1054.
          result = ((result * 31 + (this.isUpdated ? 1 : 0)) * 31 + this.statusType) * 31;
          value = this.infoText;
          if (value != null) {
             result += value.hashCode();
          } else {
             result += 0;
          }

          result *= 31;
          List list = this.exampleImages;
          if (list != null) {
             result += list.hashCode();
          } else {
             result += 0;
          }

          result *= 31;
          value = this.exampleTag;
          if (value != null) {
             result += value.hashCode();
          } else {
             result += 0;
          }

          result = (result * 31 + (this.isPending ? 1 : 0)) * 31;
          Model_Common.Image image = this.questionImages;
          int partHash;
          if (image != null) {
             partHash = image.hashCode();
          } else {
             partHash = 0;
          }

          result = (result + partHash) * 31;
          value = this.tutorProRejectReason;
          if (value != null) {
             partHash = value.hashCode();
          } else {
             partHash = 0;
          }

          // From here partHash holds the running total and result holds only the statusEndTime fold;
          // swapping their roles would change the hash.
          partHash = (result + partHash) * 31;
          long endTime = this.statusEndTime;
          // statusEndTime 5 folds to 5, while 2^32 + 1 folds to 0 because both halves are 1.
          result = (int)(endTime ^ endTime >>> 32);
          list = this.userOperationGuideList;
          if (list != null) {
             guidesHash = list.hashCode();
          }

          return (partHash + result) * 31 + guidesHash;
       }
    }

    /**
     * The numbers 0 to 15 are the values carried on the wire, and each NameAlias repeats its
     * constant's number as text.
     */
    @RpcKeep
    public enum StatusType {
       @NameAlias("0")
       INVALID_STATUS(0),
       @NameAlias("1")
       CREATED(1),
       @NameAlias("2")
       INVITING(2),
       @NameAlias("3")
       SOLVING(3),
       @NameAlias("4")
       UNREAD(4),
       @NameAlias("5")
       UPDATED(5),
       @NameAlias("6")
       CHECKED(6),
       @NameAlias("7")
       WRONG_QUESTION(7),
       @NameAlias("8")
       REVIEWING(8),
       @NameAlias("9")
       REVIEW_PASSED(9),
       @NameAlias("10")
       WAITING(10),
       @NameAlias("11")
       INVITING_FAILED(11),
       @NameAlias("12")
       REVISED(12),
       @NameAlias("13")
       GROUPING(13),
       @NameAlias("14")
       GROUPING_FAILED(14),
       @NameAlias("15")
       WAITING_RE_ASK(15),
       /**
        * Stands for numbers not listed here. It has no real number, so getValue throws for it and
        * findByValue never returns it.
        */
       UNRECOGNIZED(-1);

       private final int value;

       private StatusType(int value) {
          this.value = value;
       }

       /**
        * Returns null, not UNRECOGNIZED, for any number outside 0 to 15, including -1, so callers must
        * check. A new constant needs its own case here.
        */
       public static MODEL_QUESTION.StatusType findByValue(int value) {
          switch(value) {
          case 0:
             return INVALID_STATUS;
          case 1:
             return CREATED;
          case 2:
             return INVITING;
          case 3:
             return SOLVING;
          case 4:
             return UNREAD;
          case 5:
             return UPDATED;
          case 6:
             return CHECKED;
          case 7:
             return WRONG_QUESTION;
          case 8:
             return REVIEWING;
          case 9:
             return REVIEW_PASSED;
          case 10:
             return WAITING;
          case 11:
             return INVITING_FAILED;
          case 12:
             return REVISED;
          case 13:
             return GROUPING;
          case 14:
             return GROUPING_FAILED;
          case 15:
             return WAITING_RE_ASK;
          default:
             return null;
          }
       }

       public final int getValue() {
          if (this != UNRECOGNIZED) {
             return this.value;
          } else {
             throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
       }
    }

    /**
     * Twenty-four fields with tags 1 to 24. equals and hashCode both cover every one in tag order, so
     * a new field must join both.
     */
    @RpcKeep
    public static final class StemDesc implements Serializable, Cloneable {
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
       public MODEL_QUESTION.KeyPoint keyPoint;
       @RpcFieldTag(
          id = 13
       )
       public int subjectType;
       @RpcFieldTag(
          id = 14,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<MODEL_QUESTION.QuerySource> querySourceList;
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
          } else if (!(o instanceof MODEL_QUESTION.StemDesc)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.StemDesc desc = (MODEL_QUESTION.StemDesc)o;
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

                   // Relies on MODEL_QUESTION.KeyPoint.equals; null matches only null.
                   MODEL_QUESTION.KeyPoint point = this.keyPoint;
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
          MODEL_QUESTION.KeyPoint point = this.keyPoint;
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

    /**
     * Three ids, all of which take part in equals and hashCode.
     */
    @RpcKeep
    public static final class StemDescMessage implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long userID;
       @RpcFieldTag(
          id = 2
       )
       public long questionID;
       @RpcFieldTag(
          id = 3
       )
       public long solutionID;

       /**
        * Shallow copy, but every field is primitive, so the clone is independent.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.StemDescMessage)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.StemDescMessage message = (MODEL_QUESTION.StemDescMessage)o;
             if (this.userID != message.userID) {
                return false;
             } else if (this.questionID != message.questionID) {
                return false;
             } else {
                return this.solutionID == message.solutionID;
             }
          }
       }

       /**
        * Example: userID 1, questionID 2 and solutionID 3 give (1*31+2)*31+3 = 1026.
        */
       public int hashCode() {
          long value = this.userID;
          int userHash = (int)(value ^ value >>> 32);
          value = this.questionID;
          int questionHash = (int)(value ^ value >>> 32);
          long solution = this.solutionID;
          int solutionHash = (int)(solution ^ solution >>> 32);
          return ((0 + userHash) * 31 + questionHash) * 31 + solutionHash;
       }
    }

    /**
     * Four long ids and a platform string, all five covered by equals and hashCode.
     */
    @RpcKeep
    public static final class StemReceivedMessage implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionID;
       @RpcFieldTag(
          id = 2
       )
       public long solutionID;
       @RpcFieldTag(
          id = 3
       )
       public long version;
       @RpcFieldTag(
          id = 4
       )
       public long userID;
       @RpcFieldTag(
          id = 5
       )
       public String devicePlatform;

       /**
        * Shallow copy; devicePlatform is shared, and String cannot change.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * The long comparisons run first. devicePlatform is checked last, case-sensitively, and null
        * matches only null.
        */
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.StemReceivedMessage)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.StemReceivedMessage message = (MODEL_QUESTION.StemReceivedMessage)o;
             if (this.questionID != message.questionID) {
                return false;
             } else if (this.solutionID != message.solutionID) {
                return false;
             } else if (this.version != message.version) {
                return false;
             } else if (this.userID != message.userID) {
                return false;
             } else {
                String platform = this.devicePlatform;
                if (platform != null) {
                   if (!platform.equals(message.devicePlatform)) {
                      return false;
                   }
                } else if (message.devicePlatform != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Each long folds its high and low 32 bits. With questionID 1, the other ids 0 and
        * devicePlatform null, the hash is 31^4 = 923521.
        */
       public int hashCode() {
          long value = this.questionID;
          int questionHash = (int)(value ^ value >>> 32);
          value = this.solutionID;
          int solutionHash = (int)(value ^ value >>> 32);
          value = this.version;
          int versionHash = (int)(value ^ value >>> 32);
          value = this.userID;
          int userHash = (int)(value ^ value >>> 32);
          String platform = this.devicePlatform;
          int platformHash;
          if (platform != null) {
             platformHash = platform.hashCode();
          } else {
             platformHash = 0;
          }

          return ((((0 + questionHash) * 31 + solutionHash) * 31 + versionHash) * 31 + userHash) * 31 + platformHash;
       }
    }

    @RpcKeep
    public static final class UserSEORelation implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       /**
        * Tag ids here run 3, 4, 6, 5, 99, 100, 1, 2, so declaration order does not follow id order.
        */
       @RpcFieldTag(
          id = 3
       )
       public MODEL_QUESTION.OcrTextInfo ocrTextInfo;
       @RpcFieldTag(
          id = 4
       )
       public MODEL_QUESTION.StemDesc stemDesc;
       @RpcFieldTag(
          id = 6
       )
       public Model_Common.Image uri;
       @RpcFieldTag(
          id = 5
       )
       public long relatedQuestionID;
       @RpcFieldTag(
          id = 99
       )
       public long creatTimeMs;
       @RpcFieldTag(
          id = 100
       )
       public long updateTimeMs;
       @RpcFieldTag(
          id = 1
       )
       public long userID;
       @RpcFieldTag(
          id = 2
       )
       public String seoURL;

       /**
        * Shallow copy: Object.clone leaves ocrTextInfo, stemDesc and uri shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.UserSEORelation)) {
             // Object.equals is identity and o is not this, so null or any other type yields false.
             return super.equals(o);
          } else {
             MODEL_QUESTION.UserSEORelation relation = (MODEL_QUESTION.UserSEORelation)o;
             if (this.userID != relation.userID) {
                return false;
             } else {
                {
                   if (this.seoURL == null) {
                      if (relation.seoURL != null) {
                         return false;
                      }
                   } else if (!this.seoURL.equals(relation.seoURL)) {
                      return false;
                   }

                   if (this.ocrTextInfo == null) {
                      if (relation.ocrTextInfo != null) {
                         return false;
                      }
                   } else if (!this.ocrTextInfo.equals(relation.ocrTextInfo)) {
                      return false;
                   }

                   if (this.stemDesc == null) {
                      if (relation.stemDesc != null) {
                         return false;
                      }
                   } else if (!this.stemDesc.equals(relation.stemDesc)) {
                      return false;
                   }

                   if (this.relatedQuestionID != relation.relatedQuestionID) {
                      return false;
                   } else {
                      if (this.uri == null) {
                         if (relation.uri != null) {
                            return false;
                         }
                      } else if (!this.uri.equals(relation.uri)) {
                         return false;
                      }

                      if (this.creatTimeMs != relation.creatTimeMs) {
                         return false;
                      } else if (this.updateTimeMs != relation.updateTimeMs) {
                         return false;
                      }
                   }
                }

                return true;
             }
          }
       }

       public int hashCode() {
          // Each long folds its high and low 32 bits by XOR, as Long.hashCode does; 0x1_0000_0002
          // gives 1 ^ 2 = 3.
          long value = this.userID;
          int result = 0 + (int)(value ^ value >>> 32);
          int seoURLHash;
          if (this.seoURL == null) {
             seoURLHash = 0;
          } else {
             seoURLHash = this.seoURL.hashCode();
          }

          // Null fields add 0, and terms chain with multiplier 31 in the order equals compares them,
          // so reordering changes every hash.
          result = (result * 31 + seoURLHash) * 31;
          int fieldHash;
          if (this.ocrTextInfo == null) {
             fieldHash = 0;
          } else {
             fieldHash = this.ocrTextInfo.hashCode();
          }

          result = (result + fieldHash) * 31;
          if (this.stemDesc == null) {
             fieldHash = 0;
          } else {
             fieldHash = this.stemDesc.hashCode();
          }

          value = this.relatedQuestionID;
          result = ((result + fieldHash) * 31 + (int)(value ^ value >>> 32)) * 31;
          int uriHash;
          if (this.uri == null) {
             uriHash = 0;
          } else {
             uriHash = this.uri.hashCode();
          }

          value = this.creatTimeMs;
          result = (result + uriHash) * 31 + (int)(value ^ value >>> 32);
          value = this.updateTimeMs;
          // The XOR operands are swapped relative to the other longs, but the result is the same.
          return (result * 31 + (int)(value >>> 32 ^ value));
       }
    }

    @RpcKeep
    public static final class UserSolutionSetting implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 1
       )
       public String solveModelKey;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * Equality rests only on solveModelKey; two null keys are equal, and null or other types fall
        * to Object identity, giving false.
        */
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.UserSolutionSetting)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.UserSolutionSetting setting = (MODEL_QUESTION.UserSolutionSetting)o;
             if (this.solveModelKey == null) {
                if (setting.solveModelKey != null) {
                   return false;
                }
             } else if (!this.solveModelKey.equals(setting.solveModelKey)) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          int solveModelKeyHash;
          if (this.solveModelKey == null) {
             solveModelKeyHash = 0;
          } else {
             solveModelKeyHash = this.solveModelKey.hashCode();
          }

          // A null key hashes to 0, otherwise to the String hash, matching equals.
          return 0 + solveModelKeyHash;
       }
    }

    @RpcKeep
    public static final class WebInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 1
       )
       public String host;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * Equality rests only on host; two null hosts are equal, and other types fall through to Object
        * identity, giving false.
        */
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof MODEL_QUESTION.WebInfo)) {
             return super.equals(o);
          } else {
             MODEL_QUESTION.WebInfo info = (MODEL_QUESTION.WebInfo)o;
             if (this.host == null) {
                if (info.host != null) {
                   return false;
                }
             } else if (!this.host.equals(info.host)) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          int hostHash;
          if (this.host == null) {
             hostHash = 0;
          } else {
             hostHash = this.host.hashCode();
          }

          // A null host hashes to 0, consistent with equals.
          return 0 + hostHash;
       }
    }

    // Written from the callers' use: the first commit held no file for these.
    public enum AnalysisLoadingStyle {
        @NameAlias("0")
        ALS_Default(0),
        @NameAlias("1")
        ALS_Reflecting(1),
        @NameAlias("2")
        ALS_DeepThinkingText(2),
        @NameAlias("3")
        ALS_DeepThinkingStructured(3),
        @NameAlias("4")
        ALS_Reflecting_Structured(4),
        @NameAlias("5")
        ALS_Reflecting_Text(5),
        UNRECOGNIZED(-1);

        private final int value;

        AnalysisLoadingStyle(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.AnalysisLoadingStyle findByValue(int value) {
            switch (value) {
                case 0:
                    return ALS_Default;
                case 1:
                    return ALS_Reflecting;
                case 2:
                    return ALS_DeepThinkingText;
                case 3:
                    return ALS_DeepThinkingStructured;
                case 4:
                    return ALS_Reflecting_Structured;
                case 5:
                    return ALS_Reflecting_Text;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class AnalysisPhase implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String content;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.AnalysisPhase)) {
                return false;
            }
            MODEL_QUESTION.AnalysisPhase other = (MODEL_QUESTION.AnalysisPhase) o;
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            if (this.content == null ? other.content != null : !this.content.equals(other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Answer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String answer;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> tables;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;
        @RpcFieldTag(id = 4)
        public int showMoreStepsStatue;
        @RpcFieldTag(id = 5)
        public String detailPageURL;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.Answer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class AnswerExt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.AnswerExt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum AnswerType {
        @NameAlias("0")
        AI_SOLVE(0),
        @NameAlias("1")
        SEARCH(1),
        @NameAlias("2")
        CYMEMEX(2),
        UNRECOGNIZED(-1);

        private final int value;

        AnswerType(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.AnswerType findByValue(int value) {
            switch (value) {
                case 0:
                    return AI_SOLVE;
                case 1:
                    return SEARCH;
                case 2:
                    return CYMEMEX;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    public enum ChargeType {
        @NameAlias("0")
        CT_Free_Trial(0),
        UNRECOGNIZED(-1);

        private final int value;

        ChargeType(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.ChargeType findByValue(int value) {
            switch (value) {
                case 0:
                    return CT_Free_Trial;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class Chart implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /** The chart's area in the question image: left, top, width and height, in image pixels. */
        @RpcFieldTag(id = 1)
        public int x;
        @RpcFieldTag(id = 2)
        public int y;
        @RpcFieldTag(id = 3)
        public int w;
        @RpcFieldTag(id = 4)
        public int h;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.Chart)) {
                return false;
            }
            MODEL_QUESTION.Chart other = (MODEL_QUESTION.Chart) o;
            return x == other.x && y == other.y && w == other.w && h == other.h;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + x;
            result = result * 31 + y;
            result = result * 31 + w;
            result = result * 31 + h;
            return result;
        }
    }

    @RpcKeep
    public static final class CorpusKnowledgeCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int fileType;
        @RpcFieldTag(id = 2)
        public String wikiId;
        @RpcFieldTag(id = 3)
        public String description;
        @RpcFieldTag(id = 4)
        public Model_Common.Image cover;
        @RpcFieldTag(id = 5)
        public String cardJson;
        @RpcFieldTag(id = 6)
        public String keyPointId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.CorpusKnowledgeCard)) {
                return false;
            }
            MODEL_QUESTION.CorpusKnowledgeCard other = (MODEL_QUESTION.CorpusKnowledgeCard) o;
            if (this.fileType != other.fileType) {
                return false;
            }
            return java.util.Objects.equals(this.wikiId, other.wikiId);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.fileType;
            result = result * 31 + java.util.Objects.hashCode(this.wikiId);
            return result;
        }
    }

    @RpcKeep
    public static final class CorpusReading implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String bookId;
        @RpcFieldTag(id = 2)
        public String bookName;
        @RpcFieldTag(id = 3)
        public String bookOverview;
        @RpcFieldTag(id = 4)
        public Model_Common.Image cover;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.CorpusReading)) {
                return false;
            }
            MODEL_QUESTION.CorpusReading other = (MODEL_QUESTION.CorpusReading) o;
            return java.util.Objects.equals(this.bookId, other.bookId)
                && java.util.Objects.equals(this.bookName, other.bookName);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.bookId, this.bookName);
        }
    }

    @RpcKeep
    public static final class CustomSource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String customText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.CustomSource)) {
                return false;
            }
            MODEL_QUESTION.CustomSource other = (MODEL_QUESTION.CustomSource) o;
            if (this.customText == null ? other.customText != null : !this.customText.equals(other.customText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.customText != null ? this.customText.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class FlowControl implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean withCrowdSolution;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.FlowControl)) {
                return false;
            }
            MODEL_QUESTION.FlowControl other = (MODEL_QUESTION.FlowControl) o;
            if (this.withCrowdSolution != other.withCrowdSolution) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.withCrowdSolution ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class FlowStep implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.FlowStep)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ItemInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.ItemInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class KeyPoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long keyPointID;
        @RpcFieldTag(id = 2)
        public MODEL_QUESTION.Question question;
        @RpcFieldTag(id = 3)
        public int level;
        @RpcFieldTag(id = 4)
        public long questionId;
        @RpcFieldTag(id = 5)
        public String keyPoint;
        @RpcFieldTag(id = 6)
        public String qid;
        @RpcFieldTag(id = 7)
        public long sourceId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.KeyPoint)) {
                return false;
            }
            MODEL_QUESTION.KeyPoint other = (MODEL_QUESTION.KeyPoint) o;
            if (this.keyPointID != other.keyPointID) {
                return false;
            }
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            if (this.level != other.level) {
                return false;
            }
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.keyPoint == null ? other.keyPoint != null : !this.keyPoint.equals(other.keyPoint)) {
                return false;
            }
            if (this.qid == null ? other.qid != null : !this.qid.equals(other.qid)) {
                return false;
            }
            if (this.sourceId != other.sourceId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.keyPointID ^ (this.keyPointID >>> 32));
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            result = result * 31 + this.level;
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + (this.keyPoint != null ? this.keyPoint.hashCode() : 0);
            result = result * 31 + (this.qid != null ? this.qid.hashCode() : 0);
            result = result * 31 + (int) (this.sourceId ^ (this.sourceId >>> 32));
            return result;
        }
    }

    @RpcKeep
    public static final class KnowledgeSparkVideoInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String knowledge;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.SparkVideo> sparkVideos;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.KnowledgeSparkVideoInfo)) {
                return false;
            }
            MODEL_QUESTION.KnowledgeSparkVideoInfo other = (MODEL_QUESTION.KnowledgeSparkVideoInfo) o;
            if (this.knowledge == null ? other.knowledge != null : !this.knowledge.equals(other.knowledge)) {
                return false;
            }
            if (this.sparkVideos == null ? other.sparkVideos != null : !this.sparkVideos.equals(other.sparkVideos)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.knowledge != null ? this.knowledge.hashCode() : 0);
            result = result * 31 + (this.sparkVideos != null ? this.sparkVideos.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LLMAnalysis implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.AnalysisPhase> phaseList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.LLMAnalysis)) {
                return false;
            }
            MODEL_QUESTION.LLMAnalysis other = (MODEL_QUESTION.LLMAnalysis) o;
            if (this.phaseList == null ? other.phaseList != null : !this.phaseList.equals(other.phaseList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.phaseList != null ? this.phaseList.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class NewParallelSolveMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int msgType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.NewParallelSolveMessage)) {
                return false;
            }
            return this.msgType == ((MODEL_QUESTION.NewParallelSolveMessage) o).msgType;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.msgType;
            return result;
        }
    }

    @RpcKeep
    public static final class OcrResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.OcrResult)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class OcrTextInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long editorURLExpireAt;
        @RpcFieldTag(id = 2)
        public int textType;
        @RpcFieldTag(id = 3)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.OcrTextInfo)) {
                return false;
            }
            MODEL_QUESTION.OcrTextInfo other = (MODEL_QUESTION.OcrTextInfo) o;
            if (this.editorURLExpireAt != other.editorURLExpireAt) {
                return false;
            }
            return this.text == null ? other.text == null : this.text.equals(other.text);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.editorURLExpireAt ^ (this.editorURLExpireAt >>> 32));
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            return result;
        }
    }

    public enum OcrTextType {
        @NameAlias("0")
        OTT_Input(0),
        UNRECOGNIZED(-1);

        private final int value;

        OcrTextType(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.OcrTextType findByValue(int value) {
            switch (value) {
                case 0:
                    return OTT_Input;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class PediaSource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.PediaSource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Point implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String x;
        @RpcFieldTag(id = 2)
        public String y;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.Point)) {
                return false;
            }
            MODEL_QUESTION.Point other = (MODEL_QUESTION.Point) o;
            if (this.x == null ? other.x != null : !this.x.equals(other.x)) {
                return false;
            }
            if (this.y == null ? other.y != null : !this.y.equals(other.y)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.x != null ? this.x.hashCode() : 0);
            result = result * 31 + (this.y != null ? this.y.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PointCardSource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.PointCardSource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Polygon implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Point> points;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.Polygon)) {
                return false;
            }
            MODEL_QUESTION.Polygon other = (MODEL_QUESTION.Polygon) o;
            if (this.points == null ? other.points != null : !this.points.equals(other.points)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.points != null ? this.points.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PopupPersonalizedContent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.PopupPersonalizedContent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PostInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.PostInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QChatRecoQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QChatRecoQuestion)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionFailInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long errorCode;
        @RpcFieldTag(id = 2)
        public String errorMsg;
        @RpcFieldTag(id = 3)
        public int retryType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QuestionFailInfo)) {
                return false;
            }
            MODEL_QUESTION.QuestionFailInfo other = (MODEL_QUESTION.QuestionFailInfo) o;
            if (this.errorCode != other.errorCode) {
                return false;
            }
            if (this.errorMsg == null ? other.errorMsg != null : !this.errorMsg.equals(other.errorMsg)) {
                return false;
            }
            if (this.retryType != other.retryType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.errorCode ^ (this.errorCode >>> 32));
            result = result * 31 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
            result = result * 31 + this.retryType;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionImageInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Common.Image image;
        @RpcFieldTag(id = 2)
        public MODEL_QUESTION.OcrTextInfo ocrTextInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QuestionImageInfo)) {
                return false;
            }
            MODEL_QUESTION.QuestionImageInfo other = (MODEL_QUESTION.QuestionImageInfo) o;
            if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
                return false;
            }
            return this.ocrTextInfo == null ? other.ocrTextInfo == null : this.ocrTextInfo.equals(other.ocrTextInfo);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.ocrTextInfo != null ? this.ocrTextInfo.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionInteractiveCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QuestionInteractiveCard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QuestionResource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum QuestionStyle {
        @NameAlias("0")
        QS_Single(0),
        UNRECOGNIZED(-1);

        private final int value;

        QuestionStyle(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.QuestionStyle findByValue(int value) {
            switch (value) {
                case 0:
                    return QS_Single;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class QuestionTrialInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.QuestionTrialInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ReadingSource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.ReadingSource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RefundInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int priceUnitType;
        @RpcFieldTag(id = 2)
        public long refundNum;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.RefundInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    /** A named value of an answer (a property and its LaTeX value). */
    @RpcKeep
    public static final class Property implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2)
        public String value;

        @Override
        public boolean equals(Object o) {
            return o instanceof MODEL_QUESTION.Property && java.util.Objects.equals(name, ((MODEL_QUESTION.Property) o).name)
                    && java.util.Objects.equals(value, ((MODEL_QUESTION.Property) o).value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value);
        }
    }

    /** A group of solving steps; a step may hold a nested group. */
    @RpcKeep
    public static final class Step implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.StepItem> items;

        @Override
        public boolean equals(Object o) {
            return o instanceof MODEL_QUESTION.Step && java.util.Objects.equals(items, ((MODEL_QUESTION.Step) o).items);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(items);
        }
    }

    @RpcKeep
    public static final class ResultItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Property> properties;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Answer> answers;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Step> steps;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.ResultItem)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SearchItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.SearchItem)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SeoCommonInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.SeoCommonInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SolutionLock implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(id = 2)
        public long lockID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.SolutionLock)) {
                return false;
            }
            MODEL_QUESTION.SolutionLock other = (MODEL_QUESTION.SolutionLock) o;
            if (this.status != other.status) {
                return false;
            }
            if (this.lockID != other.lockID) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.status;
            result = result * 31 + (int) (this.lockID ^ (this.lockID >>> 32));
            return result;
        }
    }

    @RpcKeep
    public static final class SolutionSequence implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.SolutionSequence)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum SolutionType {
        @NameAlias("0")
        Custom_Model(0),
        @NameAlias("1")
        Handwritten_Solve(1),
        UNRECOGNIZED(-1);

        private final int value;

        SolutionType(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.SolutionType findByValue(int value) {
            switch (value) {
                case 0:
                    return Custom_Model;
                case 1:
                    return Handwritten_Solve;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class Solutions implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.Solutions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class StepItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> input;
        @RpcFieldTag(id = 3)
        public String output;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> tables;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;
        @RpcFieldTag(id = 6)
        public MODEL_QUESTION.Step step;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.StepItem)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class StudyQuizUserAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.StudyQuizUserAnswer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum SubjectType {
        @NameAlias("0")
        ST_Unknown(0),
        UNRECOGNIZED(-1);

        private final int value;

        SubjectType(int value) {
            this.value = value;
        }

        public static MODEL_QUESTION.SubjectType findByValue(int value) {
            switch (value) {
                case 0:
                    return ST_Unknown;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class TagAIResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Answer> answers;
        @RpcFieldTag(id = 2)
        public int resType;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.ResultItem> items;
        @RpcFieldTag(id = 4)
        public Model_Common.Image markedImg;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.TagAIResult)) {
                return false;
            }
            MODEL_QUESTION.TagAIResult other = (MODEL_QUESTION.TagAIResult) o;
            if (this.answers == null ? other.answers != null : !this.answers.equals(other.answers)) {
                return false;
            }
            if (this.resType != other.resType) {
                return false;
            }
            if (this.items == null ? other.items != null : !this.items.equals(other.items)) {
                return false;
            }
            if (this.markedImg == null ? other.markedImg != null : !this.markedImg.equals(other.markedImg)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.answers != null ? this.answers.hashCode() : 0);
            result = result * 31 + this.resType;
            result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
            result = result * 31 + (this.markedImg != null ? this.markedImg.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TeacherInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2)
        public long totalAnswerCnt;
        @RpcFieldTag(id = 3)
        public double rateScore;
        @RpcFieldTag(id = 4)
        public Model_Common.Image avatar;
        @RpcFieldTag(id = 5)
        public boolean isPlusTeacher;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.TeacherInfo)) {
                return false;
            }
            MODEL_QUESTION.TeacherInfo other = (MODEL_QUESTION.TeacherInfo) o;
            if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
                return false;
            }
            if (this.totalAnswerCnt != other.totalAnswerCnt) {
                return false;
            }
            if (this.rateScore != other.rateScore) {
                return false;
            }
            if (this.avatar == null ? other.avatar != null : !this.avatar.equals(other.avatar)) {
                return false;
            }
            if (this.isPlusTeacher != other.isPlusTeacher) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (int) (this.totalAnswerCnt ^ (this.totalAnswerCnt >>> 32));
            result = result * 31 + Double.hashCode(this.rateScore);
            result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
            result = result * 31 + (this.isPlusTeacher ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TeamInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.TeamInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TeamUserInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.TeamUserInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TicketRefundRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /** 1 once the refunded ticket was received, 0 while it is still to be received. */
        @RpcFieldTag(id = 1)
        public long isGet;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.TicketRefundRecord)) {
                return false;
            }
            if (this.isGet != ((MODEL_QUESTION.TicketRefundRecord) o).isGet) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + Long.hashCode(this.isGet);
            return result;
        }
    }

    @RpcKeep
    public static final class UserOperationGuide implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> exampleImages;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.UserOperationGuide)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    /** The solution and answer the user chose; callers read "0" as no choice. */
    @RpcKeep
    public static final class ChosenAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String solutionID;
        @RpcFieldTag(id = 2)
        public String answerID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.ChosenAnswer)) {
                return false;
            }
            MODEL_QUESTION.ChosenAnswer other = (MODEL_QUESTION.ChosenAnswer) o;
            if (this.solutionID == null ? other.solutionID != null : !this.solutionID.equals(other.solutionID)) {
                return false;
            }
            if (this.answerID == null ? other.answerID != null : !this.answerID.equals(other.answerID)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.solutionID != null ? this.solutionID.hashCode() : 0);
            result = result * 31 + (this.answerID != null ? this.answerID.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserPreferSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public MODEL_QUESTION.ChosenAnswer chosenAnswer;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_QUESTION.UserPreferSetting)) {
                return false;
            }
            MODEL_QUESTION.UserPreferSetting other = (MODEL_QUESTION.UserPreferSetting) o;
            if (this.chosenAnswer == null ? other.chosenAnswer != null : !this.chosenAnswer.equals(other.chosenAnswer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.chosenAnswer != null ? this.chosenAnswer.hashCode() : 0);
            return result;
        }
    }
}
