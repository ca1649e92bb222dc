/*
 * Draws one combo as a column: a tappable row for each skill, then a box with the combo's whyCombo
 * text and one with its proTip. The class holds the data and a Context and is called like a
 * composable function. A tap adds the skill name to the unlockedSkills list, changing the caller's
 * list in place.
 */
package com.seldevan.app

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SkillComboCardContent(
    private val skillsList: List<SkillScreen_Detail>,
    private val combo: SkillScreen_Combo,
    private val unlockedSkills: MutableList<String>,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Spacer(Modifier.height(24.dp))
            // The second argument is true only for the final row; with three skills, only index 2
            // gets true.
            skillsList.forEachIndexed { index, skill ->
                Box(
                    modifier = Modifier.clickable {
                        // Unlock the skill on its first tap
                        if (!unlockedSkills.contains(skill.name)) {
                            // The contains check keeps names unique, so repeat taps do nothing and
                            // show no second toast.
                            unlockedSkills.add(skill.name)
                            Toast.makeText(context, "Skill Unlocked! ⚡", Toast.LENGTH_SHORT).show()
                        }
                    }
                ) {
                    // Pass both skill and if it's the last index
                    SkillScreen_RowConnector(skill, index == skillsList.size - 1)
                }
            }
            Spacer(Modifier.height(20.dp))

            // Rationale / Steps
            SkillScreen_IndustrialBox("How to Use ?", combo.whyCombo, false)
            Spacer(Modifier.height(12.dp))

            // Pro Tip
            SkillScreen_IndustrialBox("GOLDEN PRO TIP", combo.proTip, true)
        }
    }
}
