package com.melsatro.flashcard.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class FlashcardApi {
    private FlashcardApi() {}

    @RpcKeep
    public static final class GetFlashcardRecommendTopicsRequest implements Serializable, Cloneable {
        /**
         * Both fields start null because the constructor sets nothing. Equality and hash follow their
         * current values, so changing a field after use as a map key loses the entry.
         */
        @RpcFieldTag(
                id = 2
        )
        public String clientEventId;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public GetFlashcardRecommendTopicsRequest() {
        }

        /**
         * Object.clone copies references only, so the clone and the original share one baseReq.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.GetFlashcardRecommendTopicsRequest)) {
                // Null and other types end here; Object.equals is false because o is not this.
                return super.equals(o);
            } else {
                FlashcardApi.GetFlashcardRecommendTopicsRequest x = (FlashcardApi.GetFlashcardRecommendTopicsRequest)o;
                if (this.clientEventId == null) {
                    if (x.clientEventId != null) {
                        return false;
                    }
                } else if (!this.clientEventId.equals(x.clientEventId)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (x.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(x.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // A null field adds 0, consistent with equals treating two nulls as equal.
            result = result * 31 + (this.clientEventId == null ? 0 : this.clientEventId.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetFlashcardRecommendTopicsResponse implements Serializable, Cloneable {
        /**
         * A List is compared element by element in order, so the same topics in another order make the
         * responses unequal.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<FlashcardCommon.FlashcardTopic> topics;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public GetFlashcardRecommendTopicsResponse() {
        }

        /**
         * Shallow copy: the clone holds the same topics list, so adding to either list shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.GetFlashcardRecommendTopicsResponse)) {
                // Null and other types end here and get false, since o is not this.
                return super.equals(o);
            } else {
                FlashcardApi.GetFlashcardRecommendTopicsResponse x = (FlashcardApi.GetFlashcardRecommendTopicsResponse)o;
                if (this.topics == null) {
                    if (x.topics != null) {
                        return false;
                    }
                } else if (!this.topics.equals(x.topics)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (x.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(x.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            // With both fields null the hash is 0. Int arithmetic wraps on overflow without error.
            int result = 0;
            result = result * 31 + (this.topics == null ? 0 : this.topics.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class ListFlashcardsRequest implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public String cursor;
        @RpcFieldTag(
                id = 2
        )
        public int pageSize;
        @RpcFieldTag(
                id = 3
        )
        public int sort;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Changing this makes instances serialized with the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        public ListFlashcardsRequest() {
        }

        /**
         * Shallow copy: the String cursor is immutable, but baseReq is the same object in both copies.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.ListFlashcardsRequest)) {
                return super.equals(o);
            } else {
                FlashcardApi.ListFlashcardsRequest x = (FlashcardApi.ListFlashcardsRequest)o;
                if (this.cursor == null) {
                    if (x.cursor != null) {
                        return false;
                    }
                } else if (!this.cursor.equals(x.cursor)) {
                    return false;
                }

                // Int fields compare by value, so an unset pageSize or sort cannot be told apart from
                // an explicit 0.
                if (this.pageSize != x.pageSize) {
                    return false;
                } else if (this.sort != x.sort) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (x.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(x.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Example with cursor and baseReq null, pageSize 20 and sort 1: the steps give 0, 20, 20*31+1
         * = 621, then 621*31 = 19251.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.cursor == null ? 0 : this.cursor.hashCode());
            result = result * 31 + this.pageSize;
            result = result * 31 + this.sort;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class ListFlashcardsResponse implements Serializable, Cloneable {
        /**
         * A repeated field held as a List. Equality depends on element order, and a null list is
         * unequal to an empty one.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<FlashcardCommon.FlashcardGroupSummary> flashcardGroups;
        @RpcFieldTag(
                id = 2
        )
        public String nextCursor;
        @RpcFieldTag(
                id = 3
        )
        public boolean hasMore;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public ListFlashcardsResponse() {
        }

        /**
         * Shallow copy: the flashcardGroups list and baseResp are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.ListFlashcardsResponse)) {
                // Null and other types end here and get false, since o is not this.
                return super.equals(o);
            } else {
                FlashcardApi.ListFlashcardsResponse x = (FlashcardApi.ListFlashcardsResponse)o;
                if (this.flashcardGroups == null) {
                    if (x.flashcardGroups != null) {
                        return false;
                    }
                } else if (!this.flashcardGroups.equals(x.flashcardGroups)) {
                    return false;
                }

                if (this.nextCursor == null) {
                    if (x.nextCursor != null) {
                        return false;
                    }
                } else if (!this.nextCursor.equals(x.nextCursor)) {
                    return false;
                }

                // hasMore is a primitive, so false is both the default and an explicit value.
                if (this.hasMore != x.hasMore) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (x.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(x.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.flashcardGroups == null ? 0 : this.flashcardGroups.hashCode());
            result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
            // true adds 1 and false adds 0. With every other field null and hasMore true, the steps
            // give 0, 0, 1, then 1*31 = 31.
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * The constructor sets nothing, so every field starts null until the caller fills it. All four
     * take part in equals and hashCode.
     */
    @RpcKeep
    public static final class OpenFlashcardRequest implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public String flashcardGroupId;
        @RpcFieldTag(
                id = 2
        )
        public String observedPublishedRevision;
        @RpcFieldTag(
                id = 3
        )
        public String clientEventId;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public OpenFlashcardRequest() {
        }

        /**
         * Shallow copy: the Strings are immutable, so sharing them has no effect, but baseReq is the
         * same object in both copies.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.OpenFlashcardRequest)) {
                // Null and other types end here and get false, since o is not this.
                return super.equals(o);
            } else {
                FlashcardApi.OpenFlashcardRequest x = (FlashcardApi.OpenFlashcardRequest)o;
                // Each field is compared null-safely, so two requests with the same field left null
                // are still equal.
                if (this.flashcardGroupId == null) {
                    if (x.flashcardGroupId != null) {
                        return false;
                    }
                } else if (!this.flashcardGroupId.equals(x.flashcardGroupId)) {
                    return false;
                }

                if (this.observedPublishedRevision == null) {
                    if (x.observedPublishedRevision != null) {
                        return false;
                    }
                } else if (!this.observedPublishedRevision.equals(x.observedPublishedRevision)) {
                    return false;
                }

                if (this.clientEventId == null) {
                    if (x.clientEventId != null) {
                        return false;
                    }
                } else if (!this.clientEventId.equals(x.clientEventId)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (x.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(x.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example with only flashcardGroupId = "a": "a".hashCode() is 97, then 97*31 = 3007, 3007*31 =
         * 93217, and 93217*31 = 2889727.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.flashcardGroupId == null ? 0 : this.flashcardGroupId.hashCode());
            result = result * 31 + (this.observedPublishedRevision == null ? 0 : this.observedPublishedRevision.hashCode());
            result = result * 31 + (this.clientEventId == null ? 0 : this.clientEventId.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * summary is an object reference and may be null. applied and replayed are primitives, so they
     * default to false.
     */
    @RpcKeep
    public static final class OpenFlashcardResponse implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public FlashcardCommon.FlashcardGroupSummary summary;
        @RpcFieldTag(
                id = 2
        )
        public boolean applied;
        @RpcFieldTag(
                id = 3
        )
        public boolean replayed;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public OpenFlashcardResponse() {
        }

        /**
         * Shallow copy: the clone shares summary and baseResp with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof FlashcardApi.OpenFlashcardResponse)) {
                return super.equals(o);
            } else {
                FlashcardApi.OpenFlashcardResponse x = (FlashcardApi.OpenFlashcardResponse)o;
                if (this.summary == null) {
                    if (x.summary != null) {
                        return false;
                    }
                } else if (!this.summary.equals(x.summary)) {
                    return false;
                }

                // The two flags are checked separately, so swapping their values makes responses
                // unequal.
                if (this.applied != x.applied) {
                    return false;
                } else if (this.replayed != x.replayed) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (x.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(x.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            // Field position matters. With applied true, replayed false and the rest null the steps
            // give 0, 1, 31, 961. With the flags swapped they give 0, 0, 1, 31.
            int result = 0;
            result = result * 31 + (this.summary == null ? 0 : this.summary.hashCode());
            result = result * 31 + (this.applied ? 1 : 0);
            result = result * 31 + (this.replayed ? 1 : 0);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }
}
