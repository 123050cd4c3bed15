/*
 * Holds the normal model loading experiment group and its timing values. Unlike a nullable config,
 * this config is never null and starts at group "V0" with times 100, 300 and 400.
 */
package app.abtest

import app.binding3.NameAlias

class NormalModelLoadingAbTest {

    @NameAlias("normal_model_loading_abtest")
    val config: NormalModelLoadingGroup = NormalModelLoadingGroup()

    class NormalModelLoadingGroup(
        @NameAlias("group") val group: String = "V0",
        @NameAlias("v0_init_time") val v0InitTime: Int = 100,
        @NameAlias("v0_loading_time") val v0LoadingTime: Int = 300,
        @NameAlias("v0_finish_time") val v0FinishTime: Int = 400,
    ) {
        class NormalModelLoadingGroupPlaceholder
    }

    class NormalModelLoadingPlaceholder
}
