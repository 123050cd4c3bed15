package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepExercise;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepUserAnswer;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two separate repeated fields. Nothing in this class keeps quizs and userAnswer the same
 * length or aligned.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$ConverterQuiz implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_QUIZ_PREP$QuizPrepExercise> quizs;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_QUIZ_PREP$QuizPrepUserAnswer> userAnswer;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 4)
    public int version;

    public PB_EI_STUDY_CONVERTER$ConverterQuiz() {
    }

    /**
     * Shallow copy: both lists are shared with the clone, so a change to a list's contents shows
     * in both objects.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$ConverterQuiz)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$ConverterQuiz other = (PB_EI_STUDY_CONVERTER$ConverterQuiz)o;
            // Lists compare by element and position, so the same exercises in another order make
            // the messages unequal.
            if (this.quizs != null) {
                if (!this.quizs.equals(other.quizs)) {
                    return false;
                }
            } else if (other.quizs != null) {
                return false;
            }

            if (this.userAnswer != null) {
                if (!this.userAnswer.equals(other.userAnswer)) {
                    return false;
                }
            } else if (other.userAnswer != null) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
                return this.version == other.version;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.quizs != null ? this.quizs.hashCode() : 0);
        result = result * 31 + (this.userAnswer != null ? this.userAnswer.hashCode() : 0);
        result = result * 31 + this.status;
        result = result * 31 + this.version;
        return result;
    }
}
