package drarorex.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import drarorex.library.R;

/**
 * Placeholder view showing an image, a message and a retry button, inflated from
 * view_error_case_layout into this layout.
 */
public class ErrorCaseView extends LinearLayout {

    AppCompatImageView imageView;
    TextView errorMessageView;
    TextView errorHeaderView;
    TextView retryButton;
    OnRetryListener retryListener;
    View rootView;

    public ErrorCaseView(Context context) {
        this(context, 0, null, null, null);
    }

    public ErrorCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ErrorCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Views are inflated before the setters run, because each setter writes to a child that
     * initViews looks up.
     */
    public ErrorCaseView(Context context, int imageResId,
                         String errorMessage, String retryButtonTitle, OnRetryListener retryLister) {
        super(context);
        initViews();
        setImageResourceId(imageResId);
        setErrorMessage(errorMessage);
        setRetryButtonTitle(retryButtonTitle);
        this.retryListener = retryLister;
    }

    public void setOnRetryListener(OnRetryListener retryListener){
        this.retryListener = retryListener;
    }

    public OnRetryListener getOnRetryListener() {
        return retryListener;
    }

    private View initViews() {
        // With this as root, the layout is attached here and this view is returned, so the lookups
        // below search its children.
        View view = inflate(getContext(), R.layout.view_error_case_layout, this);
        rootView = view;
        errorHeaderView = view.findViewById(R.id.error_header_tv);
        imageView = view.findViewById(R.id.image_view);
        errorMessageView = view.findViewById(R.id.error_msg_tv);
        retryButton = view.findViewById(R.id.retry_tv);
        // The listener is read at click time, so one set later through setOnRetryListener still
        // takes effect. With none set, a click does nothing.
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });

        return view;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setRetryButtonTitle(String title) {
        retryButton.setText(title);
    }

    public void setErrorMessage(String errorMessage) {
        errorMessageView.setText(errorMessage);
    }

    public String getErrorMessage() {
        return errorMessageView.getText().toString();
    }

    /**
     * A heading above the message; it shows once it is set.
     */
    public void setErrorMessageHeader(String header) {
        errorHeaderView.setText(header);
        errorHeaderView.setVisibility(VISIBLE);
    }

    public void showRetryButton() {
        retryButton.setVisibility(VISIBLE);
    }

    public void hideRetryButton() {
        retryButton.setVisibility(GONE);
    }

    /**
     * The generic failure (no message of its own): picture and retry button shown.
     */
    public void showDefaultState() {
        imageView.setVisibility(VISIBLE);
        retryButton.setVisibility(VISIBLE);
    }

    /**
     * A message given by the caller (e.g. the server's): it stands alone, without the retry button.
     */
    public void showCustomState() {
        imageView.setVisibility(VISIBLE);
        retryButton.setVisibility(GONE);
    }

    /**
     * Back to the generic state before new texts are set: heading and message emptied, heading
     * hidden, picture and retry button shown.
     */
    public void reset() {
        errorHeaderView.setText("");
        errorHeaderView.setVisibility(GONE);
        errorMessageView.setText("");
        showDefaultState();
    }

    /**
     * Re-applies visibility after texts were set: the heading shows only when it has text, and a
     * caller's message stands alone without the retry button.
     */
    public void refresh() {
        errorHeaderView.setVisibility(errorHeaderView.getText().length() > 0 ? VISIBLE : GONE);
        showCustomState();
    }

    public void setImageResourceId(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Callback for when retry button is clicked
     */
    public interface OnRetryListener {
        void onRetry();
    }

}
