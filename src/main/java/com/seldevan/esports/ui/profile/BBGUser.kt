/*
 * Holds a user's profile fields, each defaulting to empty or zero.
 */
package com.seldevan.esports.ui.profile

data class BBGUser(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val bbgId: String = "",
    val balance: Int = 0
)
