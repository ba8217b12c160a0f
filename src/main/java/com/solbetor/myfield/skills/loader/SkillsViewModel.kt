/*
 * Builds the skills screen state. Skill and attachment LiveData streams from the database feed a
 * MediatorLiveData, which rebuilds a SkillsContainer on every emission and on each preference
 * toggle. Skills are filtered by the expired-skills preference and sorted against today's date.
 */
package com.solbetor.myfield.skills.loader

import android.accounts.Account
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.database.entities.SkillAttachment
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import org.greenrobot.eventbus.EventBus
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Skills module view model that exposes database access and encapsulates state
 * for the skills screen.
 */
class SkillsViewModel constructor(application: Application, private val savedStateHandle: SavedStateHandle) :
        AndroidViewModel(application) {

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var manager: DatabaseManager

    @Inject
    lateinit var preferences: OperatorPreferences

    private val account: Account = AccountUtils.currentAccount(application)

    private val _skillsMediator = MediatorLiveData<SkillsContainer>()

    init {
        // Injection has to happen here, before the database, skills and attachments initializers
        // below run. Kotlin runs initializers in declaration order, and those initializers need
        // manager.
        Dagger.getBaseComponent(application).inject(this)
    }

    private val database = manager.getDatabase(account)
    private val _skills = database.coreDao().getLiveSkills()
    private val _skillAttachments = database.coreDao().getLiveSkillAttachments()

    private fun buildContainer(): SkillsContainer {
        val showExpiredSkills = preferences.showExpiredSkills
        val date = LocalDate()

        // Expired skills are dropped unless they should be shown; valid skills come first, expiring ones first among those
        val skills = _skills.value
            ?.filter {
                // The net effect is to keep a skill when it is not expired or when
                // showExpiredSkills is true. With the preference false, an expired skill gives
                // !(true && true) = false and is dropped.
                return@filter !(it.isExpired(date)
                        && (!it.isExpired(date) || !showExpiredSkills))
            }
            ?.sortedWith(
                compareBy<Skill> { it.isExpired(date)}
                    .thenBy { !it.isExpiring(date)})
            ?: emptyList()

        // If a source has not yet delivered a value, it yields an empty list.
        return SkillsContainer(skills, _skillAttachments.value ?: emptyList())
    }

    fun toggleShowExpiredSkills(){
        preferences.showExpiredSkills = !preferences.showExpiredSkills
        // The preference is not a LiveData source, so the container is rebuilt here directly.
        _skillsMediator.value = buildContainer()
    }

    val showExpiredSkills: Boolean get() {
        return preferences.showExpiredSkills
    }

    init {
        // This runs after the property initializers above. Each emission from either source
        // rebuilds the whole container from both current values.
        _skillsMediator.addSource(getSkills()) {
            _skillsMediator.setValue(buildContainer())
        }

        _skillsMediator.addSource(getSkillAttachments()) {
            _skillsMediator.setValue(buildContainer())
        }

    }

    fun getSkills(): LiveData<List<Skill>> {
        return _skills
    }


    fun getSkillAttachments(): LiveData<List<SkillAttachment>> {
        return _skillAttachments
    }

    val skillsLiveContainer: LiveData<SkillsContainer> get() {
        return _skillsMediator
    }

}
