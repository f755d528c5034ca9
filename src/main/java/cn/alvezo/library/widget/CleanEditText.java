/*
 * An edit text that shows a clear button as its right compound drawable while it has focus and
 * holds text, and empties the text when the button is tapped. The constructor registers an
 * internal focus listener with the superclass; the overridden setOnFocusChangeListener only stores
 * the caller's listener, which the internal one calls before updating. Focus changes and text
 * changes both end in updateClearDrawable.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CleanEditText extends AppCompatEditText
{
    private Drawable clearDrawable;
    private boolean hasFocus = false;
    /**
     * Caller's listener, called from the internal listener instead of replacing it.
     */
    private View.OnFocusChangeListener userFocusListener;
    private View.OnFocusChangeListener internalFocusListener = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            if(userFocusListener != null)
            {
                userFocusListener.onFocusChange(v, hasFocus);
            }
            // The parameter shadows the field, hence the qualified name.
            CleanEditText.this.hasFocus = hasFocus;
            updateClearDrawable();
        }
    };
    private Rect clearButtonBounds;

    public CleanEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CleanEditText);
        // -1 means the attribute is absent; clearDrawable then stays null and no button ever
        // shows.
        int resId = a.getResourceId(R.styleable.CleanEditText_cleanDrawable, -1);
        a.recycle();
        clearButtonBounds = new Rect();
        if(resId != -1)
        {
            clearDrawable = getResources().getDrawable(resId);
        }
        // Calls super directly so the override does not store it as the user listener.
        super.setOnFocusChangeListener(internalFocusListener);
    }

    public CleanEditText(Context context)
    {
        this(context, null);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l)
    {
        userFocusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Acts only on release and only while the right drawable is the clear button.
        if(clearDrawable != null && getCompoundDrawables()[2] == clearDrawable
                && event.getAction() == MotionEvent.ACTION_UP)
        {
            Rect bounds = clearDrawable.getBounds();
            int ex = (int) event.getX(), ey = (int) event.getY();

            // The hit area is the drawable's width ending at the right padding edge, over the
            // padded height; e.g. width 500, right padding 16, drawable 48 wide gives x 436 to
            // 484.
            clearButtonBounds.left = getWidth() - getPaddingRight() - bounds.right;
            clearButtonBounds.right = clearButtonBounds.left + bounds.right;
            clearButtonBounds.top = getPaddingTop();
            clearButtonBounds.bottom = getHeight() - getPaddingBottom();
            boolean contains = clearButtonBounds.contains(ex, ey);
            if(contains)
            {
                setText("");
                // Turned into a cancel so the superclass does not handle it as an ordinary
                // release.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearDrawable()
    {
        if(hasFocus && getText().length() != 0)
        {
            // Intrinsic bounds give the drawable the width the hit test reads from getBounds.
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        }
        else
        {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        postInvalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        updateClearDrawable();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
