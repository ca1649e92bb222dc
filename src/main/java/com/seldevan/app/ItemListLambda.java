package com.seldevan.app;

import java.util.List;

/**
 * Single-argument lambda over a captured list and callback; the constructor used
 * decides which home screen function it forwards to.
 */
public final class ItemListLambda implements W2.c_2 {
    private final int kind;
    private final W2.c_2 mapper;
    private final List items;

    /**
     * Argument order picks the kind. (fn, list) gives 0, which forwards a StoryItem click. (list,
     * fn) gives 1, which builds the lazy list content.
     */
    public ItemListLambda(W2.c_2 fn, List list) {
        kind = 0;
        mapper = fn;
        items = list;
    }

    public ItemListLambda(List list, W2.c_2 fn) {
        kind = 1;
        items = list;
        mapper = fn;
    }

    @Override
    public Object invoke(Object o) {
        return switch (kind) {
            case 0 -> HomeMainActivityKt.onStoryClicked(mapper, items, (StoryItem)o);
            default -> HomeMainActivityKt.storyListContent(items, mapper, (androidx.compose.foundation.lazy.x_2)o);
        };
    }
}
