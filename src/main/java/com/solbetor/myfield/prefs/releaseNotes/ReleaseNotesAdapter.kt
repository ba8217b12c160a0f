/*
 * Builds a fixed, newest-first list of release notes from string resources and supplies it to a
 * RecyclerView, one row per release. The constructor resolves every title, section description and
 * bullet string through the given Context once. It packs them into Release objects, each holding a
 * list of ReleaseEntry sections, and stores the result in releaseNotes. RecyclerView then calls
 * onCreateViewHolder to wrap an inflated row binding in ReleaseNotesViewHolder, and
 * onBindViewHolder to pass that holder the Release at the same position. The list is built only in
 * the constructor and its order never changes afterwards, so each row position also serves as the
 * stable item id.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.ItemReleaseNotesRowBinding

/**
 * Shows exactly the releases built in init. No method here adds, removes or reorders them, so the
 * item count and the mapping from position to release stay fixed for the adapter's lifetime.
 */
class ReleaseNotesAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The inflater comes from the constructor's Context, so rows are inflated with that Context's
     * theme and resources rather than those of the parent view.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Kept so each new view holder receives the same Context. It is assigned in init rather than
     * at its declaration, which Kotlin accepts because init runs before any method can read it.
     */
    private val context: Context
    /**
     * Assigned once, at the end of init. Index 0 is the top row of the list, and each index equals
     * both the adapter position and the id returned by getItemId.
     */
    private var releaseNotes: ArrayList<Release>

    /**
     * Every getString call runs here, so all text is resolved in the Context's current locale at
     * construction time. A later configuration change shows up only when a new adapter is built.
     */
    init {
        // Inside init the name context means the constructor parameter, which hides the property
        // of the same name, so this.context is needed to assign the field. The getString calls
        // below use the parameter, which is the same object.
        this.context = context
        // The array length must equal the number of releases assigned below: 39 slots for indices
        // 0 through 38. A smaller length makes an assignment throw ArrayIndexOutOfBoundsException.
        // A larger one leaves null slots, which make requireNoNulls at the end of init throw
        // IllegalArgumentException. Adding a release at the top means raising the length to 40,
        // writing the new release to index 0 and moving every existing release up one index, so
        // 2021.20.0 would end at 39.
        val releases = arrayOfNulls<Release>(39)

        //xxx add and number new releases here

        //2024.8.0 Release Notes
        releases[0] = Release(
            context.getString(R.string.release_2024_8_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // Every release follows the same pattern. A nullable array sized to the
                    // section count is filled inside apply, checked with requireNoNulls, then
                    // spread with * into arrayListOf to give the ArrayList that Release expects.
                    // Here the length is 1, with one section holding one bullet string.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_8_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_8_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2024.7.0 Release Notes
        releases[1] = Release(
            context.getString(R.string.release_2024_7_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // A section may have no bullet strings. The empty arrayListOf() leaves this
                    // section with only its description, and 2024.4.0 and 2024.3.0 below do the
                    // same. Any code that reads items must handle a size of 0.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_7_0_section_1),
                        arrayListOf()
                    )
                }.requireNoNulls()
            )
        )

        //2024.6.0 Release Notes
        releases[2] = Release(
            context.getString(R.string.release_2024_6_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // Each R.string reference is checked when the app is compiled, so naming a
                    // string resource that doesn't exist fails the build instead of failing when
                    // this constructor runs.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_6_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_6_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2024.5.0 Release Notes
        releases[3] = Release(
            context.getString(R.string.release_2024_5_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_5_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_5_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2024.4.0 Release Notes
        releases[4] = Release(
            context.getString(R.string.release_2024_4_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // As in 2024.7.0, the items list here is empty. The ReleaseEntry is still
                    // created, so this release still has one section in its entries.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_4_0_section_1),
                        arrayListOf()
                    )
                }.requireNoNulls()
            )
        )
        //2024.3.0 Release Notes
        releases[5] = Release(
            context.getString(R.string.release_2024_3_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_3_0_section_1),
                        arrayListOf()
                    )
                }.requireNoNulls()
            )
        )

        //2024.2.0 Release Notes
        releases[6] = Release(
            context.getString(R.string.release_2024_2_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // This array has length 2, so both this[0] and this[1] must be assigned.
                    // Leaving one out leaves a null that requireNoNulls rejects, and adding a
                    // third without raising the length throws ArrayIndexOutOfBoundsException.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_2_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_2_0_section_1_entry_1),
                        )
                    )
                    // Sections keep the order of their array indices, so section_2 becomes the
                    // second ReleaseEntry in this release's entries.
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2024_2_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2024_2_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2024.1.0 Release Notes
        releases[7] = Release(
            context.getString(R.string.release_2024_1_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // Row order depends only on the index written to releases. 2024.1.0 appears at
                    // position 7 because it is assigned to releases[7], whatever its title string
                    // says.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_1_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_1_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2024.0.0 Release Notes
        releases[8] = Release(
            context.getString(R.string.release_2024_0_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2024_0_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2024_0_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.8.0 Release Notes
        releases[9] = Release(
            context.getString(R.string.release_2023_8_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // 2023.8.0 at index 9 uses a length-2 array, as 2024.2.0 does at index 6. Each
                    // of its two sections has one item.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_8_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_8_0_section_1_entry_1),
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2023_8_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2023_8_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.7.0 Release Notes
        releases[10] = Release(
            context.getString(R.string.release_2023_7_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_7_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_7_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.6.0 Release Notes
        releases[11] = Release(
            context.getString(R.string.release_2023_6_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_6_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_6_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.5.0 Release Notes
        releases[12] = Release(
            context.getString(R.string.release_2023_5_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_5_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_5_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.4.0 Release Notes
        releases[13] = Release(
            context.getString(R.string.release_2023_4_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // The trailing comma after the last getString is valid Kotlin and adds no
                    // element, so this list still holds a single item.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_4_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_4_0_section_1_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.3.0 Release Notes
        releases[14] = Release(
            context.getString(R.string.release_2023_3_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // Items in a section follow the order of the arguments to arrayListOf: entry_1
                    // goes to index 0 and entry_2 to index 1.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_3_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_3_0_section_1_entry_1),
                            context.getString(R.string.release_2023_3_0_section_1_entry_2)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.2.1 Release Notes
        releases[15] = Release(
            context.getString(R.string.release_2023_2_1_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // 2023.2.1 sits at index 15, just before 2023.2.0 at index 16, so patch
                    // releases keep the newest-first order of the whole array.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_2_1_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_2_1_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.2.0 Release Notes
        releases[16] = Release(
            context.getString(R.string.release_2023_2_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_2_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_2_0_section_1_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.1.0 Release Notes
        releases[17] = Release(
            context.getString(R.string.release_2023_1_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // This section holds three items, entry_1 through entry_3, in that order,
                    // while the release as a whole still has only one section.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_1_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_1_0_section_1_entry_1),
                            context.getString(R.string.release_2023_1_0_section_1_entry_2),
                            context.getString(R.string.release_2023_1_0_section_1_entry_3)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.0.1 Release Notes
        releases[18] = Release(
            context.getString(R.string.release_2023_0_1_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // 2023.0.1 at index 18 appears directly above 2023.0.0 at index 19, following
                    // the same patch ordering as 2023.2.1.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_0_1_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_0_1_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2023.0.0 Release Notes
        releases[19] = Release(
            context.getString(R.string.release_2023_0_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2023_0_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2023_0_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.15.0 Release Notes
        releases[20] = Release(
            context.getString(R.string.release_2022_15_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_15_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_15_0_section_1_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.14.0 Release Notes
        releases[21] = Release(
            context.getString(R.string.release_2022_14_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_14_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_14_0_section_1_entry_1),
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_14_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_14_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.13.0 Release Notes
        releases[22] = Release(
            context.getString(R.string.release_2022_13_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // Section 1 of 2022.13.0 has two items and section 2 has one, so this release
                    // contributes three bullet strings in total.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_13_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_13_0_section_1_entry_1),
                            context.getString(R.string.release_2022_13_0_section_1_entry_2),
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_13_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_13_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.12.0 Release Notes
        releases[23] = Release(
            context.getString(R.string.release_2022_12_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // One section with three items. The trailing comma after entry_3 adds nothing,
                    // so items has size 3.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_12_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_12_0_section_1_entry_1),
                            context.getString(R.string.release_2022_12_0_section_1_entry_2),
                            context.getString(R.string.release_2022_12_0_section_1_entry_3),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.11.0 Release Notes
        releases[24] = Release(
            context.getString(R.string.release_2022_11_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_11_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_11_0_section_1_entry_1),
                            context.getString(R.string.release_2022_11_0_section_1_entry_2),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.10.0 Release Notes
        releases[25] = Release(
            context.getString(R.string.release_2022_10_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // Item lists within one release may differ in length: here section 1 has one
                    // item and section 2 has two.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_10_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_10_0_section_1_entry_1)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_10_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_10_0_section_2_entry_1),
                            context.getString(R.string.release_2022_10_0_section_2_entry_2),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.9.1 Release Notes
        releases[26] = Release(
            context.getString(R.string.release_2022_9_1_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_9_1_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_9_1_section_1_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.9.0 Release Notes
        releases[27] = Release(
            context.getString(R.string.release_2022_9_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // 2022.9.0 at index 27 follows its patch release 2022.9.1 at index 26, and its
                    // two sections have one item each.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_9_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_9_0_section_1_entry_1)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_9_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_9_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.8.0 Release Notes
        releases[28] = Release(
            context.getString(R.string.release_2022_8_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(4).apply {
                    // The largest release in the list. Its length-4 array holds four sections with
                    // 3, 1, 1 and 1 items, so this Release's entries has size 4 and six bullet
                    // strings in all.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_8_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_8_0_section_1_entry_1),
                            context.getString(R.string.release_2022_8_0_section_1_entry_2),
                            context.getString(R.string.release_2022_8_0_section_1_entry_3),
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_8_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_8_0_section_2_entry_1),
                        )
                    )
                    this[2] = ReleaseEntry(
                        context.getString(R.string.release_2022_8_0_section_3),
                        arrayListOf(
                            context.getString(R.string.release_2022_8_0_section_3_entry_1),
                        )
                    )
                    // Index 3 is the last slot of the length-4 array. It must be assigned for the
                    // requireNoNulls call just below to pass.
                    this[3] = ReleaseEntry(
                        context.getString(R.string.release_2022_8_0_section_4),
                        arrayListOf(
                            context.getString(R.string.release_2022_8_0_section_4_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.7.0 Release Notes
        releases[29] = Release(
            context.getString(R.string.release_2022_7_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_7_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_7_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.6.0 Release Notes
        releases[30] = Release(
            context.getString(R.string.release_2022_6_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_6_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_6_0_section_1_entry_1)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_6_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_6_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.5.0 Release Notes
        releases[31] = Release(
            context.getString(R.string.release_2022_5_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_5_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_5_0_section_1_entry_1)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_5_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_5_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.4.0 Release Notes
        releases[32] = Release(
            context.getString(R.string.release_2022_4_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_4_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_4_0_section_1_entry_1)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_4_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_4_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.3.0 Release Notes
        releases[33] = Release(
            context.getString(R.string.release_2022_3_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // The next slot, 34, holds 2022.2.0. Skipping an index while renumbering would
                    // leave a null and fail the final requireNoNulls.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_3_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_3_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )
        //2022.2.0 Release Notes
        releases[34] = Release(
            context.getString(R.string.release_2022_2_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // The first section of 2022.2.0 has three items, and the second section below
                    // has one.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_2_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_2_0_section_1_entry_1),
                            context.getString(R.string.release_2022_2_0_section_1_entry_2),
                            context.getString(R.string.release_2022_2_0_section_1_entry_3)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_2_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_2_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.1.0 Release Notes
        releases[35] = Release(
            context.getString(R.string.release_2022_1_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // 2022.1.0 has two sections with two items each, so four bullet strings in
                    // total.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_1_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_1_0_section_1_entry_1),
                            context.getString(R.string.release_2022_1_0_section_1_entry_2)
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_1_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_1_0_section_2_entry_1),
                            context.getString(R.string.release_2022_1_0_section_2_entry_2),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.0.1 Release Notes
        releases[36] = Release(
            context.getString(R.string.release_2022_0_1_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_0_1_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_0_1_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2022.0.0 Release Notes
        releases[37] = Release(
            context.getString(R.string.release_2022_0_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(2).apply {
                    // 2022.0.0 at index 37 has two sections: this one with three items, followed
                    // by one with a single item.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2022_0_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2022_0_0_section_1_entry_1),
                            context.getString(R.string.release_2022_0_0_section_1_entry_2),
                            context.getString(R.string.release_2022_0_0_section_1_entry_3),
                        )
                    )
                    this[1] = ReleaseEntry(
                        context.getString(R.string.release_2022_0_0_section_2),
                        arrayListOf(
                            context.getString(R.string.release_2022_0_0_section_2_entry_1),
                        )
                    )
                }.requireNoNulls()
            )
        )

        //2021.20.0 Release Notes
        releases[38] = Release(
            context.getString(R.string.release_2021_20_0_title),
            arrayListOf(
                *arrayOfNulls<ReleaseEntry>(1).apply {
                    // Index 38 is the last slot of the 39-element array, so this release is the
                    // bottom row of the list, at position 38.
                    this[0] = ReleaseEntry(
                        context.getString(R.string.release_2021_20_0_section_1),
                        arrayListOf(
                            context.getString(R.string.release_2021_20_0_section_1_entry_1)
                        )
                    )
                }.requireNoNulls()
            )
        )

        // requireNoNulls returns the elements typed as non-null Release, or throws
        // IllegalArgumentException if any of the 39 slots was never assigned. The spread copies
        // them into a new ArrayList in index order.
        releaseNotes = arrayListOf(*releases.requireNoNulls())

        // Called inside init so it runs before any RecyclerView registers an observer.
        // RecyclerView.Adapter throws IllegalStateException if stable ids are changed while
        // observers are attached. With stable ids on, RecyclerView uses getItemId to match rows
        // across updates.
        setHasStableIds(true)
    }

    /**
     * Every row uses the same binding type, and viewType is ignored because getItemViewType is not
     * overridden and returns the default for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the row's layout params be created for the
        // RecyclerView, while leaving the adding and removing of item views to the RecyclerView
        // itself.
        val binding = ItemReleaseNotesRowBinding.inflate(inflater, parent, false)
        // The holder receives the stored Context together with the binding. No release data is set
        // here; that happens in onBindViewHolder, for whichever position the holder is used or
        // reused for.
        return ReleaseNotesViewHolder(context, binding)
    }

    /**
     * RecyclerView passes a position in 0 until getItemCount(), so indexing releaseNotes stays in
     * range while the list keeps its built size. For example, position 5 gives the 2024.3.0
     * release.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val r = releaseNotes[position]
        // Holders come from onCreateViewHolder, which creates only ReleaseNotesViewHolder, so this
        // check passes for them. A holder of any other type gets nothing bound by this method.
        if (holder is ReleaseNotesViewHolder) {
            holder.bindRelease(r)
        }
    }

    /**
     * Returns 39, the number of releases built in init.
     */
    override fun getItemCount(): Int {
        return releaseNotes.size
    }

    /**
     * Uses the position as the id. This holds steady only because releaseNotes is never reordered
     * or resized after init; inserting or removing a release at runtime would give the same id to
     * a different release.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * title is the resolved release title string, and entries holds the release's sections in
     * display order. As a data class it gets equals, hashCode and copy based on these two
     * properties, and the ArrayList stays mutable.
     */
    data class Release(val title: String, val entries: ArrayList<ReleaseEntry>)

    /**
     * One section of a release. description is the section's own string and items are its bullet
     * strings, which may be empty, as in 2024.7.0.
     */
    data class ReleaseEntry(val description: String, val items: ArrayList<String>)
}
