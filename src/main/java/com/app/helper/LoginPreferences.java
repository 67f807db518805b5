/*
 * Stores the driver's login state in the private LoginPreferences shared preferences, one key per
 * setter, named after it. Each write goes through put, which picks the typed editor from the
 * value's runtime type and applies the change asynchronously. The vehicle list is stored as Gson
 * JSON text.
 */
package com.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.collection.Vehicle;
import com.google.gson.Gson;

import java.util.List;

public class LoginPreferences {
    private final SharedPreferences sp;

    public LoginPreferences(Context context) {
        sp = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
    }

    private void put(String key, Object v) {
        // Integers and booleans keep their types so the typed getters find them; any other value
        // is stored as a String.
        if (v instanceof Integer) sp.edit().putInt(key, (Integer) v).apply();
        else if (v instanceof Boolean) sp.edit().putBoolean(key, (Boolean) v).apply();
        else sp.edit().putString(key, (String) v).apply();
    }

    public int getDriverId() { return sp.getInt("DriverId", 0); }
    public void setDriverId(int v) { put("DriverId", v); }
    public String getDriverName() { return sp.getString("DriverName", ""); }
    public void setDriverName(String v) { put("DriverName", v); }
    public void setIsHCF(boolean v) { put("IsHCF", v); }
    public String getDriverRegLoginLogsID() { return sp.getString("DriverRegLoginLogsID", ""); }
    public void setDriverRegLoginLogsID(String v) { put("DriverRegLoginLogsID", v); }
    public void setSAASCompanyMasterID(String v) { put("SAASCompanyMasterID", v); }
    /**
     * Starts at 1 when unset. BaseActivity.saveChallan takes this number for a challan and stores
     * the next one.
     */
    public int getChallanNumber() { return sp.getInt("ChallanNumber", 1); }
    public void setChallanNumber(int v) { put("ChallanNumber", v); }
    public void setDeviceSrNo(int v) { put("DeviceSrNo", v); }
    public void setVehicleL(List<Vehicle> v) { put("VehicleL", new Gson().toJson(v)); }
    public void setIsLoginExpired(boolean v) { put("IsLoginExpired", v); }
    public void setResponseMessage(String v) { put("ResponseMessage", v); }
}
