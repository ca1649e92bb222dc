// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here): a plain
// local sign-in. A Google credential signs in the account that Google sign-in (stand-in) returned;
// email and password accounts live for the life of the process. The system property
// "firebase.auth.user" ("email" or "email,Display Name") names a Google account that is already
// signed in at start (README).
package com.google.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String?) {
    fun delete(): Task<Void?> {
        FirebaseAuth.getInstance().remove(this)
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor()

class GoogleAuthCredential internal constructor(internal val idToken: String?) : AuthCredential()

object GoogleAuthProvider {
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken)
}

class FirebaseAuthException(message: String) : Exception(message)

class FirebaseAuth private constructor() {
    private val passwordAccounts = mutableMapOf<String, Pair<FirebaseUser, String>>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = (credential as? GoogleAuthCredential)?.idToken?.let { GoogleSignInAccount.byIdToken(it) }
            ?: return Tasks.forException(FirebaseAuthException("The supplied auth credential is malformed or has expired."))
        return signedIn(googleUser(account.email ?: "", account.displayName))
    }

    /**
     * Any password is accepted and the email is not checked for form; Firebase rejects weak
     * passwords and malformed emails with their own exceptions.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        if (email in passwordAccounts) {
            return Tasks.forException(FirebaseAuthException("The email address is already in use by another account."))
        }
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email, null)
        passwordAccounts[email] = user to password
        signedIn(user)
    }

    fun signOut() { currentUser = null }

    internal fun remove(user: FirebaseUser) = synchronized(this) {
        passwordAccounts.remove(user.email)
        if (currentUser?.uid == user.uid) currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private var instance: FirebaseAuth? = null

        @JvmStatic
        fun getInstance(): FirebaseAuth = synchronized(this) {
            instance ?: FirebaseAuth().also { auth ->
                System.getProperty("firebase.auth.user")?.takeIf { it.isNotBlank() }?.let {
                    auth.currentUser = googleUser(it.substringBefore(',').trim(), it.substringAfter(',', "").trim().ifEmpty { null })
                }
                instance = auth
            }
        }

        /** A Google account's Firebase uid: its email with every character but letters and digits as "_". */
        internal fun googleUser(email: String, name: String?) =
            FirebaseUser(email.lowercase().replace(Regex("[^a-z0-9]"), "_"), email, name)

        /** Stand-in only: signs out and forgets the email accounts; the next getInstance() reads the setting again. */
        internal fun reset() = synchronized(this) { instance = null }
    }
}
