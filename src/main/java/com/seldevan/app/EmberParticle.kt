/*
 * State of one particle; only x and y are mutable.
 */
package com.seldevan.app

data class EmberParticle(
    var x: Float,
    var y: Float,
    val radius: Float,
    val speed: Float,
    val alpha: Float
)
