/*
 * Regex for tag-free text around one anchor whose href is retry, with matching quotes or bare.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class RetryLinkPatterns {

    @NotNull
    public static final Regex RETRY_LINK_PATTERN = new Regex("[^<>]*<a\\s+href\\s*=\\s*(?:([\"'])retry\\1|retry)\\s*>[^<>]+</a\\s*>[^<>]*");
}
