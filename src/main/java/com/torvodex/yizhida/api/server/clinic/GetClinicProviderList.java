/*
 * Requests the clinic's provider list for one ProviderType. request stores the callback, sends the
 * type's numeric value as a plain string query (for example "2" for a type whose value is 2), then
 * starts the call with process inherited from ClinicRequest.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.ProviderType;

public class GetClinicProviderList extends ClinicRequest {
	private final static String FUNCTION_NAME = "GetClinicProviderList";

	public GetClinicProviderList(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void request(ProviderType providerType, RequestCallBack mRequestCallBack){
		// The callback is set before process runs so the inherited request can report back through
		// it.
		setRequestCallBack(mRequestCallBack);
		getRequestData().setQueryData(String.valueOf(providerType.getValue()));
		process();
	}
}
