/*
 * Checks the registration details screen. When it is opened from project 1's hub through the
 * user-info row, it shows the project code, owner, district, community, address and area. When it
 * is started with no extras, its fields stay empty.
 */
package com.telravan.jzb.ui.registration_info;

import android.content.Intent;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.build_details.BuildDetailsTest;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job D3: the sign-up (registration) details of a project, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationInfoTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private static String text(RegistrationInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOwnerAndHouseTheHubHandsOn() {
        // The hub's user-info row opens this screen; project 1's values appear with their label
        // prefix and area unit.
        BuildDetailsActivity hub = BuildDetailsTest.open(1);
        Screens.click(hub.findViewById(R.id.ll_user_info_retract));
        RegistrationInfoActivity info = Screens.next(hub);
        assertEquals("项目编号：TV202401150001", text(info, R.id.tv_standby_project_code));
        assertEquals("张先生", text(info, R.id.tv_standby_name));
        assertEquals("西湖区", text(info, R.id.tv_standby_district));
        assertEquals("翠苑小区", text(info, R.id.tv_standby_community_name));
        assertEquals("文三路100号", text(info, R.id.tv_standby_community_addr));
        assertEquals("95.0平方米", text(info, R.id.tv_area));
    }

    @Test
    public void withoutOwnerInfoTheFieldsStayEmpty() {
        // Started with no extras, the screen leaves each field as an empty string rather than
        // failing.
        RegistrationInfoActivity info = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationInfoActivity.class));
        assertEquals("", text(info, R.id.tv_standby_project_code));
        assertEquals("", text(info, R.id.tv_area));
    }
}
