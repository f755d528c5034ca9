/*
 * Adds an 8 dp gap below every address row, converting the dip value to whole pixels once at
 * construction and reusing that pixel count as each item's bottom offset.
 */
package cn.alvezo.im.app.account.mall.address;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class AddressItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int spacing;

    AddressItemDecoration(Context context) {
        super();

        spacing = ResourceHelper.dipToPxInt(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
