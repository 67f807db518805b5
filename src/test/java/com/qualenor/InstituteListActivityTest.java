package com.qualenor;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.app.collection.InstituteInfo;
import com.app.db.DbHelper;
import com.app.helper.LoginPreferences;
import com.bmw.demo.driver.ep.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstituteListActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        DbHelper.init(app);
    }

    static InstituteListActivity open(boolean route) {
        InstituteListActivity a = Robolectric.buildActivity(InstituteListActivity.class,
                new Intent().putExtra("IsRoute", route)).setup().get();
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 500, 1000);
        return a;
    }

    /** The stand-in's route institutes, kept in TblInstitute as the route list does. */
    static void seedInstitutes() throws Exception {
        Api.login();
        InstituteListActivity a = open(true);
        Api.await(() -> a.recyclerView.getAdapter() != null);
    }

    @Test
    public void routeListRefillsTableAndPhoneListReturnsTappedRow() throws Exception {
        seedInstitutes();
        List<InstituteInfo> rows = DbHelper.getAllData("TblInstitute", null, InstituteInfo.class);
        assertEquals(2, rows.size());
        InstituteListActivity a = open(false);
        Api.click(a.recyclerView.getChildAt(1));
        assertEquals(rows.get(1).InstituteID, shadowOf(a).getResultIntent().getIntExtra("InstituteID", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapOpensDirectionsFromTheFix() throws Exception {
        seedInstitutes();
        InstituteListActivity a = open(false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(72.6);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Api.click(null);
        Api.click(a.recyclerView.getChildAt(0).findViewById(R.id.btn_map));
        assertEquals("http://maps.google.com/maps?saddr=23.1,72.6&daddr=23.0225,72.5714",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void expiredSessionShowsMessageAndNoRows() throws Exception {
        Api.login();
        new LoginPreferences(app).setDriverRegLoginLogsID("0");
        InstituteListActivity a = open(true);
        Api.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your login has expired", ShadowToast.getTextOfLatestToast());
        assertNull(a.recyclerView.getAdapter());
    }

    @Test
    public void deniedPermissionWithLocationOffClosesTheScreen() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        assertTrue(open(false).isFinishing());
    }
}
