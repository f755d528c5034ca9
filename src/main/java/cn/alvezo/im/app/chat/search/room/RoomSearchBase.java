/*
 * Declares an empty fragment type that only inherits BaseFragment's behaviour.
 */
package cn.alvezo.im.app.chat.search.room;

import cn.alvezo.library.resource.config.BaseFragment;

public class RoomSearchBase extends BaseFragment {
}
