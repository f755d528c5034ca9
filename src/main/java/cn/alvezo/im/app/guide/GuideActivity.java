/*
 * Shows the three-page guide in a ViewPager and, on every creation, stores guide version 1 in the
 * private "guide" preferences. Taps relayed through the adapter's listener either move the pager
 * to a given page or end the activity with RESULT_OK.
 */
package cn.alvezo.im.app.guide;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.binding.ActivityGuideBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "app/activity/guide")
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();

        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_guide);

        // The version is written before the user reaches the last page, so it is stored even if
        // the guide is left early.
        SharedPreferences.Editor editor = getSharedPreferences("guide", MODE_PRIVATE).edit();
        editor.putInt("version", 1);
        editor.apply();

        binding.viewPager.setOffscreenPageLimit(3);
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        binding.viewPager.setAdapter(adapter);

        adapter.setListener(new GuidePagerAdapter.GuidePageListener() {
            @Override
            public void goToPage(int page) {
                binding.viewPager.setCurrentItem(page);
            }

            @Override
            public void onGuideFinished() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
