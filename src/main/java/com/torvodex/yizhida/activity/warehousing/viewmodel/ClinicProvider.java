/*
 * Row model for the provider picker, where isSel drives the check mark that RecordProviderAdapter
 * shows.
 */
package com.torvodex.yizhida.activity.warehousing.viewmodel;

public class ClinicProvider {
    public String id;
    public String ProviderName;
    public boolean isSel;


}
