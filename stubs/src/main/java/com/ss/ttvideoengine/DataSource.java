// Stand-in for the native video engine (a renderer; no registry serves it): the source of play-API URLs a caller may hand the engine.
package com.ss.ttvideoengine;

public interface DataSource {}
