package com.app.collection;

/** What was collected at one HCF (or that it had none, or was closed); a row of TblChallan. */
public class ChallanInfo {
    public int ChallanNo, InstituteID;
    public String InstituteName, Status;
    public double RedWeight, BlueWeight, YellowWeight, WhiteWeight, YellowCWeight;
    public int RedQty, BlueQty, YellowQty, WhiteQty, YellowCQty;
}
