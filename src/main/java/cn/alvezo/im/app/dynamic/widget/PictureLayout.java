/*
 * Lays out post pictures as square PictureViews: one picture at 40% of the available width, two or
 * three in a single row at 30% each, and four or more in a two-column grid. setPictureUriList
 * builds one child per Uri in list order, so a child's index is also its Uri's index. onMeasure
 * sizes the squares, and onLayout places them and passes each size to
 * ResourceHelper.setPictureUriSize. Clicks report the index and Uri to an optional
 * OnPictureListener.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

import java.util.ArrayList;

/**
 * 动态图片容器
 */

public class PictureLayout extends ViewGroup {

    /**
     * Holds the same Uris, in the same order, as the children; onLayout reads it by child index.
     */
    private ArrayList<Uri> pictureUriList = new ArrayList<>();

    /**
     * Gap in pixels between pictures, both across and down.
     */
    private int spacing;

    private OnPictureListener pictureListener;

    public PictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = ResourceHelper.dipToPxInt(context, 5);
    }

    public void setOnPictureListener(OnPictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    public ArrayList<Uri> getPictureUriList() {
        // Returns the field itself, so changes made by the caller reach onLayout.
        return pictureUriList;
    }

    public void setPictureUriList(final ArrayList<Uri> uriList) {
        // A list with equal Uris in the same order leaves the children as they are, with no
        // re-inflating or reloading.
        if (pictureUriList.size() == uriList.size()) {
            int i;
            int size = uriList.size();
            for (i = 0; i < size; i++) {
                if (!pictureUriList.get(i).equals(uriList.get(i))) break;
            }
            if (i == size) return;
        }
        pictureUriList.clear();
        pictureUriList.addAll(uriList);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        removeAllViews();
        for (Uri uri : pictureUriList) {
            PictureView pictureView = (PictureView) layoutInflater.inflate(DynamicResources.LayoutRes.dynamic_view_picture_layout, this, false);
            pictureView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pictureListener == null) return;
                    // The index comes from the child's position at click time, which matches its
                    // Uri because both follow list order.
                    int index = indexOfChild(v);
                    pictureListener.onPictureClick(index, uriList.get(index));
                }
            });
            addView(pictureView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();

        int measuredWidth = 0;
        int measuredHeight = 0;
        int childMeasureSize;
        int childMeasureSpec;

        // The square's side comes from the width spec's size: with 1000 px, one picture gets 400
        // and more get 300.
        if (childCount == 1) {
            childMeasureSize = (int) (width * 0.4);
        } else {
            childMeasureSize = (int) (width * 0.3);
        }

        childMeasureSpec = MeasureSpec.makeMeasureSpec(childMeasureSize, MeasureSpec.EXACTLY);

        for (int i = 0; i != childCount; i++) {
            View childView = getChildAt(i);

            childView.measure(childMeasureSpec, childMeasureSpec);

        }

        if (childCount == 0) {
            // An empty list takes no room.
            measuredWidth = 0;
            measuredHeight = 0;
        } else if (childCount == 1) {
            measuredWidth = childMeasureSize;
            measuredHeight = childMeasureSize;
        } else if (childCount <= 3) {
            measuredWidth = childCount * childMeasureSize + spacing * (childCount - 1);
            measuredHeight = childMeasureSize;
        } else {
            // Grid example with side 300 and spacing 10: width is 2*300 + 10 = 610; four pictures
            // give height (10+300)*2 = 620 and five give 300 + 310*2 + 10 = 930, so every row
            // counts one spacing below it.
            measuredWidth = 2 * childMeasureSize + spacing;
            measuredHeight = childMeasureSize;
            if (childCount % 2 != 0) {
                measuredHeight += (spacing + childMeasureSize) * (childCount / 2) + spacing;
            } else {
                measuredHeight = (spacing + childMeasureSize) * (childCount / 2);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int l1 = 0;
        int t1 = 0;

        for (int i = 0; i != childCount; i++) {
            View childView = getChildAt(i);
            // In one row, each picture moves right by its width plus the spacing.
            if (childCount <= 3) { //单行
                childView.layout(l1, t1, l1 + childView.getMeasuredWidth(), t1 + childView.getMeasuredHeight());
                l1 += childView.getMeasuredWidth() + spacing;
            } else { //多行
                childView.layout(l1, t1, l1 + childView.getMeasuredWidth(), t1 + childView.getMeasuredHeight());
                // In the grid, each odd index closes a row, so the next picture starts at the left
                // of the row below.
                if (i != 0 && i % 2 == 1) {
                    l1 = 0;
                    t1 += childView.getMeasuredHeight() + spacing;
                } else {
                    l1 += childView.getMeasuredWidth() + spacing;
                }
            }
            // Each picture gets its Uri and its measured size after its position is set.
            ResourceHelper.setPictureUriSize((PictureView) childView, pictureUriList.get(i), childView.getMeasuredWidth(), childView.getMeasuredHeight());
        }
    }

    public interface OnPictureListener {
        void onPictureClick(int index, Uri pictureUri);
    }

}
