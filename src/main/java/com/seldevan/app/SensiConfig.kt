/*
 * Holds six integer sensitivity values together as one immutable value object.
 */
package com.seldevan.app

data class SensiConfig(val general: Int, val redDot: Int, val x2: Int, val x4: Int, val sniper: Int, val freeLook: Int)
