/*
 * The driver's main screen. It lists the saved challans and lets the driver pick an HCF, then
 * either record a no-BMW or closed challan at once, open BMW entry for that HCF, or upload every
 * stored challan. onResume refreshes the suggestions and the list, so rows saved in HCFBMWActivity
 * appear on return. Upload sends the challans as one JSON array and, unless the reply says the
 * login expired, deletes exactly those rows by number.
 */
package com.qualenor;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.app.adapter.ChallanAdapter;
import com.app.collection.ChallanInfo;
import com.app.collection.InstituteInfo;
import com.app.db.DbHelper;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;
import com.bmw.demo.driver.ep.R;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/** The driver's screen: choose the HCF, record its challan, upload the challans. */
public class HomeActivity extends BaseActivity {
    Toolbar toolbar;
    SwitchCompat switchCompat;
    ImageButton btn_scan_qr;
    Button btn_no_bmw, btn_hcf_close, btn_upload;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar(toolbar);
        // The title is the stored driver name, which is empty before any login.
        getSupportActionBar().setTitle(loginPreferences.getDriverName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInstituteNames();
        showChallans();
    }

    private void showChallans() {
        recyclerView.setAdapter(new ChallanAdapter(DbHelper.getAllData("TblChallan", null, ChallanInfo.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the institute list. The switch state travels as IsRoute, and the
        // chosen HCF comes back through REQUEST_LIST in BaseActivity.onActivityResult.
        startActivityForResult(new Intent(this, InstituteListActivity.class).putExtra("IsRoute", switchCompat.isChecked()), REQUEST_LIST);
        return true;
    }

    public void onSpeechButtonClick(View v) {
        startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), REQUEST_SPEECH);
    }

    public void onClickEvent(View v) {
        InstituteInfo institute = getInstitute();
        if (institute == null) return;
        // The status is the resource string for the tapped button, in the current language. The
        // saved challan keeps all weights and quantities at zero.
        saveChallan(new ChallanInfo(), institute, getString(v.getId() == R.id.btn_no_bmw ? R.string.no_bmw : R.string.hcf_close));
        showChallans();
    }

    public void scanBtnEvent(View v) {
        InstituteInfo institute = getInstitute();
        // Only the ID is passed; HCFBMWActivity looks the name up again in TblInstitute.
        if (institute != null) startActivity(new Intent(this, HCFBMWActivity.class).putExtra("InstituteID", institute.InstituteID));
    }

    public void uploadDataOnServer(View v) {
        // The list is read and captured before the request, so challans saved while it is in
        // flight are not deleted on success.
        final List<ChallanInfo> challans = DbHelper.getAllData("TblChallan", null, ChallanInfo.class);
        showProgressBar();
        ApiClient.getClientString("https://api.example/ws/").create(ApiInterface.class).SaveChallan(loginPreferences.getDriverRegLoginLogsID(), new Gson().toJson(challans)).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgressBar();
                try {
                    // A null or non-JSON body throws here and falls through to onFailure, which
                    // shows the generic message.
                    JSONObject jObj = new JSONObject(response.body());
                    if (!jObj.getBoolean("IsLoginExpired")) {
                        // With an expired login every row stays for the next upload; the server's
                        // message is shown either way.
                        for (ChallanInfo c : challans) DbHelper.deleteRecord("TblChallan", "ChallanNo=?", "" + c.ChallanNo);
                        showChallans();
                    }
                    showToast(jObj.getString("ResponseMessage"));
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressBar();
                showToast(getString(R.string.technical_prblm));
            }
        });
    }
}
