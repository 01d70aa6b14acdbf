/*
 * Event raised once a lab billing is created. It carries the billing, patient, clinic and lab IDs
 * as set at construction.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 检验单已生成
 */
public class CreateLabBillingSuccessEvent {

    public int billingID;
    public int patientId;
    public int clinicId;
    public int labId;

    public CreateLabBillingSuccessEvent(int billingID, int patientId, int clinicId, int labId) {
        this.billingID = billingID;
        this.patientId = patientId;
        this.clinicId = clinicId;
        this.labId = labId;
    }
}
