package com.welsato.h.user_settings.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_IUserSettings {
    private PB_IUserSettings() {}

    /**
     * Wire message for one notification setting. equals and hashCode both cover all four fields, so a
     * new field must be added to both.
     */
    @RpcKeep
    public static final class NotifySetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 标题
         */
        @RpcFieldTag(id = 1)
        @NameAlias("Title")
        public String title;

        @RpcFieldTag(id = 2)
        @NameAlias("Status")
        public int status;

        @RpcFieldTag(id = 3)
        @NameAlias("HourMinute")
        public String hourMinute;

        /**
         * Days compare in order through List.equals, so the same days in another order are unequal,
         * and a null list never equals an empty one.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Days")
        public List<Long> days;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.NotifySetting)) {
                // Any other type falls through to Object.equals, which checks identity and so returns
                // false here because obj is not this.
                return super.equals(obj);
            } else {
                PB_IUserSettings.NotifySetting other = (PB_IUserSettings.NotifySetting)obj;
                if (this.title == null) {
                    if (other.title != null) {
                        return false;
                    }
                } else if (!this.title.equals(other.title)) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    if (this.hourMinute == null) {
                        if (other.hourMinute != null) {
                            return false;
                        }
                    } else if (!this.hourMinute.equals(other.hourMinute)) {
                        return false;
                    }

                    if (this.days == null) {
                        if (other.days != null) {
                            return false;
                        }
                    } else if (!this.days.equals(other.days)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.title == null ? 0 : this.title.hashCode());
            hash = hash * 31 + this.status;
            hash = hash * 31 + (this.hourMinute == null ? 0 : this.hourMinute.hashCode());
            // A null list adds 0 but an empty list adds 1, which keeps the hash split between null and
            // empty in line with equals.
            hash = hash * 31 + (this.days == null ? 0 : this.days.hashCode());
            return hash;
        }
    }

    @RpcKeep
    public static final class OfferCodeSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The wire id, not the Java name, identifies this field; the trailing underscore only avoids
         * the switch keyword.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.OfferCodeSetting)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.OfferCodeSetting other = (PB_IUserSettings.OfferCodeSetting)obj;
                return this.switch_ == other.switch_;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // Example: true gives 0*31+1 = 1, and false gives 0.
            hash = hash * 31 + (this.switch_ ? 1 : 0);
            return hash;
        }
    }

    /**
     * Two settings are equal only when all five fields match, and hashCode folds the same five fields
     * in the same order.
     */
    @RpcKeep
    public static final class PPLSetting implements Serializable, Cloneable {
        /**
         * Changing this value stops previously serialized instances from being read back.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean hasClaimed;

        @RpcFieldTag(id = 2)
        public int advanceModelTicketCount;

        @RpcFieldTag(id = 3)
        public int limitedAMTrialState;

        @RpcFieldTag(id = 4)
        public int limitedAMTrialCycle;

        @RpcFieldTag(id = 5)
        public int limitedAMTrialCycleCount;

        /**
         * This is a shallow copy, but with only primitive fields the copy shares no state with the
         * original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.PPLSetting)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.PPLSetting other = (PB_IUserSettings.PPLSetting)obj;
                if (this.hasClaimed != other.hasClaimed) {
                    return false;
                } else if (this.advanceModelTicketCount != other.advanceModelTicketCount) {
                    return false;
                } else if (this.limitedAMTrialState != other.limitedAMTrialState) {
                    return false;
                } else if (this.limitedAMTrialCycle != other.limitedAMTrialCycle) {
                    return false;
                } else {
                    return this.limitedAMTrialCycleCount == other.limitedAMTrialCycleCount;
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // Example: hasClaimed true with every count 0 gives 1*31^4 = 923521.
            hash = hash * 31 + (this.hasClaimed ? 1 : 0);
            hash = hash * 31 + this.advanceModelTicketCount;
            hash = hash * 31 + this.limitedAMTrialState;
            hash = hash * 31 + this.limitedAMTrialCycle;
            hash = hash * 31 + this.limitedAMTrialCycleCount;
            return hash;
        }
    }

    /**
     * Request carrying the ddl, notify, email and calendar settings. The nested notify and email
     * messages compare through their own equals.
     */
    @RpcKeep
    public static final class PutReminderSettingReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("DDL")
        public int dDL;

        @RpcFieldTag(id = 2)
        @NameAlias("Notify")
        public PB_IUserSettings.NotifySetting notify;

        @RpcFieldTag(id = 3)
        @NameAlias("Email")
        public PB_IUserSettings.EmailSetting email;

        @RpcFieldTag(id = 4)
        @NameAlias("Calendar")
        public int calendar;

        /**
         * Id 255 holds the shared base request, kept apart from the setting fields at ids 1 to 4.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * super.clone copies references, so the clone shares the notify, email and baseReq objects
         * with the original; replace them before changing them on a copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.PutReminderSettingReq)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.PutReminderSettingReq other = (PB_IUserSettings.PutReminderSettingReq)obj;
                if (this.dDL != other.dDL) {
                    return false;
                } else {
                    if (this.notify == null) {
                        if (other.notify != null) {
                            return false;
                        }
                    } else if (!this.notify.equals(other.notify)) {
                        return false;
                    }

                    if (this.email == null) {
                        if (other.email != null) {
                            return false;
                        }
                    } else if (!this.email.equals(other.email)) {
                        return false;
                    }

                    if (this.calendar != other.calendar) {
                        return false;
                    } else {
                        if (this.baseReq == null) {
                            if (other.baseReq != null) {
                                return false;
                            }
                        } else if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.dDL;
            // These nested hashes rely on each nested type's hashCode staying consistent with its
            // equals.
            hash = hash * 31 + (this.notify == null ? 0 : this.notify.hashCode());
            hash = hash * 31 + (this.email == null ? 0 : this.email.hashCode());
            hash = hash * 31 + this.calendar;
            hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return hash;
        }
    }

    /**
     * Response holding only the shared base response at id 255. Two responses are equal when both
     * baseResp are null or both are equal.
     */
    @RpcKeep
    public static final class PutReminderSettingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.PutReminderSettingResp)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.PutReminderSettingResp other = (PB_IUserSettings.PutReminderSettingResp)obj;
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // A null baseResp contributes 0, so an empty response hashes to 0.
            hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hash;
        }
    }

    /**
     * Equality and hash cover features and then baseReq, and features compare element by element in
     * order.
     */
    @RpcKeep
    public static final class PutUsedFeaturesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * PB_IUserSettings.FeatureUsedStatus 的数组
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Features")
        public List<PB_IUserSettings.FeatureUsedStatus> features;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The clone shares the features list, so adding to the copy's list also changes the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.PutUsedFeaturesReq)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.PutUsedFeaturesReq other = (PB_IUserSettings.PutUsedFeaturesReq)obj;
                if (this.features == null) {
                    if (other.features != null) {
                        return false;
                    }
                } else if (!this.features.equals(other.features)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // A null list adds 0 but an empty list adds 1, so null and empty features differ in both
            // hash and equality.
            hash = hash * 31 + (this.features == null ? 0 : this.features.hashCode());
            hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return hash;
        }
    }

    /**
     * Response with only the base response at wire id 255, so equals and hashCode depend on that one
     * field alone.
     */
    @RpcKeep
    public static final class PutUsedFeaturesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.PutUsedFeaturesResp)) {
                // Any other type ends in Object.equals identity, which is false here because obj is
                // not this.
                return super.equals(obj);
            } else {
                PB_IUserSettings.PutUsedFeaturesResp other = (PB_IUserSettings.PutUsedFeaturesResp)obj;
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hash;
        }
    }

    /**
     * Request with no event fields of its own, only the base request at id 255, so any two with equal
     * baseReq are equal.
     */
    @RpcKeep
    public static final class ReportUserRegisterGuideEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.ReportUserRegisterGuideEventReq)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.ReportUserRegisterGuideEventReq other = (PB_IUserSettings.ReportUserRegisterGuideEventReq)obj;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // With baseReq null the hash is 0; otherwise it equals baseReq's own hash, since 0*31 adds
            // nothing.
            hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return hash;
        }
    }

    /**
     * Response holding only the base response at id 255. Equality is null-safe and compares baseResp
     * alone.
     */
    @RpcKeep
    public static final class ReportUserRegisterGuideEventResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The clone shares the same baseResp object, so changes made through one copy show in the
         * other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.ReportUserRegisterGuideEventResp)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.ReportUserRegisterGuideEventResp other = (PB_IUserSettings.ReportUserRegisterGuideEventResp)obj;
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // The result equals baseResp's hash, or 0 when baseResp is absent.
            hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hash;
        }
    }

    /**
     * Request saving a status for one FAQ identified by faqId. Equality checks faqId, then status,
     * then baseReq.
     */
    @RpcKeep
    public static final class SaveFaqSettingReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * faqId compares with String.equals, so null and an empty string count as different values.
         */
        @RpcFieldTag(id = 1)
        public String faqId;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.SaveFaqSettingReq)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.SaveFaqSettingReq other = (PB_IUserSettings.SaveFaqSettingReq)obj;
                if (this.faqId == null) {
                    if (other.faqId != null) {
                        return false;
                    }
                } else if (!this.faqId.equals(other.faqId)) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.faqId == null ? 0 : this.faqId.hashCode());
            // Example: faqId null, status 2 and baseReq null give (0*31+2)*31+0 = 62.
            hash = hash * 31 + this.status;
            hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return hash;
        }
    }

    /**
     * Response with only the base response at id 255. It is equal when both baseResp are null or both
     * are equal, and it hashes as that one field.
     */
    @RpcKeep
    public static final class SaveFaqSettingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * This is a shallow clone, so the copy shares baseResp with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.SaveFaqSettingResp)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.SaveFaqSettingResp other = (PB_IUserSettings.SaveFaqSettingResp)obj;
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hash;
        }
    }

    /**
     * Equality requires all five setting fields and baseReq to match. The int flags compare as plain
     * numbers, with no range check.
     */
    @RpcKeep
    public static final class SaveUserSettingsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int isAppRated;

        @RpcFieldTag(id = 2)
        public int applyPersonalAd;

        @RpcFieldTag(id = 3)
        public int agreeAgePlus;

        @RpcFieldTag(id = 4)
        public int unlockSearchBubble;

        @RpcFieldTag(id = 5)
        @NameAlias("GradeKey")
        public long gradeKey;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.SaveUserSettingsReq)) {
                return super.equals(obj);
            } else {
                PB_IUserSettings.SaveUserSettingsReq other = (PB_IUserSettings.SaveUserSettingsReq)obj;
                if (this.isAppRated != other.isAppRated) {
                    return false;
                } else if (this.applyPersonalAd != other.applyPersonalAd) {
                    return false;
                } else if (this.agreeAgePlus != other.agreeAgePlus) {
                    return false;
                } else if (this.unlockSearchBubble != other.unlockSearchBubble) {
                    return false;
                } else if (this.gradeKey != other.gradeKey) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // Overflow in hash*31 wraps silently, which a hash code tolerates.
            hash = hash * 31 + this.isAppRated;
            hash = hash * 31 + this.applyPersonalAd;
            hash = hash * 31 + this.agreeAgePlus;
            hash = hash * 31 + this.unlockSearchBubble;
            // This folds the long into an int the same way Long.hashCode does. Example: gradeKey
            // 4294967296 gives (int)(4294967297) = 1.
            hash = hash * 31 + (int)(this.gradeKey ^ this.gradeKey >>> 32);
            hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return hash;
        }
    }

    /**
     * Response with only the base response at id 255. equals and hashCode depend on baseResp alone,
     * and a missing one hashes to 0.
     */
    @RpcKeep
    public static final class SaveUserSettingsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_IUserSettings.SaveUserSettingsResp)) {
                // Other types fall through to Object.equals, which checks identity and is therefore
                // false here.
                return super.equals(obj);
            } else {
                PB_IUserSettings.SaveUserSettingsResp other = (PB_IUserSettings.SaveUserSettingsResp)obj;
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return hash;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class EICheckUserStatusReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EICheckUserStatusReq)) {
                return false;
            }
            PB_IUserSettings.EICheckUserStatusReq other = (PB_IUserSettings.EICheckUserStatusReq) o;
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
    public static final class EICheckUserStatusResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EICheckUserStatusResp)) {
                return false;
            }
            PB_IUserSettings.EICheckUserStatusResp other = (PB_IUserSettings.EICheckUserStatusResp) o;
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
    public static final class EIQueryUserDefaultIconsReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EIQueryUserDefaultIconsReq)) {
                return false;
            }
            PB_IUserSettings.EIQueryUserDefaultIconsReq other = (PB_IUserSettings.EIQueryUserDefaultIconsReq) o;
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
    public static final class EIQueryUserDefaultIconsResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EIQueryUserDefaultIconsResp)) {
                return false;
            }
            PB_IUserSettings.EIQueryUserDefaultIconsResp other = (PB_IUserSettings.EIQueryUserDefaultIconsResp) o;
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
    public static final class EhiGlobalSettingsReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EhiGlobalSettingsReq)) {
                return false;
            }
            PB_IUserSettings.EhiGlobalSettingsReq other = (PB_IUserSettings.EhiGlobalSettingsReq) o;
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
    public static final class EhiGlobalSettingsRes implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.EhiGlobalSettingsRes)) {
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
    public static final class EmailSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(id = 2)
        public String emailAddr;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.EmailSetting)) {
                return false;
            }
            PB_IUserSettings.EmailSetting other = (PB_IUserSettings.EmailSetting) o;
            if (this.status != other.status) {
                return false;
            }
            if (this.emailAddr == null ? other.emailAddr != null : !this.emailAddr.equals(other.emailAddr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.status;
            result = result * 31 + (this.emailAddr != null ? this.emailAddr.hashCode() : 0);
            return result;
        }
    }

    public enum FeatureType {
        ReminderRedDot(1),
        ReminderTutorial(2),
        ReminderSyncCalendarAlert(3),
        UNRECOGNIZED(-1);

        private final int value;

        FeatureType(int value) {
            this.value = value;
        }

        public static PB_IUserSettings.FeatureType findByValue(int value) {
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
    public static final class FeatureUsedStatus implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int typeName;
        @RpcFieldTag(id = 2)
        public int flag;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.FeatureUsedStatus)) {
                return false;
            }
            PB_IUserSettings.FeatureUsedStatus other = (PB_IUserSettings.FeatureUsedStatus) o;
            if (this.typeName != other.typeName) {
                return false;
            }
            if (this.flag != other.flag) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.typeName;
            result = result * 31 + this.flag;
            return result;
        }
    }

    @RpcKeep
    public static final class GetReminderSettingReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.GetReminderSettingReq)) {
                return false;
            }
            PB_IUserSettings.GetReminderSettingReq other = (PB_IUserSettings.GetReminderSettingReq) o;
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
    public static final class GetReminderSettingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int calendar;
        @RpcFieldTag(id = 2)
        public PB_IUserSettings.NotifySetting notify;
        @RpcFieldTag(id = 3)
        public PB_IUserSettings.EmailSetting email;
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
            if (!(o instanceof PB_IUserSettings.GetReminderSettingResp)) {
                return false;
            }
            PB_IUserSettings.GetReminderSettingResp other = (PB_IUserSettings.GetReminderSettingResp) o;
            if (this.calendar != other.calendar) {
                return false;
            }
            if (this.notify == null ? other.notify != null : !this.notify.equals(other.notify)) {
                return false;
            }
            if (this.email == null ? other.email != null : !this.email.equals(other.email)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.calendar;
            result = result * 31 + (this.notify != null ? this.notify.hashCode() : 0);
            result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUsedFeaturesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> features;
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
            if (!(o instanceof PB_IUserSettings.GetUsedFeaturesReq)) {
                return false;
            }
            PB_IUserSettings.GetUsedFeaturesReq other = (PB_IUserSettings.GetUsedFeaturesReq) o;
            if (this.features == null ? other.features != null : !this.features.equals(other.features)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.features != null ? this.features.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUsedFeaturesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<FeatureUsedStatus> features;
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
            if (!(o instanceof PB_IUserSettings.GetUsedFeaturesResp)) {
                return false;
            }
            PB_IUserSettings.GetUsedFeaturesResp other = (PB_IUserSettings.GetUsedFeaturesResp) o;
            if (this.features == null ? other.features != null : !this.features.equals(other.features)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.features != null ? this.features.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUserAbGroupReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> sceneNames;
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
            if (!(o instanceof PB_IUserSettings.GetUserAbGroupReq)) {
                return false;
            }
            PB_IUserSettings.GetUserAbGroupReq other = (PB_IUserSettings.GetUserAbGroupReq) o;
            if (this.sceneNames == null ? other.sceneNames != null : !this.sceneNames.equals(other.sceneNames)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.sceneNames != null ? this.sceneNames.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUserAbGroupResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Map<String, String> groupConfig;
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
            if (!(o instanceof PB_IUserSettings.GetUserAbGroupResp)) {
                return false;
            }
            PB_IUserSettings.GetUserAbGroupResp other = (PB_IUserSettings.GetUserAbGroupResp) o;
            if (this.groupConfig == null ? other.groupConfig != null : !this.groupConfig.equals(other.groupConfig)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.groupConfig != null ? this.groupConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUserRegisterGuideQualificationReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.GetUserRegisterGuideQualificationReq)) {
                return false;
            }
            PB_IUserSettings.GetUserRegisterGuideQualificationReq other = (PB_IUserSettings.GetUserRegisterGuideQualificationReq) o;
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
    public static final class GetUserRegisterGuideQualificationResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.GetUserRegisterGuideQualificationResp)) {
                return false;
            }
            PB_IUserSettings.GetUserRegisterGuideQualificationResp other = (PB_IUserSettings.GetUserRegisterGuideQualificationResp) o;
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
    public static final class LoadFaqSettingReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.LoadFaqSettingReq)) {
                return false;
            }
            PB_IUserSettings.LoadFaqSettingReq other = (PB_IUserSettings.LoadFaqSettingReq) o;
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
    public static final class LoadFaqSettingResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.LoadFaqSettingResp)) {
                return false;
            }
            PB_IUserSettings.LoadFaqSettingResp other = (PB_IUserSettings.LoadFaqSettingResp) o;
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
    public static final class LoadUserSettingsReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.LoadUserSettingsReq)) {
                return false;
            }
            PB_IUserSettings.LoadUserSettingsReq other = (PB_IUserSettings.LoadUserSettingsReq) o;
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
    public static final class LoadUserSettingsResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.LoadUserSettingsResp)) {
                return false;
            }
            PB_IUserSettings.LoadUserSettingsResp other = (PB_IUserSettings.LoadUserSettingsResp) o;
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
    public static final class SubjectItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String starlingKey;
        @RpcFieldTag(id = 2)
        public String name;
        @RpcFieldTag(id = 3)
        public int itemEnumKey;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> userRelatedAttrs;
        @RpcFieldTag(id = 5)
        public String iconUrl;
        @RpcFieldTag(id = 6)
        public String backgroundColor;
        @RpcFieldTag(id = 7)
        public String key;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.SubjectItem)) {
                return false;
            }
            PB_IUserSettings.SubjectItem other = (PB_IUserSettings.SubjectItem) o;
            if (this.starlingKey == null ? other.starlingKey != null : !this.starlingKey.equals(other.starlingKey)) {
                return false;
            }
            if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
                return false;
            }
            if (this.itemEnumKey != other.itemEnumKey) {
                return false;
            }
            if (this.userRelatedAttrs == null ? other.userRelatedAttrs != null : !this.userRelatedAttrs.equals(other.userRelatedAttrs)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.starlingKey != null ? this.starlingKey.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + this.itemEnumKey;
            result = result * 31 + (this.userRelatedAttrs != null ? this.userRelatedAttrs.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SubjectSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int translateEnable;
        @RpcFieldTag(id = 2)
        public int translateIndex;
        @RpcFieldTag(id = 3)
        public int mathIndex;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.SubjectSetting)) {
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
    public static final class UnsubscribeReminderReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.UnsubscribeReminderReq)) {
                return false;
            }
            PB_IUserSettings.UnsubscribeReminderReq other = (PB_IUserSettings.UnsubscribeReminderReq) o;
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
    public static final class UnsubscribeReminderResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.UnsubscribeReminderResp)) {
                return false;
            }
            PB_IUserSettings.UnsubscribeReminderResp other = (PB_IUserSettings.UnsubscribeReminderResp) o;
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
    public static final class UsedFeatureReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.UsedFeatureReq)) {
                return false;
            }
            PB_IUserSettings.UsedFeatureReq other = (PB_IUserSettings.UsedFeatureReq) o;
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
    public static final class UsedFeatureResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_IUserSettings.UsedFeatureResp)) {
                return false;
            }
            PB_IUserSettings.UsedFeatureResp other = (PB_IUserSettings.UsedFeatureResp) o;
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

    public enum UsedFlag {
        UsedYes(1),
        UNRECOGNIZED(-1);

        private final int value;

        UsedFlag(int value) {
            this.value = value;
        }

        public static PB_IUserSettings.UsedFlag findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    // Written from the callers' use: whether the calculator entry shows, and its page.
    @RpcKeep
    public static final class CalculatorSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean showCalculator;
        @RpcFieldTag(id = 2)
        public String url;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.CalculatorSetting)) {
                return false;
            }
            PB_IUserSettings.CalculatorSetting other = (PB_IUserSettings.CalculatorSetting) o;
            return this.showCalculator == other.showCalculator
                    && (this.url == null ? other.url == null : this.url.equals(other.url));
        }

        @Override
        public int hashCode() {
            return (this.showCalculator ? 1 : 0) * 31 + (this.url != null ? this.url.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class UserSettings implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_IUserSettings.CalculatorSetting calculatorSetting;
        @RpcFieldTag(id = 2)
        public List<PB_IUserSettings.SubjectItem> visibleSubjectItems;
        @RpcFieldTag(id = 3)
        public PB_IUserSettings.SubjectSetting subjectSetting;
        @RpcFieldTag(id = 4)
        public PB_IUserSettings.PPLSetting pplSetting;
        @RpcFieldTag(id = 5)
        public PB_IUserSettings.UserLanguageSetting userLanguageSetting;
        @RpcFieldTag(id = 6)
        public int showRatePopup;
        @RpcFieldTag(id = 7)
        public PB_IUserSettings.TelteNexSetting telteNexSetting;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.UserSettings)) {
                return false;
            }
            PB_IUserSettings.UserSettings other = (PB_IUserSettings.UserSettings) o;
            if (this.calculatorSetting == null ? other.calculatorSetting != null : !this.calculatorSetting.equals(other.calculatorSetting)) {
                return false;
            }
            if (this.visibleSubjectItems == null ? other.visibleSubjectItems != null : !this.visibleSubjectItems.equals(other.visibleSubjectItems)) {
                return false;
            }
            if (this.subjectSetting == null ? other.subjectSetting != null : !this.subjectSetting.equals(other.subjectSetting)) {
                return false;
            }
            if (this.pplSetting == null ? other.pplSetting != null : !this.pplSetting.equals(other.pplSetting)) {
                return false;
            }
            if (this.userLanguageSetting == null ? other.userLanguageSetting != null : !this.userLanguageSetting.equals(other.userLanguageSetting)) {
                return false;
            }
            if (this.showRatePopup != other.showRatePopup) {
                return false;
            }
            if (this.telteNexSetting == null ? other.telteNexSetting != null : !this.telteNexSetting.equals(other.telteNexSetting)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.calculatorSetting != null ? this.calculatorSetting.hashCode() : 0);
            result = result * 31 + (this.visibleSubjectItems != null ? this.visibleSubjectItems.hashCode() : 0);
            result = result * 31 + (this.subjectSetting != null ? this.subjectSetting.hashCode() : 0);
            result = result * 31 + (this.pplSetting != null ? this.pplSetting.hashCode() : 0);
            result = result * 31 + (this.userLanguageSetting != null ? this.userLanguageSetting.hashCode() : 0);
            result = result * 31 + this.showRatePopup;
            result = result * 31 + (this.telteNexSetting != null ? this.telteNexSetting.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserLanguageSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public Boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.UserLanguageSetting)) {
                return false;
            }
            PB_IUserSettings.UserLanguageSetting other = (PB_IUserSettings.UserLanguageSetting) o;
            if (this.switch_ == null ? other.switch_ != null : !this.switch_.equals(other.switch_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.switch_ != null ? this.switch_.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TelteNexSetting implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String bindedCourse;
        @RpcFieldTag(id = 2)
        public Integer courseType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_IUserSettings.TelteNexSetting)) {
                return false;
            }
            PB_IUserSettings.TelteNexSetting other = (PB_IUserSettings.TelteNexSetting) o;
            if (this.bindedCourse == null ? other.bindedCourse != null : !this.bindedCourse.equals(other.bindedCourse)) {
                return false;
            }
            if (this.courseType == null ? other.courseType != null : !this.courseType.equals(other.courseType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.bindedCourse != null ? this.bindedCourse.hashCode() : 0);
            result = result * 31 + (this.courseType != null ? this.courseType.hashCode() : 0);
            return result;
        }
    }
}
