/*
 * Adapter that shows a fixed array of tag labels as plain text cells with no paging; the activity
 * reads the clicked label back through getTag.
 */
package cn.alvezo.im.app.chat.search;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.binding.SearchHotItemBinding;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 标签列表
 */
class SearchTagAdapter extends StatusAdapter<String[]> {


    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    protected void bindData(@NonNull String[] data) {
        setTags(data);
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    /**
     * Keeps the passed array itself, which is ROOM_TAGS when the activity calls it, so positions
     * match its indexes: position 2 is ROOM_TAGS[2].
     */
    protected void setTags(@NonNull String[] data) {
        currentData = data;
        notifyDataChanged();
    }

    public String getTag(int position) {
        return currentData[position];
    }

    @Override
    public int getDataCount() {
        // Zero rows until setTags runs, and eight rows for ROOM_TAGS.
        return currentData != null ? currentData.length : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private SearchHotItemBinding binding;

            @Override
            protected View createView(ViewGroup viewGroup) {
                binding = SearchHotItemBinding.inflate(LayoutInflater.from(
                        viewGroup.getContext()), viewGroup, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                // The text is set on the view directly, so no pending bindings need to run.
                binding.contentText.setText(getTag(position));
            }
        };
    }

}
