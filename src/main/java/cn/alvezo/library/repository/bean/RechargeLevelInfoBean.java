/*
 * Resolves the user's current and next recharge level from a level list and exposes their ids,
 * names and the progress toward the next level. Each getter first runs a one-time lookup that
 * caches the entry whose id equals currentLevel and the entry after it. Because of that, levels
 * and currentLevel must be set before the first call.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 充值等级信息
 */
public class RechargeLevelInfoBean extends BasicBean {

    // 当前等级数值
    public int currentValue;
    // 当前等级ID
    public int currentLevel;
    // 等级信息列表
    public ArrayList<LevelTask> levels;
    // 当前等级实体
    private LevelTask currentItem;
    // 下一等级实体
    private LevelTask nextItem;

    // 等级ID
    public int getCurrentLevelId() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        return currentItem.id;
    }

    // 等级名称
    public String getCurrentName() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        return currentItem.title;
    }

    // 下一等级ID
    public int getNextLevelId() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        if (nextItem == null) {
            return Integer.MAX_VALUE;
        }
        return nextItem.id;
    }

    // 下一等级名称
    public String getNextName() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        if (nextItem == null) {
            return "";
        }
        return nextItem.title;
    }

    // 获取当前经验百分比
    public int getProgressPercent() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        if (nextItem == null) {
            return 100;
        }
        // Percent is currentValue over the next level's exp, truncated: 150 of 300 gives 50, and 1
        // of 3 gives 33.
        return (int)(currentValue * 100.0 / nextItem.exp);
    }

    // 获取经验进度文本
    public String getProgressText() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        if (nextItem == null) {
            return String.valueOf(currentValue);
        }
        return currentValue + "/" + nextItem.exp;
    }

    // 距下一等级所差经验值
    public int getRemainingAmount() {
        if (currentItem == null) {
            findCurrentLevels();
        }
        if (nextItem == null) {
            return 0;
        }
        return nextItem.exp - currentValue;
    }

    private void findCurrentLevels() {
        // Scans in list order and stops at the first id match, and the next level is simply the
        // following element, so the list must be ordered by level. For ids [1, 2, 3] and
        // currentLevel 2, current is 2 and next is 3; matching the last element leaves nextItem
        // null.
        for (int i = 0; i < levels.size(); i++) {
            LevelTask temp = levels.get(i);
            if (temp.id != currentLevel) {
                continue;
            }
            currentItem = temp;
            if (i+1 < levels.size()) {
                nextItem = levels.get(i+1);
            }
            break;
        }
    }
}
