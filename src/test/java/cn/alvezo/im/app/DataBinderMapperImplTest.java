/*
 * Inflates the home layout through DataBindingUtil, without an activity, and checks the generated
 * binding. The pager keeps its id, each of the five tabs in the tab row carries its own
 * HomeTabBinding, and currentIndex marks only the matching tab's views as selected.
 * executePendingBindings follows each change because bound values are otherwise applied later.
 */
package cn.alvezo.im.app;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.binding.HomeTabBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home layout, inflated through DataBindingUtil and the app's mapper: its views are found by
 * tag and id, its five included tabs get their own bindings, and a variable reaches the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void homeLayoutIsMappedAndTheSelectedTabFollowsCurrentIndex() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_activity_home, null, false);
        assertEquals(R.id.viewPagerHome, binding.viewPager.getId());

        // The tab row is the root's third child, and its children 0 to 4 are the tabs in order.
        ViewGroup tabRow = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(2);
        HomeTabBinding[] tabs = new HomeTabBinding[5];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = DataBindingUtil.getBinding(tabRow.getChildAt(i));
        }
        binding.executePendingBindings();
        // Tab 3's title holds the app_message string only after the pending bindings have run.
        assertEquals(inflater.getContext().getString(R.string.app_message), tabs[3].titleView.getText().toString());

        binding.setCurrentIndex(3);
        binding.executePendingBindings();
        assertTrue(tabs[3].titleView.isSelected());
        // Both neighbours of tab 3 are checked, so a binding that selects every tab would fail
        // here.
        assertFalse(tabs[2].titleView.isSelected());
        assertFalse(tabs[4].titleView.isSelected());

        // Moving to 4 must also clear tab 3, which is checked here on the icons rather than the
        // titles.
        binding.setCurrentIndex(4);
        binding.executePendingBindings();
        assertTrue(tabs[4].iconView.isSelected());
        assertFalse(tabs[3].iconView.isSelected());
    }
}
