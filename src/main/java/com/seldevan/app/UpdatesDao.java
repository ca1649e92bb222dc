package com.seldevan.app;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are suspend functions, so call them from a coroutine.
 */
public interface UpdatesDao {
    Flow getAllUpdates();

    Object insertUpdate(Update update, Continuation continuation);

    Object cleanOldUpdates(long timestampThreshold, Continuation continuation);

    Object markAsRead(String id, Continuation continuation);
}
