/*
 * Binds one syllabus chapter row. setItem casts the untyped list item to SyllabusType and hands it
 * to bindChapter. bindChapter stores the item through the base holder, then fills the
 * sequence-number and chapter-name text views. The sequence number is tinted with a colour derived
 * from the item's key and padded to two digits.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.view.View;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.SyllabusType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ChapterViewHolder extends BaseViewHolder<Object> {

    private final SectionDecoration.SectionCallback sectionCallback;

    public ChapterViewHolder(View view, SectionDecoration.SectionCallback sectionCallback) {
        super(view);
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void setItem(Object data) {
        // Any item that is not a SyllabusType fails here with a ClassCastException before anything
        // is bound.
        bindChapter((SyllabusType) data);
    }

    public void bindChapter(SyllabusType data) {
        super.setItem(data);
        View itemView = this.itemView;
        if (itemView != null) {

            TextViewPlus seqText = (TextViewPlus) itemView.findViewById(R.id.txt_sequence_number);
            if (seqText != null) {
                // Color.parseColor throws IllegalArgumentException if the normalized key is not a
                // colour string it can parse, so every key must normalize to a valid colour.
                seqText.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(data.getKey())));
            }
            // Numbers below ten get a leading zero so the column stays two digits wide: 7 shows as
            // "07", while 12 shows as "12".
            if (data.getSequenceNumber() < 10) {
                TextViewPlus textView = (TextViewPlus) itemView.findViewById(R.id.txt_sequence_number);
                if (textView != null) {
                    textView.setText("0" + data.getSequenceNumber());
                }
            } else {
                TextViewPlus textView = (TextViewPlus) itemView.findViewById(R.id.txt_sequence_number);
                if (textView != null) {
                    textView.setText(String.valueOf(data.getSequenceNumber()));
                }
            }
            TextViewPlus textView = (TextViewPlus) itemView.findViewById(R.id.chapter_name);
            if (textView != null) {
                textView.setText(data.getChapterName());
            }
            textView = (TextViewPlus) itemView.findViewById(R.id.chapter_name);

            // The name view is looked up a second time and passed to show2 after its text is set;
            // unlike the other lookups, this one has no null check.
            ExtensionsKt.show2(textView);
        }
    }
}
