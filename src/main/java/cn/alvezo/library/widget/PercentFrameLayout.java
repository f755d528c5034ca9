/*
 * FrameLayout whose measuring goes through a PercentLayoutHelper bound to this layout, with
 * children carrying percent info parsed from their XML. Each measure pass gives the incoming specs
 * to the helper, lets it adjust the children, measures with the specs it returns and measures
 * again when it asks. After layout the helper restores the children's original params. The nested
 * params class holds the parsed info and is the type that generateLayoutParams gives to inflated
 * children.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    private final PercentLayoutHelper percentHelper;

    public PercentFrameLayout(Context context) {
        super(context);
        percentHelper = new PercentLayoutHelper(this, null);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        percentHelper = new PercentLayoutHelper(this, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        percentHelper = new PercentLayoutHelper(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper gets the incoming specs first, and FrameLayout is measured with the helper's
        // adjusted specs rather than the originals.
        percentHelper.setMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        percentHelper.adjustChildren();
        int widthSpec = percentHelper.getAdjustedWidthSpec();
        int heightSpec = percentHelper.getAdjustedHeightSpec();
        super.onMeasure(widthSpec, heightSpec);
        // A second FrameLayout measure runs only when the helper reports that the first one needs
        // redoing.
        if (percentHelper.shouldRemeasure()) {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restoring only after super.onLayout keeps the adjusted params in place for the layout
        // pass itself.
        percentHelper.restoreOriginalParams();
    }

    @Override
    protected PercentFrameLayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the frame in both directions.
        return new PercentFrameLayoutParams(PercentFrameLayoutParams.MATCH_PARENT, PercentFrameLayoutParams.MATCH_PARENT);
    }

    @Override
    public PercentFrameLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get the percent params type, so their percent info is parsed from
        // their XML attributes.
        return new PercentFrameLayoutParams(getContext(), attrs);
    }

    public static class PercentFrameLayoutParams extends FrameLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutHolder {

        /**
         * Stays null for params built without attributes until getPercentInfo creates an empty
         * one.
         */
        private PercentLayoutHelper.PercentLayoutInfo percentInfo;

        public PercentFrameLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentInfo = PercentLayoutHelper.createLayoutInfo(c, attrs);
        }

        public PercentFrameLayoutParams(int width, int height) {
            super(width, height);
        }

        public PercentFrameLayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public PercentFrameLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public PercentFrameLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public PercentFrameLayoutParams(FrameLayout.LayoutParams source) {
            // Goes through the margin constructor and copies gravity by hand, so width, height,
            // margins and gravity all carry over.
            super((ViewGroup.MarginLayoutParams) source);
            this.gravity = source.gravity;
        }

        /**
         * A copy constructor. Copies the width, height, margin values, gravity,
         * and percent info of the source.
         *
         * @param source The layout params to copy from.
         */
        public PercentFrameLayoutParams(PercentFrameLayoutParams source) {
            this((FrameLayout.LayoutParams) source);
            // The copy shares the source's percent info object rather than a duplicate of it.
            percentInfo = source.percentInfo;
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentInfo() {
            // Created lazily as an empty info, so callers never receive null.
            if (percentInfo == null) {
                percentInfo = new PercentLayoutHelper.PercentLayoutInfo();
            }
            return percentInfo;
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                            int widthAttr, int heightAttr) {
            // Replaces the platform's own reading of the width and height attributes with the
            // helper's.
            PercentLayoutHelper.fetchAttributes(this, a, widthAttr, heightAttr);
        }

    }
}
