package com.welsato.h.model_imessage.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class MODEL_IMESSAGE {
    private MODEL_IMESSAGE() {}

    @RpcKeep
    public static final class AnswerMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Common.Image image;
        @RpcFieldTag(id = 2)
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
            if (!(o instanceof MODEL_IMESSAGE.AnswerMessage)) {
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
    public static final class ButtonMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int func;
        @RpcFieldTag(id = 2)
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
            if (!(o instanceof MODEL_IMESSAGE.ButtonMessage)) {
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
    public static final class CtrlMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int nextPhase;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.CtrlMessage)) {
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
    public static final class ExplainMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Common.Image image;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.ExplainMessage)) {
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
    public static final class IMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int msgType;
        @RpcFieldTag(id = 2)
        public String content;
        @RpcFieldTag(id = 3)
        public int appId;
        @RpcFieldTag(id = 4)
        public String chatId;
        @RpcFieldTag(id = 5)
        public String msgId;
        @RpcFieldTag(id = 6)
        public String senderId;
        @RpcFieldTag(id = 7)
        public MODEL_IMESSAGE.UserInfo senderInfo;
        @RpcFieldTag(id = 8)
        public String receiverId;
        @RpcFieldTag(id = 9)
        public Map<String, String> ext;
        @RpcFieldTag(id = 10)
        public String version;
        @RpcFieldTag(id = 11)
        public String idempotentId;
        @RpcFieldTag(id = 12)
        public long indexInConversation;
        @RpcFieldTag(id = 13)
        public long serverMessageId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.IMessage)) {
                return false;
            }
            MODEL_IMESSAGE.IMessage other = (MODEL_IMESSAGE.IMessage) o;
            if (this.msgType != other.msgType) {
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
            result = result * 31 + this.msgType;
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ImageMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Common.Image image;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.ImageMessage)) {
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
    public static final class InterfaceButtonMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_IMESSAGE.InterfaceButton> button;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.InterfaceButtonMessage)) {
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
    public static final class LoadingBlankMessage implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IMESSAGE.LoadingBlankMessage)) {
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
    public static final class LoadingMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public boolean showProgress;
        @RpcFieldTag(id = 3)
        public String timeoutTips;
        @RpcFieldTag(id = 4)
        public long totalSec;
        @RpcFieldTag(id = 5)
        public int loadingType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.LoadingMessage)) {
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
    public static final class ModifyExtMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String clientMessageId;
        @RpcFieldTag(id = 2)
        public Map<String, String> changeExt;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.ModifyExtMessage)) {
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
    public static final class OcrMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public Model_Common.Image image;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Chart> charts;
        @RpcFieldTag(id = 4)
        public String editorURL;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.OcrMessage)) {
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

    public enum Phase {
        @NameAlias("0")
        Phase_WAIT_ANSWER_WITH_PHOTO(0),
        UNRECOGNIZED(-1);

        private final int value;

        Phase(int value) {
            this.value = value;
        }

        public static MODEL_IMESSAGE.Phase findByValue(int value) {
            switch (value) {
                case 0:
                    return Phase_WAIT_ANSWER_WITH_PHOTO;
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
    public static final class RateMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int starNum;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.RateMessage)) {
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

    /** A piece of a text message: its kind ([SpanType]) and content. */
    @RpcKeep
    public static final class Span implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int spanType;
        @RpcFieldTag(id = 2)
        public String content;
    }

    /** A line of a tutor's introduction on the tutor card. */
    @RpcKeep
    public static final class Introduction implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String content;
    }

    /** A button of an interface message: the refund it claims. */
    @RpcKeep
    public static final class InterfaceButton implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long refundID;
    }

    public enum SpanType {
        @NameAlias("0")
        SpanType_Image(0),
        UNRECOGNIZED(-1);

        private final int value;

        SpanType(int value) {
            this.value = value;
        }

        public static MODEL_IMESSAGE.SpanType findByValue(int value) {
            switch (value) {
                case 0:
                    return SpanType_Image;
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
    public static final class StickyCardMessage implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IMESSAGE.StickyCardMessage)) {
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
    public static final class TagAIAnswerMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public MODEL_QUESTION.TagAIResult aIResult;
        @RpcFieldTag(id = 2)
        public MODEL_IMESSAGE.AnswerMessage answerInfo;
        @RpcFieldTag(id = 3)
        public MODEL_IMESSAGE.ExplainMessage explainInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.TagAIAnswerMessage)) {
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
    public static final class TextMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /** The message's pieces in order: text, or an image span whose content is an encoded image. */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_IMESSAGE.Span> spans;
        @RpcFieldTag(id = 1)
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
            if (!(o instanceof MODEL_IMESSAGE.TextMessage)) {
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
    public static final class TicketMessage implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IMESSAGE.TicketMessage)) {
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
    public static final class TipsMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public int pos;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.TipsMessage)) {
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

    public enum TrackEvent {
        @NameAlias("0")
        TrackEvent_VIEW_ANSWER(0),
        UNRECOGNIZED(-1);

        private final int value;

        TrackEvent(int value) {
            this.value = value;
        }

        public static MODEL_IMESSAGE.TrackEvent findByValue(int value) {
            switch (value) {
                case 0:
                    return TrackEvent_VIEW_ANSWER;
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
    public static final class UserCardMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_IMESSAGE.Introduction> introductions;
        @RpcFieldTag(id = 1)
        public MODEL_IMESSAGE.UserInfo userInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.UserCardMessage)) {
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
    public static final class UserInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2)
        public String avatarUri;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.UserInfo)) {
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
    public static final class WrongQuestionMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IMESSAGE.WrongQuestionMessage)) {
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
}
