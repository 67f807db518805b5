/*
 * Declares the Retrofit calls to the driver web service. Bodies and replies are raw strings
 * through ApiClient's scalars converter, so callers build and parse the JSON themselves. Most
 * calls identify the session by the DriverRegLoginLogsID query value.
 */
package com.app.rest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @POST("Login")
    Call<String> login(@Body String body, @Header("AuthKey") String authKey, @Header("Language") String language);

    @GET("GetVehicleMasterList")
    Call<String> GetVehicleMasterList(@Query("DriverRegLoginLogsID") String id, @Header("Language") String language);

    @GET("GetInstituteListByRoute")
    Call<String> GetInstituteListByRoute(@Query("DriverRegLoginLogsID") String id, @Header("Language") String language);

    /** challans: a JSON array of ChallanInfo. */
    @POST("SaveChallan")
    Call<String> SaveChallan(@Query("DriverRegLoginLogsID") String id, @Body String challans);
}
