/*
 * Loads channel settings once and answers string lookups from them. The constructor reads one
 * system property by reflection and keeps it only if it equals huawei_pre_install. It then reads
 * JSON channel info embedded in the APK and the ss.properties asset, and copies a kept value into
 * both under meta_channel. getString reads only the APK JSON when that exists, and otherwise the
 * properties. getInstance and inst return one shared instance, built on the first call.
 */
package com.ss.android.common.utility.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.json.JSONObject;

/**
 * 注意：apkChannelInfo 优先于 properties
 * 即：如果已经读取到apk渠道信息，则直接使用，不再取ss.properties里的信息
 */
public final class ChannelProperties {

    /**
     * Set once in the constructor; when non-null, its meta_channel may be replaced by the
     * pre-install value.
     */
    public final JSONObject apkChannelInfo;
    public final Properties properties;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile ChannelProperties instance;

    public ChannelProperties(Context context) {
        Logger.d("TtProperties", "PropertiesUtils: init");
        properties = new Properties();

        // 获取华为预装渠道信息
        String metaChannel = "";
        // Every failure in this block is only logged and leaves metaChannel empty, so the override
        // below is skipped.
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            //获取SystemProperties的方法
            Method get = systemProperties.getDeclaredMethod("get", new Class[]{String.class});
            //调用get方法
            metaChannel = (String) get.invoke(systemProperties, new Object[]{"ro.channel.com.education.android.h.intelligence"});
            // Any other value, including null, is reset to empty.
            if (!"huawei_pre_install".equals(metaChannel)) {
                metaChannel = "";
            }
        } catch (ClassNotFoundException e) {
            Logger.d("TtProperties", "get huawei channel meets ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Logger.d("TtProperties", "get huawei channel meets NoSuchMethodException", e);
        } catch (IllegalAccessException e) {
            Logger.d("TtProperties", "get huawei channel meets IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            Logger.d("TtProperties", "get huawei channel meets InvocationTargetException", e);
        } catch (Exception e) {
            Logger.d("TtProperties", "get huawei channel meets Exception", e);
        }
        Logger.d("TtProperties", "get huawei channel is: " + metaChannel);

        apkChannelInfo = readApkChannelInfo(context);
        // A failure opening or loading the asset jumps to the outer catch, which also skips the
        // meta_channel override.
        try {
            try (InputStream is = context.getAssets().open("ss.properties")) {
                properties.load(is);
            }

            if (!TextUtils.isEmpty(metaChannel)) {
                try {
                    // When apkChannelInfo is null, only properties receives the value, and that is
                    // the one case where getString reads properties.
                    if (apkChannelInfo != null) {
                        apkChannelInfo.put("meta_channel", metaChannel);
                    }
                    properties.setProperty("meta_channel", metaChannel);
                    Logger.d("TtProperties", "override channel with huawei pre-install channel");
                } catch (Exception e) {
                    Logger.d("TtProperties", "override huawei pre-install channel failed", e);
                }
            }

            Logger.d("TtProperties", "PropertiesUtils mJSONObject: " + apkChannelInfo);
            Logger.d("TtProperties", "PropertiesUtils mProperties: " + properties);
        } catch (Exception e) {
            Logger.d("TtProperties", "PropertiesUtils: exception, " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed JSON only when the APK's channel text is non-empty, parses, and has a
     * non-empty meta_channel. Every other outcome, thrown errors included, gives null.
     */
    public static JSONObject readApkChannelInfo(Context context) {
        try {
            String apkPath = null;
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                if (appInfo != null) {
                    apkPath = appInfo.sourceDir;
                }
            } catch (Throwable ignored) {}
            // apkPath stays null if application info could not be read; anything ApkUtil throws is
            // caught by the outer handler.
            String extraInfo = ApkUtil.readChannelInfo(apkPath);
            if (TextUtils.isEmpty(extraInfo)) {
                Logger.d("TtProperties", "apk channel info is null");
                return null;
            } else {
                JSONObject jsonObject = new JSONObject(extraInfo);
                //meta_channel为必须字段，为空时认为是无效的渠道信息
                boolean hasMetaChannel = false;
                try {
                    // getString throws for a missing key, and that is caught, so an absent
                    // meta_channel counts as invalid.
                    String metaChannel = jsonObject.getString("meta_channel");
                    hasMetaChannel = !TextUtils.isEmpty(metaChannel);
                } catch (Throwable t) {
                    Logger.d("TtProperties", t.getMessage(), t);
                }
                if (!hasMetaChannel) {
                    return null;
                }
                Logger.d("TtProperties", jsonObject.toString());
                return jsonObject;
            }
        } catch (Throwable t) {
            Logger.d("TtProperties", t.getMessage(), t);
        }
        return null;
    }

    /**
     * Returns def when the chosen source lacks the key or holds a non-String value. For example,
     * with apkChannelInfo present, a key found only in ss.properties still gives def, and so does
     * a numeric JSON value.
     */
    public final String getString(String keyName, String def) {
        Object obj = null;
        try {
            if (apkChannelInfo != null) {
                obj = apkChannelInfo.opt(keyName);
            } else if (properties.containsKey(keyName)) {
                obj = properties.get(keyName);
            }

            Logger.d("TtProperties", keyName + " = " + obj);
        } catch (Exception e) {
            //do nothing
        }
        Logger.d("TtProperties", "getString: " + "keyName:" + keyName + "; def:" + def + "; obj:" + obj);

        return obj instanceof String ? (String) obj : def;
    }

    /**
     * The context from the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static ChannelProperties getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelProperties.class) {
                if (instance == null) {
                    instance = new ChannelProperties(context);
                }
            }
        }
        return instance;
    }

    public static ChannelProperties inst(Context context) {
        return getInstance(context);
    }
}
