/*
 * Lists UserLocationState entries as rows, with at most one selected at a time. A row tap goes
 * through the holder to onSelected, which clears every flag, marks the tapped state, stores its
 * index in selectedPosition and reports it to the ResultCallback. Tapping the same row again
 * clears the selection without reporting. onBindViewHolder reads each state's flag to show the
 * tick and the grey background. setStates swaps in a new list and redraws.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.domain.interactor.onboarding.models.UserLocationState;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.utils.IntSelectionListener;

public final class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> implements IntSelectionListener {

   /**
    * Held by reference: setStates makes it the caller's own list object.
    */
   private ArrayList<UserLocationState> states;
   private final ResultCallback<UserLocationState> listener;
   // -1 means no state is selected
   private int selectedPosition;

   public StateAdapter(ResultCallback<UserLocationState> listener) {
      this.listener = listener;
      this.states = new ArrayList();
      this.selectedPosition = -1;
   }

   @NonNull
   @Override
   public StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state, parent, false);
      return new StateViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return states.size();
   }

   @Override
   public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
      View itemView = holder.itemView;
      TextViewPlus state_nameTv = itemView.findViewById(R.id.state_nameTv);
      state_nameTv.setText(states.get(position).getStateDisplayName());
      // Both branches set the tick and the background, so a recycled row never keeps the previous
      // row's look.
      if (states.get(position).getIsSelected()) {
         AppCompatImageView appCompatImageView = itemView.findViewById(R.id.state_selction_iv);
         appCompatImageView.setVisibility(View.VISIBLE);
         ConstraintLayout state_layout = itemView.findViewById(R.id.state_layout);
         state_layout.setBackgroundColor(itemView.getResources().getColor(R.color.grey_white));
      } else {
         AppCompatImageView appCompatImageView = itemView.findViewById(R.id.state_selction_iv);
         appCompatImageView.setVisibility(View.GONE);
         ConstraintLayout state_layout = itemView.findViewById(R.id.state_layout);
         state_layout.setBackgroundColor(itemView.getResources().getColor(R.color.white));
      }
   }

   @Override
   public void onSelected(int position) {
      // The previously selected index must still be valid in the current list, because it is
      // dereferenced before being compared.
      if (selectedPosition != -1) {
         final UserLocationState userLocationState = states.get(selectedPosition);
         userLocationState.setIsSelected(false);
      }
      // Example: selectedPosition 2 and a tap on row 4 clear all flags, set selectedPosition to 4,
      // flag state 4 and send states[4] to the listener. A second tap on row 4 takes the else
      // branch, sets -1 and does not call the listener.
      if (selectedPosition != position) {
         clearSelection();
         selectedPosition = position;
         final UserLocationState userLocationState = states.get(selectedPosition);
         userLocationState.setIsSelected(true);
         if (listener != null) {
            listener.onResult(states.get(selectedPosition));
         }
      } else {
         // tapping the selected state again deselects it
         clearSelection();
         selectedPosition = -1;
      }
      StateAdapter.this.notifyDataSetChanged();
   }

   /**
    * Walks every item instead of trusting selectedPosition, so any stray true flags are cleared as
    * well.
    */
   private final void clearSelection() {
      int size = ((Collection) states).size();
      for (int i = 0; i < size; ++i) {
         UserLocationState item = states.get(i);
         if (item.getIsSelected()) {
            UserLocationState state = states.get(i);
            state.setIsSelected(false);
         }
      }
   }

   /**
    * The old list object, unless it is the one passed in, is emptied in place before it is
    * replaced, so anyone still holding it sees it empty. selectedPosition is reset here.
    */
   public final void setStates(ArrayList<UserLocationState> statesList) {
      if (states != statesList) {
         states.clear();
      }
      this.states = statesList;
      selectedPosition = -1;
      notifyDataSetChanged();
   }

   public final class StateViewHolder extends RecyclerView.ViewHolder {
      public StateViewHolder(View itemView) {
         super(itemView);
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               int position = StateViewHolder.this.getAdapterPosition();
               // -1 is the value getAdapterPosition returns when the holder has no adapter
               // position, so such taps are ignored.
               if (position != -1) {
                  StateAdapter.this.onSelected(position);
               }
            }
         });
      }
   }
}
