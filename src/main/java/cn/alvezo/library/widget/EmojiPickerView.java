/*
 * An emoji keyboard: a ViewPager of 7-column grids, each page showing up to 27 emoji from
 * EmojiManager plus a delete cell, at a fixed height of 180 dp. One shared item click listener
 * turns a tapped cell into a global index from the current page and reports either "/DEL" or the
 * emoji's tag to the registered OnEmojiSelectListener. setupPager initialises EmojiManager before
 * any count is read, and the page count is the emoji count divided by 27, rounded up.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class EmojiPickerView extends LinearLayout {

    /**
     * Emoji per page; each grid adds one more cell at position 27 for delete.
     */
    private static final int PAGE_SIZE = 27;
    private ViewPager viewPager;

    private OnEmojiSelectListener emojiSelectListener;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (emojiSelectListener == null) {
                return;
            }

            // e.g. page 2, cell 5 gives 2 * 27 + 5 = 59.
            int index = viewPager.getCurrentItem() * PAGE_SIZE + position;
            int count = EmojiManager.getInstance().getEmojiCount();
            // The page's last cell, or the cell right after the final emoji on a partial last
            // page, is the delete key.
            if (position == PAGE_SIZE || index >= count) {
                emojiSelectListener.onEmojiSelected("/DEL");
                return;
            }

            // The item id is startIndex + position, so it equals index; an empty tag reports
            // nothing.
            String tag = EmojiManager.getInstance().getTagAt((int) id);
            if (!TextUtils.isEmpty(tag)) {
                emojiSelectListener.onEmojiSelected(tag);
            }
        }
    };

    public EmojiPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupPager(context);
    }

    private void setupPager(Context context) {
        EmojiManager.init(context);
        viewPager = new ViewPager(context);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
        viewPager.setOffscreenPageLimit(1);
        // e.g. 60 emoji give 60 / 27 = 2.22, rounded up to 3 pages.
        viewPager.setAdapter(
                new EmojiPagerAdapter((int) Math.ceil(
                        EmojiManager.getInstance().getEmojiCount()
                                / (PAGE_SIZE * 1f)), itemClickListener));
    }

    public void setOnEmojiSelectListener(OnEmojiSelectListener listener) {
        this.emojiSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        // The incoming height spec is ignored and replaced by exactly 180 dp; width passes
        // through.
        int height = MeasureSpec.makeMeasureSpec((int) dpToPx(getContext(), 180),
                MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }

    public static float dpToPx(Context context, int size) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) size, metrics);
    }

    public interface OnEmojiSelectListener {

        void onEmojiSelected(String tag);
    }

    private static class EmojiPagerAdapter extends PagerAdapter {

        private int pageCount;
        private AdapterView.OnItemClickListener clickListener;

        EmojiPagerAdapter(int pageCount, AdapterView.OnItemClickListener clickListener) {
            this.pageCount = pageCount;
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh grid is built for each page and removed again in destroyItem.
            GridView gridView = new GridView(container.getContext());
            gridView.setOnItemClickListener(clickListener);
            // Starting emoji index for this page.
            gridView.setAdapter(new EmojiGridAdapter(PAGE_SIZE * position));
            gridView.setNumColumns(7);
            gridView.setHorizontalSpacing(5);
            gridView.setVerticalSpacing(5);
            gridView.setGravity(Gravity.CENTER);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private static class EmojiGridAdapter extends BaseAdapter {

        private int startIndex;

        EmojiGridAdapter(int startIndex) {
            this.startIndex = startIndex;
        }

        @Override
        public int getCount() {
            int count = EmojiManager.getInstance().getEmojiCount();
            // e.g. 60 emoji on page 2 (start 54): min(7, 28) gives six emoji, 54 to 59, and a
            // delete cell at index 60; full pages have 28 cells.
            return Math.min(count - startIndex + 1, PAGE_SIZE + 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return (long) startIndex + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is built anew with a centered 28 dp icon.
            RelativeLayout layout = new RelativeLayout(parent.getContext());
            layout.setPadding(0, (int) dpToPx(parent.getContext(), 6), 0, (int) dpToPx(parent.getContext(), 8));

            ImageView imgIcon = new ImageView(parent.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) dpToPx(parent.getContext(), 28), (int) dpToPx(parent.getContext(), 28));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imgIcon.setLayoutParams(params);
            layout.addView(imgIcon);

            int count = EmojiManager.getInstance().getEmojiCount();
            int index = startIndex + position;

            // the last cell of a page and the cell after the last emoji show the delete key
            if (position == PAGE_SIZE || index == count) {
                imgIcon.setBackgroundResource(R.drawable.widget_ic_emoji_delete);
                return layout;
            }

            // Guards the lookup so no index at or past the count is read.
            if (index < count) {
                imgIcon.setBackgroundDrawable(EmojiManager.getInstance().getDrawableAt(index));
            }
            return layout;
        }
    }
}
