/*
 * Declares the storage operations for cached spot rows: a live stream of every row, a suspending
 * lookup of the newest timestamp for one mode and map, and a suspending batch insert.
 */
package com.seldevan.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface HiddenPlacesDao {
    Flow<List<HP_SpotDetail>> getAllSpotsLocal();

    Object getLatestTimestampForMap(String mode, String mapName, Continuation<? super Long> continuation);

    Object insertSpots(List<HP_SpotDetail> list, Continuation<? super Unit> continuation);
}
