/*
 * Keeps the live activities in creation order, newest last, in one shared instance, and uses that
 * list to close every page above a given page or to reopen it.
 */
package shop.xiaomaituan.mall.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseActivity 创建时入栈、销毁时出栈
 */
public class ActivityNavigator {

    private static final ActivityNavigator INSTANCE = new ActivityNavigator();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 回到栈中的 cls 页面：关闭它上面的所有页面
     * @param finishSelf 是否连 cls 页面一起关闭
     * @return 栈中是否有 cls 页面
     */
    public boolean backToActivity(Class<?> cls, boolean finishSelf) {
        // Searches from the newest end, so the most recent instance is chosen, and only the exact
        // class matches, not a subclass. Example: with the list [A, B, C, D] and cls B, index is
        // 1, D and C are finished, and B is also finished when finishSelf is true.
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
        if (finishSelf) {
            activities.get(index).finish();
        }
        return true;
    }

    /** 打开 cls 页面：栈中已有则回到它，否则新开 */
    public void navigateTo(Class<?> cls, boolean finishSelf) {
        // top is captured before any finish call and serves as the context for startActivity. If
        // cls is absent, a new page opens. If it is present and finishSelf is false, only the
        // pages above it close. If it is present and finishSelf is true, it and the pages above
        // close and a new instance starts. With an empty list, nothing happens.
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (!backToActivity(cls, finishSelf) || finishSelf) {
            if (top != null) {
                top.startActivity(new Intent(top, cls));
            }
        }
    }
}
