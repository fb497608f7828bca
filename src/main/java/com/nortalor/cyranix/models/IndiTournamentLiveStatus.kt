/*
 * Holds eight settings whose defaults apply whenever a value is omitted at construction;
 * dailyreward is text, not a number.
 */
package com.nortalor.cyranix.models

data class IndiTournamentLiveStatus(
    val join_popup: Int = 5,
    val indigg: Boolean = false,
    val min_redeem: Double = 387.0,
    val dailyreward: String = "0",
    val kgen_url: String = "https://kgen.io/gamer/k-store/",
    val bonus_amount: Double = 50.0,
    val home_button_text: String = "Win Amazing Vouchers!",
    val auto_join: Boolean = false
)
