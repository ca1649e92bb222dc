package com.seldevan.app;

import java.util.List;

public interface NewsDao {
    kotlinx.coroutines.flow.Flow getAllNewsLocal();

    Object insertNews(List<NewsArticle> news, kotlin.coroutines.Continuation continuation);

    /**
     * Completes with null when the table holds no rows.
     */
    Object getLatestTimestamp(kotlin.coroutines.Continuation continuation);
}
