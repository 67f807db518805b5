/*
 * One HCF row of TblInstitute: ID, name, and coordinates as text.
 */
package com.app.collection;

public class InstituteInfo {
    public int InstituteID;
    public String InstituteName, Latitude, Longitude;
}
