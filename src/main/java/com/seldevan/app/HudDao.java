/*
 * Declares the storage operations for cached HUD layout rows: a live stream of all rows, a
 * suspending newest-timestamp lookup per category, and a suspending batch insert.
 */
package com.seldevan.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface HudDao {
    Flow<List<HudLayoutDetail>> getAllHudsLocal();

    Object getLatestTimestampForCategory(String categoryId, Continuation<? super Long> continuation);

    Object insertHuds(List<HudLayoutDetail> list, Continuation<? super Unit> continuation);
}
