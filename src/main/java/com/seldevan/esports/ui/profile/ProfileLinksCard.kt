/*
 * Lays out the profile screen's info links in a padded column: feedback, about, terms and privacy.
 * Faint dividers appear only before terms and before privacy. Each item passes a fixed key string
 * to onAction instead of acting itself, so the caller decides what each link does.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * onAction only ever receives the literal keys "feedback", "about", "terms" and "privacy", so
 * renaming one here means updating whatever code matches on it.
 */
@Composable
fun ProfileLinksCard(onAction: (String) -> Unit) {
    // No divider separates feedback from about, so those two items read as one group above the
    // legal links.
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        // Feedback / Bug Report
        InfoLinkItem(Icons.Default.ChatBubble, "Send Feedback / Bug Report") { onAction("feedback") }

        // About
        InfoLinkItem(Icons.Default.Info, "About Nova Arena") { onAction("about") }

        // Divider
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White.copy(alpha = 0.05f)
        )

        // Terms & Conditions
        InfoLinkItem(Icons.Default.Gavel, "Terms & Conditions") { onAction("terms") }

        // Divider
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White.copy(alpha = 0.05f)
        )

        // Privacy Policy
        InfoLinkItem(Icons.Default.Policy, "Privacy Policy") { onAction("privacy") }
    }
}
