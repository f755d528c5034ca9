/*
 * Splits the parsed task list into type 1, type 2 and type 3 groups on demand; each group is built
 * once and then cached.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 奖励任务列表
 */
public class RewardTaskListBean extends BasicBean {


    // 任务列表
    @SerializedName("list")
    public ArrayList<Achievement> tasks;

    // 类型1任务（懒加载缓存）
    private ArrayList<Achievement> type1Tasks;
    // 类型2任务（懒加载缓存）
    private ArrayList<Achievement> type2Tasks;
    // 类型3任务（懒加载缓存）
    private ArrayList<Achievement> type3Tasks;

    // 获取类型1任务列表
    public ArrayList<Achievement> getType1Tasks() {
        // A cached list is returned as is, so changes to tasks after the first call are not seen.
        // Callers also share this one list, so changes they make to it show up in every later
        // call.
        if (type1Tasks != null) {
            return type1Tasks;
        }
        type1Tasks = new ArrayList<>();
        // Keeps list order: task types [1, 2, 1, 3] yield the first and third tasks here.
        for (Achievement task : tasks) {
            if (task.type == 1) {
                type1Tasks.add(task);
            }
        }
        return type1Tasks;
    }

    // 获取类型2任务列表
    public ArrayList<Achievement> getType2Tasks() {
        if (type2Tasks != null) {
            return type2Tasks;
        }
        type2Tasks = new ArrayList<>();
        for (Achievement task : tasks) {
            if (task.type == 2) {
                type2Tasks.add(task);
            }
        }
        return type2Tasks;
    }

    // 获取类型3任务列表
    public ArrayList<Achievement> getType3Tasks() {
        if (type3Tasks != null) {
            return type3Tasks;
        }
        type3Tasks = new ArrayList<>();
        for (Achievement task : tasks) {
            if (task.type == 3) {
                type3Tasks.add(task);
            }
        }
        return type3Tasks;
    }
}
