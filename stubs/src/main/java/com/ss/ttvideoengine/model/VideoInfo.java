// Stand-in for the native video engine (a renderer; no registry serves it): the info of one stream of a video.
package com.ss.ttvideoengine.model;

public class VideoInfo {
}
