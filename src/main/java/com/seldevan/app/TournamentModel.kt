/*
 * Holds one tournament's listing details as an immutable value: fees, prize amounts, schedule
 * text, map, format, slot counts and display flags.
 */
package com.seldevan.app

/**
 * Every parameter has a default, so Kotlin on the JVM also generates a no-argument constructor; a
 * bare instance has 48 total and 48 free slots, SOLO format and one player per join.
 */
data class TournamentModel(
    val id              : String  = "",
    val title           : String  = "",
    val entryFee        : Int     = 0,
    val perKill         : Int     = 0,
    val prizePool       : Int     = 0,
    val timing          : String  = "",
    val date            : String  = "",
    val map             : String  = "",
    val format          : String  = "SOLO",
    val totalSlots      : Int     = 48,
    val status          : String  = "",
    val slotsLeft       : Int     = 48,
    val matchNote       : String  = "NORTHWIND ARENA",
    val priority        : Int     = 100,
    val category        : String  = "Cs",
    val playersPerJoin  : Int     = 1,
    val useTeamLabel    : Boolean = false,
    val isPremium       : Boolean = false
)
