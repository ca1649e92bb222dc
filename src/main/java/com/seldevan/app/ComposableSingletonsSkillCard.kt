/*
 * Stores greeting composables at three nesting levels as reusable lambdas. scaffold fills the
 * screen and hands its inner padding to scaffoldContent, which applies that padding to the
 * greeting.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevan.app.ui.theme.BBGESPORTSTheme

internal object ComposableSingletonsSkillCard {
    /**
     * Padding the greeting by innerPadding keeps it out of the space the Scaffold reserves for its
     * bars.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Greeting("Android", Modifier.padding(innerPadding))
    }

    val scaffold: @Composable () -> Unit = {
        Scaffold(modifier = Modifier.fillMaxSize(), content = scaffoldContent)
    }

    /**
     * Theme wraps the Scaffold, which wraps the greeting; greeting is the bare greeting with
     * neither.
     */
    val themedScaffold: @Composable () -> Unit = {
        BBGESPORTSTheme(content = scaffold)
    }

    val greeting: @Composable () -> Unit = {
        Greeting("Android")
    }
}
