/*
 * Holds a fixed list of 13 skill category names, built once when the class loads. The static
 * getter returns that same list object on every call.
 */
package com.seldevan.app;

import java.util.List;

public final class SkillRepo {
   public static final SkillRepo INSTANCE = new SkillRepo();
   private static final List<String> allCategoriesNames;

   private SkillRepo() {
   }

   public static final List<String> getAllCategoriesNames() {
      return allCategoriesNames;
   }

   static {
      allCategoriesNames = kotlin.collections.CollectionsKt.listOf(new String[]{"BR Rank Special", "CS Rank Special", "High Damage BR", "High Damage CS", "Unlimited HP", "Shotgun Specialist", "IGL CS-BR", "BR ASULTER", "CS ASULTER", "CS SNIPER", "BR SNIPER", "CS RUSHER", "BR RUSHER"});
   }
}
