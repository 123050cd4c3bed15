package com.bytedance.pipo.iap.model;

import androidx.annotation.NonNull;

/**
 * Common configuration of a payment channel.
 *
 */
public class AbstractChannelConfig {

	/**
	 * 支付channel所属国家代码
	 */
	protected String countryCode;

	/**
	 * countryCode is never set here; subclasses must assign it.
	 */
	@NonNull
	public String getCountryCode() {
		return countryCode;
	}
}
