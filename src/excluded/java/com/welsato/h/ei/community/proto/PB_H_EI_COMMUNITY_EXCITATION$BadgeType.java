package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * 勋章枚举
 */
@RpcKeep
public enum PB_H_EI_COMMUNITY_EXCITATION$BadgeType{
    /**
    * 0: 未知
    */
	@NameAlias("0")
	BadgeType_Unknown(0),
    /**
    * 1: 答案正确
    */
	@NameAlias("1")
	BadgeType_RightAnswer(1),
	UNRECOGNIZED(-1);

	private final int value;

	PB_H_EI_COMMUNITY_EXCITATION$BadgeType(int value) {
		this.value = value;
	}

	/**
	 * UNRECOGNIZED throws here, so its -1 is never returned.
	 */
	public final int getValue() {
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		} else {
			return this.value;
		}
	}

	/**
	 * Returns null, never UNRECOGNIZED, for any number other than 0 or 1.
	 */
	public static PB_H_EI_COMMUNITY_EXCITATION$BadgeType findByValue(int value) {
		switch(value) {
			case 0: {
				return BadgeType_Unknown;
			}
			case 1: {
				return BadgeType_RightAnswer;
			}
		}

		return null;
	}
}
