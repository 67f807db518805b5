/*
 * Base for the app's screens. onCreate opens the shared database and login preferences, and
 * setContentView binds the views, so a subclass must call setContentView before touching any bound
 * field. It also owns the HCF picker shared by Home and BMW entry: et_hospital_name is filled by
 * typing, voice, QR scan or the institute list, getInstitute resolves the text against
 * TblInstitute, and saveChallan writes the challan under the next number.
 */
package com.qualenor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.collection.ChallanInfo;
import com.app.collection.InstituteInfo;
import com.app.db.DbHelper;
import com.app.helper.LoginPreferences;
import com.bmw.demo.driver.ep.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Binds views with ButterKnife; holds what the screens share, and the HCF field of Home and BMW entry. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult uses to tell the scan, speech and list results apart.
     */
    static final int REQUEST_QR = 1, REQUEST_SPEECH = 2, REQUEST_LIST = 3;

    protected LoginPreferences loginPreferences;
    protected Location driverCurLoc;
    /**
     * Set by ButterKnife from the subclass layout; the picker methods below use it without a null
     * check.
     */
    AutoCompleteTextView et_hospital_name;
    private Unbinder unbinder;
    private ProgressDialog progressDialog, gpsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbHelper.init(this);
        loginPreferences = new LoginPreferences(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here, after the layout is inflated, gives subclasses their views right after
        // their own setContentView call.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if setContentView was never called.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public void showProgressBar() { progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait)); }
    public void dismissProgressBar() { if (progressDialog != null) progressDialog.dismiss(); }
    public void showFetchingGPSDialog() { gpsDialog = ProgressDialog.show(this, null, getString(R.string.fetching_gps)); }
    public void dismissFetchingGPSdialog() { if (gpsDialog != null) gpsDialog.dismiss(); }
    public void showToast(String message) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); }
    public void showBackOnToolbar() { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }

    @Override
    public boolean onSupportNavigateUp() { finish(); return true; }

    /** The scanned QR code holds the HCF's InstituteID. */
    public void onScanQrButtonClick(android.view.View v) {
        startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_QR);
    }

    void showInstituteNames() {
        List<String> names = new ArrayList<>();
        // Offers each stored HCF name as an autocomplete suggestion; getInstitute later needs the
        // text to match exactly.
        for (InstituteInfo i : DbHelper.getAllData("TblInstitute", null, InstituteInfo.class)) names.add(i.InstituteName);
        et_hospital_name.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
    }

    void showInstitute(String instituteId) {
        // An unknown ID, such as 0 when the extra is missing, matches no row and leaves the field
        // as it was.
        for (InstituteInfo i : DbHelper.getAllData("TblInstitute", "InstituteID=?", InstituteInfo.class, instituteId))
            et_hospital_name.setText(i.InstituteName);
    }

    /** The HCF named in et_hospital_name, or null with an error on the field. */
    InstituteInfo getInstitute() {
        // Matching is exact on the trimmed text, so a partial or differently cased name counts as
        // unknown. If several rows share the name, the first one wins.
        List<InstituteInfo> l = DbHelper.getAllData("TblInstitute", "InstituteName=?", InstituteInfo.class, et_hospital_name.getText().toString().trim());
        if (l.isEmpty()) et_hospital_name.setError(getString(R.string.select_hcf));
        return l.isEmpty() ? null : l.get(0);
    }

    void saveChallan(ChallanInfo c, InstituteInfo i, String status) {
        // The number is read, stored on the row, then bumped: with 4 stored, this challan gets 4
        // and the counter becomes 5.
        c.ChallanNo = loginPreferences.getChallanNumber();
        c.InstituteID = i.InstituteID;
        c.InstituteName = i.InstituteName;
        c.Status = status;
        DbHelper.insert("TblChallan", Collections.singletonList(c));
        loginPreferences.setChallanNumber(c.ChallanNo + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the field alone. The QR text and the list's int ID
        // both reach showInstitute as strings, while speech puts its first guess into the field as
        // typed text.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_QR) showInstitute(data.getStringExtra("SCAN_RESULT"));
        else if (requestCode == REQUEST_LIST) showInstitute(String.valueOf(data.getIntExtra("InstituteID", 0)));
        else if (requestCode == REQUEST_SPEECH)
            et_hospital_name.setText(data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS).get(0));
    }
}
