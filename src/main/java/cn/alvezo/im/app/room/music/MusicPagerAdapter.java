/*
 * Supplies two fixed pages: position 0 gets MusicFragment and every other position gets
 * OnlineMusicFragment. FragmentPagerAdapter keeps the fragments it creates and calls getItem only
 * when it needs a page it does not already hold.
 */
package cn.alvezo.im.app.room.music;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.alvezo.im.app.room.music.online.OnlineMusicFragment;
import cn.alvezo.im.app.room.music.ui.MusicFragment;

/**
 * 音乐列表分页适配器
 */
class MusicPagerAdapter extends FragmentPagerAdapter {
    MusicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MusicFragment();
        } else {
            return new OnlineMusicFragment();
        }
    }
}
