/*
 * Screen for one HCF's BMW figures. It opens with the HCF named from the InstituteID extra. The
 * first button reveals the figure fields only once the name resolves to a known HCF. Submit reads
 * the ten fields into a ChallanInfo, saves it with status "BMW" and closes. An unknown name, or
 * figures that add up to nothing, stop with an error and save nothing.
 */
package com.qualenor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.collection.ChallanInfo;
import com.app.collection.InstituteInfo;
import com.bmw.demo.driver.ep.R;

/**
 * BMW entry for one HCF: weight and quantity of each colour, saved as a challan. Bound by
 * HCFBMWActivity_ViewBinding.
 */
public class HCFBMWActivity extends BaseActivity {
    EditText et_red_weight, et_blue_weight, et_yellow_weight, et_white_weight, et_yellow_c_weight;
    TextView et_red_qty, et_blue_qty, et_yellow_qty, et_white_qty, et_yellow_c_qty;
    LinearLayout lay_data;
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcfbmw);
        getSupportActionBar().setTitle(R.string.scan);
        showInstituteNames();
        showInstitute(String.valueOf(getIntent().getIntExtra("InstituteID", 0)));
    }

    public void onclickEvent(View v) {
        InstituteInfo institute = getInstitute();
        if (institute == null) return;
        // Both buttons need a known HCF first; btn_get_bmw only shows lay_data, and any other view
        // submits.
        if (v.getId() == R.id.btn_get_bmw) {
            lay_data.setVisibility(View.VISIBLE);
            return;
        }
        ChallanInfo c = new ChallanInfo();
        c.RedWeight = figure(et_red_weight);
        c.BlueWeight = figure(et_blue_weight);
        c.YellowWeight = figure(et_yellow_weight);
        c.WhiteWeight = figure(et_white_weight);
        c.YellowCWeight = figure(et_yellow_c_weight);
        // Quantities parse as decimals and are then truncated, so "3.7" becomes 3.
        c.RedQty = (int) figure(et_red_qty);
        c.BlueQty = (int) figure(et_blue_qty);
        c.YellowQty = (int) figure(et_yellow_qty);
        c.WhiteQty = (int) figure(et_white_qty);
        c.YellowCQty = (int) figure(et_yellow_c_qty);
        // A zero total means every field was blank or zero; all blank gives 0 and blocks the save.
        // The error always goes on the red weight field.
        if (c.RedWeight + c.BlueWeight + c.YellowWeight + c.WhiteWeight + c.YellowCWeight + c.RedQty + c.BlueQty + c.YellowQty + c.WhiteQty + c.YellowCQty == 0) {
            et_red_weight.setError(getString(R.string.enter_bmw));
            return;
        }
        saveChallan(c, institute, "BMW");
        finish();
    }

    private static double figure(TextView t) {
        String s = t.getText().toString().trim();
        // Blank text counts as 0, so untouched fields need no input.
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }
}
