package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only the quiz list. Two practices are equal only if their quizzes match pairwise in the
 * same order.
 */
@RpcKeep
public final class AiLessonCommon$LessonPractice implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * A null list and an empty list are unequal and hash differently, to 0 and 1.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<AiLessonCommon$PracticeQuiz> quizzes;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, and the clone shares the quizzes list with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonPractice)) {
            return super.equals(object);
        }
        AiLessonCommon$LessonPractice another = (AiLessonCommon$LessonPractice) object;
        if (this.quizzes == null ? another.quizzes != null : !this.quizzes.equals(another.quizzes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (quizzes == null ? 0 : quizzes.hashCode());
        return result;
    }
}
