/*
 * Mutable doctor and date-range filter strings, each empty until assigned.
 */
package com.torvodex.yizhida.web.model

class DoctorStatisticPageInfo {
    var DoctorID = ""
    var DoctorName = ""
    var DateType = ""
    var BeginDate = ""
    var EndDate = ""
}
