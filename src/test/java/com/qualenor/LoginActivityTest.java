package com.qualenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.app.collection.ChallanInfo;
import com.app.db.DbHelper;
import com.app.helper.LoginPreferences;
import com.bmw.demo.driver.ep.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.et_mobile.setText(mobile);
        a.et_password.setText(password);
        Api.click(a.findViewById(R.id.btn_login));
        return a;
    }

    @Test
    public void goodLoginStoresSessionAndOpensHome() throws Exception {
        LoginActivity a = login("9876543210", "12345");
        Api.await(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, new LoginPreferences(a).getDriverId());
        assertFalse(new LoginPreferences(a).getDriverRegLoginLogsID().isEmpty());
        assertTrue(a.getSharedPreferences("LoginPreferences", 0).getString("VehicleL", "").contains("GJ01AB1234"));
    }

    @Test
    public void checksRunInOrder() {
        LoginActivity a = login("", "1");
        assertEquals(a.getString(R.string.enter_your_mobile_no), a.et_mobile.getError().toString());
        assertNull(a.et_password.getError());
        a = login("9876543210", "1234");
        assertEquals(a.getString(R.string.enter_digit_password), a.et_password.getError().toString());
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        LoginActivity a = login("9876543210", "54321");
        Api.await(() -> a.tv_error.length() > 0);
        assertEquals("Invalid mobile number or password", a.tv_error.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anotherDriverClearsLocalTables() throws Exception {
        LoginActivity a = login("", "");
        DbHelper.insert("TblChallan", Collections.singletonList(new ChallanInfo()));
        new LoginPreferences(a).setDriverId(3);
        a = login("9876543210", "12345");
        Api.await(a::isFinishing);
        assertTrue(DbHelper.getAllData("TblChallan", null, ChallanInfo.class).isEmpty());
    }
}
