package cn.alvezo.im.app.room.theme;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.StageThemeListItemBinding;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class ThemeAdapter extends StatusAdapter {
    /**
     * Current room background URL; when it is null or empty, the default tile at position 1 is
     * shown as selected.
     */
    private String selectedUrl;

    @Override
    protected void bindData(@NonNull Object data) {
        setThemeList(((RoomThemeListBean) data));
    }

    @Override
    public Object getItem(int position) {
        // Items are the theme URL strings, so a lookup by position yields the same value as
        // getThemeUrl.
        return getThemeUrl(position);
    }

    void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    protected void setThemeList(@NonNull RoomThemeListBean themeListBean) {
        currentData = themeListBean;
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    // 返回主题的Url，用来显示，也用来提交（自定义的在CustomThemeActivity中单独处理）
    public String getThemeUrl(int position) {
        // Example: with three server themes, positions 2, 3 and 4 return themes 0, 1 and 2, and
        // getDataCount reports 5.
        if (0 == position)
            return "res:///" + R.drawable.room_bg_normal_stage_custom_theme;
        if (1 == position)
            return "res:///" + R.drawable.room_bg_normal_stage_default_theme;
        return ((RoomThemeListBean) currentData).getThemes().get(position - 2);
    }

    @Override
    public int getDataCount() {
        // Before any list has loaded, the two fixed tiles are still shown.
        return (null != currentData ? ((RoomThemeListBean) currentData).getThemes().size() + 2 : 2);
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private StageThemeListItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = StageThemeListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                String themeUrl = getThemeUrl(position);
                // Only the custom tile at position 0 is marked editable.
                binding.setEditable(0 == position);
                binding.setThemeUrl(themeUrl);
                // The default tile wins when no background is set; otherwise the tile whose URL
                // equals selectedUrl is marked selected.
                if ((StringUtils.isEmpty(selectedUrl) && 1 == position) || themeUrl.equals(selectedUrl)) {
                    binding.setSelected(true);
                } else {
                    binding.setSelected(false);
                }
                // Applies the bindings at once, so a recycled holder shows its new URL and
                // selection before the next draw.
                binding.executePendingBindings();
            }
        };
    }
}
