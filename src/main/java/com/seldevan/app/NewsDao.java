/*
 * Room data access for cached news: a live list, a batch insert and the newest stored timestamp.
 */
package com.seldevan.app;

import java.util.List;

public interface NewsDao {
    kotlinx.coroutines.flow.Flow<List<NewsArticle>> getAllNewsLocal();

    Object insertNews(List<NewsArticle> news, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getLatestTimestamp(kotlin.coroutines.Continuation<? super Long> continuation);
}
