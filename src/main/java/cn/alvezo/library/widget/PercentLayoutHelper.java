/*
 * Lets a layout host size its children by shares of its own measured size. The host passes its
 * measure specs to setMeasureSpecs, calls adjustChildren before measuring, and calls
 * restoreOriginalParams after layout. Each child whose params implement PercentLayoutHolder
 * carries a PercentLayoutInfo, which holds the parsed shares and the pixel values from before
 * adjustment. The specs handed back to the host are the stored ones, unchanged.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes, margins and paddings given as a share of the parent (percent_* attributes, e.g.
 * app:percent_width="50%"). Before a measure, adjustChildren writes the pixel values into each
 * child's params (and the host's own percent paddings into its padding); restoreOriginalParams
 * puts the written sizes and margins back after the layout.
 */
public class PercentLayoutHelper {
    private final ViewGroup host;
    private final PercentLayoutInfo hostInfo;
    /**
     * The last specs passed in. adjustChildren reads their sizes, so setMeasureSpecs must be
     * called before it.
     */
    private int widthSpec;
    private int heightSpec;

    public PercentLayoutHelper(ViewGroup host, AttributeSet attrs) {
        this.host = host;
        // Without attributes the host gets an info with every share unset, so its own padding is
        // left alone.
        this.hostInfo = attrs == null ? new PercentLayoutInfo() : createLayoutInfo(host.getContext(), attrs);
    }

    public static PercentLayoutInfo createLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.PercentLayout);
        for (int i = 0; i < info.values.length; i++) {
            // With base 1, getFraction returns the share as a fraction, so "50%" reads as 0.5. An
            // unset attribute reads as -1, which size treats as unset. The loop index is used as
            // the styleable index, so values follows the attribute order.
            info.values[i] = a.getFraction(i, 1, 1, -1f);
        }
        a.recycle();
        return info;
    }

    /**
     * Reads layout_width and layout_height as 0 when missing, since a percent may stand for them.
     */
    public static void fetchAttributes(ViewGroup.LayoutParams params, TypedArray a, int widthAttr, int heightAttr) {
        params.width = a.getLayoutDimension(widthAttr, 0);
        params.height = a.getLayoutDimension(heightAttr, 0);
    }

    public void setMeasureSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
    }

    public int getAdjustedWidthSpec() {
        // Returned as stored; the helper changes the children and the padding, never the specs.
        return widthSpec;
    }

    public int getAdjustedHeightSpec() {
        return heightSpec;
    }

    public void adjustChildren() {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // The host's padding is resolved from the full spec width before the space for the
        // children is worked out.
        int[] padding = hostInfo.padding(width, new int[]{host.getPaddingLeft(), host.getPaddingTop(),
                host.getPaddingRight(), host.getPaddingBottom()});
        host.setPadding(padding[0], padding[1], padding[2], padding[3]);
        // Children's shares are taken of the space inside the host's padding. For a width of 1000
        // px with 10% padding on the left and right, 800 px remain, so a 50% child is 400 px wide.
        width -= padding[0] + padding[2];
        height -= padding[1] + padding[3];
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Children whose params do not implement PercentLayoutHolder keep their declared
            // params and padding.
            if (params instanceof PercentLayoutHolder) {
                PercentLayoutInfo info = ((PercentLayoutHolder) params).getPercentInfo();
                info.apply(params, width, height);
                int[] childPadding = info.padding(width, new int[]{child.getPaddingLeft(), child.getPaddingTop(),
                        child.getPaddingRight(), child.getPaddingBottom()});
                child.setPadding(childPadding[0], childPadding[1], childPadding[2], childPadding[3]);
            }
        }
    }

    /**
     * Measuring twice is never needed: the pixel values are written before the first pass.
     */
    public boolean shouldRemeasure() {
        return false;
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            // Walks the same children as adjustChildren; restore does nothing for a child that was
            // never adjusted.
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutHolder) {
                ((PercentLayoutHolder) params).getPercentInfo().restore(params);
            }
        }
    }

    public interface PercentLayoutHolder {
        PercentLayoutInfo getPercentInfo();
    }

    /**
     * The shares of one view, in the order of ResourceIds.Styleable.PercentLayout; -1 is unset.
     */
    public static class PercentLayoutInfo {
        /**
         * Sized for sixteen styleable indexes. Each slot holds a fraction, or -1 when unset.
         */
        final float[] values = new float[16];
        /**
         * Width, height and the four margins, in pixels, from before the first apply. Null means
         * nothing is saved, so the next apply records fresh values.
         */
        private int[] saved;

        public PercentLayoutInfo() {
            java.util.Arrays.fill(values, -1f);
        }

        private float get(int index) {
            return values[index];
        }

        private int size(int index, int whole, int original) {
            // A share of 0 is honoured and gives 0 px; only a negative share falls back to the
            // original value. For example, 0.25 of 400 gives 100.
            return values[index] >= 0 ? Math.round(values[index] * whole) : original;
        }

        void apply(ViewGroup.LayoutParams params, int width, int height) {
            // Values are saved only once per adjust-and-restore cycle, so a repeated measure
            // applies the shares to the original values rather than to already scaled ones.
            if (saved == null) {
                saved = new int[]{params.width, params.height, 0, 0, 0, 0};
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                    saved[2] = m.leftMargin;
                    saved[3] = m.topMargin;
                    saved[4] = m.rightMargin;
                    saved[5] = m.bottomMargin;
                }
            }
            params.width = size(ResourceIds.Styleable.PercentLayout_percent_width, width, saved[0]);
            params.height = size(ResourceIds.Styleable.PercentLayout_percent_height, height, saved[1]);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                int all = ResourceIds.Styleable.PercentLayout_percent_margin;
                // A side-specific share wins over percent_margin, which wins over the saved
                // margin. Left and right margins use the width; top and bottom margins use the
                // height.
                m.leftMargin = size(ResourceIds.Styleable.PercentLayout_percent_marginLeft, width, size(all, width, saved[2]));
                m.topMargin = size(ResourceIds.Styleable.PercentLayout_percent_marginTop, height, size(all, height, saved[3]));
                m.rightMargin = size(ResourceIds.Styleable.PercentLayout_percent_marginRight, width, size(all, width, saved[4]));
                m.bottomMargin = size(ResourceIds.Styleable.PercentLayout_percent_marginBottom, height, size(all, height, saved[5]));
            }
        }

        void restore(ViewGroup.LayoutParams params) {
            if (saved == null) {
                return;
            }
            params.width = saved[0];
            params.height = saved[1];
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(saved[2], saved[3], saved[4], saved[5]);
            }
            // Cleared so that the next apply saves the params as they stand then, including any
            // change made between layouts.
            saved = null;
        }

        /**
         * Paddings are shares of the width on all four sides.
         */
        int[] padding(int width, int[] current) {
            int all = ResourceIds.Styleable.PercentLayout_percent_padding;
            int[] sides = {ResourceIds.Styleable.PercentLayout_percent_paddingLeft, ResourceIds.Styleable.PercentLayout_percent_paddingTop,
                    ResourceIds.Styleable.PercentLayout_percent_paddingRight, ResourceIds.Styleable.PercentLayout_percent_paddingBottom};
            for (int i = 0; i < 4; i++) {
                // A side's own share wins over the all-sides share, which wins over the current
                // padding. For a width of 600 with a 5% all-sides share and a 10% top share, this
                // gives 30, 60, 30 and 30. The result is written into the array passed in.
                current[i] = size(sides[i], width, size(all, width, current[i]));
            }
            return current;
        }
    }
}
