/*
 * One RAM label with its DPI value; labelType defaults to "DPI".
 */
package com.seldevan.app

data class DpiVariant @JvmOverloads constructor(val ramLabel: String, val dpiValue: String, val labelType: String = "DPI")
