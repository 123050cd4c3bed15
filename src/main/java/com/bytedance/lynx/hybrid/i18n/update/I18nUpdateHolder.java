/*
 * Empty final class with no fields or methods.
 */
package com.bytedance.lynx.hybrid.i18n.update;

public final class I18nUpdateHolder {
}
