/*
 * Declares the callbacks a qualification photo screen provides to its photo list: a Context, and
 * handlers for picking, deleting and previewing images by certification type.
 */
package com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo;

import android.content.Context;

import com.torvodex.yizhida.enumobject.ClinicCertificationTypeEnum;

interface IQualificationContract {
    void selectRecyclerViewImage(ClinicCertificationTypeEnum certificationTypeEnum, int position);

    void deleteRecyclerViewImage(ClinicCertificationTypeEnum certificationTypeEnum, int positon);

    Context getContext();

    void toExamplePreview(ClinicCertificationTypeEnum currentType);
}
