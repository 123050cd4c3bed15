/*
 * Two button styles: highlighted or normal.
 */
package com.pribelor.business.solving.machine.widgets

enum class BtnStyle {

    HIGH_LIGHT,

    NORMAL
}
