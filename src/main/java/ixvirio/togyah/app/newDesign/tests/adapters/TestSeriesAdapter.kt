/*
 * Shows test cards in a RecyclerView and reports a tapped card's position to the listener given to
 * the adapter. setTestItems replaces the list and redraws every row. onCreateViewHolder hands off
 * to createTestViewHolder, which inflates the row layout and passes the listener into each holder.
 * onBindViewHolder hands off to bind, which fills in the text and picks the card colour and icon
 * from the item's type.
 */
package ixvirio.togyah.app.newDesign.tests.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.tests.models.TestCard
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.TextView.TextViewPlus
import drarorex.library.data.preferences.PreferenceDataHelper

@EvdezoInclude
class TestSeriesAdapter(
    private val context: Context,
    private val recyclerviewOnClicklistener: OnPageChangedListener
) : RecyclerView.Adapter<TestSeriesAdapter.TestViewHolder>() {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setTestItems supplies data.
     */
    private var testItems: List<TestCard>? = ArrayList()
    private val preferenceHelper: PreferenceDataHelper
    fun createTestViewHolder(parent: ViewGroup, viewType: Int): TestSeriesAdapter.TestViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_test_series_home, parent, false)
        // The holder gets the adapter's listener so its own click handler can report positions
        // without reaching back to the adapter.
        return TestViewHolder(view, recyclerviewOnClicklistener)
    }

    fun bind(holder: TestSeriesAdapter.TestViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so the index stays within the
        // current list.
        val item:TestCard = testItems!![position]
        // The !! throws if the drawable cannot be loaded. The cast throws if the layer with id
        // background is not a GradientDrawable.
        val progressDrawable1:LayerDrawable? = ContextCompat.getDrawable(
            context,
            R.drawable.shape_subject_physics_background
        ) as LayerDrawable?
        val progressDrawable:GradientDrawable =
            progressDrawable1!!.findDrawableByLayerId(R.id.background) as GradientDrawable
        with(holder.itemView) {
            // The safe calls skip any view the inflated layout does not contain.
            findViewById<TextViewPlus>(R.id.test_name)?.text = item.header
            findViewById<TextViewPlus>(R.id.test_desc)?.text = item.subHeader
            // card colour and icon depend on the test type
            if (item.type == 1) {
                // Type 1 uses the test tab colour, 3 the previous paper colour and 2 the custom
                // test colour. Any other type sets nothing, so a recycled row keeps the colour and
                // icon from its last binding.
                findViewById<CardView>(R.id.parent_card)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.test_series_test_tab
                    )
                )
                findViewById<AppCompatImageView>(R.id.test_tab_icon)?.setImageResource(R.drawable.ic_test_series_a_v3)
            }else if (item.type == 3) {
                findViewById<CardView>(R.id.parent_card)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.previous_paper_test_tab
                    )
                )
                findViewById<AppCompatImageView>(R.id.test_tab_icon)?.setImageResource(R.drawable.ic_test_series_card_aroow_v3)
            }else if (item.type == 2) {
                findViewById<CardView>(R.id.parent_card)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.custom_test_tab
                    )
                )
                findViewById<AppCompatImageView>(R.id.test_tab_icon)?.setImageResource(R.drawable.ic_custom_test_v3)
            }
        }
    }

    /**
     * Stores the caller's list reference, then rebinds every visible row through
     * notifyDataSetChanged.
     */
    fun setTestItems(testItemList: List<TestCard>) {
        this.testItems = testItemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return testItems!!.size
    }

    init {
        preferenceHelper = PreferenceDataHelper.getInstance(context)
    }

    @EvdezoInclude
    class TestViewHolder(itemView: View, private val recyclerviewOnClicklistener: OnPageChangedListener) :
        RecyclerView.ViewHolder(itemView) {
        fun onItemClick() {
            // adapterPosition is read at click time, so it reflects moves since binding. It is -1
            // (NO_POSITION) while the item is removed or awaiting layout.
            recyclerviewOnClicklistener.onPageChanged(adapterPosition)
        }

        init {
            // The click handler is attached once per holder, not on every bind, because the
            // position is looked up at click time.
            itemView.findViewById<CardView>(R.id.parent_card)
                ?.setOnClickListener(View.OnClickListener { onItemClick() })
        }
    }

    override fun onBindViewHolder(
        holder: TestSeriesAdapter.TestViewHolder,
        position: Int
    ) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestSeriesAdapter.TestViewHolder {
        return createTestViewHolder(parent, viewType)
    }
}
