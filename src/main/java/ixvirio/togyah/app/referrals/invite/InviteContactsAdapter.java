/*
 * Shows phone contacts in a two-section list: contacts with a nonzero user id get a follow row,
 * and the rest get an invite row. The constructor and filterContacts fill the adapter's own
 * contact list, and sectionBoundary records where the invite section starts so that the header
 * methods can group rows. Binding stores each row's Contact and position as view tags, and the
 * adapter itself handles all clicks by reading those tags back. sendInvite and followUser make
 * asynchronous network calls whose callbacks update the Contact, write to ContactSyncDatabase and
 * redraw the list.
 */
package ixvirio.togyah.app.referrals.invite;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.inviteFriends.data.InviteFriendsApiService;
import ixvirio.togyah.app.referrals.decoration.HeaderAdapter;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class InviteContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener, HeaderAdapter<InviteContactsAdapter.SectionHeaderViewHolder> {

  /**
   * View type for contacts that have a user id; invite rows use type 2, and onCreateViewHolder
   * builds an invite row for any type other than this one.
   */
  private int followViewType = 1;

  /**
   * Rows currently shown, which filterContacts clears and refills; the constructor copies
   * references into this list, so the caller's list object is not changed, though the Contact
   * objects are shared.
   */
  ArrayList<Contact> contacts = new ArrayList<>();
  Activity activity;
  LayoutInflater inflater;
  /**
   * Position of the first row in the invite section; getHeaderId and bindSectionHeader compare
   * positions against it.
   */
  int sectionBoundary;
  /**
   * Boundary given to the constructor, restored by filterContacts when the filter is empty.
   */
  int originalBoundary;
  /**
   * Used by sendInvite to record invited numbers; syncContact fetches its own instance through
   * getInstance instead.
   */
  private ContactSyncDatabase inviteStore;

  @Override
  public int getItemViewType(int position) {
    // A user id of 0 means the contact has no account, so it gets the invite layout.
    if (contacts.get(position).getUserId() == 0L) {
      return 2;
    }
    return followViewType;
  }

  public InviteContactsAdapter(ArrayList<Contact> contacts, Activity activity, int sectionBoundary,  ContactSyncDatabase db) {
    this.contacts.addAll(contacts);
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.sectionBoundary = sectionBoundary;
    this.originalBoundary = sectionBoundary;
    this.inviteStore = db;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The same adapter instance is the click listener for every button, and onClick tells them
      // apart by view id.
      if (viewType == followViewType) {
        View followView = inflater.inflate(R.layout.p_follow_contact_item, parent, false);
        FollowContactViewHolder holder = new FollowContactViewHolder(followView);
        holder.contactLayout.setOnClickListener(this);
        holder.followButton.setOnClickListener(this);
        return holder;
      } else {
        View sendInvite = inflater.inflate(R.layout.p_invite_contact_list_item, parent, false);
        InviteContactViewHolder holder = new InviteContactViewHolder(sendInvite);
        holder.inviteButton.setOnClickListener(this);
        return holder;
      }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof InviteContactViewHolder) {
      InviteContactViewHolder inviteHolder = (InviteContactViewHolder) holder;
      Contact data = contacts.get(position);
      inviteHolder.contactName.setText(data.getName());
      inviteHolder.contactNumber.setText(data.getPhoneNumber());

      // Read back in onClick to learn which contact was tapped.
      inviteHolder.inviteButton.setTag(R.id.profile_object, data);
      inviteHolder.inviteButton.setTag(R.id.user_position, position);

      // Invited contacts show a status text in place of the button, falling back to "Already
      // Invited" when no text was set.
      if (data.isInvited()) {
        inviteHolder.inviteButton.setVisibility(View.GONE);
        inviteHolder.inviteSentText.setVisibility(View.VISIBLE);
        String message =
            !TextUtils.isEmpty(data.getInvitedText()) ? data.getInvitedText() : "Already Invited";
        inviteHolder.inviteSentText.setText(message);
      } else {
        inviteHolder.inviteButton.setVisibility(View.VISIBLE);
        inviteHolder.inviteSentText.setVisibility(View.GONE);
      }

      Glide.with(activity)
          .load(data.image)
          .placeholder(R.drawable.placeholder_user_thumb)
          .error(R.drawable.placeholder_user_thumb)
          .transform(new CircleTransform(activity))
          .into(inviteHolder.contactImage);
    } else {
      FollowContactViewHolder followHolder = (FollowContactViewHolder) holder;
      Contact data = contacts.get(position);
      followHolder.contactName.setText(data.getName());
      followHolder.contactNumber.setText(data.getPhoneNumber());

      // The contact click uses the user id to open that user's profile.
      followHolder.contactLayout.setTag(R.id.user_id, data.getUserId());
      followHolder.contactLayout.setTag(R.id.user_profile_name, data.getName());

      // Followed contacts get a tick icon with no background; others get the follow icon on a
      // bordered background.
      if (data.isFollowed()) {
        followHolder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_following_tick));
        followHolder.followButton.setBackgroundResource(0);
      } else {
        followHolder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_follow_border));
        followHolder.followButton.setBackgroundResource(R.drawable.shape_rounded_rect_default_color_with_border);
      }
      followHolder.followButton.setTag(R.id.profile_object, data);
      followHolder.followButton.setTag(R.id.user_position, position);
      Glide.with(activity)
          .load(data.image)
          .placeholder(R.drawable.placeholder_user_thumb)
          .error(R.drawable.placeholder_user_thumb)
          .transform(new CircleTransform(activity))
          .into(followHolder.contactImage);
    }
  }

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  /**
   * An empty filter restores the full cache and the original boundary. Otherwise a contact is kept
   * if its lowercased name contains the lowercased filter, or if its phone number contains the
   * filter. Each kept contact with a user id adds one to sectionBoundary. Example: filter "an"
   * over [Ann (id 5), Dan (id 0), Bob (id 7)] keeps [Ann, Dan] and sets the boundary to 1.
   */
  public void filterContacts(String newFilter, ArrayList<Contact> contactsCache) {
    newFilter = newFilter.toLowerCase(Locale.getDefault());
    contacts.clear();
    sectionBoundary = 0;
    if (newFilter.length() == 0) {
      sectionBoundary = originalBoundary;
      contacts.addAll(contactsCache);
    } else {
      // Contacts already on the platform count towards the "follow" section
      for (Contact contact : contactsCache) {
        if (contact.getName().toLowerCase(Locale.getDefault()).contains(newFilter)) {
          if (contact.getUserId() != 0L) {
            sectionBoundary++;
          }
          contacts.add(contact);

        } else if (contact.getPhoneNumber().contains(newFilter)) {
          if (contact.getUserId() != 0L) {
            sectionBoundary++;
          }
          contacts.add(contact);
        }
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public long getHeaderId(int position) {
    // Rows before the boundary share header id 0, and the rest share the boundary value as their
    // id. With a boundary of 3, rows 0–2 get id 0 and rows 3 onward get id 3.
    if (position >= sectionBoundary) {
      return sectionBoundary;
    }
    return 0;
  }

  @Override
  public SectionHeaderViewHolder createSectionHolder(ViewGroup parent) {
    View sectionView = inflater.inflate(R.layout.p_recycler_view_section, parent, false);
    return new SectionHeaderViewHolder(sectionView);
  }


  @Override
  public void bindSectionHeader(SectionHeaderViewHolder holder, int position) {
    // Uses the same comparison as getHeaderId, so each header's text matches the group it heads.
    if (position >= sectionBoundary) {
      holder.headerText.setText(R.string.suggested_friends_to_invite);
    } else {
      holder.headerText.setText(R.string.suggested_friends_to_follow);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.contact: {
        String name = (String) v.getTag(R.id.user_profile_name);
        // The id was stored as a long in onBindViewHolder, so the tag unboxes back to a long here.
        long userId = (long) v.getTag(R.id.user_id);
        ProfileActivity.launchForUser(new WeakReference<Activity>(activity), userId);
        break;
      }

      case R.id.inviteSend:
        Contact contact  = (Contact) v.getTag(R.id.profile_object);
        // The tap is tracked before the request is sent.
        AnalyticsHelper.trackTap("invite_friends", "invite", "phone_contact", contact.getPhoneNumber());
        sendInvite(contact.getPhoneNumber(), contact);
        break;
      case R.id.follow_button:
        contact  = (Contact) v.getTag(R.id.profile_object);
        AnalyticsHelper.trackTap("invite_friends", "follow", "phone_contact", contact.getPhoneNumber());

        // Tapping an already followed contact is only tracked; no request is sent.
        if (!contact.isFollowed()) {
          followUser(String.valueOf(contact.getUserId()), contact);
        }
        break;
    }
  }

  @EvdezoInclude
  static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;

    public SectionHeaderViewHolder(View itemView) {
      super(itemView);
      headerText = (TextView)itemView;
    }
  }

  @EvdezoInclude
  private class InviteContactViewHolder extends RecyclerView.ViewHolder {
    ImageView contactImage;
    TextView contactName;
    TextView contactNumber;
    ImageView inviteButton;
    TextView inviteSentText;

    public InviteContactViewHolder(View itemView) {
      super(itemView);
      contactImage = (ImageView) itemView.findViewById(R.id.contactImage);
      contactName = (TextView) itemView.findViewById(R.id.contactName);
      contactNumber = (TextView) itemView.findViewById(R.id.contactNumber);
      inviteButton = (ImageView) itemView.findViewById(R.id.inviteSend);
      inviteSentText = (TextView) itemView.findViewById(R.id.inviteSent);
    }
  }

  @EvdezoInclude
  private class FollowContactViewHolder extends RecyclerView.ViewHolder {
    ImageView contactImage;
    TextView contactName;
    TextView contactNumber;
    ImageView followButton;
    RelativeLayout contactLayout;
    TextView followText;

    public FollowContactViewHolder(View itemView) {
      super(itemView);
      contactImage = (ImageView) itemView.findViewById(R.id.contactImage);
      contactName = (TextView) itemView.findViewById(R.id.contactName);
      contactNumber = (TextView) itemView.findViewById(R.id.contactNumber);

      followButton = (ImageView) itemView.findViewById(R.id.follow_button);
      contactLayout = (RelativeLayout) itemView.findViewById(R.id.contact);
      followText = (TextView) itemView.findViewById(R.id.followText);
    }
  }

  /**
   * Posts the number under "referrals". A service is built from the saved preferences on each
   * call.
   */
  private void sendInvite(String number, Contact contact) {
    Map<String, String> body = new ArrayMap<>();
    body.put("referrals", number);
    PreferenceDataHelper prefHelper = PreferenceDataHelper.getInstance(activity);
    InviteFriendsApiService inviteFriendsApiService =
        ApiClient.createService(InviteFriendsApiService.class, ApiClient.getClient(activity, prefHelper));
    Call<JsonElement> call = inviteFriendsApiService.sendInviteCall(body);

    call.enqueue(new Callback<JsonElement>() {
      @Override
      public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // Skips UI updates once the activity is finishing, because the response may arrive after
        // the screen closes.
        if (activity.isFinishing()) {
          return;
        }
        if (response.isSuccessful()) {
          JsonElement element = response.body();
          JsonObject object = element.getAsJsonObject();
          // Reads an array nested under "data" in the body; a non-empty array means the number
          // already has an account, so it is not recorded as an invite.
          JsonArray array = object.get("data").getAsJsonObject().get("already_on_drarorex").getAsJsonArray();
          if (array.size() != 0) {
            contact.setInvitedText("Already on Learnova");
          } else {
            // Only numbers without an account are stored in inviteStore, with 0 as the second
            // argument.
            inviteStore.markInvited(contact.getPhoneNumber(), 0);
            contact.setInvitedText(activity.getString(R.string.inviteSentText));
          }
          // Set in both branches, so the next bind replaces the invite button with the status
          // text.
          contact.setInvited(true);
          // Redraws every row because the list does not track the contact's position.
          notifyDataSetChanged();
        } else {
          Toast.makeText(activity, activity.getString(R.string.failedToSendInvite), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<JsonElement> call, Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.failedToSendInvite), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Sends the contact's user id as "friend_id", with a fixed ui_source label, to the
   * joinClassRoomRequest endpoint.
   */
  private void followUser(String id, final Contact contact) {
    Map<String, String> body = new ArrayMap<>();
    body.put("friend_id", id);
    body.put("ui_source", "referral phone contacts");

    PreferenceDataHelper prefHelper = PreferenceDataHelper.getInstance(activity);
    InviteFriendsApiService inviteFriendsApiService =
        ApiClient.createService(InviteFriendsApiService.class, ApiClient.getClient(activity, prefHelper));
    Call<JsonElement> call = inviteFriendsApiService.joinClassRoomRequest(body);

    call.enqueue(new Callback<JsonElement>() {
      @Override
      public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (activity.isFinishing()) {
          return;
        }

        // Setting followed makes the next bind show the tick, and syncContact persists the change
        // locally.
        if (response.isSuccessful()) {
          contact.setInvitedText("Following");
          contact.setFollowed(true);
          syncContact(contact);
          notifyDataSetChanged();
        } else {
          // Every non-success response shows the same message, whatever the status code.
          Toast.makeText(activity, "Already member of study group", Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<JsonElement> call, Throwable t) {
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Writes the phone number and is_in_classroom = 1 to the contact_sync table, passing the phone
   * number as the key to updateByUserId.
   */
  private void syncContact(Contact contact) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("phone_number", contact.getPhoneNumber());
    updateValues.put("is_in_classroom", 1);
    ContactSyncDatabase inviteStore = ContactSyncDatabase.getInstance(activity);
    inviteStore.updateByUserId("contact_sync", updateValues, contact.getPhoneNumber());
  }
}
