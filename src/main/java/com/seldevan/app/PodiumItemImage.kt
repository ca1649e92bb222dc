/*
 * Draws a podium player's avatar as a cropped circle, using the bundled profile drawable while
 * loading or on failure, and forwards load outcomes with the user to companion callbacks.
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
import coil.compose.AsyncImagePainter

internal class PodiumItemImage(
    private val user: LegendUser,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both callbacks receive the user alongside Coil's state, so a handler can tell which
        // podium avatar loaded or failed.
        AsyncImage(
            model = user.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.profile_img),
            error = painterResource(R.drawable.profile_img),
            contentScale = ContentScale.Crop,
            onSuccess = { success -> onImageSuccess(user, success) },
            onError = { error -> onImageError(user, error) }
        )
    }

    companion object {
        /**
         * The success state carries the loaded painter and result, and this runs only after a
         * successful load.
         */
        private fun onImageSuccess(user: LegendUser, success: AsyncImagePainter.State.Success) {
        }

        private fun onImageError(user: LegendUser, error: AsyncImagePainter.State.Error) {
        }
    }
}
