/*
 * Renders one sidebar entry for a map name taken from the list by index. The entry is shown as
 * selected when it matches the shared selection, ignoring case. It is marked new when any spot for
 * that map is under a day old. A click stores the name in the shared selection.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class HiddenPlacesSidebarItem(
    private val items: List<String>,
    private val allSpots: State<List<HP_SpotDetail>>,
    private val selectedMapName: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val mapName = items[index]

        // رادار "جديد": يرصد البيانات المضافة في آخر 24 ساعة لضوء الهادي
        val hasNew = allSpots.value.any {
            // A spot left at the default timestamp of 0 gives a difference far above a day, so it
            // never counts as new.
            it.mapName.equals(mapName, ignoreCase = true) && (System.currentTimeMillis() - it.timestamp < 86400000)
        }

        HP_TacticalSidebarUnit(
            label = mapName.uppercase(),
            isNew = hasNew,
            isSelected = selectedMapName.value.equals(mapName, ignoreCase = true),
            onClick = {
                if (!selectedMapName.value.equals(mapName, ignoreCase = true)) {
                    // Clicking the map that is already selected, even in a different letter case,
                    // changes nothing and plays no sound.
                    selectedMapName.value = mapName
                    BBGSoundManager.play("click2") // 🔊 نقرة تكتيكية عند تغيير الخريطة
                }
            }
        )
    }
}
