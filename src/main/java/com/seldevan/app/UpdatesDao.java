/*
 * Declares the updates store: an observable list of all updates, plus suspending calls that insert
 * one update, clean up by a timestamp threshold, and mark one id as read.
 */
package com.seldevan.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UpdatesDao {
    Flow<List<Update>> getAllUpdates();

    Object insertUpdate(Update update, Continuation<? super Unit> continuation);

    Object cleanOldUpdates(long timestampThreshold, Continuation<? super Unit> continuation);

    Object markAsRead(String id, Continuation<? super Unit> continuation);
}
