/*
 * Logs a user in with a mobile number and password, then fetches the vehicle list and opens
 * HomeActivity. onLoginEvent validates input and calls performLoginAction, which posts the
 * credentials and device details. A successful reply is stored in loginPreferences and starts
 * GetVehicleMasterList, which saves the vehicles before the home screen starts. Both calls are
 * asynchronous, and the second starts only from inside the first's response handler.
 */
package com.qualenor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.collection.Vehicle;
import com.app.db.DbHelper;
import com.app.helper.AppUtil;
import com.app.helper.Constant;
import com.app.helper.SettingPreferences;
import com.app.helper.ValidationManager;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;
import com.bmw.demo.driver.ep.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Login Screen
 */
public class LoginActivity extends BaseActivity {

    /**
     * Bound to input_username but read as the mobile number sent as MobileNo.
     */
    @BindView(R.id.input_username)
    EditText et_mobile;
    @BindView(R.id.et_password)
    ShowHidePasswordEditText et_password;
    @BindView(R.id.tv_error)
    TextView tv_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getSupportActionBar().setTitle(getString(R.string.login));
    }

    @OnClick(R.id.btn_login)
    public void onLoginEvent(View v) {
        // Checks run in order and stop at the first failure: connectivity, empty mobile, empty
        // password, then a password under 5 characters; for example a 4-character password gets
        // the enter_digit_password error and no request is sent.
        if(!ValidationManager.isInternetConnected(getApplicationContext())){
            Toast.makeText(getApplicationContext(),R.string.connection_error,Toast.LENGTH_LONG).show();
        }
        else if (et_mobile.getText().toString().trim().equals("")) {
            et_mobile.setError(getResources().getString(R.string.enter_your_mobile_no));
        } else if (et_password.getText().toString().trim().equals("")) {
            et_password.setError(getResources().getString(R.string.enter_password));
        } else if (et_password.getText().length() < 5) {
            et_password.setError(getResources().getString(R.string.enter_digit_password));
        } else {
            // Clears any server message left by an earlier failed attempt.
            tv_error.setText("");
            // Login
            performLoginAction();
        }
    }

    private void performLoginAction() {
        String server_code = "";

        String deviceName = AppUtil.getDeviceInfo(getApplicationContext());
        String deviceId = AppUtil.getDeviceID(getApplicationContext());

        //FOR REG USER
        JSONObject obj = new JSONObject();
        // A JSONException is only logged, so the request still goes out with whatever keys were
        // added before it.
        try {
            obj.put("MobileNo",et_mobile.getText().toString());
            obj.put("Password",et_password.getText().toString());
            obj.put("DeviceId",deviceId);
            obj.put("DeviceInfo",deviceName);
            // Always false from this screen; the server reply's own IsHCF value is what gets
            // stored.
            obj.put("IsHCF", false);//true only for HCF users
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Language hi maps to hi-IN, en to en-US, and any other setting to gu-IN.
        if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi")) {
            server_code = "hi-IN";
        } else if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en")) {
            server_code = "en-US";
        } else {
            server_code = "gu-IN";
        }


        showProgressBar();
        ApiInterface apiService = ApiClient.getClientString("https://api.example/ws/").create(ApiInterface.class);
        // Sends the JSON string with Constant.AuthKey and the locale code; enqueue delivers the
        // reply asynchronously to the callback below.
        Call<String> call = apiService.login(obj.toString(),Constant.AuthKey, server_code);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Retrofit leaves the body null for an unsuccessful HTTP status, and then
                    // nothing is handled beyond dismissing the progress bar.
                    if (response.body() != null) {

                        Log.e("onResponse", String.valueOf(response.code()));
                        JSONObject jObj = new JSONObject(response.body());
                        String responseMessage = jObj.getString("ResponseMessage");
                        if (jObj.getBoolean("IsLoggedIn")) {

                            // When a different driver logs in than the one stored, every local
                            // table is cleared; the same driver keeps the local data.
                            if(loginPreferences.getDriverId()!=jObj.getInt("DriverRegID"))
                                DbHelper.clearAllTable();

                            loginPreferences.setDriverId(jObj.getInt("DriverRegID"));
                            loginPreferences.setDriverName(jObj.getString("FullName"));
                            loginPreferences.setIsHCF(jObj.getBoolean("IsHCF"));//HCF Flag
                            loginPreferences.setDriverRegLoginLogsID(jObj.getString("DriverRegLoginLogsID"));
                            loginPreferences.setSAASCompanyMasterID(jObj.getString("SAASCompanyMasterID"));
                            // The challan counter is reset to the server's DeviceAutoIncrementNo
                            // on each successful login.
                            loginPreferences.setChallanNumber(jObj.getInt("DeviceAutoIncrementNo"));
                            loginPreferences.setDeviceSrNo(jObj.getInt("DeviceSrNo"));

                            // Get vehicle list from API
                               GetVehicleMasterList();

                        } else {
                            // A rejected login shows the server's ResponseMessage inline in
                            // tv_error.
                            tv_error.setText(responseMessage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_error.setText(R.string.technical_prblm);
                } finally {
                    // Runs as soon as this handler ends, while GetVehicleMasterList may still be
                    // in flight, so the vehicle fetch runs without a spinner.
                    dismissProgressBar();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("on Failure", t.toString());
                dismissProgressBar();
                showToast(getString(R.string.connection_error));
            }
        });
    }

    private void GetVehicleMasterList() {

        String server_code="";

        if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi")) {
            server_code = "hi-IN";
        } else if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en")) {
            server_code = "en-US";
        } else {
            server_code = "gu-IN";
        }
        ApiInterface apiService = ApiClient.getClientString("https://api.example/ws/").create(ApiInterface.class);
        Call<String> call = apiService.GetVehicleMasterList(loginPreferences.getDriverRegLoginLogsID(),server_code);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    // A null body returns without navigating, leaving the user on this screen
                    // although the login details were already stored.
                    if(response.body()==null)return;

                    JSONObject jObj = new JSONObject(response.body());
                    boolean isLoginExpired = jObj.getBoolean("IsLoginExpired");
                    String responseMessage = jObj.getString("ResponseMessage");
                    // Only this branch saves the vehicle list; the expired branch shows the
                    // message and stays on the login screen.
                    if (!isLoginExpired) {

                        JSONArray jArr = jObj.getJSONArray("Rows");

                        Type listType = new TypeToken<List<Vehicle>>() {
                        }.getType();
                        List<Vehicle> vehicleL = new Gson().fromJson(jArr.toString(), listType);
                        loginPreferences.setVehicleL(vehicleL);
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                        finish();

                    } else {
                        Toast.makeText(LoginActivity.this, responseMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A parse failure still opens HomeActivity, with whatever vehicle list was
                    // stored before.
                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    finish();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("on Failure", t.toString());
                // A network failure also proceeds to HomeActivity, so login completes even when
                // the vehicle list cannot be fetched.
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                finish();
            }
        });
    }
}
