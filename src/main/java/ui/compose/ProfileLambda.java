/*
 * Dispatches three composable calls by classId over six untyped slots and flags. Cases 0 and 1
 * call methods of the j_2 held in first, pass F(flags) with bit 1 set as the mask, and return
 * w_2.a. Any other classId calls iconValueCard with flags and the incoming changed int and returns
 * its result. Slots are cast only at call time, so the constructor arguments must match the chosen
 * case.
 */
package ui.compose;

import H.j_2;

import M2.w_2;

import androidx.compose.runtime.l1_2;
import androidx.compose.ui.graphics.v_2;

public final class ProfileLambda implements W2.e_2 {
    /**
     * 0 and 1 pick the j_2 calls; any other value reaches iconValueCard.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * Typed form that always builds case 1, taking exactly the types case 1 casts to.
     */
    public ProfileLambda(j_2 first, String second, Boolean third, p.c_2 fourth, Object fifth, Object sixth,
            int flags) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    public ProfileLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            int flags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override // W2.e_2
    public final Object invoke(Object composerObj, Object changedObj) {
        // classId selects which composable call this instance performs.
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                // The Integer is only checked, not read; every slot from second to sixth must cast
                // to l1_2 for the call on first.
                int changed = androidx.compose.runtime.s_2.F(this.flags) | 1;
                ((j_2) this.first).b((l1_2) this.second, (l1_2) this.third, (l1_2) this.fourth, (l1_2) this.fifth,
                        (l1_2) this.sixth, composer, changed);
                return w_2.a;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                // second to fourth are cast to String, Boolean and p.c_2, while fifth and sixth
                // are passed through uncast.
                int changed = androidx.compose.runtime.s_2.F(this.flags) | 1;
                ((j_2) this.first).i((String) this.second, (Boolean) this.third, (p.c_2) this.fourth, this.fifth,
                        this.sixth, composer, changed);
                return w_2.a;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                // Here first is the modifier rather than a j_2 receiver.
                return com.seldevan.esports.ui.profile.ProfileScreenKt.iconValueCard((androidx.compose.ui.t_2) this.first,
                        (androidx.compose.ui.graphics.vector.g_2) this.second, (String) this.third, (v_2) this.fourth,
                        (String) this.fifth, (W2.a_2) this.sixth, this.flags, composer, intValue);
            }
        }
    }
}
