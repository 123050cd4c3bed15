// Stand-in for the player kit SDK (a native player; no registry serves it): the business a player
// report belongs to.
package com.ss.android.ugc.playerkit.config;

public enum BusinessType {
  DEFAULT
}
