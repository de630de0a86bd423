/*
 * Holds the stream choices for one onboarding page together with its PageCopy and two flags. It
 * answers DataWrapper's page questions by delegating title, subtitle, button labels and
 * multi-select to that PageCopy. The parcel pair writes and reads the list, the page copy, then
 * the two flags as ints, in that order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StreamDataWrapper implements Parcelable, DataWrapper<List<Stream>> {
    private final List<Stream> streams;
    private PageCopy pageCopy;
    private boolean isChangeSyllabus;
    /**
     * Starts false; only the four-argument constructor or the parcel sets it.
     */
    private boolean isFooterSingleSection=false;

    protected StreamDataWrapper(Parcel in) {
        // createTypedArrayList rebuilds each Stream through its CREATOR, matching writeTypedList
        // in writeToParcel.
        streams = in.createTypedArrayList(Stream.CREATOR);
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        // Flags are stored as ints: 1 reads back as true, any other value as false.
        isChangeSyllabus = (in.readInt() == 1);
        isFooterSingleSection = (in.readInt() == 1);
    }

    public StreamDataWrapper(PageCopy pageCopy, List<Stream> arguments, boolean isChangeSyllabus) {
        this.pageCopy = pageCopy;
        this.streams = arguments;
        this.isChangeSyllabus = isChangeSyllabus;
    }

    public StreamDataWrapper(PageCopy pageCopy, List<Stream> arguments, boolean isChangeSyllabus, boolean isFooterSingleSection) {
        this.pageCopy = pageCopy;
        this.streams = arguments;
        this.isChangeSyllabus = isChangeSyllabus;
        this.isFooterSingleSection = isFooterSingleSection;
    }
    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(streams);
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isChangeSyllabus? 1 : 0);
        dest.writeInt(isFooterSingleSection? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamDataWrapper> CREATOR = new Creator<StreamDataWrapper>() {
        @Override
        public StreamDataWrapper createFromParcel(Parcel in) {
            return new StreamDataWrapper(in);
        }

        @Override
        public StreamDataWrapper[] newArray(int size) {
            return new StreamDataWrapper[size];
        }
    };

    @Override
    public List<Stream> getArguments() {
        return streams;
    }
    public boolean isChangeSyllabus() {
        return isChangeSyllabus;
    }

    @Override
    public String getTitleQuestion() {
        return pageCopy.getTitle();
    }

    @Override
    public String getNextCta() {
        return pageCopy.getNextCta();
    }

    @Override
    public String getPrevCta() {
        return pageCopy.getPrevCta();
    }

    @Override
    public boolean getIsMultiSelect() {
        return pageCopy.getMultiSelect();
    }

    public String getSubTitle(){
        return pageCopy.getSubTitle();
    }
}
