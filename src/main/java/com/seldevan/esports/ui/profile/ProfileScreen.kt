package com.seldevan.esports.ui.profile

import androidx.compose.runtime.Composable
import com.seldevan.app.MainViewModel

// Temporary until the profile screen comes into the build.
@Composable
fun ProfileScreen(viewModel: MainViewModel, onWallet: () -> Unit, onLeaderboard: () -> Unit, onSave: (BBGUser) -> Unit) {}
