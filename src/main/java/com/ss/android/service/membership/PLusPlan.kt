/*
 * Represents a trial offer as one of two cases: a free-trial plan with its counts, level,
 * descriptions and proto messages, or no plan with only the proto responses. Both cases pass the
 * trial config and plan responses to the sealed base, so callers can read them without checking
 * which case they have. Only the free-trial case is Parcelable, and it writes its fields in a
 * fixed order that createFromParcel must read back in the same order.
 */
package com.ss.android.service.membership

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusLevel
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusPlanV2

/**
 * plus计划类，有免费试用和无计划两种
 */
@Keep
sealed class PLusPlan(val trialConfig: GetPlusTrialConfigV2Resp?, val plusTrailPlanResp: GetPlusTrialPlanResp?) {

    @Keep
    data class PlusFreePlan(
        val leftDays: Int,
        val plusDayCnt: Int,
        val trialTicketCnt: Int,
        val plusLevel: PlusLevel?,
        val packageDescriptions: List<String>?,
        val getPointsNum: Long,
        val plan: PlusPlanV2,
        val trialConfigString: String?,
        val config: GetPlusTrialConfigV2Resp?,
        val planResp: GetPlusTrialPlanResp?,
    ) : PLusPlan(config, planResp), Parcelable {
        /**
         * The write order here must match the constructor argument order in createFromParcel, or
         * later reads shift onto the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(leftDays)
                writeInt(plusDayCnt)
                writeInt(trialTicketCnt)
                // Presence flag followed by the enum name
                if (plusLevel != null) {
                    writeInt(1)
                    writeString(plusLevel.name)
                } else {
                    writeInt(0)
                }
                // A null list is written as a length of -1, and createStringArrayList turns it
                // back into null.
                writeStringList(packageDescriptions)
                writeLong(getPointsNum)
                // plan is non-null and is read back with a non-null cast, while config and
                // planResp may be null and use nullable casts.
                writeSerializable(plan)
                writeString(trialConfigString)
                writeSerializable(config)
                writeSerializable(planResp)
            }
        }

        /**
         * Returning 0 means no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PlusFreePlan> {
            override fun createFromParcel(source: Parcel): PlusFreePlan {
                return with(source) {
                    PlusFreePlan(
                        readInt(),
                        readInt(),
                        readInt(),
                        if (readInt() != 0) {
                            // The flag is read first, so a null level consumes only the 0 and the
                            // name read is skipped.
                            PlusLevel.valueOf(readString()!!)
                        } else null,
                        createStringArrayList(),
                        readLong(),
                        readSerializable() as PlusPlanV2,
                        readString(),
                        readSerializable() as GetPlusTrialConfigV2Resp?,
                        readSerializable() as GetPlusTrialPlanResp?
                    )
                }
            }

            override fun newArray(size: Int): Array<PlusFreePlan?> = arrayOfNulls(size)

        }

    }

    /**
     * NoPlan is not Parcelable, so only PlusFreePlan can be written to a Parcel.
     */
    data class NoPlan(
        val config: GetPlusTrialConfigV2Resp?,
        val planResp: GetPlusTrialPlanResp?
    ) : PLusPlan(config, planResp)
}
