/*
 * Data holder with client and server filter requirements, each a map from a key to a list of
 * strings, plus a raw JsonObject config. NameAlias supplies the JSON field names.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.data;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * 条件条目
 **/
public class ConditionConfig {

    @NameAlias("client_filter_requirement")
    public Map<String,List<String>> clientFilterRequirement;

    @NameAlias("server_filter_requirement")
    public Map<String,List<String>> serverFilterRequirement;

    @NameAlias("config")
    public JsonObject config;

}
