/*
 * Declares annotated request methods, named for HTTP verbs, as interface functions with no bodies,
 * so what each call does depends on whatever processes the annotations. Every method takes a URL,
 * and every one except postDataStream starts with a needCommonParams flag. Most also take a string
 * map, a list of j.c.i0.j0.b interceptors and a tag. doGet and the four POST variants that return
 * a string type their result as b<String>. The downloads, DELETE, OPTIONS, PATCH, PUT and
 * postDataStream return b<h_2>, and doHead returns b<Unit>.
 */
package com.ss.android.common.utility.net

import j.c.i0.b
import j.c.i0.k0.a
import j.c.i0.k0.a0
import j.c.i0.k0.c
import j.c.i0.k0.d
import j.c.i0.k0.e0
import j.c.i0.k0.f_2
import j.c.i0.k0.g0
import j.c.i0.k0.g_2
import j.c.i0.k0.l_2
import j.c.i0.k0.o_2
import j.c.i0.k0.r_2
import j.c.i0.k0.s_2
import j.c.i0.k0.t_2
import j.c.i0.k0.u_2
import j.c.i0.k0.w
import j.c.i0.m0.h_2
import j.c.i0.m0.i_2
import j.l.d.q_2

/**
 * The three downloadFile overloads differ in nullability and in whether interceptors and a tag are
 * passed. Only the first requires a non-null url and returns a non-null b<h_2>, and it takes
 * interceptors before headers, while the third takes them after.
 */
interface ICommonNetworkApi {
    // 下载文件
    @j.c.i0.k0.h_2
    @e0
    fun downloadFile(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @a0(encode = true) headers: MutableMap<String, String>
    ): b<h_2>

    // 文件流下载，不带 tag
    @j.c.i0.k0.h_2
    @e0
    fun downloadFile(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String?,
        @a0(encode = true) headers: MutableMap<String, String>
    ): b<h_2>?

    @j.c.i0.k0.h_2
    @e0
    fun downloadFile(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String?,
        @a0(encode = true) headers: MutableMap<String, String>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any?
    ): b<h_2>?

    @j.c.i0.k0.h_2
    fun doGet(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @a0(encode = true) query: Map<String, String>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any
    ): b<String>

    /**
     * doDelete through doPut take no timeout and accept a nullable interceptor list. doDelete,
     * doPatch and doPut also carry an i_2 body under the same annotation that postBody uses. That
     * body is nullable for doDelete and doPatch, but doPut requires one.
     */
    @c
    @e0
    fun doDelete(
        @a needCommonParams: Boolean,
        @g0 url: String?,
        @a0(encode = true) entity: Map<String, String>,
        @j.c.i0.k0.b entityData: i_2?,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @d tag: Any?
    ): b<h_2>?

    @r_2
    @e0
    fun doOption(
        @a needCommonParams: Boolean,
        @g0 url: String?,
        @a0(encode = true) entity: Map<String, String>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @d tag: Any?
    ): b<h_2>?

    @j.c.i0.k0.i_2
    @e0
    fun doHead(
        @a needCommonParams: Boolean,
        @g0 url: String?,
        @a0(encode = true) query: Map<String, String>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @d tag: Any?
    ): b<Unit>?

    @s_2
    @e0
    fun doPatch(
        @a needCommonParams: Boolean,
        @g0 url: String?,
        @a0(encode = true) query: Map<String, String>,
        @j.c.i0.k0.b entityData: i_2?,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @d tag: Any?
    ): b<h_2>?

    @u_2
    @e0
    fun doPut(
        @a needCommonParams: Boolean,
        @g0 url: String?,
        @a0(encode = true) query: Map<String, String>,
        @j.c.i0.k0.b entityData: i_2,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @d tag: Any?
    ): b<h_2>?

    @t_2
    fun postBody(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @a0(encode = true) headers: MutableMap<String, String>,
        @j.c.i0.k0.b entityData: i_2,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any
    ): b<String>

    /**
     * doPost alone sends its string map under f_2 with encoding on. Its headers map is under a0
     * without the encode = true flag that most other methods set, and postJson below omits it too.
     */
    @g_2
    @t_2
    fun doPost(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @a0 headers: MutableMap<String, String>,
        @f_2(encode = true) entity: MutableMap<String, String>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any
    ): b<String>

    /**
     * The named i_2 parts go in one map under w, and the method carries j.c.i0.k0.q_2 alongside
     * t_2.
     */
    @j.c.i0.k0.q_2
    @t_2
    fun postMultiPart(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @a0(encode = true) headers: MutableMap<String, String>,
        @w entityConst: MutableMap<String, i_2>,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any
    ): b<String>

    /**
     * The body here is a j.l.d.q_2 value rather than i_2. The postDataStream method after it has
     * no needCommonParams and passes its isOpaque flag last under annotation a.
     */
    @t_2
    fun postJson(
        @a needCommonParams: Boolean,
        @o_2 timeout: Int,
        @g0 url: String,
        @a0 headers: MutableMap<String, String>,
        @j.c.i0.k0.b entityData: q_2,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>,
        @d tag: Any
    ): b<String>

    // 文件流上传
    @t_2
    fun postDataStream(
        @o_2 timeout: Int,
        @g0 url: String,
        @j.c.i0.k0.b entityData: i_2,
        @l_2 interceptors: MutableList<j.c.i0.j0.b>?,
        @a isOpaque: Boolean
    ): b<h_2>
}
