/*
 * Shows a list of picture URIs, passed in as a Parcelable "viewer" extra, in a full-screen pager.
 * The screen has a sliding top bar, a fading "n/total" indicator and a delete button that hands
 * the remaining URIs back as the activity result. onCreate reads the extra, builds the toolbar and
 * the pager with its adapter, then starts listening to download events. The adapter reports taps
 * and download requests back through a listener. A Handler on this activity hides the indicator
 * one second after paging settles or the indicator text changes, and any change in scroll state
 * cancels that pending hide and shows the indicator again.
 */
package cn.alvezo.library.picture.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;

import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;

public class PictureViewerActivity extends AppCompatActivity implements Handler.Callback {
    private PictureViewer viewer;
    private ViewPager viewPager;
    private TextView pageIndicator;
    private boolean barsHidden;
    private View toolbar;
    private PictureViewerAdapter pagerAdapter;
    /**
     * Created with the activity as its callback. Only message 0 is ever sent, and handleMessage
     * ignores the message contents anyway.
     */
    private Handler handler = new Handler(this);
    private io.reactivex.disposables.Disposable downloadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition morphs the shared image from center-crop scaling to centered,
            // and the return transition runs the reverse.
            getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER));
            getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER_CROP));
        }

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // With no "viewer" parcel there is nothing to show, so the activity finishes before
        // inflating any views. onDestroy copes with the subscription still being null.
        viewer = extras.getParcelable("viewer");
        if (viewer == null) {
            finish();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The theme is applied before setContentView so that the layout inflates with the theme
        // chosen by the caller.
        setTheme(viewer.themeId);

        setContentView(R.layout.sp_activity_picture_viewer);

        initToolbar();
        initViewPager();
        // barsHidden starts false, so this first toggle slides the toolbar away as the screen
        // opens.
        toggleBars();
        subscribeDownloads();
    }

    private void initToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = findViewById(R.id.spToolbar);
        findViewById(R.id.spBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final View edit = findViewById(R.id.spEdit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the URI on the current page, refreshes the adapter and puts the
                // shortened list in the result intent, so the caller receives the remaining URIs
                // with RESULT_OK. Once the list is empty the activity finishes; otherwise the
                // indicator is recounted.
                viewer.uris.remove(viewPager.getCurrentItem());
                pagerAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("viewer", viewer.uris);
                setResult(RESULT_OK, intent);
                if (viewer.uris.size() == 0) finish();
                else updatePageIndicator(viewPager.getCurrentItem());
            }
        });
        // The showIndicator flag shows the delete button, and it also decides whether a tap
        // toggles the bars or closes the screen.
        edit.setVisibility(viewer.showIndicator ? View.VISIBLE : View.GONE);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.spViewPager);
        pageIndicator = findViewById(R.id.spPageIndicator);

        // The pager carries the transition name "view", so it is the target of the shared-element
        // transitions set in onCreate.
        ViewCompat.setTransitionName(viewPager, "view");
        pagerAdapter = new PictureViewerAdapter(this, viewer, new PictureViewerAdapter.OnActionListener() {
            @Override
            public boolean onTap() {
                if (viewer.showIndicator) {
                    toggleBars();
                } else ActivityCompat.finishAfterTransition(PictureViewerActivity.this);
                return true;
            }

            @Override
            public void onDownload(Uri uri) {
                DownloadService.startDownload(uri);
            }
        });
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                if (position < -1) {
                    // This page is way off-screen to the left.
                    page.setAlpha(0);
                } else if (position <= 1) { // [-1,1]

                    final float MIN_SCALE = 0.85f;
                    // Pages shrink toward 0.85 and fade toward 0.5 alpha as they move off center.
                    // For example, at position 0.1 the scale is max(0.85, 0.9) = 0.9 and the alpha
                    // is 0.5 + ((0.9 - 0.85) / 0.15) * 0.5 ≈ 0.67. From position 0.15 outward the
                    // page stays at scale 0.85 and alpha 0.5.
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;

                    // The shift pulls each shrunken page back toward the center, so the gap left
                    // by scaling does not open up between neighbouring pages.
                    if (position < 0) {
                        page.setTranslationX(horzMargin - vertMargin / 2);
                    } else {
                        page.setTranslationX(-horzMargin + vertMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    page.setAlpha(0.5f + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - 0.5f)));
                } else {
                    // This page is way off-screen to the right.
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
                // Cancels any pending hide before showing the indicator. State 0 is the idle
                // state, so the hide is rescheduled for one second after scrolling stops.
                handler.removeMessages(0);
                showPageIndicator();
                // idle
                if (state == 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(viewer.position, false);
        updatePageIndicator(viewer.position);
    }

    @SuppressLint("SetTextI18n")
    private void updatePageIndicator(int position) {
        // Positions are zero-based, so position 0 of 5 pages reads "1/5". Earlier hide messages
        // are not removed here; extra messages just call the same hide again.
        pageIndicator.setText((position + 1) + "/" + pagerAdapter.getCount());
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void toggleBars() {
        // The flag flips first and then drives the animation. A toggle during a running slide
        // simply starts the opposite one.
        barsHidden = !barsHidden;
        if (barsHidden) hideBars(); else showBars();
    }

    private void showBars() {
        // Slides the toolbar from one full height above its place down to rest. Visibility is set
        // at once so the toolbar can be seen while it slides.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translate.setDuration(300);
        toolbar.startAnimation(translate);
        toolbar.setVisibility(View.VISIBLE);
    }

    private void hideBars() {
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        translate.setDuration(300);
        // The toolbar stays visible during the slide and becomes GONE only when the animation
        // ends, so it does not snap back once the slide finishes.
        translate.setAnimationListener(new Animation.AnimationListener() {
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
        toolbar.startAnimation(translate);
    }

    private void showPageIndicator() {
        // The early returns keep repeated show and hide calls from restarting the fade. Visibility
        // changes to GONE only at the end of a fade-out, so during a fade-out this check still
        // sees VISIBLE and returns.
        if (pageIndicator.getVisibility() == View.VISIBLE) return;
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        pageIndicator.startAnimation(animation);
        pageIndicator.setVisibility(View.VISIBLE);
    }

    private void hidePageIndicator() {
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

    private void subscribeDownloads() {
        //noinspection ConstantConditions
        if (downloadSubscription != null) downloadSubscription.dispose();

        // Events are delivered on the Android main thread, and each one is cast to DownloadEvent
        // before reaching handleEvent. Any item of another type would throw ClassCastException.
        downloadSubscription = DownloadService.events
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new AutoDisposeObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleEvent((DownloadService.DownloadEvent) o);
                    }

                    public void handleEvent(DownloadService.DownloadEvent event) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null here when onCreate finished early, which the null check covers.
        if (downloadSubscription != null) downloadSubscription.dispose();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message hides the indicator, and returning true marks the message as handled.
        hidePageIndicator();
        return true;
    }
}
