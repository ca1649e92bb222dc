/*
 * Runs the app's launch screen: an animated splash with an intro sound and a two-second loading
 * bar, after which it decides where to send the user. When the splash timeline ends,
 * SplashActivity checks connectivity, then the signed-in Firebase user, then that user's
 * GoogleUsers document in Firestore, and opens Login or HomeMainActivity. One Boolean state
 * created in onCreate is shared by the routing code and the composition. Routing sets it when
 * offline or when the read fails, which overlays the NO SIGNAL dialog, and the dialog's Retry runs
 * the same routing again.
 */
package com.seldevan.app

import android.media.MediaPlayer
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.seldevan.app.ui.theme.BBGESPORTSTheme
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The launcher: the splash, then Login, or HomeMainActivity for a signed-in user on their own device. */
class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Created outside setContent so checkLoginAndRoute and the composition share one state
        // object; reading .value inside the content makes the dialog appear or vanish on
        // recomposition.
        val showNetworkError = mutableStateOf(false)
        setContent {
            BBGESPORTSTheme {
                EnergyCoreSplash(onFinish = { checkLoginAndRoute(showNetworkError) })
                // Declared after the splash so it draws on top; the splash stays composed
                // underneath, with its animations done and the bar full.
                if (showNetworkError.value) Splash_NetworkErrorDialog(onRetry = { checkLoginAndRoute(showNetworkError) })
            }
        }
    }

    /**
     * Each call either routes away and finishes, or leaves the flag true. A retry once back online
     * first resets the flag to false, hiding the dialog while the Firestore read runs.
     */
    private fun checkLoginAndRoute(showNetworkError: MutableState<Boolean>) {
        showNetworkError.value = !isOnline(this)
        if (showNetworkError.value) return
        // With no signed-in user, it goes straight to Login without reading Firestore.
        val user = FirebaseAuth.getInstance().currentUser ?: return route(Login::class.java)
        FirebaseFirestore.getInstance().collection("GoogleUsers").document(user.uid).get()
            .addOnSuccessListener { snap ->
                // As in Login's device lock: straight home only on the device the account is linked to.
                val linkedHere = snap.exists() && snap.getString("deviceId") == getDeviceId(this)
                // A missing document, or a deviceId that differs from this device's, sends the
                // user to Login.
                route(if (linkedHere) HomeMainActivity::class.java else Login::class.java)
            }
            .addOnFailureListener { showNetworkError.value = true }
    }

    private fun route(target: Class<*>) {
        // finish takes the splash off the back stack, so Back from the target screen does not
        // return here.
        startActivity(Intent(this, target))
        finish()
    }
}

@Suppress("DEPRECATION")
fun isOnline(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

internal val splashFont = FontFamily(Font(R.font.goldman_bold))

@Composable
fun EnergyCoreSplash(onFinish: () -> Unit) {
    val context = LocalContext.current
    val pulseTransition = rememberInfiniteTransition(label = "pulse")
    val logoScale = remember { Animatable(0f) }
    val logoAlpha = remember { Animatable(0f) }
    val waveScale = remember { Animatable(0f) }
    val waveAlpha = remember { Animatable(0f) }
    var barProgress by remember { mutableFloatStateOf(0f) }
    // Used below as a scale, not an alpha: it swings between 0.5 and 1 over 2s each way, so the
    // 280dp glow breathes between 140dp and 280dp.
    val glowAlpha by pulseTransition.animateFloat(
        initialValue = 0.5f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse), label = ""
    )
    // Plays the intro sound while the splash is shown
    DisposableEffect(Unit) {
        // If create returns null or throws, mediaPlayer is null and the splash runs silently.
        val mediaPlayer: MediaPlayer? = try { MediaPlayer.create(context, R.raw.intro) } catch (e: Exception) { null }
        mediaPlayer?.start()
        onDispose {
            // stop is wrapped because it can throw in some player states. release sits in finally,
            // so it runs either way and frees the player when the splash leaves composition, for
            // instance when route finishes the activity.
            try { mediaPlayer?.stop() } catch (e: Exception) {} finally { mediaPlayer?.release() }
        }
    }
    // The logo fades in over 200ms alongside the spring to 1.1, then settles to 1 over 200ms. Only
    // then do the wave and the bar start together. The bar's 2000ms animate suspends and a 400ms
    // pause follows, so onFinish fires about 2.4s after the logo settles. The 1000ms wave has
    // ended by then.
    LaunchedEffect(Unit) {
        launch { logoAlpha.animateTo(1f, tween(200)) }
        logoScale.animateTo(1.1f, spring(Spring.DampingRatioMediumBouncy, 200f))
        logoScale.animateTo(1f, tween(200))
        launch { waveAlpha.animateTo(0.6f, tween(200)); waveAlpha.animateTo(0f, tween(600)) }
        launch { waveScale.animateTo(2.5f, tween(1000, easing = LinearOutSlowInEasing)) }
        // animate reports each frame's value through the callback, and barProgress drives the fill
        // width below.
        animate(0f, 1f, animationSpec = tween(2000, easing = FastOutSlowInEasing)) { v, _ -> barProgress = v }
        delay(400)
        onFinish()
    }
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF020202))) {
        Image(painter = painterResource(R.drawable.bg), contentDescription = null, modifier = Modifier.fillMaxSize().alpha(0.3f), contentScale = ContentScale.Crop)
        FloatingEmbers()
        Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
            // Pulsing glow behind the logo
            Box(
                modifier = Modifier.size(280.dp).scale(glowAlpha)
                    .background(Brush.radialGradient(listOf(neonOrange.copy(alpha = 0.5f), neonOrange.copy(alpha = 0.15f), Color.Transparent)), CircleShape)
            )
            // The 150dp ring grows to 2.5x, about 375dp, over 1000ms. Its alpha peaks at 0.6 after
            // 200ms and reaches 0 at 800ms, so it fades out before it stops growing.
            Canvas(modifier = Modifier.size(150.dp).scale(waveScale.value)) {
                drawCircle(color = neonOrange, alpha = waveAlpha.value, style = Stroke(width = 2.dp.toPx()))
            }
            Image(painter = painterResource(R.drawable.logops2), contentDescription = "Logo", modifier = Modifier.size(220.dp).scale(logoScale.value).alpha(logoAlpha.value))
        }
        Column(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 100.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "Your Skill..Your Money !", color = Color(0xFFFCEBD5).copy(alpha = 0.5f), fontSize = 10.sp, fontFamily = splashFont, letterSpacing = 4.sp)
            Spacer(modifier = Modifier.height(15.dp))
            // Loading bar track and fill
            Box(modifier = Modifier.width(180.dp).height(2.dp).background(Color.Gray.copy(alpha = 0.1f), CircleShape)) {
                // fillMaxWidth takes a fraction of the 180dp track, so barProgress 0.5 gives a
                // 90dp fill.
                Box(
                    modifier = Modifier.fillMaxWidth(barProgress).fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(neonOrange, Color(0xFFFFD700))), CircleShape)
                )
            }
        }
    }
}

/**
 * Draws three fixed dots at fractions of the canvas size; for example, the red one sits at 20% of
 * the width and 40% of the height. They fade together between 0.2 and 0.8 alpha every 1.5s. Radii
 * are raw pixels, so the dots look smaller on denser screens.
 */
@Composable
fun FloatingEmbers() {
    val transition = rememberInfiniteTransition(label = "")
    val alpha by transition.animateFloat(initialValue = 0.2f, targetValue = 0.8f, animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse), label = "")
    Canvas(modifier = Modifier.fillMaxSize().alpha(alpha)) {
        drawCircle(color = Color(0xFFFF5252), radius = 4f, center = Offset(size.width * 0.2f, size.height * 0.4f))
        drawCircle(color = neonOrange, radius = 3f, center = Offset(size.width * 0.8f, size.height * 0.2f))
        drawCircle(color = Color(0xFFFFD700), radius = 5f, center = Offset(size.width * 0.5f, size.height * 0.8f))
    }
}

/**
 * A full-screen 90% black overlay with no state of its own. Retry just calls onRetry, which
 * SplashActivity wires to checkLoginAndRoute.
 */
@Composable
fun Splash_NetworkErrorDialog(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.9f)), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.width(300.dp)
                .background(Color(0xFF121212), RoundedCornerShape(12.dp))
                .border(1.dp, neonOrange, RoundedCornerShape(12.dp))
                .padding(25.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("NO SIGNAL", color = Color.White, fontSize = 18.sp, fontFamily = splashFont)
            Spacer(modifier = Modifier.height(10.dp))
            Text("Connect to the Internet.", color = Color.LightGray, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(25.dp))
            Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = neonOrange), content = ComposableSingletonsSplashActivity.retryLabel)
        }
    }
}
