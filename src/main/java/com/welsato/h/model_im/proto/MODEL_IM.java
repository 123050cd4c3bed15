package com.welsato.h.model_im.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class MODEL_IM {
    private MODEL_IM() {}

    /**
     * Fields are compared and hashed in tag-id order (info, calleeIds, status, extraInfo, checkCode,
     * checkMessage), not in declaration order. Keep equals and hashCode in step when adding a field.
     */
    @RpcKeep
    public static final class CallVoipResponseBody implements Serializable, Cloneable {
        /**
         * Fixed at 0. Changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 5)
        @NameAlias("check_code")
        public long checkCode;

        @RpcFieldTag(id = 6)
        @NameAlias("check_message")
        public String checkMessage;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("callee_ids")
        public List<Long> calleeIds;

        @RpcFieldTag(id = 4)
        @NameAlias("extra_info")
        public String extraInfo;

        @RpcFieldTag(id = 1)
        public MODEL_IM.VoipInfo info;

        @RpcFieldTag(id = 3)
        public int status;

        public CallVoipResponseBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy, so the clone shares info and the calleeIds list with
            // the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.CallVoipResponseBody)) {
                // Any other type, and null, falls to Object.equals, which compares identity and so
                // returns false.
                return super.equals(o);
            } else {
                MODEL_IM.CallVoipResponseBody body = (MODEL_IM.CallVoipResponseBody) o;
                if (this.info != null) {
                    if (!this.info.equals(body.info)) {
                        return false;
                    }
                } else if (body.info != null) {
                    return false;
                }
                if (this.calleeIds != null) {
                    // List equality depends on order, so ids [1, 2] and [2, 1] are unequal. A null
                    // list never equals an empty one.
                    if (!this.calleeIds.equals(body.calleeIds)) {
                        return false;
                    }
                } else if (body.calleeIds != null) {
                    return false;
                }
                if (this.status != body.status) {
                    return false;
                } else {
                    if (this.extraInfo != null) {
                        if (!this.extraInfo.equals(body.extraInfo)) {
                            return false;
                        }
                    } else if (body.extraInfo != null) {
                        return false;
                    }
                    if (this.checkCode != body.checkCode) {
                        return false;
                    }
                    if (this.checkMessage != null) {
                        if (!this.checkMessage.equals(body.checkMessage)) {
                            return false;
                        }
                    } else if (body.checkMessage != null) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = (this.info != null ? this.info.hashCode() : 0) * 31;
            result = ((result + (this.calleeIds != null ? this.calleeIds.hashCode() : 0)) * 31 + this.status) * 31;
            result = (result + (this.extraInfo != null ? this.extraInfo.hashCode() : 0)) * 31;
            // Folds the long into 32 bits as Long.hashCode does. For checkCode 4294967297 the high and
            // low halves are both 1, so the term is 0.
            result = (result + (int) (this.checkCode ^ this.checkCode >>> 32)) * 31;
            return result + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
        }
    }

    /**
     * Only channelId takes part in equality and hashing, so two bodies with the same channelId are
     * equal.
     */
    @RpcKeep
    public static final class ChannelHeartBeatRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("channel_id")
        public String channelId;

        public ChannelHeartBeatRequestBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ChannelHeartBeatRequestBody)) {
                // Null and other types fall back to Object.equals, which compares identity and returns
                // false.
                return super.equals(o);
            } else {
                MODEL_IM.ChannelHeartBeatRequestBody body = (MODEL_IM.ChannelHeartBeatRequestBody) o;
                if (this.channelId != null) {
                    if (!this.channelId.equals(body.channelId)) {
                        return false;
                    }
                } else if (body.channelId != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // A null channelId hashes to 0.
            return 0 + (this.channelId != null ? this.channelId.hashCode() : 0);
        }
    }

    @RpcKeep
    public enum ChannelStatus {
        @NameAlias("0")
        CHANNEL_STATUS_NOT_USED(0),
        @NameAlias("1")
        ONLINE(1),
        @NameAlias("2")
        OFFLINE(2);

        private final int value;

        private ChannelStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Returns null rather than throwing for any value outside 0 to 2, so callers must check the
         * result before using it.
         */
        public static MODEL_IM.ChannelStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CHANNEL_STATUS_NOT_USED;
                case 1:
                    return ONLINE;
                case 2:
                    return OFFLINE;
                default:
                    return null;
            }
        }
    }

    /**
     * equals and hashCode follow tag-id order: userToCheck, blockType, convType, convShortId, then
     * convId.
     */
    @RpcKeep
    public static final class CheckInBlockListRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("block_type")
        public boolean blockType;

        @RpcFieldTag(id = 5)
        @NameAlias("conv_id")
        public String convId;

        @RpcFieldTag(id = 4)
        @NameAlias("conv_short_id")
        public long convShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conv_type")
        public int convType;

        @RpcFieldTag(id = 1)
        @NameAlias("user_to_check")
        public long userToCheck;

        public CheckInBlockListRequestBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is a primitive or a String, so the shallow copy shares nothing mutable.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.CheckInBlockListRequestBody)) {
                return super.equals(o);
            } else {
                MODEL_IM.CheckInBlockListRequestBody body = (MODEL_IM.CheckInBlockListRequestBody) o;
                if (this.userToCheck != body.userToCheck) {
                    return false;
                } else if (this.blockType != body.blockType) {
                    return false;
                } else if (this.convType != body.convType) {
                    return false;
                } else if (this.convShortId != body.convShortId) {
                    return false;
                } else {
                    if (this.convId != null) {
                        if (!this.convId.equals(body.convId)) {
                            return false;
                        }
                    } else if (body.convId != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long userToCheck = this.userToCheck;
            // Folds the long into an int as Long.hashCode does. userToCheck 4294967297, with high half
            // 1 and low half 1, folds to 0.
            int result = (int) (userToCheck ^ userToCheck >>> 32);
            // blockType adds 1 or 0, not the 1231 or 1237 that Boolean.hashCode gives.
            result = ((result * 31 + (this.blockType ? 1 : 0)) * 31 + this.convType) * 31;
            result = (result + (int) (this.convShortId ^ this.convShortId >>> 32)) * 31;
            return result + (this.convId != null ? this.convId.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class CheckInBlockListResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("in_blocklist")
        public boolean inBlocklist;

        public CheckInBlockListResponseBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.CheckInBlockListResponseBody)) {
                return super.equals(o);
            } else {
                MODEL_IM.CheckInBlockListResponseBody body = (MODEL_IM.CheckInBlockListResponseBody) o;
                // Equality rests on the one boolean alone, so every instance holding true equals every
                // other.
                return this.inBlocklist == body.inBlocklist;
            }
        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false, so equal instances always hash alike.
            return 0 + (this.inBlocklist ? 1 : 0);
        }
    }

    /**
     * equals and hashCode follow tag-id order: startTimeStamp, cmd, networkType, logid, then
     * clientTimeStamp.
     */
    @RpcKeep
    public static final class ClientACKRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 5)
        @NameAlias("client_time_stamp")
        public long clientTimeStamp;

        @RpcFieldTag(id = 2)
        public int cmd;

        @RpcFieldTag(id = 4)
        public String logid;

        @RpcFieldTag(id = 3)
        @NameAlias("network_type")
        public int networkType;

        @RpcFieldTag(id = 1)
        @NameAlias("start_time_stamp")
        public long startTimeStamp;

        public ClientACKRequestBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ClientACKRequestBody)) {
                return super.equals(o);
            } else {
                MODEL_IM.ClientACKRequestBody body = (MODEL_IM.ClientACKRequestBody) o;
                if (this.startTimeStamp != body.startTimeStamp) {
                    return false;
                } else if (this.cmd != body.cmd) {
                    return false;
                } else if (this.networkType != body.networkType) {
                    return false;
                } else {
                    if (this.logid != null) {
                        if (!this.logid.equals(body.logid)) {
                            return false;
                        }
                    } else if (body.logid != null) {
                        return false;
                    }

                    // Both timestamps must match exactly, so two bodies that differ only in
                    // clientTimeStamp are unequal.
                    return this.clientTimeStamp == body.clientTimeStamp;
                }
            }
        }

        @Override
        public int hashCode() {
            long startTimeStamp = this.startTimeStamp;
            int result = (int) (startTimeStamp ^ startTimeStamp >>> 32);
            result = ((result * 31 + this.cmd) * 31 + this.networkType) * 31;
            result = (result + (this.logid != null ? this.logid.hashCode() : 0)) * 31;
            long clientTimeStamp = this.clientTimeStamp;
            // The operands are in the reverse order from the startTimeStamp fold. XOR is commutative,
            // so this is still the Long.hashCode fold of clientTimeStamp.
            return result + (int) (clientTimeStamp >>> 32 ^ clientTimeStamp);
        }
    }

    /**
     * Fields are compared and hashed in tag-id order: metricType, k, v, then tags.
     */
    @RpcKeep
    public static final class ClientMetric implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 2
        )
        public String k;
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("metric_type")
        public int metricType;
        @RpcFieldTag(
                id = 4
        )
        public Map<String, String> tags;
        @RpcFieldTag(
                id = 3
        )
        public long v;

        public ClientMetric() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same tags map, so a put on either one is seen by
            // both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ClientMetric)) {
                return super.equals(o);
            } else {
                MODEL_IM.ClientMetric metric = (MODEL_IM.ClientMetric) o;
                if (this.metricType != metric.metricType) {
                    return false;
                } else {
                    if (this.k != null) {
                        if (!this.k.equals(metric.k)) {
                            return false;
                        }
                    } else if (metric.k != null) {
                        return false;
                    }

                    if (this.v != metric.v) {
                        return false;
                    } else {
                        if (this.tags != null) {
                            // Map equality ignores entry order. A null tags map never equals an empty
                            // one, though both hash to 0.
                            if (!this.tags.equals(metric.tags)) {
                                return false;
                            }
                        } else if (metric.tags != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int metricType = this.metricType;
            int keyHash;
            if (this.k != null) {
                keyHash = this.k.hashCode();
            } else {
                keyHash = 0;
            }

            long value = this.v;
            int valueHash = (int) (value ^ value >>> 32);
            int tagsHash = 0;
            if (this.tags != null) {
                tagsHash = this.tags.hashCode();
            }

            // Example: metricType 1, k null, v 0 and tags null give ((1*31+0)*31+0)*31+0 = 29791.
            return ((metricType * 31 + keyHash) * 31 + valueHash) * 31 + tagsHash;
        }
    }

    @RpcKeep
    public enum ClientMetricType {
        @NameAlias("0")
        COUNTER(0),
        @NameAlias("1")
        TIMER(1);

        private final int value;

        private ClientMetricType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Returns null for any value other than 0 or 1. Callers must handle that before dereferencing.
         */
        public static MODEL_IM.ClientMetricType findByValue(int value) {
            switch (value) {
                case 0:
                    return COUNTER;
                case 1:
                    return TIMER;
                default:
                    return null;
            }
        }
    }

    /**
     * Both confName and confValue take part in equality and hashing, and either may be null.
     */
    @RpcKeep
    public static final class Config implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("conf_name")
        public String confName;
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("conf_value")
        public String confValue;

        public Config() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.Config)) {
                // Null and other types fall back to Object.equals, which compares identity and returns
                // false.
                return super.equals(o);
            } else {
                MODEL_IM.Config config = (MODEL_IM.Config) o;
                if (this.confName != null) {
                    if (!this.confName.equals(config.confName)) {
                        return false;
                    }
                } else if (config.confName != null) {
                    return false;
                }

                if (this.confValue != null) {
                    if (!this.confValue.equals(config.confValue)) {
                        return false;
                    }
                } else if (config.confValue != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int nameHash;
            if (this.confName != null) {
                nameHash = this.confName.hashCode();
            } else {
                nameHash = 0;
            }

            int valueHash = 0;
            if (this.confValue != null) {
                valueHash = this.confValue.hashCode();
            }

            // Adding 0 leaves nameHash unchanged. A null name with a value hashing to 5 gives 5. A
            // name hashing to 5 with a null value gives 155.
            return (nameHash + 0) * 31 + valueHash;
        }
    }

    /**
     * All three fields are primitives, so equals needs no null handling. It checks convShortId, then
     * unreadCount, then conversationType.
     */
    @RpcKeep
    public static final class ConvCountReport implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("conv_short_id")
        public long convShortId;
        @RpcFieldTag(
            id = 3
        )
        @NameAlias("conversation_type")
        public int conversationType;
        @RpcFieldTag(
            id = 2
        )
        @NameAlias("unread_count")
        public long unreadCount;

        public ConvCountReport() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ConvCountReport)) {
                return super.equals(o);
            } else {
                MODEL_IM.ConvCountReport report = (MODEL_IM.ConvCountReport)o;
                if (this.convShortId != report.convShortId) {
                    return false;
                } else if (this.unreadCount != report.unreadCount) {
                    return false;
                } else {
                    return this.conversationType == report.conversationType;
                }
            }
        }

        @Override
        public int hashCode() {
            int shortIdHash = (int)(this.convShortId ^ this.convShortId >>> 32);
            int unreadHash = (int)(this.unreadCount ^ this.unreadCount >>> 32);
            int conversationType = this.conversationType;
            // Example: convShortId 1, unreadCount 2 and conversationType 3 give (1*31+2)*31+3 = 1026.
            return ((0 + shortIdHash) * 31 + unreadHash) * 31 + conversationType;
        }
    }

    /**
     * Fields are compared and hashed in tag-id order: conversationId, conversationShortId,
     * conversationType, participants, then bizExt.
     */
    @RpcKeep
    public static final class ConversationAddParticipantsRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 5
        )
        @NameAlias("biz_ext")
        public Map<String, String> bizExt;
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("conversation_id")
        public String conversationId;
        @RpcFieldTag(
            id = 2
        )
        @NameAlias("conversation_short_id")
        public long conversationShortId;
        @RpcFieldTag(
            id = 3
        )
        @NameAlias("conversation_type")
        public int conversationType;
        @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> participants;

        public ConversationAddParticipantsRequestBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone holds the same participants list and bizExt map objects.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ConversationAddParticipantsRequestBody)) {
                return super.equals(o);
            } else {
                MODEL_IM.ConversationAddParticipantsRequestBody body = (MODEL_IM.ConversationAddParticipantsRequestBody)o;
                if (this.conversationId != null) {
                    if (!this.conversationId.equals(body.conversationId)) {
                        return false;
                    }
                } else if (body.conversationId != null) {
                    return false;
                }

                if (this.conversationShortId != body.conversationShortId) {
                    return false;
                } else if (this.conversationType != body.conversationType) {
                    return false;
                } else {
                    if (this.participants != null) {
                        // Order matters, so participants [1, 2] and [2, 1] are unequal. A null list
                        // and an empty list are unequal too.
                        if (!this.participants.equals(body.participants)) {
                            return false;
                        }
                    } else if (body.participants != null) {
                        return false;
                    }

                    if (this.bizExt != null) {
                        if (!this.bizExt.equals(body.bizExt)) {
                            return false;
                        }
                    } else if (body.bizExt != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * The fields are public and mutable, and the hash changes with them. An instance altered after
         * being put into a hash-based collection can no longer be found there.
         */
        @Override
        public int hashCode() {
            int result;
            if (this.conversationId != null) {
                result = this.conversationId.hashCode();
            } else {
                result = 0;
            }

            long shortId = this.conversationShortId;
            // The trailing *31 makes room for participants. A null list leaves the sum untouched, the
            // same as adding 0.
            result = ((result * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType) * 31;
            if (this.participants != null) {
                result += this.participants.hashCode();
            }

            // This shift makes room for bizExt. An empty map hashes to 0 like a null one, but equals
            // still tells them apart.
            result = result * 31;
            int bizExtHash = 0;
            if (this.bizExt != null) {
                bizExtHash = this.bizExt.hashCode();
            }

            return result + bizExtHash;
        }
    }

    /**
     * Fields are compared and hashed in tag-id order 1 to 8. This interleaves the plain and SecUidPair
     * lists with the status and check fields, so keep equals and hashCode aligned when adding a field.
     */
    @RpcKeep
    public static final class ConversationAddParticipantsResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("check_code")
        public long checkCode;

        @RpcFieldTag(
                id = 6
        )
        @NameAlias("check_message")
        public String checkMessage;

        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("failed_participants")
        public List<Long> failedParticipants;

        @RpcFieldTag(
                id = 4
        )
        @NameAlias("extra_info")
        public String extraInfo;

        @RpcFieldTag(
                id = 3
        )
        public int status;

        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("success_participants")
        public List<Long> successParticipants;

        @RpcFieldTag(
                id = 8,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("sec_failed_participants")
        public List<MODEL_IM.SecUidPair> secFailedParticipants;

        @RpcFieldTag(
                id = 7,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("sec_success_participants")
        public List<MODEL_IM.SecUidPair> secSuccessParticipants;

        public ConversationAddParticipantsResponseBody() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: all four participant lists are shared between the clone and the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MODEL_IM.ConversationAddParticipantsResponseBody)) {
                return super.equals(o);
            } else {
                MODEL_IM.ConversationAddParticipantsResponseBody body = (MODEL_IM.ConversationAddParticipantsResponseBody) o;
                if (this.successParticipants != null) {
                    // Each list is compared element by element in order. A null list and an empty list
                    // are unequal.
                    if (!this.successParticipants.equals(body.successParticipants)) {
                        return false;
                    }
                } else if (body.successParticipants != null) {
                    return false;
                }
                if (this.failedParticipants != null) {
                    if (!this.failedParticipants.equals(body.failedParticipants)) {
                        return false;
                    }
                } else if (body.failedParticipants != null) {
                    return false;
                }
                if (this.status != body.status) {
                    return false;
                }
                if (this.extraInfo != null) {
                    if (!this.extraInfo.equals(body.extraInfo)) {
                        return false;
                    }
                } else if (body.extraInfo != null) {
                    return false;
                }
                if (this.checkCode != body.checkCode) {
                    return false;
                }
                if (this.checkMessage != null) {
                    if (!this.checkMessage.equals(body.checkMessage)) {
                        return false;
                    }
                } else if (body.checkMessage != null) {
                    return false;
                }
                if (this.secSuccessParticipants != null) {
                    if (!this.secSuccessParticipants.equals(body.secSuccessParticipants)) {
                        return false;
                    }
                } else if (body.secSuccessParticipants != null) {
                    return false;
                }
                if (this.secFailedParticipants != null) {
                    if (!this.secFailedParticipants.equals(body.secFailedParticipants)) {
                        return false;
                    }
                } else if (body.secFailedParticipants != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result;
            if (this.successParticipants != null) {
                result = this.successParticipants.hashCode();
            } else {
                result = 0;
            }

            // fieldHash is reused for each nullable field and reset to 0 before each one, so a null
            // field always adds 0.
            int fieldHash = 0;
            if (this.failedParticipants != null) {
                fieldHash = this.failedParticipants.hashCode();
            }

            // There is one *31 per field. After successParticipants, failedParticipants and status,
            // the running value is ready to take extraInfo.
            result = ((result * 31 + fieldHash) * 31 + this.status) * 31;
            fieldHash = 0;
            if (this.extraInfo != null) {
                fieldHash = this.extraInfo.hashCode();
            }

            long checkCode = this.checkCode;
            // checkCode folds as Long.hashCode does. A checkCode of -1 has equal high and low halves,
            // so it folds to 0, the same as a checkCode of 0.
            result = ((result + fieldHash) * 31 + (int)(checkCode ^ checkCode >>> 32)) * 31;
            fieldHash = 0;
            if (this.checkMessage != null) {
                fieldHash = this.checkMessage.hashCode();
            }

            result = (result + fieldHash) * 31;
            fieldHash = 0;
            if (this.secSuccessParticipants != null) {
                fieldHash = this.secSuccessParticipants.hashCode();
            }

            int secFailedHash = 0;
            if (this.secFailedParticipants != null) {
                secFailedHash = this.secFailedParticipants.hashCode();
            }

            // Example: with only status set to 1 and every other field null or 0, status sits five
            // multiplications from the end, so the hash is 31^5 = 28629151.
            return (result + fieldHash) * 31 + secFailedHash;
        }
    }

    /**
     * All fields are public and mutable. Changing a field after the instance is used as a hash key
     * moves its hashCode, so the old entry can no longer be found.
     */
    @RpcKeep
    public static final class ConversationApplyInfo implements Serializable, Cloneable {
       /**
        * Held at 0, so adding or removing fields does not change the version that Java serialization
        * checks.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("user_id")
       public long userId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conv_short_id")
       public long convShortId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("apply_status")
       public int applyStatus;
       @RpcFieldTag(
          id = 5
       )
       @NameAlias("apply_id")
       public long applyId;
       @RpcFieldTag(
          id = 6
       )
       @NameAlias("create_time")
       public long createTime;
       @RpcFieldTag(
          id = 7
       )
       @NameAlias("modify_time")
       public long modifyTime;
       @RpcFieldTag(
          id = 8
       )
       @NameAlias("modify_user")
       public long modifyUser;
       @RpcFieldTag(
          id = 9
       )
       @NameAlias("sec_uid")
       public String secUid;

       /**
        * Object.clone makes a shallow field copy. The class implements Cloneable, so the declared
        * exception is never thrown here.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationApplyInfo)) {
             // Reached for null and for other types. Object.equals is identity and object is not this,
             // so the result is false.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationApplyInfo other = (MODEL_IM.ConversationApplyInfo)object;
             if (this.userId != other.userId) {
                return false;
             } else if (this.convShortId != other.convShortId) {
                return false;
             } else if (this.conversationType != other.conversationType) {
                return false;
             } else if (this.applyStatus != other.applyStatus) {
                return false;
             } else if (this.applyId != other.applyId) {
                return false;
             } else if (this.createTime != other.createTime) {
                return false;
             } else if (this.modifyTime != other.modifyTime) {
                return false;
             } else if (this.modifyUser != other.modifyUser) {
                return false;
             } else {
                String secUid = this.secUid;
                String otherSecUid = other.secUid;
                if (secUid != null) {
                   if (!secUid.equals(otherSecUid)) {
                      return false;
                   }
                } else if (otherSecUid != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long value = this.userId;
          // A long folds as (int)(v ^ v >>> 32), the same as Long.hashCode, so v = 0x100000002 gives 2
          // ^ 1 = 3. The running result starts from 0.
          int result = ((int)(value ^ value >>> 32) + 0) * 31;
          value = this.convShortId;
          result = ((result + (int)(value ^ value >>> 32)) * 31 + this.conversationType) * 31 + this.applyStatus;
          value = this.applyId;
          result = result * 31 + (int)(value ^ value >>> 32);
          value = this.createTime;
          result = result * 31 + (int)(value ^ value >>> 32);
          value = this.modifyTime;
          result = result * 31 + (int)(value ^ value >>> 32);
          value = this.modifyUser;
          result = result * 31 + (int)(value ^ value >>> 32);
          String secUid = this.secUid;
          int secUidHash;
          // A null secUid hashes to 0, and two nulls compare equal in equals, so the two methods stay
          // consistent.
          if (secUid != null) {
             secUidHash = secUid.hashCode();
          } else {
             secUidHash = 0;
          }

          return result * 31 + secUidHash;
       }
    }

    /**
     * equals and hashCode both walk the fields in tag order 1 to 4. A field added to one method must
     * be added to the other, or equal objects could hash differently.
     */
    @RpcKeep
    public static final class ConversationBadgeCountInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("badge_count")
       public int badgeCount;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_index_v2")
       public long conversationIndexV2;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("conversation_id")
       public String conversationId;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationBadgeCountInfo)) {
             // Null or a different type falls through to Object.equals, which returns false here.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationBadgeCountInfo other = (MODEL_IM.ConversationBadgeCountInfo)object;
             if (this.conversationShortId != other.conversationShortId) {
                return false;
             } else if (this.badgeCount != other.badgeCount) {
                return false;
             } else if (this.conversationIndexV2 != other.conversationIndexV2) {
                return false;
             } else {
                String conversationId = this.conversationId;
                String otherConversationId = other.conversationId;
                if (conversationId != null) {
                   if (!conversationId.equals(otherConversationId)) {
                      return false;
                   }
                } else if (otherConversationId != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long value = this.conversationShortId;
          int shortIdHash = (int)(value ^ value >>> 32);
          int badgeCount = this.badgeCount;
          // conversationIndexV2 is read early but mixed in only after badgeCount, in the return, which
          // keeps tag order.
          value = this.conversationIndexV2;
          int result = (shortIdHash + 0) * 31 + badgeCount;
          String conversationId = this.conversationId;
          int conversationIdHash;
          if (conversationId != null) {
             conversationIdHash = conversationId.hashCode();
          } else {
             conversationIdHash = 0;
          }

          // A null conversationId contributes 0, matching equals, where two null ids are equal.
          return (result * 31 + (int)(value ^ value >>> 32)) * 31 + conversationIdHash;
       }
    }

    /**
     * Equality needs all three fields to match. A null conversationId equals only another null.
     */
    @RpcKeep
    public static final class ConversationCheckInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationCheckInfo)) {
             // Null or a different type gives false through Object.equals.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationCheckInfo other = (MODEL_IM.ConversationCheckInfo)object;
             if (this.conversationShortId != other.conversationShortId) {
                return false;
             } else {
                String conversationId = this.conversationId;
                String otherConversationId = other.conversationId;
                if (conversationId != null) {
                   if (!conversationId.equals(otherConversationId)) {
                      return false;
                   }
                } else if (otherConversationId != null) {
                   return false;
                }

                return this.conversationType == other.conversationType;
             }
          }
       }

       @Override
       public int hashCode() {
          long value = this.conversationShortId;
          int shortIdHash = (int)(value ^ value >>> 32);
          String conversationId = this.conversationId;
          int conversationIdHash;
          if (conversationId != null) {
             conversationIdHash = conversationId.hashCode();
          } else {
             conversationIdHash = 0;
          }

          // For example, short id 5, a null conversationId and type 2 give ((5 * 31) + 0) * 31 + 2 =
          // 4807.
          return ((shortIdHash + 0) * 31 + conversationIdHash) * 31 + this.conversationType;
       }
    }

    /**
     * Tag ids skip 10, so from name onward the tag no longer matches the field's position. A new field
     * needs an id not used here.
     */
    @RpcKeep
    public static final class ConversationCoreInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("info_version")
       public long infoVersion;
       @RpcFieldTag(
          id = 5
       )
       public String name;
       @RpcFieldTag(
          id = 6
       )
       public String desc;
       @RpcFieldTag(
          id = 7
       )
       public String icon;
       @RpcFieldTag(
          id = 8
       )
       @NameAlias("inbox_type")
       public int inboxType;
       @RpcFieldTag(
          id = 9
       )
       public String notice;
       @RpcFieldTag(
          id = 11
       )
       public Map<String, String> ext;
       @RpcFieldTag(
          id = 12
       )
       public long owner;
       @RpcFieldTag(
          id = 13
       )
       @NameAlias("sec_owner")
       public String secOwner;
       @RpcFieldTag(
          id = 14
       )
       @NameAlias("block_status")
       public int blockStatus;
       @RpcFieldTag(
          id = 15
       )
       @NameAlias("block_normal_only")
       public boolean blockNormalOnly;
       @RpcFieldTag(
          id = 16
       )
       public int mode;

       /**
        * Shallow copy: the ext map is shared, so changing entries through the copy also changes the
        * original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationCoreInfo)) {
             // Null or a different type gives false through Object.equals.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationCoreInfo other = (MODEL_IM.ConversationCoreInfo)object;
             String value = this.conversationId;
             String otherValue = other.conversationId;
             if (value != null) {
                if (!value.equals(otherValue)) {
                   return false;
                }
             } else if (otherValue != null) {
                return false;
             }

             // infoVersion takes part in equality, so two records that differ only in version are not
             // equal.
             if (this.conversationShortId != other.conversationShortId) {
                return false;
             } else if (this.conversationType != other.conversationType) {
                return false;
             } else if (this.infoVersion != other.infoVersion) {
                return false;
             } else {
                value = this.name;
                otherValue = other.name;
                if (value != null) {
                   if (!value.equals(otherValue)) {
                      return false;
                   }
                } else if (otherValue != null) {
                   return false;
                }

                value = this.desc;
                otherValue = other.desc;
                if (value != null) {
                   if (!value.equals(otherValue)) {
                      return false;
                   }
                } else if (otherValue != null) {
                   return false;
                }

                value = this.icon;
                otherValue = other.icon;
                if (value != null) {
                   if (!value.equals(otherValue)) {
                      return false;
                   }
                } else if (otherValue != null) {
                   return false;
                }

                if (this.inboxType != other.inboxType) {
                   return false;
                } else {
                   value = this.notice;
                   otherValue = other.notice;
                   if (value != null) {
                      if (!value.equals(otherValue)) {
                         return false;
                      }
                   } else if (otherValue != null) {
                      return false;
                   }

                   // Maps compare by entries, whatever their class. A null map and an empty map are
                   // unequal.
                   Map<String, String> ext = this.ext;
                   Map<String, String> otherExt = other.ext;
                   if (ext != null) {
                      if (!ext.equals(otherExt)) {
                         return false;
                      }
                   } else if (otherExt != null) {
                      return false;
                   }

                   if (this.owner != other.owner) {
                      return false;
                   } else {
                      value = this.secOwner;
                      otherValue = other.secOwner;
                      if (value != null) {
                         if (!value.equals(otherValue)) {
                            return false;
                         }
                      } else if (otherValue != null) {
                         return false;
                      }

                      if (this.blockStatus != other.blockStatus) {
                         return false;
                      } else if (this.blockNormalOnly != other.blockNormalOnly) {
                         return false;
                      } else {
                         return this.mode == other.mode;
                      }
                   }
                }
             }
          }
       }

       @Override
       public int hashCode() {
          String value = this.conversationId;
          int conversationIdHash;
          if (value != null) {
             conversationIdHash = value.hashCode();
          } else {
             conversationIdHash = 0;
          }

          long shortId = this.conversationShortId;
          int conversationType = this.conversationType;
          long infoVersion = this.infoVersion;
          // The "+ 0" is the zero seed. Each long folds its high and low halves, as in Long.hashCode.
          int result = (((conversationIdHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + conversationType) * 31
                + (int)(infoVersion ^ infoVersion >>> 32);
          value = this.name;
          int nameHash;
          if (value != null) {
             nameHash = value.hashCode();
          } else {
             nameHash = 0;
          }

          value = this.desc;
          int descHash;
          if (value != null) {
             descHash = value.hashCode();
          } else {
             descHash = 0;
          }

          value = this.icon;
          int iconHash;
          if (value != null) {
             iconHash = value.hashCode();
          } else {
             iconHash = 0;
          }

          value = this.notice;
          int noticeHash;
          if (value != null) {
             noticeHash = value.hashCode();
          } else {
             noticeHash = 0;
          }

          // inboxType is read after the string hashes, but it is combined before noticeHash in the
          // return, so tag order 8 then 9 is kept.
          int inboxType = this.inboxType;
          Map<String, String> ext = this.ext;
          int extHash;
          if (ext != null) {
             extHash = ext.hashCode();
          } else {
             extHash = 0;
          }

          long owner = this.owner;
          value = this.secOwner;
          int secOwnerHash;
          if (value != null) {
             secOwnerHash = value.hashCode();
          } else {
             secOwnerHash = 0;
          }

          // The chain follows the same field order as equals. Int overflow wraps, which leaves equal
          // objects with equal hashes.
          return ((((((((((result * 31 + nameHash) * 31 + descHash) * 31 + iconHash) * 31 + inboxType) * 31 + noticeHash) * 31 + extHash) * 31 + (int)(owner ^ owner >>> 32)) * 31 + secOwnerHash) * 31 + this.blockStatus) * 31 + (this.blockNormalOnly ? 1 : 0)) * 31 + this.mode;
       }
    }

    /**
     * Tag ids skip 7 and 17 to 19. The old indexes (minIndex, readIndex) and the V2 ones (readIndexV2,
     * minIndexV2) are separate fields, and equality needs all of them to match.
     */
    @RpcKeep
    public static final class ConversationInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_type")
       public int conversationType;
       /**
        * Nested page equality and hashing come from ParticipantsPage's own equals and hashCode, so
        * this class is only as deep as that type.
        */
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("first_page_participants")
       public MODEL_IM.ParticipantsPage firstPageParticipants;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("participants_count")
       public int participantsCount;
       @RpcFieldTag(
          id = 5
       )
       @NameAlias("min_index")
       public long minIndex;
       @RpcFieldTag(
          id = 6
       )
       @NameAlias("read_index")
       public long readIndex;
       @RpcFieldTag(
          id = 8
       )
       public int mute;
       @RpcFieldTag(
          id = 9
       )
       @NameAlias("stick_on_top")
       public int stickOnTop;
       @RpcFieldTag(
          id = 10
       )
       public Map<String, String> ext;
       @RpcFieldTag(
          id = 11
       )
       public String ticket;
       @RpcFieldTag(
          id = 12
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 13
       )
       @NameAlias("conversation_version")
       public long conversationVersion;
       @RpcFieldTag(
          id = 14
       )
       @NameAlias("is_participant")
       public boolean isParticipant;
       @RpcFieldTag(
          id = 15
       )
       @NameAlias("read_index_v2")
       public long readIndexV2;
       @RpcFieldTag(
          id = 16
       )
       @NameAlias("min_index_v2")
       public long minIndexV2;
       @RpcFieldTag(
          id = 20
       )
       @NameAlias("server_unread_count")
       public long serverUnreadCount;
       @RpcFieldTag(
          id = 21
       )
       @NameAlias("last_message_index")
       public long lastMessageIndex;

       /**
        * Shallow copy: firstPageParticipants and ext stay shared with the original, so changes through
        * either one show in both.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationInfo)) {
             // Null or a different type gives false through Object.equals.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationInfo other = (MODEL_IM.ConversationInfo)object;
             String value = this.conversationId;
             String otherValue = other.conversationId;
             if (value != null) {
                if (!value.equals(otherValue)) {
                   return false;
                }
             } else if (otherValue != null) {
                return false;
             }

             if (this.conversationType != other.conversationType) {
                return false;
             } else {
                MODEL_IM.ParticipantsPage participants = this.firstPageParticipants;
                MODEL_IM.ParticipantsPage otherParticipants = other.firstPageParticipants;
                if (participants != null) {
                   if (!participants.equals(otherParticipants)) {
                      return false;
                   }
                } else if (otherParticipants != null) {
                   return false;
                }

                if (this.participantsCount != other.participantsCount) {
                   return false;
                } else {
                   // The same pair of locals is reused for readIndex below, so each comparison must
                   // read the fields fresh.
                   long index = this.minIndex;
                   long otherIndex = other.minIndex;
                   if (index != otherIndex) {
                      return false;
                   } else {
                      index = this.readIndex;
                      otherIndex = other.readIndex;
                      if (index != otherIndex) {
                         return false;
                      } else if (this.mute != other.mute) {
                         return false;
                      } else if (this.stickOnTop != other.stickOnTop) {
                         return false;
                      } else {
                         Map<String, String> ext = this.ext;
                         Map<String, String> otherExt = other.ext;
                         // A null ext and an empty map are unequal. Both contribute 0 to the hash,
                         // which the contract allows.
                         if (ext != null) {
                            if (!ext.equals(otherExt)) {
                               return false;
                            }
                         } else if (otherExt != null) {
                            return false;
                         }

                         value = this.ticket;
                         otherValue = other.ticket;
                         if (value != null) {
                            if (!value.equals(otherValue)) {
                               return false;
                            }
                         } else if (otherValue != null) {
                            return false;
                         }

                         if (this.conversationShortId != other.conversationShortId) {
                            return false;
                         } else if (this.conversationVersion != other.conversationVersion) {
                            return false;
                         } else if (this.isParticipant != other.isParticipant) {
                            return false;
                         } else if (this.readIndexV2 != other.readIndexV2) {
                            return false;
                         } else if (this.minIndexV2 != other.minIndexV2) {
                            return false;
                         } else if (this.serverUnreadCount != other.serverUnreadCount) {
                            return false;
                         } else {
                            return this.lastMessageIndex == other.lastMessageIndex;
                         }
                      }
                   }
                }
             }
          }
       }

       @Override
       public int hashCode() {
          String value = this.conversationId;
          int conversationIdHash;
          if (value != null) {
             conversationIdHash = value.hashCode();
          } else {
             conversationIdHash = 0;
          }

          int conversationType = this.conversationType;
          MODEL_IM.ParticipantsPage participants = this.firstPageParticipants;
          int participantsHash;
          if (participants != null) {
             participantsHash = participants.hashCode();
          } else {
             participantsHash = 0;
          }

          int participantsCount = this.participantsCount;
          long minIndex = this.minIndex;
          long readIndex = this.readIndex;
          // The zero seed is multiplied away, so the first term is just conversationIdHash * 31.
          int result = ((conversationIdHash + 0) * 31 + conversationType) * 31 + participantsHash;
          result = result * 31 + participantsCount;
          // mute and stickOnTop are ints added as they are, in tag order after the two folded indexes.
          result = (((result * 31 + (int)(minIndex ^ minIndex >>> 32)) * 31 + (int)(readIndex ^ readIndex >>> 32)) * 31 + this.mute) * 31 + this.stickOnTop;
          Map<String, String> ext = this.ext;
          int extHash;
          if (ext != null) {
             extHash = ext.hashCode();
          } else {
             extHash = 0;
          }

          value = this.ticket;
          int ticketHash;
          if (value != null) {
             ticketHash = value.hashCode();
          } else {
             ticketHash = 0;
          }

          long shortId = this.conversationShortId;
          long version = this.conversationVersion;
          result = result * 31 + extHash;
          result = result * 31 + ticketHash;
          // isParticipant adds 1 or 0. ext and ticket were computed above and are mixed in here,
          // before the short id, to keep tag order.
          result = ((result * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + (int)(version ^ version >>> 32)) * 31 + (this.isParticipant ? 1 : 0);
          long readIndexV2 = this.readIndexV2;
          long minIndexV2 = this.minIndexV2;
          long serverUnreadCount = this.serverUnreadCount;
          long lastMessageIndex = this.lastMessageIndex;
          // Each long folds as (int)(v ^ v >>> 32). For example, lastMessageIndex = 0x100000002 adds 2
          // ^ 1 = 3.
          return (((result * 31 + (int)(readIndexV2 ^ readIndexV2 >>> 32)) * 31 + (int)(minIndexV2 ^ minIndexV2 >>> 32)) * 31 + (int)(serverUnreadCount ^ serverUnreadCount >>> 32)) * 31 + (int)(lastMessageIndex ^ lastMessageIndex >>> 32);
       }
    }

    /**
     * Tag ids are sparse: 5, 11 to 19 and 21 to 49 are unused. Nested messages sit at 20, 50 and 51,
     * and a new field needs an id not used here.
     */
    @RpcKeep
    public static final class ConversationInfoV2 implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(
          id = 4
       )
       public String ticket;
       /**
        * Equality and hashing of this and the other nested fields come from their own types.
        */
       @RpcFieldTag(
          id = 6
       )
       @NameAlias("first_page_participants")
       public MODEL_IM.ParticipantsPage firstPageParticipants;
       @RpcFieldTag(
          id = 7
       )
       @NameAlias("participants_count")
       public int participantsCount;
       @RpcFieldTag(
          id = 8
       )
       @NameAlias("is_participant")
       public boolean isParticipant;
       @RpcFieldTag(
          id = 9
       )
       @NameAlias("inbox_type")
       public int inboxType;
       @RpcFieldTag(
          id = 10
       )
       @NameAlias("badge_count")
       public int badgeCount;
       @RpcFieldTag(
          id = 20
       )
       @NameAlias("user_info")
       public MODEL_IM.Participant userInfo;
       @RpcFieldTag(
          id = 50
       )
       @NameAlias("conversation_core_info")
       public MODEL_IM.ConversationCoreInfo conversationCoreInfo;
       @RpcFieldTag(
          id = 51
       )
       @NameAlias("conversation_setting_info")
       public MODEL_IM.ConversationSettingInfo conversationSettingInfo;

       /**
        * Shallow copy: nested page, user info, core info and setting info stay shared, so editing them
        * through the copy changes the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object object) {
          if (object == this) {
             return true;
          } else if (!(object instanceof MODEL_IM.ConversationInfoV2)) {
             // Null or a different type gives false through Object.equals.
             return super.equals(object);
          } else {
             MODEL_IM.ConversationInfoV2 other = (MODEL_IM.ConversationInfoV2)object;
             String value = this.conversationId;
             String otherValue = other.conversationId;
             if (value != null) {
                if (!value.equals(otherValue)) {
                   return false;
                }
             } else if (otherValue != null) {
                return false;
             }

             if (this.conversationShortId != other.conversationShortId) {
                return false;
             } else if (this.conversationType != other.conversationType) {
                return false;
             } else {
                value = this.ticket;
                otherValue = other.ticket;
                if (value != null) {
                   if (!value.equals(otherValue)) {
                      return false;
                   }
                } else if (otherValue != null) {
                   return false;
                }

                MODEL_IM.ParticipantsPage participants = this.firstPageParticipants;
                MODEL_IM.ParticipantsPage otherParticipants = other.firstPageParticipants;
                if (participants != null) {
                   if (!participants.equals(otherParticipants)) {
                      return false;
                   }
                } else if (otherParticipants != null) {
                   return false;
                }

                if (this.participantsCount != other.participantsCount) {
                   return false;
                } else if (this.isParticipant != other.isParticipant) {
                   return false;
                } else if (this.inboxType != other.inboxType) {
                   return false;
                } else if (this.badgeCount != other.badgeCount) {
                   return false;
                } else {
                   MODEL_IM.Participant userInfo = this.userInfo;
                   MODEL_IM.Participant otherUserInfo = other.userInfo;
                   if (userInfo != null) {
                      if (!userInfo.equals(otherUserInfo)) {
                         return false;
                      }
                   } else if (otherUserInfo != null) {
                      return false;
                   }

                   // ConversationCoreInfo.equals checks every core field, including infoVersion and
                   // ext. Records that differ only inside core info are therefore unequal.
                   MODEL_IM.ConversationCoreInfo coreInfo = this.conversationCoreInfo;
                   MODEL_IM.ConversationCoreInfo otherCoreInfo = other.conversationCoreInfo;
                   if (coreInfo != null) {
                      if (!coreInfo.equals(otherCoreInfo)) {
                         return false;
                      }
                   } else if (otherCoreInfo != null) {
                      return false;
                   }

                   MODEL_IM.ConversationSettingInfo settingInfo = this.conversationSettingInfo;
                   MODEL_IM.ConversationSettingInfo otherSettingInfo = other.conversationSettingInfo;
                   if (settingInfo != null) {
                      if (!settingInfo.equals(otherSettingInfo)) {
                         return false;
                      }
                   } else if (otherSettingInfo != null) {
                      return false;
                   }

                   return true;
                }
             }
          }
       }

       @Override
       public int hashCode() {
          String value = this.conversationId;
          int conversationIdHash;
          if (value != null) {
             conversationIdHash = value.hashCode();
          } else {
             conversationIdHash = 0;
          }

          long shortId = this.conversationShortId;
          // Zero seed. For example, a null conversationId, short id 1 and type 1 give (0 * 31 + 1) *
          // 31 + 1 = 32.
          int result = ((conversationIdHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
          value = this.ticket;
          int ticketHash;
          if (value != null) {
             ticketHash = value.hashCode();
          } else {
             ticketHash = 0;
          }

          MODEL_IM.ParticipantsPage participants = this.firstPageParticipants;
          int participantsHash;
          if (participants != null) {
             participantsHash = participants.hashCode();
          } else {
             participantsHash = 0;
          }

          int participantsCount = this.participantsCount;
          // A boolean counts as 1 or 0, matching the direct comparison in equals.
          int isParticipant = this.isParticipant ? 1 : 0;
          int inboxType = this.inboxType;
          int badgeCount = this.badgeCount;
          MODEL_IM.Participant userInfo = this.userInfo;
          int userInfoHash;
          if (userInfo != null) {
             userInfoHash = userInfo.hashCode();
          } else {
             userInfoHash = 0;
          }

          MODEL_IM.ConversationCoreInfo coreInfo = this.conversationCoreInfo;
          int coreInfoHash;
          if (coreInfo != null) {
             coreInfoHash = coreInfo.hashCode();
          } else {
             coreInfoHash = 0;
          }

          MODEL_IM.ConversationSettingInfo settingInfo = this.conversationSettingInfo;
          int settingInfoHash;
          if (settingInfo != null) {
             settingInfoHash = settingInfo.hashCode();
          } else {
             settingInfoHash = 0;
          }

          // Terms follow equals order. A null nested object adds 0, and two nulls compare equal, so
          // the two methods stay consistent.
          return ((((((((result * 31 + ticketHash) * 31 + participantsHash) * 31 + participantsCount) * 31 + isParticipant) * 31 + inboxType) * 31 + badgeCount) * 31 + userInfoHash) * 31 + coreInfoHash) * 31 + settingInfoHash;
       }
    }

    /**
     * Equality and hash both cover info and statusCode; a field added to one method must be added to
     * the other.
     */
    @RpcKeep
    public static final class CreateVoipResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public MODEL_IM.VoipInfo info;

        @RpcFieldTag(id = 2)
        @NameAlias("status_code")
        public int statusCode;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.CreateVoipResponseBody)) {
                return super.equals(oth);
            }
            MODEL_IM.CreateVoipResponseBody oth_ = (MODEL_IM.CreateVoipResponseBody) oth;
            // Two null info values count as equal; otherwise the nested type's equals decides.
            if (this.info == null ? oth_.info != null : !this.info.equals(oth_.info)) {
                return false;
            }
            if (this.statusCode != oth_.statusCode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.info != null ? this.info.hashCode() : 0);
            r = r * 31 + this.statusCode;
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy, so the clone shares info with the original.
            return super.clone();
        }
    }

    /**
     * Equality and hash cover conversationId, conversationShortId and ext, in that order.
     */
    @RpcKeep
    public static final class DeleteConversationCoreExtInfoRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        public Map<String, String> ext;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteConversationCoreExtInfoRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteConversationCoreExtInfoRequestBody oth_ = (MODEL_IM.DeleteConversationCoreExtInfoRequestBody) oth;
            if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            // Map equality ignores entry order; a null ext equals only another null ext, even though
            // an empty map hashes to 0 just like null.
            if (this.ext == null ? oth_.ext != null : !this.ext.equals(oth_.ext)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            // Folds the long into an int by xoring its halves, e.g. 4294967297 (high 1, low 1) gives
            // 0.
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            r = r * 31 + (this.ext != null ? this.ext.hashCode() : 0);
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response holder; equality and hash cover all five fields, so keep the two method bodies in step
     * when adding one.
     */
    @RpcKeep
    public static final class DeleteConversationCoreExtInfoResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("core_info")
        public MODEL_IM.ConversationCoreInfo coreInfo;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 3)
        @NameAlias("check_code")
        public long checkCode;

        @RpcFieldTag(id = 4)
        @NameAlias("check_message")
        public String checkMessage;

        @RpcFieldTag(id = 5)
        @NameAlias("extra_info")
        public String extraInfo;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteConversationCoreExtInfoResponseBody)) {
                // Object.equals here is identity, already ruled out above, so null or another type
                // yields false.
                return super.equals(oth);
            }
            MODEL_IM.DeleteConversationCoreExtInfoResponseBody oth_ = (MODEL_IM.DeleteConversationCoreExtInfoResponseBody) oth;
            if (this.coreInfo == null ? oth_.coreInfo != null : !this.coreInfo.equals(oth_.coreInfo)) {
                return false;
            }
            if (this.status != oth_.status) {
                return false;
            }
            if (this.checkCode != oth_.checkCode) {
                return false;
            }
            if (this.checkMessage == null ? oth_.checkMessage != null : !this.checkMessage.equals(oth_.checkMessage)) {
                return false;
            }
            if (this.extraInfo == null ? oth_.extraInfo != null : !this.extraInfo.equals(oth_.extraInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.coreInfo != null ? this.coreInfo.hashCode() : 0);
            r = r * 31 + this.status;
            // checkCode is a long, so its high and low 32 bits are xored before joining the 31-based
            // sum.
            r = r * 31 + (int) (this.checkCode ^ (this.checkCode >>> 32));
            r = r * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
            r = r * 31 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: coreInfo is shared with the original.
            return super.clone();
        }
    }

    /**
     * Equality and hash cover all six fields, including both last message index fields, each compared
     * on its own.
     */
    @RpcKeep
    public static final class DeleteConversationRequestBody implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
         * adding fields does not by itself break reading older streams.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conversation_type")
        public int conversationType;

        @RpcFieldTag(id = 4)
        @NameAlias("last_message_index")
        public long lastMessageIndex;

        @RpcFieldTag(id = 5)
        @NameAlias("last_message_index_v2")
        public long lastMessageIndexV2;

        @RpcFieldTag(id = 6)
        @NameAlias("badge_count")
        public int badgeCount;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteConversationRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteConversationRequestBody oth_ = (MODEL_IM.DeleteConversationRequestBody) oth;
            if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            if (this.conversationType != oth_.conversationType) {
                return false;
            }
            if (this.lastMessageIndex != oth_.lastMessageIndex) {
                return false;
            }
            if (this.lastMessageIndexV2 != oth_.lastMessageIndexV2) {
                return false;
            }
            if (this.badgeCount != oth_.badgeCount) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            // Each step multiplies by 31 and wraps on int overflow, so field order changes the result;
            // a null conversationId adds 0.
            r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            r = r * 31 + this.conversationType;
            r = r * 31 + (int) (this.lastMessageIndex ^ (this.lastMessageIndex >>> 32));
            // Same half-folding as the other longs; a value of 0 contributes 0.
            r = r * 31 + (int) (this.lastMessageIndexV2 ^ (this.lastMessageIndexV2 >>> 32));
            r = r * 31 + this.badgeCount;
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Equality and hash cover conversationId, conversationShortId and ext.
     */
    @RpcKeep
    public static final class DeleteConversationSettingExtInfoRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        public Map<String, String> ext;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteConversationSettingExtInfoRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteConversationSettingExtInfoRequestBody oth_ = (MODEL_IM.DeleteConversationSettingExtInfoRequestBody) oth;
            if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            // Map equality and Map hash ignore insertion order, so two ext maps with the same entries
            // match.
            if (this.ext == null ? oth_.ext != null : !this.ext.equals(oth_.ext)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            // A null ext and an empty ext both add 0 here, yet equals treats them as different.
            r = r * 31 + (this.ext != null ? this.ext.hashCode() : 0);
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response holder; every field takes part in equals and hashCode, and the two must list the same
     * fields.
     */
    @RpcKeep
    public static final class DeleteConversationSettingExtInfoResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("setting_info")
        public MODEL_IM.ConversationSettingInfo settingInfo;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 3)
        @NameAlias("check_code")
        public long checkCode;

        @RpcFieldTag(id = 4)
        @NameAlias("check_message")
        public String checkMessage;

        @RpcFieldTag(id = 5)
        @NameAlias("extra_info")
        public String extraInfo;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteConversationSettingExtInfoResponseBody)) {
                // Reached only for null or a different type; Object.equals is identity, which already
                // failed, so this returns false.
                return super.equals(oth);
            }
            MODEL_IM.DeleteConversationSettingExtInfoResponseBody oth_ = (MODEL_IM.DeleteConversationSettingExtInfoResponseBody) oth;
            // Null settingInfo on both sides counts as equal; otherwise the nested type's equals
            // decides.
            if (this.settingInfo == null ? oth_.settingInfo != null : !this.settingInfo.equals(oth_.settingInfo)) {
                return false;
            }
            if (this.status != oth_.status) {
                return false;
            }
            if (this.checkCode != oth_.checkCode) {
                return false;
            }
            if (this.checkMessage == null ? oth_.checkMessage != null : !this.checkMessage.equals(oth_.checkMessage)) {
                return false;
            }
            if (this.extraInfo == null ? oth_.extraInfo != null : !this.extraInfo.equals(oth_.extraInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.settingInfo != null ? this.settingInfo.hashCode() : 0);
            // status joins the sum as is; e.g. null settingInfo and status 2 give 2 after this step.
            r = r * 31 + this.status;
            r = r * 31 + (int) (this.checkCode ^ (this.checkCode >>> 32));
            r = r * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
            r = r * 31 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Equality and hash cover conversationId, conversationShortId, conversationType and messageId.
     */
    @RpcKeep
    public static final class DeleteMessageRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conversation_type")
        public int conversationType;

        @RpcFieldTag(id = 4)
        @NameAlias("message_id")
        public long messageId;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteMessageRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteMessageRequestBody oth_ = (MODEL_IM.DeleteMessageRequestBody) oth;
            if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            if (this.conversationType != oth_.conversationType) {
                return false;
            }
            if (this.messageId != oth_.messageId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            // Starts from 0 and multiplies by 31 per field; with every field null or zero the result
            // stays 0.
            r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            r = r * 31 + this.conversationType;
            // Folding the long means ids that differ only by swapped 32-bit halves hash alike, which
            // equals still separates.
            r = r * 31 + (int) (this.messageId ^ (this.messageId >>> 32));
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy; all fields are Strings or primitives.
            return super.clone();
        }
    }

    /**
     * Single-field holder: equality and hash depend only on conversationShortId.
     */
    @RpcKeep
    public static final class DeleteStrangerConversationRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DeleteStrangerConversationRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteStrangerConversationRequestBody oth_ = (MODEL_IM.DeleteStrangerConversationRequestBody) oth;
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            // For one field the hash is just the folded long; e.g. 7 gives 7, and 4294967297 gives 0.
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy of one primitive field.
            return super.clone();
        }
    }

    /**
     * Equality and hash cover serverMessageId then conversationShortId; swapping their order in
     * hashCode changes the value.
     */
    @RpcKeep
    public static final class DeleteStrangerMessageRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("server_message_id")
        public long serverMessageId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            // Null or another type falls to identity comparison and yields false.
            if (!(oth instanceof MODEL_IM.DeleteStrangerMessageRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DeleteStrangerMessageRequestBody oth_ = (MODEL_IM.DeleteStrangerMessageRequestBody) oth;
            if (this.serverMessageId != oth_.serverMessageId) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (int) (this.serverMessageId ^ (this.serverMessageId >>> 32));
            // Example: serverMessageId 1 and conversationShortId 2 give 1 * 31 + 2 = 33.
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Equality and hash cover conversationId, conversationShortId and conversationType.
     */
    @RpcKeep
    public static final class DissolveConversationRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conversation_type")
        public int conversationType;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.DissolveConversationRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.DissolveConversationRequestBody oth_ = (MODEL_IM.DissolveConversationRequestBody) oth;
            // A null conversationId matches only another null; otherwise String.equals decides, so
            // case matters.
            if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
                return false;
            }
            if (this.conversationShortId != oth_.conversationShortId) {
                return false;
            }
            if (this.conversationType != oth_.conversationType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
            // conversationType is an int and joins the sum directly, while the long id is folded
            // first.
            r = r * 31 + this.conversationType;
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Cloneable is implemented, so super.clone returns a shallow copy instead of throwing.
            return super.clone();
        }
    }

    /**
     * Equality and hash cover all six fields, so two bodies that differ only in cursor or limit are
     * distinct.
     */
    @RpcKeep
    public static final class GetBlockListRequestBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long cursor;

        @RpcFieldTag(id = 2)
        public int limit;

        @RpcFieldTag(id = 3)
        @NameAlias("block_type")
        public boolean blockType;

        @RpcFieldTag(id = 4)
        @NameAlias("conv_type")
        public int convType;

        @RpcFieldTag(id = 5)
        @NameAlias("conv_short_id")
        public long convShortId;

        @RpcFieldTag(id = 6)
        @NameAlias("conv_id")
        public String convId;

        @Override
        public boolean equals(Object oth) {
            if (oth == this) {
                return true;
            }
            if (!(oth instanceof MODEL_IM.GetBlockListRequestBody)) {
                return super.equals(oth);
            }
            MODEL_IM.GetBlockListRequestBody oth_ = (MODEL_IM.GetBlockListRequestBody) oth;
            if (this.cursor != oth_.cursor) {
                return false;
            }
            if (this.limit != oth_.limit) {
                return false;
            }
            if (this.blockType != oth_.blockType) {
                return false;
            }
            if (this.convType != oth_.convType) {
                return false;
            }
            if (this.convShortId != oth_.convShortId) {
                return false;
            }
            if (this.convId == null ? oth_.convId != null : !this.convId.equals(oth_.convId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            // cursor is a long, folded by xoring its high and low 32 bits; e.g. a cursor of 5
            // contributes 5.
            r = r * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            r = r * 31 + this.limit;
            // The boolean blockType adds 1 when true and 0 when false.
            r = r * 31 + (this.blockType ? 1 : 0);
            r = r * 31 + this.convType;
            r = r * 31 + (int) (this.convShortId ^ (this.convShortId >>> 32));
            // A null convId adds 0; equals still tells null apart from any String.
            r = r * 31 + (this.convId != null ? this.convId.hashCode() : 0);
            return r;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Page of blocked users. equals and hashCode use all three fields, so two pages compare by value.
     */
    @RpcKeep
    public static final class GetBlockListResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("user_info")
        public List<MODEL_IM.BlockUserInfo> userInfo;

        @RpcFieldTag(id = 2)
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(id = 3)
        @NameAlias("next_cursor")
        public long nextCursor;
        /**
         * Fixed at 0, so editing the fields does not change the serialization version id.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetBlockListResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetBlockListResponseBody otherValue = (MODEL_IM.GetBlockListResponseBody) obj;
            // Two null lists count as equal, but a null list never equals an empty one.
            if (this.userInfo != null ? !this.userInfo.equals(otherValue.userInfo) : otherValue.userInfo != null) {
                return false;
            }
            if (this.hasMore != otherValue.hasMore) {
                return false;
            }
            if (this.nextCursor != otherValue.nextCursor) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.userInfo != null ? this.userInfo.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            // Folds the 64-bit cursor into 32 bits as Long.hashCode does, e.g. 1L << 32 becomes 1.
            return result * 31 + (int) (nextCursor ^ (nextCursor >>> 32));
        }
    }

    /**
     * Request body. An unset instance has cmdIndex 0 and a null source.
     */
    @RpcKeep
    public static final class GetCmdMessageReqBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("cmd_index")
        public long cmdIndex;

        @RpcFieldTag(id = 2)
        public String source;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetCmdMessageReqBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetCmdMessageReqBody otherValue = (MODEL_IM.GetCmdMessageReqBody) obj;
            if (this.cmdIndex != otherValue.cmdIndex) {
                return false;
            }
            // Null-safe compare: a null source equals only another null source.
            if (this.source != null ? !this.source.equals(otherValue.source) : otherValue.source != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Long folded high word XOR low word; cmdIndex 5 hashes to 5 before source is mixed in.
            result = 31 * result + (int) (cmdIndex ^ (cmdIndex >>> 32));
            return result * 31 + (this.source != null ? this.source.hashCode() : 0);
        }
    }

    /**
     * Page of messages with two cursors. All four fields must match for equality.
     */
    @RpcKeep
    public static final class GetCmdMessageRespBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_IM.MessageBody> messages;

        @RpcFieldTag(id = 2)
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(id = 3)
        @NameAlias("next_cmd_index")
        public long nextCmdIndex;

        @RpcFieldTag(id = 4)
        @NameAlias("next_user_message_cursor")
        public long nextUserMessageCursor;
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: the clone shares the same messages list with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetCmdMessageRespBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetCmdMessageRespBody otherValue = (MODEL_IM.GetCmdMessageRespBody) obj;
            // A null list and an empty list are not equal.
            if (this.messages != null ? !this.messages.equals(otherValue.messages) : otherValue.messages != null) {
                return false;
            }
            if (this.hasMore != otherValue.hasMore) {
                return false;
            }
            if (this.nextCmdIndex != otherValue.nextCmdIndex) {
                return false;
            }
            if (this.nextUserMessageCursor != otherValue.nextUserMessageCursor) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.messages != null ? this.messages.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            // Each long is folded high XOR low. The order of these steps fixes the hash, so reordering
            // them changes every value.
            result = result * 31 + (int) (nextCmdIndex ^ (nextCmdIndex >>> 32));
            return result * 31 + (int) (nextUserMessageCursor ^ (nextUserMessageCursor >>> 32));
        }
    }

    /**
     * Request keyed by user, short conversation id and type. All three take part in equality.
     */
    @RpcKeep
    public static final class GetConversationApplyRequestBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("user_id")
        public long userId;

        @RpcFieldTag(id = 2)
        @NameAlias("conv_short_id")
        public long convShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conversation_type")
        public int conversationType;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationApplyRequestBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationApplyRequestBody otherValue = (MODEL_IM.GetConversationApplyRequestBody) obj;
            if (this.userId != otherValue.userId) {
                return false;
            }
            if (this.convShortId != otherValue.convShortId) {
                return false;
            }
            if (this.conversationType != otherValue.conversationType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For userId 0x1_0000_0002, high word 1 XOR low word 2 gives 3.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = result * 31 + (int) (convShortId ^ (convShortId >>> 32));
            // The int type is added unchanged. Because result starts at 0, the first step is just the
            // userId fold.
            return result * 31 + this.conversationType;
        }
    }

    /**
     * Wraps one apply-info object, and equality delegates to that object's equals.
     */
    @RpcKeep
    public static final class GetConversationApplyResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("apply_info")
        public MODEL_IM.ConversationApplyInfo applyInfo;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Object.equals compares identity, which the check above already ruled out, so other types
            // give false.
            if (!(obj instanceof MODEL_IM.GetConversationApplyResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationApplyResponseBody otherValue = (MODEL_IM.GetConversationApplyResponseBody) obj;
            if (this.applyInfo != null ? !this.applyInfo.equals(otherValue.applyInfo) : otherValue.applyInfo != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With result 0 this is just the applyInfo hash, or 0 when it is null.
            return 31 * result + (this.applyInfo != null ? this.applyInfo.hashCode() : 0);
        }
    }

    /**
     * Paged audit list. Here nextCursor comes before hasMore, following field ids 2 and 3.
     */
    @RpcKeep
    public static final class GetConversationAuditListResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("apply_info_list")
        public List<MODEL_IM.ConversationApplyInfo> applyInfoList;

        @RpcFieldTag(id = 2)
        @NameAlias("next_cursor")
        public long nextCursor;

        @RpcFieldTag(id = 3)
        @NameAlias("has_more")
        public boolean hasMore;
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: applyInfoList is shared between the clone and the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationAuditListResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationAuditListResponseBody otherValue = (MODEL_IM.GetConversationAuditListResponseBody) obj;
            // A null list never equals an empty one.
            if (this.applyInfoList != null ? !this.applyInfoList.equals(otherValue.applyInfoList) : otherValue.applyInfoList != null) {
                return false;
            }
            if (this.nextCursor != otherValue.nextCursor) {
                return false;
            }
            if (this.hasMore != otherValue.hasMore) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.applyInfoList != null ? this.applyInfoList.hashCode() : 0);
            result = result * 31 + (int) (nextCursor ^ (nextCursor >>> 32));
            // The fold order differs from the block-list body, so equal field values there and here
            // hash differently.
            return result * 31 + (this.hasMore ? 1 : 0);
        }
    }

    /**
     * Asks for a conversation's audit switch. Two requests are equal when both the id and the type
     * match.
     */
    @RpcKeep
    public static final class GetConversationAuditSwitchRequestBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("conv_short_id")
        public long convShortId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_type")
        public int conversationType;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types fall to identity, already checked, so they give false.
            if (!(obj instanceof MODEL_IM.GetConversationAuditSwitchRequestBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationAuditSwitchRequestBody otherValue = (MODEL_IM.GetConversationAuditSwitchRequestBody) obj;
            if (this.convShortId != otherValue.convShortId) {
                return false;
            }
            if (this.conversationType != otherValue.conversationType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (int) (convShortId ^ (convShortId >>> 32));
            // convShortId 7 with type 2 gives 7 * 31 + 2 = 219.
            return result * 31 + this.conversationType;
        }
    }

    /**
     * Single-flag body: only switchStatus decides equality.
     */
    @RpcKeep
    public static final class GetConversationAuditSwitchResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("switch_status")
        public boolean switchStatus;
        private static final long serialVersionUID = 0L;

        /**
         * The only field is a primitive, so the clone shares no state.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationAuditSwitchResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationAuditSwitchResponseBody otherValue = (MODEL_IM.GetConversationAuditSwitchResponseBody) obj;
            if (this.switchStatus != otherValue.switchStatus) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Gives 1 when the switch is on and 0 when off, so only two hash values occur.
            return result * 31 + (this.switchStatus ? 1 : 0);
        }
    }

    /**
     * Unread count plus the latest apply record, which may be null.
     */
    @RpcKeep
    public static final class GetConversationAuditUnreadResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("unread_count")
        public long unreadCount;

        @RpcFieldTag(id = 2)
        @NameAlias("last_apply_info")
        public MODEL_IM.ConversationApplyInfo lastApplyInfo;
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: lastApplyInfo is the same object in both instances.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationAuditUnreadResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationAuditUnreadResponseBody otherValue = (MODEL_IM.GetConversationAuditUnreadResponseBody) obj;
            if (this.unreadCount != otherValue.unreadCount) {
                return false;
            }
            if (this.lastApplyInfo != null ? !this.lastApplyInfo.equals(otherValue.lastApplyInfo) : otherValue.lastApplyInfo != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // unreadCount 3 hashes to 3. Then 3 * 31 = 93, plus the lastApplyInfo hash, or 0 when it
            // is null.
            result = 31 * result + (int) (unreadCount ^ (unreadCount >>> 32));
            return result * 31 + (this.lastApplyInfo != null ? this.lastApplyInfo.hashCode() : 0);
        }
    }

    /**
     * Batch request. Each element is a single core-info request body, compared through its own equals.
     */
    @RpcKeep
    public static final class GetConversationCoreInfoListRequestBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("conversation_core_info_list")
        public List<MODEL_IM.GetConversationCoreInfoRequestBody> conversationCoreInfoList;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationCoreInfoListRequestBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationCoreInfoListRequestBody otherValue = (MODEL_IM.GetConversationCoreInfoListRequestBody) obj;
            // List equality is ordered, so the same requests in another order are unequal.
            if (this.conversationCoreInfoList != null ? !this.conversationCoreInfoList.equals(otherValue.conversationCoreInfoList) : otherValue.conversationCoreInfoList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // This is the list hash, or 0 when null. Element order changes the value.
            return 31 * result + (this.conversationCoreInfoList != null ? this.conversationCoreInfoList.hashCode() : 0);
        }
    }

    /**
     * Batch response. The same infos in a different order compare unequal.
     */
    @RpcKeep
    public static final class GetConversationCoreInfoListResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("conversation_core_info_list")
        public List<MODEL_IM.ConversationCoreInfo> conversationCoreInfoList;
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: the list and its elements are shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationCoreInfoListResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationCoreInfoListResponseBody otherValue = (MODEL_IM.GetConversationCoreInfoListResponseBody) obj;
            if (this.conversationCoreInfoList != null ? !this.conversationCoreInfoList.equals(otherValue.conversationCoreInfoList) : otherValue.conversationCoreInfoList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // This is the list hash, 0 for null. An empty list hashes to 1, so null and empty differ
            // here too.
            return 31 * result + (this.conversationCoreInfoList != null ? this.conversationCoreInfoList.hashCode() : 0);
        }
    }

    /**
     * Identifies a conversation by string id, short id and type. All three must match for equality.
     */
    @RpcKeep
    public static final class GetConversationCoreInfoRequestBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_id")
        public String conversationId;

        @RpcFieldTag(id = 2)
        @NameAlias("conversation_short_id")
        public long conversationShortId;

        @RpcFieldTag(id = 3)
        @NameAlias("conversation_type")
        public int conversationType;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationCoreInfoRequestBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationCoreInfoRequestBody otherValue = (MODEL_IM.GetConversationCoreInfoRequestBody) obj;
            // A null conversationId equals only another null conversationId.
            if (this.conversationId != null ? !this.conversationId.equals(otherValue.conversationId) : otherValue.conversationId != null) {
                return false;
            }
            if (this.conversationShortId != otherValue.conversationShortId) {
                return false;
            }
            if (this.conversationType != otherValue.conversationType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Null id adds 0. With short id 1 and type 1 the result is (0 * 31 + 1) * 31 + 1 = 32.
            result = 31 * result + (this.conversationId != null ? this.conversationId.hashCode() : 0);
            result = result * 31 + (int) (conversationShortId ^ (conversationShortId >>> 32));
            return result * 31 + this.conversationType;
        }
    }

    /**
     * Wraps one core-info object. A body without info equals only another body without info.
     */
    @RpcKeep
    public static final class GetConversationCoreInfoResponseBody implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("conversation_core_info")
        public MODEL_IM.ConversationCoreInfo conversationCoreInfo;
        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: conversationCoreInfo is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_IM.GetConversationCoreInfoResponseBody)) {
                return super.equals(obj);
            }
            MODEL_IM.GetConversationCoreInfoResponseBody otherValue = (MODEL_IM.GetConversationCoreInfoResponseBody) obj;
            if (this.conversationCoreInfo != null ? !this.conversationCoreInfo.equals(otherValue.conversationCoreInfo) : otherValue.conversationCoreInfo != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // This is the wrapped object's hash, or 0 when it is null.
            return 31 * result + (this.conversationCoreInfo != null ? this.conversationCoreInfo.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class GetConversationInfoListByFavoriteV2ResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.ConversationInfoV2> conversationInfoList;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("has_more")
       public boolean hasMore;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("next_cursor")
       public long nextCursor;

       /**
        * Shallow copy from Object.clone: the clone shares the same conversationInfoList instance.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListByFavoriteV2ResponseBody)) {
             // Object.equals reduces to identity, which is already ruled out, so this yields false.
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListByFavoriteV2ResponseBody body = (MODEL_IM.GetConversationInfoListByFavoriteV2ResponseBody)other;
             List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
             // A null list matches only null. An empty list is a different value.
             if (list != null) {
                if (!list.equals(body.conversationInfoList)) {
                   return false;
                }
             } else if (body.conversationInfoList != null) {
                return false;
             }

             if (this.hasMore != body.hasMore) {
                return false;
             } else {
                return this.nextCursor == body.nextCursor;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          int hasMoreValue = this.hasMore ? 1 : 0;
          long cursor = this.nextCursor;
          // The cursor folds like Long.hashCode. Example: null list, hasMore true and cursor 5 give
          // (0*31+1)*31+5 = 36.
          return ((listHash + 0) * 31 + hasMoreValue) * 31 + (int)(cursor ^ cursor >>> 32);
       }
    }

    @RpcKeep
    public static final class GetConversationInfoListByTopV2ResponseBody implements Serializable, Cloneable {
       /**
        * Fixed at 0. Changing it stops instances serialized earlier from being read back.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.ConversationInfoV2> conversationInfoList;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("has_more")
       public boolean hasMore;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("next_cursor")
       public long nextCursor;

       /**
        * Object.clone copies references only, so both copies point at one list.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListByTopV2ResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListByTopV2ResponseBody body = (MODEL_IM.GetConversationInfoListByTopV2ResponseBody)other;
             List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
             // A null list equals only a null list. An empty list is a distinct value.
             if (list != null) {
                if (!list.equals(body.conversationInfoList)) {
                   return false;
                }
             } else if (body.conversationInfoList != null) {
                return false;
             }

             if (this.hasMore != body.hasMore) {
                return false;
             } else {
                return this.nextCursor == body.nextCursor;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          int hasMoreValue = this.hasMore ? 1 : 0;
          long cursor = this.nextCursor;
          // Example: null list, hasMore false, cursor 1L<<32. The cursor folds to 1, giving
          // (0*31+0)*31+1 = 1.
          return ((listHash + 0) * 31 + hasMoreValue) * 31 + (int)(cursor ^ cursor >>> 32);
       }
    }

    @RpcKeep
    public static final class GetConversationInfoListRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.GetConversationInfoRequestBody> conversationInfoList;

       /**
        * Shallow copy: the clone and the original share one list, so a change to an element shows in
        * both.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListRequestBody body = (MODEL_IM.GetConversationInfoListRequestBody)other;
             List<MODEL_IM.GetConversationInfoRequestBody> list = this.conversationInfoList;
             List<MODEL_IM.GetConversationInfoRequestBody> otherList = body.conversationInfoList;
             if (list != null) {
                return list.equals(otherList);
             } else {
                return otherList == null;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.GetConversationInfoRequestBody> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          // A null list hashes to 0. An empty list hashes to 1 under the List contract, which agrees
          // with equals keeping them distinct.
          return 0 + listHash;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoListResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.ConversationInfo> conversationInfoList;

       /**
        * The copy is shallow, so the clone and the original hold the same list object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListResponseBody body = (MODEL_IM.GetConversationInfoListResponseBody)other;
             List<MODEL_IM.ConversationInfo> list = this.conversationInfoList;
             List<MODEL_IM.ConversationInfo> otherList = body.conversationInfoList;
             if (list != null) {
                return list.equals(otherList);
             } else {
                return otherList == null;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.ConversationInfo> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          // A null list gives 0. An empty list gives 1 by the List contract, so null and empty never
          // collide.
          return 0 + listHash;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoListV2RequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.GetConversationInfoV2RequestBody> conversationInfoList;

       /**
        * Object.clone is shallow: the list and its elements are shared with the clone.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListV2RequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListV2RequestBody body = (MODEL_IM.GetConversationInfoListV2RequestBody)other;
             List<MODEL_IM.GetConversationInfoV2RequestBody> list = this.conversationInfoList;
             List<MODEL_IM.GetConversationInfoV2RequestBody> otherList = body.conversationInfoList;
             if (list != null) {
                return list.equals(otherList);
             } else {
                return otherList == null;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.GetConversationInfoV2RequestBody> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          // A null list hashes to 0 and an empty list to 1, matching equals, which treats null and
          // empty as different.
          return 0 + listHash;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoListV2ResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("conversation_info_list")
       public List<MODEL_IM.ConversationInfoV2> conversationInfoList;

       /**
        * Shallow copy: the clone refers to the same list as the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoListV2ResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoListV2ResponseBody body = (MODEL_IM.GetConversationInfoListV2ResponseBody)other;
             List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
             List<MODEL_IM.ConversationInfoV2> otherList = body.conversationInfoList;
             if (list != null) {
                return list.equals(otherList);
             } else {
                return otherList == null;
             }
          }
       }

       public int hashCode() {
          List<MODEL_IM.ConversationInfoV2> list = this.conversationInfoList;
          int listHash;
          if (list != null) {
             listHash = list.hashCode();
          } else {
             listHash = 0;
          }

          // A null list hashes to 0. An empty list hashes to 1 per the List contract, and equals keeps
          // the two apart.
          return 0 + listHash;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;

       /**
        * Shallow copy. The String field is shared, which is harmless because String is immutable.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoRequestBody body = (MODEL_IM.GetConversationInfoRequestBody)other;
             String id = this.conversationId;
             // A null id matches only a null id. An empty string is a distinct value.
             if (id != null) {
                if (!id.equals(body.conversationId)) {
                   return false;
                }
             } else if (body.conversationId != null) {
                return false;
             }

             if (this.conversationShortId != body.conversationShortId) {
                return false;
             } else {
                return this.conversationType == body.conversationType;
             }
          }
       }

       public int hashCode() {
          String id = this.conversationId;
          int idHash;
          if (id != null) {
             idHash = id.hashCode();
          } else {
             idHash = 0;
          }

          long shortId = this.conversationShortId;
          // Example: null id, short id 1L<<32, type 2. The long folds to 1, so the hash is
          // (0*31+1)*31+2 = 33.
          return ((idHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_info")
       public MODEL_IM.ConversationInfo conversationInfo;

       /**
        * Shallow copy: the clone holds the same conversationInfo object.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoResponseBody body = (MODEL_IM.GetConversationInfoResponseBody)other;
             MODEL_IM.ConversationInfo info = this.conversationInfo;
             MODEL_IM.ConversationInfo otherInfo = body.conversationInfo;
             if (info != null) {
                return info.equals(otherInfo);
             } else {
                return otherInfo == null;
             }
          }
       }

       public int hashCode() {
          MODEL_IM.ConversationInfo info = this.conversationInfo;
          int infoHash;
          if (info != null) {
             infoHash = info.hashCode();
          } else {
             infoHash = 0;
          }

          // A null conversationInfo hashes to 0. Otherwise the result is exactly the inner object's
          // hash.
          return 0 + infoHash;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoV2RequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_type")
       public int conversationType;

       /**
        * Object.clone copies the fields as they are. The id String is shared, not duplicated.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoV2RequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoV2RequestBody body = (MODEL_IM.GetConversationInfoV2RequestBody)other;
             String id = this.conversationId;
             // A null id equals only null. An empty string does not match it.
             if (id != null) {
                if (!id.equals(body.conversationId)) {
                   return false;
                }
             } else if (body.conversationId != null) {
                return false;
             }

             if (this.conversationShortId != body.conversationShortId) {
                return false;
             } else {
                return this.conversationType == body.conversationType;
             }
          }
       }

       public int hashCode() {
          String id = this.conversationId;
          int idHash;
          if (id != null) {
             idHash = id.hashCode();
          } else {
             idHash = 0;
          }

          long shortId = this.conversationShortId;
          // Example: id null, short id 3, type 4. The long folds to 3, so the hash is (0*31+3)*31+4 =
          // 97.
          return ((idHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
       }
    }

    @RpcKeep
    public static final class GetConversationInfoV2ResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_info")
       public MODEL_IM.ConversationInfoV2 conversationInfo;

       /**
        * Shallow copy: the clone shares the same conversationInfo instance.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationInfoV2ResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationInfoV2ResponseBody body = (MODEL_IM.GetConversationInfoV2ResponseBody)other;
             MODEL_IM.ConversationInfoV2 info = this.conversationInfo;
             MODEL_IM.ConversationInfoV2 otherInfo = body.conversationInfo;
             if (info != null) {
                return info.equals(otherInfo);
             } else {
                return otherInfo == null;
             }
          }
       }

       public int hashCode() {
          MODEL_IM.ConversationInfoV2 info = this.conversationInfo;
          int infoHash;
          if (info != null) {
             infoHash = info.hashCode();
          } else {
             infoHash = 0;
          }

          // A null conversationInfo gives 0. Otherwise this passes through the inner object's hash
          // unchanged.
          return 0 + infoHash;
       }
    }

    @RpcKeep
    public static final class GetConversationParticipantsMinIndexV3RequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_type")
       public int conversationType;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       /**
        * The primitive fields are compared first, so a mismatch returns before any String comparison.
        */
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationParticipantsMinIndexV3RequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationParticipantsMinIndexV3RequestBody body = (MODEL_IM.GetConversationParticipantsMinIndexV3RequestBody)other;
             if (this.conversationShortId != body.conversationShortId) {
                return false;
             } else if (this.conversationType != body.conversationType) {
                return false;
             } else {
                String id = this.conversationId;
                String otherId = body.conversationId;
                if (id != null) {
                   return id.equals(otherId);
                } else {
                   return otherId == null;
                }
             }
          }
       }

       public int hashCode() {
          long shortId = this.conversationShortId;
          int shortIdHash = (int)(shortId ^ shortId >>> 32);
          int type = this.conversationType;
          String id = this.conversationId;
          int idHash;
          if (id != null) {
             idHash = id.hashCode();
          } else {
             idHash = 0;
          }

          // The hash combines short id, type, then id. Example: short id 7, type 1, null id gives
          // (7*31+1)*31+0 = 6758.
          return ((shortIdHash + 0) * 31 + type) * 31 + idHash;
       }
    }

    @RpcKeep
    public static final class GetConversationParticipantsReadIndexV3RequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_type")
       public int conversationType;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationParticipantsReadIndexV3RequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationParticipantsReadIndexV3RequestBody body = (MODEL_IM.GetConversationParticipantsReadIndexV3RequestBody)other;
             // The short id and type are checked before the String id, which is the costlier
             // comparison.
             if (this.conversationShortId != body.conversationShortId) {
                return false;
             } else if (this.conversationType != body.conversationType) {
                return false;
             } else {
                String id = this.conversationId;
                String otherId = body.conversationId;
                if (id != null) {
                   return id.equals(otherId);
                } else {
                   return otherId == null;
                }
             }
          }
       }

       public int hashCode() {
          long shortId = this.conversationShortId;
          int shortIdHash = (int)(shortId ^ shortId >>> 32);
          int type = this.conversationType;
          String id = this.conversationId;
          int idHash;
          if (id != null) {
             idHash = id.hashCode();
          } else {
             idHash = 0;
          }

          // Example: short id -1 folds to 0, because the high and low words cancel. With type 3 and a
          // null id the hash is (0*31+3)*31+0 = 93.
          return ((shortIdHash + 0) * 31 + type) * 31 + idHash;
       }
    }

    @RpcKeep
    public static final class GetConversationSettingInfoRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("conversation_short_id")
       public long conversationShortId;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.GetConversationSettingInfoRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.GetConversationSettingInfoRequestBody body = (MODEL_IM.GetConversationSettingInfoRequestBody)other;
             // Equality rests only on conversationShortId, so two bodies with the same short id are
             // equal.
             return this.conversationShortId == body.conversationShortId;
          }
       }

       public int hashCode() {
          long shortId = this.conversationShortId;
          // This is the same fold as Long.hashCode. Short ids 1 and 1L<<32 both hash to 1 but are not
          // equal.
          return 0 + (int)(shortId ^ shortId >>> 32);
       }
    }

    /**
     * Response holder with public mutable fields. equals and hashCode cover the same five fields, so
     * any field added must be added to both.
     */
    @RpcKeep
    public static final class GetConversationSettingInfoResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("conversation_setting_info")
        @RpcFieldTag(
        id = 1
        )
        public MODEL_IM.ConversationSettingInfo conversationSettingInfo;

        @RpcFieldTag(
        id = 2
        )
        public int status;

        @NameAlias("check_code")
        @RpcFieldTag(
        id = 3
        )
        public long checkCode;

        @NameAlias("check_message")
        @RpcFieldTag(
        id = 4
        )
        public String checkMessage;

        @NameAlias("extra_info")
        @RpcFieldTag(
        id = 5
        )
        public String extraInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field by field, so the clone shares the same conversationSettingInfo
            // object with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetConversationSettingInfoResponseBody)) {
                // Object.equals is identity, and other is not this here, so null or any other type
                // yields false.
                return super.equals(other);
            }
            MODEL_IM.GetConversationSettingInfoResponseBody o = (MODEL_IM.GetConversationSettingInfoResponseBody)other;
            if (!(this.conversationSettingInfo == null ? o.conversationSettingInfo == null : this.conversationSettingInfo.equals(o.conversationSettingInfo))) {
                return false;
            }
            if (this.status != o.status) {
                return false;
            }
            if (this.checkCode != o.checkCode) {
                return false;
            }
            if (!(this.checkMessage == null ? o.checkMessage == null : this.checkMessage.equals(o.checkMessage))) {
                return false;
            }
            if (!(this.extraInfo == null ? o.extraInfo == null : this.extraInfo.equals(o.extraInfo))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.conversationSettingInfo == null ? 0 : this.conversationSettingInfo.hashCode());
            result = result * 31 + this.status;
            // Folds the long into an int the way Long.hashCode does. For example, 4294967297 XOR 1 =
            // 4294967296, which truncates to 0.
            result = result * 31 + (int)(this.checkCode ^ (this.checkCode >>> 32));
            result = result * 31 + (this.checkMessage == null ? 0 : this.checkMessage.hashCode());
            result = result * 31 + (this.extraInfo == null ? 0 : this.extraInfo.hashCode());
            return result;
        }

    }

    /**
     * Holds one repeated field. A null list and an empty list are distinct states here.
     */
    @RpcKeep
    public static final class GetConversationsCheckInfoResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("conversation_checkinfo_list")
        @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.ConversationCheckInfo> conversationCheckinfoList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetConversationsCheckInfoResponseBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetConversationsCheckInfoResponseBody o = (MODEL_IM.GetConversationsCheckInfoResponseBody)other;
            // List equality is element-wise and order-sensitive. null equals only null, so null and an
            // empty list compare unequal.
            if (!(this.conversationCheckinfoList == null ? o.conversationCheckinfoList == null : this.conversationCheckinfoList.equals(o.conversationCheckinfoList))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With one field, the hash is the list's own hash: 0 for null and 1 for an empty list.
            result = result * 31 + (this.conversationCheckinfoList == null ? 0 : this.conversationCheckinfoList.hashCode());
            return result;
        }

    }

    /**
     * Batch request in which each element is a single group lookup body.
     */
    @RpcKeep
    public static final class GetGroupInfoListRequestBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("group_info_list")
        @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.GetGroupInfoRequestBody> groupInfoList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetGroupInfoListRequestBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetGroupInfoListRequestBody o = (MODEL_IM.GetGroupInfoListRequestBody)other;
            // Order matters: the same lookups in a different order make unequal bodies.
            if (!(this.groupInfoList == null ? o.groupInfoList == null : this.groupInfoList.equals(o.groupInfoList))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null list hashes to 0 and an empty list to 1, so the two stay apart.
            result = result * 31 + (this.groupInfoList == null ? 0 : this.groupInfoList.hashCode());
            return result;
        }

    }

    /**
     * Equality and hashing depend on MODEL_IM.GroupInfo's own equals and hashCode for each element.
     */
    @RpcKeep
    public static final class GetGroupInfoListResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("group_info_list")
        @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.GroupInfo> groupInfoList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone and the original share one list, so a change made through either is seen by
            // both.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetGroupInfoListResponseBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetGroupInfoListResponseBody o = (MODEL_IM.GetGroupInfoListResponseBody)other;
            if (!(this.groupInfoList == null ? o.groupInfoList == null : this.groupInfoList.equals(o.groupInfoList))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null list gives 0 and an empty list gives 1.
            result = result * 31 + (this.groupInfoList == null ? 0 : this.groupInfoList.hashCode());
            return result;
        }

    }

    /**
     * Equality needs all three fields to match: conversationId, conversationShortId and
     * conversationType.
     */
    @RpcKeep
    public static final class GetGroupInfoRequestBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("conversation_id")
        @RpcFieldTag(
        id = 1
        )
        public String conversationId;

        @NameAlias("conversation_short_id")
        @RpcFieldTag(
        id = 2
        )
        public long conversationShortId;

        @NameAlias("conversation_type")
        @RpcFieldTag(
        id = 3
        )
        public int conversationType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetGroupInfoRequestBody)) {
                // null and other types fall through to Object.equals, which is identity and so false
                // here.
                return super.equals(other);
            }
            MODEL_IM.GetGroupInfoRequestBody o = (MODEL_IM.GetGroupInfoRequestBody)other;
            if (!(this.conversationId == null ? o.conversationId == null : this.conversationId.equals(o.conversationId))) {
                return false;
            }
            if (this.conversationShortId != o.conversationShortId) {
                return false;
            }
            if (this.conversationType != o.conversationType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.conversationId == null ? 0 : this.conversationId.hashCode());
            // Folds the 64-bit short id. For example, -1 and 0 both fold to 0, but equals still tells
            // them apart.
            result = result * 31 + (int)(this.conversationShortId ^ (this.conversationShortId >>> 32));
            // Negative types are added as they are. int overflow in the chain wraps and does not
            // throw.
            result = result * 31 + this.conversationType;
            return result;
        }

    }

    /**
     * Single-field response. A null groupInfo is allowed and hashes to 0.
     */
    @RpcKeep
    public static final class GetGroupInfoResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("group_info")
        @RpcFieldTag(
        id = 1
        )
        public MODEL_IM.GroupInfo groupInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone points at the same groupInfo object.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetGroupInfoResponseBody)) {
                // null and other types reach Object.equals, which is identity and so false here.
                return super.equals(other);
            }
            MODEL_IM.GetGroupInfoResponseBody o = (MODEL_IM.GetGroupInfoResponseBody)other;
            if (!(this.groupInfo == null ? o.groupInfo == null : this.groupInfo.equals(o.groupInfo))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.groupInfo == null ? 0 : this.groupInfo.hashCode());
            return result;
        }

    }

    /**
     * Request carrying one repeated option list per media kind. The lists are independent, and each
     * may be null.
     */
    @RpcKeep
    public static final class GetMediaUrlsRequestBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("source_appid")
        @RpcFieldTag(
        id = 1
        )
        public int sourceAppid;

        @RpcFieldTag(
        id = 2
        )
        public String uri;

        @NameAlias("media_type")
        @RpcFieldTag(
        id = 3
        )
        public int mediaType;

        @RpcFieldTag(
        id = 4
        )
        public boolean encrypted;

        @NameAlias("img_options")
        @RpcFieldTag(
        id = 5,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.ImgOption> imgOptions;

        @NameAlias("video_options")
        @RpcFieldTag(
        id = 6,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.VideoOption> videoOptions;

        @NameAlias("audio_options")
        @RpcFieldTag(
        id = 7,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.AudioOption> audioOptions;

        @NameAlias("file_options")
        @RpcFieldTag(
        id = 8,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.FileOption> fileOptions;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: all four option lists are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetMediaUrlsRequestBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetMediaUrlsRequestBody o = (MODEL_IM.GetMediaUrlsRequestBody)other;
            // Every field must match. The comparison order only decides how early a mismatch returns,
            // not the result.
            if (this.sourceAppid != o.sourceAppid) {
                return false;
            }
            if (!(this.uri == null ? o.uri == null : this.uri.equals(o.uri))) {
                return false;
            }
            if (this.mediaType != o.mediaType) {
                return false;
            }
            if (this.encrypted != o.encrypted) {
                return false;
            }
            // Each option list compares element-wise and in order. The same options reordered, or null
            // against empty, make unequal requests.
            if (!(this.imgOptions == null ? o.imgOptions == null : this.imgOptions.equals(o.imgOptions))) {
                return false;
            }
            if (!(this.videoOptions == null ? o.videoOptions == null : this.videoOptions.equals(o.videoOptions))) {
                return false;
            }
            if (!(this.audioOptions == null ? o.audioOptions == null : this.audioOptions.equals(o.audioOptions))) {
                return false;
            }
            if (!(this.fileOptions == null ? o.fileOptions == null : this.fileOptions.equals(o.fileOptions))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Line order in this chain sets the hash value. Reordering changes hashes but stays
            // consistent as long as equals covers the same fields.
            result = result * 31 + this.sourceAppid;
            result = result * 31 + (this.uri == null ? 0 : this.uri.hashCode());
            result = result * 31 + this.mediaType;
            // The boolean adds 1 or 0, not Boolean.hashCode's 1231 or 1237. Either choice keeps equal
            // objects hashing equally.
            result = result * 31 + (this.encrypted ? 1 : 0);
            result = result * 31 + (this.imgOptions == null ? 0 : this.imgOptions.hashCode());
            result = result * 31 + (this.videoOptions == null ? 0 : this.videoOptions.hashCode());
            result = result * 31 + (this.audioOptions == null ? 0 : this.audioOptions.hashCode());
            result = result * 31 + (this.fileOptions == null ? 0 : this.fileOptions.hashCode());
            return result;
        }

    }

    /**
     * Carries uri, mediaType and the four option lists, but no sourceAppid or encrypted field.
     */
    @RpcKeep
    public static final class GetMediaUrlsResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @RpcFieldTag(
        id = 1
        )
        public String uri;

        @NameAlias("media_type")
        @RpcFieldTag(
        id = 2
        )
        public int mediaType;

        @NameAlias("img_options")
        @RpcFieldTag(
        id = 3,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.ImgOption> imgOptions;

        @NameAlias("video_options")
        @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.VideoOption> videoOptions;

        @NameAlias("audio_options")
        @RpcFieldTag(
        id = 5,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.AudioOption> audioOptions;

        @NameAlias("file_options")
        @RpcFieldTag(
        id = 6,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.FileOption> fileOptions;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the option lists are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetMediaUrlsResponseBody)) {
                // Non-instances, including null, fall to Object.equals and compare false.
                return super.equals(other);
            }
            MODEL_IM.GetMediaUrlsResponseBody o = (MODEL_IM.GetMediaUrlsResponseBody)other;
            if (!(this.uri == null ? o.uri == null : this.uri.equals(o.uri))) {
                return false;
            }
            if (this.mediaType != o.mediaType) {
                return false;
            }
            // Lists compare in order and element by element. null differs from an empty list.
            if (!(this.imgOptions == null ? o.imgOptions == null : this.imgOptions.equals(o.imgOptions))) {
                return false;
            }
            if (!(this.videoOptions == null ? o.videoOptions == null : this.videoOptions.equals(o.videoOptions))) {
                return false;
            }
            if (!(this.audioOptions == null ? o.audioOptions == null : this.audioOptions.equals(o.audioOptions))) {
                return false;
            }
            if (!(this.fileOptions == null ? o.fileOptions == null : this.fileOptions.equals(o.fileOptions))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: uri null, mediaType 2 and all lists null give 0, 2, 62, 1922, 59582 and then
            // 1847042.
            result = result * 31 + (this.uri == null ? 0 : this.uri.hashCode());
            result = result * 31 + this.mediaType;
            result = result * 31 + (this.imgOptions == null ? 0 : this.imgOptions.hashCode());
            result = result * 31 + (this.videoOptions == null ? 0 : this.videoOptions.hashCode());
            result = result * 31 + (this.audioOptions == null ? 0 : this.audioOptions.hashCode());
            result = result * 31 + (this.fileOptions == null ? 0 : this.fileOptions.hashCode());
            return result;
        }

    }

    /**
     * Body whose fields are all primitives or String. equals compares every bound exactly, with no
     * normalisation.
     */
    @RpcKeep
    public static final class GetMessageInfoByIndexV2RangeRequestBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @NameAlias("conversation_id")
        @RpcFieldTag(
        id = 1
        )
        public String conversationId;

        @NameAlias("conversation_type")
        @RpcFieldTag(
        id = 2
        )
        public int conversationType;

        @NameAlias("conversation_short_id")
        @RpcFieldTag(
        id = 3
        )
        public long conversationShortId;

        @NameAlias("min_index_in_conversation_v2")
        @RpcFieldTag(
        id = 4
        )
        public long minIndexInConversationV2;

        @NameAlias("max_index_in_conversation_v2")
        @RpcFieldTag(
        id = 5
        )
        public long maxIndexInConversationV2;

        @RpcFieldTag(
        id = 6
        )
        public int direction;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // With only primitives and an immutable String, the shallow clone shares no mutable state
            // with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetMessageInfoByIndexV2RangeRequestBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetMessageInfoByIndexV2RangeRequestBody o = (MODEL_IM.GetMessageInfoByIndexV2RangeRequestBody)other;
            if (!(this.conversationId == null ? o.conversationId == null : this.conversationId.equals(o.conversationId))) {
                return false;
            }
            if (this.conversationType != o.conversationType) {
                return false;
            }
            if (this.conversationShortId != o.conversationShortId) {
                return false;
            }
            // A range with min and max swapped is a different body. Nothing here reorders the two
            // values.
            if (this.minIndexInConversationV2 != o.minIndexInConversationV2) {
                return false;
            }
            if (this.maxIndexInConversationV2 != o.maxIndexInConversationV2) {
                return false;
            }
            if (this.direction != o.direction) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.conversationId == null ? 0 : this.conversationId.hashCode());
            result = result * 31 + this.conversationType;
            result = result * 31 + (int)(this.conversationShortId ^ (this.conversationShortId >>> 32));
            // min and max feed the chain in turn. For example, min 1 and max 2 give a relative
            // 1*31+2=33, while min 2 and max 1 give 63.
            result = result * 31 + (int)(this.minIndexInConversationV2 ^ (this.minIndexInConversationV2 >>> 32));
            result = result * 31 + (int)(this.maxIndexInConversationV2 ^ (this.maxIndexInConversationV2 >>> 32));
            // direction is added as a raw int, so any value, including a negative one, is accepted.
            result = result * 31 + this.direction;
            return result;
        }

    }

    /**
     * One page of message infos, plus nextIndexInConversationV2 and hasMore.
     */
    @RpcKeep
    public static final class GetMessageInfoByIndexV2RangeResponseBody implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        //  Fields 
        @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MODEL_IM.MessageInfo> infos;

        @NameAlias("next_index_in_conversation_v2")
        @RpcFieldTag(
        id = 2
        )
        public long nextIndexInConversationV2;

        @NameAlias("has_more")
        @RpcFieldTag(
        id = 3
        )
        public boolean hasMore;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the infos list with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MODEL_IM.GetMessageInfoByIndexV2RangeResponseBody)) {
                return super.equals(other);
            }
            MODEL_IM.GetMessageInfoByIndexV2RangeResponseBody o = (MODEL_IM.GetMessageInfoByIndexV2RangeResponseBody)other;
            // infos compare in order and element by element. null and an empty list differ.
            if (!(this.infos == null ? o.infos == null : this.infos.equals(o.infos))) {
                return false;
            }
            if (this.nextIndexInConversationV2 != o.nextIndexInConversationV2) {
                return false;
            }
            if (this.hasMore != o.hasMore) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.infos == null ? 0 : this.infos.hashCode());
            result = result * 31 + (int)(this.nextIndexInConversationV2 ^ (this.nextIndexInConversationV2 >>> 32));
            // hasMore adds 1 or 0. For example, infos null, next index 0 and hasMore true give a hash
            // of 1.
            result = result * 31 + (this.hasMore ? 1 : 0);
            return result;
        }

    }

    /**
     * Request envelope with one nullable public field per request kind. Each field carries a numeric
     * RpcFieldTag id and a NameAlias string. Every field is public and mutable, so equals and hashCode
     * reflect the values at the moment they are called, not at construction.
     */
    @RpcKeep
    public static final class RequestBody implements Serializable, Cloneable {
        /**
         * Fixed stream version for Java serialization. Changing it makes previously serialized
         * instances fail to deserialize with InvalidClassException. Every body stored in a field must
         * itself be serializable, or writing this object fails with NotSerializableException.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Tag ids are not sorted by declaration position: 607 comes before 606, 608 to 612 follow 615,
         * and 9999 sits between 2006 and 2007. Look fields up by id, never by position, and check the
         * whole list before reusing a number.
         */
        @RpcFieldTag(id = 100)
        @NameAlias("send_message_body")
        public MODEL_IM.SendMessageRequestBody sendMessageBody;
        @RpcFieldTag(id = 200)
        @NameAlias("messages_per_user_body")
        public MODEL_IM.MessagesPerUserRequestBody messagesPerUserBody;
        @RpcFieldTag(id = 201)
        @NameAlias("messages_per_user_init_body")
        public MODEL_IM.MessagesPerUserInitRequestBody messagesPerUserInitBody;
        @RpcFieldTag(id = 203)
        @NameAlias("messages_per_user_init_v2_body")
        public MODEL_IM.MessagesPerUserInitV2RequestBody messagesPerUserInitV2Body;
        @RpcFieldTag(id = 210)
        @NameAlias("check_messages_per_user_body")
        public MODEL_IM.CheckMessagePerUserRequestBody checkMessagesPerUserBody;
        @RpcFieldTag(id = 300)
        @NameAlias("conversations_list_body")
        public MODEL_IM.ConversationsListRequestBody conversationsListBody;
        @RpcFieldTag(id = 301)
        @NameAlias("messages_in_conversation_body")
        public MODEL_IM.MessagesInConversationRequestBody messagesInConversationBody;
        @RpcFieldTag(id = 302)
        @NameAlias("get_messages_checkinfo_in_conversation_body")
        public MODEL_IM.GetMessagesCheckInfoInConversationRequestBody getMessagesCheckinfoInConversationBody;
        @RpcFieldTag(id = 410)
        @NameAlias("send_user_action_body")
        public MODEL_IM.SendUserActionRequestBody sendUserActionBody;
        @RpcFieldTag(id = 411)
        @NameAlias("send_input_status_body")
        public MODEL_IM.SendInputStatusRequestBody sendInputStatusBody;
        @RpcFieldTag(id = 600)
        @NameAlias("get_conversation_info_body")
        public MODEL_IM.GetConversationInfoRequestBody getConversationInfoBody;
        @RpcFieldTag(id = 601)
        @NameAlias("set_conversation_info_body")
        public MODEL_IM.SetConversationInfoRequestBody setConversationInfoBody;
        @RpcFieldTag(id = 602)
        @NameAlias("create_conversation_body")
        public MODEL_IM.CreateConversationRequestBody createConversationBody;
        @RpcFieldTag(id = 603)
        @NameAlias("delete_conversation_body")
        public MODEL_IM.DeleteConversationRequestBody deleteConversationBody;
        @RpcFieldTag(id = 604)
        @NameAlias("mark_conversation_read_body")
        public MODEL_IM.MarkConversationReadRequestBody markConversationReadBody;
        @RpcFieldTag(id = 605)
        @NameAlias("conversation_participants_body")
        public MODEL_IM.ConversationParticipantsListRequestBody conversationParticipantsBody;
        /**
         * Declared ahead of id 606 on purpose of nothing in this class; the id, not the order of
         * declaration, is what the tag records.
         */
        @RpcFieldTag(id = 607)
        @NameAlias("get_conversation_info_list_body")
        public MODEL_IM.GetConversationInfoListRequestBody getConversationInfoListBody;
        @RpcFieldTag(id = 606)
        @NameAlias("report_conversation_cursor_body")
        public MODEL_IM.ReportGetMessagesCursorRequestBody reportConversationCursorBody;
        @RpcFieldTag(id = 613)
        @NameAlias("batch_mark_read_body")
        public MODEL_IM.BatchMarkConversationReadRequestBody batchMarkReadBody;
        @RpcFieldTag(id = 614)
        @NameAlias("dissolve_conversation_body")
        public MODEL_IM.DissolveConversationRequestBody dissolveConversationBody;
        @RpcFieldTag(id = 615)
        @NameAlias("get_conversations_checkinfo_body")
        public MODEL_IM.GetConversationsCheckInfoRequestBody getConversationsCheckinfoBody;
        /**
         * Ids 608 to 612 appear after 613 to 615. Leave the numbers as they are when reordering
         * fields, since only the annotation value carries the id.
         */
        @RpcFieldTag(id = 608)
        @NameAlias("get_conversation_info_v2_body")
        public MODEL_IM.GetConversationInfoV2RequestBody getConversationInfoV2Body;
        @RpcFieldTag(id = 609)
        @NameAlias("create_conversation_v2_body")
        public MODEL_IM.CreateConversationV2RequestBody createConversationV2Body;
        @RpcFieldTag(id = 610)
        @NameAlias("get_conversation_info_list_v2_body")
        public MODEL_IM.GetConversationInfoListV2RequestBody getConversationInfoListV2Body;
        @RpcFieldTag(id = 611)
        @NameAlias("get_conversation_info_list_by_favorite_v2_body")
        public MODEL_IM.ConversationsPerUserByFavoriteV2RequestBody getConversationInfoListByFavoriteV2Body;
        @RpcFieldTag(id = 612)
        @NameAlias("get_conversation_info_list_by_top_v2_body")
        public MODEL_IM.ConversationsPerUserByTopV2RequestBody getConversationInfoListByTopV2Body;
        @RpcFieldTag(id = 650)
        @NameAlias("conversation_add_participants_body")
        public MODEL_IM.ConversationAddParticipantsRequestBody conversationAddParticipantsBody;
        @RpcFieldTag(id = 651)
        @NameAlias("conversation_remove_participants_body")
        public MODEL_IM.ConversationRemoveParticipantsRequestBody conversationRemoveParticipantsBody;
        @RpcFieldTag(id = 652)
        @NameAlias("leave_conversation_body")
        public MODEL_IM.ConversationLeaveRequestBody leaveConversationBody;
        @RpcFieldTag(id = 653)
        @NameAlias("conversation_set_role_body")
        public MODEL_IM.ConversationSetRoleRequestBody conversationSetRoleBody;
        @RpcFieldTag(id = 654)
        @NameAlias("mget_conversation_participants_body")
        public MODEL_IM.MgetConversationParticipantsRequestBody mgetConversationParticipantsBody;
        @RpcFieldTag(id = 655)
        @NameAlias("update_conversation_participant_body")
        public MODEL_IM.UpdateConversationParticipantRequestBody updateConversationParticipantBody;
        @RpcFieldTag(id = 656)
        @NameAlias("batch_update_conversation_participant_body")
        public MODEL_IM.BatchUpdateConversationParticipantRequestBody batchUpdateConversationParticipantBody;
        @RpcFieldTag(id = 701)
        @NameAlias("delete_message_body")
        public MODEL_IM.DeleteMessageRequestBody deleteMessageBody;
        @RpcFieldTag(id = 702)
        @NameAlias("recall_message_body")
        public MODEL_IM.RecallMessageRequestBody recallMessageBody;
        @RpcFieldTag(id = 703)
        @NameAlias("reaction_message_body")
        public MODEL_IM.ReactionMessageRequestBody reactionMessageBody;
        @RpcFieldTag(id = 704)
        @NameAlias("sync_message_body")
        public MODEL_IM.SyncMessageRequestBody syncMessageBody;
        @RpcFieldTag(id = 705)
        @NameAlias("modify_message_property_body")
        public MODEL_IM.ModifyMessagePropertyRequestBody modifyMessagePropertyBody;
        @RpcFieldTag(id = 801)
        @NameAlias("get_group_info_body")
        public MODEL_IM.GetGroupInfoRequestBody getGroupInfoBody;
        @RpcFieldTag(id = 802)
        @NameAlias("set_group_info_body")
        public MODEL_IM.SetGroupInfoRequestBody setGroupInfoBody;
        @RpcFieldTag(id = 803)
        @NameAlias("get_group_info_list_body")
        public MODEL_IM.GetGroupInfoListRequestBody getGroupInfoListBody;
        @RpcFieldTag(id = 901)
        @NameAlias("get_conversation_core_info_body")
        public MODEL_IM.GetConversationCoreInfoRequestBody getConversationCoreInfoBody;
        @RpcFieldTag(id = 902)
        @NameAlias("set_conversation_core_info_body")
        public MODEL_IM.SetConversationCoreInfoRequestBody setConversationCoreInfoBody;
        @RpcFieldTag(id = 903)
        @NameAlias("get_conversation_core_info_list_body")
        public MODEL_IM.GetConversationCoreInfoListRequestBody getConversationCoreInfoListBody;
        @RpcFieldTag(id = 904)
        @NameAlias("upsert_conversation_core_ext_info_body")
        public MODEL_IM.UpsertConversationCoreExtInfoRequestBody upsertConversationCoreExtInfoBody;
        @RpcFieldTag(id = 905)
        @NameAlias("delete_conversation_core_ext_info_body")
        public MODEL_IM.DeleteConversationCoreExtInfoRequestBody deleteConversationCoreExtInfoBody;
        @RpcFieldTag(id = 920)
        @NameAlias("get_conversation_setting_info_body")
        public MODEL_IM.GetConversationSettingInfoRequestBody getConversationSettingInfoBody;
        @RpcFieldTag(id = 921)
        @NameAlias("set_conversation_setting_info_body")
        public MODEL_IM.SetConversationSettingInfoRequestBody setConversationSettingInfoBody;
        @RpcFieldTag(id = 922)
        @NameAlias("upsert_conversation_setting_ext_info_body")
        public MODEL_IM.UpsertConversationSettingExtInfoRequestBody upsertConversationSettingExtInfoBody;
        @RpcFieldTag(id = 923)
        @NameAlias("delete_conversation_setting_ext_info_body")
        public MODEL_IM.DeleteConversationSettingExtInfoRequestBody deleteConversationSettingExtInfoBody;
        @RpcFieldTag(id = 1000)
        @NameAlias("get_stranger_conversation_body")
        public MODEL_IM.GetStrangerConversationListRequestBody getStrangerConversationBody;
        @RpcFieldTag(id = 1001)
        @NameAlias("get_stranger_messages_body")
        public MODEL_IM.GetStrangerMessagesRequestBody getStrangerMessagesBody;
        @RpcFieldTag(id = 1002)
        @NameAlias("delete_stranger_message_body")
        public MODEL_IM.DeleteStrangerMessageRequestBody deleteStrangerMessageBody;
        @RpcFieldTag(id = 1003)
        @NameAlias("delete_stranger_conversation_body")
        public MODEL_IM.DeleteStrangerConversationRequestBody deleteStrangerConversationBody;
        @RpcFieldTag(id = 1004)
        @NameAlias("delete_stranger_all_conversation_body")
        public MODEL_IM.DeleteStrangerAllConversationRequestBody deleteStrangerAllConversationBody;
        @RpcFieldTag(id = 1005)
        @NameAlias("mark_stranger_conversation_read_body")
        public MODEL_IM.MarkStrangerConversationReadRequestBody markStrangerConversationReadBody;
        @RpcFieldTag(id = 1006)
        @NameAlias("mark_stranger_all_conversation_read_body")
        public MODEL_IM.MarkStrangerAllConversationReadRequestBody markStrangerAllConversationReadBody;
        @RpcFieldTag(id = 1007)
        @NameAlias("get_stranger_unread_count_body")
        public MODEL_IM.GetStrangerUnreadCountRequestBody getStrangerUnreadCountBody;
        @RpcFieldTag(id = 2000)
        @NameAlias("participants_read_index_body")
        public MODEL_IM.GetConversationParticipantsReadIndexV3RequestBody participantsReadIndexBody;
        @RpcFieldTag(id = 2001)
        @NameAlias("participants_min_index_body")
        public MODEL_IM.GetConversationParticipantsMinIndexV3RequestBody participantsMinIndexBody;
        @RpcFieldTag(id = 2003)
        @NameAlias("get_upload_token_body")
        public MODEL_IM.GetUploadTokenRequestBody getUploadTokenBody;
        @RpcFieldTag(id = 2004)
        @NameAlias("get_media_urls_body")
        public MODEL_IM.GetMediaUrlsRequestBody getMediaUrlsBody;
        @RpcFieldTag(id = 2005)
        @NameAlias("get_ticket_body")
        public MODEL_IM.GetTicketRequestBody getTicketBody;
        @RpcFieldTag(id = 2006)
        @NameAlias("get_conversation_list_body")
        public MODEL_IM.GetUserConversationListRequestBody getConversationListBody;
        /**
         * Id 9999 is far outside the surrounding 2000 range but declared among it. A new field should
         * not take 9999 just because the neighbouring ids run in sequence.
         */
        @RpcFieldTag(id = 9999)
        @NameAlias("vcd_clean_body")
        public MODEL_IM.VcdCleanRequestBody vcdCleanBody;
        @RpcFieldTag(id = 2007)
        @NameAlias("broadcast_send_message_body")
        public MODEL_IM.BroadcastSendMessageRequestBody broadcastSendMessageBody;
        @RpcFieldTag(id = 2008)
        @NameAlias("broadcast_recv_message_body")
        public MODEL_IM.BroadcastRecvMessageRequestBody broadcastRecvMessageBody;
        @RpcFieldTag(id = 2009)
        @NameAlias("broadcast_user_counter_body")
        public MODEL_IM.BroadcastUserCounterRequestBody broadcastUserCounterBody;
        @RpcFieldTag(id = 2010)
        @NameAlias("client_ack_body")
        public MODEL_IM.ClientACKRequestBody clientAckBody;
        @RpcFieldTag(id = 2011)
        @NameAlias("create_voip_body")
        public MODEL_IM.CreateVoipRequestBody createVoipBody;
        @RpcFieldTag(id = 2012)
        @NameAlias("call_voip_body")
        public MODEL_IM.CallVoipRequestBody callVoipBody;
        @RpcFieldTag(id = 2013)
        @NameAlias("update_voip_body")
        public MODEL_IM.UpdateVoipRequestBody updateVoipBody;
        @RpcFieldTag(id = 2014)
        @NameAlias("channel_heartbeat_body")
        public MODEL_IM.ChannelHeartBeatRequestBody channelHeartbeatBody;
        /**
         * The alias here has no "_body" suffix, unlike most fields. Copy it exactly rather than
         * following the naming pattern.
         */
        @RpcFieldTag(id = 2015)
        @NameAlias("profile_get_info")
        public MODEL_IM.ProfileGetInfoRequestBody profileGetInfo;
        @RpcFieldTag(id = 2016)
        @NameAlias("report_client_metrics_body")
        public MODEL_IM.ReportClientMetricsRequestBody reportClientMetricsBody;
        @RpcFieldTag(id = 2017)
        @NameAlias("get_configs_body")
        public MODEL_IM.GetConfigsRequestBody getConfigsBody;
        @RpcFieldTag(id = 2018)
        @NameAlias("unread_count_report_body")
        public MODEL_IM.UnReadCountReportRequestBody unreadCountReportBody;
        @RpcFieldTag(id = 2019)
        @NameAlias("block_members_body")
        public MODEL_IM.BlockMembersRequestBody blockMembersBody;
        @RpcFieldTag(id = 2020)
        @NameAlias("block_conversation_body")
        public MODEL_IM.BlockConversationRequestBody blockConversationBody;
        @RpcFieldTag(id = 2021)
        @NameAlias("modify_message_ext_body")
        public MODEL_IM.ModifyMessageExtRequestBody modifyMessageExtBody;
        @RpcFieldTag(id = 2022)
        @NameAlias("get_conversation_audit_switch_body")
        public MODEL_IM.GetConversationAuditSwitchRequestBody getConversationAuditSwitchBody;
        @RpcFieldTag(id = 2023)
        @NameAlias("update_conversation_audit_switch_body")
        public MODEL_IM.UpdateConversationAuditSwitchRequestBody updateConversationAuditSwitchBody;
        @RpcFieldTag(id = 2024)
        @NameAlias("send_conversation_apply_body")
        public MODEL_IM.SendConversationApplyRequestBody sendConversationApplyBody;
        @RpcFieldTag(id = 2025)
        @NameAlias("ack_conversation_apply_body")
        public MODEL_IM.AckConversationApplyRequestBody ackConversationApplyBody;
        @RpcFieldTag(id = 2026)
        @NameAlias("get_conversation_apply_body")
        public MODEL_IM.GetConversationApplyRequestBody getConversationApplyBody;
        @RpcFieldTag(id = 2027)
        @NameAlias("get_conversation_audit_list_body")
        public MODEL_IM.GetConversationAuditListRequestBody getConversationAuditListBody;
        @RpcFieldTag(id = 2028)
        @NameAlias("get_conversation_audit_unread_body")
        public MODEL_IM.GetConversationAuditUnreadRequestBody getConversationAuditUnreadBody;
        @RpcFieldTag(id = 2029)
        @NameAlias("clear_conversation_audit_unread_body")
        public MODEL_IM.ClearConversationAuditUnreadRequestBody clearConversationAuditUnreadBody;
        @RpcFieldTag(id = 2030)
        @NameAlias("get_unread_count_body")
        public MODEL_IM.GetUnreadCountRequestBody getUnreadCountBody;
        @RpcFieldTag(id = 2031)
        @NameAlias("send_message_p2p_body")
        public MODEL_IM.SendMessageP2PRequestBody sendMessageP2PBody;
        @RpcFieldTag(id = 2032)
        @NameAlias("get_blocklist_body")
        public MODEL_IM.GetBlockListRequestBody getBlocklistBody;
        @RpcFieldTag(id = 2033)
        @NameAlias("set_blocklist_body")
        public MODEL_IM.SetBlocklistRequestBody setBlocklistBody;
        @RpcFieldTag(id = 2034)
        @NameAlias("check_in_blocklist_body")
        public MODEL_IM.CheckInBlockListRequestBody checkInBlocklistBody;
        @RpcFieldTag(id = 2035)
        @NameAlias("get_message_info_by_index_v2_body")
        public MODEL_IM.GetMessageInfoByIndexV2RequestBody getMessageInfoByIndexV2Body;
        @RpcFieldTag(id = 2036)
        @NameAlias("mark_message_body")
        public MODEL_IM.MarkMessageRequestBody markMessageBody;
        @RpcFieldTag(id = 2037)
        @NameAlias("pull_mark_message_body")
        public MODEL_IM.PullMarkMessageRequestBody pullMarkMessageBody;
        /**
         * This alias also lacks the "_body" suffix, and its spelling "readindex" differs from the
         * "ReadIndex" in the type name. Keep both as written.
         */
        @RpcFieldTag(id = 2038)
        @NameAlias("batch_get_conversation_participants_readindex")
        public MODEL_IM.BatchGetConversationParticipantsReadIndexRequestBody batchGetConversationParticipantsReadindex;
        @RpcFieldTag(id = 2039)
        @NameAlias("get_recent_message_body")
        public MODEL_IM.GetRecentMessageReqBody getRecentMessageBody;
        @RpcFieldTag(id = 2040)
        @NameAlias("get_cmd_message_body")
        public MODEL_IM.GetCmdMessageReqBody getCmdMessageBody;
        @RpcFieldTag(id = 2041)
        @NameAlias("get_message_info_by_index_v2_range_body")
        public MODEL_IM.GetMessageInfoByIndexV2RangeRequestBody getMessageInfoByIndexV2RangeBody;

        /**
         * Shallow copy through Object.clone. The clone gets the same references for all 100 fields, so
         * changing a nested body through the copy also changes it for the original. Assigning a new
         * body to a field of the copy does not affect the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Cannot actually throw CloneNotSupportedException here, because this class implements
            // Cloneable.
            return super.clone();
        }

        /**
         * Two instances are equal when all 100 fields are pairwise equal, using each body type's own
         * equals. Two nulls count as equal; null and non-null never do. Any field added to the class
         * must also be added here and to hashCode. Otherwise two requests that differ only in the new
         * field would compare equal, or equal requests could get different hashes.
         */
        @Override
        public boolean equals(Object o) {
            // Identity shortcut that skips all 100 field comparisons.
            if (o == this) {
                return true;
            }
            // For null or any object of another type this falls through to Object.equals. That is an
            // identity check, already known false at this point, so the result is false.
            if (!(o instanceof MODEL_IM.RequestBody)) {
                return super.equals(o);
            }
            MODEL_IM.RequestBody other = (MODEL_IM.RequestBody) o;
            // Each check uses the same null-safe pattern. If this side is null, it is equal only when
            // the other side is also null. If this side is non-null, it delegates to that body's
            // equals, so a null on the other side is handled by the body type. The method returns at
            // the first field that differs, so the order only affects speed, not the result.
            if (sendMessageBody == null ? other.sendMessageBody != null : !sendMessageBody.equals(other.sendMessageBody)) {
                return false;
            }
            if (messagesPerUserBody == null ? other.messagesPerUserBody != null : !messagesPerUserBody.equals(other.messagesPerUserBody)) {
                return false;
            }
            if (messagesPerUserInitBody == null ? other.messagesPerUserInitBody != null : !messagesPerUserInitBody.equals(other.messagesPerUserInitBody)) {
                return false;
            }
            if (messagesPerUserInitV2Body == null ? other.messagesPerUserInitV2Body != null : !messagesPerUserInitV2Body.equals(other.messagesPerUserInitV2Body)) {
                return false;
            }
            if (checkMessagesPerUserBody == null ? other.checkMessagesPerUserBody != null : !checkMessagesPerUserBody.equals(other.checkMessagesPerUserBody)) {
                return false;
            }
            if (conversationsListBody == null ? other.conversationsListBody != null : !conversationsListBody.equals(other.conversationsListBody)) {
                return false;
            }
            if (messagesInConversationBody == null ? other.messagesInConversationBody != null : !messagesInConversationBody.equals(other.messagesInConversationBody)) {
                return false;
            }
            if (getMessagesCheckinfoInConversationBody == null ? other.getMessagesCheckinfoInConversationBody != null : !getMessagesCheckinfoInConversationBody.equals(other.getMessagesCheckinfoInConversationBody)) {
                return false;
            }
            if (sendUserActionBody == null ? other.sendUserActionBody != null : !sendUserActionBody.equals(other.sendUserActionBody)) {
                return false;
            }
            if (sendInputStatusBody == null ? other.sendInputStatusBody != null : !sendInputStatusBody.equals(other.sendInputStatusBody)) {
                return false;
            }
            if (getConversationInfoBody == null ? other.getConversationInfoBody != null : !getConversationInfoBody.equals(other.getConversationInfoBody)) {
                return false;
            }
            if (setConversationInfoBody == null ? other.setConversationInfoBody != null : !setConversationInfoBody.equals(other.setConversationInfoBody)) {
                return false;
            }
            if (createConversationBody == null ? other.createConversationBody != null : !createConversationBody.equals(other.createConversationBody)) {
                return false;
            }
            if (deleteConversationBody == null ? other.deleteConversationBody != null : !deleteConversationBody.equals(other.deleteConversationBody)) {
                return false;
            }
            if (markConversationReadBody == null ? other.markConversationReadBody != null : !markConversationReadBody.equals(other.markConversationReadBody)) {
                return false;
            }
            if (conversationParticipantsBody == null ? other.conversationParticipantsBody != null : !conversationParticipantsBody.equals(other.conversationParticipantsBody)) {
                return false;
            }
            if (getConversationInfoListBody == null ? other.getConversationInfoListBody != null : !getConversationInfoListBody.equals(other.getConversationInfoListBody)) {
                return false;
            }
            if (reportConversationCursorBody == null ? other.reportConversationCursorBody != null : !reportConversationCursorBody.equals(other.reportConversationCursorBody)) {
                return false;
            }
            if (batchMarkReadBody == null ? other.batchMarkReadBody != null : !batchMarkReadBody.equals(other.batchMarkReadBody)) {
                return false;
            }
            if (dissolveConversationBody == null ? other.dissolveConversationBody != null : !dissolveConversationBody.equals(other.dissolveConversationBody)) {
                return false;
            }
            if (getConversationsCheckinfoBody == null ? other.getConversationsCheckinfoBody != null : !getConversationsCheckinfoBody.equals(other.getConversationsCheckinfoBody)) {
                return false;
            }
            if (getConversationInfoV2Body == null ? other.getConversationInfoV2Body != null : !getConversationInfoV2Body.equals(other.getConversationInfoV2Body)) {
                return false;
            }
            if (createConversationV2Body == null ? other.createConversationV2Body != null : !createConversationV2Body.equals(other.createConversationV2Body)) {
                return false;
            }
            if (getConversationInfoListV2Body == null ? other.getConversationInfoListV2Body != null : !getConversationInfoListV2Body.equals(other.getConversationInfoListV2Body)) {
                return false;
            }
            if (getConversationInfoListByFavoriteV2Body == null ? other.getConversationInfoListByFavoriteV2Body != null : !getConversationInfoListByFavoriteV2Body.equals(other.getConversationInfoListByFavoriteV2Body)) {
                return false;
            }
            if (getConversationInfoListByTopV2Body == null ? other.getConversationInfoListByTopV2Body != null : !getConversationInfoListByTopV2Body.equals(other.getConversationInfoListByTopV2Body)) {
                return false;
            }
            if (conversationAddParticipantsBody == null ? other.conversationAddParticipantsBody != null : !conversationAddParticipantsBody.equals(other.conversationAddParticipantsBody)) {
                return false;
            }
            if (conversationRemoveParticipantsBody == null ? other.conversationRemoveParticipantsBody != null : !conversationRemoveParticipantsBody.equals(other.conversationRemoveParticipantsBody)) {
                return false;
            }
            if (leaveConversationBody == null ? other.leaveConversationBody != null : !leaveConversationBody.equals(other.leaveConversationBody)) {
                return false;
            }
            if (conversationSetRoleBody == null ? other.conversationSetRoleBody != null : !conversationSetRoleBody.equals(other.conversationSetRoleBody)) {
                return false;
            }
            if (mgetConversationParticipantsBody == null ? other.mgetConversationParticipantsBody != null : !mgetConversationParticipantsBody.equals(other.mgetConversationParticipantsBody)) {
                return false;
            }
            if (updateConversationParticipantBody == null ? other.updateConversationParticipantBody != null : !updateConversationParticipantBody.equals(other.updateConversationParticipantBody)) {
                return false;
            }
            if (batchUpdateConversationParticipantBody == null ? other.batchUpdateConversationParticipantBody != null : !batchUpdateConversationParticipantBody.equals(other.batchUpdateConversationParticipantBody)) {
                return false;
            }
            if (deleteMessageBody == null ? other.deleteMessageBody != null : !deleteMessageBody.equals(other.deleteMessageBody)) {
                return false;
            }
            if (recallMessageBody == null ? other.recallMessageBody != null : !recallMessageBody.equals(other.recallMessageBody)) {
                return false;
            }
            if (reactionMessageBody == null ? other.reactionMessageBody != null : !reactionMessageBody.equals(other.reactionMessageBody)) {
                return false;
            }
            if (syncMessageBody == null ? other.syncMessageBody != null : !syncMessageBody.equals(other.syncMessageBody)) {
                return false;
            }
            if (modifyMessagePropertyBody == null ? other.modifyMessagePropertyBody != null : !modifyMessagePropertyBody.equals(other.modifyMessagePropertyBody)) {
                return false;
            }
            if (getGroupInfoBody == null ? other.getGroupInfoBody != null : !getGroupInfoBody.equals(other.getGroupInfoBody)) {
                return false;
            }
            if (setGroupInfoBody == null ? other.setGroupInfoBody != null : !setGroupInfoBody.equals(other.setGroupInfoBody)) {
                return false;
            }
            if (getGroupInfoListBody == null ? other.getGroupInfoListBody != null : !getGroupInfoListBody.equals(other.getGroupInfoListBody)) {
                return false;
            }
            if (getConversationCoreInfoBody == null ? other.getConversationCoreInfoBody != null : !getConversationCoreInfoBody.equals(other.getConversationCoreInfoBody)) {
                return false;
            }
            if (setConversationCoreInfoBody == null ? other.setConversationCoreInfoBody != null : !setConversationCoreInfoBody.equals(other.setConversationCoreInfoBody)) {
                return false;
            }
            if (getConversationCoreInfoListBody == null ? other.getConversationCoreInfoListBody != null : !getConversationCoreInfoListBody.equals(other.getConversationCoreInfoListBody)) {
                return false;
            }
            if (upsertConversationCoreExtInfoBody == null ? other.upsertConversationCoreExtInfoBody != null : !upsertConversationCoreExtInfoBody.equals(other.upsertConversationCoreExtInfoBody)) {
                return false;
            }
            if (deleteConversationCoreExtInfoBody == null ? other.deleteConversationCoreExtInfoBody != null : !deleteConversationCoreExtInfoBody.equals(other.deleteConversationCoreExtInfoBody)) {
                return false;
            }
            if (getConversationSettingInfoBody == null ? other.getConversationSettingInfoBody != null : !getConversationSettingInfoBody.equals(other.getConversationSettingInfoBody)) {
                return false;
            }
            if (setConversationSettingInfoBody == null ? other.setConversationSettingInfoBody != null : !setConversationSettingInfoBody.equals(other.setConversationSettingInfoBody)) {
                return false;
            }
            if (upsertConversationSettingExtInfoBody == null ? other.upsertConversationSettingExtInfoBody != null : !upsertConversationSettingExtInfoBody.equals(other.upsertConversationSettingExtInfoBody)) {
                return false;
            }
            if (deleteConversationSettingExtInfoBody == null ? other.deleteConversationSettingExtInfoBody != null : !deleteConversationSettingExtInfoBody.equals(other.deleteConversationSettingExtInfoBody)) {
                return false;
            }
            if (getStrangerConversationBody == null ? other.getStrangerConversationBody != null : !getStrangerConversationBody.equals(other.getStrangerConversationBody)) {
                return false;
            }
            if (getStrangerMessagesBody == null ? other.getStrangerMessagesBody != null : !getStrangerMessagesBody.equals(other.getStrangerMessagesBody)) {
                return false;
            }
            if (deleteStrangerMessageBody == null ? other.deleteStrangerMessageBody != null : !deleteStrangerMessageBody.equals(other.deleteStrangerMessageBody)) {
                return false;
            }
            if (deleteStrangerConversationBody == null ? other.deleteStrangerConversationBody != null : !deleteStrangerConversationBody.equals(other.deleteStrangerConversationBody)) {
                return false;
            }
            if (deleteStrangerAllConversationBody == null ? other.deleteStrangerAllConversationBody != null : !deleteStrangerAllConversationBody.equals(other.deleteStrangerAllConversationBody)) {
                return false;
            }
            if (markStrangerConversationReadBody == null ? other.markStrangerConversationReadBody != null : !markStrangerConversationReadBody.equals(other.markStrangerConversationReadBody)) {
                return false;
            }
            if (markStrangerAllConversationReadBody == null ? other.markStrangerAllConversationReadBody != null : !markStrangerAllConversationReadBody.equals(other.markStrangerAllConversationReadBody)) {
                return false;
            }
            if (getStrangerUnreadCountBody == null ? other.getStrangerUnreadCountBody != null : !getStrangerUnreadCountBody.equals(other.getStrangerUnreadCountBody)) {
                return false;
            }
            if (participantsReadIndexBody == null ? other.participantsReadIndexBody != null : !participantsReadIndexBody.equals(other.participantsReadIndexBody)) {
                return false;
            }
            if (participantsMinIndexBody == null ? other.participantsMinIndexBody != null : !participantsMinIndexBody.equals(other.participantsMinIndexBody)) {
                return false;
            }
            if (getUploadTokenBody == null ? other.getUploadTokenBody != null : !getUploadTokenBody.equals(other.getUploadTokenBody)) {
                return false;
            }
            if (getMediaUrlsBody == null ? other.getMediaUrlsBody != null : !getMediaUrlsBody.equals(other.getMediaUrlsBody)) {
                return false;
            }
            if (getTicketBody == null ? other.getTicketBody != null : !getTicketBody.equals(other.getTicketBody)) {
                return false;
            }
            // In both equals and hashCode this field is handled before getConversationListBody,
            // although it is declared after it. For hashCode, order changes the value. Keep any
            // reordering in step between the two methods only if equal objects must still hash alike,
            // which they do regardless of order in equals.
            if (vcdCleanBody == null ? other.vcdCleanBody != null : !vcdCleanBody.equals(other.vcdCleanBody)) {
                return false;
            }
            if (getConversationListBody == null ? other.getConversationListBody != null : !getConversationListBody.equals(other.getConversationListBody)) {
                return false;
            }
            if (broadcastSendMessageBody == null ? other.broadcastSendMessageBody != null : !broadcastSendMessageBody.equals(other.broadcastSendMessageBody)) {
                return false;
            }
            if (broadcastRecvMessageBody == null ? other.broadcastRecvMessageBody != null : !broadcastRecvMessageBody.equals(other.broadcastRecvMessageBody)) {
                return false;
            }
            if (broadcastUserCounterBody == null ? other.broadcastUserCounterBody != null : !broadcastUserCounterBody.equals(other.broadcastUserCounterBody)) {
                return false;
            }
            if (clientAckBody == null ? other.clientAckBody != null : !clientAckBody.equals(other.clientAckBody)) {
                return false;
            }
            if (createVoipBody == null ? other.createVoipBody != null : !createVoipBody.equals(other.createVoipBody)) {
                return false;
            }
            if (callVoipBody == null ? other.callVoipBody != null : !callVoipBody.equals(other.callVoipBody)) {
                return false;
            }
            if (updateVoipBody == null ? other.updateVoipBody != null : !updateVoipBody.equals(other.updateVoipBody)) {
                return false;
            }
            if (channelHeartbeatBody == null ? other.channelHeartbeatBody != null : !channelHeartbeatBody.equals(other.channelHeartbeatBody)) {
                return false;
            }
            if (profileGetInfo == null ? other.profileGetInfo != null : !profileGetInfo.equals(other.profileGetInfo)) {
                return false;
            }
            if (reportClientMetricsBody == null ? other.reportClientMetricsBody != null : !reportClientMetricsBody.equals(other.reportClientMetricsBody)) {
                return false;
            }
            if (getConfigsBody == null ? other.getConfigsBody != null : !getConfigsBody.equals(other.getConfigsBody)) {
                return false;
            }
            if (unreadCountReportBody == null ? other.unreadCountReportBody != null : !unreadCountReportBody.equals(other.unreadCountReportBody)) {
                return false;
            }
            if (blockMembersBody == null ? other.blockMembersBody != null : !blockMembersBody.equals(other.blockMembersBody)) {
                return false;
            }
            if (blockConversationBody == null ? other.blockConversationBody != null : !blockConversationBody.equals(other.blockConversationBody)) {
                return false;
            }
            if (modifyMessageExtBody == null ? other.modifyMessageExtBody != null : !modifyMessageExtBody.equals(other.modifyMessageExtBody)) {
                return false;
            }
            if (getConversationAuditSwitchBody == null ? other.getConversationAuditSwitchBody != null : !getConversationAuditSwitchBody.equals(other.getConversationAuditSwitchBody)) {
                return false;
            }
            if (updateConversationAuditSwitchBody == null ? other.updateConversationAuditSwitchBody != null : !updateConversationAuditSwitchBody.equals(other.updateConversationAuditSwitchBody)) {
                return false;
            }
            if (sendConversationApplyBody == null ? other.sendConversationApplyBody != null : !sendConversationApplyBody.equals(other.sendConversationApplyBody)) {
                return false;
            }
            if (ackConversationApplyBody == null ? other.ackConversationApplyBody != null : !ackConversationApplyBody.equals(other.ackConversationApplyBody)) {
                return false;
            }
            if (getConversationApplyBody == null ? other.getConversationApplyBody != null : !getConversationApplyBody.equals(other.getConversationApplyBody)) {
                return false;
            }
            if (getConversationAuditListBody == null ? other.getConversationAuditListBody != null : !getConversationAuditListBody.equals(other.getConversationAuditListBody)) {
                return false;
            }
            if (getConversationAuditUnreadBody == null ? other.getConversationAuditUnreadBody != null : !getConversationAuditUnreadBody.equals(other.getConversationAuditUnreadBody)) {
                return false;
            }
            if (clearConversationAuditUnreadBody == null ? other.clearConversationAuditUnreadBody != null : !clearConversationAuditUnreadBody.equals(other.clearConversationAuditUnreadBody)) {
                return false;
            }
            if (getUnreadCountBody == null ? other.getUnreadCountBody != null : !getUnreadCountBody.equals(other.getUnreadCountBody)) {
                return false;
            }
            if (sendMessageP2PBody == null ? other.sendMessageP2PBody != null : !sendMessageP2PBody.equals(other.sendMessageP2PBody)) {
                return false;
            }
            if (getBlocklistBody == null ? other.getBlocklistBody != null : !getBlocklistBody.equals(other.getBlocklistBody)) {
                return false;
            }
            if (setBlocklistBody == null ? other.setBlocklistBody != null : !setBlocklistBody.equals(other.setBlocklistBody)) {
                return false;
            }
            if (checkInBlocklistBody == null ? other.checkInBlocklistBody != null : !checkInBlocklistBody.equals(other.checkInBlocklistBody)) {
                return false;
            }
            if (getMessageInfoByIndexV2Body == null ? other.getMessageInfoByIndexV2Body != null : !getMessageInfoByIndexV2Body.equals(other.getMessageInfoByIndexV2Body)) {
                return false;
            }
            if (markMessageBody == null ? other.markMessageBody != null : !markMessageBody.equals(other.markMessageBody)) {
                return false;
            }
            if (pullMarkMessageBody == null ? other.pullMarkMessageBody != null : !pullMarkMessageBody.equals(other.pullMarkMessageBody)) {
                return false;
            }
            if (batchGetConversationParticipantsReadindex == null ? other.batchGetConversationParticipantsReadindex != null : !batchGetConversationParticipantsReadindex.equals(other.batchGetConversationParticipantsReadindex)) {
                return false;
            }
            if (getRecentMessageBody == null ? other.getRecentMessageBody != null : !getRecentMessageBody.equals(other.getRecentMessageBody)) {
                return false;
            }
            if (getCmdMessageBody == null ? other.getCmdMessageBody != null : !getCmdMessageBody.equals(other.getCmdMessageBody)) {
                return false;
            }
            // Last field folded into the return value. It is the same null-safe comparison, negated so
            // that a match yields true.
            return !(getMessageInfoByIndexV2RangeBody == null ? other.getMessageInfoByIndexV2RangeBody != null : !getMessageInfoByIndexV2RangeBody.equals(other.getMessageInfoByIndexV2RangeBody));
        }

        /**
         * Polynomial hash over the 100 fields with multiplier 31, in the same field order as equals. A
         * null field contributes 0. The value is the sum of hash(field i) * 31^(100 - i) in wrapping
         * int arithmetic, so overflow is expected and harmless. Example: with only the last field set
         * and its hash equal to 5, the result is 5. With getCmdMessageBody hashing to 2 as well, it is
         * 2 * 31 + 5 = 67. An instance with every field null hashes to 0. Because the fields are
         * public and mutable, assigning a field changes the hash. An instance must not be modified
         * while it is a key in a hash-based collection.
         */
        @Override
        public int hashCode() {
            // The first field is multiplied by 31 straight away, with no seed added. A leading field
            // is therefore scaled by 31^99 in the final value.
            int result = (sendMessageBody != null ? sendMessageBody.hashCode() : 0) * 31;
            result = (result + (messagesPerUserBody != null ? messagesPerUserBody.hashCode() : 0)) * 31;
            result = (result + (messagesPerUserInitBody != null ? messagesPerUserInitBody.hashCode() : 0)) * 31;
            result = (result + (messagesPerUserInitV2Body != null ? messagesPerUserInitV2Body.hashCode() : 0)) * 31;
            result = (result + (checkMessagesPerUserBody != null ? checkMessagesPerUserBody.hashCode() : 0)) * 31;
            result = (result + (conversationsListBody != null ? conversationsListBody.hashCode() : 0)) * 31;
            result = (result + (messagesInConversationBody != null ? messagesInConversationBody.hashCode() : 0)) * 31;
            result = (result + (getMessagesCheckinfoInConversationBody != null ? getMessagesCheckinfoInConversationBody.hashCode() : 0)) * 31;
            result = (result + (sendUserActionBody != null ? sendUserActionBody.hashCode() : 0)) * 31;
            result = (result + (sendInputStatusBody != null ? sendInputStatusBody.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoBody != null ? getConversationInfoBody.hashCode() : 0)) * 31;
            result = (result + (setConversationInfoBody != null ? setConversationInfoBody.hashCode() : 0)) * 31;
            result = (result + (createConversationBody != null ? createConversationBody.hashCode() : 0)) * 31;
            result = (result + (deleteConversationBody != null ? deleteConversationBody.hashCode() : 0)) * 31;
            result = (result + (markConversationReadBody != null ? markConversationReadBody.hashCode() : 0)) * 31;
            result = (result + (conversationParticipantsBody != null ? conversationParticipantsBody.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoListBody != null ? getConversationInfoListBody.hashCode() : 0)) * 31;
            result = (result + (reportConversationCursorBody != null ? reportConversationCursorBody.hashCode() : 0)) * 31;
            result = (result + (batchMarkReadBody != null ? batchMarkReadBody.hashCode() : 0)) * 31;
            result = (result + (dissolveConversationBody != null ? dissolveConversationBody.hashCode() : 0)) * 31;
            result = (result + (getConversationsCheckinfoBody != null ? getConversationsCheckinfoBody.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoV2Body != null ? getConversationInfoV2Body.hashCode() : 0)) * 31;
            result = (result + (createConversationV2Body != null ? createConversationV2Body.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoListV2Body != null ? getConversationInfoListV2Body.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoListByFavoriteV2Body != null ? getConversationInfoListByFavoriteV2Body.hashCode() : 0)) * 31;
            result = (result + (getConversationInfoListByTopV2Body != null ? getConversationInfoListByTopV2Body.hashCode() : 0)) * 31;
            result = (result + (conversationAddParticipantsBody != null ? conversationAddParticipantsBody.hashCode() : 0)) * 31;
            result = (result + (conversationRemoveParticipantsBody != null ? conversationRemoveParticipantsBody.hashCode() : 0)) * 31;
            result = (result + (leaveConversationBody != null ? leaveConversationBody.hashCode() : 0)) * 31;
            result = (result + (conversationSetRoleBody != null ? conversationSetRoleBody.hashCode() : 0)) * 31;
            result = (result + (mgetConversationParticipantsBody != null ? mgetConversationParticipantsBody.hashCode() : 0)) * 31;
            result = (result + (updateConversationParticipantBody != null ? updateConversationParticipantBody.hashCode() : 0)) * 31;
            result = (result + (batchUpdateConversationParticipantBody != null ? batchUpdateConversationParticipantBody.hashCode() : 0)) * 31;
            result = (result + (deleteMessageBody != null ? deleteMessageBody.hashCode() : 0)) * 31;
            result = (result + (recallMessageBody != null ? recallMessageBody.hashCode() : 0)) * 31;
            result = (result + (reactionMessageBody != null ? reactionMessageBody.hashCode() : 0)) * 31;
            result = (result + (syncMessageBody != null ? syncMessageBody.hashCode() : 0)) * 31;
            result = (result + (modifyMessagePropertyBody != null ? modifyMessagePropertyBody.hashCode() : 0)) * 31;
            result = (result + (getGroupInfoBody != null ? getGroupInfoBody.hashCode() : 0)) * 31;
            result = (result + (setGroupInfoBody != null ? setGroupInfoBody.hashCode() : 0)) * 31;
            result = (result + (getGroupInfoListBody != null ? getGroupInfoListBody.hashCode() : 0)) * 31;
            result = (result + (getConversationCoreInfoBody != null ? getConversationCoreInfoBody.hashCode() : 0)) * 31;
            result = (result + (setConversationCoreInfoBody != null ? setConversationCoreInfoBody.hashCode() : 0)) * 31;
            result = (result + (getConversationCoreInfoListBody != null ? getConversationCoreInfoListBody.hashCode() : 0)) * 31;
            result = (result + (upsertConversationCoreExtInfoBody != null ? upsertConversationCoreExtInfoBody.hashCode() : 0)) * 31;
            result = (result + (deleteConversationCoreExtInfoBody != null ? deleteConversationCoreExtInfoBody.hashCode() : 0)) * 31;
            result = (result + (getConversationSettingInfoBody != null ? getConversationSettingInfoBody.hashCode() : 0)) * 31;
            result = (result + (setConversationSettingInfoBody != null ? setConversationSettingInfoBody.hashCode() : 0)) * 31;
            result = (result + (upsertConversationSettingExtInfoBody != null ? upsertConversationSettingExtInfoBody.hashCode() : 0)) * 31;
            result = (result + (deleteConversationSettingExtInfoBody != null ? deleteConversationSettingExtInfoBody.hashCode() : 0)) * 31;
            result = (result + (getStrangerConversationBody != null ? getStrangerConversationBody.hashCode() : 0)) * 31;
            result = (result + (getStrangerMessagesBody != null ? getStrangerMessagesBody.hashCode() : 0)) * 31;
            result = (result + (deleteStrangerMessageBody != null ? deleteStrangerMessageBody.hashCode() : 0)) * 31;
            result = (result + (deleteStrangerConversationBody != null ? deleteStrangerConversationBody.hashCode() : 0)) * 31;
            result = (result + (deleteStrangerAllConversationBody != null ? deleteStrangerAllConversationBody.hashCode() : 0)) * 31;
            result = (result + (markStrangerConversationReadBody != null ? markStrangerConversationReadBody.hashCode() : 0)) * 31;
            result = (result + (markStrangerAllConversationReadBody != null ? markStrangerAllConversationReadBody.hashCode() : 0)) * 31;
            result = (result + (getStrangerUnreadCountBody != null ? getStrangerUnreadCountBody.hashCode() : 0)) * 31;
            result = (result + (participantsReadIndexBody != null ? participantsReadIndexBody.hashCode() : 0)) * 31;
            result = (result + (participantsMinIndexBody != null ? participantsMinIndexBody.hashCode() : 0)) * 31;
            result = (result + (getUploadTokenBody != null ? getUploadTokenBody.hashCode() : 0)) * 31;
            result = (result + (getMediaUrlsBody != null ? getMediaUrlsBody.hashCode() : 0)) * 31;
            result = (result + (getTicketBody != null ? getTicketBody.hashCode() : 0)) * 31;
            result = (result + (vcdCleanBody != null ? vcdCleanBody.hashCode() : 0)) * 31;
            result = (result + (getConversationListBody != null ? getConversationListBody.hashCode() : 0)) * 31;
            result = (result + (broadcastSendMessageBody != null ? broadcastSendMessageBody.hashCode() : 0)) * 31;
            result = (result + (broadcastRecvMessageBody != null ? broadcastRecvMessageBody.hashCode() : 0)) * 31;
            result = (result + (broadcastUserCounterBody != null ? broadcastUserCounterBody.hashCode() : 0)) * 31;
            result = (result + (clientAckBody != null ? clientAckBody.hashCode() : 0)) * 31;
            result = (result + (createVoipBody != null ? createVoipBody.hashCode() : 0)) * 31;
            result = (result + (callVoipBody != null ? callVoipBody.hashCode() : 0)) * 31;
            result = (result + (updateVoipBody != null ? updateVoipBody.hashCode() : 0)) * 31;
            result = (result + (channelHeartbeatBody != null ? channelHeartbeatBody.hashCode() : 0)) * 31;
            result = (result + (profileGetInfo != null ? profileGetInfo.hashCode() : 0)) * 31;
            result = (result + (reportClientMetricsBody != null ? reportClientMetricsBody.hashCode() : 0)) * 31;
            result = (result + (getConfigsBody != null ? getConfigsBody.hashCode() : 0)) * 31;
            result = (result + (unreadCountReportBody != null ? unreadCountReportBody.hashCode() : 0)) * 31;
            result = (result + (blockMembersBody != null ? blockMembersBody.hashCode() : 0)) * 31;
            result = (result + (blockConversationBody != null ? blockConversationBody.hashCode() : 0)) * 31;
            result = (result + (modifyMessageExtBody != null ? modifyMessageExtBody.hashCode() : 0)) * 31;
            result = (result + (getConversationAuditSwitchBody != null ? getConversationAuditSwitchBody.hashCode() : 0)) * 31;
            result = (result + (updateConversationAuditSwitchBody != null ? updateConversationAuditSwitchBody.hashCode() : 0)) * 31;
            result = (result + (sendConversationApplyBody != null ? sendConversationApplyBody.hashCode() : 0)) * 31;
            result = (result + (ackConversationApplyBody != null ? ackConversationApplyBody.hashCode() : 0)) * 31;
            result = (result + (getConversationApplyBody != null ? getConversationApplyBody.hashCode() : 0)) * 31;
            result = (result + (getConversationAuditListBody != null ? getConversationAuditListBody.hashCode() : 0)) * 31;
            result = (result + (getConversationAuditUnreadBody != null ? getConversationAuditUnreadBody.hashCode() : 0)) * 31;
            result = (result + (clearConversationAuditUnreadBody != null ? clearConversationAuditUnreadBody.hashCode() : 0)) * 31;
            result = (result + (getUnreadCountBody != null ? getUnreadCountBody.hashCode() : 0)) * 31;
            result = (result + (sendMessageP2PBody != null ? sendMessageP2PBody.hashCode() : 0)) * 31;
            result = (result + (getBlocklistBody != null ? getBlocklistBody.hashCode() : 0)) * 31;
            result = (result + (setBlocklistBody != null ? setBlocklistBody.hashCode() : 0)) * 31;
            result = (result + (checkInBlocklistBody != null ? checkInBlocklistBody.hashCode() : 0)) * 31;
            result = (result + (getMessageInfoByIndexV2Body != null ? getMessageInfoByIndexV2Body.hashCode() : 0)) * 31;
            result = (result + (markMessageBody != null ? markMessageBody.hashCode() : 0)) * 31;
            result = (result + (pullMarkMessageBody != null ? pullMarkMessageBody.hashCode() : 0)) * 31;
            result = (result + (batchGetConversationParticipantsReadindex != null ? batchGetConversationParticipantsReadindex.hashCode() : 0)) * 31;
            result = (result + (getRecentMessageBody != null ? getRecentMessageBody.hashCode() : 0)) * 31;
            result = (result + (getCmdMessageBody != null ? getCmdMessageBody.hashCode() : 0)) * 31;
            // No trailing multiply, so the last field's hash enters the result unscaled.
            return result + (getMessageInfoByIndexV2RangeBody != null ? getMessageInfoByIndexV2RangeBody.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class Response implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       public int cmd;
       @RpcFieldTag(id = 2)
       @NameAlias("sequence_id")
       public long sequenceId;
       @RpcFieldTag(id = 3)
       @NameAlias("status_code")
       public int statusCode;
       @RpcFieldTag(id = 4)
       @NameAlias("error_desc")
       public String errorDesc;
       @RpcFieldTag(id = 5)
       @NameAlias("inbox_type")
       public int inboxType;
       @RpcFieldTag(id = 6)
       public MODEL_IM.ResponseBody body;
       @RpcFieldTag(id = 7)
       @NameAlias("log_id")
       public String logId;
       @RpcFieldTag(id = 8)
       public Map<String, String> headers;
       @RpcFieldTag(id = 9)
       @NameAlias("start_time_stamp")
       public long startTimeStamp;
       @RpcFieldTag(id = 10)
       @NameAlias("request_arrived_time")
       public long requestArrivedTime;
       @RpcFieldTag(id = 11)
       @NameAlias("server_execution_end_time")
       public long serverExecutionEndTime;

       /**
        * Shallow copy via Object.clone. The clone shares the same body object and headers map, so a
        * change made through one instance shows through the other.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.Response)) {
             // The superclass is Object, so this is an identity test. Identity already failed above,
             // so any other type, including null, yields false.
             return super.equals(other);
          } else {
             MODEL_IM.Response otherObj = (MODEL_IM.Response)other;
             // Fields are compared in declaration order and the first mismatch returns false. A new
             // field must be added here and in hashCode alike.
             boolean cmdEquals = this.cmd == otherObj.cmd;
             if (!cmdEquals) {
                return false;
             } else {
                boolean sequenceIdEquals = this.sequenceId == otherObj.sequenceId;
                if (!sequenceIdEquals) {
                   return false;
                } else {
                   boolean statusCodeEquals = this.statusCode == otherObj.statusCode;
                   if (!statusCodeEquals) {
                      return false;
                   } else {
                      boolean fieldEquals;
                      errorDescCheck: {
                         String errorDesc = this.errorDesc;
                         String otherErrorDesc = otherObj.errorDesc;
                         if (errorDesc == null) {
                            if (otherErrorDesc == null) {
                               break errorDescCheck;
                            }
                         } else if (errorDesc.equals(otherErrorDesc)) {
                            break errorDescCheck;
                         }

                         fieldEquals = false;
                         return fieldEquals;
                      }

                      fieldEquals = this.inboxType == otherObj.inboxType;
                      if (!fieldEquals) {
                         return false;
                      } else {
                         bodyCheck: {
                            MODEL_IM.ResponseBody body = this.body;
                            MODEL_IM.ResponseBody otherBody = otherObj.body;
                            if (body == null) {
                               if (otherBody == null) {
                                  break bodyCheck;
                               }
                            } else if (body.equals(otherBody)) {
                               break bodyCheck;
                            }

                            fieldEquals = false;
                            return fieldEquals;
                         }

                         logIdCheck: {
                            String logId = this.logId;
                            String otherLogId = otherObj.logId;
                            if (logId == null) {
                               if (otherLogId == null) {
                                  break logIdCheck;
                               }
                            } else if (logId.equals(otherLogId)) {
                               break logIdCheck;
                            }

                            fieldEquals = false;
                            return fieldEquals;
                         }

                         headersCheck: {
                            Map<String, String> headers = this.headers;
                            Map<String, String> otherHeaders = otherObj.headers;
                            if (headers == null) {
                               if (otherHeaders == null) {
                                  break headersCheck;
                               }
                            } else if (headers.equals(otherHeaders)) {
                               break headersCheck;
                            }

                            fieldEquals = false;
                            return fieldEquals;
                         }

                         boolean startTimeStampEquals = this.startTimeStamp == otherObj.startTimeStamp;
                         if (!startTimeStampEquals) {
                            return false;
                         } else {
                            boolean requestArrivedTimeEquals = this.requestArrivedTime == otherObj.requestArrivedTime;
                            if (!requestArrivedTimeEquals) {
                               return false;
                            } else {
                               boolean serverExecutionEndTimeEquals = this.serverExecutionEndTime == otherObj.serverExecutionEndTime;
                               return serverExecutionEndTimeEquals;
                            }
                         }
                      }
                   }
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          // Uses the same fields in the same order as equals, each folded in as result * 31 + field,
          // with silent int overflow.
          result = result * 31 + this.cmd;
          // Folds the 64-bit value the way Long.hashCode does. For example, 0x100000001 XORs to
          // 0x100000000, which casts to 0, the same as a sequenceId of 0.
          result = result * 31 + (int)(this.sequenceId ^ this.sequenceId >>> 32);
          result = result * 31 + this.statusCode;
          result = result * 31 + (this.errorDesc != null ? this.errorDesc.hashCode() : 0);
          result = result * 31 + this.inboxType;
          result = result * 31 + (this.body != null ? this.body.hashCode() : 0);
          result = result * 31 + (this.logId != null ? this.logId.hashCode() : 0);
          result = result * 31 + (this.headers != null ? this.headers.hashCode() : 0);
          result = result * 31 + (int)(this.startTimeStamp ^ this.startTimeStamp >>> 32);
          result = result * 31 + (int)(this.requestArrivedTime ^ this.requestArrivedTime >>> 32);
          result = result * 31 + (int)(this.serverExecutionEndTime ^ this.serverExecutionEndTime >>> 32);
          return result;
       }
    }

    @RpcKeep
    public static final class ResponseBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * send
         */
        @RpcFieldTag(id = 100)
        @NameAlias("send_message_body")
        public MODEL_IM.SendMessageResponseBody sendMessageBody;

        @RpcFieldTag(id = 200)
        @NameAlias("messages_per_user_body")
        public MODEL_IM.MessagesPerUserResponseBody messagesPerUserBody;

        @RpcFieldTag(id = 201)
        @NameAlias("messages_per_user_init_body")
        public MODEL_IM.MessagesPerUserInitResponseBody messagesPerUserInitBody;

        @RpcFieldTag(id = 203)
        @NameAlias("messages_per_user_init_v2_body")
        public MODEL_IM.MessagesPerUserInitV2ResponseBody messagesPerUserInitV2Body;

        @RpcFieldTag(id = 210)
        @NameAlias("check_messages_per_user_body")
        public MODEL_IM.CheckMessagesPerUserResponseBody checkMessagesPerUserBody;

        @RpcFieldTag(id = 300)
        @NameAlias("conversations_list_body")
        public MODEL_IM.ConversationsListResponseBody conversationsListBody;

        @RpcFieldTag(id = 301)
        @NameAlias("messages_in_conversation_body")
        public MODEL_IM.MessagesInConversationResponseBody messagesInConversationBody;

        @RpcFieldTag(id = 302)
        @NameAlias("get_messages_checkinfo_in_conversation_body")
        public MODEL_IM.GetMessagesCheckInfoInConversationResponseBody getMessagesCheckinfoInConversationBody;

        @RpcFieldTag(id = 410)
        @NameAlias("send_user_action_body")
        public MODEL_IM.SendUserActionResponseBody sendUserActionBody;

        @RpcFieldTag(id = 500)
        @NameAlias("has_new_message_notify")
        public MODEL_IM.NewMessageNotify hasNewMessageNotify;

        @RpcFieldTag(id = 501)
        @NameAlias("mark_conversation_read_notify")
        public MODEL_IM.MarkConversationReadNotify markConversationReadNotify;

        @RpcFieldTag(id = 502)
        @NameAlias("conversation_info_updated_notify")
        public MODEL_IM.ConversationInfoUpdatedNotify conversationInfoUpdatedNotify;

        @RpcFieldTag(id = 503)
        @NameAlias("stranger_has_new_message_notify")
        public MODEL_IM.StrangerNewMessageNotify strangerHasNewMessageNotify;

        @RpcFieldTag(id = 504)
        @NameAlias("has_new_p2p_message_notify")
        public MODEL_IM.NewP2PMessageNotify hasNewP2PMessageNotify;

        @RpcFieldTag(id = 600)
        @NameAlias("get_conversation_info_body")
        public MODEL_IM.GetConversationInfoResponseBody getConversationInfoBody;

        @RpcFieldTag(id = 601)
        @NameAlias("set_conversation_info_body")
        public MODEL_IM.SetConversationInfoResponseBody setConversationInfoBody;

        @RpcFieldTag(id = 602)
        @NameAlias("create_conversation_body")
        public MODEL_IM.CreateConversationResponseBody createConversationBody;

        @RpcFieldTag(id = 607)
        @NameAlias("get_conversations_info_list_body")
        public MODEL_IM.GetConversationInfoListResponseBody getConversationsInfoListBody;

        @RpcFieldTag(id = 613)
        @NameAlias("batch_mark_read_body")
        public MODEL_IM.BatchMarkConversationReadResponseBody batchMarkReadBody;

        @RpcFieldTag(id = 615)
        @NameAlias("get_conversations_checkinfo_body")
        public MODEL_IM.GetConversationsCheckInfoResponseBody getConversationsCheckinfoBody;

        @RpcFieldTag(id = 608)
        @NameAlias("get_conversation_info_v2_body")
        public MODEL_IM.GetConversationInfoV2ResponseBody getConversationInfoV2Body;

        @RpcFieldTag(id = 609)
        @NameAlias("create_conversation_v2_body")
        public MODEL_IM.CreateConversationV2ResponseBody createConversationV2Body;

        @RpcFieldTag(id = 610)
        @NameAlias("get_conversation_info_list_v2_body")
        public MODEL_IM.GetConversationInfoListV2ResponseBody getConversationInfoListV2Body;

        @RpcFieldTag(id = 611)
        @NameAlias("get_conversation_info_list_by_favorite_v2_body")
        public MODEL_IM.GetConversationInfoListByFavoriteV2ResponseBody getConversationInfoListByFavoriteV2Body;

        @RpcFieldTag(id = 612)
        @NameAlias("get_conversation_info_list_by_top_v2_body")
        public MODEL_IM.GetConversationInfoListByTopV2ResponseBody getConversationInfoListByTopV2Body;

        @RpcFieldTag(id = 605)
        @NameAlias("conversation_participants_body")
        public MODEL_IM.ConversationParticipantsListResponseBody conversationParticipantsBody;

        @RpcFieldTag(id = 650)
        @NameAlias("conversation_add_participants_body")
        public MODEL_IM.ConversationAddParticipantsResponseBody conversationAddParticipantsBody;

        @RpcFieldTag(id = 651)
        @NameAlias("conversation_remove_participants_body")
        public MODEL_IM.ConversationRemoveParticipantsResponseBody conversationRemoveParticipantsBody;

        @RpcFieldTag(id = 653)
        @NameAlias("conversation_set_role_body")
        public MODEL_IM.ConversationSetRoleResponseBody conversationSetRoleBody;

        @RpcFieldTag(id = 654)
        @NameAlias("mget_conversation_participants_body")
        public MODEL_IM.MgetConversationParticipantsResponseBody mgetConversationParticipantsBody;

        /**
         * 修改会话成员信息
         */
        @RpcFieldTag(id = 655)
        @NameAlias("update_conversation_participant_body")
        public MODEL_IM.UpdateConversationParticipantResponseBody updateConversationParticipantBody;

        /**
         * 批量修改会话成员信息
         */
        @RpcFieldTag(id = 656)
        @NameAlias("batch_update_conversation_participant_body")
        public MODEL_IM.BatchUpdateConversationParticipantResponseBody batchUpdateConversationParticipantBody;

        @RpcFieldTag(id = 703)
        @NameAlias("reaction_message_body")
        public MODEL_IM.ReactionMessageResponseBody reactionMessageBody;

        @RpcFieldTag(id = 704)
        @NameAlias("sync_message_body")
        public MODEL_IM.SyncMessageResponseBody syncMessageBody;

        @RpcFieldTag(id = 705)
        @NameAlias("modify_message_property_body")
        public MODEL_IM.ModifyMessagePropertyResponseBody modifyMessagePropertyBody;

        @RpcFieldTag(id = 801)
        @NameAlias("get_group_info_body")
        public MODEL_IM.GetGroupInfoResponseBody getGroupInfoBody;

        @RpcFieldTag(id = 802)
        @NameAlias("set_group_info_body")
        public MODEL_IM.SetGroupInfoResponseBody setGroupInfoBody;

        @RpcFieldTag(id = 803)
        @NameAlias("get_groups_info_body")
        public MODEL_IM.GetGroupInfoListResponseBody getGroupsInfoBody;

        @RpcFieldTag(id = 901)
        @NameAlias("get_conversation_core_info_body")
        public MODEL_IM.GetConversationCoreInfoResponseBody getConversationCoreInfoBody;

        @RpcFieldTag(id = 902)
        @NameAlias("set_conversation_core_info_body")
        public MODEL_IM.SetConversationCoreInfoResponseBody setConversationCoreInfoBody;

        @RpcFieldTag(id = 903)
        @NameAlias("get_conversation_core_info_list_body")
        public MODEL_IM.GetConversationCoreInfoListResponseBody getConversationCoreInfoListBody;

        @RpcFieldTag(id = 904)
        @NameAlias("upsert_conversation_core_ext_info_body")
        public MODEL_IM.UpsertConversationCoreExtInfoResponseBody upsertConversationCoreExtInfoBody;

        @RpcFieldTag(id = 905)
        @NameAlias("delete_conversation_core_ext_info_body")
        public MODEL_IM.DeleteConversationCoreExtInfoResponseBody deleteConversationCoreExtInfoBody;

        @RpcFieldTag(id = 920)
        @NameAlias("get_conversation_setting_info_body")
        public MODEL_IM.GetConversationSettingInfoResponseBody getConversationSettingInfoBody;

        @RpcFieldTag(id = 921)
        @NameAlias("set_conversation_setting_info_body")
        public MODEL_IM.SetConversationSettingInfoResponseBody setConversationSettingInfoBody;

        @RpcFieldTag(id = 922)
        @NameAlias("upsert_conversation_setting_ext_info_body")
        public MODEL_IM.UpsertConversationSettingExtInfoResponseBody upsertConversationSettingExtInfoBody;

        @RpcFieldTag(id = 923)
        @NameAlias("delete_conversation_setting_ext_info_body")
        public MODEL_IM.DeleteConversationSettingExtInfoResponseBody deleteConversationSettingExtInfoBody;

        @RpcFieldTag(id = 1000)
        @NameAlias("get_stranger_conversation_body")
        public MODEL_IM.GetStrangerConversationListResponseBody getStrangerConversationBody;

        @RpcFieldTag(id = 1001)
        @NameAlias("get_stranger_messages_body")
        public MODEL_IM.GetStrangerMessagesResponseBody getStrangerMessagesBody;

        @RpcFieldTag(id = 1002)
        @NameAlias("delete_stranger_message_body")
        public MODEL_IM.DeleteStrangerMessageResponseBody deleteStrangerMessageBody;

        @RpcFieldTag(id = 1003)
        @NameAlias("delete_stranger_conversation_body")
        public MODEL_IM.DeleteStrangerConversationResponseBody deleteStrangerConversationBody;

        @RpcFieldTag(id = 1004)
        @NameAlias("delete_stranger_all_conversation_body")
        public MODEL_IM.DeleteStrangerAllConversationResponseBody deleteStrangerAllConversationBody;

        @RpcFieldTag(id = 1005)
        @NameAlias("mark_stranger_conversation_read_body")
        public MODEL_IM.MarkStrangerConversationReadResponseBody markStrangerConversationReadBody;

        @RpcFieldTag(id = 1006)
        @NameAlias("mark_stranger_all_conversation_read_body")
        public MODEL_IM.MarkStrangerAllConversationReadResponseBody markStrangerAllConversationReadBody;

        @RpcFieldTag(id = 1007)
        @NameAlias("get_stranger_unread_count_body")
        public MODEL_IM.GetStrangerUnreadCountResponseBody getStrangerUnreadCountBody;

        @RpcFieldTag(id = 2000)
        @NameAlias("participants_read_index_body")
        public MODEL_IM.GetConversationParticipantsReadIndexV3ResponseBody participantsReadIndexBody;

        @RpcFieldTag(id = 2001)
        @NameAlias("participants_min_index_body")
        public MODEL_IM.GetConversationParticipantsMinIndexV3ResponseBody participantsMinIndexBody;

        @RpcFieldTag(id = 2003)
        @NameAlias("get_upload_token_body")
        public MODEL_IM.GetUploadTokenResponseBody getUploadTokenBody;

        @RpcFieldTag(id = 2004)
        @NameAlias("get_media_urls_body")
        public MODEL_IM.GetMediaUrlsResponseBody getMediaUrlsBody;

        @RpcFieldTag(id = 2005)
        @NameAlias("get_ticket_body")
        public MODEL_IM.GetTicketResponseBody getTicketBody;

        @RpcFieldTag(id = 2006)
        @NameAlias("get_conversation_list_body")
        public MODEL_IM.GetUserConversationListResponseBody getConversationListBody;

        /**
         * Broadcast
         */
        @RpcFieldTag(id = 2007)
        @NameAlias("broadcast_send_message_body")
        public MODEL_IM.BroadcastSendMessageResponseBody broadcastSendMessageBody;

        @RpcFieldTag(id = 2008)
        @NameAlias("broadcast_recv_message_body")
        public MODEL_IM.BroadcastRecvMessageResponseBody broadcastRecvMessageBody;

        @RpcFieldTag(id = 2009)
        @NameAlias("broadcast_user_counter_body")
        public MODEL_IM.BroadcastUserCounterResponseBody broadcastUserCounterBody;

        @RpcFieldTag(id = 2010)
        @NameAlias("client_ack_body")
        public MODEL_IM.ClientACKResponseBody clientAckBody;

        /**
         * VOIP
         */
        @RpcFieldTag(id = 2011)
        @NameAlias("create_voip_body")
        public MODEL_IM.CreateVoipResponseBody createVoipBody;

        @RpcFieldTag(id = 2012)
        @NameAlias("call_voip_body")
        public MODEL_IM.CallVoipResponseBody callVoipBody;

        @RpcFieldTag(id = 2013)
        @NameAlias("update_voip_body")
        public MODEL_IM.UpdateVoipResponseBody updateVoipBody;

        @RpcFieldTag(id = 2014)
        @NameAlias("channel_heartbeat_body")
        public MODEL_IM.ChannelHeartBeatResponseBody channelHeartbeatBody;

        @RpcFieldTag(id = 2015)
        @NameAlias("profile_get_info")
        public MODEL_IM.ProfileGetInfoResponseBody profileGetInfo;

        @RpcFieldTag(id = 2016)
        @NameAlias("report_client_metrics_body")
        public MODEL_IM.ReportClientMetricsResponseBody reportClientMetricsBody;

        @RpcFieldTag(id = 2017)
        @NameAlias("get_configs_body")
        public MODEL_IM.GetConfigsResponseBody getConfigsBody;

        @RpcFieldTag(id = 2018)
        @NameAlias("unread_count_report_body")
        public MODEL_IM.UnReadCountReportResponseBody unreadCountReportBody;

        /**
         * Blocklist
         */
        @RpcFieldTag(id = 2019)
        @NameAlias("block_members_body")
        public MODEL_IM.BlockMembersResponseBody blockMembersBody;

        @RpcFieldTag(id = 2020)
        @NameAlias("block_conversation_body")
        public MODEL_IM.BlockConversationResponseBody blockConversationBody;

        @RpcFieldTag(id = 2021)
        @NameAlias("modify_message_ext_body")
        public MODEL_IM.ModifyMessageExtResponseBody modifyMessageExtBody;

        /**
         * Conversation Audit
         */
        @RpcFieldTag(id = 2022)
        @NameAlias("get_conversation_audit_switch_body")
        public MODEL_IM.GetConversationAuditSwitchResponseBody getConversationAuditSwitchBody;

        @RpcFieldTag(id = 2023)
        @NameAlias("update_conversation_audit_switch_body")
        public MODEL_IM.UpdateConversationAuditSwitchResponseBody updateConversationAuditSwitchBody;

        @RpcFieldTag(id = 2024)
        @NameAlias("send_conversation_apply_body")
        public MODEL_IM.SendConversationApplyResponseBody sendConversationApplyBody;

        @RpcFieldTag(id = 2025)
        @NameAlias("ack_conversation_apply_body")
        public MODEL_IM.AckConversationApplyResponseBody ackConversationApplyBody;

        @RpcFieldTag(id = 2026)
        @NameAlias("get_conversation_apply_body")
        public MODEL_IM.GetConversationApplyResponseBody getConversationApplyBody;

        @RpcFieldTag(id = 2027)
        @NameAlias("get_conversation_audit_list_body")
        public MODEL_IM.GetConversationAuditListResponseBody getConversationAuditListBody;

        @RpcFieldTag(id = 2028)
        @NameAlias("get_conversation_audit_unread_body")
        public MODEL_IM.GetConversationAuditUnreadResponseBody getConversationAuditUnreadBody;

        @RpcFieldTag(id = 2029)
        @NameAlias("clear_conversation_audit_unread_body")
        public MODEL_IM.ClearConversationAuditUnreadResponseBody clearConversationAuditUnreadBody;

        @RpcFieldTag(id = 2030)
        @NameAlias("get_unread_count_body")
        public MODEL_IM.GetUnreadCountResponseBody getUnreadCountBody;

        @RpcFieldTag(id = 2031)
        @NameAlias("send_message_p2p_body")
        public MODEL_IM.SendMessageP2PResponseBody sendMessageP2PBody;

        /**
         * blocklist
         */
        @RpcFieldTag(id = 2032)
        @NameAlias("get_blocklist_body")
        public MODEL_IM.GetBlockListResponseBody getBlocklistBody;

        @RpcFieldTag(id = 2033)
        @NameAlias("set_blocklist_body")
        public MODEL_IM.SetBlocklistResponseBody setBlocklistBody;

        @RpcFieldTag(id = 2034)
        @NameAlias("check_in_blocklist_body")
        public MODEL_IM.CheckInBlockListResponseBody checkInBlocklistBody;

        @RpcFieldTag(id = 2035)
        @NameAlias("get_message_info_by_index_v2_body")
        public MODEL_IM.GetMessageInfoByIndexV2ResponseBody getMessageInfoByIndexV2Body;

        @RpcFieldTag(id = 2036)
        @NameAlias("mark_message_body")
        public MODEL_IM.MarkMessageResponseBody markMessageBody;

        @RpcFieldTag(id = 2037)
        @NameAlias("pull_mark_message_body")
        public MODEL_IM.PullMarkMessageResponseBody pullMarkMessageBody;

        @RpcFieldTag(id = 2038)
        @NameAlias("batch_get_conversation_participants_readindex")
        public MODEL_IM.BatchGetConversationParticipantsReadIndexResponseBody batchGetConversationParticipantsReadindex;

        @RpcFieldTag(id = 2039)
        @NameAlias("get_recent_message_body")
        public MODEL_IM.GetRecentMessageRespBody getRecentMessageBody;

        @RpcFieldTag(id = 2040)
        @NameAlias("get_cmd_message_body")
        public MODEL_IM.GetCmdMessageRespBody getCmdMessageBody;

        @RpcFieldTag(id = 2041)
        @NameAlias("get_message_info_by_index_v2_range_body")
        public MODEL_IM.GetMessageInfoByIndexV2RangeResponseBody getMessageInfoByIndexV2RangeBody;

        @RpcFieldTag(id = 9999)
        @NameAlias("vcd_clean_body")
        public MODEL_IM.VcdCleanResponseBody vcdCleanBody;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IM.ResponseBody)) {
                return super.equals(o);
            }
            MODEL_IM.ResponseBody that = (MODEL_IM.ResponseBody) o;
            if (this.sendMessageBody != null
                    ? !this.sendMessageBody.equals(that.sendMessageBody)
                    : that.sendMessageBody != null) {
                return false;
            }
            if (this.messagesPerUserBody != null
                    ? !this.messagesPerUserBody.equals(that.messagesPerUserBody)
                    : that.messagesPerUserBody != null) {
                return false;
            }
            if (this.messagesPerUserInitBody != null
                    ? !this.messagesPerUserInitBody.equals(that.messagesPerUserInitBody)
                    : that.messagesPerUserInitBody != null) {
                return false;
            }
            if (this.messagesPerUserInitV2Body != null
                    ? !this.messagesPerUserInitV2Body.equals(that.messagesPerUserInitV2Body)
                    : that.messagesPerUserInitV2Body != null) {
                return false;
            }
            if (this.checkMessagesPerUserBody != null
                    ? !this.checkMessagesPerUserBody.equals(that.checkMessagesPerUserBody)
                    : that.checkMessagesPerUserBody != null) {
                return false;
            }
            if (this.conversationsListBody != null
                    ? !this.conversationsListBody.equals(that.conversationsListBody)
                    : that.conversationsListBody != null) {
                return false;
            }
            if (this.messagesInConversationBody != null
                    ? !this.messagesInConversationBody.equals(that.messagesInConversationBody)
                    : that.messagesInConversationBody != null) {
                return false;
            }
            if (this.getMessagesCheckinfoInConversationBody != null
                    ? !this.getMessagesCheckinfoInConversationBody.equals(that.getMessagesCheckinfoInConversationBody)
                    : that.getMessagesCheckinfoInConversationBody != null) {
                return false;
            }
            if (this.sendUserActionBody != null
                    ? !this.sendUserActionBody.equals(that.sendUserActionBody)
                    : that.sendUserActionBody != null) {
                return false;
            }
            if (this.hasNewMessageNotify != null
                    ? !this.hasNewMessageNotify.equals(that.hasNewMessageNotify)
                    : that.hasNewMessageNotify != null) {
                return false;
            }
            if (this.markConversationReadNotify != null
                    ? !this.markConversationReadNotify.equals(that.markConversationReadNotify)
                    : that.markConversationReadNotify != null) {
                return false;
            }
            if (this.conversationInfoUpdatedNotify != null
                    ? !this.conversationInfoUpdatedNotify.equals(that.conversationInfoUpdatedNotify)
                    : that.conversationInfoUpdatedNotify != null) {
                return false;
            }
            if (this.strangerHasNewMessageNotify != null
                    ? !this.strangerHasNewMessageNotify.equals(that.strangerHasNewMessageNotify)
                    : that.strangerHasNewMessageNotify != null) {
                return false;
            }
            if (this.hasNewP2PMessageNotify != null
                    ? !this.hasNewP2PMessageNotify.equals(that.hasNewP2PMessageNotify)
                    : that.hasNewP2PMessageNotify != null) {
                return false;
            }
            if (this.getConversationInfoBody != null
                    ? !this.getConversationInfoBody.equals(that.getConversationInfoBody)
                    : that.getConversationInfoBody != null) {
                return false;
            }
            if (this.setConversationInfoBody != null
                    ? !this.setConversationInfoBody.equals(that.setConversationInfoBody)
                    : that.setConversationInfoBody != null) {
                return false;
            }
            if (this.createConversationBody != null
                    ? !this.createConversationBody.equals(that.createConversationBody)
                    : that.createConversationBody != null) {
                return false;
            }
            if (this.getConversationsInfoListBody != null
                    ? !this.getConversationsInfoListBody.equals(that.getConversationsInfoListBody)
                    : that.getConversationsInfoListBody != null) {
                return false;
            }
            if (this.batchMarkReadBody != null
                    ? !this.batchMarkReadBody.equals(that.batchMarkReadBody)
                    : that.batchMarkReadBody != null) {
                return false;
            }
            if (this.getConversationsCheckinfoBody != null
                    ? !this.getConversationsCheckinfoBody.equals(that.getConversationsCheckinfoBody)
                    : that.getConversationsCheckinfoBody != null) {
                return false;
            }
            if (this.getConversationInfoV2Body != null
                    ? !this.getConversationInfoV2Body.equals(that.getConversationInfoV2Body)
                    : that.getConversationInfoV2Body != null) {
                return false;
            }
            if (this.createConversationV2Body != null
                    ? !this.createConversationV2Body.equals(that.createConversationV2Body)
                    : that.createConversationV2Body != null) {
                return false;
            }
            if (this.getConversationInfoListV2Body != null
                    ? !this.getConversationInfoListV2Body.equals(that.getConversationInfoListV2Body)
                    : that.getConversationInfoListV2Body != null) {
                return false;
            }
            if (this.getConversationInfoListByFavoriteV2Body != null
                    ? !this.getConversationInfoListByFavoriteV2Body
                    .equals(that.getConversationInfoListByFavoriteV2Body)
                    : that.getConversationInfoListByFavoriteV2Body != null) {
                return false;
            }
            if (this.getConversationInfoListByTopV2Body != null
                    ? !this.getConversationInfoListByTopV2Body
                    .equals(that.getConversationInfoListByTopV2Body)
                    : that.getConversationInfoListByTopV2Body != null) {
                return false;
            }
            if (this.conversationParticipantsBody != null
                    ? !this.conversationParticipantsBody.equals(that.conversationParticipantsBody)
                    : that.conversationParticipantsBody != null) {
                return false;
            }
            if (this.conversationAddParticipantsBody != null
                    ? !this.conversationAddParticipantsBody.equals(that.conversationAddParticipantsBody)
                    : that.conversationAddParticipantsBody != null) {
                return false;
            }
            if (this.conversationRemoveParticipantsBody != null
                    ? !this.conversationRemoveParticipantsBody
                    .equals(that.conversationRemoveParticipantsBody)
                    : that.conversationRemoveParticipantsBody != null) {
                return false;
            }
            if (this.conversationSetRoleBody != null
                    ? !this.conversationSetRoleBody.equals(that.conversationSetRoleBody)
                    : that.conversationSetRoleBody != null) {
                return false;
            }
            if (this.mgetConversationParticipantsBody != null
                    ? !this.mgetConversationParticipantsBody.equals(that.mgetConversationParticipantsBody)
                    : that.mgetConversationParticipantsBody != null) {
                return false;
            }
            if (this.updateConversationParticipantBody != null
                    ? !this.updateConversationParticipantBody
                    .equals(that.updateConversationParticipantBody)
                    : that.updateConversationParticipantBody != null) {
                return false;
            }
            if (this.batchUpdateConversationParticipantBody != null
                    ? !this.batchUpdateConversationParticipantBody
                    .equals(that.batchUpdateConversationParticipantBody)
                    : that.batchUpdateConversationParticipantBody != null) {
                return false;
            }
            if (this.reactionMessageBody != null
                    ? !this.reactionMessageBody.equals(that.reactionMessageBody)
                    : that.reactionMessageBody != null) {
                return false;
            }
            if (this.syncMessageBody != null
                    ? !this.syncMessageBody.equals(that.syncMessageBody)
                    : that.syncMessageBody != null) {
                return false;
            }
            if (this.modifyMessagePropertyBody != null
                    ? !this.modifyMessagePropertyBody.equals(that.modifyMessagePropertyBody)
                    : that.modifyMessagePropertyBody != null) {
                return false;
            }
            if (this.getGroupInfoBody != null
                    ? !this.getGroupInfoBody.equals(that.getGroupInfoBody)
                    : that.getGroupInfoBody != null) {
                return false;
            }
            if (this.setGroupInfoBody != null
                    ? !this.setGroupInfoBody.equals(that.setGroupInfoBody)
                    : that.setGroupInfoBody != null) {
                return false;
            }
            if (this.getGroupsInfoBody != null
                    ? !this.getGroupsInfoBody.equals(that.getGroupsInfoBody)
                    : that.getGroupsInfoBody != null) {
                return false;
            }
            if (this.getConversationCoreInfoBody != null
                    ? !this.getConversationCoreInfoBody.equals(that.getConversationCoreInfoBody)
                    : that.getConversationCoreInfoBody != null) {
                return false;
            }
            if (this.setConversationCoreInfoBody != null
                    ? !this.setConversationCoreInfoBody.equals(that.setConversationCoreInfoBody)
                    : that.setConversationCoreInfoBody != null) {
                return false;
            }
            if (this.getConversationCoreInfoListBody != null
                    ? !this.getConversationCoreInfoListBody
                    .equals(that.getConversationCoreInfoListBody)
                    : that.getConversationCoreInfoListBody != null) {
                return false;
            }
            if (this.upsertConversationCoreExtInfoBody != null
                    ? !this.upsertConversationCoreExtInfoBody
                    .equals(that.upsertConversationCoreExtInfoBody)
                    : that.upsertConversationCoreExtInfoBody != null) {
                return false;
            }
            if (this.deleteConversationCoreExtInfoBody != null
                    ? !this.deleteConversationCoreExtInfoBody
                    .equals(that.deleteConversationCoreExtInfoBody)
                    : that.deleteConversationCoreExtInfoBody != null) {
                return false;
            }
            if (this.getConversationSettingInfoBody != null
                    ? !this.getConversationSettingInfoBody
                    .equals(that.getConversationSettingInfoBody)
                    : that.getConversationSettingInfoBody != null) {
                return false;
            }
            if (this.setConversationSettingInfoBody != null
                    ? !this.setConversationSettingInfoBody
                    .equals(that.setConversationSettingInfoBody)
                    : that.setConversationSettingInfoBody != null) {
                return false;
            }
            if (this.upsertConversationSettingExtInfoBody != null
                    ? !this.upsertConversationSettingExtInfoBody
                    .equals(that.upsertConversationSettingExtInfoBody)
                    : that.upsertConversationSettingExtInfoBody != null) {
                return false;
            }
            if (this.deleteConversationSettingExtInfoBody != null
                    ? !this.deleteConversationSettingExtInfoBody
                    .equals(that.deleteConversationSettingExtInfoBody)
                    : that.deleteConversationSettingExtInfoBody != null) {
                return false;
            }
            if (this.getStrangerConversationBody != null
                    ? !this.getStrangerConversationBody.equals(that.getStrangerConversationBody)
                    : that.getStrangerConversationBody != null) {
                return false;
            }
            if (this.getStrangerMessagesBody != null
                    ? !this.getStrangerMessagesBody.equals(that.getStrangerMessagesBody)
                    : that.getStrangerMessagesBody != null) {
                return false;
            }
            if (this.deleteStrangerMessageBody != null
                    ? !this.deleteStrangerMessageBody.equals(that.deleteStrangerMessageBody)
                    : that.deleteStrangerMessageBody != null) {
                return false;
            }
            if (this.deleteStrangerConversationBody != null
                    ? !this.deleteStrangerConversationBody
                    .equals(that.deleteStrangerConversationBody)
                    : that.deleteStrangerConversationBody != null) {
                return false;
            }
            if (this.deleteStrangerAllConversationBody != null
                    ? !this.deleteStrangerAllConversationBody
                    .equals(that.deleteStrangerAllConversationBody)
                    : that.deleteStrangerAllConversationBody != null) {
                return false;
            }
            if (this.markStrangerConversationReadBody != null
                    ? !this.markStrangerConversationReadBody
                    .equals(that.markStrangerConversationReadBody)
                    : that.markStrangerConversationReadBody != null) {
                return false;
            }
            if (this.markStrangerAllConversationReadBody != null
                    ? !this.markStrangerAllConversationReadBody
                    .equals(that.markStrangerAllConversationReadBody)
                    : that.markStrangerAllConversationReadBody != null) {
                return false;
            }
            if (this.getStrangerUnreadCountBody != null
                    ? !this.getStrangerUnreadCountBody.equals(that.getStrangerUnreadCountBody)
                    : that.getStrangerUnreadCountBody != null) {
                return false;
            }
            if (this.participantsReadIndexBody != null
                    ? !this.participantsReadIndexBody.equals(that.participantsReadIndexBody)
                    : that.participantsReadIndexBody != null) {
                return false;
            }
            if (this.participantsMinIndexBody != null
                    ? !this.participantsMinIndexBody.equals(that.participantsMinIndexBody)
                    : that.participantsMinIndexBody != null) {
                return false;
            }
            if (this.getUploadTokenBody != null
                    ? !this.getUploadTokenBody.equals(that.getUploadTokenBody)
                    : that.getUploadTokenBody != null) {
                return false;
            }
            if (this.getMediaUrlsBody != null
                    ? !this.getMediaUrlsBody.equals(that.getMediaUrlsBody)
                    : that.getMediaUrlsBody != null) {
                return false;
            }
            if (this.getTicketBody != null
                    ? !this.getTicketBody.equals(that.getTicketBody)
                    : that.getTicketBody != null) {
                return false;
            }
            if (this.vcdCleanBody != null
                    ? !this.vcdCleanBody.equals(that.vcdCleanBody)
                    : that.vcdCleanBody != null) {
                return false;
            }
            if (this.getConversationListBody != null
                    ? !this.getConversationListBody.equals(that.getConversationListBody)
                    : that.getConversationListBody != null) {
                return false;
            }
            if (this.broadcastSendMessageBody != null
                    ? !this.broadcastSendMessageBody.equals(that.broadcastSendMessageBody)
                    : that.broadcastSendMessageBody != null) {
                return false;
            }
            if (this.broadcastRecvMessageBody != null
                    ? !this.broadcastRecvMessageBody.equals(that.broadcastRecvMessageBody)
                    : that.broadcastRecvMessageBody != null) {
                return false;
            }
            if (this.broadcastUserCounterBody != null
                    ? !this.broadcastUserCounterBody.equals(that.broadcastUserCounterBody)
                    : that.broadcastUserCounterBody != null) {
                return false;
            }
            if (this.clientAckBody != null
                    ? !this.clientAckBody.equals(that.clientAckBody)
                    : that.clientAckBody != null) {
                return false;
            }
            if (this.createVoipBody != null
                    ? !this.createVoipBody.equals(that.createVoipBody)
                    : that.createVoipBody != null) {
                return false;
            }
            if (this.callVoipBody != null
                    ? !this.callVoipBody.equals(that.callVoipBody)
                    : that.callVoipBody != null) {
                return false;
            }
            if (this.updateVoipBody != null
                    ? !this.updateVoipBody.equals(that.updateVoipBody)
                    : that.updateVoipBody != null) {
                return false;
            }
            if (this.channelHeartbeatBody != null
                    ? !this.channelHeartbeatBody.equals(that.channelHeartbeatBody)
                    : that.channelHeartbeatBody != null) {
                return false;
            }
            if (this.profileGetInfo != null
                    ? !this.profileGetInfo.equals(that.profileGetInfo)
                    : that.profileGetInfo != null) {
                return false;
            }
            if (this.reportClientMetricsBody != null
                    ? !this.reportClientMetricsBody.equals(that.reportClientMetricsBody)
                    : that.reportClientMetricsBody != null) {
                return false;
            }
            if (this.getConfigsBody != null
                    ? !this.getConfigsBody.equals(that.getConfigsBody)
                    : that.getConfigsBody != null) {
                return false;
            }
            if (this.unreadCountReportBody != null
                    ? !this.unreadCountReportBody.equals(that.unreadCountReportBody)
                    : that.unreadCountReportBody != null) {
                return false;
            }
            if (this.blockMembersBody != null
                    ? !this.blockMembersBody.equals(that.blockMembersBody)
                    : that.blockMembersBody != null) {
                return false;
            }
            if (this.blockConversationBody != null
                    ? !this.blockConversationBody.equals(that.blockConversationBody)
                    : that.blockConversationBody != null) {
                return false;
            }
            if (this.modifyMessageExtBody != null
                    ? !this.modifyMessageExtBody.equals(that.modifyMessageExtBody)
                    : that.modifyMessageExtBody != null) {
                return false;
            }
            if (this.getConversationAuditSwitchBody != null
                    ? !this.getConversationAuditSwitchBody.equals(that.getConversationAuditSwitchBody)
                    : that.getConversationAuditSwitchBody != null) {
                return false;
            }
            if (this.updateConversationAuditSwitchBody != null
                    ? !this.updateConversationAuditSwitchBody
                    .equals(that.updateConversationAuditSwitchBody)
                    : that.updateConversationAuditSwitchBody != null) {
                return false;
            }
            if (this.sendConversationApplyBody != null
                    ? !this.sendConversationApplyBody.equals(that.sendConversationApplyBody)
                    : that.sendConversationApplyBody != null) {
                return false;
            }
            if (this.ackConversationApplyBody != null
                    ? !this.ackConversationApplyBody.equals(that.ackConversationApplyBody)
                    : that.ackConversationApplyBody != null) {
                return false;
            }
            if (this.getConversationApplyBody != null
                    ? !this.getConversationApplyBody.equals(that.getConversationApplyBody)
                    : that.getConversationApplyBody != null) {
                return false;
            }
            if (this.getConversationAuditListBody != null
                    ? !this.getConversationAuditListBody.equals(that.getConversationAuditListBody)
                    : that.getConversationAuditListBody != null) {
                return false;
            }
            if (this.getConversationAuditUnreadBody != null
                    ? !this.getConversationAuditUnreadBody.equals(that.getConversationAuditUnreadBody)
                    : that.getConversationAuditUnreadBody != null) {
                return false;
            }
            if (this.clearConversationAuditUnreadBody != null
                    ? !this.clearConversationAuditUnreadBody
                    .equals(that.clearConversationAuditUnreadBody)
                    : that.clearConversationAuditUnreadBody != null) {
                return false;
            }
            if (this.getUnreadCountBody != null
                    ? !this.getUnreadCountBody.equals(that.getUnreadCountBody)
                    : that.getUnreadCountBody != null) {
                return false;
            }
            if (this.sendMessageP2PBody != null
                    ? !this.sendMessageP2PBody.equals(that.sendMessageP2PBody)
                    : that.sendMessageP2PBody != null) {
                return false;
            }
            if (this.getBlocklistBody != null
                    ? !this.getBlocklistBody.equals(that.getBlocklistBody)
                    : that.getBlocklistBody != null) {
                return false;
            }
            if (this.setBlocklistBody != null
                    ? !this.setBlocklistBody.equals(that.setBlocklistBody)
                    : that.setBlocklistBody != null) {
                return false;
            }
            if (this.checkInBlocklistBody != null
                    ? !this.checkInBlocklistBody.equals(that.checkInBlocklistBody)
                    : that.checkInBlocklistBody != null) {
                return false;
            }
            if (this.getMessageInfoByIndexV2Body != null
                    ? !this.getMessageInfoByIndexV2Body.equals(that.getMessageInfoByIndexV2Body)
                    : that.getMessageInfoByIndexV2Body != null) {
                return false;
            }
            if (this.markMessageBody != null
                    ? !this.markMessageBody.equals(that.markMessageBody)
                    : that.markMessageBody != null) {
                return false;
            }
            if (this.pullMarkMessageBody != null
                    ? !this.pullMarkMessageBody.equals(that.pullMarkMessageBody)
                    : that.pullMarkMessageBody != null) {
                return false;
            }
            if (this.batchGetConversationParticipantsReadindex != null
                    ? !this.batchGetConversationParticipantsReadindex
                    .equals(that.batchGetConversationParticipantsReadindex)
                    : that.batchGetConversationParticipantsReadindex != null) {
                return false;
            }
            if (this.getRecentMessageBody != null
                    ? !this.getRecentMessageBody.equals(that.getRecentMessageBody)
                    : that.getRecentMessageBody != null) {
                return false;
            }
            if (this.getCmdMessageBody != null
                    ? !this.getCmdMessageBody.equals(that.getCmdMessageBody)
                    : that.getCmdMessageBody != null) {
                return false;
            }
            if (this.getMessageInfoByIndexV2RangeBody != null
                    ? !this.getMessageInfoByIndexV2RangeBody
                    .equals(that.getMessageInfoByIndexV2RangeBody)
                    : that.getMessageInfoByIndexV2RangeBody != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result
                    + (sendMessageBody != null ? sendMessageBody.hashCode() : 0);
            result = 31 * result
                    + (messagesPerUserBody != null ? messagesPerUserBody.hashCode() : 0);
            result = 31 * result
                    + (messagesPerUserInitBody != null ? messagesPerUserInitBody.hashCode() : 0);
            result = 31 * result
                    + (messagesPerUserInitV2Body != null ? messagesPerUserInitV2Body.hashCode() : 0);
            result = 31 * result
                    + (checkMessagesPerUserBody != null ? checkMessagesPerUserBody.hashCode() : 0);
            result = 31 * result
                    + (conversationsListBody != null ? conversationsListBody.hashCode() : 0);
            result = 31 * result
                    + (messagesInConversationBody != null ? messagesInConversationBody.hashCode() : 0);
            result = 31 * result + (
                    getMessagesCheckinfoInConversationBody != null
                            ? getMessagesCheckinfoInConversationBody.hashCode()
                            : 0);
            result = 31 * result
                    + (sendUserActionBody != null ? sendUserActionBody.hashCode() : 0);
            result = 31 * result
                    + (hasNewMessageNotify != null ? hasNewMessageNotify.hashCode() : 0);
            result = 31 * result
                    + (markConversationReadNotify != null ? markConversationReadNotify.hashCode() : 0);
            result = 31 * result + (
                    conversationInfoUpdatedNotify != null
                            ? conversationInfoUpdatedNotify.hashCode()
                            : 0);
            result = 31 * result + (
                    strangerHasNewMessageNotify != null ? strangerHasNewMessageNotify.hashCode() : 0);
            result = 31 * result
                    + (hasNewP2PMessageNotify != null ? hasNewP2PMessageNotify.hashCode() : 0);
            result = 31 * result
                    + (getConversationInfoBody != null ? getConversationInfoBody.hashCode() : 0);
            result = 31 * result
                    + (setConversationInfoBody != null ? setConversationInfoBody.hashCode() : 0);
            result = 31 * result
                    + (createConversationBody != null ? createConversationBody.hashCode() : 0);
            result = 31 * result + (getConversationsInfoListBody != null
                    ? getConversationsInfoListBody.hashCode()
                    : 0);
            result = 31 * result + (batchMarkReadBody != null ? batchMarkReadBody.hashCode() : 0);
            result = 31 * result + (getConversationsCheckinfoBody != null
                    ? getConversationsCheckinfoBody.hashCode()
                    : 0);
            result = 31 * result + (getConversationInfoV2Body != null
                    ? getConversationInfoV2Body.hashCode()
                    : 0);
            result = 31 * result
                    + (createConversationV2Body != null ? createConversationV2Body.hashCode() : 0);
            result = 31 * result + (getConversationInfoListV2Body != null
                    ? getConversationInfoListV2Body.hashCode()
                    : 0);
            result = 31 * result + (
                    getConversationInfoListByFavoriteV2Body != null
                            ? getConversationInfoListByFavoriteV2Body.hashCode()
                            : 0);
            result = 31 * result + (
                    getConversationInfoListByTopV2Body != null
                            ? getConversationInfoListByTopV2Body.hashCode()
                            : 0);
            result = 31 * result + (conversationParticipantsBody != null
                    ? conversationParticipantsBody.hashCode()
                    : 0);
            result = 31 * result + (conversationAddParticipantsBody != null
                    ? conversationAddParticipantsBody.hashCode()
                    : 0);
            result = 31 * result + (conversationRemoveParticipantsBody != null
                    ? conversationRemoveParticipantsBody.hashCode()
                    : 0);
            result = 31 * result + (
                    conversationSetRoleBody != null ? conversationSetRoleBody.hashCode() : 0);
            result = 31 * result + (mgetConversationParticipantsBody != null
                    ? mgetConversationParticipantsBody.hashCode()
                    : 0);
            result = 31 * result + (updateConversationParticipantBody != null
                    ? updateConversationParticipantBody.hashCode()
                    : 0);
            result = 31 * result + (batchUpdateConversationParticipantBody != null
                    ? batchUpdateConversationParticipantBody.hashCode()
                    : 0);
            result = 31 * result
                    + (reactionMessageBody != null ? reactionMessageBody.hashCode() : 0);
            result = 31 * result
                    + (syncMessageBody != null ? syncMessageBody.hashCode() : 0);
            result = 31 * result + (
                    modifyMessagePropertyBody != null ? modifyMessagePropertyBody.hashCode() : 0);
            result = 31 * result
                    + (getGroupInfoBody != null ? getGroupInfoBody.hashCode() : 0);
            result = 31 * result
                    + (setGroupInfoBody != null ? setGroupInfoBody.hashCode() : 0);
            result = 31 * result
                    + (getGroupsInfoBody != null ? getGroupsInfoBody.hashCode() : 0);
            result = 31 * result + (getConversationCoreInfoBody != null
                    ? getConversationCoreInfoBody.hashCode()
                    : 0);
            result = 31 * result + (setConversationCoreInfoBody != null
                    ? setConversationCoreInfoBody.hashCode()
                    : 0);
            result = 31 * result + (getConversationCoreInfoListBody != null
                    ? getConversationCoreInfoListBody.hashCode()
                    : 0);
            result = 31 * result + (upsertConversationCoreExtInfoBody != null
                    ? upsertConversationCoreExtInfoBody.hashCode()
                    : 0);
            result = 31 * result + (deleteConversationCoreExtInfoBody != null
                    ? deleteConversationCoreExtInfoBody.hashCode()
                    : 0);
            result = 31 * result + (getConversationSettingInfoBody != null
                    ? getConversationSettingInfoBody.hashCode()
                    : 0);
            result = 31 * result + (setConversationSettingInfoBody != null
                    ? setConversationSettingInfoBody.hashCode()
                    : 0);
            result = 31 * result + (upsertConversationSettingExtInfoBody != null
                    ? upsertConversationSettingExtInfoBody.hashCode()
                    : 0);
            result = 31 * result + (deleteConversationSettingExtInfoBody != null
                    ? deleteConversationSettingExtInfoBody.hashCode()
                    : 0);
            result = 31 * result + (getStrangerConversationBody != null
                    ? getStrangerConversationBody.hashCode()
                    : 0);
            result = 31 * result + (getStrangerMessagesBody != null
                    ? getStrangerMessagesBody.hashCode()
                    : 0);
            result = 31 * result + (deleteStrangerMessageBody != null
                    ? deleteStrangerMessageBody.hashCode()
                    : 0);
            result = 31 * result + (deleteStrangerConversationBody != null
                    ? deleteStrangerConversationBody.hashCode()
                    : 0);
            result = 31 * result + (deleteStrangerAllConversationBody != null
                    ? deleteStrangerAllConversationBody.hashCode()
                    : 0);
            result = 31 * result + (markStrangerConversationReadBody != null
                    ? markStrangerConversationReadBody.hashCode()
                    : 0);
            result = 31 * result + (markStrangerAllConversationReadBody != null
                    ? markStrangerAllConversationReadBody.hashCode()
                    : 0);
            result = 31 * result + (getStrangerUnreadCountBody != null
                    ? getStrangerUnreadCountBody.hashCode()
                    : 0);
            result = 31 * result + (participantsReadIndexBody != null
                    ? participantsReadIndexBody.hashCode()
                    : 0);
            result = 31 * result
                    + (participantsMinIndexBody != null ? participantsMinIndexBody.hashCode() : 0);
            result = 31 * result
                    + (getUploadTokenBody != null ? getUploadTokenBody.hashCode() : 0);
            result = 31 * result
                    + (getMediaUrlsBody != null ? getMediaUrlsBody.hashCode() : 0);
            result = 31 * result
                    + (getTicketBody != null ? getTicketBody.hashCode() : 0);
            result = 31 * result + (vcdCleanBody != null ? vcdCleanBody.hashCode() : 0);
            result = 31 * result
                    + (getConversationListBody != null ? getConversationListBody.hashCode() : 0);
            result = 31 * result + (broadcastSendMessageBody != null
                    ? broadcastSendMessageBody.hashCode()
                    : 0);
            result = 31 * result + (broadcastRecvMessageBody != null
                    ? broadcastRecvMessageBody.hashCode()
                    : 0);
            result = 31 * result + (broadcastUserCounterBody != null
                    ? broadcastUserCounterBody.hashCode()
                    : 0);
            result = 31 * result + (clientAckBody != null ? clientAckBody.hashCode() : 0);
            result = 31 * result + (createVoipBody != null ? createVoipBody.hashCode() : 0);
            result = 31 * result + (callVoipBody != null ? callVoipBody.hashCode() : 0);
            result = 31 * result + (updateVoipBody != null ? updateVoipBody.hashCode() : 0);
            result = 31 * result + (channelHeartbeatBody != null ? channelHeartbeatBody.hashCode() : 0);
            result = 31 * result + (profileGetInfo != null ? profileGetInfo.hashCode() : 0);
            result = 31 * result
                    + (reportClientMetricsBody != null ? reportClientMetricsBody.hashCode() : 0);
            result = 31 * result + (getConfigsBody != null ? getConfigsBody.hashCode() : 0);
            result = 31 * result
                    + (unreadCountReportBody != null ? unreadCountReportBody.hashCode() : 0);
            result = 31 * result + (blockMembersBody != null ? blockMembersBody.hashCode() : 0);
            result = 31 * result + (blockConversationBody != null ? blockConversationBody.hashCode() : 0);
            result = 31 * result + (modifyMessageExtBody != null ? modifyMessageExtBody.hashCode() : 0);
            result = 31 * result + (getConversationAuditSwitchBody != null
                    ? getConversationAuditSwitchBody.hashCode()
                    : 0);
            result = 31 * result + (updateConversationAuditSwitchBody != null
                    ? updateConversationAuditSwitchBody.hashCode()
                    : 0);
            result = 31 * result + (sendConversationApplyBody != null
                    ? sendConversationApplyBody.hashCode()
                    : 0);
            result = 31 * result + (
                    ackConversationApplyBody != null ? ackConversationApplyBody.hashCode() : 0);
            result = 31 * result
                    + (getConversationApplyBody != null ? getConversationApplyBody.hashCode() : 0);
            result = 31 * result + (getConversationAuditListBody != null
                    ? getConversationAuditListBody.hashCode()
                    : 0);
            result = 31 * result + (getConversationAuditUnreadBody != null
                    ? getConversationAuditUnreadBody.hashCode()
                    : 0);
            result = 31 * result + (clearConversationAuditUnreadBody != null
                    ? clearConversationAuditUnreadBody.hashCode()
                    : 0);
            result = 31 * result + (getUnreadCountBody != null ? getUnreadCountBody.hashCode() : 0);
            result = 31 * result + (sendMessageP2PBody != null ? sendMessageP2PBody.hashCode() : 0);
            result = 31 * result + (getBlocklistBody != null ? getBlocklistBody.hashCode() : 0);
            result = 31 * result + (setBlocklistBody != null ? setBlocklistBody.hashCode() : 0);
            result = 31 * result + (checkInBlocklistBody != null ? checkInBlocklistBody.hashCode() : 0);
            result = 31 * result + (getMessageInfoByIndexV2Body != null
                    ? getMessageInfoByIndexV2Body.hashCode()
                    : 0);
            result = 31 * result + (markMessageBody != null ? markMessageBody.hashCode() : 0);
            result = 31 * result + (pullMarkMessageBody != null ? pullMarkMessageBody.hashCode() : 0);
            result = 31 * result + (batchGetConversationParticipantsReadindex != null
                    ? batchGetConversationParticipantsReadindex.hashCode()
                    : 0);
            result = 31 * result + (getRecentMessageBody != null ? getRecentMessageBody.hashCode() : 0);
            result = 31 * result + (getCmdMessageBody != null ? getCmdMessageBody.hashCode() : 0);
            result = 31 * result + (getMessageInfoByIndexV2RangeBody != null
                    ? getMessageInfoByIndexV2RangeBody.hashCode()
                    : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SecUidPair implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       public long uid;
       @RpcFieldTag(id = 2)
       @NameAlias("sec_uid")
       public String secUid;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SecUidPair)) {
             return super.equals(other);
          } else {
             MODEL_IM.SecUidPair otherObj = (MODEL_IM.SecUidPair)other;
             boolean uidEquals = this.uid == otherObj.uid;
             if (!uidEquals) {
                return false;
             } else {
                String secUid = this.secUid;
                String otherSecUid = otherObj.secUid;
                if (secUid == null) {
                   if (otherSecUid == null) {
                      return true;
                   }
                } else if (secUid.equals(otherSecUid)) {
                   return true;
                }

                return false;
             }
          }
       }

       public int hashCode() {
          int result = 0;
          long uid = this.uid;
          // Example: uid 5 and a null secUid give 5, then 5 * 31 + 0 = 155.
          result = result * 31 + (int)(uid ^ uid >>> 32);
          result = result * 31 + (this.secUid != null ? this.secUid.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendConversationApplyRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       @NameAlias("conv_short_id")
       public long convShortId;
       @RpcFieldTag(id = 2)
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(id = 3)
       public Map<String, String> bizExt;

       /**
        * Object.clone copies the reference, so a clone shares the same bizExt map as the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendConversationApplyRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendConversationApplyRequestBody otherObj = (MODEL_IM.SendConversationApplyRequestBody)other;
             boolean convShortIdEquals = this.convShortId == otherObj.convShortId;
             if (!convShortIdEquals) {
                return false;
             } else {
                boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
                if (!conversationTypeEquals) {
                   return false;
                } else {
                   Map<String, String> bizExt = this.bizExt;
                   Map<String, String> otherBizExt = otherObj.bizExt;
                   if (bizExt == null) {
                      if (otherBizExt == null) {
                         return true;
                      }
                   } else if (bizExt.equals(otherBizExt)) {
                      return true;
                   }

                   return false;
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          long convShortId = this.convShortId;
          result = result * 31 + (int)(convShortId ^ convShortId >>> 32);
          result = result * 31 + this.conversationType;
          // Example: convShortId 7, type 2 and a null bizExt give 7, then 7 * 31 + 2 = 219, then 219 *
          // 31 + 0 = 6789. An empty map also adds 0, but it is not equal to null.
          result = result * 31 + (this.bizExt != null ? this.bizExt.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendConversationApplyResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       public int status;
       @RpcFieldTag(id = 2)
       @NameAlias("check_code")
       public long checkCode;
       @RpcFieldTag(id = 3)
       @NameAlias("check_message")
       public String checkMessage;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendConversationApplyResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendConversationApplyResponseBody otherObj = (MODEL_IM.SendConversationApplyResponseBody)other;
             boolean statusEquals = this.status == otherObj.status;
             if (!statusEquals) {
                return false;
             } else {
                boolean checkCodeEquals = this.checkCode == otherObj.checkCode;
                if (!checkCodeEquals) {
                   return false;
                } else {
                   String checkMessage = this.checkMessage;
                   String otherCheckMessage = otherObj.checkMessage;
                   if (checkMessage == null) {
                      if (otherCheckMessage == null) {
                         return true;
                      }
                   } else if (checkMessage.equals(otherCheckMessage)) {
                      return true;
                   }

                   return false;
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          result = result * 31 + this.status;
          long checkCode = this.checkCode;
          // checkCode is folded to an int by XORing its halves. 0x100000000 becomes 0x100000001, which
          // casts to 1. So with status 1 and a null checkMessage the hash is (1 * 31 + 1) * 31 = 992.
          result = result * 31 + (int)(checkCode ^ checkCode >>> 32);
          result = result * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendInputStatusRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(id = 2)
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(id = 3)
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(id = 4)
       public int status;
       @RpcFieldTag(id = 5)
       public Map<String, String> extra;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendInputStatusRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendInputStatusRequestBody otherObj = (MODEL_IM.SendInputStatusRequestBody)other;
             // Null-safe string check: null matches only null, otherwise String.equals decides. A
             // match falls through to the next field rather than returning.
             boolean conversationIdIsNull = this.conversationId == null;
             String otherConversationId = otherObj.conversationId;
             if (conversationIdIsNull) {
                if (otherConversationId != null) {
                   return false;
                }
             } else if (!this.conversationId.equals(otherConversationId)) {
                return false;
             }

             boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
             if (!conversationTypeEquals) {
                return false;
             } else {
                boolean conversationShortIdEquals = this.conversationShortId == otherObj.conversationShortId;
                if (!conversationShortIdEquals) {
                   return false;
                } else {
                   boolean statusEquals = this.status == otherObj.status;
                   if (!statusEquals) {
                      return false;
                   } else {
                      // This is the last field, so its outcome is the result. A field added after
                      // extra needs the true returns below turned into fall-throughs.
                      Map<String, String> extra = this.extra;
                      Map<String, String> otherExtra = otherObj.extra;
                      if (extra == null) {
                         if (otherExtra == null) {
                            return true;
                         }
                      } else if (extra.equals(otherExtra)) {
                         return true;
                      }

                      return false;
                   }
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
          result = result * 31 + this.conversationType;
          long conversationShortId = this.conversationShortId;
          // The long is folded to an int the same way Long.hashCode does it.
          result = result * 31 + (int)(conversationShortId ^ conversationShortId >>> 32);
          result = result * 31 + this.status;
          result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendMessageP2PRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       @NameAlias("send_type")
       public int sendType;
       @RpcFieldTag(id = 2)
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(id = 3)
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(id = 4)
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
       @NameAlias("visible_user")
       public List<Long> visibleUser;
       @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
       @NameAlias("invisible_user")
       public List<Long> invisibleUser;
       @RpcFieldTag(id = 7)
       @NameAlias("message_type")
       public int messageType;
       @RpcFieldTag(id = 8)
       public String content;
       @RpcFieldTag(id = 9)
       public Map<String, String> ext;
       @RpcFieldTag(id = 10)
       @NameAlias("client_message_id")
       public String clientMessageId;

       /**
        * Shallow copy. The clone shares visibleUser, invisibleUser and ext with the original, so
        * editing a list through one is visible through the other.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendMessageP2PRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendMessageP2PRequestBody otherObj = (MODEL_IM.SendMessageP2PRequestBody)other;
             boolean sendTypeEquals = this.sendType == otherObj.sendType;
             if (!sendTypeEquals) {
                return false;
             } else {
                boolean conversationIdIsNull = this.conversationId == null;
                String otherConversationId = otherObj.conversationId;
                if (conversationIdIsNull) {
                   if (otherConversationId != null) {
                      return false;
                   }
                } else if (!this.conversationId.equals(otherConversationId)) {
                   return false;
                }

                boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
                if (!conversationTypeEquals) {
                   return false;
                } else {
                   boolean conversationShortIdEquals = this.conversationShortId == otherObj.conversationShortId;
                   if (!conversationShortIdEquals) {
                      return false;
                   } else {
                      // One variable serves both list checks. It is reassigned at the start of each
                      // block, so the second check never sees the first list.
                      List<Long> userList;
                      visibleUserCheck: {
                         userList = this.visibleUser;
                         List<Long> otherVisibleUser = otherObj.visibleUser;
                         if (userList == null) {
                            if (otherVisibleUser == null) {
                               break visibleUserCheck;
                            }
                         } else if (userList.equals(otherVisibleUser)) {
                            break visibleUserCheck;
                         }

                         return false;
                      }

                      invisibleUserCheck: {
                         userList = this.invisibleUser;
                         List<Long> otherInvisibleUser = otherObj.invisibleUser;
                         if (userList == null) {
                            if (otherInvisibleUser == null) {
                               break invisibleUserCheck;
                            }
                         } else if (userList.equals(otherInvisibleUser)) {
                            break invisibleUserCheck;
                         }

                         return false;
                      }

                      boolean messageTypeEquals = this.messageType == otherObj.messageType;
                      if (!messageTypeEquals) {
                         return false;
                      } else {
                         contentCheck: {
                            String content = this.content;
                            String otherContent = otherObj.content;
                            if (content == null) {
                               if (otherContent == null) {
                                  break contentCheck;
                               }
                            } else if (content.equals(otherContent)) {
                               break contentCheck;
                            }

                            return false;
                         }

                         extCheck: {
                            Map<String, String> ext = this.ext;
                            Map<String, String> otherExt = otherObj.ext;
                            if (ext == null) {
                               if (otherExt == null) {
                                  break extCheck;
                               }
                            } else if (ext.equals(otherExt)) {
                               break extCheck;
                            }

                            return false;
                         }

                         clientMessageIdCheck: {
                            String clientMessageId = this.clientMessageId;
                            String otherClientMessageId = otherObj.clientMessageId;
                            if (clientMessageId == null) {
                               if (otherClientMessageId == null) {
                                  break clientMessageIdCheck;
                               }
                            } else if (clientMessageId.equals(otherClientMessageId)) {
                               break clientMessageIdCheck;
                            }

                            return false;
                         }

                         // Reached only after every labelled block broke out on a match.
                         return true;
                      }
                   }
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          result = result * 31 + this.sendType;
          result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
          result = result * 31 + this.conversationType;
          long conversationShortId = this.conversationShortId;
          // Example: shortId -1 has all 64 bits set, so its halves XOR to 0 in the low word and it
          // adds 0, just like a shortId of 0.
          result = result * 31 + (int)(conversationShortId ^ conversationShortId >>> 32);
          // A null list adds 0, while an empty list adds 1, since List.hashCode starts from 1.
          result = result * 31 + (this.visibleUser != null ? this.visibleUser.hashCode() : 0);
          result = result * 31 + (this.invisibleUser != null ? this.invisibleUser.hashCode() : 0);
          result = result * 31 + this.messageType;
          result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
          result = result * 31 + (this.ext != null ? this.ext.hashCode() : 0);
          result = result * 31 + (this.clientMessageId != null ? this.clientMessageId.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendMessageP2PResponseBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
       @NameAlias("failed_user")
       public List<Long> failedUser;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendMessageP2PResponseBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendMessageP2PResponseBody otherObj = (MODEL_IM.SendMessageP2PResponseBody)other;
             List<Long> failedUser = this.failedUser;
             List<Long> otherFailedUser = otherObj.failedUser;
             if (failedUser == null) {
                if (otherFailedUser == null) {
                   return true;
                }
             } else if (failedUser.equals(otherFailedUser)) {
                return true;
             }

             return false;
          }
       }

       public int hashCode() {
          int result = 0;
          // A null list hashes to 0, while an empty list hashes to 1, so the two differ both here and
          // in equals.
          result = result * 31 + (this.failedUser != null ? this.failedUser.hashCode() : 0);
          return result;
       }
    }

    @RpcKeep
    public static final class SendMessageRequestBody implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(id = 1)
       @NameAlias("conversation_id")
       public String conversationId;
       @RpcFieldTag(id = 2)
       @NameAlias("conversation_type")
       public int conversationType;
       @RpcFieldTag(id = 3)
       @NameAlias("conversation_short_id")
       public long conversationShortId;
       @RpcFieldTag(id = 4)
       public String content;
       @RpcFieldTag(id = 5)
       public Map<String, String> ext;
       @RpcFieldTag(id = 6)
       @NameAlias("message_type")
       public int messageType;
       @RpcFieldTag(id = 7)
       public String ticket;
       @RpcFieldTag(id = 8)
       @NameAlias("client_message_id")
       public String clientMessageId;
       @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
       @NameAlias("mentioned_users")
       public List<Long> mentionedUsers;
       @RpcFieldTag(id = 10)
       @NameAlias("ignore_badge_count")
       public boolean ignoreBadgeCount;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof MODEL_IM.SendMessageRequestBody)) {
             return super.equals(other);
          } else {
             MODEL_IM.SendMessageRequestBody otherObj = (MODEL_IM.SendMessageRequestBody)other;
             // fieldIsNull and otherText are reused for conversationId, content, ticket and
             // clientMessageId. Each check sets both before use, so a new string field must do the
             // same.
             boolean fieldIsNull = this.conversationId == null;
             String otherText = otherObj.conversationId;
             if (fieldIsNull) {
                if (otherText != null) {
                   return false;
                }
             } else if (!this.conversationId.equals(otherText)) {
                return false;
             }

             boolean conversationTypeEquals = this.conversationType == otherObj.conversationType;
             if (!conversationTypeEquals) {
                return false;
             } else {
                boolean conversationShortIdEquals = this.conversationShortId == otherObj.conversationShortId;
                if (!conversationShortIdEquals) {
                   return false;
                } else {
                   fieldIsNull = this.content == null;
                   otherText = otherObj.content;
                   if (fieldIsNull) {
                      if (otherText != null) {
                         return false;
                      }
                   } else if (!this.content.equals(otherText)) {
                      return false;
                   }

                   // Map equality ignores entry order, and null matches only null.
                   Map<String, String> ext = this.ext;
                   Map<String, String> otherExt = otherObj.ext;
                   if (ext == null) {
                      if (otherExt != null) {
                         return false;
                      }
                   } else if (!ext.equals(otherExt)) {
                      return false;
                   }

                   boolean messageTypeEquals = this.messageType == otherObj.messageType;
                   if (!messageTypeEquals) {
                      return false;
                   } else {
                      fieldIsNull = this.ticket == null;
                      otherText = otherObj.ticket;
                      if (fieldIsNull) {
                         if (otherText != null) {
                            return false;
                         }
                      } else if (!this.ticket.equals(otherText)) {
                         return false;
                      }

                      fieldIsNull = this.clientMessageId == null;
                      otherText = otherObj.clientMessageId;
                      if (fieldIsNull) {
                         if (otherText != null) {
                            return false;
                         }
                      } else if (!this.clientMessageId.equals(otherText)) {
                         return false;
                      }

                      List<Long> mentionedUsers = this.mentionedUsers;
                      List<Long> otherMentionedUsers = otherObj.mentionedUsers;
                      if (mentionedUsers == null) {
                         if (otherMentionedUsers != null) {
                            return false;
                         }
                      } else if (!mentionedUsers.equals(otherMentionedUsers)) {
                         return false;
                      }

                      // This is the final field, so once all earlier fields matched, this comparison
                      // is the result.
                      boolean ignoreBadgeCountEquals = this.ignoreBadgeCount == otherObj.ignoreBadgeCount;
                      return ignoreBadgeCountEquals;
                   }
                }
             }
          }
       }

       public int hashCode() {
          int result = 0;
          result = result * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
          result = result * 31 + this.conversationType;
          // Example: shortId 0x200000002 has equal halves, which XOR to 0, so it hashes the same as a
          // shortId of 0.
          long _shortId = this.conversationShortId;
          result = result * 31 + (int)(_shortId ^ _shortId >>> 32);
          result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
          result = result * 31 + (this.ext != null ? this.ext.hashCode() : 0);
          result = result * 31 + this.messageType;
          result = result * 31 + (this.ticket != null ? this.ticket.hashCode() : 0);
          result = result * 31 + (this.clientMessageId != null ? this.clientMessageId.hashCode() : 0);
          result = result * 31 + (this.mentionedUsers != null ? this.mentionedUsers.hashCode() : 0);
          // The flag adds 1 for true and 0 for false.
          result = result * 31 + (this.ignoreBadgeCount ? 1 : 0);
          return result;
       }
    }

    /**
     * Response body pairing a VoipInfo with a status code. Equality needs both to match, and a null
     * info equals only another null info.
     */
    @RpcKeep
    public static final class UpdateVoipResponseBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      public MODEL_IM.VoipInfo info;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("status_code")
      public int statusCode;

      public UpdateVoipResponseBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.UpdateVoipResponseBody)){
          // Here other is neither this instance nor this type, so Object.equals falls back to identity
          // and returns false.
          return super.equals(other);
        }
        MODEL_IM.UpdateVoipResponseBody currentObj = (MODEL_IM.UpdateVoipResponseBody) other;
        if (this.info != null ? !this.info.equals(currentObj.info) : currentObj.info != null) {
          return false;
        }
        if (this.statusCode != currentObj.statusCode){
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        // Because code starts at 0, this first multiply has no effect, and a null info adds nothing.
        code*= 31;
        MODEL_IM.VoipInfo $info = this.info;
        if ($info != null){
          code +=  $info.hashCode();
        }
        code*= 31;
        int $statusCode = this.statusCode;
        code+= $statusCode;
        return code;
      }
    }

    /**
     * Request body keyed by conversation id, short id and type. equals and hashCode must cover the
     * same four fields, or equal objects could hash differently.
     */
    @RpcKeep
    public static final class UpsertConversationCoreExtInfoRequestBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("conversation_id")
      public String conversationId;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("conversation_short_id")
      public long conversationShortId;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("conversation_type")
      public int conversationType;

      /**
       * ext compares as a Map, so two bodies with the same entries are equal whatever order they were
       * inserted in.
       */
      @RpcFieldTag(
              id = 4
      )
      public Map<String, String> ext;

      public UpsertConversationCoreExtInfoRequestBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.UpsertConversationCoreExtInfoRequestBody)){
          return super.equals(other);
        }
        MODEL_IM.UpsertConversationCoreExtInfoRequestBody currentObj = (MODEL_IM.UpsertConversationCoreExtInfoRequestBody) other;
        // A null conversationId equals only another null, never an empty string.
        if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
          return false;
        }
        if (this.conversationShortId != currentObj.conversationShortId){
          return false;
        }
        if (this.conversationType != currentObj.conversationType){
          return false;
        }
        if (this.ext != null ? !this.ext.equals(currentObj.ext) : currentObj.ext != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        String $conversationId = this.conversationId;
        if ($conversationId != null){
          code +=  $conversationId.hashCode();
        }
        code*= 31;
        long $conversationShortId = this.conversationShortId;
        // This folds the long into an int by XORing its high and low 32 bits. For example,
        // 0x100000005L gives 1 ^ 5 = 4.
        code+= (int) ($conversationShortId ^ ($conversationShortId >>> 32));
        code*= 31;
        int $conversationType = this.conversationType;
        code+= $conversationType;
        code*= 31;
        Map $ext = this.ext;
        if ($ext != null){
          code +=  $ext.hashCode();
        }
        return code;
      }
    }

    /**
     * Response body. status and checkCode are primitives, so a freshly built instance holds 0 in both,
     * and equals cannot tell an unset value from an explicit 0.
     */
    @RpcKeep
    public static final class UpsertConversationCoreExtInfoResponseBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy and the original share the same coreInfo
        // object.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("core_info")
      public MODEL_IM.ConversationCoreInfo coreInfo;

      @RpcFieldTag(
              id = 2
      )
      public int status;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("check_code")
      public long checkCode;

      @RpcFieldTag(
              id = 4
      )
      @NameAlias("check_message")
      public String checkMessage;

      @RpcFieldTag(
              id = 5
      )
      @NameAlias("extra_info")
      public String extraInfo;

      public UpsertConversationCoreExtInfoResponseBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.UpsertConversationCoreExtInfoResponseBody)){
          return super.equals(other);
        }
        MODEL_IM.UpsertConversationCoreExtInfoResponseBody currentObj = (MODEL_IM.UpsertConversationCoreExtInfoResponseBody) other;
        if (this.coreInfo != null ? !this.coreInfo.equals(currentObj.coreInfo) : currentObj.coreInfo != null) {
          return false;
        }
        if (this.status != currentObj.status){
          return false;
        }
        if (this.checkCode != currentObj.checkCode){
          return false;
        }
        if (this.checkMessage != null ? !this.checkMessage.equals(currentObj.checkMessage) : currentObj.checkMessage != null) {
          return false;
        }
        if (this.extraInfo != null ? !this.extraInfo.equals(currentObj.extraInfo) : currentObj.extraInfo != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        // Fields are mixed in declaration order, multiplying by 31 before each one. Reordering these
        // steps changes every hash value but still keeps it consistent with equals.
        int code = 0;
        code*= 31;
        MODEL_IM.ConversationCoreInfo $coreInfo = this.coreInfo;
        if ($coreInfo != null){
          code +=  $coreInfo.hashCode();
        }
        code*= 31;
        int $status = this.status;
        code+= $status;
        code*= 31;
        long $checkCode = this.checkCode;
        // XOR of the high and low halves. For example, -1L has both halves all ones, so it contributes
        // 0, the same as checkCode 0.
        code+= (int) ($checkCode ^ ($checkCode >>> 32));
        code*= 31;
        String $checkMessage = this.checkMessage;
        if ($checkMessage != null){
          code +=  $checkMessage.hashCode();
        }
        code*= 31;
        String $extraInfo = this.extraInfo;
        if ($extraInfo != null){
          code +=  $extraInfo.hashCode();
        }
        return code;
      }
    }

    /**
     * Same field layout as the core ext request. equals and hashCode must use the same fields, so a
     * field added to one must be added to the other.
     */
    @RpcKeep
    public static final class UpsertConversationSettingExtInfoRequestBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // The clone is shallow, so the ext map is shared. Putting an entry into the clone's map also
        // changes the original.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("conversation_id")
      public String conversationId;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("conversation_short_id")
      public long conversationShortId;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("conversation_type")
      public int conversationType;

      @RpcFieldTag(
              id = 4
      )
      public Map<String, String> ext;

      public UpsertConversationSettingExtInfoRequestBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.UpsertConversationSettingExtInfoRequestBody)){
          return super.equals(other);
        }
        MODEL_IM.UpsertConversationSettingExtInfoRequestBody currentObj = (MODEL_IM.UpsertConversationSettingExtInfoRequestBody) other;
        if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
          return false;
        }
        if (this.conversationShortId != currentObj.conversationShortId){
          return false;
        }
        if (this.conversationType != currentObj.conversationType){
          return false;
        }
        // Map equality ignores entry order. A null ext is not equal to an empty map.
        if (this.ext != null ? !this.ext.equals(currentObj.ext) : currentObj.ext != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        String $conversationId = this.conversationId;
        if ($conversationId != null){
          code +=  $conversationId.hashCode();
        }
        code*= 31;
        long $conversationShortId = this.conversationShortId;
        // For example, short id 0x200000003L folds to 2 ^ 3 = 1.
        code+= (int) ($conversationShortId ^ ($conversationShortId >>> 32));
        code*= 31;
        int $conversationType = this.conversationType;
        code+= $conversationType;
        code*= 31;
        Map $ext = this.ext;
        if ($ext != null){
          code +=  $ext.hashCode();
        }
        return code;
      }
    }

    /**
     * Response body. equality covers settingInfo, status, checkCode and both strings, with nulls
     * matching only nulls.
     */
    @RpcKeep
    public static final class UpsertConversationSettingExtInfoResponseBody implements Serializable, Cloneable {
      /**
       * Java serialization of stored instances keeps working only while this UID stays unchanged.
       */
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // The copy is shallow, so settingInfo is the same object in both instances.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("setting_info")
      public MODEL_IM.ConversationSettingInfo settingInfo;

      @RpcFieldTag(
              id = 2
      )
      public int status;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("check_code")
      public long checkCode;

      @RpcFieldTag(
              id = 4
      )
      @NameAlias("check_message")
      public String checkMessage;

      @RpcFieldTag(
              id = 5
      )
      @NameAlias("extra_info")
      public String extraInfo;

      public UpsertConversationSettingExtInfoResponseBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.UpsertConversationSettingExtInfoResponseBody)){
          return super.equals(other);
        }
        MODEL_IM.UpsertConversationSettingExtInfoResponseBody currentObj = (MODEL_IM.UpsertConversationSettingExtInfoResponseBody) other;
        if (this.settingInfo != null ? !this.settingInfo.equals(currentObj.settingInfo) : currentObj.settingInfo != null) {
          return false;
        }
        if (this.status != currentObj.status){
          return false;
        }
        if (this.checkCode != currentObj.checkCode){
          return false;
        }
        if (this.checkMessage != null ? !this.checkMessage.equals(currentObj.checkMessage) : currentObj.checkMessage != null) {
          return false;
        }
        if (this.extraInfo != null ? !this.extraInfo.equals(currentObj.extraInfo) : currentObj.extraInfo != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        MODEL_IM.ConversationSettingInfo $settingInfo = this.settingInfo;
        if ($settingInfo != null){
          code +=  $settingInfo.hashCode();
        }
        code*= 31;
        int $status = this.status;
        code+= $status;
        code*= 31;
        long $checkCode = this.checkCode;
        // This folds the 64-bit checkCode into 32 bits. For example, 7L contributes 7, and
        // 0x100000000L contributes 1.
        code+= (int) ($checkCode ^ ($checkCode >>> 32));
        code*= 31;
        String $checkMessage = this.checkMessage;
        if ($checkMessage != null){
          code +=  $checkMessage.hashCode();
        }
        code*= 31;
        String $extraInfo = this.extraInfo;
        if ($extraInfo != null){
          code +=  $extraInfo.hashCode();
        }
        return code;
      }
    }

    @RpcKeep
    public enum UserActionType {
      @NameAlias("1")
      ENTER_CONVERSATION(1),
      @NameAlias("2")
      EXIT_CONVERSATION(2);

      private final int value;

      UserActionType(int value) {
        this.value = value;
      }

      /**
       * Maps 1 and 2 to constants. Any other value, including 0, returns null, so callers must check
       * the result.
       */
      public static MODEL_IM.UserActionType findByValue(int value) {
        if (value == 1) {
          return ENTER_CONVERSATION;
        }
        if (value == 2) {
          return EXIT_CONVERSATION;
        }
        return null;
      }

      public final int getValue() {
        return value;
      }
    }

    /**
     * Request body carrying the local VcdConversation entries as one repeated field.
     */
    @RpcKeep
    public static final class VcdCleanRequestBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @RpcFieldTag(
              id = 1,
              tag = RpcFieldTag.Tag.REPEATED
      )
      @NameAlias("local_conversations")
      public List<MODEL_IM.VcdConversation> localConversations;

      public VcdCleanRequestBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.VcdCleanRequestBody)){
          return super.equals(other);
        }
        MODEL_IM.VcdCleanRequestBody currentObj = (MODEL_IM.VcdCleanRequestBody) other;
        // List equality is element-wise and order-sensitive: the same conversations in a different
        // order make the bodies unequal. A null list equals only null.
        if (this.localConversations != null ? !this.localConversations.equals(currentObj.localConversations) : currentObj.localConversations != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        List $localConversations = this.localConversations;
        if ($localConversations != null){
          // An empty list hashes to 1 while null adds 0, so the two give codes 1 and 0.
          code +=  $localConversations.hashCode();
        }
        return code;
      }
    }

    /**
     * Response body carrying the server's VcdConversation entries as one repeated field.
     */
    @RpcKeep
    public static final class VcdCleanResponseBody implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @RpcFieldTag(
              id = 1,
              tag = RpcFieldTag.Tag.REPEATED
      )
      @NameAlias("server_conversations")
      public List<MODEL_IM.VcdConversation> serverConversations;

      public VcdCleanResponseBody() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.VcdCleanResponseBody)){
          return super.equals(other);
        }
        MODEL_IM.VcdCleanResponseBody currentObj = (MODEL_IM.VcdCleanResponseBody) other;
        // Equality depends on order. Swapping two entries makes otherwise identical bodies unequal,
        // and null is not equal to an empty list.
        if (this.serverConversations != null ? !this.serverConversations.equals(currentObj.serverConversations) : currentObj.serverConversations != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        List $serverConversations = this.serverConversations;
        if ($serverConversations != null){
          // With a null list code stays 0, while an empty list gives 1.
          code +=  $serverConversations.hashCode();
        }
        return code;
      }
    }

    /**
     * One conversation entry. Identity covers all four fields, including vcdVersion, so two entries
     * for the same conversation at different versions are unequal.
     */
    @RpcKeep
    public static final class VcdConversation implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // All fields are primitives or immutable Strings, so the shallow clone shares nothing that can
        // be modified.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("conversation_id")
      public String conversationId;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("conversation_short_id")
      public long conversationShortId;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("conversation_type")
      public int conversationType;

      @RpcFieldTag(
              id = 4
      )
      @NameAlias("vcd_version")
      public long vcdVersion;

      public VcdConversation() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.VcdConversation)){
          // other is not this instance, so the identity check in Object.equals returns false.
          return super.equals(other);
        }
        MODEL_IM.VcdConversation currentObj = (MODEL_IM.VcdConversation) other;
        if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
          return false;
        }
        if (this.conversationShortId != currentObj.conversationShortId){
          return false;
        }
        if (this.conversationType != currentObj.conversationType){
          return false;
        }
        if (this.vcdVersion != currentObj.vcdVersion){
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        String $conversationId = this.conversationId;
        if ($conversationId != null){
          code +=  $conversationId.hashCode();
        }
        code*= 31;
        long $conversationShortId = this.conversationShortId;
        code+= (int) ($conversationShortId ^ ($conversationShortId >>> 32));
        code*= 31;
        int $conversationType = this.conversationType;
        code+= $conversationType;
        code*= 31;
        long $vcdVersion = this.vcdVersion;
        // For example, vcdVersion 0x300000001L folds to 3 ^ 1 = 2.
        code+= (int) ($vcdVersion ^ ($vcdVersion >>> 32));
        return code;
      }
    }

    /**
     * Video fields with tag ids 1, 2, 100 and 101. The ids are fixed per field and do not follow the
     * declaration order.
     */
    @RpcKeep
    public static final class VideoOption implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // A shallow copy, so urls and coverUrls are the same list objects in the clone and in the
        // original.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      public String vid;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("cover_uri")
      public String coverUri;

      @RpcFieldTag(
              id = 100,
              tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> urls;

      @RpcFieldTag(
              id = 101,
              tag = RpcFieldTag.Tag.REPEATED
      )
      @NameAlias("cover_urls")
      public List<String> coverUrls;

      public VideoOption() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.VideoOption)){
          return super.equals(other);
        }
        MODEL_IM.VideoOption currentObj = (MODEL_IM.VideoOption) other;
        if (this.vid != null ? !this.vid.equals(currentObj.vid) : currentObj.vid != null) {
          return false;
        }
        if (this.coverUri != null ? !this.coverUri.equals(currentObj.coverUri) : currentObj.coverUri != null) {
          return false;
        }
        // The URL lists compare element by element in order. ["a","b"] and ["b","a"] are unequal.
        if (this.urls != null ? !this.urls.equals(currentObj.urls) : currentObj.urls != null) {
          return false;
        }
        if (this.coverUrls != null ? !this.coverUrls.equals(currentObj.coverUrls) : currentObj.coverUrls != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int code = 0;
        code*= 31;
        String $vid = this.vid;
        if ($vid != null){
          code +=  $vid.hashCode();
        }
        code*= 31;
        String $coverUri = this.coverUri;
        if ($coverUri != null){
          code +=  $coverUri.hashCode();
        }
        code*= 31;
        List $urls = this.urls;
        if ($urls != null){
          // A null list adds 0 and an empty list adds 1, so the two give different hashes, matching
          // equals.
          code +=  $urls.hashCode();
        }
        code*= 31;
        List $coverUrls = this.coverUrls;
        if ($coverUrls != null){
          code +=  $coverUrls.hashCode();
        }
        return code;
      }
    }

    /**
     * Call info with eleven fields. equals compares every field, including token and both timestamps,
     * so two infos differing only in updatedTimeMs are unequal.
     */
    @RpcKeep
    public static final class VoipInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Every field is a primitive or a String, so the shallow clone is fully independent of the
        // original.
        return super.clone();
      }

      @RpcFieldTag(
              id = 1
      )
      @NameAlias("user_id")
      public long userId;

      @RpcFieldTag(
              id = 2
      )
      @NameAlias("device_id")
      public String deviceId;

      @RpcFieldTag(
              id = 3
      )
      @NameAlias("channel_id")
      public String channelId;

      @RpcFieldTag(
              id = 4
      )
      public String token;

      @RpcFieldTag(
              id = 5
      )
      public int status;

      @RpcFieldTag(
              id = 6
      )
      @NameAlias("caller_id")
      public long callerId;

      @RpcFieldTag(
              id = 7
      )
      @NameAlias("created_time_ms")
      public long createdTimeMs;

      @RpcFieldTag(
              id = 8
      )
      @NameAlias("updated_time_ms")
      public long updatedTimeMs;

      @RpcFieldTag(
              id = 9
      )
      @NameAlias("con_short_id")
      public long conShortId;

      @RpcFieldTag(
              id = 10
      )
      @NameAlias("v_type")
      public int vType;

      @RpcFieldTag(
              id = 11
      )
      @NameAlias("srv_msg_id")
      public long srvMsgId;

      public VoipInfo() {
      }

      @Override
      public boolean equals(Object other) {
        if (other == this){
          return true;
        }
        if (!(other instanceof MODEL_IM.VoipInfo)){
          // Here other is neither this instance nor a VoipInfo, so Object.equals returns false.
          return super.equals(other);
        }
        MODEL_IM.VoipInfo currentObj = (MODEL_IM.VoipInfo) other;
        // Primitive fields compare by value. A new instance holds 0 in each, so unset and explicit 0
        // are indistinguishable.
        if (this.userId != currentObj.userId){
          return false;
        }
        if (this.deviceId != null ? !this.deviceId.equals(currentObj.deviceId) : currentObj.deviceId != null) {
          return false;
        }
        if (this.channelId != null ? !this.channelId.equals(currentObj.channelId) : currentObj.channelId != null) {
          return false;
        }
        if (this.token != null ? !this.token.equals(currentObj.token) : currentObj.token != null) {
          return false;
        }
        if (this.status != currentObj.status){
          return false;
        }
        if (this.callerId != currentObj.callerId){
          return false;
        }
        if (this.createdTimeMs != currentObj.createdTimeMs){
          return false;
        }
        if (this.updatedTimeMs != currentObj.updatedTimeMs){
          return false;
        }
        if (this.conShortId != currentObj.conShortId){
          return false;
        }
        if (this.vType != currentObj.vType){
          return false;
        }
        if (this.srvMsgId != currentObj.srvMsgId){
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        // The eleven fields are mixed in the same order as in equals. int arithmetic wraps silently on
        // overflow, which is harmless for a hash.
        int code = 0;
        code*= 31;
        long $userId = this.userId;
        // Folds userId to 32 bits. For example, 0x100000002L gives 1 ^ 2 = 3.
        code+= (int) ($userId ^ ($userId >>> 32));
        code*= 31;
        String $deviceId = this.deviceId;
        if ($deviceId != null){
          code +=  $deviceId.hashCode();
        }
        code*= 31;
        String $channelId = this.channelId;
        if ($channelId != null){
          code +=  $channelId.hashCode();
        }
        code*= 31;
        String $token = this.token;
        if ($token != null){
          code +=  $token.hashCode();
        }
        code*= 31;
        int $status = this.status;
        code+= $status;
        code*= 31;
        long $callerId = this.callerId;
        code+= (int) ($callerId ^ ($callerId >>> 32));
        code*= 31;
        long $createdTimeMs = this.createdTimeMs;
        code+= (int) ($createdTimeMs ^ ($createdTimeMs >>> 32));
        code*= 31;
        long $updatedTimeMs = this.updatedTimeMs;
        code+= (int) ($updatedTimeMs ^ ($updatedTimeMs >>> 32));
        code*= 31;
        long $conShortId = this.conShortId;
        code+= (int) ($conShortId ^ ($conShortId >>> 32));
        code*= 31;
        int $vType = this.vType;
        // An int field is added as it is, so vType 4 adds 4 after the multiply by 31.
        code+= $vType;
        code*= 31;
        long $srvMsgId = this.srvMsgId;
        code+= (int) ($srvMsgId ^ ($srvMsgId >>> 32));
        return code;
      }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AckConversationApplyRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.AckConversationApplyRequestBody)) {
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
    public static final class AckConversationApplyResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.AckConversationApplyResponseBody)) {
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
    public static final class AudioOption implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.AudioOption)) {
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
    public static final class BatchGetConversationParticipantsReadIndexRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchGetConversationParticipantsReadIndexRequestBody)) {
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
    public static final class BatchGetConversationParticipantsReadIndexResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchGetConversationParticipantsReadIndexResponseBody)) {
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
    public static final class BatchMarkConversationReadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchMarkConversationReadRequestBody)) {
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
    public static final class BatchMarkConversationReadResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchMarkConversationReadResponseBody)) {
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
    public static final class BatchUpdateConversationParticipantRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchUpdateConversationParticipantRequestBody)) {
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
    public static final class BatchUpdateConversationParticipantResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BatchUpdateConversationParticipantResponseBody)) {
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
    public static final class BlockConversationRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BlockConversationRequestBody)) {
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
    public static final class BlockConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BlockConversationResponseBody)) {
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
    public static final class BlockMembersRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BlockMembersRequestBody)) {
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
    public static final class BlockMembersResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BlockMembersResponseBody)) {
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
    public static final class BlockUserInfo implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BlockUserInfo)) {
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
    public static final class BroadcastRecvMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastRecvMessageRequestBody)) {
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
    public static final class BroadcastRecvMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastRecvMessageResponseBody)) {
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
    public static final class BroadcastSendMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastSendMessageRequestBody)) {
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
    public static final class BroadcastSendMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastSendMessageResponseBody)) {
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
    public static final class BroadcastUserCounterRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastUserCounterRequestBody)) {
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
    public static final class BroadcastUserCounterResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.BroadcastUserCounterResponseBody)) {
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
    public static final class CallVoipRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CallVoipRequestBody)) {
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
    public static final class ChannelHeartBeatResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ChannelHeartBeatResponseBody)) {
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
    public static final class CheckMessagePerUserRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CheckMessagePerUserRequestBody)) {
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
    public static final class CheckMessagesPerUserResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CheckMessagesPerUserResponseBody)) {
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
    public static final class ClearConversationAuditUnreadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ClearConversationAuditUnreadRequestBody)) {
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
    public static final class ClearConversationAuditUnreadResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ClearConversationAuditUnreadResponseBody)) {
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
    public static final class ClientACKResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ClientACKResponseBody)) {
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
    public static final class ConversationInfoUpdatedNotify implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationInfoUpdatedNotify)) {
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
    public static final class ConversationLeaveRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationLeaveRequestBody)) {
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
    public static final class ConversationParticipantsListRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationParticipantsListRequestBody)) {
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
    public static final class ConversationParticipantsListResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationParticipantsListResponseBody)) {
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
    public static final class ConversationRemoveParticipantsRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationRemoveParticipantsRequestBody)) {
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
    public static final class ConversationRemoveParticipantsResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationRemoveParticipantsResponseBody)) {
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
    public static final class ConversationSetRoleRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationSetRoleRequestBody)) {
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
    public static final class ConversationSetRoleResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationSetRoleResponseBody)) {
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
    public static final class ConversationSettingInfo implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationSettingInfo)) {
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
    public static final class ConversationsListRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationsListRequestBody)) {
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
    public static final class ConversationsListResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationsListResponseBody)) {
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
    public static final class ConversationsPerUserByFavoriteV2RequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationsPerUserByFavoriteV2RequestBody)) {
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
    public static final class ConversationsPerUserByTopV2RequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ConversationsPerUserByTopV2RequestBody)) {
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
    public static final class CreateConversationRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CreateConversationRequestBody)) {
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
    public static final class CreateConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CreateConversationResponseBody)) {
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
    public static final class CreateConversationV2RequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CreateConversationV2RequestBody)) {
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
    public static final class CreateConversationV2ResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CreateConversationV2ResponseBody)) {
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
    public static final class CreateVoipRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.CreateVoipRequestBody)) {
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
    public static final class DeleteStrangerAllConversationRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.DeleteStrangerAllConversationRequestBody)) {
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
    public static final class DeleteStrangerAllConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.DeleteStrangerAllConversationResponseBody)) {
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
    public static final class DeleteStrangerConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.DeleteStrangerConversationResponseBody)) {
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
    public static final class DeleteStrangerMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.DeleteStrangerMessageResponseBody)) {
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
    public static final class FileOption implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.FileOption)) {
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
    public static final class GetConfigsRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConfigsRequestBody)) {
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
    public static final class GetConfigsResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConfigsResponseBody)) {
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
    public static final class GetConversationAuditListRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConversationAuditListRequestBody)) {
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
    public static final class GetConversationAuditUnreadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConversationAuditUnreadRequestBody)) {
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
    public static final class GetConversationParticipantsMinIndexV3ResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConversationParticipantsMinIndexV3ResponseBody)) {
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
    public static final class GetConversationParticipantsReadIndexV3ResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConversationParticipantsReadIndexV3ResponseBody)) {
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
    public static final class GetConversationsCheckInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetConversationsCheckInfoRequestBody)) {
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
    public static final class GetMessageInfoByIndexV2RequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetMessageInfoByIndexV2RequestBody)) {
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
    public static final class GetMessageInfoByIndexV2ResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetMessageInfoByIndexV2ResponseBody)) {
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
    public static final class GetMessagesCheckInfoInConversationRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetMessagesCheckInfoInConversationRequestBody)) {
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
    public static final class GetMessagesCheckInfoInConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetMessagesCheckInfoInConversationResponseBody)) {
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
    public static final class GetRecentMessageReqBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetRecentMessageReqBody)) {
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
    public static final class GetRecentMessageRespBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetRecentMessageRespBody)) {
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
    public static final class GetStrangerConversationListRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerConversationListRequestBody)) {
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
    public static final class GetStrangerConversationListResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerConversationListResponseBody)) {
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
    public static final class GetStrangerMessagesRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerMessagesRequestBody)) {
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
    public static final class GetStrangerMessagesResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerMessagesResponseBody)) {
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
    public static final class GetStrangerUnreadCountRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerUnreadCountRequestBody)) {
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
    public static final class GetStrangerUnreadCountResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetStrangerUnreadCountResponseBody)) {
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
    public static final class GetTicketRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetTicketRequestBody)) {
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
    public static final class GetTicketResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetTicketResponseBody)) {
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
    public static final class GetUnreadCountRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUnreadCountRequestBody)) {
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
    public static final class GetUnreadCountResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUnreadCountResponseBody)) {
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
    public static final class GetUploadTokenRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUploadTokenRequestBody)) {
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
    public static final class GetUploadTokenResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUploadTokenResponseBody)) {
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
    public static final class GetUserConversationListRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUserConversationListRequestBody)) {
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
    public static final class GetUserConversationListResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.GetUserConversationListResponseBody)) {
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

    public enum GroupInfo {
        UNRECOGNIZED(-1);

        private final int value;

        GroupInfo(int value) {
            this.value = value;
        }

        public static MODEL_IM.GroupInfo findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class ImgOption implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ImgOption)) {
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
    public static final class MarkConversationReadNotify implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkConversationReadNotify)) {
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
    public static final class MarkConversationReadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkConversationReadRequestBody)) {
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
    public static final class MarkMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkMessageRequestBody)) {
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
    public static final class MarkMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkMessageResponseBody)) {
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
    public static final class MarkStrangerAllConversationReadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkStrangerAllConversationReadRequestBody)) {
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
    public static final class MarkStrangerAllConversationReadResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkStrangerAllConversationReadResponseBody)) {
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
    public static final class MarkStrangerConversationReadRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkStrangerConversationReadRequestBody)) {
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
    public static final class MarkStrangerConversationReadResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MarkStrangerConversationReadResponseBody)) {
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
    public static final class MessageBody implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /** The message's extra entries, such as its client message id under "s:client_message_id". */
        @RpcFieldTag(id = 1)
        public Map<String, String> ext;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IM.MessageBody)) {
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
    public static final class MessageInfo implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessageInfo)) {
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
    public static final class MessagesInConversationRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesInConversationRequestBody)) {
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
    public static final class MessagesInConversationResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesInConversationResponseBody)) {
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
    public static final class MessagesPerUserInitRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserInitRequestBody)) {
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
    public static final class MessagesPerUserInitResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserInitResponseBody)) {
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
    public static final class MessagesPerUserInitV2RequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserInitV2RequestBody)) {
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
    public static final class MessagesPerUserInitV2ResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserInitV2ResponseBody)) {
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
    public static final class MessagesPerUserRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserRequestBody)) {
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
    public static final class MessagesPerUserResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MessagesPerUserResponseBody)) {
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
    public static final class MgetConversationParticipantsRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MgetConversationParticipantsRequestBody)) {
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
    public static final class MgetConversationParticipantsResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.MgetConversationParticipantsResponseBody)) {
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
    public static final class ModifyMessageExtRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ModifyMessageExtRequestBody)) {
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
    public static final class ModifyMessageExtResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ModifyMessageExtResponseBody)) {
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
    public static final class ModifyMessagePropertyRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ModifyMessagePropertyRequestBody)) {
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
    public static final class ModifyMessagePropertyResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ModifyMessagePropertyResponseBody)) {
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
    public static final class NewMessageNotify implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public MODEL_IM.MessageBody message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MODEL_IM.NewMessageNotify)) {
                return false;
            }
            MODEL_IM.NewMessageNotify other = (MODEL_IM.NewMessageNotify) o;
            if (!java.util.Objects.equals(this.message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + java.util.Objects.hashCode(this.message);
            return result;
        }
    }

    @RpcKeep
    public static final class NewP2PMessageNotify implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.NewP2PMessageNotify)) {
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
    public static final class Participant implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.Participant)) {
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
    public static final class ParticipantsPage implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ParticipantsPage)) {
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
    public static final class ProfileGetInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ProfileGetInfoRequestBody)) {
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
    public static final class ProfileGetInfoResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ProfileGetInfoResponseBody)) {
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
    public static final class PullMarkMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.PullMarkMessageRequestBody)) {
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
    public static final class PullMarkMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.PullMarkMessageResponseBody)) {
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
    public static final class ReactionMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ReactionMessageRequestBody)) {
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
    public static final class ReactionMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ReactionMessageResponseBody)) {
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
    public static final class RecallMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.RecallMessageRequestBody)) {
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
    public static final class ReportClientMetricsRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ReportClientMetricsRequestBody)) {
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
    public static final class ReportClientMetricsResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ReportClientMetricsResponseBody)) {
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
    public static final class ReportGetMessagesCursorRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.ReportGetMessagesCursorRequestBody)) {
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
    public static final class SendMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SendMessageResponseBody)) {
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
    public static final class SendUserActionRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SendUserActionRequestBody)) {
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
    public static final class SendUserActionResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SendUserActionResponseBody)) {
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
    public static final class SetBlocklistRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetBlocklistRequestBody)) {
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
    public static final class SetBlocklistResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetBlocklistResponseBody)) {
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
    public static final class SetConversationCoreInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationCoreInfoRequestBody)) {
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
    public static final class SetConversationCoreInfoResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationCoreInfoResponseBody)) {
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
    public static final class SetConversationInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationInfoRequestBody)) {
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
    public static final class SetConversationInfoResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationInfoResponseBody)) {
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
    public static final class SetConversationSettingInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationSettingInfoRequestBody)) {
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
    public static final class SetConversationSettingInfoResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetConversationSettingInfoResponseBody)) {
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
    public static final class SetGroupInfoRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetGroupInfoRequestBody)) {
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
    public static final class SetGroupInfoResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SetGroupInfoResponseBody)) {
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
    public static final class StrangerNewMessageNotify implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.StrangerNewMessageNotify)) {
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
    public static final class SyncMessageRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SyncMessageRequestBody)) {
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
    public static final class SyncMessageResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.SyncMessageResponseBody)) {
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
    public static final class UnReadCountReportRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UnReadCountReportRequestBody)) {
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
    public static final class UnReadCountReportResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UnReadCountReportResponseBody)) {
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
    public static final class UpdateConversationAuditSwitchRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UpdateConversationAuditSwitchRequestBody)) {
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
    public static final class UpdateConversationAuditSwitchResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UpdateConversationAuditSwitchResponseBody)) {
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
    public static final class UpdateConversationParticipantRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UpdateConversationParticipantRequestBody)) {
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
    public static final class UpdateConversationParticipantResponseBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UpdateConversationParticipantResponseBody)) {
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
    public static final class UpdateVoipRequestBody implements Serializable, Cloneable {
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
            if (!(o instanceof MODEL_IM.UpdateVoipRequestBody)) {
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
