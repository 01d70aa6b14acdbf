/*
 * Plain holder for an order number and a URL, with public fields and matching accessors.
 */
package com.torvodex.yizhida.bean;

public class HeHuiInvoiceData {
	
	public String OrderNo;
	public String Url;

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
