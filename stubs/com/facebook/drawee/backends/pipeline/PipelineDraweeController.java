/*
 * Stand-in for Fresco's PipelineDraweeController (see Fresco in this package): while attached it
 * fetches its request through the ImagePipeline and shows the result in its hierarchy.
 */
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Future;

public class PipelineDraweeController implements DraweeController {

    private final ImagePipeline imagePipeline;
    private final ImageRequest imageRequest;
    private GenericDraweeHierarchy hierarchy;
    private boolean attached;
    private Future<?> pending;

    PipelineDraweeController(ImagePipeline imagePipeline, ImageRequest imageRequest) {
        this.imagePipeline = imagePipeline;
        this.imageRequest = imageRequest;
    }

    @Override
    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        if (attached) {
            submit();
        }
    }

    @Override
    public void onAttach() {
        if (!attached) {
            attached = true;
            submit();
        }
    }

    @Override
    public void onDetach() {
        attached = false;
        cancel();
    }

    private void submit() {
        cancel();
        if (hierarchy == null) {
            return;
        }
        final GenericDraweeHierarchy target = hierarchy;
        // As Fresco's controller does, a picture in the memory cache shows at once, without the
        // placeholder in between (a view that sets its picture again on each layout keeps it).
        Bitmap cached = imageRequest == null ? null : imagePipeline.getCachedImage(imageRequest);
        if (cached != null) {
            target.setImage(cached);
            return;
        }
        target.reset();
        if (imageRequest == null) {
            return;
        }
        pending = imagePipeline.fetchDecodedImage(imageRequest, new ImagePipeline.Callback() {
            @Override
            public void onResult(Bitmap bitmap, Throwable failure) {
                // A result that arrives after a detach or a hierarchy change is dropped.
                if (!attached || hierarchy != target) {
                    return;
                }
                pending = null;
                if (bitmap != null) {
                    target.setImage(bitmap);
                } else {
                    target.setFailure(failure);
                }
            }
        });
    }

    private void cancel() {
        if (pending != null) {
            pending.cancel(true);
            pending = null;
        }
    }
}
