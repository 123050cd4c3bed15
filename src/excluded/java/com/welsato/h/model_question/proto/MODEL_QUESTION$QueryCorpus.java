package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$HighlightIndex;
import com.welsato.h.model_resource.proto.Model_Resource$UserResource;
import com.welsato.h.model_resource.proto.Model_Resource$WebPageResource;

import java.io.Serializable;
import java.util.List;

/**
 * Shallow value holder. equals and hashCode both visit the eight fields in ascending RpcFieldTag
 * id order (1, 2, 3, 10, 11, 12, 13, 21), not declaration order. A new field has to go into both
 * methods at the same position, or the two methods stop agreeing.
 */
@RpcKeep
public final class MODEL_QUESTION$QueryCorpus implements Serializable, Cloneable {
   /**
    * Held at 0 so serialization compatibility does not rest on a computed UID. Changing it makes
    * instances serialized under the old value fail to deserialize.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 11
   )
   public MODEL_QUESTION$CorpusKnowledgeCard knowledgePoints;
   @RpcFieldTag(
      id = 13
   )
   public Model_Resource$WebPageResource webPageResource;
   @RpcFieldTag(
      id = 12
   )
   public Model_Resource$UserResource userResource;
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
   public MODEL_QUESTION$CorpusReading reading;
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
   public List<Model_Common$HighlightIndex> highlightIndexOfTitle;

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
      } else if(!(o instanceof MODEL_QUESTION$QueryCorpus)) {
         // Object.equals is reference identity and o != this at this point, so this returns false,
         // also for null.
         return super.equals(o);
      } else {
         MODEL_QUESTION$QueryCorpus corpus = (MODEL_QUESTION$QueryCorpus)o;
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
      MODEL_QUESTION$CorpusReading reading = this.reading;
      int readingHash;
      if(reading != null) {
         readingHash = reading.hashCode();
      } else {
         readingHash = 0;
      }

      int afterReading = (afterTitle + readingHash) * prime;
      MODEL_QUESTION$CorpusKnowledgeCard knowledgePoints = this.knowledgePoints;
      int knowledgeHash;
      if(knowledgePoints != null) {
         knowledgeHash = knowledgePoints.hashCode();
      } else {
         knowledgeHash = 0;
      }

      int afterKnowledge = (afterReading + knowledgeHash) * prime;
      Model_Resource$UserResource userResource = this.userResource;
      int userResourceHash;
      if(userResource != null) {
         userResourceHash = userResource.hashCode();
      } else {
         userResourceHash = 0;
      }

      int afterUserResource = (afterKnowledge + userResourceHash) * prime;
      Model_Resource$WebPageResource webPageResource = this.webPageResource;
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
