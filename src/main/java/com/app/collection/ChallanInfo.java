package com.app.collection;

/** What one HCF gave, or its status; a row of TblChallan. */
public class ChallanInfo {
    public int ChallanNo, InstituteID;
    public String InstituteName, Status;
    public double RedWeight, BlueWeight, YellowWeight, WhiteWeight, YellowCWeight;
    public int RedQty, BlueQty, YellowQty, WhiteQty, YellowCQty;
}
