/*
 * Renders the join page for the match that MainViewModel currently holds as selectedMatch, built
 * from small display composables for prizes, timing, rules and slot cells. JoinScreen collects the
 * view model's flows (match, booked and held slots, balance, join status) and shows only a spinner
 * until a match arrives. It then starts a participants listener keyed on the match id, lays out a
 * scrolling list of match details, and overlays a bottom bar that either opens the join sheet or
 * shows a full banner. The join sheet hands its State holders (step, picked slot, sheet
 * visibility) to SlotSelectionAndJoinLogic, so both sides read and write the same values.
 * Dismissing the sheet releases any held slot before the step and pick are reset.
 */
package com.seldevan.app

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.awaitCancellation

/**
 * A label on the left in grey and a value on the right in the given colour; SpaceBetween pushes
 * the two texts to opposite edges of the full-width row. JoinScreen uses it for the slots-left
 * figure and the joined-players count.
 */
@Composable
fun PrizeRow(label: String, value: String, color: Color) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = Color.Gray, fontSize = 11.sp, fontFamily = goldmanFont)
        Text(value, color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
    }
}

/**
 * Displays the two prize figures exactly as passed, with no arithmetic: perBooyah in a gold strip
 * and perKill in a plain row beneath it, followed by a note that repeats perKill.
 */
@Composable
fun PrizeDistributionBox(perBooyah: Int, perKill: Int) {
    // The two transparent middle stops leave the border visible only near the left and right
    // edges; it fades out across the top and bottom.
    val borderBrush = Brush.horizontalGradient(
        listOf(neonOrange.copy(alpha = 0.5f), Color.Transparent, Color.Transparent, neonOrange.copy(alpha = 0.5f))
    )
    // clip comes before background so the faint fill takes the 24 dp rounded shape; the border is
    // drawn with that same shape, and padding comes last so the content sits 16 dp inside the
    // border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(Color.White.copy(alpha = 0.03f))
            .border(1.2.dp, borderBrush, RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {
        // This background takes its own shape, so only the gold tint is rounded; the strip is not
        // clipped, and its 12 dp padding insets the label and the amount.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFD700).copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Two stacked texts: a small faded caption above the larger headline.
            Column {
                Text(
                    "MATCH WINNER",
                    color = Color(0xFFFFD700).copy(alpha = 0.6f),
                    fontSize = 8.sp,
                    fontFamily = goldmanFont,
                    letterSpacing = 1.sp
                )
                Text("BOOYAH!", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the coin as decorative, so accessibility
                // services skip it and announce only the number beside it.
                Image(painterResource(R.drawable.bbg_coin), null, modifier = Modifier.size(22.dp))
                Spacer(Modifier.width(8.dp))
                // toString prints the plain integer with no grouping, so 12000 appears as "12000"
                // and a negative value keeps its minus sign.
                Text(perBooyah.toString(), color = Color(0xFFFFD700), fontSize = 22.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
            }
        }
        Spacer(Modifier.height(12.dp))
        // The horizontal padding of 12 dp matches the inner padding of the gold strip above, so
        // the per-kill label lines up with the "MATCH WINNER" caption.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 6 dp orange dot serves as the bullet for the per-kill row.
                Box(Modifier.size(6.dp).background(neonOrange, CircleShape))
                Spacer(Modifier.width(10.dp))
                Text("PER KILL", color = Color.Gray, fontSize = 12.sp, fontFamily = goldmanFont)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.bbg_coin), null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text(perKill.toString(), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
            }
        }
        // The 12 dp vertical padding leaves equal space above and below the hairline divider.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 0.5.dp,
            color = Color.White.copy(alpha = 0.1f)
        )
        // The tinted box wraps the info note. Its 10 dp padding keeps the icon and text off the
        // rounded edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(neonOrange.copy(alpha = 0.05f), RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            // Top alignment keeps the icon level with the first line of the note when the text
            // wraps onto several lines.
            Row(verticalAlignment = Alignment.Top) {
                // The icon comes from the platform's android.R resources rather than the app's own
                // R, and it is tinted orange to match the theme.
                Icon(painterResource(android.R.drawable.ic_dialog_info), null, modifier = Modifier.size(14.dp), tint = neonOrange)
                Spacer(Modifier.width(8.dp))
                // perKill is joined into the message text, so the note always matches the per-kill
                // figure shown above it.
                Text(
                    "Aapko har kill par " + perKill + " BBG COIN milenge chahe aap Booyah kro ya na kro. Reward hamesha secure hai!",
                    color = Color.LightGray,
                    fontSize = 10.sp,
                    fontFamily = goldmanFont,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * A coloured 8 dp dot followed by a small grey label. Clipping to CircleShape before the
 * background makes the dot round.
 */
@Composable
fun LegendItem(label: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(8.dp).clip(CircleShape).background(color))
        Spacer(Modifier.width(6.dp))
        Text(label, color = Color.Gray, fontSize = 9.sp, fontFamily = goldmanFont)
    }
}

/**
 * The caller passes the modifier, so a Row caller can give each card Modifier.weight; icon is a
 * drawable resource id handed to painterResource.
 */
@Composable
fun DetailSmallCard(label: String, value: String, icon: Int, modifier: Modifier, borderBrush: Brush) {
    // Surface draws the rounded fill and the brush border together from its shape, so there is no
    // separate clip or border modifier.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.03f),
        border = BorderStroke(1.2f.dp, borderBrush)
    ) {
        // Icon, label and value stack top to bottom. The 8 dp spacer separates the icon from the
        // two texts.
        Column(
            modifier = Modifier.padding(15.dp)
        ) {
            Icon(painterResource(icon), null, tint = neonOrange, modifier = Modifier.size(20.dp))
            Spacer(Modifier.height(8.dp))
            Text(label, color = Color.Gray, fontSize = 8.sp, fontFamily = goldmanFont)
            Text(value, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
        }
    }
}

/**
 * Shows the date and time strings verbatim; any formatting must happen in the caller.
 */
@Composable
fun MatchTimingCard(date: String, time: String) {
    // With a single transparent stop in the middle, the border glows at both ends and fades toward
    // the centre, where the separator sits.
    val borderBrush = Brush.horizontalGradient(
        listOf(neonOrange.copy(alpha = 0.3f), Color.Transparent, neonOrange.copy(alpha = 0.3f))
    )
    // With three children (date group, separator, time group), SpaceBetween puts the date at the
    // left edge, the time at the right edge and the separator between them with equal gaps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.02f))
            .border(1.dp, borderBrush, RoundedCornerShape(20.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The date block is an orange calendar icon beside a caption and the value. The time block
        // mirrors it with a green icon.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(android.R.drawable.ic_menu_today), null, tint = neonOrange, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(10.dp))
            Column {
                Text("MATCH DATE", color = Color.Gray, fontSize = 8.sp, fontFamily = goldmanFont)
                Text(date, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
            }
        }
        // Vertical separator between date and time
        Box(Modifier.width(1.dp).height(30.dp).background(Color.White.copy(alpha = 0.1f)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(android.R.drawable.ic_menu_recent_history), null, tint = Color(0xFF00E676), modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(10.dp))
            Column {
                Text("START TIME", color = Color.Gray, fontSize = 8.sp, fontFamily = goldmanFont)
                Text(time, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
            }
        }
    }
}

/**
 * The 4 dp start padding sets the header slightly in from the card edge below it, and the 10 dp
 * bottom padding is the gap to that card.
 */
@Composable
fun RuleSectionHeader(title: String) {
    Text(
        text = title,
        fontSize = 11.sp,
        fontFamily = goldmanFont,
        color = Color.Gray,
        letterSpacing = 1.sp,
        modifier = Modifier.padding(start = 4.dp, bottom = 10.dp))
}

/**
 * isHighlight changes both the colour (white instead of light grey) and the weight (ExtraBold
 * instead of Normal). It defaults to false, so most rules render plain.
 */
@Composable
fun HighlightedRuleItem(text: String, isHighlight: Boolean = false) {
    // Top alignment keeps the bullet beside the first line when a long rule wraps.
    Row(modifier = Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
        Text("•", color = neonOrange, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            color = if (isHighlight) Color.White else Color.LightGray,
            fontSize = 11.sp,
            fontWeight = if (isHighlight) FontWeight.ExtraBold else FontWeight.Normal,
            fontFamily = goldmanFont,
            lineHeight = 18.sp
        )
    }
}

/**
 * content runs in ColumnScope, so callers can use column-only modifiers such as weight and
 * horizontal alignment.
 */
@Composable
fun GeneralRuleCard(
    stroke: Brush,
    content: @Composable ColumnScope.() -> Unit
) {
    // background and border share the 20 dp shape, and padding comes last so the content sits 16
    // dp inside the border; fillMaxWidth(1F) is the same as full width.
    Box(
        modifier = Modifier
            .fillMaxWidth(1F)
            .background(color = Color.White.copy(alpha = 0.01f), shape = RoundedCornerShape(20.dp))
            .border(
                width = 1.dp,
                brush = stroke,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(16.dp)
    ) {
        // Passing content straight through as the Column's content lambda is what gives the caller
        // its ColumnScope receiver.
        Column(content = content)
    }
}

/**
 * A smaller counterpart of HighlightedRuleItem with a grey bullet, 10 sp text and an 8 dp gap.
 * isImportant changes only the text colour; the weight stays the same.
 */
@Composable
fun NormalRuleItem(text: String, isImportant: Boolean = false) {
    Row(
        modifier = Modifier.padding(vertical = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text("•", color = Color.Gray, fontSize = 12.sp)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = if (isImportant) Color.White else Color.LightGray,
            fontSize = 10.sp,
            fontFamily = goldmanFont,
            lineHeight = 16.sp
        )
    }
}

/**
 * Takes no parameters, so the rules text is fixed in code and is identical for every match.
 */
@Composable
fun TournamentRulesHub() {
    // The red alert border marks the top rules block as mandatory. The orange section brush is
    // shared by all three general cards so they look the same.
    val alertBrush = Brush.horizontalGradient(
        listOf(Color.Red.copy(alpha = 0.4f), Color.Transparent, Color.Transparent, Color.Red.copy(alpha = 0.4f))
    )
    val sectionBrush = Brush.horizontalGradient(
        listOf(neonOrange.copy(alpha = 0.2f), Color.Transparent, Color.Transparent, neonOrange.copy(alpha = 0.2f))
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        // The mandatory-rules block follows the same order as the prize box: clip, translucent
        // fill, red gradient border, then 16 dp inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(Color.White.copy(alpha = 0.02f))
                .border(1.2.dp, alertBrush, RoundedCornerShape(24.dp))
                .padding(16.dp)
        ) {
            // A red alert icon and a red heading mark the block.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(android.R.drawable.ic_dialog_alert), null, tint = Color.Red, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text("FOLLOW RULES", color = Color.Red, fontSize = 12.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
            }
            Spacer(modifier = Modifier.height(15.dp))

            // Each call adds one bullet, and the bullets appear in the order of the calls, so
            // reordering these lines reorders the list on screen.
            HighlightedRuleItem("Room ID aur Password match schedule se 5-10 minute pehle push notifications aur app ke Notification Center mein 3 baar deliver kiya jayega. Time par check karein aur join karein.")
            HighlightedRuleItem("Late entry ya match miss karne par koi refund nahi diya jayega. Turnament mein coins refund sirf tabhi process honge agar issue BBG E-SPORTS ki taraf se kisi server/system glitch ke kaaran hua ho.")
            HighlightedRuleItem("Rule break karne par Kick + No Reward + No Refund. Critical cases mein Ban!")
            // This is the only rule passed by name as isHighlight, so it renders white and extra
            // bold.
            HighlightedRuleItem("Minimum ID Level: 40+", isHighlight = true)
            HighlightedRuleItem("Join karte time apna GAME NAME daalen, UID bilkul nahi!")
            HighlightedRuleItem("Room join karte waqt Screen Recording chalu rakhen taki koi Problem hone par Refund lena easy ho !")
            HighlightedRuleItem("Apne booked slot par hi rahein, position change karne par kick kar diya jayega.")
            // The second argument is isHighlight, passed by position.
            HighlightedRuleItem("Strictly Only Mobile Devices Allowed!",true)
            HighlightedRuleItem("Custom room me apni friendlist se players bulane par Penalty lagayi jayegi and us match ki winnigs bhi nhi d jayegi, room se kick bhi kiya ja sakta hai!")
            HighlightedRuleItem("Fair gameplay ke liye apne har match ki screen recording save rakhein. Kisi bhi suspicious activity par management aapse recording maang sakti hai. Recording na dene par prize pool nhi diya jayega.")
        }

        // A 25 dp gap separates the mandatory block from the first general section.
        Spacer(modifier = Modifier.height(25.dp))
        // Each general section is a grey header followed by a GeneralRuleCard. All three cards
        // share sectionBrush.
        RuleSectionHeader("GAMEPLAY & COMBAT")

        GeneralRuleCard(stroke = sectionBrush) {
        }

        Spacer(modifier = Modifier.height(20.dp))
        RuleSectionHeader("REGISTRATION & TIMING")

        GeneralRuleCard(stroke = sectionBrush) {
        }

        Spacer(modifier = Modifier.height(20.dp))
        RuleSectionHeader("ETHICS & SUPPORT")

        GeneralRuleCard(stroke = sectionBrush) {
        }

        Spacer(modifier = Modifier.height(20.dp))

    }
}

/**
 * A grey 12 sp caption with a 12 dp gap below it. It labels the joined slot and heads the players
 * sheet.
 */
@Composable
fun SectionLabel(text: String) {
    Text(text, color = Color.Gray, fontSize = 12.sp, fontFamily = goldmanFont,
        modifier = Modifier.padding(bottom = 12.dp))
}

/**
 * One square cell of the slot picker. The caller computes all four flags, and onClick receives no
 * arguments, so the caller has to capture the slot number itself.
 */
@Composable
fun SlotItem(
    slotNumber: Int,
    isBooked: Boolean,
    isHeldByOther: Boolean,
    isMine: Boolean,
    showAsSolo: Boolean,
    onClick: () -> Unit
) {
    // The when branches are ordered by priority. A booked slot (isBooked) looks booked even if
    // it is also picked or held. The user's own pick (isMine) outranks a hold by someone else
    // (isHeldByOther).
    val activeBrush = Brush.verticalGradient(listOf(neonOrange, Color(0xFFB35205)))
    // The branches below do not use activeBrush or heldBrush; colours come from plain Color
    // values.
    val heldBrush = Brush.verticalGradient(listOf(Color(0xFFFFD600), Color(0xFFFF9100)))
    val bgColor = when {
        isBooked -> Color(0xFF261010)
        isMine -> neonOrange.copy(alpha = 0.8f)
        isHeldByOther -> Color(0xFF423A10)
        else -> Color.White.copy(alpha = 0.05f)
    }
    val borderColor = when {
        isBooked -> Color.Red.copy(alpha = 0.4f)
        isMine -> neonOrange
        isHeldByOther -> Color.Yellow.copy(alpha = 0.5f)
        else -> Color.White.copy(alpha = 0.08f)
    }
    // aspectRatio(1f) makes each cell as tall as its grid column is wide. Clicks are off for
    // booked slots and for slots someone else holds, so the user's own pick stays tappable.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(bgColor)
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .then(
                if (isMine) Modifier.shadow(15.dp, RoundedCornerShape(10.dp), spotColor = neonOrange)
                else Modifier
            )
            .clickable(enabled = !isBooked && !isHeldByOther) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Slots show a plain number or a "T" prefix for team labels
        val label = if (showAsSolo) slotNumber.toString() else "T$slotNumber"
        // Text colour puts the user's pick first, unlike the background and border, so a picked
        // slot always gets black text on orange.
        val textColor = when {
            // Example: a slot that is booked but also isMine gets booked colours in the background
            // and border, yet black extra-bold text because this when checks isMine first.
            isMine -> Color.Black
            isBooked -> Color.Red.copy(alpha = 0.5f)
            else -> Color.White.copy(alpha = 0.6f)
        }
        Text(
            label,
            color = textColor,
            fontSize = 13.sp,
            fontFamily = goldmanFont,
            fontWeight = if (isMine) FontWeight.ExtraBold else FontWeight.Bold
        )
        // Box stacks its children, so the faint cross is drawn over the number on booked slots
        // rather than beside it.
        if (isBooked) {
            Text("\u2715", color = Color.Red.copy(alpha = 0.2f), fontSize = 24.sp)
        }
    }
}

/**
 * The whole Surface, including its faint orange border, is the tap target, and the tap is passed
 * straight to onClick.
 */
@Composable
fun TutorialButton(onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, neonOrange.copy(alpha = 0.2f))
    ) {
        // The button shows only the word "Tutorial".
        Text("Tutorial")

    }
}

/**
 * Shows a card in a Dialog. Dialog calls onDismiss on a back press or a tap outside the card, and
 * the caller decides whether to hide it.
 */
@Composable
fun PremiumProfileCardDialog(
    name: String,
    bbgId: String,
    imageUrl: String,
    onDismiss: () -> Unit
) {
    // The glow transition is created inside the dialog content, so it runs only while the dialog
    // is shown.
    Dialog(onDismissRequest = onDismiss) {
        val infiniteTransition = rememberInfiniteTransition(label = "cardGlance")
        // glowPower moves from 10 to 25 over 2000 ms and back, so one full pulse takes 4000 ms.
        // The value is used directly as the shadow elevation in dp.
        val glowPower by infiniteTransition.animateFloat(
            initialValue = 10f,
            targetValue = 25f,
            animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse),
            label = ""
        )

        // The shadow comes after the 16 dp padding, so the glow follows the card's inset edge, not
        // the dialog's full width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .shadow(glowPower.dp, RoundedCornerShape(24.dp), spotColor = neonOrange),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF0F0F0F)),
            border = BorderStroke(1.5.dp, Brush.linearGradient(listOf(Color(0xFFFFD700), neonOrange)))
        ) {
            Column(
                modifier = Modifier.padding(16.dp),

                ) {
                Text(name)

            }
        }
    }
}

/**
 * ModalBottomSheet and rememberModalBottomSheetState are experimental Material 3 APIs, which is
 * why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JoinScreen(viewModel: MainViewModel, onBack: () -> Unit) {
    // context is used to launch the tutorial link, to fire haptics and to pass into the join flow.
    val context = LocalContext.current
    // matchState is kept as a State object so helper calls can read the latest match themselves,
    // while the match delegate serves reads within this function.
    val matchState = viewModel.selectedMatch.collectAsState()
    val match by matchState

    // One infinite transition drives the scale, alpha and shimmer animations, so all three start
    // together when the screen enters composition.
    val transition = rememberInfiniteTransition(label = "textPulse")
    // Scale and alpha use different periods (2000 ms and 1500 ms), so the size pulse and the glow
    // drift in and out of phase.
    val textScale by transition.animateFloat(
        initialValue = 0.96f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(tween(2000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "textScale"
    )
    val textGlowAlpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Reverse),
        label = "textGlowAlpha"
    )
    // Restart mode makes the offset jump from 1000 back to 0 at the end of each 1800 ms cycle, so
    // the sweep always runs in one direction.
    val shimmerOffset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1800, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer"
    )
    // The gradient covers a 300 px diagonal that trails the offset. At an offset of 500 it runs
    // from (200,200) to (500,500). Outside that band the default clamp tile mode stretches the end
    // colours.
    val premiumShimmerBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFD700).copy(alpha = 0.7f),
            Color.White.copy(alpha = 0.9f),
            Color(0xFFFFA500).copy(alpha = 0.7f),
            Color(0xFFFFD700).copy(alpha = 0.7f)
        ),
        start = Offset(shimmerOffset - 300f, shimmerOffset - 300f),
        end = Offset(shimmerOffset, shimmerOffset)
    )

    // State for popups and the join flow
    val showSheetState = remember { mutableStateOf(false) }
    // The sheet flag, current step and picked slot are each kept as a State holder plus a
    // delegated var. The holders go to SlotSelectionAndJoinLogic and the vars are used here, so a
    // write on either side is seen by both.
    var showSheet by showSheetState
    val currentStepState = remember { mutableIntStateOf(1) }
    var currentStep by currentStepState
    // -1 means no slot is picked. Slot numbers start at 1, so -1 never collides with a real slot.
    val selectedSlotState = remember { mutableIntStateOf(-1) }
    var selectedSlot by selectedSlotState
    var playerNameInput by remember { mutableStateOf("") }
    // The sheet opens straight to full height instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The second, read-only sheet that lists joined players is controlled by this flag,
    // independent of the join sheet.
    var showPlayersSheet by remember { mutableStateOf(false) }
    // Each map is one participant record. The participants listener writes into this holder, and
    // the count card and players sheet read it through joinedPlayersList.
    val joinedPlayers = remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
    var joinedPlayersList by joinedPlayers

    // The vertical orange gradient painted behind the JOIN MATCH button.
    val buttonBrush = Brush.verticalGradient(listOf(neonOrange, Color(0xFFB35205)))
    // Held and booked slots, and later the balance, are passed as State objects, not values, so
    // the join sheet can observe updates while it is open.
    val heldSlotsState = viewModel.heldSlots.collectAsState()

    // Matched without regard to case, so "solo" and "Solo" also count; with no match loaded this
    // is false.
    val isSolo = match?.format?.uppercase() == "SOLO"
    // With no match loaded, playersPerJoin and totalPossibleSlots are both 0, which makes maxSlots
    // 0.
    val playersPerJoin = match?.playersPerJoin ?: 0
    val totalPossibleSlots = match?.totalSlots ?: 0
    // Teams or solo slots shown in the picker. For example, 48 total slots with 4 players per join
    // gives 12 cells. Integer division drops any remainder, so 50 / 4 also gives 12. A
    // playersPerJoin of 0 falls back to the raw total, which avoids dividing by zero.
    val maxSlots = if (playersPerJoin > 0) totalPossibleSlots / playersPerJoin else totalPossibleSlots
    // A match with no useTeamLabel value counts as false, so numbers are shown by default.
    val showSlotNumbers = !(match?.useTeamLabel ?: false)
    // Same division as maxSlots, but a playersPerJoin of 0 gives 0 teams, not the raw total: 48
    // slots with 0 per join gives maxSlots 48 and teamCount 0.
    val teamCount = if (playersPerJoin > 0) totalPossibleSlots / playersPerJoin else 0

    // The booked slots and balance come from the view model and are handed to the join flow unread
    // here.
    val bookedSlotsState = viewModel.bookedSlots.collectAsState()
    val userBalanceState = viewModel.userBalance.collectAsState()
    // The user id is read from FirebaseAuth on every recomposition rather than collected from a
    // flow, so it reflects whoever is signed in at that moment.
    val userId = FirebaseAuth.getInstance().currentUser?.uid ?: ""
    // isJoined picks which bottom bar appears and whether the joined label row is added; mySlot
    // supplies the number in that label.
    val isJoined by viewModel.isJoinedCurrentMatch.collectAsState()
    val mySlot by viewModel.joinedSlotNumber.collectAsState()
    var showProfileCard by remember { mutableStateOf(false) }
    val userName by viewModel.userName.collectAsState()
    val userPlayerId by viewModel.userPlayerId.collectAsState()
    val userImage by viewModel.userImage.collectAsState()

    // Every match!! below depends on this early return. While the match is null, only the spinner
    // is composed.
    if (match == null) {
        // The spinner fills the screen and is centred; the return below stops everything else,
        // including the LaunchedEffect and BackHandler, from being composed.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = neonOrange)
        }
        return
    }

    // joinedPlayersList is remembered across recompositions. Keying on the match id clears it
    // whenever a different match is selected, so a count from one match never shows on another.
    // The participants listener is removed when the match changes or the screen leaves.
    LaunchedEffect(match!!.id) {
        joinedPlayersList = emptyList()
        // JoinScreenListeners is built with the view model, the match State and the holder it
        // fills, then invoked at once. The registration it returns is kept for removal.
        val participants = JoinScreenListeners(viewModel, matchState, joinedPlayers)()
        // awaitCancellation never returns normally, so the coroutine stays suspended while the
        // effect lives. When the key changes or the screen leaves, cancellation runs the finally
        // block and calls remove().
        try { awaitCancellation() } finally { participants.remove() }
    }
    // The route has no bottom nav: back returns to the list.
    BackHandler { onBack() }

    val videoUrl = "https://youtu.be/zLNtDGx2Q9c?si=iUhKAHbq2CqMzFHU"

    // Children of this Box stack in order: the grid backdrop, the embers at half opacity, the
    // scrolling list, the bottom bar and then the two sheets, each drawn over the ones before it.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF050505))) {
        // The grid is drawn at 2% white opacity, so it stays a faint texture behind everything
        // else.
        BBG_Universal_Grid(Color.White.copy(alpha = 0.02f))
        Box(modifier = Modifier.fillMaxSize().alpha(0.5f)) {
            // alpha(0.5f) on the wrapping Box halves the opacity of everything FloatingEmbers
            // draws.
            FloatingEmbers()
        }

        // The 120 dp bottom padding lets the last items scroll clear of the bottom bar that
        // overlays this list. That bar is 58 dp tall plus 20 dp padding on each side, plus the
        // navigation bar inset.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 120.dp)
        ) {
            // Only an item once joined: an empty first item would leave the list's start below it.
            if (isJoined) item {
                // mySlot can be null even after joining; the label then shows "-".
                Box(Modifier.padding(16.dp)) {
                    // The label lists the slot number, or "-" when none is known.
                    SectionLabel("JOINED • SLOT ${mySlot ?: "-"}")
                }
            }
            item {
                // The scale and alpha values are read inside the graphicsLayer block, so each
                // animation frame updates the layer, and the scale pivots on the text's centre by
                // default.
                Text(
                    text = match!!.format.uppercase(),
                    modifier = Modifier
                        .padding(16.dp)
                        .graphicsLayer {
                            scaleX = textScale
                            scaleY = textScale
                            alpha = textGlowAlpha
                        },
                    style = TextStyle(brush = premiumShimmerBrush),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont
                )
            }
            item {
                // spacedBy(12.dp) puts a fixed gap between the two cards, and the 16 dp horizontal
                // padding matches the other list items.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each card border fades from orange on the left to transparent on the right.
                    val cardBrush = Brush.horizontalGradient(listOf(neonOrange.copy(alpha = 0.3f), Color.Transparent))
                    // Each card takes weight 1, so the two split the row width equally after the
                    // 12 dp gap.
                    DetailSmallCard("MODE", match!!.format, android.R.drawable.ic_menu_info_details, Modifier.weight(1f), cardBrush)
                    DetailSmallCard("PLAYERS", match!!.playersPerJoin.toString(), android.R.drawable.ic_menu_myplaces, Modifier.weight(1f), cardBrush)
                }
            }
            item {
                Box(Modifier.padding(16.dp)) {
                    // The text joins the two numbers with a slash, so 5 slots left of 48 reads
                    // "5/48".
                    PrizeRow("SLOTS LEFT", "${match!!.slotsLeft}/${match!!.totalSlots}", neonOrange)
                }
            }
            // The helper is built with the match State and then invoked with the LazyItemScope
            // receiver (this), so it renders inside this list item.
            item { JoinScreenScheduleItem(matchState)(this) }
            // The prize section follows the same build-then-invoke pattern with the item scope.
            item { JoinScreenPrizeItem(matchState)(this) }
            item {
                Box(Modifier.padding(16.dp)) {
                    // The rules hub gets the same 16 dp padding as the other sections.
                    TournamentRulesHub()
                }
            }
            item {
                Box(Modifier.padding(16.dp)) {
                    TutorialButton {
                        // ACTION_VIEW with the parsed videoUrl lets the system choose an installed
                        // app that can open the link.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
                    }
                }
            }
            item {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable {
                            // The haptic fires before the sheet flag is set, so feedback comes on
                            // the tap rather than after the sheet appears.
                            BBGVibrator.lightClick(context)
                            // The players sheet opens even when the list is empty; it then shows a
                            // count of zero and no cards.
                            showPlayersSheet = true
                        },
                    shape = RoundedCornerShape(16.dp),
                    color = Color.White.copy(alpha = 0.03f)
                ) {
                    Box(Modifier.padding(16.dp)) {
                        // The count is the size of the remembered list, which is emptied each time
                        // the match id changes.
                        PrizeRow("JOINED PLAYERS", joinedPlayersList.size.toString(), neonOrange)
                    }
                }
            }
            item {
                // A trailing 20 dp spacer adds to the 120 dp content padding at the end of the
                // list.
                Spacer(Modifier.height(20.dp))
            }
        }

        // A side-glow border brush built in the same style as the prize box border.
        val cardBorderBrush = Brush.horizontalGradient(
            listOf(neonOrange.copy(alpha = 0.5f), Color.Transparent, Color.Transparent, neonOrange.copy(alpha = 0.5f))
        )

        // Bottom bar: join button while slots are open, a "full" banner otherwise
        if (!isJoined && match!!.slotsLeft > 0) {
            // The gradient fades from transparent to near black, so list content scrolling under
            // the button darkens instead of being cut off.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)),
                            startY = 0f
                        )
                    )
                    .navigationBarsPadding()
                    .padding(20.dp)
            ) {
                // The container colour is transparent and the gradient is drawn by the background
                // modifier. The shadow comes first in the chain so it sits behind that gradient.
                Button(
                    onClick = {
                        BBGSoundManager.play("click2")
                        BBGVibrator.lightClick(context)
                        showSheet = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                        .shadow(10.dp, RoundedCornerShape(16.dp), spotColor = neonOrange)
                        .background(buttonBrush, RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Tapping plays the click sound, fires a light haptic and sets showSheet.
                    // Nothing is joined until the sheet's own flow finishes.
                    Text("JOIN MATCH", color = Color.White, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                }
            }
        } else if (!isJoined && match!!.slotsLeft <= 0) {
            // Padding comes before height and the drawing modifiers. As a result, the 58 dp
            // banner, its shadow and its border are all inset 20 dp from the screen edges and the
            // navigation bar.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(20.dp)
                    .height(58.dp)
                    .shadow(12.dp, RoundedCornerShape(16.dp), spotColor = Color.Red.copy(alpha = 0.4f))
                    .background(Color(0xFF0D0505), RoundedCornerShape(16.dp))
                    .border(
                        1.5.dp,
                        Brush.horizontalGradient(listOf(Color(0xFFFF1744), Color(0xFF4A0000), Color(0xFFFF1744))),
                        RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A faint red radial glow fills the banner. Its 350 px radius starts from the
                // banner's centre, so the tint fades out toward the ends.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.radialGradient(
                                listOf(Color.Red.copy(alpha = 0.08f), Color.Transparent),
                                radius = 350f
                            )
                        )
                )
                // The alert badge and the text are centred as one group inside the banner.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 34 dp rounded red square framing the alert icon.
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .background(Color.Red.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
                            .border(0.5.dp, Color.Red.copy(alpha = 0.3f), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(android.R.drawable.ic_dialog_alert),
                            null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFFFF1744)
                        )
                    }
                    // A 14 dp gap separates the badge from the banner text.
                    Spacer(Modifier.width(14.dp))
                    // The text shadow blurs red behind the white letters, giving the glow.
                    Text(
                        "MATCH IS FULL ! \uD83D\uDD25",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = goldmanFont,
                        letterSpacing = 1.2.sp,
                        style = TextStyle(shadow = Shadow(color = Color.Red.copy(alpha = 0.7f), blurRadius = 12f))
                    )
                }
            }
        }

        // The join sheet is composed only while showSheet is true. Setting the flag to false,
        // whether from here or from the join logic through showSheetState, removes it from
        // composition.
        if (showSheet) {
            // onBack resets the step and the picked slot but leaves the sheet open; only
            // onDismissRequest sets showSheet to false.
            ModalBottomSheet(
                onDismissRequest = {
                    // Release a held slot when the sheet is dismissed mid-flow
                    if (selectedSlot != -1) {
                        // selectedSlot must still hold the pick here; it is reset to -1 only after
                        // the release call. Resetting step and slot means that reopening the sheet
                        // always starts from step 1 with nothing picked.
                        viewModel.releaseSlotHold(match!!.id, selectedSlot)
                    }
                    showSheet = false
                    currentStep = 1
                    selectedSlot = -1
                },
                sheetState = sheetState,
                containerColor = Color(0xFF0F0F0F),
                scrimColor = Color.Black.copy(alpha = 0.8f),
                dragHandle = {
                    Box(
                        Modifier
                            .padding(vertical = 10.dp)
                            .size(width = 40.dp, height = 4.dp)
                            .background(Color.White.copy(alpha = 0.2f), CircleShape)
                    )
                }
            ) {
                // Step 1 picks and holds a slot, step 2 takes the players' names and joins. After a
                // join the sheet closes and starts again from step 1.
                SlotSelectionAndJoinLogic(
                    isSolo, matchState, playersPerJoin, currentStepState, selectedSlotState, heldSlotsState, userId,
                    bookedSlotsState, maxSlots, viewModel, context, userBalanceState,
                    onBack = { currentStep = 1; selectedSlot = -1 }, showSheetState, showSlotNumbers
                )
            }
        }

        // No sheetState is passed here, so this sheet uses the default state, which may stop half
        // expanded, unlike the join sheet.
        if (showPlayersSheet) {
            // Dismissing this sheet only clears its flag, since viewing the list holds nothing
            // that needs releasing.
            ModalBottomSheet(
                onDismissRequest = { showPlayersSheet = false },
                containerColor = Color(0xFF050505),
                scrimColor = Color.Black.copy(alpha = 0.85f),
                dragHandle = {
                    Box(
                        Modifier
                            .padding(vertical = 10.dp)
                            .size(width = 40.dp, height = 4.dp)
                            .background(Color.White.copy(alpha = 0.2f), CircleShape)
                    )
                }
            ) {
                // The header count and the cards below both come from joinedPlayersList, so they
                // stay consistent with the count shown in the list.
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    SectionLabel("JOINED PLAYERS (${joinedPlayersList.size})")
                    // One card per participant, in slot order.
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each card gets the whole list plus its index, and PlayerCardItem reads
                        // its own entry from that pair.
                        items(joinedPlayersList.size) { index -> PlayerCardItem(joinedPlayersList, index) }
                    }
                }
            }
        }
    }
}
