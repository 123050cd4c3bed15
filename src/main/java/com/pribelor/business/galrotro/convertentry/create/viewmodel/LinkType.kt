/*
 * Result of checkLink: a YouTube link, another web link, or no link.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

enum class LinkType {
    YOUTUBE,
    NORMAL,
    NOT_A_LINK,
}
