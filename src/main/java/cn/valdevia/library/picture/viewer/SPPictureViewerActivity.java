/*
 * Shows a list of picture URIs in a swipeable pager with a "current/total" counter and a top
 * toolbar, taking all its settings from the SPViewer parcel in the launching intent and closing at
 * once if that parcel is absent. onCreate sets the theme, inflates the layout, wires the toolbar,
 * then builds the pager and its adapter. The counter fades in while the pager scrolls and fades
 * out about a second after it settles, driven by message 0 on the activity's own Handler. When the
 * viewer is editable, the spEdit button removes the shown picture and returns the remaining list
 * as the activity result.
 */
package cn.valdevia.library.picture.viewer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.valdevia.library.picture.R;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;

public class SPPictureViewerActivity extends AppCompatActivity implements Handler.Callback {

    /**
     * Posts to this activity's handleMessage; only message 0 is ever sent, and every message it
     * receives hides the page indicator.
     */
    private Handler handler = new Handler(this);
    private SPViewer viewer;
    private SPPictureViewerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView pageIndicator;
    private View toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Lollipop and later the shared element grows from a center-cropped thumbnail into a
        // centered picture on entry, and shrinks back the same way on return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(
                    ScalingUtils.ScaleType.CENTER_CROP,
                    ScalingUtils.ScaleType.CENTER
            ));
            getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(
                    ScalingUtils.ScaleType.CENTER,
                    ScalingUtils.ScaleType.CENTER_CROP
            ));
        }

        // Without the SPViewer extra there is nothing to show, so the activity finishes before
        // inflating any layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        viewer = bundle.getParcelable(SPViewer.EXTRA_VIEWER);
        if (viewer == null) {
            finish();
            return;
        }

        // Lets the layout draw under a translucent status bar on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The theme comes from the caller's builder and is applied before setContentView so the
        // inflated views pick it up.
        setTheme(viewer.theme);
        setContentView(R.layout.sp_activity_picture_viewer);
        initViews();
        initViewPager();
        // controlsHidden starts false, so this first toggle flips it to true and slides the
        // toolbar out; the viewer opens with its controls hidden.
        toggleControls();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = findViewById(R.id.spToolbar);
        findViewById(R.id.spBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View editButton = findViewById(R.id.spEdit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the picture at the page now shown; the adapter is then told its data
                // changed.
                viewer.pictures.remove(viewPager.getCurrentItem());
                pagerAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Each removal replaces the result with the list that is left, which
                // SPViewer.getPictures reads back in the caller.
                intent.putExtra(SPViewer.EXTRA_VIEWER, viewer.pictures);
                setResult(RESULT_OK, intent);
                // Once the last picture is removed the viewer closes with that empty list as its
                // result.
                if (viewer.pictures.size() == 0) {
                    finish();
                } else {
                    updatePageIndicator(viewPager.getCurrentItem());
                }
            }
        });
        // The remove button exists only in editable mode.
        editButton.setVisibility(viewer.editable ? View.VISIBLE : View.GONE);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.spViewPager);
        pageIndicator = findViewById(R.id.spPageIndicator);

        // The pager carries the shared transition name, so a view in the calling screen with the
        // same name is matched for the enter and return animations.
        ViewCompat.setTransitionName(viewPager, SPViewer.TRANSITION_NAME);

        pagerAdapter = new SPPictureViewerAdapter(this, viewer, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // In editable mode a tap shows or hides the toolbar; otherwise a tap closes the
                // viewer and plays the return transition.
                if (viewer.editable) {
                    toggleControls();
                } else {
                    ActivityCompat.finishAfterTransition(SPPictureViewerActivity.this);
                }
                return true;
            }
        });

        // Shrinks and fades pages as they move away from the center
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                final float scaleRate = 0.85f;
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                // Pages scale down to at most 85%: at position 0 the factor is 1, at 0.1 it is
                // 0.9, and from 0.15 outward it stays at 0.85.
                float scaleFactor = Math.max(scaleRate, 1-Math.abs(position));
                float vMargin = pageHeight * (1f - scaleFactor) / 2;
                float hMargin = pageWidth * (1f - scaleFactor) / 2;
                // Pages more than one width off-center are made fully transparent.
                if (position < -1f) {
                    page.setAlpha(0);
                } else if (position <= 1f) {
                    if (position < 0) {

                        // Pushes pages left of center toward the center to offset the gap that
                        // scaling leaves.
                        page.setTranslationX(hMargin - vMargin / 2);
                    } else {

                        page.setTranslationX(-hMargin + vMargin / 2);
                    }
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    // Alpha maps the scale range 0.85..1 onto 0.5..1: at 0.85 it is 0.5, at 0.9 it
                    // is 0.5 + 0.05/0.15 * 0.5 ≈ 0.67, at 1 it is 1.
                    page.setAlpha((0.5f + (scaleFactor - scaleRate) / (1 - scaleRate) * 0.5f));
                } else {
                    page.setAlpha(0);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Cancels any pending hide so the indicator stays up while the user is dragging or
                // settling.
                handler.removeMessages(0);
                showPageIndicator();
                // Only once scrolling stops is a new hide scheduled, one second later.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to the start page without animating, then shows the counter for that
        // page.
        viewPager.setCurrentItem(viewer.startIndex, false);
        updatePageIndicator(viewer.startIndex);
    }

    private void updatePageIndicator(int position) {
        // Positions are zero-based, so page index 0 of 5 shows as "1/5".
        pageIndicator.setText((position + 1) + "/" + pagerAdapter.getCount());
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * True while the toolbar is slid out of view; it is the only record of the toolbar state.
     */
    private boolean controlsHidden;

    private void toggleControls() {
        controlsHidden = !controlsHidden;
        if (controlsHidden) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void showControls() {
        // Slides the toolbar down from one full height above its place into position over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0
        );
        animation.setDuration(300);
        toolbar.startAnimation(animation);
        // Made visible right after the animation starts so the toolbar is drawn during the slide.
        toolbar.setVisibility(View.VISIBLE);
    }

    private void hideControls() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1
        );
        animation.setDuration(300);
        // The toolbar stays visible while it slides up and is set to GONE only when the animation
        // ends, so it does not vanish before moving.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolbar.startAnimation(animation);
    }

    private void showPageIndicator() {
        // Skips the fade-in when the indicator is already showing, so repeated scroll-state
        // changes do not restart it.
        if (pageIndicator.getVisibility() == View.VISIBLE) return;
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        pageIndicator.startAnimation(animation);
        pageIndicator.setVisibility(View.VISIBLE);
    }

    private void hidePageIndicator() {
        // Skips the fade-out when the indicator is already gone; its visibility turns GONE only
        // after the 300 ms fade finishes.
        if (pageIndicator.getVisibility() == View.GONE) return;
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pageIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pageIndicator.startAnimation(animation);
    }

    @Override
    public boolean handleMessage(Message msg) {
        hidePageIndicator();
        return true;
    }
}
