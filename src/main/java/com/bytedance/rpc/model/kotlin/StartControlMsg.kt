/*
 * Holds the parameters of a start-control message as a Serializable data class whose properties
 * are all mutable and tagged with snake_case NameAlias keys. Only controlAction and extraParams
 * have no default, so every construction must supply both, while the rest start as null.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover all fourteen properties, so changing a var after
 * using the object as a map key or set element changes its hash.
 */
@RpcKeep
data class StartControlMsg(

    @field:NameAlias( "tutor_id")
    var tutorId: Long? = null,

    @field:NameAlias( "control_action")
    var controlAction: ControlAction,

    @field:NameAlias( "question_id")
    var questionId: Long? = null,

    @field:NameAlias( "solution_id")
    var solutionId: Long? = null,

    @field:NameAlias( "tutor_type")
    var tutorType: TutorType? = null,

    @field:NameAlias( "tutor_from")
    var tutorFrom: TutorFrom? = null,

    @field:NameAlias( "example_id")
    var exampleId: Long? = null,

    @field:NameAlias( "region")
    var region: String? = null,

    @field:NameAlias( "platform")
    var platform: String? = null,

    @field:NameAlias( "play_speed")
    var playSpeed: Double? = null,

    @field:NameAlias( "tutor_27_tab_scene_first_entry")
    var tutor27TabSceneFirstEntry: Boolean? = null,

    @field:NameAlias( "biz_id")
    var bizId: String? = null,

    @field:NameAlias( "context_id")
    var contextId: String? = null,

    @field:NameAlias( "extra_params")
    var extraParams: Map<String,String>,
):Serializable
