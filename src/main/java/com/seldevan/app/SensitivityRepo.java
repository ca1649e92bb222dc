/*
 * Holds a fixed, in-memory table of sensitivity settings, grouped first by brand label and then by
 * RAM label, built once and shared through a single instance. Loading the class runs the static
 * initializer, which constructs that instance. Constructing it runs the allBrands field
 * initializer, which assembles every BrandSensi with its RamVariant rows and turns each row's six
 * numbers into a SensiConfig through one helper. Callers reach the data only through INSTANCE and
 * getAllBrands. Nothing here reads from disk or network, and no method in the class changes the
 * table after construction.
 */
package com.seldevan.app;

import java.util.List;

/**
 * Data Layer: contains ALL actual sensitivity values per brand/RAM.
 * This is the "backend" — data resides here, not in the UI.
 */
public final class SensitivityRepo {

    /**
     * The only instance: the constructor is private and nothing else in the class calls it, so
     * every caller works with the same table. It is created during class initialization, so the
     * first access to SensitivityRepo pays the cost of building every brand and RAM list, and
     * later reads are plain static field reads. allBrands is an instance field initialized before
     * the constructor returns, so once class initialization has finished, INSTANCE always refers
     * to an object whose list is already assigned.
     */
    public static final SensitivityRepo INSTANCE = new SensitivityRepo();

    /**
     * Private so that INSTANCE stays the sole object of this class. The body is empty because all
     * the work happens in the allBrands field initializer, which Java runs as part of this
     * constructor after the implicit super call and before any statements written here. Code added
     * to this body could already read allBrands, since the field is assigned by the time the body
     * starts.
     */
    private SensitivityRepo() {
    }

    /**
     * Maps six positional ints onto a SensiConfig in the same order as its constructor: general,
     * red dot, 2x scope, 4x scope, sniper, free look. It is an instance method, yet the allBrands
     * initializer can call it because instance field initializers run with this already available.
     * All six parameters share the int type, so swapping two columns in a table row still compiles
     * without any warning. Edits to the table therefore have to keep this column order by hand.
     */
    private SensiConfig createConfig(int general, int redDot, int scope2x, int scope4x, int sniper, int freeLook) {
        // For the first brand's "8GB RAM" row, createConfig(105, 95, 85, 75, 60, 100) yields
        // general 105, red dot 95, 2x scope 85, 4x scope 75, sniper 60 and free look 100. A new
        // SensiConfig is built on every call, even when two rows in different brands carry
        // identical numbers. As a result, no two rows share a config object, and identity
        // comparison between configs from different rows is always false.
        return new SensiConfig(general, redDot, scope2x, scope4x, sniper, freeLook);
    }

    /**
     * Returns the whole table in declaration order, from the first brand written below to the
     * last. Each brand's RamVariant rows stay in the ascending RAM order in which they are
     * written. There is no lookup by name here, so a caller that wants one brand or one RAM size
     * has to search this list itself. It must match the exact labels: upper-case brand strings,
     * some of which contain a space, and RAM strings of the form "8GB RAM" with no variation in
     * spacing or case.
     */
    public final List<BrandSensi> getAllBrands() {
        // Hands out the field itself rather than a copy, so every call returns the same list
        // object. Any change made through that reference would therefore be visible to every later
        // caller. The result is never null and never empty, because the field is assigned once
        // during construction from a fixed, non-empty set of entries and is final.
        return allBrands;
    }

    /**
     * Built from 29 brand entries with distinct names, each holding between one and eight
     * RamVariant rows. Most brands pass an array to listOf, while the two single-variant brands
     * pass one RamVariant directly and so use the single-element overload. RAM coverage differs
     * per brand: some lists start at 4, 6 or 8 GB, one jumps from 4GB to 8GB, and the largest
     * label is 24GB. Every row passes 100 as its sixth value, the free look setting. Although
     * declared after getAllBrands, this field is assigned before any caller can reach it, because
     * field initializers run during construction wherever methods appear.
     */
    private final List<BrandSensi> allBrands = kotlin.collections.CollectionsKt.listOf(new BrandSensi[]{
            new BrandSensi("APPLE", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 90, 80, 70, 55, 100))
            })),
            new BrandSensi("ASUS", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 90, 80, 70, 55, 100)),
                    new RamVariant("16GB RAM", createConfig(90, 85, 75, 65, 50, 100)),
                    new RamVariant("18GB RAM", createConfig(88, 83, 73, 63, 48, 100)),
                    new RamVariant("24GB RAM", createConfig(85, 80, 70, 6, 45, 100))
            })),
            new BrandSensi("SAMSUNG", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 165, 135, 100)),
                    new RamVariant("4GB RAM", createConfig(190, 180, 160, 140, 120, 100)),
                    new RamVariant("6GB RAM", createConfig(160, 145, 130, 115, 100, 100)),
                    new RamVariant("8GB RAM", createConfig(120, 110, 100, 90, 75, 100)),
                    new RamVariant("12GB RAM", createConfig(105, 95, 85, 75, 60, 100))
            })),
            new BrandSensi("REDMI", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 90, 80, 70, 55, 100)),
                    new RamVariant("16GB RAM", createConfig(90, 85, 75, 65, 50, 100)),
                    new RamVariant("24GB RAM", createConfig(85, 80, 70, 60, 45, 100))
            })),
            new BrandSensi("POCO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 125, 105, 100)),
                    new RamVariant("6GB RAM", createConfig(135, 120, 105, 85, 70, 100)),
                    new RamVariant("8GB RAM", createConfig(95, 85, 75, 68, 55, 100)),
                    new RamVariant("12GB RAM", createConfig(90, 80, 70, 60, 45, 100)),
                    new RamVariant("16GB RAM", createConfig(85, 78, 68, 58, 40, 100))
            })),
            new BrandSensi("VIVO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 155, 125, 100)),
                    new RamVariant("4GB RAM", createConfig(180, 170, 150, 130, 110, 100)),
                    new RamVariant("6GB RAM", createConfig(150, 135, 120, 105, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(110, 100, 90, 80, 65, 100)),
                    new RamVariant("12GB RAM", createConfig(100, 90, 80, 40, 55, 100)),
                    new RamVariant("16GB RAM", createConfig(95, 85, 75, 65, 50, 100))
            })),
            new BrandSensi("REALME", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 130, 100)),
                    new RamVariant("4GB RAM", createConfig(180, 170, 150, 130, 110, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 80, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 85, 75, 65, 50, 100)),
                    new RamVariant("16GB RAM", createConfig(90, 80, 70, 60, 45, 100))
            })),
            new BrandSensi("OPPO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 130, 100)),
                    new RamVariant("4GB RAM", createConfig(185, 175, 155, 135, 115, 100)),
                    new RamVariant("6GB RAM", createConfig(155, 140, 125, 110, 95, 100)),
                    new RamVariant("8GB RAM", createConfig(115, 105, 95, 85, 70, 100)),
                    new RamVariant("12GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("16GB RAM", createConfig(100, 90, 80, 70, 55, 100))
            })),
            new BrandSensi("MOTOROLA", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(195, 190, 175, 155, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(168, 158, 138, 118, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(138, 128, 115, 98, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(98, 90, 80, 70, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(90, 85, 75, 65, 50, 100)),
                    new RamVariant("16GB RAM", createConfig(86, 82, 72, 62, 45, 100))
            })),
            new BrandSensi("INFINIX", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 90, 80, 70, 55, 100))
            })),
            new BrandSensi("IQOO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("4GB RAM", createConfig(175, 165, 145, 125, 105, 100)),
                    new RamVariant("6GB RAM", createConfig(140, 125, 110, 90, 75, 100)),
                    new RamVariant("8GB RAM", createConfig(100, 90, 80, 70, 55, 100)),
                    new RamVariant("12GB RAM", createConfig(90, 80, 70, 60, 45, 100)),
                    new RamVariant("16GB RAM", createConfig(85, 75, 65, 55, 40, 100))
            })),
            new BrandSensi("LAVA", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(172, 162, 142, 122, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(142, 132, 118, 98, 88, 100)),
                    new RamVariant("8GB RAM", createConfig(102, 92, 82, 72, 62, 100)),
                    new RamVariant("12GB RAM", createConfig(94, 88, 78, 68, 52, 100))
            })),
            new BrandSensi("NOKIA", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(175, 165, 145, 125, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 135, 120, 100, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(108, 98, 88, 78, 65, 100))
            })),
            new BrandSensi("NARZO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 165, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(175, 165, 145, 125, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(148, 138, 120, 105, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(110, 100, 90, 80, 65, 100)),
                    new RamVariant("12GB RAM", createConfig(96, 92, 82, 72, 55, 100))
            })),
            new BrandSensi("TECHNO", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(178, 168, 148, 128, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(148, 135, 120, 100, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(108, 98, 88, 78, 65, 100)),
                    new RamVariant("12GB RAM", createConfig(96, 92, 82, 72, 55, 100))
            })),
            new BrandSensi("SNEXIAN", kotlin.collections.CollectionsKt.listOf(
                    new RamVariant("2GB RAM", createConfig(200, 200, 195, 185, 115, 100))
            )),
            new BrandSensi("NOTHING", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("8GB RAM", createConfig(98, 90, 80, 70, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(90, 85, 75, 65, 50, 100)),
                    new RamVariant("16GB RAM", createConfig(86, 82, 72, 62, 45, 100))
            })),
            new BrandSensi("GOOGLE PIXEL", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("4GB RAM", createConfig(160, 150, 135, 115, 95, 100)),
                    new RamVariant("6GB RAM", createConfig(135, 125, 110, 95, 80, 100)),
                    new RamVariant("8GB RAM", createConfig(95, 90, 80, 70, 55, 100)),
                    new RamVariant("12GB RAM", createConfig(88, 85, 75, 65, 50, 100)),
                    new RamVariant("16GB RAM", createConfig(85, 80, 70, 60, 45, 100))
            })),
            new BrandSensi("CMF", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("6GB RAM", createConfig(140, 125, 110, 90, 80, 100)),
                    new RamVariant("8GB RAM", createConfig(100, 90, 80, 70, 55, 100))
            })),
            new BrandSensi("BLACKZONE", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 200, 195, 180, 110, 100)),
                    new RamVariant("4GB RAM", createConfig(185, 175, 160, 140, 100, 100)),
                    new RamVariant("8GB RAM", createConfig(135, 120, 110, 95, 75, 100)),
                    new RamVariant("12GB RAM", createConfig(110, 100, 90, 80, 60, 100))
            })),
            new BrandSensi("HONOR", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(170, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(145, 130, 115, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(105, 95, 85, 75, 60, 100)),
                    new RamVariant("12GB RAM", createConfig(95, 90, 80, 70, 55, 100)),
                    new RamVariant("16GB RAM", createConfig(90, 85, 75, 65, 50, 100)),
                    new RamVariant("24GB RAM", createConfig(85, 80, 70, 60, 45, 100))
            })),
            new BrandSensi("HMD", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 180, 160, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(175, 165, 145, 125, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(148, 135, 120, 100, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(110, 100, 90, 80, 65, 100)),
                    new RamVariant("12GB RAM", createConfig(96, 92, 82, 72, 55, 100))
            })),
            new BrandSensi("I KALL", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 200, 195, 180, 110, 100)),
                    new RamVariant("4GB RAM", createConfig(185, 175, 160, 140, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(165, 150, 135, 115, 90, 100))
            })),
            new BrandSensi("JIO", kotlin.collections.CollectionsKt.listOf(
                    new RamVariant("2GB RAM", createConfig(200, 198, 185, 165, 115, 100))
            )),
            new BrandSensi("MICROMAX", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 198, 185, 165, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(178, 168, 148, 128, 105, 100)),
                    new RamVariant("6GB RAM", createConfig(150, 140, 125, 105, 92, 100))
            })),
            new BrandSensi("ITEL", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 195, 185, 165, 110, 100)),
                    new RamVariant("4GB RAM", createConfig(180, 170, 155, 135, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(155, 140, 125, 105, 90, 100)),
                    new RamVariant("8GB RAM", createConfig(125, 115, 100, 85, 70, 100)),
                    new RamVariant("12GB RAM", createConfig(100, 95, 85, 75, 60, 100))
            })),
            new BrandSensi("NUBIA", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(195, 190, 175, 155, 115, 100)),
                    new RamVariant("4GB RAM", createConfig(165, 155, 135, 115, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(135, 125, 112, 95, 85, 100)),
                    new RamVariant("8GB RAM", createConfig(95, 88, 78, 0, 58, 100)),
                    new RamVariant("12GB RAM", createConfig(85, 80, 70, 60, 50, 100)),
                    new RamVariant("16GB RAM", createConfig(80, 75, 65, 58, 45, 100)),
                    new RamVariant("18GB RAM", createConfig(78, 72, 62, 55, 42, 100)),
                    new RamVariant("24GB RAM", createConfig(75, 70, 60, 52, 40, 100))
            })),
            new BrandSensi("XIAOMI", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("2GB RAM", createConfig(200, 190, 175, 150, 120, 100)),
                    new RamVariant("4GB RAM", createConfig(180, 160, 140, 120, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(150, 135, 120, 105, 80, 100)),
                    new RamVariant("8GB RAM", createConfig(110, 105, 95, 80, 65, 100)),
                    new RamVariant("12GB RAM", createConfig(105, 100, 90, 80, 60, 100)),
                    new RamVariant("16GB RAM", createConfig(100, 95, 85, 75, 55, 100))
            })),
            new BrandSensi("ONEPLUS", kotlin.collections.CollectionsKt.listOf(new RamVariant[]{
                    new RamVariant("4GB RAM", createConfig(172, 162, 142, 122, 100, 100)),
                    new RamVariant("6GB RAM", createConfig(142, 132, 118, 98, 88, 100)),
                    new RamVariant("8GB RAM", createConfig(102, 92, 82, 72, 62, 100)),
                    new RamVariant("12GB RAM", createConfig(92, 88, 78, 68, 52, 100)),
                    new RamVariant("16GB RAM", createConfig(88, 84, 74, 64, 48, 100)),
                    new RamVariant("18GB RAM", createConfig(85, 80, 70, 60, 45, 100)),
                    new RamVariant("24GB RAM", createConfig(82, 78, 68, 58, 42, 100))
            }))
    });
}
