/*
 * Static helpers shared across the app's UI. They compose and cache level badge bitmaps from
 * nobility and level drawables, mask phone numbers and names, and convert dp and sp to pixels.
 * They also supply data-binding adapters for text styling, typefaces and image loading into
 * PictureView. Every picture-binding overload funnels into setPictureUriFull, which works out a
 * target size from explicit values, the measured view, layout params and screen-size fallbacks
 * before passing the URI on. Process-wide static state includes a badge drawable cache, a typeface
 * cache, the current user id, a PublishSubject relaying Message objects to main-thread observers,
 * and a list of string event listeners.
 */
package cn.alvezo.library.resource;

import io.reactivex.subjects.PublishSubject;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.widget.PictureView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ResourceHelper {
    public static final String PROXY_PATH = "resourceProxy/provider/proxy";
    public static final String RESOURCE_DIR = "resource";
    public static final String SHARE_DIALOG_PATH = RESOURCE_DIR + "/dialog/share";
    public static final int COUNTDOWN_SECONDS = 60;
    public static final int MAX_GRADE_COUNT = 6;
    public static final int GRADE_COUNT = 4;
    public static final String SHARE_INFO_KEY = "shareInfo";
    public static final String SHARE_TIP_KEY = "shareTip";
    public static final String PICTURE_INFO_KEY = "pictureInfo";
    /**
     * Caches scaled (non-raw) badge drawables keyed by level; raw badges bypass it, so full-size
     * bitmaps are rebuilt on each raw request.
     */
    private final static SparseArray<Drawable> drawableCache = new SparseArray<>();
    /**
     * Caches typefaces keyed by asset path, so each font file is loaded from assets at most once
     * per process unless creation yields null.
     */
    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Single process-wide relay for Message objects. Producers push through getMessageSubject and
     * consumers subscribe through the observe methods; being a PublishSubject, late subscribers
     * see only messages emitted after they subscribe.
     */
    private static PublishSubject<Message> messageSubject = PublishSubject.create();
    /**
     * Registered listeners, called in insertion order by notifyListeners; duplicates are allowed
     * and each copy is called.
     */
    private static ArrayList<OnEventListener> listeners = new ArrayList<>();
    /**
     * Plain static field with no synchronisation, set through setCurrentUserId and null until
     * then.
     */
    private static String currentUserId;

    public static Drawable getLevelBadge(int level) {
        // Returns the half-size cached badge; level 1 and any level outside 2..32 give null.
        return createLevelBadge(level, false);
    }

    public static Drawable getLevelBadgeRaw(int level) {
        // Levels at or below 1 get the plain nobility_0 image directly, instead of the null the
        // composer would produce.
        if (level <= 1) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_0);
        } else {
            return createLevelBadge(level, true);
        }
    }

    public static Drawable createLevelBadge(int level, boolean raw) {
        // Raw requests skip the cache lookup so they always get a full-size bitmap instead of the
        // scaled cached copy.
        Drawable drawable = raw ? null : drawableCache.get(level);
        if (drawable != null) {
            return drawable;
        }

        BitmapDrawable drawable1 = null;
        Bitmap bitmap1 = null;
        // Levels 2..31 map onto six nobility tiers of five sub-levels each: tier = (level - 2) / 5
        // + 1, sub-level = (level - 2) % 5 + 1. For example, level 13 gives tier 3 with level_2
        // overlaid. Level 32 uses nobility_7 alone, and level 1 or any other value leaves the
        // bitmap null.
        if (level == 1) {
            bitmap1 = null;
        } else if (level == 2) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_1), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 3) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_1), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 4) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_1), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 5) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_1), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 6) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_1), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 7) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_2), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 8) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_2), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 9) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_2), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 10) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_2), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 11) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_2), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 12) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_3), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 13) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_3), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 14) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_3), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 15) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_3), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 16) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_3), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 17) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_4), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 18) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_4), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 19) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_4), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 20) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_4), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 21) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_4), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 22) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_5), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 23) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_5), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 24) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_5), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 25) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_5), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 26) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_5), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 27) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_6), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_1));
        } else if (level == 28) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_6), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_2));
        } else if (level == 29) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_6), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_3));
        } else if (level == 30) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_6), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_4));
        } else if (level == 31) {
            bitmap1 = overlayBitmap((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_6), (BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_level_5));
        } else if (level == 32) {
            // Top tier has no sub-level digit, so the source bitmap is used as is, without the
            // overlay copy.
            bitmap1 = ((BitmapDrawable) ContextCompat.getDrawable(BaseApplication.instance, R.drawable.img_recharge_nobility_7)).getBitmap();
        }

        // Only cached badges are halved in size, e.g. a 120x80 composite becomes 60x40; raw
        // callers get the original resolution.
        if (!raw && bitmap1 != null) {
            bitmap1 = scaleBitmap(bitmap1, 0.5f);
        }

        if (bitmap1 != null) {
            drawable1 = new BitmapDrawable(BaseApplication.instance.getResources(), bitmap1);
        }
        // The cache entry is written even when the drawable is null, e.g. for level 1 or level 40.
        if(!raw) {
            drawableCache.append(level, drawable1);
        }
        return drawable1;
    }

    /**
     * Copies the base into a mutable ARGB_8888 bitmap, since drawing onto the shared resource
     * bitmap is not possible, and paints the overlay near its bottom-right corner.
     */
    private static Bitmap overlayBitmap(BitmapDrawable base, BitmapDrawable overlay) {
        Bitmap mB = base.getBitmap();
        Bitmap oB = overlay.getBitmap();
        Bitmap dest = mB.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dest);
        Rect src = new Rect(0, 0, oB.getWidth(), oB.getHeight());
        Rect dst = new Rect();
        // Offsets by 1.2 times the overlay size, so the overlay sits one fifth of its own size in
        // from the right and bottom edges. Example: base 100x100 and overlay 40x40 give left = top
        // = 100 - 48 = 52, with right = bottom = 92, leaving an 8 px margin.
        dst.left = (int) (mB.getWidth() - oB.getWidth() * 1.2f);
        dst.top = (int) (mB.getHeight() - oB.getHeight() * 1.2f);
        dst.right = dst.left + oB.getWidth();
        dst.bottom = dst.top + oB.getHeight();
        canvas.drawBitmap(oB, src, dst, null);
        return dest;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        // createBitmap applies the matrix to the full source rectangle, so the result measures
        // width*scale by height*scale; filtering is off, giving nearest-neighbour sampling.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        return result;
    }

    public static boolean isNotifyEnabled(Context context) {
        // Reads the "notify" flag from the private "talk" preferences file; it defaults to true
        // until setNotifyEnabled has stored a value.
        SharedPreferences preferences = context.getSharedPreferences("talk", Context.MODE_PRIVATE);
        return preferences.getBoolean("notify", true);
    }

    public static void setNotifyEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("talk", Context.MODE_PRIVATE).edit();
        preferences.putBoolean("notify", enabled);
        // apply writes to disk asynchronously, but the in-memory value is visible to the next
        // isNotifyEnabled call straight away.
        preferences.apply();
    }

    /**
     * Replaces characters 3..6 with four asterisks and keeps the first three and characters 7..10.
     * For example, "13812345678" becomes "138****5678".
     */
    public static String maskPhone(String telephone) {
        String mask = "****";
        if (telephone.length() > 7) {
            return telephone.substring(0, 3) + mask + telephone.substring(7, 11);
        }
        return telephone.substring(0, 3) + mask + telephone.substring(7);
    }

    /**
     * Hides one character according to length: "AB" becomes "*B", "ABC" becomes "A*C", and "ABCD"
     * becomes "AB*D" (the third character is hidden). Any other length, including empty, is
     * returned unchanged.
     */
    public static String maskName(String name) {
        String mask = "*";
        String result = name;
        if (name.length() == 2) {
            result = mask + name.substring(1, 2);
        } else if (name.length() == 3) {
            result = name.substring(0, 1) + mask + name.substring(2, 3);
        } else if (name.length() == 4) {
            result = name.substring(0, 2) + mask + name.substring(3, 4);
        }
        return result;
    }

    @BindingAdapter({"subContent", "subLength"})
    public static void setSubContent(TextView textView, String content, int max) {
        // A null content returns early and leaves whatever text the view already shows.
        if (content == null) {
            return;
        } else if (content.length() > max) {
            // Keeps max - 1 characters before the ellipsis. For example, max 5 and "abcdefg" give
            // "abcd...", while content of exactly max characters is shown whole.
            String newContent = String.format("%s...", content.subSequence(0, max - 1));
            textView.setText(newContent);
        } else {
            textView.setText(content);
        }
    }

    @BindingAdapter("boldText")
    public static void setBoldText(TextView textView, boolean bold) {
        StringUtils.setBold(textView, bold);
    }

    @BindingAdapter("strikeText")
    public static void setStrikeText(TextView textView, boolean strike) {
        StringUtils.setStrike(textView, strike);
    }

    @BindingAdapter("underlineText")
    public static void setUnderlineText(TextView textView, boolean underline) {
        StringUtils.setUnderline(textView, underline);
    }

    @BindingAdapter("paintText")
    public static void setPaintText(TextView textView, int flag) {
        StringUtils.setPaintFlags(textView, flag);
    }

    @BindingAdapter("filterEmoji")
    public static void setFilterEmoji(EditText editText, boolean filter) {
        StringUtils.setFilterEmoji(editText, filter);
    }

    public static float dipToPx(Context context, int dipValue) {
        float resValue;
        // applyDimension multiplies by the display density, so on a density-2.0 screen 10 dp gives
        // 20.0 px.
        resValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dipValue, context.getResources().getDisplayMetrics());
        return resValue;
    }

    public static int dipToPxInt(Context context, int dipValue) {
        float resValue;
        resValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dipValue, context.getResources().getDisplayMetrics());
        // The cast truncates toward zero, so 10 dp at density 1.5 gives 15, and 3 dp at 1.5 (4.5)
        // gives 4.
        return (int) resValue;
    }

    public static float spToPx(Context context, int spValue) {
        float resValue;
        // SP units use the scaled density, which includes the user's font-size setting, so the
        // result can differ from dipToPx for the same number.
        resValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) spValue, context.getResources().getDisplayMetrics());
        return resValue;
    }

    public static float spToPixels(Context context, int spValue) {
        float resValue;
        // Same computation as spToPx.
        resValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) spValue, context.getResources().getDisplayMetrics());
        return resValue;
    }

    public static CharSequence fromHtml(String htmlString) {
        return Html.fromHtml(htmlString);
    }

    public static Observable<Integer> countdown(int seconds) {
        // Copied into a final local so the anonymous Function can capture it.
        final int passedSeconds = seconds;
        // interval(0, 1, SECONDS) emits 0, 1, 2, ... starting immediately. Each tick is mapped to
        // seconds minus tick, and take(seconds + 1) stops after zero, so countdown(3) emits 3, 2,
        // 1, 0 and then completes. Threading comes from the schedulers supplied by
        // ViewModelFactory.
        return Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(ViewModelFactory.getInstance().getSubscribeScheduler())
                .observeOn(ViewModelFactory.getInstance().getObserveScheduler())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return passedSeconds - aLong.intValue();
                    }
                }).take(passedSeconds + 1);
    }

    @BindingAdapter("custom_typeface")
    public static void setCustomTypeface(TextView textView, String customFont) {
        // The asset path doubles as the cache key, so two paths naming the same file are loaded
        // separately.
        Typeface typeface = typefaceCache.get(customFont);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), customFont);
            typefaceCache.put(customFont, typeface);
        }
        // Guards against a null typeface so the view keeps its current font.
        if (typeface == null) {
            return;
        }
        textView.setTypeface(typeface);
    }

    @BindingAdapter("pictureUrl")
    public static void setPictureUrl(PictureView pictureView, String url) {
        // The String overload parses the URL, passes null straight through, and requests
        // auto-sizing with 0x0.
        setPictureUriSize(pictureView, url == null ? null : Uri.parse(url), 0, 0);
    }

    @BindingAdapter("pictureUrl")
    public static void setPictureUri(PictureView pictureView, Uri uri) {
        setPictureUriSize(pictureView, uri, 0, 0);
    }

    @BindingAdapter({"pictureUrl", "pictureWidth", "pictureHeight"})
    public static void setPictureUrlSize(PictureView pictureView, String uri, int width, int height) {
        setPictureUriSize(pictureView, uri == null ? null : Uri.parse(uri), width, height);
    }

    @BindingAdapter({"pictureUrl", "wrapHeight"})
    public static void setPictureUrlWrapHeight(PictureView pictureView, String uri, boolean wrapHeight) {
        // Routes through the full adapter with auto-sizing and the given wrapHeight value.
        setPictureUriFull(pictureView, uri == null ? null : Uri.parse(uri), 0, 0, wrapHeight);
    }

    @BindingAdapter({"pictureUrl", "pictureWidth", "pictureHeight"})
    public static void setPictureUriSize(PictureView pictureView, Uri uri, int width, int height) {
        // Explicit sizes are taken as given; any value of 0 or below is resolved inside
        // setPictureUriFull.
        setPictureUriFull(pictureView, uri, width, height, false);
    }

    @BindingAdapter({"pictureUrl", "pictureWidth", "pictureHeight", "wrapHeight"})
    public static void setPictureUriFull(PictureView pictureView, Uri uri, int width, int height, boolean wrapHeight) {
        // A null URI clears the image via the view's String overload, using the supplied size.
        if (uri == null) {
            pictureView.setImageUri((String) null, width, height);
            return;
        }
        ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
        // Width is resolved by priority: a positive explicit value, then the measured width, then
        // a positive layout-params width. MATCH_PARENT and WRAP_CONTENT are negative constants, so
        // they never count as a size.
        if (width <= 0) {
            if (pictureView.getMeasuredWidth() > 0) {
                width = pictureView.getMeasuredWidth();
            } else if (layoutParams.width > 0) {
                width = layoutParams.width;
            }
        }
        if (height <= 0) {
            if (pictureView.getMeasuredHeight() > 0) {
                height = pictureView.getMeasuredHeight();
            } else if (layoutParams.height > 0) {
                height = layoutParams.height;
            } else {
                height = 0;
            }
        }
        // Fallback when nothing gave a width. For example, on a 1080-px-wide screen an unmeasured
        // WRAP_CONTENT view gets 540.
        if (width <= 0) {
            width = BaseApplication.screenWidth / 2;
        }
        // Height fallback: MATCH_PARENT takes half the screen height. Otherwise a positive aspect
        // ratio reported by the view scales the width, e.g. 540 x 0.75 = 405. If neither applies,
        // the height stays 0.
        if (height <= 0) {
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = BaseApplication.screenHeight / 2;
            } else if (pictureView.getAspectRatio() > 0) {
                height = (int) (width * pictureView.getAspectRatio());
            }
        }
        String url = toFileUrl(uri.toString(), width, height);
        pictureView.setImageUri(Uri.parse(url), width, height);
    }

    @BindingAdapter("localPictureUrl")
    public static void setLocalPictureUrl(PictureView pictureView, String url) {
        // A null path clears the image with a 0x0 size.
        if (url == null) {
            pictureView.setImageUri((String) null, 0, 0);
            return;
        }
        // Uses the same size priority as setPictureUriFull, but without explicit sizes: measured
        // size first, then positive layout params, then screen and aspect-ratio fallbacks.
        ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
        int width = 0;
        int height = 0;
        if (pictureView.getMeasuredWidth() > 0) {
            width = pictureView.getMeasuredWidth();
        } else if (layoutParams.width > 0) {
            width = layoutParams.width;
        }

        if (pictureView.getMeasuredHeight() > 0) {
            height = pictureView.getMeasuredHeight();
        } else if (layoutParams.height > 0) {
            height = layoutParams.height;
        }

        if (width <= 0) {
            width = BaseApplication.screenWidth / 2;
        }
        if (height <= 0) {
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = BaseApplication.screenHeight / 2;
            } else if (pictureView.getAspectRatio() > 0) {
                height = (int) (width * pictureView.getAspectRatio());
            }
        }

        Uri uri = Uri.fromFile(new File(url));
        pictureView.setImageUri(uri, width, height);
    }

    @BindingAdapter({"pictureUrl", "blur"})
    public static void setBlurredPictureUrl(PictureView pictureView, String url, boolean blur) {
        // Without blur, or with a null URL, this falls back to the normal adapter path; a null URL
        // therefore clears the image.
        if (!blur || url == null) {
            setPictureUrl(pictureView, url);
            return;
        }

        try {
            // Fresco's IterativeBoxBlurPostProcessor takes (iterations, radius), so this applies 5
            // passes of a radius-30 box blur. The decode is downsampled toward screen size first,
            // which keeps the blur cost bounded for large images.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(5, 30))
                    .setResizeOptions(new ResizeOptions(BaseApplication.screenWidth, BaseApplication.screenHeight))
                    .build();

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the old controller lets Fresco reuse it where possible instead of building a
            // new one on every bind.
            DraweeController controller = builder.setOldController(pictureView.getController())
                    .setImageRequest(imageRequest)
                    .build();
            pictureView.setController(controller);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String toFileUrl(String urlOrPath, int width, int height) {
        return urlOrPath.startsWith("/") ? "file://" + urlOrPath : urlOrPath;
    }

    public static void loadHtmlContent(WebView webView, String content) {
        // The prepended CSS shrinks images to the WebView width while keeping their proportions,
        // and breaks long words instead of letting them overflow horizontally.
        String html = "<style>img{display: inline;height: auto;max-width: 100%;}*{word-break:break-word;}</style>";
        html += content;
        // loadData receives the HTML as a string, with the charset declared in the MIME type and a
        // null encoding argument.
        webView.loadData(html, "text/html; charset=UTF-8", null);
    }

    public static void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Exposed as an Observer so callers can only push messages here, not subscribe.
     */
    public static Observer<Message> getMessageSubject() {
        return messageSubject;
    }

    public static Observable<Message> observeMessagesOnMain() {
        // Hops delivery to the Android main thread, so subscribers can touch views directly.
        return messageSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Message> observeMessages() {
        // Same main-thread observation as observeMessagesOnMain.
        return messageSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observer base class that also acts as its own Disposable; subclasses implement only onNext.
     * Callers can hold it and dispose it to cancel the upstream subscription.
     */
    public static abstract class AutoDisposeObserver<T> implements Observer<T>, Disposable {
        private Disposable upstreamDisposable;

        @Override
        public void onSubscribe(Disposable d) {
            // If the same instance is subscribed again, the earlier upstream is disposed first, so
            // one observer never holds two live subscriptions.
            if (this.upstreamDisposable != null) {
                this.upstreamDisposable.dispose();
            }
            this.upstreamDisposable = d;
        }

        @Override
        public void onError(Throwable e) {
            // Errors are printed and end the stream; subclasses override this to react to
            // failures.
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void dispose() {
            if (this.upstreamDisposable != null) {
                this.upstreamDisposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed before any subscription has happened, because there is no upstream
            // yet.
            return this.upstreamDisposable == null || this.upstreamDisposable.isDisposed();
        }
    }

    public static void addOnEventListener(OnEventListener onEventListener) {
        // The same listener can be added twice, and each addition receives every event.
        listeners.add(onEventListener);
    }

    public static void removeOnEventListener(OnEventListener onEventListener) {
        // remove drops only the first matching occurrence, so a listener added twice still
        // receives events after one removal.
        listeners.remove(onEventListener);
    }

    public static void notifyListeners(String event, String data) {
        // The for-each loop walks the ArrayList iterator, so a listener must not add or remove
        // listeners inside onEvent; that would throw ConcurrentModificationException and stop
        // later listeners from being called.
        for (OnEventListener onEventListener : listeners) {
            onEventListener.onEvent(event, data);
        }
    }

    /**
     * Callback for string-keyed events broadcast through notifyListeners; subclasses implement
     * onEvent.
     */
    public static abstract class OnEventListener {
        private String label;

        public void setLabel(String label) {
            this.label = label;
        }

        public abstract void onEvent(String event, String data);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's "status_bar_height" dimension by name; an identifier of 0 means
        // it was not found and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取不同等级的背景
     */
    public static Drawable getAccountLevelBackground(int level) {
        // Level bands map to five grades: up to 8, 9..15, 16..23, 24..32, and above 32. Zero and
        // negative levels fall into the first band.
        if (level <= 8) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_bg_level_normal_grade_1);
        } else if (level <= 15) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_bg_level_normal_grade_2);
        } else if (level <= 23) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_bg_level_normal_grade_3);
        } else if (level <= 32) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_bg_level_normal_grade_4);
        } else
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_bg_level_normal_grade_5);
    }

    /**
     * 获取不同等级的图标
     */
    public static Drawable getAccountLevelIcon(int level) {
        // Uses the same five level bands as getAccountLevelBackground, so the icon and background
        // grades always match for a given level.
        if (level <= 8) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_ic_level_normal_grade_1);
        } else if (level <= 15) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_ic_level_normal_grade_2);
        } else if (level <= 23) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_ic_level_normal_grade_3);
        } else if (level <= 32) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_ic_level_normal_grade_4);
        } else
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.account_ic_level_normal_grade_5);
    }

    /**
     * 根据等级判断是否为VIP
     */
    public static boolean isVip(int level) {
        // Matches the badge boundary in getLevelBadgeRaw: level 1 and below are non-VIP and get
        // the plain nobility_0 image, and level 2 upward is VIP.
        if (level > 1) {
            return true;
        } else {
            return false;
        }
    }
}
