/*
 * Fills a level-rule row. setItem stores the TitleContentBean and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings copies the bean's title and content into two text views. Bold
 * styling is applied to the title only on a full pass. The bean is not observed for property
 * changes, so edits inside it appear only after setItem is called again or the binding is
 * invalidated.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.TitleContentBean;
import cn.alvezo.library.resource.ResourceHelper;

public class LevelRuleListBindingImpl extends LevelRuleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView valueView;
    private long mDirtyFlags = -1L;

    public LevelRuleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title view at 1 and the content view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LevelRuleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass; together with 0x1 it forms the 0x3 mask that rebinds both
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The row variable is registered under BR.levelRule, not BR.item. Any other id is rejected
        // with false.
        if (BR.levelRule == variableId) {
            setItem((TitleContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TitleContentBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.levelRule, the same id setVariable accepts.
        notifyPropertyChanged(BR.levelRule);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;

        TitleContentBean item = this.item;

        // 0x3 means the item changed or a full pass is pending. A null item leaves title and
        // content null, so both text views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.content
                    itemContent = item.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, itemTitle);
            TextViewBindingAdapter.setText(this.valueView, itemContent);
        }
        // The bold style depends on no variable, so only a full pass (0x2) sets it, not each
        // setItem. For example, flags 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            ResourceHelper.setBoldText(this.nameView, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
