/*
 * Holds one batch of hour entries together with the jobs, foremen, cost codes, equipment and meter
 * readings they point to, and answers lookups and checks over that batch. Each lookup scans an
 * in-memory list by guid or id and returns the first match or null, so nothing is queried from
 * storage here. Entries are grouped into job/foreman mappings, and each mapping can be turned back
 * into its entries. Validation reports the first problem it finds against the operator
 * preferences, and the totalling helpers add up durations with HcssDuration.
 */
package com.solbetor.myfield.hour_entry.loader

import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.prefs.OperatorPreferences
import java.text.DecimalFormat

data class HourEntryContainer (
    val hourEntries : List<HourEntry>,
    val hourEntryEquipment: List<HourEntryEquipment>,
    val jobs : List<Job>,
    val foremen : List<Employee>,
    val costCodes : List<CostCode>,
    val equipment : List<Equipment>,
    val meterReadings : List<DailyMeterReading>
) {
  fun getJob(hourEntry: HourEntry): Job? {
    return jobs.find { it.masterGuid == hourEntry.jobGuid }
  }

  fun getJob(jobGuid: String?): Job? {
    if (jobGuid == null) return null
    return jobs.find { it.masterGuid == jobGuid }
  }

  /**
   * Matches on both foreman guid and business unit, unlike the guid-only overload below, so the
   * same foreman guid under another business unit gives null here.
   */
  fun getForeman(hourEntry: HourEntry): Employee? {
    return foremen.find { it.masterGuid == hourEntry.foremanGuid && it.businessUnitGuid == hourEntry.businessUnitGuid}
  }

  fun getForeman(foremanGuid: String?): Employee? {
    if (foremanGuid == null) return null
    return foremen.find { it.masterGuid == foremanGuid}
  }

  fun getCostCode(hourEntry: HourEntry): CostCode? {
    return costCodes.find {it.guid == hourEntry.costCodeGuid}
  }

  fun getHourEntryEquipment(hourEntry: HourEntry): List<HourEntryEquipment> {
    return hourEntryEquipment.filter {it.hourEntryId == (hourEntry.id ?: false)}
  }

  fun getEquipment(hourEntryEquipment: HourEntryEquipment): Equipment? {
    return equipment.find { it.id == hourEntryEquipment.equipmentId}
  }

  /**
   * Returns the first reading for that equipment id; readings are not filtered by date or hour
   * entry here.
   */
  fun getMeterReading(hourEntryEquipment: HourEntryEquipment): DailyMeterReading? {
    return meterReadings.find { it.equipmentId == hourEntryEquipment.equipmentId }
  }

  /**
   * Built fresh on each read. An entry without a cost code gets its own mapping keyed by its id;
   * entries with a cost code collapse into one mapping per job/foreman pair, with a contains check
   * keeping each pair once. Example: A(job1,f1,cc1), B(job1,f1,cc2) and C(id 7, no cost code) give
   * [(job1,f1,null), (null,null,7)].
   */
  val mappingList: List<JobForemanMapping> get() {
    val newList = mutableListOf<JobForemanMapping>()
    for (hourEntry in hourEntries) {
      if (hourEntry.costCodeGuid == null) { // if it has no cost code it can't have any other maps
        newList.add(JobForemanMapping(null, null, hourEntry.id))
      } else {
        val map = JobForemanMapping(hourEntry.jobGuid, hourEntry.foremanGuid, null)
        if (!newList.contains(map)) {
          newList.add(map)
        }
      }
    }

    return newList
  }

  /**
   * Reverses mappingList: an entry is returned when its job and foreman match and it has a cost
   * code, or when its id equals the mapping's entryId. A null mapping gives an empty list.
   */
  fun getEntriesForMapping(mapping : JobForemanMapping?) : List<HourEntry> {
    if (mapping == null) return emptyList()
    val filtered = mutableListOf<HourEntry>()
    for (entry in hourEntries) {
      if ((entry.jobGuid == mapping.jobGuid
            && entry.foremanGuid == mapping.foremanGuid
            && entry.costCodeGuid != null)
        || entry.id == mapping.entryId) {
        filtered.add(entry)
      }
    }
    return filtered
  }

  /**
   * Returns the first error found, or null when the batch passes. Batch-level checks run first,
   * then each entry is checked in the order hours, job, foreman, cost code, equipment, and only
   * after all entries are equipment rows checked for hours.
   */
  fun validateContainer(prefs: OperatorPreferences): HourEntryValidationError? {
    if (hourEntries.isEmpty()) { return HourEntryValidationError.EMPTY }
    if (anyDuplicates()) { return HourEntryValidationError.HAS_DUPLICATES }

    // Preferences are read once before the loop so every entry is checked against the same
    // settings.
    val jobPrefRequired = prefs.jobWorkInfoPreference.isRequired()
    val foremanPrefRequired = prefs.requireForeman()
    val costCodeRequired = prefs.costCodeWorkInfoPreference.isRequired()
    val equipmentRequired = prefs.equipmentWorkInfoPreference.isRequired()

    for (hourEntry in hourEntries) {
      if (hourEntry.hours == null) return HourEntryValidationError.MISSING_HOURS
      if (jobPrefRequired && hourEntry.jobGuid == null) return HourEntryValidationError.MISSING_JOB
      if (foremanPrefRequired && hourEntry.foremanGuid == null) return HourEntryValidationError.MISSING_FOREMAN
      if (costCodeRequired && hourEntry.costCodeGuid == null) return HourEntryValidationError.MISSING_COST_CODE

      if (equipmentRequired) {
        val equips = hourEntryEquipment.filter {  it.hourEntryId == (hourEntry.id ?: false ) }
        if (equips.isEmpty()) return HourEntryValidationError.MISSING_EQUIPMENT
      }
    }

    for (equipmentEntry in hourEntryEquipment) {
      if (equipmentEntry.hours == null ) return HourEntryValidationError.MISSING_HOURS
    }

    return null // otherwise return null, no error
  }

  /**
   * Check for any hour entries with identical: Job, Foreman and Cost Code
   * If they exist, return true, else false
   */
  private fun anyDuplicates(): Boolean {
    // Compares every ordered pair of entries, so the work grows with the square of the entry
    // count.
    for (entry1 in hourEntries) {
      for (entry2 in hourEntries) {
        if (entry1 == entry2) continue
        if (entry1.jobGuid == entry2.jobGuid
          && entry1.foremanGuid == entry2.foremanGuid
          && entry1.costCodeGuid == entry2.costCodeGuid
        ) return true
      }
    }
    return false
  }

  fun totalDuration() : Double {
    val sum = HcssDuration(0,0)
    for (hourEntry in hourEntries) {
      sum + hourEntry.hours
    }
    return sum.combined()
  }

  fun totalHcssDuration() : HcssDuration {
    val sum = HcssDuration(0,0)
    for (hourEntry in hourEntries) {
      sum + hourEntry.hours
    }
    return sum
  }

  /**
   * The "0.##" pattern prints at most two decimals and drops trailing zeros: 7.5 shows as "7.5",
   * 8.0 as "8".
   */
  fun totalDurationDisplay() : String {
    return DecimalFormat("0.##").format(totalDuration())
  }

  /**
   * A null id returns null without searching; otherwise the first entry with that id is returned.
   */
  fun getHourEntry(id: Long?): HourEntry? {
    if (id == null) return null
    return hourEntries.find { it.id == id }
  }

  fun getEquipmentHourEntry(id: Long?): HourEntryEquipment? {
    if (id == null) return null
    return hourEntryEquipment.find { it.id == id }
  }

  fun getEquipmentDuration(hourEntry: HourEntry) : HcssDuration {
    val sum = HcssDuration(0,0)
    for (equipment in hourEntryEquipment.filter { it.hourEntryId == (hourEntry.id ?: false) }) {
      sum + equipment.hours
    }
    return sum
  }

  // returns true if the total equipment hours are greater than the total hour entry hours
  fun equipmentHoursWarning(hourEntry: HourEntry): Boolean {
    val sum = HcssDuration(0,0)
    for (equipment in hourEntryEquipment.filter { it.hourEntryId == (hourEntry.id ?: false) }) {
      sum + equipment.hours
    }
    // An entry with null hours is compared as zero, so any equipment time above zero on it raises
    // the warning.
    return sum > hourEntry.hours ?: HcssDuration(0,0)
  }
}
