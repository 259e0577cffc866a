package shop.xiaomaituan.mall.team;

import org.junit.Test;
import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;

public class DbgTest extends TeamCase {
    @Test
    public void dbg() {
        login("13800000002", "654321");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) { idle(); try { Thread.sleep(20);} catch (Exception e) {} }
        System.out.println("DBG login=" + SealsApplication.isLogin + " token=" + SealsApplication.token + "\n" + screenText(main));
    }
}
