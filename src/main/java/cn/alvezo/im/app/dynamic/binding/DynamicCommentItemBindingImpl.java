/*
 * Pushes a comment item's data into its views. setComment and setOnItemClick each store the value,
 * set a dirty bit, notify property listeners and request a rebind. executeBindings later reads the
 * accumulated bits and updates only the views those bits select. The comment object is also
 * observed through slot 0, so a whole-object change notification from it marks the comment dirty
 * again. The dirtyFlags word is shared by the setters and the bind pass, so every access to it is
 * synchronized on the binding.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class DynamicCommentItemBindingImpl extends DynamicCommentItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 is the only view located by its id. mapBindings fills slot 0 with the root and
        // slots 1 and 2 from the layout's binding tags.
        sViewsWithIds.put(DynamicResources.Id.audioShowView, 3);
    }

    // 0x1 comment, 0x4 click listener, 0x8 forces a full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rlRoot;

    /**
     * Four slots: 0 is the root RelativeLayout, 1 is pictureView, 2 is tvNickname and 3 is
     * audioShowView.
     */
    public DynamicCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DynamicCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AudioShowView) bindings[3], (PictureView) bindings[1], (TextView) bindings[2]
        );
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rlRoot.setTag(null);
        this.pictureView.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so each bound view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because the full-rebind bit alone
            // already selects every bound view in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, which tells the caller the variable is not in this
        // layout. A value of the wrong type throws ClassCastException.
        if (BindingIds.content == variableId) {
            setContent((CharSequence) variable);
        } else if (BindingIds.onItemClick == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        } else if (BindingIds.comment == variableId) {
            setComment((DynamicCommentItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    // content is not bound to any view, so no rebind is requested
    @Override
    public void setContent(@Nullable CharSequence Content) {
        this.content = Content;
    }

    @Override
    public void setOnItemClick(@Nullable View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onItemClick);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable DynamicCommentItemBean Comment) {
        // Moves the slot 0 observer from the previous comment to the new one before storing it, so
        // only the current comment can mark the binding dirty.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComment((DynamicCommentItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComment(DynamicCommentItemBean Comment, int fieldId) {
        // Only a whole-object notification (fieldId _all) marks the comment dirty. A notification
        // for a single property returns false and triggers no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		android.view.View.OnClickListener onItemClick = null;
		cn.alvezo.library.repository.bean.DynamicCommentItemBean comment = null;
		String tvNicknameString = null;
		String commentHeadPath = null;

        synchronized (this) {
            // Takes the flags and clears them under the lock. A setter that runs during the bind
            // then sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        onItemClick = this.onItemClick;
        comment = this.comment;

        // Mask 0x9 means the comment changed or a full rebind is due. For example, after only
        // setComment the flags are 0x1: the nickname and avatar are refreshed, but 0x1 & 0xc is 0,
        // so the click listener is left alone. A null comment leaves both strings null, which
        // clears the nickname and passes a null path to setPictureUrl.
        if ((dirtyFlags & 0x9L) != 0) {
            if (comment != null) {
                tvNicknameString = comment.getDisplayName();
                commentHeadPath = comment.avatar;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The item click listener goes on the avatar picture, not on the row root. A null
            // listener removes it.
            this.pictureView.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ResourceHelper.setPictureUrl(this.pictureView, commentHeadPath);
            TextViewBindingAdapter.setText(this.tvNickname, tvNicknameString);
        }
    }
}
