/*
 * Dispatches eleven composable calls by classId over one receiver slot, one value slot and an int.
 * number plays a different role per case: a mask base for F in cases 0, 2 and 6 to 8, an item
 * index in cases 3 to 5, and a plain forwarded argument in case 1, case 9 and the default. Case 4
 * alone decides whether to compose its item, through the composer's O check, and calls R when it
 * skips it.
 */
package ui.compose;

import H.j_2;

import M2.w_2;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.lazy.layout.Z;
import androidx.compose.foundation.z;
import androidx.compose.runtime.A0_2;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class PagerLambda implements W2.e_2 {
    public final int classId;
    public final Object receiver;
    /**
     * Mask base, item index or forwarded argument depending on classId.
     */
    public final int number;
    public final Object value;

    /**
     * Always builds case 4, which calls Item on the Z receiver.
     */
    public PagerLambda(int number, Z receiver, Object value) {
        this.classId = 4;
        this.receiver = receiver;
        this.number = number;
        this.value = value;
    }

    public PagerLambda(Object receiver, int number, int classId, Object value) {
        this.classId = classId;
        this.receiver = receiver;
        this.value = value;
        this.number = number;
    }

    /**
     * The fourth parameter is never stored.
     */
    public PagerLambda(Z receiver, int number, Object value, int unused, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.number = number;
        this.value = value;
    }

    @Override // W2.e_2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both casts happen before the switch, so every classId requires an m_2 composer and an
        // Integer, not just the cases that read them.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        Integer changedFlags = (Integer) changedObj;
        // classId selects which composable call this instance performs.
        switch (this.classId) {
            case 0: {
                changedFlags.intValue();
                // F is applied to number before bit 1 is set, whereas cases 2 and 6 to 8 set the
                // bit before applying F.
                int changed = androidx.compose.runtime.s_2.F(this.number) | 1;
                ((j_2) this.receiver).f(this.value, composer, changed);
                return w_2.a;
            }
            case 1: {
                int intValue = changedFlags;
                return Transition.a((Transition) this.receiver, this.value, this.number, composer, intValue);
            }
            case 2: {
                changedFlags.intValue();
                int changed = androidx.compose.runtime.s_2.F(this.number | 1);
                z.b((androidx.compose.ui.t_2) this.receiver, (W2.c_2) this.value, composer, changed);
                return w_2.a;
            }
            case 3: {
                changedFlags.getClass();
                // number is the item index here, so the mask is the constant F(1).
                int changed = androidx.compose.runtime.s_2.F(1);
                int index = this.number;
                Object item = this.value;
                ((androidx.compose.foundation.lazy.m_2) this.receiver).Item(index, item, composer, changed);
                return w_2.a;
            }
            case 4: {
                int intValue = changedFlags;
                // Example: changed 2 gives shouldRun false and forced 0; changed 3 gives true and
                // 1; changed 0 or 1 also gives shouldRun true.
                boolean shouldRun = (intValue & 3) != 2;
                int forced = intValue & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // When O returns true the item is composed with mask 0; otherwise R runs and Item
                // is not called.
                if (composerImpl.O(forced, shouldRun)) {
                    ((Z) this.receiver).Item(this.number, this.value, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return w_2.a;
            }
            case 5: {
                changedFlags.getClass();
                // Same index role as case 3, but on a foundation.pager.w_2 receiver.
                int changed = androidx.compose.runtime.s_2.F(1);
                int index = this.number;
                Object item = this.value;
                ((androidx.compose.foundation.pager.w_2) this.receiver).Item(index, item, composer, changed);
                return w_2.a;
            }
            case 6: {
                changedFlags.intValue();
                int changed = androidx.compose.runtime.s_2.F(this.number | 1);
                androidx.compose.foundation.text.h.a((AnnotatedString) this.receiver, (List) this.value, composer,
                        changed);
                return w_2.a;
            }
            case 7: {
                changedFlags.intValue();
                int changed = androidx.compose.runtime.s_2.F(this.number | 1);
                // A single A0_2 here, against an A0_2 array in case 8; value must be a W2.e_2 in
                // both.
                androidx.compose.runtime.s_2.a((A0_2) this.receiver, (W2.e_2) this.value, composer, changed);
                return w_2.a;
            }
            case 8: {
                changedFlags.intValue();
                int changed = androidx.compose.runtime.s_2.F(this.number | 1);
                androidx.compose.runtime.s_2.b((A0_2[]) this.receiver, (W2.e_2) this.value, composer, changed);
                return w_2.a;
            }
            case 9: {
                int intValue = changedFlags;
                // Case 9 and the default pass number before the composer and return the profile
                // function's result.
                return com.seldevan.esports.ui.profile.ProfileScreenKt.invokeFeedbackBottomSheet((W2.a_2) this.receiver,
                        (W2.f_2) this.value, this.number, composer, intValue);
            }
            default: {
                int intValue = changedFlags;
                return com.seldevan.esports.ui.profile.ProfileScreenKt.walletCard((String) this.receiver,
                        (W2.a_2) this.value, this.number, composer, intValue);
            }
        }
    }
}
