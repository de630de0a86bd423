/*
 * Lists ChapterExamRef entries as rows that show a name and an image. Each row's image is fetched
 * with Glide from a URL built from the app's image base format and the entry's image name, then
 * scaled with center crop.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.newDesign.home.filter.ChapterExamRef;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor; the row count and the bound data both read this list
     * directly.
     */
    List<ChapterExamRef> items;
    private Context context;

    public LikerAdapter(Context context, List<ChapterExamRef> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createView = inflater.inflate(R.layout.item_feed_liker, parent, false);
        return new LikerViewHolder(createView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LikerViewHolder viewHolder = (LikerViewHolder) holder;
        viewHolder.name.setText(items.get(position).getName());
        // Set on every bind, so each bound row starts with its image visible, whatever state the
        // recycled view held.
        viewHolder.image.setVisibility(View.VISIBLE);
        // The base URL is a format string taking the image name and the "@2x.png" suffix
        Glide.with(context)
                .load(String.format(ImageUrls.getBaseUrl(context), items.get(position).getImage(), "@2x.png"))
                .centerCrop()
                .into(viewHolder.image);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @EvdezoInclude
    private class LikerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;


        public LikerViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.contactImage);
            this.name = (TextView) itemView.findViewById(R.id.contactName);
        }
    }
}
