/*
 * Coin pack fields; only tag has a default, an empty string.
 */
package com.seldevan.app

data class CoinPack(
    val id: Int, 
    val coins: String, 
    val priceAmount: Int, 
    val image: Int, 
    val tag: String = ""
)
