/*
 * One W2.e_2 class stands in for six different composable calls. classId picks the call, which is
 * fed from four untyped argument slots plus an int of flags. Each invoke casts the composer and
 * the changed Integer, then casts the slots to what the chosen call expects, so the constructor
 * arguments must match the classId or invoke throws ClassCastException. Cases 0 and 1 return w_2.a
 * after their call, while cases 2 onward return whatever the called screen function returns.
 */
package ui.compose;

import H.j_2;

import M2.w_2;

import android.app.Activity;

import androidx.lifecycle.y_2;

import com.seldevan.app.CustomHudScreenKt;
import com.seldevan.app.HP_SpotDetail;
import com.seldevan.app.HiddenPlacesScreenKt;
import com.seldevan.app.HudLayoutDetail;
import com.seldevan.app.JoinKt;
import com.seldevan.app.MainViewModel;

import java.util.List;

public final class HudScreenLambda implements W2.e_2 {
    /**
     * Values 0 to 4 pick a case; any other value, negative included, falls to the default
     * profileScreen call.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In cases 0 and 1 this goes through s_2.F with the low bit set. From case 2 onward it is
     * passed unchanged as its own argument ahead of the composer.
     */
    public final int flags;

    public HudScreenLambda(Object first, Object second, Object third, Object fourth, int flags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override // W2.e_2
    public final Object invoke(Object composerObj, Object changedObj) {
        // classId selects which composable call this instance performs.
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // The Integer cast still rejects other types, but its value is unused: the mask
                // comes from flags, with F applied first and 1 ORed onto the result.
                int changed = androidx.compose.runtime.s_2.F(this.flags) | 1;
                ((j_2) this.first).h(this.second, this.third, this.fourth, composer, changed);
                return w_2.a;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                ((Integer) changedObj).getClass();
                // Unlike case 0, 1 is ORed onto flags before F is applied.
                int changed = androidx.compose.runtime.s_2.F(this.flags | 1);
                a.a_2.c((Boolean) this.first, (androidx.compose.ui.platform.c_2) this.second, (y_2) this.third,
                        (W2.c_2) this.fourth, composer, changed);
                return w_2.a;
            }
            case 2: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                // Unboxing throws NullPointerException if changedObj is null.
                int intValue = (Integer) changedObj;
                // Both flags and the incoming changed int are forwarded as separate arguments, and
                // the card's return value becomes invoke's.
                return CustomHudScreenKt.renderLayoutCard((HudLayoutDetail) this.first, (Activity) this.second,
                        (MainViewModel) this.third, (List) this.fourth, this.flags, composer, intValue);
            }
            case 3: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return HiddenPlacesScreenKt.spotCard((HP_SpotDetail) this.first, (Activity) this.second,
                        (MainViewModel) this.third, (List) this.fourth, this.flags, composer, intValue);
            }
            case 4: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return JoinKt.invokePremiumProfileCardDialog((String) this.first, (String) this.second,
                        (String) this.third, (W2.a_2) this.fourth, this.flags, composer, intValue);
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
                int intValue = (Integer) changedObj;
                return com.seldevan.esports.ui.profile.ProfileScreenKt.profileScreen((MainViewModel) this.first,
                        (W2.a_2) this.second, (W2.a_2) this.third, (W2.c_2) this.fourth, this.flags, composer,
                        intValue);
            }
        }
    }
}
