/*
 * Holds the reusable Compose content for the join flow as fields of one singleton object, so each
 * piece is built once and the same value is handed to every reader. Some fields are plain
 * composable lambdas: a rules section for a lazy list, button labels for rows, bottom sheet drag
 * handles, a star icon and a column of rule items. Others wrap a named INSTANCE through
 * composableLambdaInstance and are cast to Function2 or Function3. Callers invoke those with a
 * Composer and an Int, and the Function3 ones also take one untyped argument first. Every field is
 * a var, so module code can reassign it, and readers get whatever was stored last.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The suppression covers the casts below, where composableLambdaInstance's result is cast to
 * generic function types whose type arguments cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$JoinKt` {
    /**
     * Wraps the named INSTANCE with a fixed integer group key and the tracking flag set to false.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(564045517, false, `ComposableSingletons$JoinKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    // Section header followed by the rules hub
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            // The title sits 12dp above the hub, and both share the column's 20dp horizontal
            // inset.
            Text(
                "TOURNAMENT RULES",
                modifier = Modifier.padding(bottom = 12.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = goldmanFont
            )
            TournamentRulesHub()
        }
    }

    /**
     * The RowScope receiver limits this to row-content slots, such as a Material 3 Button's
     * content.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            "JOIN NOW !",
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Black,
            fontFamily = goldmanFont
        )
    }

    /**
     * Fits the dragHandle slot of Material 3 bottom sheets; copy(alpha = 0.2f) keeps white's RGB
     * and lowers only its opacity.
     */
    internal var lambda_4: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = Color.White.copy(alpha = 0.2f))
    }

    /**
     * This is the same handle as the one above, tinted neonOrange at 40% alpha instead of white at
     * 20%.
     */
    internal var lambda_5: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = neonOrange.copy(alpha = 0.4f))
    }

    /**
     * The Box centers the 16dp icon, and the null contentDescription makes accessibility services
     * treat it as decorative. The painter comes from the Android framework's drawables, not the
     * app's resources.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painterResource(android.R.drawable.btn_star_big_on),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFFFD700)
            )
        }
    }

    /**
     * The Function3 shape takes one Any? argument ahead of the Composer and Int, so this field
     * does not type-check what is passed in.
     */
    internal var lambda_7: Function3<Any?, Composer, Int, Unit> =
        composableLambdaInstance(349934884, false, `ComposableSingletons$JoinKt$10`.INSTANCE) as Function3<Any?, Composer, Int, Unit>

    internal var lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-776514764, false, `ComposableSingletons$JoinKt$11`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_9: Function3<Any?, Composer, Int, Unit> =
        composableLambdaInstance(-243506718, false, `ComposableSingletons$JoinKt$12`.INSTANCE) as Function3<Any?, Composer, Int, Unit>

    internal var lambda_10: Function3<Any?, Composer, Int, Unit> =
        composableLambdaInstance(954764057, false, `ComposableSingletons$JoinKt$2`.INSTANCE) as Function3<Any?, Composer, Int, Unit>

    /**
     * The ColumnScope receiver lets this drop straight into a Column, and the three NormalRuleItem
     * calls render top to bottom in the order written.
     */
    internal var lambda_11: @Composable ColumnScope.() -> Unit = {
        NormalRuleItem("Hacker Reporting: Hacker ko screenshots/video ke sath report karein. Aapko refund milega aur wo ban hoga.")
        NormalRuleItem("Behavior: Admin aur baaki players ki respect karein. Abusive language par account termination ho sakta hai.")
        NormalRuleItem("Privacy: Room ID/Pass kisi unregistered player ke sath share na karein.")
    }

    /**
     * Same black, Black-weight style as the JOIN NOW label, but at the default font size instead
     * of 15sp.
     */
    internal var lambda_12: @Composable RowScope.() -> Unit = {
        Text(
            "CLOSE CARD",
            color = Color.Black,
            fontWeight = FontWeight.Black,
            fontFamily = goldmanFont
        )
    }
}
