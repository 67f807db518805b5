package com.qualenor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.app.helper.Constant;
import com.app.helper.LoginPreferences;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

/** The API stand-in, started in this process, and steps the tests share. */
class Api {
    static final ApiServer server = new ApiServer();

    static {
        try {
            System.setProperty("api.url", "http://127.0.0.1:" + server.start(0) + "/ws/");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Retrofit answers from another thread onto the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            click(null);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View v) {
        if (v != null) v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login() throws Exception {
        String body = ApiClient.getClientString("").create(ApiInterface.class)
                .login("{\"MobileNo\":\"9876543210\",\"Password\":\"12345\"}", Constant.AuthKey, "").execute().body();
        new LoginPreferences(RuntimeEnvironment.getApplication()).setDriverRegLoginLogsID(new JSONObject(body).getString("DriverRegLoginLogsID"));
    }
}
