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
     * The Scaffold's inner padding is applied so the greeting stays inside its content area.
     */
    val lambda1: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Greeting("Android", Modifier.padding(innerPadding))
    }

    val lambda2: @Composable () -> Unit = {
        Scaffold(modifier = Modifier.fillMaxSize(), content = lambda1)
    }

    /**
     * Theme wraps the Scaffold, which wraps the greeting; lambda4 is the bare greeting with
     * neither.
     */
    val lambda3: @Composable () -> Unit = {
        BBGESPORTSTheme(content = lambda2)
    }

    val lambda4: @Composable () -> Unit = {
        Greeting("Android")
    }
}
