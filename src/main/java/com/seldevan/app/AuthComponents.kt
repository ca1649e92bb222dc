/*
 * Stateless Compose building blocks: every value and callback comes from the caller, and nothing
 * here remembers state of its own. They share goldmanFont and neonOrange from HomeMainActivity.kt,
 * so changing those restyles all of them. Both buttons take an isLoading flag that disables them
 * and swaps the label for a spinner. getDeviceId and triggerVibe are plain helpers that need a
 * Context.
 */
package com.seldevan.app

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The pieces of the Login and Signup screens.

/** The id that ties one account to one device (Login's device lock): the device's ANDROID_ID. */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * Forwards to BBGVibrator.lightClick with the same context and returns whatever that returns.
 */
fun triggerVibe(context: Context) = BBGVibrator.lightClick(context)

/**
 * Fills the glyphs with a horizontal gradient from white through the accent colour to gold. The
 * brush is fixed, and nothing here moves it.
 */
@Composable
fun BBGShimmerTitle(text: String) {
    Text(
        text = text,
        fontFamily = goldmanFont,
        fontSize = 26.sp,
        letterSpacing = 3.sp,
        style = androidx.compose.ui.text.TextStyle(brush = Brush.horizontalGradient(listOf(Color.White, neonOrange, Color(0xFFFFD700))))
    )
}

/**
 * While isLoading, the button is disabled, so onClick cannot fire again until the caller clears
 * the flag. A 22 dp spinner replaces the label inside the 52 dp height.
 */
@Composable
fun GoogleAuthButton(isLoading: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        enabled = !isLoading,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, neonOrange),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFF121212), contentColor = Color.White)
    ) {
        if (isLoading) CircularProgressIndicator(color = neonOrange, strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
        else Text("CONTINUE WITH GOOGLE", fontFamily = goldmanFont, fontSize = 13.sp, letterSpacing = 1.sp)
    }
}

/**
 * Takes no parameters; the banner text is fixed.
 */
@Composable
fun TacticalBanner() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(neonOrange.copy(alpha = 0.25f), Color.Transparent)), RoundedCornerShape(6.dp))
            .border(1.dp, neonOrange.copy(alpha = 0.5f), RoundedCornerShape(6.dp))
            .padding(14.dp)
    ) {
        Text("BBG E-SPORTS", color = neonOrange, fontFamily = goldmanFont, fontSize = 18.sp, letterSpacing = 3.sp)
    }
}

/**
 * Content runs in ColumnScope, so children stack vertically and may use Column modifiers. The
 * border gradient fades from full accent at the top to 10 percent at the bottom.
 */
@Composable
fun HoloGraphicCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFF101010), RoundedCornerShape(14.dp))
            .border(1.dp, Brush.verticalGradient(listOf(neonOrange, neonOrange.copy(alpha = 0.1f))), RoundedCornerShape(14.dp))
            .padding(20.dp),
        content = content
    )
}

/**
 * A controlled field: it shows value and reports each edit through onValueChange. The caller must
 * store the new text and pass it back, or typing shows nothing. isPass masks only the display; the
 * value handed back is the plain text.
 */
@Composable
fun TacticalInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPass: Boolean = false
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label, fontSize = 12.sp) },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        visualTransformation = if (isPass) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White, unfocusedTextColor = Color.White,
            focusedBorderColor = neonOrange, unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
            focusedLabelColor = neonOrange, unfocusedLabelColor = Color.Gray, cursorColor = neonOrange
        )
    )
}

/**
 * Only the shown label is uppercased: "Sign in" is drawn as SIGN IN while the caller's text stays
 * as given. Like GoogleAuthButton, it is disabled while isLoading.
 */
@Composable
fun TacticalButton(text: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = !isLoading,
        modifier = Modifier.fillMaxWidth().height(50.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = neonOrange, contentColor = Color.Black)
    ) {
        // Centring puts the spinner and the label on the same spot inside the button.
        Box(contentAlignment = Alignment.Center) {
            if (isLoading) CircularProgressIndicator(color = Color.Black, strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
            else Text(text.uppercase(), fontFamily = goldmanFont, fontSize = 14.sp)
        }
    }
}
