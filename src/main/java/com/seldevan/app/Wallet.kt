/*
 * Shows the wallet: a total-balance card, three sub-balances, Add Coins and Withdraw buttons, and
 * the transaction history. Every figure and the history list come from MainViewModel StateFlows
 * through collectAsState, so each new value recomposes the screen. WalletScreen uses
 * BalanceStatBox for each sub-balance and TransactionRow for each history entry. Two local flags
 * open the add-coins sheet or the withdrawal sheet. A chosen coin pack goes up to the caller
 * through onPaymentActive, while a withdrawal goes straight to the view model's
 * submitWithdrawRequest, and each sheet clears its own flag when it is dismissed or submitted.
 */
package com.seldevan.app

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The caller passes in the modifier, here a weight, and the border brush, so the three boxes share
 * the row width equally and differ only in which side glows and in the value colour.
 */
@Composable
fun BalanceStatBox(label: String, value: String, modifier: Modifier, borderBrush: Brush, highlight: Boolean = false) {
    // Background and border share one 16dp shape, and padding comes after them so the fill covers
    // the padded area.
    Column(
        modifier = modifier
            .background(Color.White.copy(alpha = 0.03f), RoundedCornerShape(16.dp))
            .border(1.2.dp, borderBrush, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, color = Color.Gray, fontSize = 8.sp, fontFamily = goldmanFont)
        Spacer(Modifier.height(6.dp))
        // This is the same green that TransactionRow uses for money in, so a bonus value reads as
        // a credit.
        Text(value, color = if (highlight) Color(0xFF00FF9D) else Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
    }
}

/**
 * amount arrives already turned into text, and this function only adds a sign in front of it.
 * Nothing is rounded or grouped here.
 */
@Composable
fun TransactionRow(isDebit: Boolean, title: String, amount: String, timestamp: Long) {
    // Keyed only on timestamp, so the text is formatted once per row value; a locale change while
    // the row stays composed keeps the old text. "hh" with "a" gives 12-hour time, e.g. 14:05
    // shows as 02:05 PM.
    val dateStr = remember(timestamp) {
        SimpleDateFormat("dd MMM • hh:mm a", Locale.getDefault()).format(Date(timestamp))
    }

    // Any title containing "withdraw" in any case counts as a withdrawal and is always shown as
    // money out, even when isDebit is false.
    val isWithdrawRequest = title.contains("Withdraw", ignoreCase = true)

    // The sign, the colour and the arrow icon below all use the same isDebit-or-withdraw test;
    // change them together or a row can show a minus sign in green.
    val finalAmountText = when {
        // For example, title "Withdraw Request", amount "500" and isDebit false give "-500" in red
        // with the ↙ arrow.
        isWithdrawRequest -> "-$amount"
        isDebit -> "-$amount"
        else -> "+$amount"
    }

    // One colour per row, red for money out and green for money in, tints the shadow, border, icon
    // circle, amount text and its glow at different alphas.
    val amountColor = Color(if (isDebit || isWithdrawRequest) 0xFFFF4D4D else 0xFF00FF9D)
    val rowBgColor = Color(0xFF0F0F0F)

    // Padding comes last, so the shadow, background and border span the whole row. Only the start
    // side is padded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(16.dp), spotColor = amountColor.copy(alpha = 0.15f))
            .background(rowBgColor, RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, amountColor.copy(alpha = 0.15f)), RoundedCornerShape(16.dp))
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 42dp circle uses the row colour at 8% for its fill and 25% for its edge, so the
        // arrow in it stays the brightest part.
        Box(
            modifier = Modifier
                .size(42.dp)
                .background(amountColor.copy(alpha = 0.08f), CircleShape)
                .border(1.dp, amountColor.copy(alpha = 0.25f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            val icon = if (isWithdrawRequest || isDebit) "↙" else "↗"
            Text(text = icon, color = amountColor, fontSize = 18.sp, fontWeight = FontWeight.Black)
        }
        Spacer(Modifier.width(16.dp))
        // The weight makes the title column take all the width left between the icon and the
        // amount, which keeps the amount pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title.uppercase(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont,
                letterSpacing = 0.5.sp
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = dateStr,
                color = Color.Gray,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            text = finalAmountText,
            color = amountColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            fontFamily = goldmanFont,
            style = TextStyle(shadow = Shadow(color = amountColor.copy(alpha = 0.3f), blurRadius = 10f))
        )
    }
}

@Composable
fun WalletScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit,
    onPaymentActive: (Boolean, CoinPack, String) -> Unit
) {
    // The context is read once during composition because LocalContext cannot be read inside the
    // click lambdas that need it for sounds, toasts and the withdrawal request.
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so an open sheet is closed again when the activity is
    // recreated.
    var showAddCoinsSheet by remember { mutableStateOf(false) }
    var showWithdrawSheet by remember { mutableStateOf(false) }
    // This gradient is used only as the fill of the Add Coins button while it is enabled.
    val premiumOrangeGradient = Brush.horizontalGradient(listOf(neonOrange, Color(0xFFB35205)))

    // The total is its own stream from the view model. It is shown as given, not summed from the
    // three balances below.
    val totalBalance by viewModel.userBalance.collectAsState()
    // Rows appear in the order the list is emitted; nothing here sorts or filters it.
    val history by viewModel.transactions.collectAsState()

    // 🔥 FETCH SEPARATE BALANCES FROM MAIN VIEWMODEL
    val deposited by viewModel.depositBalance.collectAsState()
    val winnings by viewModel.winningBalance.collectAsState()
    val bonus by viewModel.bonusBalance.collectAsState()

    // 🔥 OBSERVE ADD COIN AVAILABILITY AND ITS MESSAGE
    val isAddCoinEnabled by viewModel.isAddCoinEnabled.collectAsState()
    // The click handler reads this state when the tap happens, so the toast always shows the
    // latest message.
    val addCoinMessage by viewModel.addCoinMessage.collectAsState()

    // Children of this Box are drawn in order: grid, embers, the list, then any open sheet on top
    // of everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF050505)),
        contentAlignment = Alignment.TopStart
    ) {
        // The grid is drawn first at 1.5% white, so everything after it covers it.
        BBG_Universal_Grid(Color.White.copy(alpha = 0.015f))
        // The embers layer is drawn at half opacity so it stays behind the list content.
        Box(modifier = Modifier.fillMaxSize().alpha(0.50f), contentAlignment = Alignment.TopStart) {
            FloatingEmbers()
        }

        // contentPadding pads the scrolled content, not the viewport, so items can scroll under
        // the 24dp margins.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(24.dp)
        ) {
            item {
                // clip comes before background, so both the dark fill and the radial glow inside
                // are cut to the 24dp corners, and the border then traces the same shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color(0xFF121212))
                        .border(1.dp, Brush.linearGradient(listOf(neonOrange.copy(alpha = 0.4f), Color.Transparent)), RoundedCornerShape(24.dp))
                ) {
                    // With no centre given, the radial glow starts at the middle of the card and
                    // fades out over a 500px radius.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Brush.radialGradient(listOf(neonOrange.copy(alpha = 0.08f), Color.Transparent), radius = 500f))
                    )
                    Column(
                        Modifier.padding(24.dp).fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "TOTAL BALANCE",
                            color = Color.Gray,
                            fontSize = 10.sp,
                            fontFamily = goldmanFont,
                            letterSpacing = 2.sp
                        )
                        Spacer(Modifier.height(8.dp))
                        Row(verticalAlignment = Alignment.Bottom) {
                            Image(
                                painter = painterResource(R.drawable.bbg_coin),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp)
                            )
                            Spacer(Modifier.width(12.dp))
                            // The total is printed through a string template, with no grouping or
                            // currency formatting.
                            Text(
                                text = "$totalBalance",
                                color = Color.White,
                                fontSize = 48.sp,
                                fontWeight = FontWeight.Black,
                                fontFamily = goldmanFont
                            )
                        }
                    }
                }
                Spacer(Modifier.height(24.dp))
            }

            item {
                // Border glow fades out from the left edge, or from the right edge
                val leftGlowBrush = Brush.horizontalGradient(listOf(neonOrange.copy(alpha = 0.6f), Color.Transparent, Color.Transparent))
                val rightGlowBrush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent, neonOrange.copy(alpha = 0.6f)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each sub-balance is printed with toString, so large values show without
                    // separators.
                    BalanceStatBox(label = "DEPOSITED", value = deposited.toString(), modifier = Modifier.weight(1f), borderBrush = leftGlowBrush)
                    BalanceStatBox(label = "WINNINGS", value = winnings.toString(), modifier = Modifier.weight(1f), borderBrush = rightGlowBrush)
                    // highlight only changes the value colour to green; the label and border look
                    // the same.
                    BalanceStatBox(label = "BONUS", value = bonus.toString(), modifier = Modifier.weight(1f), borderBrush = leftGlowBrush, highlight = true)
                }
                Spacer(Modifier.height(32.dp))
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The weights of 1.2 and 1 split the width left after the 16dp gap 1.2 to 1,
                    // giving Add Coins about 55% and Withdraw about 45%.
                    Box(
                        modifier = Modifier
                            .weight(1.2f)
                            .height(60.dp)
                            .shadow(20.dp, RoundedCornerShape(16.dp), spotColor = neonOrange)
                            .background(
                                if (isAddCoinEnabled) premiumOrangeGradient
                                else Brush.horizontalGradient(listOf(Color.Gray, Color.DarkGray)),
                                RoundedCornerShape(16.dp)
                            )
                            .clickable {
                                // 🔥 ADD COINS ONLY WHEN ENABLED
                                if (isAddCoinEnabled) {
                                    // Sound and vibration play only on the enabled path, so a
                                    // disabled tap gives only the toast.
                                    BBGSoundManager.play("click2")
                                    BBGVibrator.lightClick(context)
                                    showAddCoinsSheet = true
                                } else {
                                    // Otherwise show the message from the view model
                                    Toast.makeText(context, addCoinMessage, Toast.LENGTH_LONG).show()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "ADD COINS",
                            color = Color.Black,
                            fontSize = 14.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont
                        )
                    }

                    // Here clip, background and border share the 16dp corners, so the faint fill
                    // and the gradient edge line up.
                    Box(
                        modifier = Modifier.weight(1f).height(60.dp).clip(RoundedCornerShape(16.dp))
                            .background(Color.White.copy(alpha = 0.05f))
                            .border(1.5.dp, Brush.horizontalGradient(listOf(Color.Transparent, neonOrange.copy(alpha = 0.5f))), RoundedCornerShape(16.dp))
                            .clickable {
                                // Withdraw has no enabled flag, so it always opens the sheet, and
                                // the amount limit is checked inside the sheet against winnings.
                                BBGSoundManager.play("click2")
                                BBGVibrator.lightClick(context)
                                showWithdrawSheet = true
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "WITHDRAW", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                    }
                }
                Spacer(Modifier.height(40.dp))
            }

            // The header content is a fixed composable object, so the same lambda is reused on
            // every recomposition.
            item(content = ComposableSingletonsWallet.recentActivityHeader)

            // This branch runs again whenever history emits, so the list switches between a single
            // placeholder and one row per transaction. The rows are keyed only by their position
            // in the list.
            if (history.isEmpty()) {
                // Empty history placeholder
                item(content = ComposableSingletonsWallet.noTransactionsItem)
            } else {
                // One row per transaction, each followed by a 12dp gap, so the last row also has a
                // gap before the bottom spacer.
                items(history) { tx ->
                    TransactionRow(isDebit = tx.isDebit, title = tx.title, amount = tx.amount.toString(), timestamp = tx.timestamp)
                    Spacer(Modifier.height(12.dp))
                }
            }

            // This leaves 80dp of scroll room after the last row, on top of the 24dp content
            // padding.
            item { Spacer(Modifier.height(80.dp)) }
        }

        // The payment callback runs before the flag is cleared, so the caller gets the pack and
        // the price string while the sheet is still composed.
        if (showAddCoinsSheet) {
            AddCoinsBottomSheet(
                onDismiss = { showAddCoinsSheet = false },
                onPayClick = { pack, uniquePrice ->
                    onPaymentActive(true, pack, uniquePrice)
                    showAddCoinsSheet = false
                }
            )
        }

        // Submitting closes the sheet at once without waiting for the request. Its remembered
        // fields leave the composition with it, so the next open starts empty.
        if (showWithdrawSheet) {
            // The withdrawal limit is the winnings balance alone. Deposited and bonus coins count
            // toward the total balance but are never offered here.
            WithdrawalBottomSheet(
                maxBalance = winnings, // 🔥 सिर्फ़ विनिंग्स मैक्स लिमिट की तरह शो होगी
                onDismiss = { showWithdrawSheet = false },
                onSubmit = { amount, upi ->
                    viewModel.submitWithdrawRequest(context, amount, upi)
                    showWithdrawSheet = false
                }
            )
        }
    }
}
