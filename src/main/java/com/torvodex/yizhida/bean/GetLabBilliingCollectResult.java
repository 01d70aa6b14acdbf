/*
 * Carries a lab billing collection result as a plain bean with getter and setter pairs:
 * office-visit billing info, a provider name, an express order string and a list of route entries.
 */
package com.torvodex.yizhida.bean;

import java.util.ArrayList;

public class GetLabBilliingCollectResult {
    private OfficeVisitBillingInfo OVBillingInfo;
    private String ProviderName;
    private String ExpressOrder;
    private ArrayList<LabExpressRoute> RouteList;

    public OfficeVisitBillingInfo getOVBillingInfo() {
        return OVBillingInfo;
    }

    public void setOVBillingInfo(OfficeVisitBillingInfo OVBillingInfo) {
        this.OVBillingInfo = OVBillingInfo;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getExpressOrder() {
        return ExpressOrder;
    }

    public void setExpressOrder(String expressOrder) {
        ExpressOrder = expressOrder;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public ArrayList<LabExpressRoute> getRouteList() {
        return RouteList;
    }

    public void setRouteList(ArrayList<LabExpressRoute> routeList) {
        RouteList = routeList;
    }
}
