/*
 * Fresco drawee view that builds its hierarchy from XML with the placeholder always scaled FIT_XY,
 * and loads images from a string or a Uri with optional resizing at decode time. Each load builds
 * a new controller from the current one and installs it with setController.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 图片展示控件（基于Fresco）
 */
public class PictureView extends SimpleDraweeView {

    /**
     * 动态创建PictureView。
     *
     * @param context 构造PictureView对象所需的上线文
     */
    public PictureView(Context context) {
        super(context);
    }

    /**
     * PictureView
     *
     * @param context 构造PictureView对象所需的上线文
     * @param attrs   XML中设置的属性
     */
    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 这方法与{@link SimpleDraweeView}中的<code>inflateHierarchy</code>类似，复用相关实现。
     * <p>
     * <b>Note:</b> 与{@link SimpleDraweeView}不同的是，PictureView默认资源也使用缩放方式：{@link ScalingUtils.ScaleType#FIT_XY}。
     * </p>
     *
     * @param context 构造PictureView对象所需的上线文
     * @param attrs   XML中设置的属性
     */
    @Override
    protected void inflateHierarchy(Context context, AttributeSet attrs) {
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyInflater.inflateBuilder(context, attrs);
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // The aspect ratio is taken from the builder, so an aspect-ratio attribute in XML still
        // sizes the view.
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
    }

    /**
     * 通过图片路径加载图片，参考{@link PictureView#setImageUri(Uri, int, int)}。
     *
     * @param uri       指定的图片路径
     * @param maxWidth  最大宽度（小于等于0表示不进行缩放）
     * @param maxHeight 最大高度（小于等于0表示不进行缩放）
     */
    public void setImageUri(String uri, int maxWidth, int maxHeight) {
        // A null string stays null rather than being parsed, and so takes the no-Uri branch below.
        setImageUri(uri == null ? null : Uri.parse(uri), maxWidth, maxHeight);
    }

    /**
     * 通过图片路径加载图片。
     * <p>
     * <b>Note:</b> 如果<code>maxWidth</code>或<code>maxHeight</code>其之一不大于0，则不进行缩放。
     * </p>
     *
     * @param uri       指定的图片路径
     * @param maxWidth  最大宽度（小于等于0表示不进行缩放）
     * @param maxHeight 最大高度（小于等于0表示不进行缩放）
     */
    public void setImageUri(Uri uri, int maxWidth, int maxHeight) {
        DraweeController controller;
        // Without a Uri the controller carries no request, so no image is loaded. Resize options
        // are added only when both limits are positive; e.g. 200 × 0 falls through to the
        // unresized request.
        if ( uri == null ) {
            // 使用新的DraweeController控制器
            controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(this.getController()).build();
        } else if ( maxWidth > 0 && maxHeight > 0 ) {
            // 使用默认的DraweeController控制器等比缩放URI
            ImageRequest uriRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(maxWidth, maxHeight)).build();
            // setOldController lets Fresco reuse the view's current controller instance instead of
            // allocating a new one.
            controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(this.getController()).setImageRequest(uriRequest).build();
        } else {
            // 使用默认的DraweeController控制器不做缩放URI
            ImageRequest uriRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
            controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(this.getController()).setImageRequest(uriRequest).build();
        }

        // Installing the controller starts its request on this view in place of the previous one.
        setController(controller);
    }
}
