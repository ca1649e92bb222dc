// Stand-in for Google sign-in (com.google.android.gms:play-services-auth is not served here). The
// sign-in intent goes to whoever answers it (the host, or a test); the account comes back as the
// extras EXTRA_EMAIL and EXTRA_DISPLAY_NAME of the result intent. No account in the result fails,
// as a cancelled sign-in does.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class GoogleSignInAccount internal constructor(val email: String?, val displayName: String?, val idToken: String?) {
    internal companion object {
        private val issued = mutableMapOf<String, GoogleSignInAccount>()
        fun byIdToken(token: String): GoogleSignInAccount? = synchronized(issued) { issued[token] }
        fun issue(email: String, name: String?): GoogleSignInAccount = synchronized(issued) {
            GoogleSignInAccount(email, name, UUID.randomUUID().toString()).also { issued[it.idToken!!] = it }
        }
    }
}

class GoogleSignInOptions private constructor() {
    class Builder(@Suppress("UNUSED_PARAMETER") options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String): Builder = this
        fun requestEmail(): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor(private val context: Context) {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.packageName)
    /**
     * Nothing is signed out here and the returned task is already complete; the real client clears
     * the signed-in Google account.
     */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_EMAIL = "email"
    const val EXTRA_DISPLAY_NAME = "displayName"

    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // A result with no account fails with a plain Exception here, while the real method fails
        // with ApiException.
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(Exception("12501: sign-in cancelled"))
        return Tasks.forResult(GoogleSignInAccount.issue(email, data.getStringExtra(EXTRA_DISPLAY_NAME)))
    }
}
