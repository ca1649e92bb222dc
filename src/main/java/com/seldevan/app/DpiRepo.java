package com.seldevan.app;

import java.util.List;

/**
 * Holds a fixed table of DPI suggestions per phone brand, keyed by installed RAM. The table is
 * built once when the class loads. This class offers no method to add or refresh entries.
 */
public final class DpiRepo {
    /**
     * Static fields initialise in source order, so this instance is built before the static block
     * below fills allBrands. The constructor must never touch allBrands, which is still null at
     * that point.
     */
    public static final DpiRepo INSTANCE = new DpiRepo();
    public static final int $stable = 8;
    /**
     * Set exactly once by the static block and only read afterwards, through getAllBrands.
     */
    private static final List<BrandDpi> allBrands;

    static {
        allBrands = kotlin.collections.p_2.f0(new BrandDpi[]{
                new BrandDpi("APPLE", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "120", "CTS"),
                        new DpiVariant("4GB RAM", "115", "CTS"),
                        new DpiVariant("6GB RAM", "110", "CTS"),
                        new DpiVariant("8GB RAM", "100", "CTS"),
                        new DpiVariant("12GB RAM", "Default", "CTS")})),
                new BrandDpi("ASUS", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null),
                        new DpiVariant("24GB RAM", "Default", null, 4, null)})),
                new BrandDpi("BLACKZONE", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("8GB RAM", "450-550", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("CMF", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("6GB RAM", "480-540", null, 4, null),
                        new DpiVariant("8GB RAM", "420-460", null, 4, null)})),
                new BrandDpi("GOOGLE PIXEL", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-450", null, 4, null),
                        new DpiVariant("8GB RAM", "420-460", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("HMD", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("HONOR", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null),
                        new DpiVariant("24GB RAM", "Default", null, 4, null)})),
                new BrandDpi("I KALL", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("8GB RAM", "450-550", null, 4, null)})),
                new BrandDpi("INFINIX", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("IQOO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "600-700", null, 4, null),
                        new DpiVariant("6GB RAM", "500-600", null, 4, null),
                        new DpiVariant("8GB RAM", "420-460", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("ITEL", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("JIO", androidx.compose.foundation.lazy.s_2.J(
                        new DpiVariant("2GB RAM", "580-700", null, 4, null))),
                new BrandDpi("LAVA", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("MICROMAX", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("8GB RAM", "450-550", null, 4, null)})),
                new BrandDpi("MOTOROLA", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("NARZO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "600-750", null, 4, null),
                        new DpiVariant("2GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("NOKIA", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null)})),
                new BrandDpi("NOTHING", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("8GB RAM", "420-460", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("NUBIA", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null),
                        new DpiVariant("18GB RAM", "Default", null, 4, null),
                        new DpiVariant("24GB RAM", "Default", null, 4, null)})),
                new BrandDpi("ONEPLUS", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-540", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null),
                        new DpiVariant("18GB RAM", "Default", null, 4, null),
                        new DpiVariant("24GB RAM", "Default", null, 4, null)})),
                new BrandDpi("OPPO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("POCO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("REALME", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("REDMI", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null),
                        new DpiVariant("24GB RAM", "Default", null, 4, null)})),
                new BrandDpi("SAMSUNG", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("SNEXIAN", androidx.compose.foundation.lazy.s_2.J(
                        new DpiVariant("2GB RAM", "600-800", null, 4, null))),
                new BrandDpi("TECHNO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-640", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null)})),
                new BrandDpi("VIVO", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)})),
                new BrandDpi("XIAOMI", kotlin.collections.p_2.f0(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750", null, 4, null),
                        new DpiVariant("4GB RAM", "550-650", null, 4, null),
                        new DpiVariant("6GB RAM", "480-550", null, 4, null),
                        new DpiVariant("8GB RAM", "440-480", null, 4, null),
                        new DpiVariant("12GB RAM", "Default", null, 4, null),
                        new DpiVariant("16GB RAM", "Default", null, 4, null)}))});
    }

    /**
     * Private, so INSTANCE stays the only instance. The class holds no per-instance state.
     */
    private DpiRepo() {
    }

    /**
     * Returns the shared list itself rather than a copy, so every caller sees the same instance in
     * the same order.
     */
    public final List<BrandDpi> getAllBrands() {
        return allBrands;
    }
}
