/*
 * Holds a patient's score and comment on a doctor for an outpatient visit or a consultation. It
 * also carries the patient's name and photo data, hide and pin flags, a reply with its author, and
 * a share link. Accessors store and return each field without checks. compareTo orders evaluations
 * by CommentedTime, newest first, so Collections.sort on a list puts the most recent comments at
 * the top.
 */
package com.torvodex.yizhida.bean;

import java.util.Date;

/**
 * 患者对医生的评价
 */
public class OfficeVisitEvaluation implements Comparable<OfficeVisitEvaluation> {
    /**
     * These are the two values EvaluationType is documented to take; nothing in the class checks
     * that the field holds one of them.
     */
    public static final int EVALUATION_OFFICE_VISIT_TYPE = 1;//门诊评估
    public static final int EVALUATION_consultation_TYPE = 2;//会诊评估
    private int AutoID;
    private int ClinicID;
    private int BillingID;//收费单ID
    /**
     * Stored as a long here, while the other IDs in the class are ints.
     */
    private long OPID;
    private int VisitID;
    private int DoctorID;
    private int PatientID;
    /**
     * Stored exactly as given; the setter applies no range.
     */
    private int Score;
    private String Comment;
    /**
     * compareTo reads this on both objects, so every evaluation being sorted needs a non-null
     * time, or a NullPointerException is thrown.
     */
    private Date CommentedTime;
    private boolean Hidden;
    private String PatientName;
    private int PatientPhotoID;
    private int PatientPhotoSID;
    private String PatientPhotoURL;
    /**
     * 是否置顶
     */
    private boolean IsTop;
    /**
     * 评估类型,1门诊,2会诊
     */
    private int EvaluationType;
    /**
     * 获取的留言
     */
    private String Feedback;
    /**
     * 获取的留言者姓名
     */
    private String FeedbackerName;
    /**
     * 留言者ID
     */
    private int FeedbackerID;
    /**
     * 微信分享链接
     */
    private String WeChatShareURL;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public long getOPID() {
        return OPID;
    }

    public void setOPID(long OPID) {
        this.OPID = OPID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public Date getCommentedTime() {
        return CommentedTime;
    }

    public void setCommentedTime(Date commentedTime) {
        CommentedTime = commentedTime;
    }

    public boolean isHidden() {
        return Hidden;
    }

    public void setHidden(boolean hidden) {
        Hidden = hidden;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public int getPatientPhotoID() {
        return PatientPhotoID;
    }

    public void setPatientPhotoID(int patientPhotoID) {
        PatientPhotoID = patientPhotoID;
    }

    public int getPatientPhotoSID() {
        return PatientPhotoSID;
    }

    public void setPatientPhotoSID(int patientPhotoSID) {
        PatientPhotoSID = patientPhotoSID;
    }

    public String getPatientPhotoURL() {
        return PatientPhotoURL;
    }

    public void setPatientPhotoURL(String patientPhotoURL) {
        PatientPhotoURL = patientPhotoURL;
    }

    public boolean isTop() {
        return IsTop;
    }

    /**
     * Pairs with isTop; together they set and read IsTop.
     */
    public void setTop(boolean top) {
        IsTop = top;
    }

    public int getEvaluationType() {
        return EvaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        EvaluationType = evaluationType;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public String getFeedbackerName() {
        return FeedbackerName;
    }

    public void setFeedbackerName(String feedbackerName) {
        FeedbackerName = feedbackerName;
    }

    public int getFeedbackerID() {
        return FeedbackerID;
    }

    public void setFeedbackerID(int feedbackerID) {
        FeedbackerID = feedbackerID;
    }

    public String getWeChatShareURL() {
        return WeChatShareURL;
    }

    public void setWeChatShareURL(String weChatShareURL) {
        WeChatShareURL = weChatShareURL;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    @Override
    public int compareTo(OfficeVisitEvaluation o) {
        // The arguments are reversed to make the order descending. With this at 1000 ms and o at
        // 2000 ms, Long.compare(2000, 1000) returns 1, so this sorts after the newer o. Equal
        // times return 0, and the stable Collections.sort then keeps those items in their existing
        // relative order.
        return Long.compare(o.getCommentedTime().getTime(), CommentedTime.getTime());
    }
}
