/*
 * Checks the driver's profile screen. It shows the saved profile, saves a changed sex and age
 * group picked from lists, and shows the same values again when reopened. The certification row
 * then leads to the car details. The test waits for the stored user to hold both changes before
 * reopening, because the screen shows them before the save has finished.
 */
package com.ixvafen.duodadasj;

import com.ixvafen.duodadasj.ui.activity.CarInfoActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.MyInfoActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class MyInfoTest extends AppTestBase {

    /**
     * The profile screen is opened from the home screen's side menu.
     */
    private static MyInfoActivity open(MainActivity main) {
        click(main, R.id.tv_menu);
        click(main, R.id.menu_myinfo);
        return follow(MyInfoActivity.class);
    }

    @Test
    public void sexAndAgeAreSavedAndTheCarIsShown() {
        MainActivity main = login("13800000001", "123456");
        final MyInfoActivity info = open(main);
        assertEquals("张建国", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.xingbie));
        assertEquals("80后", text(info, R.id.nianling));
        assertEquals("已认证城内车主", text(info, R.id.tv_rz_content));

        click(info, R.id.xingbie_layout);
        // The item at index 1 in the sex list is "女". Choosing it updates the label at once and
        // then saves, which the toast confirms.
        pick(1);
        assertEquals("女", text(info, R.id.xingbie));
        waitForToast("修改成功");
        click(info, R.id.nianling_layout);
        // Index 4 in the age-group list gives "90后".
        pick(4);
        assertEquals("90后", text(info, R.id.nianling));
        // The second change's save has no toast to wait for, so the test polls the stored user
        // until both values are saved.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "女".equals(new UserUtil(info).getUser().sex) && "90后".equals(new UserUtil(info).getUser().age);
            }
        });
        MyInfoActivity again = open(main);
        assertEquals("女", text(again, R.id.xingbie));
        assertEquals("90后", text(again, R.id.nianling));

        // The certification row opens the car details screen, which shows the brand, model, plate,
        // colour and owner.
        click(again, R.id.ll_smrz);
        CarInfoActivity car = follow(CarInfoActivity.class);
        assertEquals("大众", text(car, R.id.pingpai));
        assertEquals("朗逸", text(car, R.id.xinghao));
        assertEquals("贵H·A1234", text(car, R.id.carnumber));
        assertEquals("白色", text(car, R.id.carcolor));
        assertEquals("凯里市城区客运公司", text(car, R.id.chezhuxingming));
    }
}
