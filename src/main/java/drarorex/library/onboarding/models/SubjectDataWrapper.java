/*
 * Holds the subject groups for one onboarding page with its PageCopy and two flags, and answers
 * DataWrapper's page questions (title, subtitle, button labels, multi-select) from that PageCopy.
 * It crosses Android parcels like the stream wrapper does. The subject beans are plain Gson
 * models, so the list is written as a JSON string and read back through Gson with a TypeToken.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SubjectDataWrapper implements Parcelable,DataWrapper<List<SubjectResponseData.DataBean.SubjectsDataBean>>{
    private PageCopy pageCopy;
    private List<SubjectResponseData.DataBean.SubjectsDataBean> subjects;
    private boolean isChangeSyllabus;
    /**
     * False unless the four-argument constructor or a parcel sets it.
     */
    private boolean isFooterSingleSection=false;

    /**
     * Read order must match writeToParcel: page copy, then the syllabus flag as a byte, then the
     * footer flag as an int, then the subject list.
     */
    protected SubjectDataWrapper(Parcel in) {
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        isChangeSyllabus = in.readByte() != 0;
        isFooterSingleSection = (in.readInt() == 1);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SubjectsDataBean objects rather than generic maps. A null list is written as the JSON
        // text "null" and reads back as null.
        subjects = new Gson().fromJson(in.readString(), new TypeToken<List<SubjectResponseData.DataBean.SubjectsDataBean>>() {}.getType());
    }

    public SubjectDataWrapper(PageCopy pageCopy, List<SubjectResponseData.DataBean.SubjectsDataBean> subjectDataWrapper, boolean isChangeSyllabus) {
        this.subjects = subjectDataWrapper;
        this.pageCopy = pageCopy;
        this.isChangeSyllabus = isChangeSyllabus;
    }

    public SubjectDataWrapper(PageCopy pageCopy, List<SubjectResponseData.DataBean.SubjectsDataBean> subjectDataWrapper, boolean isChangeSyllabus,boolean isFooterSingleSection) {
        this.pageCopy=pageCopy;
        this.subjects = subjectDataWrapper;
        this.isChangeSyllabus = isChangeSyllabus;
        this.isFooterSingleSection = isFooterSingleSection;
    }

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    @Override
    public List<SubjectResponseData.DataBean.SubjectsDataBean> getArguments() {
        return subjects;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pageCopy, flags);
        dest.writeByte((byte) (isChangeSyllabus ? 1 : 0));
        dest.writeInt(isFooterSingleSection? 1 : 0);
        // The subject groups are not Parcelable, so the list goes through the parcel as JSON.
        dest.writeString(new Gson().toJson(subjects));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubjectDataWrapper> CREATOR = new Creator<SubjectDataWrapper>() {
        @Override
        public SubjectDataWrapper createFromParcel(Parcel in) {
            return new SubjectDataWrapper(in);
        }

        @Override
        public SubjectDataWrapper[] newArray(int size) {
            return new SubjectDataWrapper[size];
        }
    };

    public List<SubjectResponseData.DataBean.SubjectsDataBean> getSubjects() {
        return subjects;
    }

    public boolean isChangeSyllabus() {
        return isChangeSyllabus;
    }

    public String getSubTitle(){
        return pageCopy.getSubTitle();
    }
}
