/*
 * Feeds a RecyclerView with contact rows for inviting people to a challenge, plus an add-contact
 * row. Each Contact in items carries its own view type, so onCreateViewHolder builds an InviteItem
 * or an AddContactVH through a(ViewGroup,int), and onBindViewHolder hands the row's Contact to the
 * holder's a(Contact,int). filter rebuilds items from a caller's list and recomputes
 * selectedCount. Checkbox toggles write back into the shared items list and are reported to the
 * ContactSelectionListener. Every method first asks getPatch for a replacement and runs its own
 * body only when none comes back or the patch asks for callSuper; otherwise the patch gets this
 * and the arguments.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.user.Contact;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.activities.InviteFriendsForChallengeActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Besides feeding the list, it acts as a click listener that opens a user's profile from a contact
 * view.
 */
@EvdezoInclude
public class InviteContactForChallengeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
	/**
	 * Type of the trailing add-contact row; filter assigns it to a placeholder Contact, and
	 * a(ViewGroup,int) maps it to AddContactVH.
	 */
	private final int addContactViewType = 0;
	private final InviteFriendsForChallengeActivity.ContactSelectionListener listener;
	/**
	 * Type that a(ViewGroup,int) maps to InviteItem; any type other than 0 or 1 yields a null
	 * holder.
	 */
	private final int inviteItemViewType = 1;
	/**
	 * Rows currently shown, replaced wholesale by filter and read and changed by position from the
	 * holders.
	 */
	ArrayList<Contact> items = new ArrayList<>();
	Activity activity;
	LayoutInflater inflater;
	/**
	 * Shown contacts with a nonzero user id after a search; reset to totalCount when the search
	 * text is empty.
	 */
	int selectedCount;
	int totalCount;

	public InviteContactForChallengeAdapter(ArrayList<Contact> items, Activity activity, int totalCount,
											InviteFriendsForChallengeActivity.ContactSelectionListener listener) {
		// addAll copies the references, so the adapter's list is separate from the caller's while
		// the Contact objects are shared.
		this.items.addAll(items);
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		// Until the first filter, selectedCount equals the caller's total.
		this.selectedCount = totalCount;
		this.listener = listener;
		this.totalCount = totalCount;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "onCreateViewHolder",ViewGroup.class,int.class);
		// With no patch, or one that defers, the local path runs; any other patch result is cast
		// to a ViewHolder and returned.
		if (patch == null || patch.callSuper()) {
			return a(parent, viewType);
		} else {
			return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "onBindViewHolder",RecyclerView.ViewHolder.class,int.class);
		if (patch == null || patch.callSuper()) {
			// The cast relies on the holder having come from a(ViewGroup,int), which builds only
			// InviteItem or AddContactVH instances.
			a((BaseViewHolder) holder, position);
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
		}
	}

	public BaseViewHolder a(ViewGroup parent, int viewType) {
		final Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a",ViewGroup.class,int.class);
		if (patch == null || patch.callSuper()) {
			BaseViewHolder holder = null;
			View view;
			// The parent's context is used, and attachToRoot is false so that RecyclerView can
			// attach the row itself.
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			if (viewType == inviteItemViewType) {
				view = layoutInflater.inflate(R.layout.p_invite_contact_for_challenge_item, parent, false);
				holder = new InviteItem(view);
			} else if (viewType == addContactViewType) {
				view = layoutInflater.inflate(R.layout.item_add_contact_invite_challenges, parent, false);
				holder = new AddContactVH(view);
			}
			// An unknown view type leaves holder null, and that null is returned unchanged.
			return holder;
		} else {
			return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
		}
	}

	@Override
	public long getItemId(int position) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "getItemId", int.class);
		// Without a patch, the default id from RecyclerView.Adapter is returned; a patch's result
		// is converted to long.
		return patch == null || patch.callSuper() ? super.getItemId(position) : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
				.setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
	}

	@Override
	public int getItemViewType(int position) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "getItemViewType", int.class);
		// With no patch, the type comes from the row's Contact. A patch that asks for callSuper
		// gets the same type.
		return patch == null || patch.callSuper() ? items.get(position).getViewType() : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
				.setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
	}

	public void a(BaseViewHolder holder, final int position) {
		final Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a", BaseViewHolder.class, int.class);
		if (patch == null || patch.callSuper()) {
			// The holder was chosen from this same Contact's view type, so an add-contact
			// placeholder reaches AddContactVH and a real contact reaches InviteItem.
			holder.a(items.get(position), position);
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
		}
	}

	@Override
	public int getItemCount() {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "getItemCount", null);
		// After a non-empty search the size includes the trailing add-contact row.
		return patch == null || patch.callSuper() ? items.size() : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
				.setArguments(new Object[0]).toPatchJoinPoint()));
	}

	/**
	 * Keeps contacts whose lowercased name starts with the text, or whose contact details start
	 * with it as stored, without lowercasing. Example: text "an" over Anna (id 4), Bob with
	 * details "an55" (id 0) and Carl keeps Anna and Bob, sets selectedCount to 1 and adds the
	 * add-contact row, giving three rows. Empty text restores all rows with no add-contact row.
	 */
	public void filter(String searchText, ArrayList<Contact> rows) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a", String.class, ArrayList.class);
		if (patch == null || patch.callSuper()) {
			// The text is lowercased with the default locale, the same one used for names below,
			// so the comparison is case-insensitive.
			searchText = searchText.toLowerCase(Locale.getDefault());
			// Because items is cleared before it is refilled, rows must be a different list than
			// items, or nothing would remain to copy.
			items.clear();
			if (searchText.length() == 0) {
				items.addAll(rows);
				selectedCount = totalCount;
			} else {
				int sc = 0;
				Iterator iterator = rows.iterator();
				while (iterator.hasNext()) {
					Contact contact = (Contact) iterator.next();
					// The name test comes first and the branches are exclusive, so a contact that
					// matches both ways is added only once.
					if (contact.getName().toLowerCase(Locale.getDefault()).startsWith(searchText)) {
						if (contact.getUserId() != 0) {
							sc += 1;
						}
						items.add(contact);
					} else if (contact.getContactDetails() != null && contact.getContactDetails().startsWith(searchText)) {
						if (contact.getUserId() != 0) {
							sc += 1;
						}
						items.add(contact);
					}
				}
				selectedCount = sc;
				// Trailing row that lets the user add a new contact
				Contact foreignTabcontact = new Contact();
				foreignTabcontact.setViewType(addContactViewType);
				items.add(foreignTabcontact);
			}
			// A full refresh is used because the number and order of rows can change arbitrarily.
			notifyDataSetChanged();
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{searchText, rows})
					.toPatchJoinPoint());
		}
	}

	/**
	 * Puts an InviteItem in its plain selectable state: full opacity, row and checkbox enabled,
	 * status text and send button hidden.
	 */
	private void a(InviteItem holder) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a", InviteItem.class);
		if (patch == null || patch.callSuper()) {
			holder.leftLayout.setAlpha(1.0f);
			holder.leftLayout.setEnabled(true);
			holder.checkbox.setEnabled(true);
			holder.inviteText.setVisibility(View.GONE);
			holder.sendButton.setVisibility(View.GONE);
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
					.toPatchJoinPoint());
		}
	}

	/**
	 * Shows the status label and hides the send button. With enabled false, the row is dimmed to
	 * 0.3 alpha and both it and the checkbox are disabled, which also makes clickCheckbox ignore
	 * taps.
	 */
	private void a(InviteItem holder, boolean enabled) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a", InviteItem.class, boolean.class);
		if (patch == null || patch.callSuper()) {
			if (enabled) {
				holder.leftLayout.setAlpha(1.0f);
				holder.leftLayout.setEnabled(true);
				holder.checkbox.setEnabled(true);
			} else {
				holder.leftLayout.setAlpha(0.3f);
				holder.leftLayout.setEnabled(false);
				holder.checkbox.setEnabled(false);
			}
			holder.inviteText.setVisibility(View.VISIBLE);
			holder.sendButton.setVisibility(View.GONE);
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{holder, new Boolean(enabled)}).toPatchJoinPoint());
		}
	}

	/**
	 * Unchecks the row equal to contact and redraws just that row. A contact with null details is
	 * ignored, and the match uses indexOf, so it depends on Contact's equals.
	 */
	public void refreshContact(Contact contact) {
		Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "a", Contact.class);
		if (patch == null || patch.callSuper()) {
			if (contact.getContactDetails() != null) {
				int pos = items.indexOf(contact);
				if (pos != -1 && pos < items.size()) {
					items.get(pos).setChecked(false);
					notifyItemChanged(pos);
				}
			}
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contact})
					.toPatchJoinPoint());
		}
	}

	@Override
	public void onClick(View v) {
		final Patch patch = EvdezoCrashReporter.getPatch(InviteContactForChallengeAdapter.class, "onClick", View.class);
		if (patch == null || patch.callSuper()) {
			// Only views with id contact respond. They must carry a Long under the user_id tag,
			// since unboxing a missing tag throws.
			if (v.getId() == R.id.contact) {
				String userName = (String) v.getTag(R.id.user_profile_name);
				long userId = (Long) v.getTag(R.id.user_id);
				// The activity is passed wrapped in a WeakReference, as launchForUser expects.
				ProfileActivity.launchForUser(new WeakReference<Activity>(activity), userId);
			}
		} else {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
					.toPatchJoinPoint());
		}
	}
    /**
     * Holder for one contact row; as an inner class it reads the adapter's items, activity and
     * listener directly.
     */
    @EvdezoInclude
	public class InviteItem extends BaseViewHolder {

		@BindView(R.id.contactImage)
		ImageView contactImage;
		@BindView(R.id.contactName)
		TextView contactName;
		@BindView(R.id.contactNumber)
		TextView NumberEmail;
		@BindView(R.id.inviteSend)
		ImageView sendButton;
		@BindView(R.id.inviteSent)
		TextView inviteText;
		@BindView(R.id.checkbox)
		AppCompatCheckBox checkbox;
		@BindView(R.id.leftLayout)
		RelativeLayout leftLayout;
		@BindView(R.id.status_icon)
		ImageView drarorexStatus;

		public InviteItem(View view) {
			super(view);
		}

		/**
		 * For app users the status icon is shown and the label depends on state. Attempted dims
		 * and locks the row. Invited or out-of-syllabus keep it enabled but labelled. Any other
		 * app user gets the plain state. Non-app users hide the icon and get the plain state. In
		 * every branch the checkbox is then set from contact.isChecked().
		 */
		@Override
		public void a(Contact contact, final int position) {
			Patch patch = EvdezoCrashReporter.getPatch(InviteItem.class, "a", Contact.class, int.class);
			if (patch == null || patch.callSuper()) {
				contactName.setText(contact.getName());
				NumberEmail.setText(contact.getContactDetails());
				// The send button is tagged with the Contact and its position.
				sendButton.setTag(R.id.profile_object, contact);
				sendButton.setTag(R.id.user_position, position);
				// Loads contact.image cropped to a circle, showing the placeholder while it loads
				// and if it fails.
				Glide.with(activity).load(contact.image)
						.placeholder(R.drawable.placeholder_user_thumb)
						.error(R.drawable.placeholder_user_thumb)
						.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(activity)})
						.into(contactImage);
				if (contact.isAppUser()) {
					if(contact.isAttempted()){
						drarorexStatus.setVisibility(View.VISIBLE);
						InviteContactForChallengeAdapter.this.a(this, false);
						inviteText.setText(activity.getString(R.string.attempted));
						inviteText.setTextColor(Color.parseColor("#4CAF79"));
					}else {
						if (contact.isInvited()) {
							drarorexStatus.setVisibility(View.VISIBLE);
							InviteContactForChallengeAdapter.this.a(this, true);
							inviteText.setText(activity.getString(R.string.invited));
							inviteText.setTextColor(Color.parseColor("#4CAF79"));
						}else if(!contact.isSameSyllabus()){
							drarorexStatus.setVisibility(View.VISIBLE);
							InviteContactForChallengeAdapter.this.a(this, true);
							inviteText.setText(activity.getString(R.string.out_of_syllabus));
							inviteText.setTextColor(Color.parseColor("#B8BCC1"));
						} else {
							drarorexStatus.setVisibility(View.VISIBLE);
							InviteContactForChallengeAdapter.this.a(this);
						}
					}
				} else {
					drarorexStatus.setVisibility(View.GONE);
					InviteContactForChallengeAdapter.this.a(this);
				}
				checkbox.setChecked(contact.isChecked());
			} else {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this)
						.setArguments(new Object[]{contact, new Integer(position)}).toPatchJoinPoint());
			}
		}

		@OnClick(R.id.checkbox)
		void onCheckedChange(AppCompatCheckBox checkBox) {
			Patch patch = EvdezoCrashReporter.getPatch(InviteItem.class, "onCheckedChange", AppCompatCheckBox.class);
			if (patch == null || patch.callSuper()) {
				// The position is -1 while the row has no adapter position, and the click is then
				// dropped.
				int adapterPosition = getAdapterPosition();
				if (adapterPosition == -1)
					return;
				// The click has already flipped the checkbox; its new state is stored in the
				// Contact, so a later rebind shows the same state, before the listener is told.
				items.get(adapterPosition).setChecked(checkBox.isChecked());
				listener.onContactToggled(items.get(adapterPosition), checkBox.isChecked());
			} else {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{checkBox})
						.toPatchJoinPoint());
			}
		}

		@OnClick(R.id.layoutItem)
		void clickCheckbox(RelativeLayout leftLayout) {
			Patch patch = EvdezoCrashReporter.getPatch(InviteItem.class, "clickCheckbox", RelativeLayout.class);
			if (patch == null || patch.callSuper()) {
				int adapterPosition = getAdapterPosition();
				// Taps on a disabled row are ignored; only attempted contacts get a disabled
				// leftLayout, in a(InviteItem,boolean).
				if (adapterPosition == -1 || !this.leftLayout.isEnabled())
					return;
				// The tap was on the row, not the checkbox, so the checkbox is toggled here; the
				// Contact and the listener are then updated as in onCheckedChange.
				checkbox.toggle();
				items.get(adapterPosition).setChecked(checkbox.isChecked());
				listener.onContactToggled(items.get(adapterPosition), checkbox.isChecked());
			} else {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{leftLayout})
						.toPatchJoinPoint());
			}
		}
	}

	/**
	 * Binds the annotated views in its constructor, so the fields of any subclass are set before
	 * a(Contact,int) is first called.
	 */
	@EvdezoInclude
	public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
		public BaseViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Fills the row from its Contact; the position is also passed along.
		 */
		public abstract void a(Contact contact, int position);
	}

	/**
	 * Holder for the trailing add-contact row; its only behaviour is the click.
	 */
	@EvdezoInclude
	public class AddContactVH extends BaseViewHolder {

		public AddContactVH(View itemView) {
			super(itemView);
		}

		@OnClick(R.id.addContactRoot)
		void onClickAddcontact(LinearLayout view) {
			Patch patch = EvdezoCrashReporter.getPatch(AddContactVH.class, "onClickAddcontact", LinearLayout.class);
			if (patch == null || patch.callSuper()) {
				// A null contact paired with true tells the listener that the add-contact row was
				// tapped, not that a contact was toggled.
				listener.onContactToggled(null, true);
			} else {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
						.toPatchJoinPoint());
			}
		}

		@Override
		public void a(Contact c, int position) {
			Patch patch = EvdezoCrashReporter.getPatch(AddContactVH.class, "a", Contact.class, int.class);
			// The logic is inverted from the other methods: only a patch that does not defer does
			// anything; otherwise binding leaves the row unchanged.
			if (patch != null && !patch.callSuper()) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this)
						.setArguments(new Object[]{c, new Integer(position)}).toPatchJoinPoint());
			}
		}

	}
}
