package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$GauthChatConfig implements Serializable, Cloneable {
    /**
     * Fixed at 0 so that Java serialization does not reject stored instances after fields are
     * added or removed.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public boolean enable;

    @RpcFieldTag(id = 2)
    public PB_QUESTION$QChatGuideWords qChatGuideWords;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_QUESTION$QChatRecoQuestion> qChatRecomQuestions;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_QUESTION$GauthChatTag> fChatTagList;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_QUESTION$ShortCutEntry> selectShortCuts;

    /**
     * This is a shallow copy from Object.clone. The copy shares the guide words object and all
     * three lists with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GauthChatConfig)) {
            // Reached for null and for any other type. Object.equals then compares identity, which
            // has already failed, so the result is false.
            return super.equals(o);
        } else {
            PB_QUESTION$GauthChatConfig other = (PB_QUESTION$GauthChatConfig)o;
            if (this.enable != other.enable) {
                return false;
            } else {
                // A null field equals only another null. The break jumps past the return false
                // below when both sides match.
                guideWordsEqual: {
                    if (this.qChatGuideWords != null) {
                        if (this.qChatGuideWords.equals(other.qChatGuideWords)) {
                            break guideWordsEqual;
                        }
                    } else if (other.qChatGuideWords == null) {
                        break guideWordsEqual;
                    }

                    return false;
                }

                // List.equals compares elements in order, so the same entries in a different order
                // are unequal. A null list never equals an empty one.
                if (this.qChatRecomQuestions != null) {
                    if (!this.qChatRecomQuestions.equals(other.qChatRecomQuestions)) {
                        return false;
                    }
                } else if (other.qChatRecomQuestions != null) {
                    return false;
                }

                if (this.fChatTagList != null) {
                    if (!this.fChatTagList.equals(other.fChatTagList)) {
                        return false;
                    }
                } else if (other.fChatTagList != null) {
                    return false;
                }

                if (this.selectShortCuts != null) {
                    if (!this.selectShortCuts.equals(other.selectShortCuts)) {
                        return false;
                    }
                } else if (other.selectShortCuts != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The seed is 1 or 0 from enable. With enable true and every other field null, the result
        // is 1 * 31^4 = 923521.
        int code = this.enable ? 1 : 0;
        code = code * 31 + (this.qChatGuideWords != null ? this.qChatGuideWords.hashCode() : 0);
        code = code * 31 + (this.qChatRecomQuestions != null ? this.qChatRecomQuestions.hashCode() : 0);
        code = code * 31 + (this.fChatTagList != null ? this.fChatTagList.hashCode() : 0);
        code = code * 31 + (this.selectShortCuts != null ? this.selectShortCuts.hashCode() : 0);
        return code;
    }
}
