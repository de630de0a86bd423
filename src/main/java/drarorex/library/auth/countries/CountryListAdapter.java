/*
 * Shows countries in a RecyclerView, one row each with name, dial code and a flag image loaded
 * through Glide, with at most one row marked as selected. RecyclerView calls onCreateViewHolder
 * and onBindViewHolder, which forward to inflateViewHolder and bindViewHolder. A tap hands the
 * country at that row's current position to the OnCountrySelectedListener. The adapter never
 * changes selectedPosition itself, since only the constructor sets it, so moving the mark needs a
 * new adapter.
 */
package drarorex.library.auth.countries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import drarorex.library.R;
import drarorex.library.auth.models.Country;
import drarorex.library.utils.IconUrls;

public class CountryListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Country> countries;
    private IconUrls imageLoader;
    private Country selectedCountry;
    private LayoutInflater inflater;
    private OnCountrySelectedListener listener;
    /**
     * Index of the highlighted row; -1, or any index at or past the list's end, marks no row.
     */
    private int selectedPosition = -1;

    /**
     * Looks up the row's child views once at creation so that binding can reuse them without
     * searching the layout again.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView flagImage;
        TextView nameText;
        TextView codeText;
        ImageView selectionImage;

        public CountryViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            flagImage = rootView.findViewById(R.id.flag_img);
            nameText = rootView.findViewById(R.id.country_name);
            codeText = rootView.findViewById(R.id.country_code);
            selectionImage = rootView.findViewById(R.id.country_selection_image);
        }
    }


    public CountryListAdapter(Context context, ArrayList<Country> countries, int selectedPosition, OnCountrySelectedListener listener, IconUrls imageLoader) {
        this.countries = countries;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.selectedPosition = selectedPosition;
    }


    public CountryViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new CountryViewHolder(inflater.inflate(R.layout.countries_list_item_base, viewGroup, false));

    }

    public void bindViewHolder(final CountryViewHolder holder, int position) {
        selectedCountry = countries.get(position);
        holder.nameText.setText(selectedCountry.getName());
        holder.codeText.setText(selectedCountry.getDialCode());
        loadFlag(selectedCountry.getFlagUrl(), holder.flagImage);

        // Both branches set every styled property because recycled holders keep the look of the
        // row they showed before. For example, with selectedPosition 2, row 2 gets full opacity,
        // the check image and the black_03 background, and every other row gets half opacity, no
        // check image and white.
        if (selectedPosition >= 0 && selectedPosition < countries.size() && selectedPosition == position) {
            holder.nameText.setAlpha(1f);
            holder.codeText.setAlpha(1f);
            holder.selectionImage.setVisibility(View.VISIBLE);
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.black_03));
        } else {
            holder.nameText.setAlpha(.5f);
            holder.codeText.setAlpha(.5f);
            holder.selectionImage.setVisibility(View.GONE);
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, since rows can move
                // after binding; -1 means the holder is no longer tied to an item, so the tap is
                // ignored.
                if (holder.getAdapterPosition() != -1)
                    listener.onCountrySelected(countries.get(holder.getAdapterPosition()));
            }
        });

    }



    private void loadFlag(String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates CountryViewHolder instances.
        bindViewHolder((CountryViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }
}
