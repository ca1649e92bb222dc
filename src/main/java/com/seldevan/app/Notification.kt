/*
 * Shows the user's alerts in a scrolling list and keeps them marked read. NotificationScreen
 * collects the view model's notifications state, calls markNotificationsRead each time that list
 * changes, and renders every entry through NotificationItem, which formats the entry's timestamp.
 * The system back gesture and the arrow icon both lead to the same onBack.
 */
package com.seldevan.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The alerts for this user (the global ones and those sent to their email), newest first. Opening
 * the screen marks them read, which takes the dot off the header bell.
 */
@Composable
fun NotificationScreen(viewModel: MainViewModel, onBack: () -> Unit) {
    // While this screen is composed, the system back press goes to onBack instead of the default
    // handler.
    BackHandler { onBack() }
    // Each new list emitted by the view model recomposes the screen and restarts the read-marking
    // effect below.
    val notifications by viewModel.notifications.collectAsState()

    // Whatever the screen lists counts as read, also alerts that arrive while it is open.
    LaunchedEffect(notifications) { viewModel.markNotificationsRead() }

    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White,
            modifier = Modifier.clickable { onBack() }.padding(8.dp)
        )
        // The empty text sits above the list rather than replacing it, so the list still composes
        // and keeps its trailing spacer item.
        if (notifications.isEmpty()) {
            Text("NO ALERTS YET", color = Color.Gray, fontSize = 11.sp, fontFamily = goldmanFont, modifier = Modifier.padding(top = 40.dp))
        }
        LazyColumn(contentPadding = PaddingValues(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keying rows by id keeps each row's remembered state, such as its formatted time,
            // with its own alert when new alerts are inserted at the top.
            items(notifications, key = { it.id }) { NotificationItem(it) }
            // This fixed item is appended after the alerts on every composition, also when there
            // are none.
            item(content = ComposableSingletonsNotification.bottomSpacer)
        }
    }
}

/** One alert: its title, its message and when it was sent. */
@Composable
fun NotificationItem(notification: NotificationModel) {
    // The formatter is built only when the timestamp changes, not on each recomposition. The
    // pattern uses a 12-hour clock with an AM/PM marker, and the default locale sets the month and
    // marker text. Example: 3:05 in the afternoon of 7 March shows as 07 Mar • 03:05 PM in an
    // English locale.
    val time = remember(notification.timestamp) {
        SimpleDateFormat("dd MMM • hh:mm a", Locale.getDefault()).format(Date(notification.timestamp))
    }
    Row(
        Modifier.fillMaxWidth().glassEffect(14f)
            .border(1.dp, neonOrange.copy(alpha = 0.3f), RoundedCornerShape(14.dp)).padding(14.dp)
    ) {
        Icon(Icons.Filled.Notifications, contentDescription = null, tint = neonOrange, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        // The weight gives the text all the width left after the icon and spacer, so long messages
        // wrap inside the row instead of pushing past it.
        Column(Modifier.weight(1f)) {
            Text(notification.title, color = Color.White, fontSize = 14.sp, fontFamily = goldmanFont)
            Spacer(Modifier.height(4.dp))
            Text(notification.message, color = Color.LightGray, fontSize = 12.sp, lineHeight = 16.sp)
            Spacer(Modifier.height(6.dp))
            Text(time, color = Color.Gray, fontSize = 10.sp)
        }
    }
}
