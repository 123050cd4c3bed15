/*
 * Two kinds of example, positive or negative, with no extra data.
 */
package com.ss.android.business.phototips

enum class ExampleType{
    Positive, Negative
}
