/*
 * Declares the skills store: an observable list of all combos, a suspending bulk insert, and a
 * suspending query for a category's newest timestamp.
 */
package com.seldevan.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SkillDao {

    Flow<List<SkillScreen_Combo>> getAllSkillsLocal();

    Object insertSkills(List<SkillScreen_Combo> skills, Continuation<? super Unit> continuation);

    Object getLatestTimestampForCategory(String category, Continuation<? super Long> continuation);
}
