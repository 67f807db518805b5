/*
 * A vehicle's ID and number, saved by LoginPreferences as JSON.
 */
package com.app.collection;

public class Vehicle {
    public int VehicleID;
    public String VehicleNo;
}
