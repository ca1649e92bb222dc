package com.seldevan.app

import androidx.compose.runtime.Composable

// Temporary: the screens whose files are not in the build yet. Each issue that brings its screen in
// deletes its entry here; the file goes when it is empty.

@Composable
fun LeaderboardScreen(viewModel: MainViewModel, onBack: () -> Unit) {}
