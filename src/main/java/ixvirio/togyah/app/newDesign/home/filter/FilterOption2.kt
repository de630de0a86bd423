package ixvirio.togyah.app.newDesign.home.filter

/**
 * One choice of a filter group: the value sent to the server, the label shown, how many items it
 * matches (-1 when not counted) and whether it is picked.
 */
class FilterOption2(
    private val value: String,
    private val label: String,
    private val count: Int,
    private var selected: Boolean
) {
    fun getValue(): String = value

    /** The value under the names the filter screens use for it. */
    fun getId(): String = value

    fun getKey(): String = value

    fun getSlug(): String = value

    fun getLabel(): String = label

    fun getCount(): Int = count

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun copy(): FilterOption2 = FilterOption2(value, label, count, selected)
}
