package com.app.helper;

public class Constant {
    /** The key the API asks of this app on login. */
    public static final String AuthKey = "bmw-driver-app";
}
