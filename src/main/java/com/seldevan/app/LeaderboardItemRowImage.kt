/*
 * Draws a leaderboard user's avatar from its image URL, cropped to fill its bounds and clipped to
 * a circle, showing the bundled profile drawable while loading and on failure.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Holds only the user as a fixed value, so showing a different user needs a new instance.
 */
internal class LeaderboardItemRowImage(
    private val user: LegendUser,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(
            model = user.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.profile_img),
            error = painterResource(R.drawable.profile_img),
            onError = { user.name },
            contentScale = ContentScale.Crop,
        )
    }
}
