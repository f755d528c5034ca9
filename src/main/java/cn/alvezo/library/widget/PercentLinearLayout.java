/*
 * LinearLayout whose measuring goes through a PercentLayoutHelper bound to this layout, with
 * children carrying percent info parsed from their XML. Each measure pass gives the incoming specs
 * to the helper, lets it adjust the children, measures with the specs it returns and measures
 * again when asked. Once layout is done the helper restores the children's original params. The
 * nested params class keeps the parsed info and is handed out for inflated children.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    private final PercentLayoutHelper percentHelper;

    public PercentLinearLayout(Context context) {
        super(context);
        percentHelper = new PercentLayoutHelper(this, null);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        percentHelper = new PercentLayoutHelper(this, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        percentHelper = new PercentLayoutHelper(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // LinearLayout is measured with the helper's adjusted specs, which it produces only after
        // receiving the incoming specs and adjusting the children.
        percentHelper.setMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        percentHelper.adjustChildren();
        int widthSpec = percentHelper.getAdjustedWidthSpec();
        int heightSpec = percentHelper.getAdjustedHeightSpec();
        super.onMeasure(widthSpec, heightSpec);
        // Measuring again happens only when the helper reports that the first pass needs redoing.
        if (percentHelper.shouldRemeasure()) {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restoring after super.onLayout keeps the adjusted params in effect during layout and
        // resets them for the next measure.
        percentHelper.restoreOriginalParams();
    }

    @Override
    protected PercentLinearLayoutParams generateDefaultLayoutParams() {
        // Matches LinearLayout's own defaults: wrap in both directions when horizontal, and fill
        // width with wrapped height when vertical; any other orientation value gives null.
        if (getOrientation() == HORIZONTAL) {
            return new PercentLinearLayoutParams(PercentLinearLayoutParams.WRAP_CONTENT, PercentLinearLayoutParams.WRAP_CONTENT);
        } else if (getOrientation() == VERTICAL) {
            return new PercentLinearLayoutParams(PercentLinearLayoutParams.MATCH_PARENT, PercentLinearLayoutParams.WRAP_CONTENT);
        }
        return null;
    }

    @Override
    public PercentLinearLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get the percent params type, so their percent info is read from their
        // attributes.
        return new PercentLinearLayoutParams(getContext(), attrs);
    }

    public static class PercentLinearLayoutParams extends LinearLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutHolder {

        /**
         * Null for params built without attributes until getPercentInfo creates an empty one.
         */
        private PercentLayoutHelper.PercentLayoutInfo percentInfo;

        public PercentLinearLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentInfo = PercentLayoutHelper.createLayoutInfo(c, attrs);
        }

        public PercentLinearLayoutParams(int width, int height) {
            super(width, height);
        }

        public PercentLinearLayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public PercentLinearLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public PercentLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /**
         * A copy constructor. Copies the width, height, margin values
         * and percent info of the source.
         *
         * @param source The layout params to copy from.
         */
        public PercentLinearLayoutParams(PercentLinearLayoutParams source) {
            // Takes width, height and margins through the margin constructor, then shares the same
            // percent info object with the source.
            this((ViewGroup.MarginLayoutParams) source);
            percentInfo = source.percentInfo;
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentInfo() {
            // Lazily creates an empty info, so callers never get null.
            if (percentInfo == null) {
                percentInfo = new PercentLayoutHelper.PercentLayoutInfo();
            }
            return percentInfo;
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                            int widthAttr, int heightAttr) {
            // Hands the reading of the width and height attributes to the helper instead of the
            // platform.
            PercentLayoutHelper.fetchAttributes(this, a, widthAttr, heightAttr);
        }

    }
}
