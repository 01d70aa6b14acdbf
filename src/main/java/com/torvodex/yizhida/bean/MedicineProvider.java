/*
 * Serializable data holder for a medicine supplier's profile: identity, drug count, average score,
 * photo URL lists and text blocks for notice, delivery rule and business scope. Every field is
 * public and also has a getter and setter, so callers may use either path to the same state.
 * toString prints each field for logging or debugging.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicineProvider implements Serializable {
    public int ProviderID;
    public String ProviderName;
    public int CountDrug;
    /**
     * Kept as a float, so the score stored is whatever float the caller sets.
     */
    public float AvgScore;
    /**
     * The list getters return this stored list itself, so a caller that adds to or removes from it
     * changes this provider's state.
     */
    public ArrayList<String> DetailPhotoURLList;
    public ArrayList<String> CertificationPhotoURLList;
    public String HeaderPhotoURL;
    public String Notice;
    public String  ExpressRule;
    /**
     * All fields are non-transient, and ArrayList and String are serializable, so every one of
     * them is carried when an instance is serialized.
     */
    public String BusinessScope;

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public int getCountDrug() {
        return CountDrug;
    }

    public void setCountDrug(int countDrug) {
        CountDrug = countDrug;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(float avgScore) {
        AvgScore = avgScore;
    }

    public ArrayList<String> getDetailPhotoURLList() {
        return DetailPhotoURLList;
    }

    public void setDetailPhotoURLList(ArrayList<String> detailPhotoURLList) {
        DetailPhotoURLList = detailPhotoURLList;
    }

    public ArrayList<String> getCertificationPhotoURLList() {
        return CertificationPhotoURLList;
    }

    public void setCertificationPhotoURLList(ArrayList<String> certificationPhotoURLList) {
        CertificationPhotoURLList = certificationPhotoURLList;
    }

    public String getHeaderPhotoURL() {
        return HeaderPhotoURL;
    }

    public void setHeaderPhotoURL(String headerPhotoURL) {
        HeaderPhotoURL = headerPhotoURL;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public String getExpressRule() {
        return ExpressRule;
    }

    public void setExpressRule(String expressRule) {
        ExpressRule = expressRule;
    }

    public String getBusinessScope() {
        return BusinessScope;
    }

    public void setBusinessScope(String businessScope) {
        BusinessScope = businessScope;
    }


    /**
     * Lists are printed through ArrayList.toString, for example "[a.jpg, b.jpg]", and any null
     * field prints as "null" rather than throwing.
     */
    @Override
    public String toString() {
        return "MedicineProvider{" +
                "ProviderID='" + ProviderID + "'" +
                "ProviderName='" + ProviderName + '\'' +
                ", CountDrug=" + CountDrug +
                ", AvgScore=" + AvgScore +
                ", DetailPhotoURLList=" + DetailPhotoURLList +
                ", CertificationPhotoURLList=" + CertificationPhotoURLList +
                ", HeaderPhotoURL='" + HeaderPhotoURL + '\'' +
                ", Notice='" + Notice + '\'' +
                ", ExpressRule='" + ExpressRule + '\'' +
                ", BusinessScope='" + BusinessScope + '\'' +
                '}';
    }
}
