/*
 * Captures the generic type ArrayList<PatientMessage> for Gson through a TypeToken subclass,
 * keeping a reference to its SignalRService.
 */
package com.torvodex.yizhida.service;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.db.PatientMessage;

import java.util.ArrayList;

class SignalRService$1 extends TypeToken<ArrayList<PatientMessage>> {
    final SignalRService service;

    SignalRService$1(SignalRService service) {
        this.service = service;
    }
}
