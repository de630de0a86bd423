/*
 * A FrameLayout that inflates one labelled text-entry row and exposes setters for its icon, label,
 * hint, text and completed or incomplete look. Construction goes through init, which inflates the
 * layout, binds the five child views with ButterKnife, then installs a length filter and a watcher
 * that rewrites the counter as "length/max" on every edit. The field maxLength is read by both the
 * filter and the watcher, so setMaxLength keeps the two in step.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class EditProfileField extends FrameLayout {

    @BindView(R.id.iv_left_icon_edit_profile_field)
    AppCompatImageView _leftIcon;
    @BindView(R.id.iv_tick_icon_edit_profile_field)
    AppCompatImageView _tickIcon;
    @BindView(R.id.tv_edit_profile_label)
    TextViewPlus _label;
    @BindView(R.id.et_edit_profile_field_content)
    AppCompatEditText _contentView;
    @BindView(R.id.tv_edit_profile_char_count)
    TextViewPlus _charecterCountView;

    /**
     * Default cap of 50 characters; setupTextWatcher applies it through setMaxLength before any
     * caller can change it.
     */
    private int maxLength = 50;

    public EditProfileField(Context context) {
        this(context, null);
    }

    public EditProfileField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditProfileField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // a child of this layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.edit_profile_field, this, false);
        addView(view);
        // Binding must come before setupTextWatcher, because setMaxLength and the watcher
        // dereference _contentView and _charecterCountView.
        ButterKnife.bind(this, view);
        setupTextWatcher();
    }

    public void setLeftIcon(int icon) {
        _leftIcon.setImageResource(icon);
    }

    public void setLabel(String label) {
        _label.setText(label);
    }

    public void setText(String text) {
        _contentView.setText(text);
        // Moves the cursor to the end of the new text; passing null throws a NullPointerException
        // on text.length().
        _contentView.setSelection(text.length());
    }

    public void setFinished(boolean finished) {
        if (finished) {
            showCompletedState();
        } else {
            showIncompleteState();
        }
    }

    public void setCounterVisible(boolean visible) {
        _charecterCountView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHint(String hint) {
        _contentView.setHint(hint);
    }

    public String getCurrentValue() {
        return _contentView.getText().toString();
    }

    /**
     * Replaces all existing input filters with a single LengthFilter, then stores the limit so the
     * counter's denominator matches; after setMaxLength(30), typing "hello" shows "5/30".
     */
    public void setMaxLength(final int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        _contentView.setFilters(filterArray);
        this.maxLength = maxLength;
    }


    private void setupTextWatcher() {
        // Applies the default limit of 50 so the filter is in place before the first edit.
        setMaxLength(maxLength);
        _contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the changed span, so three typed
                // characters under the default limit read "3/50"; the counter is only written
                // here, so it keeps whatever the layout shows until the first change.
                int length = s != null ? s.length() : 0;
                _charecterCountView.setText(length + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showCompletedState() {
        // Completed look: accent label colour at full opacity and the completed tick.
        _label.setTextColor(ContextCompat.getColor(getContext(), R.color.edit_profile_blue));
        _label.setAlpha(1);
        _tickIcon.setImageResource(R.drawable.ic_profile_field_completed_tick);
    }

    private void showIncompleteState() {
        // Incomplete look dims the label to half opacity and swaps in the not-completed tick.
        _label.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        _label.setAlpha(0.5f);
        _tickIcon.setImageResource(R.drawable.ic_profile_field_not_completed_tick);
    }

}
