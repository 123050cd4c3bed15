/*
 * Names the three kinds of event a converge service records.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

public interface ISimConvergeService {
    enum EventName {
        VIDEO_REQUEST,
        VIDEO_PLAY_QUALITY,
        VIDEO_REQUEST_RESPONSE
    }

}
