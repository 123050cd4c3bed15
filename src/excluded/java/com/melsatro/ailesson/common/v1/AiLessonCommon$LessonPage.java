package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Page record. layout, storyBoard and each trigger are nested RPC objects, so equals and hashCode
 * delegate to their own implementations.
 */
@RpcKeep
public final class AiLessonCommon$LessonPage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("page_id")
    @RpcFieldTag(id = 1)
    public String pageId;

    @NameAlias("chapter_id")
    @RpcFieldTag(id = 2)
    public String chapterId;

    @RpcFieldTag(id = 3)
    public AiLessonCommon$LessonLayout layout;

    /**
     * REPEATED marks a list field. List.equals is order-sensitive, and a null list is unequal to
     * an empty one, which hash to 0 and 1 respectively.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<AiLessonCommon$LessonTrigger> triggers;

    @NameAlias("story_board")
    @RpcFieldTag(id = 5)
    public AiLessonCommon$LessonStoryBoard storyBoard;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. The clone shares layout, storyBoard and the triggers list with
        // the original, so changing any of them shows in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonPage)) {
            return super.equals(object);
        }
        AiLessonCommon$LessonPage another = (AiLessonCommon$LessonPage) object;
        if (this.pageId == null ? another.pageId != null : !this.pageId.equals(another.pageId)) {
            return false;
        }
        if (this.chapterId == null ? another.chapterId != null : !this.chapterId.equals(another.chapterId)) {
            return false;
        }
        if (this.layout == null ? another.layout != null : !this.layout.equals(another.layout)) {
            return false;
        }
        if (this.triggers == null ? another.triggers != null : !this.triggers.equals(another.triggers)) {
            return false;
        }
        if (this.storyBoard == null ? another.storyBoard != null : !this.storyBoard.equals(another.storyBoard)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (pageId == null ? 0 : pageId.hashCode());
        result = result * 31 + (chapterId == null ? 0 : chapterId.hashCode());
        result = result * 31 + (layout == null ? 0 : layout.hashCode());
        result = result * 31 + (triggers == null ? 0 : triggers.hashCode());
        result = result * 31 + (storyBoard == null ? 0 : storyBoard.hashCode());
        return result;
    }
}
