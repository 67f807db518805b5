/*
 * Holds the key sent in the AuthKey header at login.
 */
package com.app.helper;

public class Constant {
    public static final String AuthKey = "bmw-driver-app";
}
