package com.welsato.h.pb_i_web.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_i_web.proto.Model_I_Web;
import java.io.Serializable;
import java.util.List;

public final class pb_i_web {
    private pb_i_web() {}

    /**
     * Response pairing a category list with the base response. All fields are public and mutable, so
     * equals and hashCode reflect whatever they hold at call time.
     */
    @RpcKeep
    public static final class GetQuestionCategoryListResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       /**
        * A null list and an empty list are unequal. Per the List contract an empty list hashes to 1,
        * while null adds 0.
        */
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.Category> categories;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone shares the same categories list and baseResp object.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetQuestionCategoryListResp)) {
             return super.equals(other);
          } else {
             pb_i_web.GetQuestionCategoryListResp resp = (pb_i_web.GetQuestionCategoryListResp)other;
             if(this.categories != null) {
                if(!this.categories.equals(resp.categories)) {
                   return false;
                }
             } else if(resp.categories != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if(resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.categories != null?this.categories.hashCode():0);
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    @RpcKeep
    public static final class GetQuestionItemListReq implements Serializable, Cloneable {
       /**
        * Changing this value breaks deserialization of Java-serialized forms written under 0.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String categoryName;
       @RpcFieldTag(
          id = 2
       )
       public int page;
       @RpcFieldTag(
          id = 3
       )
       public int limit;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy; baseReq stays shared with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetQuestionItemListReq)) {
             return super.equals(other);
          } else {
             pb_i_web.GetQuestionItemListReq req = (pb_i_web.GetQuestionItemListReq)other;
             if(this.categoryName != null) {
                if(!this.categoryName.equals(req.categoryName)) {
                   return false;
                }
             } else if(req.categoryName != null) {
                return false;
             }

             // page and limit are primitives, so they compare by value and need no null checks.
             if(this.page != req.page) {
                return false;
             } else if(this.limit != req.limit) {
                return false;
             } else {
                if(this.baseReq != null) {
                   if(!this.baseReq.equals(req.baseReq)) {
                      return false;
                   }
                } else if(req.baseReq != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Example: null name, page 2, limit 10 and null baseReq give ((0*31+2)*31+10)*31 = 2232. Int
        * arithmetic wraps silently on overflow.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.categoryName != null?this.categoryName.hashCode():0);
          result = result * 31 + this.page;
          result = result * 31 + this.limit;
          result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result;
       }
    }

    /**
     * Response with two independent repeated fields plus the base response. equals requires all three
     * to match.
     */
    @RpcKeep
    public static final class GetQuestionItemListResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.QuestionItem> questionItems;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.QuestionLink> questions;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetQuestionItemListResp)) {
             // Object.equals is identity, and identity was already ruled out above, so this returns
             // false for null or any other type.
             return super.equals(other);
          } else {
             pb_i_web.GetQuestionItemListResp resp = (pb_i_web.GetQuestionItemListResp)other;
             // List equality is order-sensitive, so the same items in another order make two responses
             // unequal.
             if(this.questionItems != null) {
                if(!this.questionItems.equals(resp.questionItems)) {
                   return false;
                }
             } else if(resp.questionItems != null) {
                return false;
             }

             if(this.questions != null) {
                if(!this.questions.equals(resp.questions)) {
                   return false;
                }
             } else if(resp.questions != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if(resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Each null field adds 0, and fields fold in declaration order, so swapping the two lists'
        * contents changes the hash.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.questionItems != null?this.questionItems.hashCode():0);
          result = result * 31 + (this.questions != null?this.questions.hashCode():0);
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    /**
     * Paging request by limit and offset. Neither value is range-checked here, so negatives are kept
     * as given.
     */
    @RpcKeep
    public static final class GetTopQuestionsReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int limit;
       @RpcFieldTag(
          id = 2
       )
       public int offset;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the primitive fields are duplicated, but baseReq is shared with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetTopQuestionsReq)) {
             return super.equals(other);
          } else {
             pb_i_web.GetTopQuestionsReq req = (pb_i_web.GetTopQuestionsReq)other;
             if(this.limit != req.limit) {
                return false;
             } else if(this.offset != req.offset) {
                return false;
             } else {
                if(this.baseReq != null) {
                   if(!this.baseReq.equals(req.baseReq)) {
                      return false;
                   }
                } else if(req.baseReq != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Example: limit 10, offset 20 and null baseReq give (10*31+20)*31 = 10230.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + this.limit;
          result = result * 31 + this.offset;
          result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result;
       }
    }

    @RpcKeep
    public static final class GetTopQuestionsResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.QuestionLink> questions;
       /**
        * Nothing here ties total to questions.size(). Both are compared independently.
        */
       @RpcFieldTag(
          id = 2
       )
       public int total;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * Every check returns false at the first mismatch, so reordering the checks does not change the
        * result.
        */
       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetTopQuestionsResp)) {
             return super.equals(other);
          } else {
             pb_i_web.GetTopQuestionsResp resp = (pb_i_web.GetTopQuestionsResp)other;
             if(this.questions != null) {
                if(!this.questions.equals(resp.questions)) {
                   return false;
                }
             } else if(resp.questions != null) {
                return false;
             }

             if(this.total != resp.total) {
                return false;
             } else {
                if(this.baseResp != null) {
                   if(!this.baseResp.equals(resp.baseResp)) {
                      return false;
                   }
                } else if(resp.baseResp != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * A null questions list adds 0 while an empty one adds 1, so these two states hash and compare
        * differently.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.questions != null?this.questions.hashCode():0);
          result = result * 31 + this.total;
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    /**
     * Request keyed by a single videoID string. A null videoID matches only another null videoID.
     */
    @RpcKeep
    public static final class GetVideoDetailReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String videoID;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoDetailReq)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoDetailReq req = (pb_i_web.GetVideoDetailReq)other;
             if(this.videoID != null) {
                if(!this.videoID.equals(req.videoID)) {
                   return false;
                }
             } else if(req.videoID != null) {
                return false;
             }

             if(this.baseReq != null) {
                if(!this.baseReq.equals(req.baseReq)) {
                   return false;
                }
             } else if(req.baseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * With both fields null the result is 0*31 + 0 = 0, the same as any other all-null request,
        * which matches equals treating them as equal.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.videoID != null?this.videoID.hashCode():0);
          result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result;
       }
    }

    /**
     * Response with the video meta, two strings and the base response. Any reference field may be
     * null, and a null field equals only null on the other side.
     */
    @RpcKeep
    public static final class GetVideoDetailResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_I_Web.Video meta;
       @RpcFieldTag(
          id = 2
       )
       public String transcript;
       @RpcFieldTag(
          id = 3
       )
       public String youTubeURL;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: meta and baseResp are the same objects in the clone and the original, so
        * mutating their fields through one shows through the other.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoDetailResp)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoDetailResp resp = (pb_i_web.GetVideoDetailResp)other;
             if(this.meta != null) {
                if(!this.meta.equals(resp.meta)) {
                   return false;
                }
             } else if(resp.meta != null) {
                return false;
             }

             if(this.transcript != null) {
                if(!this.transcript.equals(resp.transcript)) {
                   return false;
                }
             } else if(resp.transcript != null) {
                return false;
             }

             if(this.youTubeURL != null) {
                if(!this.youTubeURL.equals(resp.youTubeURL)) {
                   return false;
                }
             } else if(resp.youTubeURL != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if(resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Four fields fold as ((h1*31+h2)*31+h3)*31+h4. Changing the field set or their order changes
        * every hash.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.meta != null?this.meta.hashCode():0);
          result = result * 31 + (this.transcript != null?this.transcript.hashCode():0);
          result = result * 31 + (this.youTubeURL != null?this.youTubeURL.hashCode():0);
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    /**
     * Carries only the base request, so two instances are equal exactly when their baseReq values are
     * equal or both null.
     */
    @RpcKeep
    public static final class GetVideoItemListReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy; baseReq is shared.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoItemListReq)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoItemListReq req = (pb_i_web.GetVideoItemListReq)other;
             if(this.baseReq != null) {
                if(!this.baseReq.equals(req.baseReq)) {
                   return false;
                }
             } else if(req.baseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * With a null baseReq the hash is 0 for every instance.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result;
       }
    }

    /**
     * Shallow copy and equality rules follow the other messages: a null videoMap matches only null.
     */
    @RpcKeep
    public static final class GetVideoItemListResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       /**
        * Its equals and hash follow the List contract, so entry order matters.
        */
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.VideoMapEntry> videoMap;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone and the original share one videoMap list, so adding an entry through
        * either changes both.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoItemListResp)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoItemListResp resp = (pb_i_web.GetVideoItemListResp)other;
             if(this.videoMap != null) {
                if(!this.videoMap.equals(resp.videoMap)) {
                   return false;
                }
             } else if(resp.videoMap != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if(resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Example: an empty videoMap and null baseResp give 1*31 + 0 = 31. A null videoMap gives 0
        * instead.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.videoMap != null?this.videoMap.hashCode():0);
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    /**
     * Request with a single limit plus the base request. limit is not checked here, so zero or
     * negative values pass through unchanged.
     */
    @RpcKeep
    public static final class GetVideoListReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int limit;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * limit is compared first, and a mismatch returns false before baseReq is looked at.
        */
       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoListReq)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoListReq req = (pb_i_web.GetVideoListReq)other;
             if(this.limit != req.limit) {
                return false;
             } else {
                if(this.baseReq != null) {
                   if(!this.baseReq.equals(req.baseReq)) {
                      return false;
                   }
                } else if(req.baseReq != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Example: limit 5 with null baseReq gives 5*31 + 0 = 155.
        */
       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + this.limit;
          result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result;
       }
    }

    /**
     * The hash is recomputed from public fields on each call, so an instance stored as a map key or
     * set member must not be mutated while stored.
     */
    @RpcKeep
    public static final class GetVideoListResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_I_Web.Video> videos;
       @RpcFieldTag(
          id = 2
       )
       public long serverTime;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof pb_i_web.GetVideoListResp)) {
             return super.equals(other);
          } else {
             pb_i_web.GetVideoListResp resp = (pb_i_web.GetVideoListResp)other;
             if(this.videos != null) {
                if(!this.videos.equals(resp.videos)) {
                   return false;
                }
             } else if(resp.videos != null) {
                return false;
             }

             if(this.serverTime != resp.serverTime) {
                return false;
             } else {
                if(this.baseResp != null) {
                   if(!this.baseResp.equals(resp.baseResp)) {
                      return false;
                   }
                } else if(resp.baseResp != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          byte seed = 0;
          int result = seed * 31 + (this.videos != null?this.videos.hashCode():0);
          // serverTime is a long, so its two 32-bit halves are XORed before the int cast, matching
          // Long.hashCode. Example: 0x1_00000005 gives 5 ^ 1 = 4.
          result = result * 31 + (int)(this.serverTime ^ this.serverTime >>> 32);
          result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result;
       }
    }

    /**
     * Request holding one question ID. Both fields feed equals and hashCode, so a new field has to be
     * added to both.
     */
    @RpcKeep
    public static final class GetWebGauthAIAddConfReq implements Serializable ,Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String questionID;

        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: the clone shares the same baseReq object with the original.
         */
        public Object clone() throws CloneNotSupportedException{
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pb_i_web.GetWebGauthAIAddConfReq)) {
                // The superclass is Object, whose equals is identity. Identity was already checked
                // above, so any other type compares unequal.
                return super.equals(obj);
            } else {
                pb_i_web.GetWebGauthAIAddConfReq other = (pb_i_web.GetWebGauthAIAddConfReq)obj;

                if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
                    return false;
                } else if((this.baseReq == null) ? (other.baseReq != null): (!this.baseReq.equals(other.baseReq))) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // A null field adds 0, so a request with both fields null hashes to 0.
            result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with an int status. Equality needs both the status and baseResp to match.
     */
    @RpcKeep
    public static final class GetWebGauthAIAddConfResp implements Serializable ,Cloneable {

        @RpcFieldTag(id = 1)
        public int webGauthAIAddStatus;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Kept fixed. Changing it makes instances serialized under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: baseResp is shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException{
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pb_i_web.GetWebGauthAIAddConfResp)) {
                return super.equals(obj);
            } else {
                pb_i_web.GetWebGauthAIAddConfResp other = (pb_i_web.GetWebGauthAIAddConfResp)obj;

                if (this.webGauthAIAddStatus != other.webGauthAIAddStatus) {
                    return false;
                } else if((this.baseResp == null) ? (other.baseResp != null): (!this.baseResp.equals(other.baseResp))) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // The int is added as is. Status 2 with a null baseResp gives 31 * 2 = 62.
            result = 31 * result + this.webGauthAIAddStatus;
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request whose eight fields all take part in equals and hashCode, visited in the same order in
     * both.
     */
    @RpcKeep
    public static final class GetWebQuestionConfReq implements Serializable ,Cloneable {

        @RpcFieldTag(id = 1)
        public Model_Common.Image uri;

        @RpcFieldTag(id = 2)
        public String url;

        @RpcFieldTag(id = 3)
        public String text;

        @RpcFieldTag(id = 4)
        public String questionID;

        @RpcFieldTag(id = 5)
        public String originSEOUrl;

        /**
         * Tag 6 is not used here. Ids 1 to 5, 7, 8 and 255 are taken, so a new field needs a different
         * id.
         */
        @RpcFieldTag(id = 7)
        public String solutionID;

        @RpcFieldTag(id = 8)
        public String itemID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: uri and baseReq stay shared between the original and the clone.
         */
        public Object clone() throws CloneNotSupportedException{
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pb_i_web.GetWebQuestionConfReq)) {
                // Object.equals is identity, and identity was already tested, so an object of another
                // type is never equal.
                return super.equals(obj);
            } else {
                pb_i_web.GetWebQuestionConfReq other = (pb_i_web.GetWebQuestionConfReq)obj;

                // Two null values count as equal, and a null value never equals a set one. Non-null
                // uri values are compared by their own equals.
                if ((this.uri == null) ? (other.uri != null) : (!this.uri.equals(other.uri))) {
                    return false;
                } else if ((this.url == null) ? (other.url != null) : (!this.url.equals(other.url))) {
                    return false;
                } else if ((this.text == null) ? (other.text != null) : (!this.text.equals(other.text))) {
                    return false;
                } else if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
                    return false;
                } else if ((this.originSEOUrl == null) ? (other.originSEOUrl != null) : (!this.originSEOUrl.equals(other.originSEOUrl))) {
                    return false;
                } else if ((this.solutionID == null) ? (other.solutionID != null) : (!this.solutionID.equals(other.solutionID))) {
                    return false;
                } else if ((this.itemID == null) ? (other.itemID != null) : (!this.itemID.equals(other.itemID))) {
                    return false;
                } else if((this.baseReq == null) ? (other.baseReq != null): (!this.baseReq.equals(other.baseReq))) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Each null field adds 0 before the next multiplication by 31, so an all-null request
            // hashes to 0.
            result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
            result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
            result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
            result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
            result = 31 * result + (this.originSEOUrl != null ? this.originSEOUrl.hashCode() : 0);
            result = 31 * result + (this.solutionID != null ? this.solutionID.hashCode() : 0);
            result = 31 * result + (this.itemID != null ? this.itemID.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with one int status. Equality needs both the status and baseResp to match.
     */
    @RpcKeep
    public static final class GetWebQuestionConfResp implements Serializable ,Cloneable {

        @RpcFieldTag(id = 1)
        public int gauthAIStatus;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: baseResp is shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException{
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pb_i_web.GetWebQuestionConfResp)) {
                return super.equals(obj);
            } else {
                pb_i_web.GetWebQuestionConfResp other = (pb_i_web.GetWebQuestionConfResp)obj;

                if (this.gauthAIStatus != other.gauthAIStatus) {
                    return false;
                } else if((this.baseResp == null) ? (other.baseResp != null): (!this.baseResp.equals(other.baseResp))) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Status 1 with a null baseResp gives 31 * 1 = 31. Large values wrap on int overflow
            // without error.
            result = 31 * result + this.gauthAIStatus;
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request for question content. All six fields feed equals and hashCode, in matching order.
     */
    @RpcKeep
    public static final class GetWebQuestionContentReq implements Serializable ,Cloneable {

        @RpcFieldTag(id = 1)
        public String questionID;

        /**
         * Primitive fields default to 0 and false, so an unset field equals one set explicitly to 0 or
         * false.
         */
        @RpcFieldTag(id = 2)
        public int scene;

        @RpcFieldTag(id = 3)
        public boolean emptyReplace;

        @RpcFieldTag(id = 4)
        public boolean onlyGetQuestionInfo;

        @RpcFieldTag(id = 5)
        public String requestID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: baseReq is shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException{
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pb_i_web.GetWebQuestionContentReq)) {
                return super.equals(obj);
            } else {
                pb_i_web.GetWebQuestionContentReq other = (pb_i_web.GetWebQuestionContentReq)obj;

                // Null equals null, but null never equals a set string.
                if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
                    return false;
                } else if (this.scene != other.scene) {
                    return false;
                } else if (this.emptyReplace != other.emptyReplace) {
                    return false;
                } else if (this.onlyGetQuestionInfo != other.onlyGetQuestionInfo) {
                    return false;
                } else if ((this.requestID == null) ? (other.requestID != null) : (!this.requestID.equals(other.requestID))) {
                    return false;
                } else if((this.baseReq == null) ? (other.baseReq != null): (!this.baseReq.equals(other.baseReq))) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
            result = 31 * result + this.scene;
            // Booleans add 1 for true and 0 for false. With only emptyReplace true and everything else
            // null or 0, the result is 31^3 = 29791.
            result = 31 * result + (this.emptyReplace ? 1 : 0);
            result = 31 * result + (this.onlyGetQuestionInfo ? 1 : 0);
            result = 31 * result + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response wrapper holding only the base response at tag 255. Equality and hash depend on that one
     * field, so two instances with null baseResp are equal and hash to 0.
     */
    @RpcKeep
    public static final class RateWebQuestionResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Object.clone makes a shallow copy, so the clone shares the same baseResp instance.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.RateWebQuestionResp)) {
          // Null or any other class reaches here. Object.equals is identity, which was already ruled
          // out, so this returns false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.RateWebQuestionResp that = (pb_i_web.RateWebQuestionResp)other;
          PB_Base.BaseResp mine = this.baseResp;
          PB_Base.BaseResp theirs = that.baseResp;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        PB_Base.BaseResp base = this.baseResp;
        return 0 + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Request with question id, solution id and timestamp. equals and hashCode cover the same four
     * fields, so equal objects always get equal hashes.
     */
    @RpcKeep
    public static final class ReAskWebGauthAIReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      @NameAlias("QuestionID")
      public String questionID;

      @RpcFieldTag(
          id = 2
      )
      @NameAlias("SolutionID")
      public String solutionID;

      @RpcFieldTag(
          id = 3
      )
      @NameAlias("Timestamp")
      public long timestamp;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: the clone shares the baseReq instance and the id strings.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.ReAskWebGauthAIReq)) {
          // Null or a foreign class lands here. Object.equals is identity, already checked above, so
          // the result is false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.ReAskWebGauthAIReq that = (pb_i_web.ReAskWebGauthAIReq)other;
          String mine = this.questionID;
          String theirs = that.questionID;
          // A null id only matches another null id, so it never equals an empty string.
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          mine = this.solutionID;
          theirs = that.solutionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          if (this.timestamp != that.timestamp) {
            return false;
          } else {
            PB_Base.BaseReq myBase = this.baseReq;
            PB_Base.BaseReq theirBase = that.baseReq;
            if (myBase == null) {
              if (theirBase != null) {
                return false;
              }
            } else if (!myBase.equals(theirBase)) {
              return false;
            }

            return result;
          }
        }
      }

      @Override
      public int hashCode() {
        String text = this.questionID;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        text = this.solutionID;
        int combined = hash + (text != null ? text.hashCode() : 0);
        combined *= 31;
        long time = this.timestamp;
        // Folds the long's two halves as Long.hashCode does. For example, 1L << 32 | 1 gives
        // 0x100000001 ^ 0x1, which casts to 0.
        hash = (int)(time ^ time >>> 32);
        PB_Base.BaseReq base = this.baseReq;
        // Combined as ((q * 31 + s) * 31 + t) * 31 + base, with nulls counting as 0. Timestamp 5 with
        // every other field null gives 155.
        return (combined + hash) * 31 + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Response with a new solution id, a chat id and the base response. chatID is the only field here
     * without a name alias.
     */
    @RpcKeep
    public static final class ReAskWebGauthAIResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      @NameAlias("NewSolutionId")
      public String newSolutionId;

      @RpcFieldTag(
          id = 2
      )
      public String chatID;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy: the clone shares baseResp and both strings with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.ReAskWebGauthAIResp)) {
          // Null or another class reaches here. Object.equals is identity, already ruled out, so this
          // returns false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.ReAskWebGauthAIResp that = (pb_i_web.ReAskWebGauthAIResp)other;
          String mine = this.newSolutionId;
          String theirs = that.newSolutionId;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          mine = this.chatID;
          theirs = that.chatID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          PB_Base.BaseResp myBase = this.baseResp;
          PB_Base.BaseResp theirBase = that.baseResp;
          if (myBase == null) {
            if (theirBase != null) {
              return false;
            }
          } else if (!myBase.equals(theirBase)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        String text = this.newSolutionId;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        text = this.chatID;
        hash += text != null ? text.hashCode() : 0;
        hash *= 31;
        PB_Base.BaseResp base = this.baseResp;
        // Computes (newSolutionId * 31 + chatID) * 31 + baseResp, with nulls as 0. Int overflow wraps
        // silently, which is fine for a hash.
        return hash + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Question and solution id pair with no base request or response field. Both fields take part in
     * equals and hashCode.
     */
    @RpcKeep
    public static final class RelatedGauthAIQuestion implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String questionID;

      @RpcFieldTag(
          id = 2
      )
      public String solutionID;

      /**
       * Shallow copy; the two String references are shared between original and clone.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.RelatedGauthAIQuestion)) {
          // Null or another class gets false here, because Object.equals is identity and identity was
          // checked first.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.RelatedGauthAIQuestion that = (pb_i_web.RelatedGauthAIQuestion)other;
          String mine = this.questionID;
          String theirs = that.questionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          mine = this.solutionID;
          theirs = that.solutionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        String text = this.questionID;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        text = this.solutionID;
        // Result is questionID hash * 31 + solutionID hash. Both null gives 0.
        return hash + (text != null ? text.hashCode() : 0);
      }
    }

    /**
     * Request reporting one popup event as an int code, plus the base request.
     */
    @RpcKeep
    public static final class ReportPopupEventReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      @NameAlias("WebPopupEvent")
      public int webPopupEvent;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.ReportPopupEventReq)) {
          // Null or another class: Object.equals is identity, already ruled out, so false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.ReportPopupEventReq that = (pb_i_web.ReportPopupEventReq)other;
          // Codes are compared as raw ints; no range check is made here.
          if (this.webPopupEvent != that.webPopupEvent) {
            return false;
          } else {
            PB_Base.BaseReq myBase = this.baseReq;
            PB_Base.BaseReq theirBase = that.baseReq;
            if (myBase == null) {
              if (theirBase != null) {
                return false;
              }
            } else if (!myBase.equals(theirBase)) {
              return false;
            }

            return result;
          }
        }
      }

      @Override
      public int hashCode() {
        int hash = 0 + this.webPopupEvent;
        hash *= 31;
        PB_Base.BaseReq base = this.baseReq;
        // The event code is the first hash term. Event 2 with a null baseReq gives 2 * 31 = 62.
        return hash + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Response wrapper holding only the base response at tag 255. Equality and hash follow that single
     * field, and a null field hashes to 0.
     */
    @RpcKeep
    public static final class ReportPopupEventResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy; the clone shares baseResp with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.ReportPopupEventResp)) {
          // Null or another class returns false, since Object.equals is identity.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.ReportPopupEventResp that = (pb_i_web.ReportPopupEventResp)other;
          PB_Base.BaseResp mine = this.baseResp;
          PB_Base.BaseResp theirs = that.baseResp;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        PB_Base.BaseResp base = this.baseResp;
        return 0 + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Search request made of a query string and the base request.
     */
    @RpcKeep
    public static final class SearchQuestionReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String query;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: the clone shares baseReq and the query string.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.SearchQuestionReq)) {
          // Null or another class: Object.equals is identity, already checked, so false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.SearchQuestionReq that = (pb_i_web.SearchQuestionReq)other;
          String mine = this.query;
          String theirs = that.query;
          // A null query equals only another null query.
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          PB_Base.BaseReq myBase = this.baseReq;
          PB_Base.BaseReq theirBase = that.baseReq;
          if (myBase == null) {
            if (theirBase != null) {
              return false;
            }
          } else if (!myBase.equals(theirBase)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        String text = this.query;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        PB_Base.BaseReq base = this.baseReq;
        // Computes query hash * 31 + baseReq hash, with a null query contributing 0.
        return hash + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Search response with a detail URL, a repeated list of question links, SEO data and the base
     * response.
     */
    @RpcKeep
    public static final class SearchQuestionResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String aiDetailURL;

      /**
       * The list may be null, and a null list and an empty list are not equal.
       */
      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_I_Web.QuestionLink> questions;

      @RpcFieldTag(
          id = 3
      )
      public String seoHowToData;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy: the clone shares the same questions list, so changes made through one object
       * show in the other.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.SearchQuestionResp)) {
          // Null or another class returns false via identity-based Object.equals.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.SearchQuestionResp that = (pb_i_web.SearchQuestionResp)other;
          String mine = this.aiDetailURL;
          String theirs = that.aiDetailURL;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          List<Model_I_Web.QuestionLink> myQuestions = this.questions;
          List<Model_I_Web.QuestionLink> theirQuestions = that.questions;
          if (myQuestions == null) {
            if (theirQuestions != null) {
              return false;
            }
          } else if (!myQuestions.equals(theirQuestions)) {
            return false;
          }

          mine = this.seoHowToData;
          theirs = that.seoHowToData;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          PB_Base.BaseResp myBase = this.baseResp;
          PB_Base.BaseResp theirBase = that.baseResp;
          if (myBase == null) {
            if (theirBase != null) {
              return false;
            }
          } else if (!myBase.equals(theirBase)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        String text = this.aiDetailURL;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        List<Model_I_Web.QuestionLink> list = this.questions;
        int combined = hash + (list != null ? list.hashCode() : 0);
        combined *= 31;
        text = this.seoHowToData;
        hash = combined + (text != null ? text.hashCode() : 0);
        hash *= 31;
        PB_Base.BaseResp base = this.baseResp;
        // Folded as ((url * 31 + list) * 31 + seo) * 31 + base. An empty list hashes to 1, so an empty
        // list with all else null gives 961; a null list gives 0.
        return hash + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Like the start request, plus an int scene field at tag 4. Only baseReq carries a name alias.
     */
    @RpcKeep
    public static final class StartWebGauthAIAddReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String questionID;

      @RpcFieldTag(
          id = 2
      )
      public String solutionID;

      @RpcFieldTag(
          id = 3
      )
      public long timestamp;

      @RpcFieldTag(
          id = 4
      )
      public int scene;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: the clone shares baseReq and the id strings.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.StartWebGauthAIAddReq)) {
          // Null or another class returns false, since Object.equals is identity.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.StartWebGauthAIAddReq that = (pb_i_web.StartWebGauthAIAddReq)other;
          String mine = this.questionID;
          String theirs = that.questionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          mine = this.solutionID;
          theirs = that.solutionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          // Primitives are checked before baseReq, so a mismatched timestamp or scene returns without
          // calling baseReq.equals.
          if (this.timestamp != that.timestamp) {
            return false;
          } else if (this.scene != that.scene) {
            return false;
          } else {
            PB_Base.BaseReq myBase = this.baseReq;
            PB_Base.BaseReq theirBase = that.baseReq;
            if (myBase == null) {
              if (theirBase != null) {
                return false;
              }
            } else if (!myBase.equals(theirBase)) {
              return false;
            }

            return result;
          }
        }
      }

      @Override
      public int hashCode() {
        String text = this.questionID;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        text = this.solutionID;
        int combined = hash + (text != null ? text.hashCode() : 0);
        combined *= 31;
        long time = this.timestamp;
        // Folds the long's high and low halves the same way Long.hashCode does.
        hash = (int)(time ^ time >>> 32);
        combined = (combined + hash) * 31 + this.scene;
        hash = combined * 31;
        PB_Base.BaseReq base = this.baseReq;
        // Equals (((q * 31 + s) * 31 + t) * 31 + scene) * 31 + base. Scene 1 with everything else null
        // or 0 gives 31.
        return hash + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Response wrapper with only the base response at tag 255. equals and hashCode depend on that
     * field alone, and null hashes to 0.
     */
    @RpcKeep
    public static final class StartWebGauthAIAddResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy; the clone shares the baseResp instance.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.StartWebGauthAIAddResp)) {
          // Null or another class returns false through identity-based Object.equals.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.StartWebGauthAIAddResp that = (pb_i_web.StartWebGauthAIAddResp)other;
          PB_Base.BaseResp mine = this.baseResp;
          PB_Base.BaseResp theirs = that.baseResp;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        PB_Base.BaseResp base = this.baseResp;
        return 0 + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Request with question id, solution id and timestamp. equals and hashCode use the same four
     * fields, so equal objects hash alike.
     */
    @RpcKeep
    public static final class StartWebGauthAIReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      @NameAlias("QuestionID")
      public String questionID;

      @RpcFieldTag(
          id = 2
      )
      @NameAlias("SolutionID")
      public String solutionID;

      @RpcFieldTag(
          id = 3
      )
      @NameAlias("Timestamp")
      public long timestamp;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: the clone shares baseReq and both id strings.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.StartWebGauthAIReq)) {
          // Null or a foreign class reaches here. Object.equals is identity, already ruled out, so
          // false.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.StartWebGauthAIReq that = (pb_i_web.StartWebGauthAIReq)other;
          String mine = this.questionID;
          String theirs = that.questionID;
          // A null id only matches null, never an empty string.
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          mine = this.solutionID;
          theirs = that.solutionID;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          if (this.timestamp != that.timestamp) {
            return false;
          } else {
            PB_Base.BaseReq myBase = this.baseReq;
            PB_Base.BaseReq theirBase = that.baseReq;
            if (myBase == null) {
              if (theirBase != null) {
                return false;
              }
            } else if (!myBase.equals(theirBase)) {
              return false;
            }

            return result;
          }
        }
      }

      @Override
      public int hashCode() {
        String text = this.questionID;
        int hash = 0 + (text != null ? text.hashCode() : 0);
        hash *= 31;
        text = this.solutionID;
        int combined = hash + (text != null ? text.hashCode() : 0);
        combined *= 31;
        long time = this.timestamp;
        // Same folding as Long.hashCode: 1L << 32 | 1 gives 0x100000001 ^ 0x1, which casts to 0.
        hash = (int)(time ^ time >>> 32);
        PB_Base.BaseReq base = this.baseReq;
        // Result is ((q * 31 + s) * 31 + t) * 31 + base, nulls as 0. Timestamp 5 with the rest null
        // gives 155.
        return (combined + hash) * 31 + (base != null ? base.hashCode() : 0);
      }
    }

    /**
     * Response wrapper holding only the base response at tag 255. Equality and hash follow that one
     * field; null hashes to 0.
     */
    @RpcKeep
    public static final class StartWebGauthAIResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy; the clone shares baseResp with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof pb_i_web.StartWebGauthAIResp)) {
          // Null or another class returns false, because Object.equals is identity.
          return super.equals(other);
        } else {
          boolean result = true;
          pb_i_web.StartWebGauthAIResp that = (pb_i_web.StartWebGauthAIResp)other;
          PB_Base.BaseResp mine = this.baseResp;
          PB_Base.BaseResp theirs = that.baseResp;
          if (mine == null) {
            if (theirs != null) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }

          return result;
        }
      }

      @Override
      public int hashCode() {
        PB_Base.BaseResp base = this.baseResp;
        return 0 + (base != null ? base.hashCode() : 0);
      }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class CreateWebGauthAIAddReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.CreateWebGauthAIAddReq)) {
                return false;
            }
            pb_i_web.CreateWebGauthAIAddReq other = (pb_i_web.CreateWebGauthAIAddReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateWebGauthAIAddResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.CreateWebGauthAIAddResp)) {
                return false;
            }
            pb_i_web.CreateWebGauthAIAddResp other = (pb_i_web.CreateWebGauthAIAddResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateWebGauthAISolutionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.CreateWebGauthAISolutionReq)) {
                return false;
            }
            pb_i_web.CreateWebGauthAISolutionReq other = (pb_i_web.CreateWebGauthAISolutionReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateWebGauthAISolutionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.CreateWebGauthAISolutionResp)) {
                return false;
            }
            pb_i_web.CreateWebGauthAISolutionResp other = (pb_i_web.CreateWebGauthAISolutionResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class FindSimilarQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.FindSimilarQuestionReq)) {
                return false;
            }
            pb_i_web.FindSimilarQuestionReq other = (pb_i_web.FindSimilarQuestionReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class FindSimilarQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.FindSimilarQuestionResp)) {
                return false;
            }
            pb_i_web.FindSimilarQuestionResp other = (pb_i_web.FindSimilarQuestionResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetHomePageVideoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetHomePageVideoReq)) {
                return false;
            }
            pb_i_web.GetHomePageVideoReq other = (pb_i_web.GetHomePageVideoReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetHomePageVideoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetHomePageVideoResp)) {
                return false;
            }
            pb_i_web.GetHomePageVideoResp other = (pb_i_web.GetHomePageVideoResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPopupEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetPopupEventReq)) {
                return false;
            }
            pb_i_web.GetPopupEventReq other = (pb_i_web.GetPopupEventReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPopupEventResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetPopupEventResp)) {
                return false;
            }
            pb_i_web.GetPopupEventResp other = (pb_i_web.GetPopupEventResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetQuestionCategoryListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetQuestionCategoryListReq)) {
                return false;
            }
            pb_i_web.GetQuestionCategoryListReq other = (pb_i_web.GetQuestionCategoryListReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebQuestionContentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.GetWebQuestionContentResp)) {
                return false;
            }
            pb_i_web.GetWebQuestionContentResp other = (pb_i_web.GetWebQuestionContentResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RateWebQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.RateWebQuestionReq)) {
                return false;
            }
            pb_i_web.RateWebQuestionReq other = (pb_i_web.RateWebQuestionReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SubmitWebQuestionVoteReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.SubmitWebQuestionVoteReq)) {
                return false;
            }
            pb_i_web.SubmitWebQuestionVoteReq other = (pb_i_web.SubmitWebQuestionVoteReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SubmitWebQuestionVoteResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof pb_i_web.SubmitWebQuestionVoteResp)) {
                return false;
            }
            pb_i_web.SubmitWebQuestionVoteResp other = (pb_i_web.SubmitWebQuestionVoteResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
