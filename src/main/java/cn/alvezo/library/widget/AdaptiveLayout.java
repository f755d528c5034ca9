/*
 * Lays out children like a RelativeLayout but lets a PercentLayoutHelper, made in each
 * constructor, change children's parameters around each pass. On measure the layout hands the
 * incoming specs to the helper, has it adjust the children, then measures with the specs the
 * helper returns, and measures again when the helper asks. After layout it asks the helper to
 * restore the original parameters. Its LayoutParams carry the percent info the helper reads.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 提供响应式布局的布局容器，测量前由PercentLayoutHelper调整测量参数，布局完成后恢复
 * 
 */
public class AdaptiveLayout extends RelativeLayout {

	/**
	 * Built from XML through generateLayoutParams, so the percent attributes are parsed together
	 * with the usual RelativeLayout ones.
	 */
	public static class LayoutParams extends RelativeLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutHolder {

        private PercentLayoutHelper.PercentLayoutInfo attrs;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Only this XML path fills the percent info up front; the other constructors leave it
            // null until getPercentInfo is called.
            this.attrs = PercentLayoutHelper.createLayoutInfo(c, attrs);
        }

        public LayoutParams(int w, int h) { super(w, h); }
        public LayoutParams(ViewGroup.LayoutParams source) {super(source);}
        public LayoutParams(ViewGroup.MarginLayoutParams source) {super(source);}
        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentInfo() {
            // Created lazily and empty, so code-built params still return a usable object and
            // never null.
            if (attrs == null) {
                attrs = new PercentLayoutHelper.PercentLayoutInfo();
            }
            return attrs;
        }

        /**
         * Takes over the width and height reading from the base class and hands the TypedArray and
         * attribute indexes to the helper.
         */
        @Override
        protected void setBaseAttributes(final TypedArray a, final int widthAttr,
                                         final int heightAttr) {
            PercentLayoutHelper.fetchAttributes(this, a, widthAttr, heightAttr);
        }
    }

    private final PercentLayoutHelper helper;

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultParams();
    }

    public AdaptiveLayout(final Context context) {
		super(context);
        helper = new PercentLayoutHelper(this, null);
    }

    public AdaptiveLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        helper = new PercentLayoutHelper(this, attrs);
    }

    public AdaptiveLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new PercentLayoutHelper(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将原有的参数进行改造，改造成对应的测量参数
        helper.setMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        // Children are adjusted before the specs are read back, so the adjusted specs reflect the
        // adjusted children.
        helper.adjustChildren(); //计算自适应
        // 使用新测量参数进行父类方法调用
        widthMeasureSpec = helper.getAdjustedWidthSpec();
        heightMeasureSpec = helper.getAdjustedHeightSpec();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (helper.shouldRemeasure()) {
            // Runs a second time only when the helper reports that the first pass needs it, with
            // the same adjusted specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restoring comes after super.onLayout, so children are positioned with the same
        // parameters they were measured with.
        helper.restoreOriginalParams();
    }

    protected AdaptiveLayout.LayoutParams createDefaultParams() {
        // Both dimensions default to WRAP_CONTENT, and the percent info starts empty through
        // getPercentInfo.
        return new AdaptiveLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public AdaptiveLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AdaptiveLayout.LayoutParams(getContext(), attrs);
    }
}
