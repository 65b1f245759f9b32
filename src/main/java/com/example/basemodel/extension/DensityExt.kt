/*
 * Converts dp values to pixel integers via DensityUtils, for a Float or any Number.
 */
package com.example.basemodel.extension

import com.example.util.DensityUtils

fun dp2px(dpVal: Float): Int {
    return DensityUtils.dp2px(dpVal)
}

fun Number.dp2px(): Int {
    return dp2px(toFloat())
}
