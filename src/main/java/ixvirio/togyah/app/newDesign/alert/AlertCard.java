package ixvirio.togyah.app.newDesign.alert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * This View Extends LinearLayout.
 * It contain 3 views
 * 1. Title
 * 2. Content
 * 3. button
 * AlertCard does not contain any logic to show Alert it just have certain method to customise itself.
 */

@EvdezoInclude
public class AlertCard extends LinearLayout {

    private Paint paint;
    private RectF bounds;
    private TextView titleView;
    private TextView contentView;
    public Button button;
    /**
     * Multiplier from dp to pixels; at density 3.0 the 140 dp button width becomes 420 px.
     */
    float density;
    private ButtonClickListener buttonListener;
    int[] location  = new int[2];


    AlertCard(Context act) {
        super(act);
        density = act.getResources().getDisplayMetrics().density;
        // LinearLayout skips onDraw by default; without this the rounded background is never
        // painted.
        setWillNotDraw(false);
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);


        titleView = new TextView(act);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null,Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        titleView.setTextColor(Color.WHITE);
        addView(titleView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(act);
        contentView.setTextColor(Color.LTGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        // Puts 3 dp above the content text and 10 dp below it, before the button.
        contentView.setPadding(0, (int) (3 * density),0, (int) (10*density));
        contentView.setGravity(Gravity.CENTER);
        addView(contentView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT));

        button = new Button(act);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonListener != null) {
                    buttonListener.onButtonClick();
                }
            }
        });
        // The button has a fixed 140 x 35 dp size, so long text is clipped rather than widening
        // it.
        addView(button,new LayoutParams((int) (140 * density),(int)(35 * density)));

    }

    /**
     * This method set the title for alert card
     * @param titleContent Title text of Alert Card; null removes the title view
     */
    public void setTitle(String titleContent){
        // Removal lasts; a later non-null title sets text on the detached view, which stays
        // hidden.
        if(titleContent == null){
            removeView(titleView);
            return;
        }
        titleView.setText(titleContent);
    }

    /**
     * This method set the content for the alert card
     * @param contentText Content text of Alert Card
     */
    public void setContentText(String contentText){
        contentView.setText(contentText);
    }

    /**
     * This method set the content for the alert card in the form of Spannabile
     * @param spannable Content of Alert Card in the form of Spannable
     */
    public void setContentSpan(Spannable spannable){
        contentView.setText(spannable);
    }

    /**
     * This method is use to set the typeface in CONTENT of alert card.
     * @param typeface this is a typeace object
     */
    public void setContentTypeFace(Typeface typeface){contentView.setTypeface(typeface);}

    /**
     * This method is use to set the typeface in TITLE of alert card.
     * @param typeface this is a typeace object
     */
    public void setTitleTypeFace(Typeface typeface){titleView.setTypeface(typeface);}

    /**
     * This method is use to set the TextSize in TITLE of alert card.
     * @param size text size in sp
     */
    public void setTitleTextSize(int size){titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);}


    /**
     * This method is use to set the TextSize in CONTENT of alert card.
     * @param size text size in sp
     */
    public void setContentTextSize(int size){contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);}

    /**
     *
     * @param gravity tell how the text should be aligned
     */
    public void setViewContentGravity(int gravity){
        contentView.setGravity(gravity);
        titleView.setGravity(gravity);
        // Only CENTER adds a 10 dp top pad to the title; other gravities keep whatever padding it
        // already had.
        if(gravity == Gravity.CENTER){
            titleView.setPadding(0,(int)(10*density),0,0);
        }

        // The cast holds because the button was added with LinearLayout.LayoutParams in the
        // constructor.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        // Only LEFT and RIGHT move the button; any other gravity leaves its current placement.
        if(gravity == Gravity.LEFT){
            params.gravity = Gravity.LEFT;
        }else if (gravity == Gravity.RIGHT){
            params.gravity = Gravity.RIGHT;
        }

        button.setLayoutParams(params);
    }

    /**
     * This container all you to set the alert card color.
     * @param color Hex Color code in the form of INT.
     */
    public void setColor(int color){
        paint.setAlpha(0xFF);
        // Pass a full ARGB int: setColor also sets alpha, so 0x336699 with no alpha byte draws
        // nothing.
        paint.setColor(color);
        invalidate();
    }


    /**
     * set the Buttton background
     * @param drawId Id of the Drawable.
     */
    public void setButtonBackground(int drawId){
        button.setBackgroundResource(drawId);
    }

    /**
     *
     * @return height of the title view in PX
     */
    public int getTitleViewHeight(){
        if(titleView != null){
            // Returns 0 until the card has been measured at least once.
            return titleView.getMeasuredHeight();
        }else{
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getLocationOnScreen(location);

        // The card is inset by the view's padding on every side.
        bounds.set(getPaddingLeft(), getPaddingTop(), canvas.getWidth() - getPaddingRight(), canvas.getHeight() - getPaddingBottom());
        // The 15 px corner radius is not scaled by density, so corners look tighter on denser
        // screens.
        canvas.drawRoundRect(bounds, 15, 15, paint);
    }


    /**
     * ButtonClick event if handled
     * @param listener ButtonClickListener is the interface which will handle the btn event.
     */
    public void setButtonOnclickListner(ButtonClickListener listener){
        // Passing null turns button clicks into no-ops.
        buttonListener = listener;
    }

    public void setDismissBtnVisibility(boolean isVisible){
        if(isVisible){
            button.setVisibility(VISIBLE);
        }else{
            // GONE also frees the button's space, so the card shrinks to title and content.
            button.setVisibility(GONE);
        }
    }

    public void setBtnText(String btnText){
        button.setText(btnText);
    }

    public interface ButtonClickListener{
          void onButtonClick();
    }

}
