/*
 * Provides a fixed, in-memory catalogue through one singleton: two modes that share the same list
 * of six maps, each map pointing at the same list of four sample spots. Nothing here reads from or
 * writes to the database.
 */
package com.seldevan.app;

import java.util.List;

import kotlin.collections.p_2;

public final class HiddenPlacesRepo {

    public static final HiddenPlacesRepo INSTANCE = new HiddenPlacesRepo();

    /**
     * All four sample spots share one video id and a zero timestamp.
     */
    private static final List<HP_SpotDetail> dummySpots = p_2.f0(new HP_SpotDetail[]{new HP_SpotDetail("", "PEAK HIDDEN VENT", "with OSCAR", "dQw4w9WgXcQ", "LAT: 45.2 / LONG: 12.8", null, null, 0L, 224, null), new HP_SpotDetail("", "OBSERVATORY ROOF", "with K", "dQw4w9WgXcQ", "LAT: 11.5 / LONG: 22.1", null, null, 0L, 224, null), new HP_SpotDetail("", "FACTORY CRANE", "with NERO", "dQw4w9WgXcQ", "LAT: 08.9 / LONG: 55.4", null, null, 0L, 224, null), new HP_SpotDetail("", "HANGAR SECRET", "with ALOK", "dQw4w9WgXcQ", "LAT: 33.2 / LONG: 10.5", null, null, 0L, 224, null)});

    /**
     * Every map holds the same `dummySpots` instance, so all twelve mode and map pairings show
     * identical spots.
     */
    private static final List<HP_MapUnit> sixMaps = p_2.f0(new HP_MapUnit[]{new HP_MapUnit("Bermuda", dummySpots), new HP_MapUnit("Kalahari", dummySpots), new HP_MapUnit("Purgatory", dummySpots), new HP_MapUnit("Alpine", dummySpots), new HP_MapUnit("Nexterra", dummySpots), new HP_MapUnit("Bermuda Remastered", dummySpots)});

    private static final List<HP_Mode> allModes = p_2.f0(new HP_Mode[]{new HP_Mode("CS MODE", sixMaps), new HP_Mode("BR MODE", sixMaps)});

    private HiddenPlacesRepo() {
    }

    /**
     * Returns the shared static list itself, so each caller sees the same instance.
     */
    public final List<HP_Mode> getAllModes() {
        return allModes;
    }
}
