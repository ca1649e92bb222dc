package com.seldevan.app;

import com.google.firebase.firestore.QuerySnapshot;

/**
 * Applies a category query result to the view model, for either HUDs or skills
 * depending on {@code kind}.
 */
public final class CategoryQueryMapper implements W2.c_2 {
    private final MainViewModel viewModel;
    private final String category;
    private final int kind;

    public CategoryQueryMapper(MainViewModel vm, String cat, int k) {
        kind = k;
        viewModel = vm;
        category = cat;
    }

    /**
     * The argument must be a QuerySnapshot. Kind 0 applies HUDs for the captured category, and any
     * other value applies skills.
     */
    @Override
    public Object invoke(Object o) {
        QuerySnapshot snapshot = (QuerySnapshot)o;
        return switch (kind) {
            case 0 -> MainViewModel$syncSpecificCategoryHuds$1.applyHudsSnapshot(viewModel, category, snapshot);
            default -> MainViewModel$syncSpecificCategorySkills$1.applySkillsSnapshot(viewModel, category, snapshot);
        };
    }
}
