/*
 * Shows a list of game cards that grows over time, each row built from the vocab-challenge layout.
 * The list starts empty in the constructor and changes only through addCards, which redraws every
 * row. For each row, GameCardViewHolder.bind sets the title and subtitle and picks an image. It
 * uses the primary slug if present, otherwise the secondary slug, otherwise it clears the image.
 * Bind also attaches a GameCardClickHandler that passes the row's card to the shared
 * GameItemClickListener.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.models.GameImages;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.StringUtils;

@EvdezoInclude

public final class GameCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;
  private final GameCardAdapter.GameItemClickListener gameItemClickListener;
  private List<GameCard> cards;
  private final IconUrls remoteIconProvider;

  /**
   * Appends to the current cards rather than replacing them, so repeated calls build up and
   * duplicates are kept; throws if value is null. notifyDataSetChanged rebinds every row because
   * the inserted range is not reported.
   */
  public final void addCards( List<GameCard> value) {
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.cards.addAll( value);
    this.notifyDataSetChanged();
  }

  @Override
  public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false so the row gets layout params from parent while RecyclerView does the
    // attaching itself.
    View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_vocab_challenge, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    // viewType is ignored, so every row uses the same holder type.
    return (RecyclerView.ViewHolder)(new GameCardAdapter.GameCardViewHolder(itemView));
  }

  /**
   * The cast in the body holds because onCreateViewHolder only creates GameCardViewHolder;
   * position indexes straight into cards.
   */
  @Override
  public  void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    ((GameCardAdapter.GameCardViewHolder)holder).bind(this.cards.get(position), this.gameItemClickListener, this.remoteIconProvider);
  }

  @Override
  public  int getItemCount() {
    // Zero until addCards is first called, since cards starts empty.
    return this.cards.size();
  }

  public GameCardAdapter( Context context,  GameCardAdapter.GameItemClickListener gameItemClickListener,  IconUrls remoteIconProvider) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(gameItemClickListener, "gameItemClickListener");
    Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
    this.context = context;
    this.gameItemClickListener = gameItemClickListener;
    this.remoteIconProvider = remoteIconProvider;
    // Starts as an empty mutable list so addCards can append to it.
    this.cards = (List)(new ArrayList());
  }

  public interface GameItemClickListener {
     void onGameCardClick( GameCard card);
  }
  
@EvdezoInclude

  public static final class GameCardViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintLayout parentLayout;

    /**
     * A recycled holder still shows the previous card's views, so every branch below sets the
     * image or clears it. For example, a card with images null falls through both slug checks and
     * gets a blank image.
     */
    public final void bind( GameCard card,  GameCardAdapter.GameItemClickListener gameItemClickListener,  IconUrls remoteIconProvider) {
      Intrinsics.checkParameterIsNotNull(card, "gameCard");
      Intrinsics.checkParameterIsNotNull(gameItemClickListener, "gameItemClickListener");
      Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
      TextViewPlus textView = (TextViewPlus)this.itemView.findViewById(R.id.card_header_tv);
      Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.card_header_tv");
      textView.setText((CharSequence)card.getTitle());
      textView = (TextViewPlus)this.itemView.findViewById(R.id.card_sub_content_tv);
      Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.card_sub_content_tv");
      textView.setText((CharSequence)card.getSubTitle());
      // Prefer the primary image; fall back to the secondary one.
      GameImages images = card.getImages();
      // A null or empty primary slug drops to the secondary check. For example, primary "" with a
      // non-empty secondary uses the secondary path.
      if (!StringUtils.isNullOrEmpty(images != null ? images.getPrimarySlug() : null)) {
         Context itemContext = this.itemView.getContext();
        ImageLoader imageLoader = new ImageLoader(itemContext);
         View view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         AppCompatImageView gameImage = (AppCompatImageView)view.findViewById(R.id.iv_game);

        int loadingRes = R.drawable.ic_loading_games;
        GameImages primaryImages = card.getImages();
        // The same loading drawable is passed for both drawable arguments of loadThumbnail.
        imageLoader.loadThumbnail(gameImage, remoteIconProvider.getGameIconUrl(primaryImages != null ? primaryImages.getPrimarySlug() : null), loadingRes, loadingRes);
      } else {
        GameImages fallbackImages = card.getImages();
        if (!StringUtils.isNullOrEmpty(fallbackImages != null ? fallbackImages.getSecondarySlug() : null)) {
           Context itemContext = this.itemView.getContext();
          ImageLoader imageLoader = new ImageLoader(itemContext);
           View view = this.itemView;
           Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
          AppCompatImageView gameImage = (AppCompatImageView)view.findViewById(R.id.iv_game);
          GameImages secondaryImages = card.getImages();
          imageLoader.loadWithPlaceholder(gameImage, remoteIconProvider.getGameIconUrl(secondaryImages != null ? secondaryImages.getSecondarySlug() : null), R.drawable.ic_loading_games);
        } else {
          AppCompatImageView gameImage = (AppCompatImageView)this.itemView.findViewById(R.id.iv_game);
          // Cancels any request still loading into this view so an earlier card's image cannot
          // arrive late; the null drawable then blanks it.
          Glide.clear(gameImage);
          gameImage.setImageDrawable(null);
        }
      }

      // Replaced on every bind, so a click always reports the card currently shown in this row.
      this.itemView.setOnClickListener((View.OnClickListener)(new GameCardClickHandler(gameItemClickListener, card)));
    }
    
    public GameCardViewHolder( View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
       // Throws if the layout has no parent_layout view, so the inflated layout must contain that
       // id.
       ConstraintLayout layout = (ConstraintLayout)itemView.findViewById(R.id.parent_layout);
       if (layout == null) {
         Intrinsics.throwNpe();
      }

      this.parentLayout = layout;
    }
  }
}
