package com.app.collection;

/** A health-care facility (HCF); a row of TblInstitute. */
public class InstituteInfo {
    public int InstituteID;
    public String InstituteName, Latitude, Longitude;
}
