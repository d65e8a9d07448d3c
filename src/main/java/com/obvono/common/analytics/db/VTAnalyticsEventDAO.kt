package com.obvono.common.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvono.common.analytics.AnalyticsEvent

/**
 * DAO for Analytics Events. Provides the ability to insert, delete and query events
 */
@Dao
interface VTAnalyticsEventDAO {
    /**
     * inserts an event
     */
    @Insert
    suspend fun insert(event: AnalyticsEvent)

    /**
     * Gets events that are limited by limit and optionally an offset
     *
     * @param limit the max number of events to return
     * @param offset the offset of the query (optional, default is 0)
     */
    @Throws(Exception::class)
    @Query("Select * from vt_analytics_table limit :limit OFFSET :offset")
    suspend fun getLimit(limit: Long, offset: Long = 0): List<AnalyticsEvent>

    /**
     * Deletes analytics events by id
     *
     * @param ids list of item ids to deletes
     */
    @Query("Delete from vt_analytics_table where eventId IN (:ids)")
    suspend fun deleteItemsByIds(ids: List<Long>)

}
