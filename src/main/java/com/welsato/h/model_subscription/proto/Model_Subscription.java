package com.welsato.h.model_subscription.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

public final class Model_Subscription {
    private Model_Subscription() {}

    /**
     * One benefit on a subscription. Timestamps and the duration are primitive longs, so they default
     * to 0 rather than null when unset.
     */
    @RpcKeep
    public static final class SubscribedBenefit implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 8)
        @NameAlias("created_at_timestamp")
        public long createdAtTimestamp;
        @RpcFieldTag(id = 11)
        @NameAlias("current_timestamp")
        public long currentTimestamp;
        @RpcFieldTag(id = 6)
        @NameAlias("duration_in_sec")
        public long durationInSec;
        @RpcFieldTag(id = 7)
        @NameAlias("expired_at_timestamp")
        public long expiredAtTimestamp;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2)
        @NameAlias("subscription_id")
        public long subscriptionId;
        /**
         * The raw kind number. Model_Subscription.SubscriptionKind.findByValue maps it and returns
         * null for any number it does not list.
         */
        @RpcFieldTag(id = 3)
        public int kind;
        @RpcFieldTag(id = 4)
        @NameAlias("user_id")
        public long userId;
        @RpcFieldTag(id = 5)
        @NameAlias("started_at_timestamp")
        public long startedAtTimestamp;
        @RpcFieldTag(id = 9)
        @NameAlias("updated_at_timestamp")
        public long updatedAtTimestamp;
        @RpcFieldTag(id = 10)
        public boolean isValid;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model_Subscription.SubscribedBenefit)) {
                return super.equals(obj);
            }
            Model_Subscription.SubscribedBenefit other = (Model_Subscription.SubscribedBenefit) obj;
            if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
                return false;
            }
            if (!(this.subscriptionId == other.subscriptionId)) {
                return false;
            }
            if (!(this.kind == other.kind)) {
                return false;
            }
            if (!(this.userId == other.userId)) {
                return false;
            }
            if (!(this.startedAtTimestamp == other.startedAtTimestamp)) {
                return false;
            }
            if (!(this.durationInSec == other.durationInSec)) {
                return false;
            }
            if (!(this.expiredAtTimestamp == other.expiredAtTimestamp)) {
                return false;
            }
            if (!(this.createdAtTimestamp == other.createdAtTimestamp)) {
                return false;
            }
            if (!(this.updatedAtTimestamp == other.updatedAtTimestamp)) {
                return false;
            }
            if (!(this.isValid == other.isValid)) {
                return false;
            }
            // currentTimestamp takes part in equality, so two otherwise identical records carrying
            // different current times are unequal and hash differently.
            if (!(this.currentTimestamp == other.currentTimestamp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The hash follows tag-id order from name (1) to currentTimestamp (11), over the same
            // fields as equals. A null name seeds 0.
            result = (this.name != null ? this.name.hashCode() : 0);
            result = 31 * result + (int) (this.subscriptionId ^ (this.subscriptionId >>> 32));
            result = 31 * result + this.kind;
            result = 31 * result + (int) (this.userId ^ (this.userId >>> 32));
            result = 31 * result + (int) (this.startedAtTimestamp ^ (this.startedAtTimestamp >>> 32));
            result = 31 * result + (int) (this.durationInSec ^ (this.durationInSec >>> 32));
            result = 31 * result + (int) (this.expiredAtTimestamp ^ (this.expiredAtTimestamp >>> 32));
            result = 31 * result + (int) (this.createdAtTimestamp ^ (this.createdAtTimestamp >>> 32));
            result = 31 * result + (int) (this.updatedAtTimestamp ^ (this.updatedAtTimestamp >>> 32));
            // isValid adds 1 or 0, not Boolean.hashCode's values.
            result = 31 * result + (int) (this.isValid ? 1 : 0);
            result = 31 * result + (int) (this.currentTimestamp ^ (this.currentTimestamp >>> 32));
            return result;
        }
    }

    @RpcKeep
    public enum SubscriptionKind {
        @NameAlias("0")
        SubscriptionKind_UNSPECIFIED(0),
        @NameAlias("1")
        SubscriptionKind_QINGBEI(1),
        UNRECOGNIZED(-1),
        ;

        SubscriptionKind(int value) {
            this.value = value;
        }

        private final int value;

        /**
         * UNRECOGNIZED has no wire number, so its -1 is never returned here.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
         * null.
         */
        public static Model_Subscription.SubscriptionKind findByValue(int value) {
            switch (value) {
                case 0:
                    return SubscriptionKind_UNSPECIFIED;
                case 1:
                    return SubscriptionKind_QINGBEI;
                default:
                    return null;
            }
        }
    }
}
