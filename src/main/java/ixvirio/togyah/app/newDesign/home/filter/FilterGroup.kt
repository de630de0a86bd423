package ixvirio.togyah.app.newDesign.home.filter

import ixvirio.togyah.app.newDesign.filters.FilterTypes

/**
 * A group of filter options under one heading. The third argument says whether more than one
 * option may be picked; the type picks how the filter screen draws the group.
 */
class FilterGroup(
    private val key: String,
    private val heading: String,
    private val expanded: Boolean,
    private val removable: Boolean,
    val options: MutableList<FilterOption2>
) {
    var type: String = FilterTypes.CHECKBOX_KEY

    val title: String
        get() = heading

    val multiSelect: Boolean
        @JvmName("isMultiSelect") get() = expanded

    fun getKey(): String = key

    /** The key under the name the filter adapters compare groups by. */
    fun getId(): String = key

    fun getLabel(): String = heading

    /** A copy whose options are copies too, so picking in the copy leaves this group as it is. */
    @Throws(CloneNotSupportedException::class)
    fun copy(): FilterGroup {
        val copy = FilterGroup(key, heading, expanded, removable, options.mapTo(ArrayList()) { it.copy() })
        copy.type = type
        return copy
    }
}
