/*
 * Holds a fixed in-memory table of display-density suggestions, grouped by phone brand and by RAM
 * size. The table is built once during class initialisation and handed out through the single
 * INSTANCE. The static block builds a list of BrandDpi records, each pairing a brand label with a
 * list of DpiVariant records that map a RAM label to a density text. getAllBrands returns that
 * same list on every call. Nothing is loaded, computed or changed at run time, so changing the
 * table means editing the literals in the static block.
 */
package com.seldevan.app;

import java.util.List;

/**
 * Final, with a private constructor, so no subclass or second instance can exist. The table lives
 * in a static field, so INSTANCE carries no state of its own and only serves as the receiver for
 * getAllBrands.
 */
public final class DpiRepo {
    /**
     * Static initialisers run in source order, so this object is built before the static block
     * assigns allBrands. The constructor therefore runs while allBrands is still null.
     */
    public static final DpiRepo INSTANCE = new DpiRepo();
    /**
     * Each variant's density is stored as text: either a hyphenated range such as "600-750" or the
     * word "Default". Nothing here parses it, so a caller that needs numbers has to split on the
     * hyphen and deal with the non-numeric entry. The first brand's variants are the only ones
     * built with the three-argument DpiVariant constructor; every other brand uses the
     * two-argument form.
     */
    private static final List<BrandDpi> allBrands;

    static {
        // Brands are written in alphabetical order, 29 of them, and nothing here sorts them, so
        // callers receive them in exactly this order. The same holds for the variants inside each
        // brand. Variant counts differ per brand, from one for two brands up to eight for one
        // brand, spanning 2GB to 24GB. The JVM guards class initialisation, so threads racing on
        // first use still see this block's finished list.
        allBrands = kotlin.collections.CollectionsKt.listOf(new BrandDpi[]{
                new BrandDpi("APPLE", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "120", "CTS"),
                        new DpiVariant("4GB RAM", "115", "CTS"),
                        new DpiVariant("6GB RAM", "110", "CTS"),
                        new DpiVariant("8GB RAM", "100", "CTS"),
                        new DpiVariant("12GB RAM", "Default", "CTS")})),
                new BrandDpi("ASUS", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default"),
                        new DpiVariant("24GB RAM", "Default")})),
                new BrandDpi("BLACKZONE", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("8GB RAM", "450-550"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("CMF", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("6GB RAM", "480-540"),
                        new DpiVariant("8GB RAM", "420-460")})),
                new BrandDpi("GOOGLE PIXEL", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-450"),
                        new DpiVariant("8GB RAM", "420-460"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("HMD", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("HONOR", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default"),
                        new DpiVariant("24GB RAM", "Default")})),
                new BrandDpi("I KALL", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("8GB RAM", "450-550")})),
                new BrandDpi("INFINIX", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("IQOO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "600-700"),
                        new DpiVariant("6GB RAM", "500-600"),
                        new DpiVariant("8GB RAM", "420-460"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("ITEL", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("JIO", kotlin.collections.CollectionsKt.listOf(
                        new DpiVariant("2GB RAM", "580-700"))),
                new BrandDpi("LAVA", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("MICROMAX", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("8GB RAM", "450-550")})),
                new BrandDpi("MOTOROLA", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("NARZO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "600-750"),
                        new DpiVariant("2GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("NOKIA", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-800"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480")})),
                new BrandDpi("NOTHING", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("8GB RAM", "420-460"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("NUBIA", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default"),
                        new DpiVariant("18GB RAM", "Default"),
                        new DpiVariant("24GB RAM", "Default")})),
                new BrandDpi("ONEPLUS", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-540"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default"),
                        new DpiVariant("18GB RAM", "Default"),
                        new DpiVariant("24GB RAM", "Default")})),
                new BrandDpi("OPPO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("POCO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("REALME", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("REDMI", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default"),
                        new DpiVariant("24GB RAM", "Default")})),
                new BrandDpi("SAMSUNG", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("SNEXIAN", kotlin.collections.CollectionsKt.listOf(
                        new DpiVariant("2GB RAM", "600-800"))),
                new BrandDpi("TECHNO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-640"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default")})),
                new BrandDpi("VIVO", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")})),
                new BrandDpi("XIAOMI", kotlin.collections.CollectionsKt.listOf(new DpiVariant[]{
                        new DpiVariant("2GB RAM", "600-750"),
                        new DpiVariant("4GB RAM", "550-650"),
                        new DpiVariant("6GB RAM", "480-550"),
                        new DpiVariant("8GB RAM", "440-480"),
                        new DpiVariant("12GB RAM", "Default"),
                        new DpiVariant("16GB RAM", "Default")}))});
    }

    /**
     * Runs exactly once, to create INSTANCE, and before the static block. It must not read
     * allBrands, which is still null at that point.
     */
    private DpiRepo() {
    }

    /**
     * Returns the shared table itself, not a copy, so every caller gets the same List object.
     * Kotlin's listOf builds fixed-size lists: the array form wraps its array, and the
     * single-element form used for two brands gives a singleton list. Calling add or remove on the
     * outer list or on any variant list therefore throws UnsupportedOperationException instead of
     * changing the table.
     */
    public final List<BrandDpi> getAllBrands() {
        // Never null once class initialisation has finished, and never empty: the static block
        // always supplies 29 brands, each with at least one variant.
        return allBrands;
    }
}
