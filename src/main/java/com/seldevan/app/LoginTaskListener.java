/*
 * Forwards Google Play services task callbacks to login and view-model handlers. For completion
 * events, `kind` picks the handler: kind 0 passes a sign-in client and a `p_2` value, and any
 * other kind passes a Firestore database and a string. The failure callback ignores `kind` and
 * always casts the two stored values to `e0` and Login.
 */
package com.seldevan.app;

import androidx.activity.compose.p_2;
import androidx.compose.runtime.e0;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

public final class LoginTaskListener implements OnCompleteListener, OnFailureListener {
    /**
     * The runtime types of `first` and `second` must match what the selected handler casts them
     * to, because the constructor accepts any objects.
     */
    public final Object first;

    public final Object second;

    // selects which completion handler runs
    public final int kind;

    public LoginTaskListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0: {
                GoogleSignInClient c = (GoogleSignInClient) first;
                p_2 l = (p_2) second;

                Login$onCreate$1.launchGoogleSignIn(c, l, task);
                return;
            }
            default: {
                FirebaseFirestore db = (FirebaseFirestore) first;
                String p = (String) second;

                // The task is forwarded as is, so the receiving handler decides how to treat an
                // unsuccessful result.
                MainViewModel.onFirestoreTaskComplete(db, p, task);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        Login.onRegisterFailed((e0) first, (Login) second, ex);
    }
}
