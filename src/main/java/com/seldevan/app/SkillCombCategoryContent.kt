/*
 * Builds the category sidebar as a dark column of fixed width and full height that wraps a lazy
 * list. invoke lays out the column and hands the list's content to populateCategories. That
 * function adds one header entry and then one entry per category name. Every entry is drawn by a
 * SkillCombCategoryItem that shares the same combo state and selected-name state, so a selection
 * made in one entry is seen by all of them.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class SkillCombCategoryContent(
    private val categoryNames: List<String>,
    private val allCombos: State<List<SkillScreen_Combo>>,
    private val selectedCategoryName: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.width(125.dp).fillMaxHeight()
            .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
            .border(0.5.dp, Color.White.copy(alpha = 0.05f), RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // fillMaxSize makes the list fill the column, so the list scrolls within the sidebar's
            // height. The 12dp vertical padding scrolls with the content, at its top and bottom.
            LazyColumn(
                modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 12.dp),
                content = {
                    populateCategories(
                        categoryNames = categoryNames,
                        allCombos = allCombos,
                        selectedCategoryName = selectedCategoryName,
                        lazyListScope = this)
                })
        }
    }

    companion object {
        /**
         * It takes any LazyListScope as a parameter, so it is not tied to this column. With N
         * names it adds N + 1 entries, with the header first.
         */
        fun populateCategories(
            categoryNames: List<String>,
            allCombos: State<List<SkillScreen_Combo>>,
            selectedCategoryName: MutableState<String>,
            lazyListScope: LazyListScope
        ) {
            lazyListScope.item(key = null, contentType = null, content = {
                SkillCombHeader() })
            // Entry i of this block maps to categoryNames[i], because the header is added through
            // a separate item call and does not shift the indices. Keys are null, so Compose
            // tracks entries by position, and every content type is null.
            lazyListScope.items(count = categoryNames.size, key = null, contentType = { null },
                itemContent = { index ->
                    SkillCombCategoryItem(
                        categoryNames = categoryNames,
                        allCombos = allCombos,
                        selectedCategoryName = selectedCategoryName)(this, index)
                })
        }
    }
}
