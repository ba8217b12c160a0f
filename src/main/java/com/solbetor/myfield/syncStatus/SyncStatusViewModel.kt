/*
 * Supplies the sync status screen with a list that merges the stored SyncStatus rows with every
 * SyncOperation value and applies a text filter. Each time the database flow or the filter text
 * emits, combine rebuilds the list. Any operation missing from the database gets a placeholder row
 * with all fields null, appended after the stored rows. setFilterText changes the filter, and null
 * counts as no filter.
 */
package com.solbetor.myfield.syncStatus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solbetor.myfield.database.dao.SyncStatusDao
import com.solbetor.myfield.database.entities.SyncStatus
import com.solbetor.myfield.sync.SyncOperation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class SyncStatusViewModel @Inject constructor(
    application: Application,
    syncStatusDao: SyncStatusDao,
    val bus: EventBus
) : AndroidViewModel(application) {
    private val dbSyncStatus = syncStatusDao.getAllSyncStatus()
    private val syncOperations = SyncOperation.values()
    private val _filterText = MutableStateFlow("")
    val filterText: StateFlow<String> = _filterText.asStateFlow()
    fun setFilterText(filter: String?) {
        _filterText.update { filter ?: "" }
    }

    val syncStatus: Flow<List<SyncStatus>> = dbSyncStatus
        .combine(filterText) { status, filter ->
            val statusList = status.toMutableList()
            // Rows are matched on name against the enum name, so a stored row whose name matches
            // no SyncOperation is still kept, and placeholders follow enum order.
            syncOperations.forEach { op ->
                val opStatus = statusList.firstOrNull { it.name == op.name }
                if (opStatus == null) {
                    statusList.add(
                        SyncStatus(
                            name = op.name,
                            lastUpdated = null,
                            lastSuccess = null,
                            status = null,
                            result = null
                        )
                    )
                }
            }
            // Filter the list if filtering is turned on
            if (filter.isNotEmpty()) {
                // Matching is a case-insensitive substring search over display name, status and
                // result; for example filter "Fail" keeps a row whose result is "failed". An empty
                // filter skips this and returns every row.
                statusList.filter { row ->
                    val lcFilter = filter.lowercase(Locale.ROOT)
                    val context = getApplication<Application>().applicationContext
                    (row.displayName(context).lowercase(Locale.ROOT).contains(lcFilter) ||
                            row.status?.lowercase(Locale.ROOT)?.contains(lcFilter) == true ||
                            row.result?.lowercase(Locale.ROOT)?.contains(lcFilter) == true)
                }
            } else {
                statusList.toList()
            }
        }
}
