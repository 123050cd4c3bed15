package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import java.io.Serializable;
import java.util.List;

public final class Model_I_Web {
    private Model_I_Web() {}

    @RpcKeep
    public static final class Category implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long id;

        @RpcFieldTag(id = 2)
        public String name;

        /**
         * Each subcategory is itself a Category, so equals and hashCode descend the whole tree. A
         * category reachable from its own subcategory list would recurse until the stack overflows.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_I_Web.Category> subcategory;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.Category)) {
                return super.equals(o);
            }

            Model_I_Web.Category other = (Model_I_Web.Category) o;
            if (this.id != other.id) {
                return false;
            }

            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            if (this.subcategory != null) {
                if (!this.subcategory.equals(other.subcategory)) {
                    return false;
                }
            } else if (other.subcategory != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            // The long hash folds the high and low halves together, so id 1L << 32 hashes to 1, the
            // same as id 1.
            result += Long.valueOf(id).hashCode();
            result = 31 * result;
            result += (this.name != null ? this.name.hashCode() : 0);
            result = 31 * result;
            result += (this.subcategory != null ? this.subcategory.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String key;

        @RpcFieldTag(id = 2)
        public String questionText;

        @RpcFieldTag(id = 3)
        public String itemID;

        /**
         * Compared and hashed through OcrResult's own equals and hashCode, so two items are equal only
         * as far as that type tells results apart.
         */
        @RpcFieldTag(id = 4)
        public MODEL_QUESTION.OcrResult ocrResult;

        /**
         * This is a shallow copy: the clone points at the same ocrResult object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.QuestionItem)) {
                return super.equals(o);
            }

            Model_I_Web.QuestionItem other = (Model_I_Web.QuestionItem) o;
            // Each reference field follows one rule: null matches only null, otherwise that field's
            // equals decides. Checks stop at the first difference, and their order affects speed, not
            // the outcome.
            if (this.key != null) {
                if (!this.key.equals(other.key)) {
                    return false;
                }
            } else if (other.key != null) {
                return false;
            }

            if (this.questionText != null) {
                if (!this.questionText.equals(other.questionText)) {
                    return false;
                }
            } else if (other.questionText != null) {
                return false;
            }

            if (this.itemID != null) {
                if (!this.itemID.equals(other.itemID)) {
                    return false;
                }
            } else if (other.itemID != null) {
                return false;
            }

            if (this.ocrResult != null) {
                if (!this.ocrResult.equals(other.ocrResult)) {
                    return false;
                }
            } else if (other.ocrResult != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Multiplying zero first leaves the first field's hash as the starting value. Each later
            // field is added after a multiply by 31, and int overflow wraps silently.
            result = 31 * result;
            result += (this.key != null ? this.key.hashCode() : 0);
            result = 31 * result;
            result += (this.questionText != null ? this.questionText.hashCode() : 0);
            result = 31 * result;
            result += (this.itemID != null ? this.itemID.hashCode() : 0);
            result = 31 * result;
            result += (this.ocrResult != null ? this.ocrResult.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionKnowledgeDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String knowledgeID;

        @RpcFieldTag(id = 2)
        public String questionContent;

        @RpcFieldTag(id = 3)
        public String answerContent;

        @RpcFieldTag(id = 4)
        public String questionDesc;

        @RpcFieldTag(id = 5)
        public String uri;

        /**
         * Category carries a subcategory tree, so comparing or hashing a detail walks that entire
         * tree.
         */
        @RpcFieldTag(id = 6)
        public Model_I_Web.Category category;

        /**
         * This is a shallow copy: category is shared, so changing its subcategories affects both
         * copies.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            // Any argument that is not a detail falls through to Object.equals, which returns false
            // here because identity was checked first.
            if (!(o instanceof Model_I_Web.QuestionKnowledgeDetail)) {
                return super.equals(o);
            }

            Model_I_Web.QuestionKnowledgeDetail other = (Model_I_Web.QuestionKnowledgeDetail) o;
            if (this.knowledgeID != null) {
                if (!this.knowledgeID.equals(other.knowledgeID)) {
                    return false;
                }
            } else if (other.knowledgeID != null) {
                return false;
            }

            if (this.questionContent != null) {
                if (!this.questionContent.equals(other.questionContent)) {
                    return false;
                }
            } else if (other.questionContent != null) {
                return false;
            }

            if (this.answerContent != null) {
                if (!this.answerContent.equals(other.answerContent)) {
                    return false;
                }
            } else if (other.answerContent != null) {
                return false;
            }

            if (this.questionDesc != null) {
                if (!this.questionDesc.equals(other.questionDesc)) {
                    return false;
                }
            } else if (other.questionDesc != null) {
                return false;
            }

            if (this.uri != null) {
                if (!this.uri.equals(other.uri)) {
                    return false;
                }
            } else if (other.uri != null) {
                return false;
            }

            if (this.category != null) {
                if (!this.category.equals(other.category)) {
                    return false;
                }
            } else if (other.category != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // hashCode uses exactly the fields equals compares. A field added to hashCode but not to
            // equals would let equal details hash differently.
            int result = 0;
            result = 31 * result;
            result += (this.knowledgeID != null ? this.knowledgeID.hashCode() : 0);
            result = 31 * result;
            result += (this.questionContent != null ? this.questionContent.hashCode() : 0);
            result = 31 * result;
            result += (this.answerContent != null ? this.answerContent.hashCode() : 0);
            result = 31 * result;
            result += (this.questionDesc != null ? this.questionDesc.hashCode() : 0);
            result = 31 * result;
            result += (this.uri != null ? this.uri.hashCode() : 0);
            result = 31 * result;
            result += (this.category != null ? this.category.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionLink implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String question;

        @RpcFieldTag(id = 2)
        public String questionImg;

        @RpcFieldTag(id = 3)
        public String url;

        @RpcFieldTag(id = 4)
        public int imgWidth;

        @RpcFieldTag(id = 5)
        public int imgHeight;

        @RpcFieldTag(id = 6)
        public float stars;

        @RpcFieldTag(id = 7)
        public int starVotes;

        @RpcFieldTag(id = 8)
        public int answerThanks;

        /**
         * Tag ids jump from 8 to 11, so a new field needs an id not already used in this class.
         */
        @RpcFieldTag(id = 11)
        public String itemID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.QuestionLink)) {
                return super.equals(o);
            }

            Model_I_Web.QuestionLink other = (Model_I_Web.QuestionLink) o;
            if (this.question != null) {
                if (!this.question.equals(other.question)) {
                    return false;
                }
            } else if (other.question != null) {
                return false;
            }

            if (this.questionImg != null) {
                if (!this.questionImg.equals(other.questionImg)) {
                    return false;
                }
            } else if (other.questionImg != null) {
                return false;
            }

            if (this.url != null) {
                if (!this.url.equals(other.url)) {
                    return false;
                }
            } else if (other.url != null) {
                return false;
            }

            if (this.imgWidth != other.imgWidth) {
                return false;
            }

            if (this.imgHeight != other.imgHeight) {
                return false;
            }

            // Float.compare, unlike ==, treats NaN as equal to NaN and -0.0f as different from +0.0f,
            // which keeps equals reflexive when stars is NaN.
            if (Float.compare(this.stars, other.stars) != 0) {
                return false;
            }

            if (this.starVotes != other.starVotes) {
                return false;
            }

            if (this.answerThanks != other.answerThanks) {
                return false;
            }

            if (this.itemID != null) {
                if (!this.itemID.equals(other.itemID)) {
                    return false;
                }
            } else if (other.itemID != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            result += (this.question != null ? this.question.hashCode() : 0);
            result = 31 * result;
            result += (this.questionImg != null ? this.questionImg.hashCode() : 0);
            result = 31 * result;
            result += (this.url != null ? this.url.hashCode() : 0);
            result = 31 * result;
            result += imgWidth;
            result = 31 * result;
            result += imgHeight;
            result = 31 * result;
            // -0.0f != +0.0f is false, so both zeros hash to 0, and unequal objects sharing a hash is
            // allowed. floatToIntBits maps every NaN to one value, matching Float.compare treating
            // NaNs as equal.
            result += (this.stars != +0.0f ? Float.floatToIntBits(this.stars) : 0);
            result = 31 * result;
            result += starVotes;
            result = 31 * result;
            result += answerThanks;
            result = 31 * result;
            result += (this.itemID != null ? this.itemID.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Thumbnail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        /**
         * width and height compare as plain ints. An instance never assigned keeps 0, which is
         * compared like any other value.
         */
        @RpcFieldTag(id = 2)
        public int width;

        @RpcFieldTag(id = 3)
        public int height;

        /**
         * This is a shallow copy, but url is an immutable String, so the copy is independent.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.Thumbnail)) {
                return super.equals(o);
            }

            Model_I_Web.Thumbnail other = (Model_I_Web.Thumbnail) o;
            if (this.url != null) {
                if (!this.url.equals(other.url)) {
                    return false;
                }
            } else if (other.url != null) {
                return false;
            }

            if (this.width != other.width) {
                return false;
            }

            if (this.height != other.height) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            result += (this.url != null ? this.url.hashCode() : 0);
            result = 31 * result;
            // Example with url null, width 2 and height 3: the result is 0, then 31 * 0 + 2 = 2, then
            // 31 * 2 + 3 = 65.
            result += width;
            result = 31 * result;
            result += height;
            return result;
        }
    }

    @RpcKeep
    public static final class Video implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String title;

        @RpcFieldTag(id = 3)
        public String channelName;

        /**
         * publishTime and duration are compared as exact longs. Their hashes fold the high and low
         * halves, so 1L << 32 and 1 hash the same.
         */
        @RpcFieldTag(id = 4)
        public long publishTime;

        /**
         * thumbnail and category are compared through their own equals, so a video's equality descends
         * into the category's subcategory tree.
         */
        @RpcFieldTag(id = 5)
        public Model_I_Web.Thumbnail thumbnail;

        @RpcFieldTag(id = 6)
        public long duration;

        @RpcFieldTag(id = 7)
        public String videoID;

        @RpcFieldTag(id = 8)
        public Model_I_Web.Category category;

        /**
         * This is a shallow copy: thumbnail and category are shared with the original. Reassigning a
         * field on the clone is independent, but mutating a shared object is not.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.Video)) {
                return super.equals(o);
            }

            Model_I_Web.Video other = (Model_I_Web.Video) o;
            if (this.url != null) {
                if (!this.url.equals(other.url)) {
                    return false;
                }
            } else if (other.url != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(other.title)) {
                    return false;
                }
            } else if (other.title != null) {
                return false;
            }

            if (this.channelName != null) {
                if (!this.channelName.equals(other.channelName)) {
                    return false;
                }
            } else if (other.channelName != null) {
                return false;
            }

            if (this.publishTime != other.publishTime) {
                return false;
            }

            if (this.thumbnail != null) {
                if (!this.thumbnail.equals(other.thumbnail)) {
                    return false;
                }
            } else if (other.thumbnail != null) {
                return false;
            }

            if (this.duration != other.duration) {
                return false;
            }

            if (this.videoID != null) {
                if (!this.videoID.equals(other.videoID)) {
                    return false;
                }
            } else if (other.videoID != null) {
                return false;
            }

            if (this.category != null) {
                if (!this.category.equals(other.category)) {
                    return false;
                }
            } else if (other.category != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Example: an instance with nothing set hashes to 0, since each null reference and each
            // zero long adds 0 and 31 * 0 stays 0.
            int result = 0;
            result = 31 * result;
            result += (this.url != null ? this.url.hashCode() : 0);
            result = 31 * result;
            result += (this.title != null ? this.title.hashCode() : 0);
            result = 31 * result;
            result += (this.channelName != null ? this.channelName.hashCode() : 0);
            result = 31 * result;
            result += Long.valueOf(publishTime).hashCode();
            result = 31 * result;
            result += (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
            result = 31 * result;
            result += Long.valueOf(duration).hashCode();
            result = 31 * result;
            result += (this.videoID != null ? this.videoID.hashCode() : 0);
            result = 31 * result;
            result += (this.category != null ? this.category.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class VideoMapEntry implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_I_Web.Category category;

        /**
         * An empty list and null are not equal, because null matches only null. With category null
         * they also hash differently: an empty list gives 1, null gives 0.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_I_Web.Video> videos;

        /**
         * This is a shallow copy: the clone shares the videos list and the category object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Model_I_Web.VideoMapEntry)) {
                return super.equals(o);
            }

            Model_I_Web.VideoMapEntry other = (Model_I_Web.VideoMapEntry) o;
            if (this.category != null) {
                if (!this.category.equals(other.category)) {
                    return false;
                }
            } else if (other.category != null) {
                return false;
            }

            if (this.videos != null) {
                if (!this.videos.equals(other.videos)) {
                    return false;
                }
            } else if (other.videos != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result;
            result += (this.category != null ? this.category.hashCode() : 0);
            result = 31 * result;
            result += (this.videos != null ? this.videos.hashCode() : 0);
            return result;
        }
    }
}
