/*
 * Dispatches one of sixteen composable calls, chosen by classId, using three untyped argument
 * slots and an int. Most branches pass flags through s_2.F with bit 1 set to form the changed
 * mask. Cases 3 and 14 instead use F(1) and treat flags as an index or a defaults value. Cases 9
 * to 13 forward flags and the incoming int untouched to screen functions and return their result,
 * while every other case returns w_2.a. The extra constructors fix the slot layout, and for cases
 * 3 and 14 also the classId; since each branch casts slots to its callee's types, a mismatched
 * construction fails with ClassCastException only when invoke runs.
 */
package ui.compose;

import H.j_2;

import M2.w_2;

import androidx.compose.foundation.lazy.layout.F0_2;
import androidx.compose.foundation.lazy.layout.Z;
import androidx.compose.foundation.lazy.layout.v_2;
import androidx.compose.foundation.text.R0_2;
import androidx.compose.foundation.text.selection.N_2;
import androidx.compose.runtime.D_2;
import androidx.lifecycle.y_2;

import com.seldevan.app.HomeMainActivityKt;
import com.seldevan.app.MainViewModel;
import com.seldevan.app.TournamentScreenKt;
import com.seldevan.app.WalletKt;

public final class MainScreenLambda implements W2.e_2 {
    /**
     * 0 to 14 select a case; every other value runs the default p.g_2.a call.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Usually the base of the changed mask; in case 3 it is the item index and in case 14 the
     * trailing defaults argument.
     */
    public final int flags;

    /**
     * General form that stores slots in the order given, unlike the content-taking constructors,
     * which put content first and the key and holder into second and third.
     */
    public MainScreenLambda(int flags, int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // W2.e_2
    public final Object invoke(Object composerObj, Object changedObj) {
        // classId selects which composable call this instance performs.
        switch (classId) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // The Integer is only cast, never read; the mask is F(flags) with 1 ORed on, and
                // first acts as the receiver for second and third.
                int changed = androidx.compose.runtime.s_2.F(this.flags) | 1;
                ((j_2) this.first).g(second, third, composer, changed);
                return w_2.a;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                // Here third is the receiver and content is passed second, so whatever sits in
                // third must cast to K.k_2.
                j_2 content = (j_2) this.first;
                ((K.k_2) third).e(second, content, composer, changed);
                return w_2.a;
            }
            case 2: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                a.a_2.d((y_2) this.first, (W0.b_2) second, (W2.c_2) third, composer, changed);
                return w_2.a;
            }
            case 3: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                // Constant mask, because flags carries the item index in this case rather than
                // change bits.
                int changed = androidx.compose.runtime.s_2.F(1);
                Z provider = (Z) this.first;
                int index = this.flags;
                Object extra = third;
                // Example: built through the Z constructor with index 7, this runs v_2.d(provider,
                // key, 7, extra, composer, F(1)).
                v_2.d(provider, second, index, extra, composer, changed);
                return w_2.a;
            }
            case 4: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                j_2 content = (j_2) this.first;
                ((F0_2) third).e(second, content, composer, changed);
                return w_2.a;
            }
            case 5: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // second must be an Object[]; by Java array covariance a String[] also passes this
                // cast.
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                ((R0_2) this.first).b((Object[]) second, (W2.c_2) third, composer, changed);
                return w_2.a;
            }
            case 6: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                androidx.compose.foundation.text.contextmenu.internal.o_2.c((x.g_2) this.first,
                        (androidx.compose.foundation.text.contextmenu.provider.f_2) second, (W2.a_2) third, composer,
                        changed);
                return w_2.a;
            }
            case 7: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                j_2 content = (j_2) this.first;
                // Call order is second, third, then the content taken from first, the same
                // reordering case 8 uses with N_2.a.
                androidx.compose.foundation.lazy.d_2.g((androidx.compose.ui.t_2) second, (D_2) third, content,
                        composer, changed);
                return w_2.a;
            }
            case 8: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                androidx.compose.ui.f_2 alignment = (androidx.compose.ui.f_2) third;
                j_2 content = (j_2) this.first;
                N_2.a((androidx.compose.foundation.text.selection.p_2) second, alignment, content, composer, changed);
                return w_2.a;
            }
            case 9: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                // Cases 9 to 13 skip s_2.F and forward flags and the incoming int as they are.
                int intValue = (Integer) changedObj;
                return HomeMainActivityKt.inputField((String) this.first, (W2.c_2) second,
                        (androidx.compose.ui.t_2) third, this.flags, composer, intValue);
            }
            case 10: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return TournamentScreenKt.tournamentContent((MainViewModel) this.first, (W2.a_2) second,
                        (W2.a_2) third, this.flags, composer, intValue);
            }
            case 11: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return TournamentScreenKt.labelValue((String) this.first, (String) second,
                        (androidx.compose.ui.graphics.v_2) third, this.flags, composer, intValue);
            }
            case 12: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return WalletKt.walletContent((MainViewModel) this.first, (W2.a_2) second, (W2.f_2) third,
                        this.flags, composer, intValue);
            }
            case 13: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return com.seldevan.esports.ui.profile.ProfileScreenKt.iconLabelRow(
                        (androidx.compose.ui.graphics.vector.g_2) this.first, (String) second, (W2.a_2) third,
                        this.flags, composer, intValue);
            }
            case 14: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                // As in case 3, the mask is the constant F(1); flags is passed after it as the
                // defaults argument.
                int changed = androidx.compose.runtime.s_2.F(1);
                W2.c_2 callback = (W2.c_2) third;
                int defaults = this.flags;
                p.g_2.b((androidx.compose.ui.t_2) this.first, (p.c_2) second, callback, composer, changed, defaults);
                return w_2.a;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                j_2 content = (j_2) this.first;
                // Reached for any classId outside 0 to 14; second is the p.c_2, third the
                // modifier, and content from first comes last.
                p.g_2.a((p.c_2) second, (androidx.compose.ui.t_2) third, content, composer, changed);
                return w_2.a;
            }
        }
    }

    /**
     * Puts content in first, key in second and holder in third, which is the layout the
     * content-reading cases expect; classId is chosen by the caller.
     */
    public MainScreenLambda(K.f_2 holder, Object key, j_2 content, int flags, int classId) {
        this.classId = classId;
        this.third = holder;
        this.second = key;
        this.first = content;
        this.flags = flags;
    }

    /**
     * Always builds case 3; the index is kept in flags and the changed parameter is dropped, since
     * case 3 computes its own mask.
     */
    public MainScreenLambda(Z provider, Object key, int index, Object extra, int changed) {
        this.classId = 3;
        this.first = provider;
        this.second = key;
        this.flags = index;
        this.third = extra;
    }

    /**
     * Always builds case 14; the changed parameter is dropped and the last parameter becomes
     * flags, which case 14 reads back as the defaults.
     */
    public MainScreenLambda(androidx.compose.ui.t_2 first, p.c_2 second, W2.c_2 third, int changed, int flags) {
        this.classId = 14;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Same layout as the holder constructor but with untyped slots: second and third keep their
     * places and content goes into first.
     */
    public MainScreenLambda(Object second, Object third, j_2 content, int flags, int classId) {
        this.classId = classId;
        this.second = second;
        this.third = third;
        this.first = content;
        this.flags = flags;
    }
}
