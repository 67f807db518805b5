/*
 * Shows a list of institutes in a RecyclerView and lets the user either pick one, which returns
 * its InstituteID to the caller, or open map directions to it. When the activity is started with
 * the IsRoute extra, the list comes from a server call, which first empties the TblInstitute table
 * and then refills it with the fetched rows. Otherwise the rows already in TblInstitute are shown.
 * A LocationTracker started in onCreate and stopped in onDestroy keeps the inherited driverCurLoc
 * updated, and the directions countdown polls that value.
 */
package com.qualenor;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.app.adapter.InstituteAdapter;
import com.app.collection.InstituteInfo;
import com.app.db.DbHelper;
import com.app.helper.ItemOffsetDecoration;
import com.app.helper.LoginPreferences;
import com.app.helper.RecyclerItemClickSupport;
import com.app.helper.SettingPreferences;
import com.app.helper.ValidationManager;
import com.app.location_new.CurrentLocationListener;
import com.app.location_new.CurrentLocationReceiver;
import com.app.location_new.LocationTracker;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;
import com.bmw.demo.driver.ep.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InstituteListActivity extends BaseActivity implements RecyclerItemClickSupport.OnItemClickListener<InstituteInfo>  {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private  static final int REQUEST_CODE_LIST=4371;
    private LocationTracker locationTracker;
    private int LOC_UPDATE_INTERVAL=30000;
    /**
     * Held in a field so its own tick and finish callbacks can reach and cancel it; replaced on
     * each directions request.
     */
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_list);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.ins_list));
        showBackOnToolbar();

        // Uses GPS only with the network provider off; each fix overwrites driverCurLoc, which
        // fachingGPS waits on.
        locationTracker = new LocationTracker("my.action").setInterval(LOC_UPDATE_INTERVAL).setGps(true).setNetWork(false).currentLocation(new CurrentLocationReceiver(new CurrentLocationListener() {
            @Override
            public void onCurrentLocation(Location location) {
                Log.d("callback", ":onCurrentLocation" + location.getLongitude());
                driverCurLoc = location;
            }

            @Override
            public void onPermissionDiened() {
                // A denial only closes the screen when location services are also off; with
                // location on, the activity stays open without updates.
                boolean isLocationOn = ValidationManager.isLocationEnabled(getApplicationContext());
                //Permission is denied by user. Return from here.
                if (!isLocationOn) {
                    showToast("Permission denied by user.");
                    finish();
                }
            }
        }));
        // Started before the list loads, so a fix may already be present by the time a map button
        // is tapped.
        locationTracker.start(getApplicationContext(), this);
        recyclerView.setHasFixedSize(true);
        ItemOffsetDecoration  itemDecoration = new ItemOffsetDecoration(getApplicationContext(), R.dimen.spacing2);
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // IsRoute defaults to false, so a caller that omits the extra gets the locally stored
        // list.
        if (getIntent().getBooleanExtra("IsRoute",false))
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.institute_route));
             // Get data from API
                 GetHospitalList();
        }
       else
        {
              // Get data from local DB
            try{
                // Any exception here is only logged, leaving the RecyclerView with no adapter and
                // so an empty list.
                List<InstituteInfo> instituteL = DbHelper.getAllData("TblInstitute",null,InstituteInfo.class);
                InstituteAdapter mAdapter = new InstituteAdapter(getApplicationContext(), this, instituteL);
                recyclerView.setAdapter(mAdapter);

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates started in onCreate before the activity is torn down.
        locationTracker.stop();
        super.onDestroy();
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v, InstituteInfo object) {
               // A tap on the row's btn_map opens directions; any other tap selects the institute,
               // returns RESULT_OK with its InstituteID in the result Intent and closes the
               // screen.
               if (v.getId()==R.id.btn_map)
               {
                   fachingGPS(object.Latitude, object.Longitude);
               }
               else
               {
                   Intent intent = new Intent();
                   intent.putExtra("InstituteID",object.InstituteID);
                   setResult(RESULT_OK, intent);
                   finish();
               }
    }


    //Waits up to 20 seconds for the current location, then opens map directions to the given point
    public void fachingGPS(final String Lat,final String Lng) {

        showFetchingGPSDialog();
        // Runs 20000 ms with a tick each 1000 ms; the first tick that sees a location finishes
        // early, so directions open about a second after a fix, or after 20 seconds at the latest.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (driverCurLoc != null) {
                    // onFinish cancels the timer itself, so no further ticks follow this early
                    // finish.
                    countDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                dismissFetchingGPSdialog();
                // If no fix arrived within the 20 seconds the dialog just closes and nothing is
                // opened.
                if (driverCurLoc != null) {
                    // saddr carries the current fix and daddr the institute's coordinates as
                    // passed in; ACTION_VIEW lets the system choose an app to show the route.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + driverCurLoc.getLatitude() + "," + driverCurLoc.getLongitude() + "&daddr=" + Lat + "," + Lng));
                    startActivity(intent);
                }

            }
        }.start();

    }


    //Http call for getting the list of hospital
    private void GetHospitalList() {

        String server_code="";

        // Language hi maps to hi-IN, en to en-US, and any other setting to gu-IN; LoginActivity
        // uses the same mapping.
        if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi")) {
            server_code = "hi-IN";
        } else if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en")) {
            server_code = "en-US";
        } else {
            server_code = "gu-IN";
        }


        showProgressBar();
        ApiInterface apiService = ApiClient.getClientString("https://api.example/ws/").create(ApiInterface.class);
        // The request is keyed by the DriverRegLoginLogsID stored at login plus the locale code.
        Call<String> call = apiService.GetInstituteListByRoute(loginPreferences.getDriverRegLoginLogsID(),server_code);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body makes the JSONObject constructor throw, so the catch shows the
                    // technical problem toast.
                    JSONObject jObj = new JSONObject(response.body());
                    boolean isLoginExpired = jObj.getBoolean("IsLoginExpired");
                    String responseMessage = jObj.getString("ResponseMessage");
                    // The expiry flag and message are saved whether or not the login has expired.
                    new LoginPreferences(getApplicationContext()).setIsLoginExpired(isLoginExpired);
                    new LoginPreferences(getApplicationContext()).setResponseMessage(responseMessage);
                    //Remove all records from the institute table
                    DbHelper.deleteRecord("TblInstitute",null);

                    // TblInstitute was emptied just before this check, so on an expired login the
                    // local table stays empty.
                    if (!isLoginExpired) {

                        JSONArray jArr = jObj.getJSONArray("Rows");

                        Type listType = new TypeToken<List<InstituteInfo>>() {
                        }.getType();
                        // Gson maps each JSON row onto InstituteInfo by field name; the same list
                        // is then stored in the table and shown.
                        List<InstituteInfo> instituteL = new Gson().fromJson(jArr.toString(), listType);
                        DbHelper.insert("TblInstitute", instituteL);
                        InstituteAdapter mAdapter = new InstituteAdapter(getApplicationContext(), InstituteListActivity.this, instituteL);
                        recyclerView.setAdapter(mAdapter);

                    } else {
                        Toast.makeText(InstituteListActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                        loginPreferences.setIsLoginExpired(isLoginExpired);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showToast(getString(R.string.technical_prblm));
                    dismissProgressBar();
                } finally {
                    // Runs on every path, so success, expiry and parse errors all end the progress
                    // bar.
                    dismissProgressBar();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure never reaches the delete in onResponse, so TblInstitute keeps
                // its previous rows.
                Log.e("on Failure", t.toString());

                Toast.makeText(InstituteListActivity.this,getResources().getString(R.string.technical_prblm),Toast.LENGTH_SHORT).show();
                dismissProgressBar();
            }
        });
    }

}
