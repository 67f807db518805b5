/*
 * Robolectric tests that drive the screens end to end against the ApiServer started in this
 * process, which ApiClient reaches through the api.url property. Retrofit replies are posted to
 * the main looper, so tests poll with await, which idles that looper between checks.
 * seedInstitutes logs in directly through the API and loads the route list, so TblInstitute holds
 * the server's HCFs before a screen reads them.
 */
package com.qualenor;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.app.Activity.RESULT_OK;
import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.app.collection.ChallanInfo;
import com.app.collection.InstituteInfo;
import com.app.db.DbHelper;
import com.app.helper.Constant;
import com.app.helper.LoginPreferences;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;
import com.bmw.demo.driver.ep.R;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.ApiServer;

/** Each job of the app against the API stand-in, started in this process. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final ApiServer server = new ApiServer();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server starts at most once per JVM, because the property stays set after the first
        // test. The port that start returns goes into the URL.
        if (System.getProperty("api.url") == null) System.setProperty("api.url", "http://127.0.0.1:" + server.start(0) + "/ws/");
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Reopens the database whenever the application object differs from the last one seen.
        DbHelper.init(app);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, so a condition gets about five seconds before the
        // assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            click(null);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View v) {
        if (v != null) v.performClick();
        // Idling the main looper runs posted work such as Retrofit callbacks and click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.et_mobile.setText(mobile);
        a.et_password.setText(password);
        click(a.findViewById(R.id.btn_login));
        return a;
    }

    /** Logs the seeded driver in on the stand-in and fills TblInstitute from the route list. */
    void seedInstitutes(String session) throws Exception {
        // execute is synchronous, so the body is ready here without await.
        String body = ApiClient.getClientString("").create(ApiInterface.class)
                .login("{\"MobileNo\":\"9876543210\",\"Password\":\"12345\"}", Constant.AuthKey, "").execute().body();
        new LoginPreferences(app).setDriverRegLoginLogsID(new JSONObject(body).getString("DriverRegLoginLogsID"));
        // Route mode loads the HCFs; an adapter appearing marks the load as finished.
        InstituteListActivity a = institutes(true);
        await(() -> a.recyclerView.getAdapter() != null);
        // A given session replaces the real one only after seeding. The expiry tests pass "0",
        // which they expect the server to refuse.
        if (session != null) new LoginPreferences(app).setDriverRegLoginLogsID(session);
    }

    static InstituteListActivity institutes(boolean route) {
        InstituteListActivity a = Robolectric.buildActivity(InstituteListActivity.class, new Intent().putExtra("IsRoute", route)).setup().get();
        // Idles once so that work posted during setup has run.
        click(null);
        return a;
    }

    static HCFBMWActivity bmwEntry(int instituteId) {
        return Robolectric.buildActivity(HCFBMWActivity.class, new Intent().putExtra("InstituteID", instituteId)).setup().get();
    }

    static List<ChallanInfo> challans() { return DbHelper.getAllData("TblChallan", null, ChallanInfo.class); }

    @Test
    public void loginStoresSessionAndVehiclesAndOpensHome() throws Exception {
        LoginActivity a = login("9876543210", "12345");
        // Login is expected to start HomeActivity and finish, storing the driver ID and vehicles
        // from the server's reply.
        await(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, new LoginPreferences(a).getDriverId());
        assertTrue(a.getSharedPreferences("LoginPreferences", MODE_PRIVATE).getString("VehicleL", "").contains("GJ01AB1234"));
    }

    @Test
    public void loginChecksRunInOrder() {
        // The empty mobile number fails first and the password is not checked, so its error stays
        // null. A four-digit password fails on its own.
        LoginActivity a = login("", "1");
        assertEquals(a.getString(R.string.enter_your_mobile_no), a.et_mobile.getError().toString());
        assertNull(a.et_password.getError());
        a = login("9876543210", "1234");
        assertEquals(a.getString(R.string.enter_digit_password), a.et_password.getError().toString());
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        LoginActivity a = login("9876543210", "54321");
        // The screen stays open and shows the server's refusal in tv_error.
        await(() -> a.tv_error.length() > 0);
        assertEquals("Invalid mobile number or password", a.tv_error.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anotherDriverLoginClearsLocalTables() throws Exception {
        // A stored driver ID of 3 differs from the one login returns, and the test expects that to
        // empty the tables.
        DbHelper.insert("TblChallan", Collections.singletonList(new ChallanInfo()));
        new LoginPreferences(app).setDriverId(3);
        LoginActivity a = login("9876543210", "12345");
        await(a::isFinishing);
        assertTrue(challans().isEmpty());
    }

    @Test
    public void routeListRefillsTableAndPhoneListReturnsTappedRow() throws Exception {
        seedInstitutes(null);
        List<InstituteInfo> rows = DbHelper.getAllData("TblInstitute", null, InstituteInfo.class);
        // The route list holds two HCFs. Tapping the second row in the non-route list returns that
        // row's InstituteID as the result.
        assertEquals(2, rows.size());
        InstituteListActivity a = institutes(false);
        click(a.recyclerView.getChildAt(1));
        assertEquals(rows.get(1).InstituteID, shadowOf(a).getResultIntent().getIntExtra("InstituteID", 0));
    }

    @Test
    public void mapOpensDirectionsFromTheFix() throws Exception {
        seedInstitutes(null);
        InstituteListActivity a = institutes(false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(72.6);
        // The simulated fix feeds the tracker, and the map button is then expected to open
        // directions from the fix to the HCF's stored coordinates.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        click(null);
        click(a.recyclerView.getChildAt(0).findViewById(R.id.btn_map));
        assertEquals("http://maps.google.com/maps?saddr=23.1,72.6&daddr=23.0225,72.5714", shadowOf(a).getNextStartedActivity().getDataString());
        // After onDestroy a later fix must not reach the screen: driverCurLoc still reports
        // elapsed time 0, not the 60 s set on the later fix.
        a.onDestroy();
        fix.setElapsedRealtimeNanos(60_000_000_000L);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        click(null);
        assertEquals(0, a.driverCurLoc.getElapsedRealtimeNanos());
    }

    @Test
    public void expiredSessionShowsNoRoute() throws Exception {
        // With session "0" the route request is expected to fail as expired: a toast carries the
        // message and no adapter is set.
        seedInstitutes("0");
        InstituteListActivity a = institutes(true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your login has expired", ShadowToast.getTextOfLatestToast());
        assertNull(a.recyclerView.getAdapter());
    }

    @Test
    public void deniedPermissionWithLocationOffClosesInstituteList() {
        // Without the permission and with location off, the institute list is expected to close at
        // once.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        assertTrue(institutes(false).isFinishing());
    }

    @Test
    public void homeSavesNoBmwForScannedHcfAndUploadsIt() throws Exception {
        seedInstitutes(null);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(a.btn_scan_qr);
        // Returns scan result 101, which showInstitute resolves to City Hospital.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), RESULT_OK, new Intent().putExtra("SCAN_RESULT", "101"));
        click(a.btn_no_bmw);
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        click(a.btn_upload);
        // The emptied list marks a successful upload. The last upload recorded under key "7" must
        // hold the No BMW challan.
        await(() -> a.recyclerView.getAdapter().getItemCount() == 0);
        List<String> saved = server.challans.get("7");
        assertTrue(saved.get(saved.size() - 1).contains("\"InstituteName\":\"City Hospital\",\"Status\":\"No BMW\""));
    }

    @Test
    public void homeRefusesUnknownHcf() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A name absent from TblInstitute sets the field error and saves nothing.
        a.et_hospital_name.setText("Nowhere");
        click(a.btn_hcf_close);
        assertNotNull(a.et_hospital_name.getError());
        assertTrue(challans().isEmpty());
    }

    @Test
    public void expiredSessionKeepsChallans() throws Exception {
        seedInstitutes("0");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Care Clinic must be among the seeded HCFs. With the expired session, the challan
        // survives the upload.
        a.et_hospital_name.setText("Care Clinic");
        click(a.btn_hcf_close);
        click(a.btn_upload);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, challans().size());
    }

    @Test
    public void bmwEntrySavesFiguresAndCloses() throws Exception {
        seedInstitutes(null);
        HCFBMWActivity a = bmwEntry(101);
        click(a.findViewById(R.id.btn_get_bmw));
        // Only two fields are filled; the rest parse as 0, the total is non-zero, and the challan
        // is saved as BMW before the screen closes.
        a.et_red_weight.setText("2.5");
        a.et_yellow_c_qty.setText("3");
        click(a.btn_submit);
        ChallanInfo c = challans().get(0);
        assertEquals(101, c.InstituteID);
        assertEquals("BMW", c.Status);
        assertEquals(2.5, c.RedWeight, 0);
        assertEquals(3, c.YellowCQty);
        assertTrue(a.isFinishing());
    }

    @Test
    public void bmwEntryKeepsFiguresHiddenForUnknownHcf() {
        // Without seeding, ID 101 is expected to be unknown, so getInstitute stops before lay_data
        // is shown.
        HCFBMWActivity a = bmwEntry(101);
        click(a.findViewById(R.id.btn_get_bmw));
        assertEquals(View.GONE, a.lay_data.getVisibility());
    }

    @Test
    public void bmwEntryWithoutFiguresSavesNothing() throws Exception {
        seedInstitutes(null);
        HCFBMWActivity a = bmwEntry(102);
        click(a.findViewById(R.id.btn_get_bmw));
        // Submitting with every field blank hits the zero-total check, so the table stays empty
        // and the screen stays open.
        click(a.btn_submit);
        assertTrue(challans().isEmpty());
        assertFalse(a.isFinishing());
    }
}
