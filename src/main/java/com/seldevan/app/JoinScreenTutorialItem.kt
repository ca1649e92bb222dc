/*
 * Draws the join screen's tutorial button and opens the video link when it is tapped. A tap builds
 * a VIEW intent for the URL and starts it from the stored context. When no installed app can
 * handle the intent, a short toast says so.
 */
package com.seldevan.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The context is kept for this item's lifetime and must be able to start activities.
 */
internal class JoinScreenTutorialItem(private val videoUrl: String, private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(Modifier.padding(horizontal = 20.dp), Alignment.TopStart) { 
            TutorialButton { 
                openVideoUrl(context, videoUrl) 
            } 
        }
        Spacer(Modifier.height(25.dp))
    }

    companion object {
        /**
         * Kept in the companion so it needs no item instance, and any caller with a context that
         * can start activities can use it.
         */
        fun openVideoUrl(context: Context, videoUrl: String) {
            // Uri.parse does not validate the string; when no installed app handles VIEW for it,
            // a toast says so.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here; the toast uses the same context
                // that tried to start the activity.
                Toast.makeText(context, "No app can open this video", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
