/*
 * Declares no members, so it serves only as a type.
 */
package com.pribelor.common.business.utility.input.copilot;

public interface InputGuideCallback {
}
