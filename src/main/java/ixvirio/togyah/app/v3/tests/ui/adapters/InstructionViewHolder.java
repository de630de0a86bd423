/*
 * Binds one instruction string to a numbered row. The number is the holder's adapter position plus
 * one, so the first row reads 1, and the text is parsed as HTML so its markup shows as styled
 * text.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.text.Html;
import android.view.View;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class InstructionViewHolder extends BaseViewHolder<String> {
    public InstructionViewHolder(View view) {
        super(view);
    }

    @Override
    public void setItem(String data) {
        super.setItem(data);
        View itemView = this.itemView;
        TextViewPlus sequenceNumber = itemView.findViewById(R.id.txt_sequence_number);
        // Each view is looked up and set only if the inflated layout contains it.
        if (sequenceNumber != null) {
            sequenceNumber.setText(String.valueOf(getAdapterPosition() + 1));
        }
        TextViewPlus instruction = itemView.findViewById(R.id.txt_instruction);
        if (instruction != null) {
            instruction.setText(Html.fromHtml(data));
        }
    }
}
