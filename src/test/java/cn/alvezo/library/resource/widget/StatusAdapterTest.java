/*
 * Runs StatusAdapter's refresh and paging logic on a RecyclerView inside a RefreshLayout, with a
 * RefreshTask that records each requested page. A test plays the server by handing data and a
 * StatusInfo to the adapter and idling the main looper. It then scrolls to the last row, which is
 * what triggers load-more. The recorded pages and finish calls show when the adapter asks for
 * more, and the item counts show whether pages were appended or replaced.
 */
package cn.alvezo.library.resource.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.library.basic.model.StatusInfo;
import cn.valdevia.library.refresh.RefreshLayout;
import cn.valdevia.library.refresh.RefreshTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusAdapterTest {
    /**
     * The adapter's page number at each execute call of the refresh task, in order.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    /**
     * The values passed to the task's finish, one per completed request.
     */
    private final List<Object> finished = new ArrayList<>();
    private ListAdapter adapter;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /** Three pages at most; each item is a line of text. */
    static class ListAdapter extends StatusAdapter<List<String>> {
        @Override
        protected void bindData(@NonNull List<String> data) {
            // currentData holds the items across pages, and each page's items are appended to it.
            currentData.addAll(data);
        }

        @Override
        protected void showData(List<String> data) {
            // Hands the base class a copy of the list, keeping null as null.
            super.showData(data == null ? null : new ArrayList<>(data));
        }

        @Override
        protected int getMaxPage() {
            // With three pages at most, page 4 is never requested.
            return 3;
        }

        @Override
        public int getDataCount() {
            // currentData can be null before any data arrives, so the count falls back to 0.
            return currentData == null ? 0 : currentData.size();
        }

        @Override
        public ItemHolder createItemHolder(int viewType) {
            // Each row is a bare TextView showing the item at its position.
            return new ClickableItemHolder() {
                private TextView text;

                @Override
                protected View createView(ViewGroup parent) {
                    text = new TextView(parent.getContext());
                    return text;
                }

                @Override
                protected void bindItem(int position) {
                    text.setText(currentData.get(position));
                }
            };
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new RefreshLayout(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.addView(recyclerView);
        activity.setContentView(refreshLayout);
        adapter = new ListAdapter();
        // The adapter is wired to the list, the refresh layout and the task before any test starts
        // a refresh.
        adapter.setRecyclerView(recyclerView);
        adapter.setRefreshLayout(refreshLayout);
        adapter.setRefreshTask(new RefreshTask<Integer>() {
            @Override
            public Integer execute() {
                requestedPages.add(adapter.getPage());
                // Returns the page it was asked for, so finish receives the same number.
                return adapter.getPage();
            }

            @Override
            public void finish(Integer page) {
                finished.add(page);
            }
        });
    }

    private View statusView() {
        // The status view is taken to be the last child in the refresh layout.
        return refreshLayout.getChildAt(refreshLayout.getChildCount() - 1);
    }

    private static List<String> page(int page) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Items are named page-index, so "2-9" is the last item of page 2.
            items.add(page + "-" + i);
        }
        return items;
    }

    private void answer(List<String> data, StatusInfo status) {
        // Data first, then the status, as a response arrives; idling then runs the updates posted
        // to the main looper.
        adapter.setData(data);
        adapter.updateStatus(status);
        shadowOf(Looper.getMainLooper()).idle();
        // The user scrolls to the end of the list.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        // Idling after the scroll lets the bottom-of-list check run, and that check calls the task
        // for the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshThenLoadMoreAppendsPagesUntilTheLast() {
        refreshLayout.refresh();
        assertEquals(1, (int) requestedPages.get(0));
        assertTrue(refreshLayout.isRefreshing());

        answer(page(1), new StatusInfo());
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(10, adapter.getDataCount());
        // The footer row follows the data while more pages may come; reaching the bottom asks for
        // the next page.
        assertEquals(2, requestedPages.size());
        assertEquals(2, (int) requestedPages.get(1));
        // Ten items plus the footer row make 11.
        assertEquals(11, recyclerView.getAdapter().getItemCount());

        answer(page(2), new StatusInfo());
        assertEquals(20, adapter.getDataCount());
        assertEquals("2-9", adapter.currentData.get(19));
        // Page 2 is appended, giving 20 items with page 2 last, and the next request is for page
        // 3.
        assertEquals(3, (int) requestedPages.get(2));

        answer(page(3), new StatusInfo());
        assertEquals(30, adapter.getDataCount());
        // Page 4 is past the last page: no more requests.
        assertEquals(3, requestedPages.size());
        // Each of the three requests was finished.
        assertEquals(3, finished.size());

        // A pull to refresh starts over from the first page and replaces the list.
        refreshLayout.refresh();
        assertEquals(1, (int) requestedPages.get(3));
        answer(page(1), new StatusInfo());
        assertEquals("1-0", adapter.currentData.get(0));
        // The refresh replaced the thirty items with the new first page instead of appending to
        // them.
        assertEquals(10, adapter.getDataCount());
    }

    @Test
    public void failuresKeepLoadedItemsAndClearTheFirstPage() {
        refreshLayout.refresh();
        answer(page(1), new StatusInfo());
        // After page 1 loads, the page number has already moved to 2, the next page to ask for.
        assertEquals(2, adapter.getPage());

        StatusInfo failure = new StatusInfo(7);
        failure.message = "busy";
        answer(page(2), failure);
        // The page-2 data arrives with failure status 7 and is not added, so the count stays 10
        // and the page stays 2 for a retry.
        assertEquals(10, adapter.getDataCount());
        assertEquals(2, adapter.getPage());
        // A failed load-more leaves the list in view; a failed refresh covers it with the status
        // view, whose text asks to try again.
        assertEquals(View.GONE, statusView().getVisibility());

        refreshLayout.refresh();
        // A refresh answered with no data and no status leaves the list empty.
        answer(null, null);
        assertEquals(0, adapter.getDataCount());
        assertTrue(adapter.isDataEmpty());
        assertEquals(View.VISIBLE, statusView().getVisibility());
        // Tapping the status text starts a new refresh from page 1.
        statusView().findViewById(cn.alvezo.library.resource.R.id.tvStatus).performClick();
        assertTrue(refreshLayout.isRefreshing());
        assertEquals(1, adapter.getPage());
    }
}
