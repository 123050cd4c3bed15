package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class TeamAbSettings {
  /**
   * Plain field bound to key "team_ab"; stays -1 until a value is assigned.
   */
  @JvmField
  @field:NameAlias("team_ab")
  var teamAbGroup: Int = -1

  /**
   * Whether the user is in the team A/B test; a user is counted as new while it is off.
   */
  @JvmField
  @field:NameAlias("enable")
  var enabled: Boolean = false
}
