package com.seldevan.app;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SkillDao {

    Flow getAllSkillsLocal();

    Object insertSkills(List<SkillScreen_Combo> skills, Continuation continuation);

    /**
     * Resolves to null when no row has this category.
     */
    Object getLatestTimestampForCategory(String category, Continuation continuation);
}
