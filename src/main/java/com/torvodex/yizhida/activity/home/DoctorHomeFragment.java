package com.torvodex.yizhida.activity.home;

import java.util.Date;

/**
 * The doctor's home tab is DoctorExpandableFragment; this name keeps the state shared with it.
 * mSubsequentVisitOPID is DoctorExpandableFragment's own, so an OPID set here positions its list.
 */
public class DoctorHomeFragment extends DoctorExpandableFragment {
    /**
     * Date of the last appointment handed back to the main screen (request 17).
     */
    public static Date mDate;
}
