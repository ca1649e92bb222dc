package com.seldevan.app;

import java.util.List;

public interface NewsDao {
    kotlinx.coroutines.flow.i_2 getAllNewsLocal();

    Object insertNews(List<NewsArticle> news, kotlin.coroutines.d_2 continuation);

    /**
     * Completes with null when the table holds no rows.
     */
    Object getLatestTimestamp(kotlin.coroutines.d_2 continuation);
}
