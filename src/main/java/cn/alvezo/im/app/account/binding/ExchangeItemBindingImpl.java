/*
 * Concrete exchange row binding: it maps four views, shows the source item's picture and label
 * plus a line built from the target's label and name, and sets the click listener. setExchange ORs
 * bit 0x1 and setOnItemClick bit 0x2 under the lock before requesting a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits, then updates the picture and texts for mask
 * 0x5 and the listener for mask 0x6. A listener change alone therefore leaves the texts untouched.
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
import cn.alvezo.library.repository.bean.ExchangeBean;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class ExchangeItemBindingImpl extends ExchangeItemBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final PictureView picture;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView infoText;
    
    /**
     * -1 until invalidateAll in the constructor sets it to 0x4.
     */
    private long dirtyFlags = -1;
    
    public ExchangeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container, the picture, titleText and infoText, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    
    private ExchangeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.infoText = (TextView) bindings[3];
        this.infoText.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks, 0x5 and 0x6, so the first pass sets every view and the
            // listener.
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The variable ids are exchange and onExchangeItemClick; any other id returns false.
        if (BR.exchange == variableId) {
            setExchange((ExchangeBean) variable);
        } else if (BR.onExchangeItemClick == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setExchange(@Nullable ExchangeBean Exchange) {
        this.exchange = Exchange;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exchange);
        super.requestRebind();
    }
    
    @Override
    public void setOnItemClick(@Nullable View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onExchangeItemClick);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared together under the lock, so a bit set by a concurrent setter
            // waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExchangeBean exchange = this.exchange;
        View.OnClickListener onItemClick = this.onItemClick;
        String exchangeTargetIntegralUnitTargetPropTitle = null;
        String exchangeSourcePicUrl = null;
        String exchangeTargetPropBuilderTargetIntegralUnit = null;
        PicItemBean exchangeTargetProp = null;
        PicItemBean exchangeSourceProp = null;
        String exchangeTargetIntegralUnit = null;
        String exchangeSourceIntegralUnit = null;
        long dirtyFlags5 = dirtyFlags & 0x5L;
        
        
        if (dirtyFlags5 != 0L) {
            // A null exchange, or a null source or target bean, leaves the matching values null.
            if (exchange != null) {
                exchangeTargetIntegralUnit = exchange.targetLabel;
                exchangeTargetProp = exchange.target;
                exchangeSourceIntegralUnit = exchange.sourceLabel;
                exchangeSourceProp = exchange.source;
            }
            
            if (exchangeTargetProp != null) {
                
                exchangeTargetIntegralUnitTargetPropTitle = exchangeTargetProp.name;
            }
            if (exchangeSourceProp != null) {
                
                exchangeSourcePicUrl = exchangeSourceProp.picUrl;
            }
            // Java string concatenation renders a null part as the text null: label "Gold " with
            // name "Ring" gives "Gold Ring", while a null target gives "Gold null".
            exchangeTargetPropBuilderTargetIntegralUnit = exchangeTargetIntegralUnit + exchangeTargetIntegralUnitTargetPropTitle;
        }
        
        long dirtyFlags6 = dirtyFlags & 0x6L;
        
        if (dirtyFlags5 != 0L) {
            // The picture comes from the source item, while titleText shows the source label
            // rather than an item name.
            ResourceHelper.setPictureUrl(this.picture, exchangeSourcePicUrl);
            TextViewBindingAdapter.setText(this.titleText, exchangeSourceIntegralUnit);
            TextViewBindingAdapter.setText(this.infoText, exchangeTargetPropBuilderTargetIntegralUnit);
        }
        if (dirtyFlags6 != 0L) {
            
            // The listener goes on infoText only; mask 0x6 means a listener change or a full
            // rebind.
            this.infoText.setOnClickListener(onItemClick);
        }
    }

    /**
     * No observed fields, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
