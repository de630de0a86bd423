package ixvirio.togyah.app.user;

/**
 * A phone-book contact, with what the server tells of the person behind the number.
 * Stored as JSON in the preferences and as rows of the contact_sync table.
 */
public class Contact implements Comparable<Contact> {
    private String name;
    private String phoneNumber;
    public String image;
    private long userId;
    private boolean invited;
    private String invitedText;
    private boolean followed;
    private boolean following;
    private boolean followUser;
    private boolean inClassroom;
    private boolean attempted;
    private boolean sameSyllabus;
    private boolean appUser;
    private String grade;
    private String school;
    private boolean selected;
    // The row type of an invite list entry (1 a contact, as the invite lists read it; their own rows take other types)
    private int viewType = 1;
    // The label a placeholder row shows instead of a name
    private String text;

    public Contact() {
    }

    public Contact(String name, String phoneNumber, String image) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    // A contact is told apart from another by its phone number
    public String getIdentifier() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return image;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    // 1 when the contact is picked for the invite, else 0
    public int getSelectionState() {
        return selected ? 1 : 0;
    }

    public boolean isInClassroom() {
        return inClassroom;
    }

    public boolean isFollowUser() {
        return followUser;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isSameSyllabus() {
        return sameSyllabus;
    }

    public boolean isAppUser() {
        return appUser;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    public String getInvitedText() {
        return invitedText;
    }

    public void setInvitedText(String invitedText) {
        this.invitedText = invitedText;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setFollowUser(boolean followUser) {
        this.followUser = followUser;
    }

    public void setInClassroom(boolean inClassroom) {
        this.inClassroom = inClassroom;
    }

    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public void setSameSyllabus(boolean sameSyllabus) {
        this.sameSyllabus = sameSyllabus;
    }

    public void setAppUser(boolean appUser) {
        this.appUser = appUser;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // The invite lists show the number (or e-mail) as the contact's details
    public String getContactDetails() {
        return phoneNumber;
    }

    // A ticked row of an invite list is a selected contact
    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    // Contact lists are shown in name order, ignoring case; contacts without a name come last
    @Override
    public int compareTo(Contact other) {
        if (name == null) {
            return other.name == null ? 0 : 1;
        }
        return other.name == null ? -1 : name.compareToIgnoreCase(other.name);
    }
}
