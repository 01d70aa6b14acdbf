/*
 * Chat message record persisted through LitePal, carrying patient, doctor, clinic and billing ids,
 * read and recall flags, a payload and a creation time. The payload is held twice, as a Data
 * object and as its Gson JSON string, and each of the two setters fills the other side only while
 * that side is still null. compareTo orders messages newest first by parsing CreatedTime with a
 * per-instance SimpleDateFormat built lazily on first use.
 */
package com.torvodex.yizhida.db;

import android.util.Log;

import com.torvodex.yizhida.util.GsonUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;

public class PatientMessage extends LitePalSupport implements Serializable,Comparable<PatientMessage> {

    private static final String TAG = "PatientMessage";
    private int AutoID;
    private int BillingID;
    private int ClinicID;
    private String Content;
    private String CreatedTime;
    /**
     * Payload object; it matches DataString only as far as the null checks in setData and
     * setDataString keep the two in step.
     */
    private Data Data;
    private String DataString;
    private int DoctorID;
    private String DoctorName;
    private boolean HasRead;
    private boolean HasRecall;
    private int MessageType;
    private int PatientGUID;
    private int PatientID;
    private String PatientName;
    private String PushID;
    private boolean ToPatient;
    private boolean HasPaid;
    private String Comment;
    private int Score;

    void PatientMessage() {
        initFormat();
    }

    /**
     * Uses the device's default locale; parseTime and compareTo call this whenever format is still
     * null, so no construction step has to run first.
     */
    private void initFormat() {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * Returns epoch milliseconds; any failure, including a null string, is logged and becomes
     * Long.MIN_VALUE, which is below every real timestamp.
     */
    private long parseTime(String time) {
        if (format == null) {
            initFormat();
        }
        try {
            return format.parse(time).getTime();
        } catch (Exception e) {
            Log.e(TAG, "parseTime: " + time, e);
            return Long.MIN_VALUE;
        }
    }

    /**
     * Not static, so each message keeps its own formatter, created on demand.
     */
    private SimpleDateFormat format;

    public void setHasPaid(boolean HasPaid) {
        this.HasPaid = HasPaid;
    }

    public boolean getHasPaid() {
        return HasPaid;
    }

    public void setAutoID(int AutoID) {
        this.AutoID = AutoID;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setBillingID(int BillingID) {
        this.BillingID = BillingID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    /**
     * Writes the JSON only while DataString is null, so after the first non-null payload a later
     * call replaces Data but leaves the older JSON; passing null clears Data and keeps any JSON.
     */
    public void setData(com.torvodex.yizhida.db.Data Data) {
        if (DataString == null && Data != null) {
            DataString = GsonUtils.getGson().toJson(Data);
        }
        Log.d(TAG, "setData: -------------------------" + DataString);
        this.Data = Data;
    }

    public com.torvodex.yizhida.db.Data getData() {
        return Data;
    }

    public String getDataString() {
        return DataString;
    }

    /**
     * Always replaces the JSON, but parses it into Data only when Data is null, so an existing
     * Data object is kept even if the new string differs. Malformed JSON makes Gson throw from
     * here.
     */
    public PatientMessage setDataString(String DataString) {
        this.DataString = DataString;
        if (Data == null && DataString != null) {
            Data = GsonUtils.getGson().fromJson(DataString, com.torvodex.yizhida.db.Data.class);
        }
        Log.d(TAG, "setDataString: --->" + DataString);
        return this;
    }

    public void setDoctorID(int DoctorID) {
        this.DoctorID = DoctorID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setHasRead(boolean HasRead) {
        this.HasRead = HasRead;
    }

    public boolean getHasRead() {
        return HasRead;
    }

    public void setHasRecall(boolean HasRecall) {
        this.HasRecall = HasRecall;
    }

    public boolean getHasRecall() {
        return HasRecall;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setPatientGUID(int PatientGUID) {
        this.PatientGUID = PatientGUID;
    }

    public int getPatientGUID() {
        return PatientGUID;
    }

    public void setPatientID(int PatientID) {
        this.PatientID = PatientID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPushID(String PushID) {
        this.PushID = PushID;
    }

    public String getPushID() {
        return PushID;
    }

    public void setToPatient(boolean ToPatient) {
        this.ToPatient = ToPatient;
    }

    public boolean getToPatient() {
        return ToPatient;
    }

    /**
     * Holds a message id and text joined into one string; no setter takes the combined string
     * directly.
     */
    private String PatientMsg;

    public String getPatientMsg() {
        return PatientMsg;
    }

    /**
     * Example: msgId 12 and text "hi" give "12,hi", and a null text gives "12,null". The int id
     * holds no comma, so the first comma always ends it even if the text has commas.
     */
    public void setPatientMsg(int msgId, String patientMsg) {
        this.PatientMsg = msgId + "," + patientMsg;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    /**
     * Leaves out DataString, Comment and Score, so logs show the payload only as the Data object.
     */
    @Override
    public String toString() {
        return "PatientMessage{" +
                "AutoID=" + AutoID +
                ", BillingID=" + BillingID +
                ", ClinicID=" + ClinicID +
                ", Content='" + Content + '\'' +
                ", CreatedTime='" + CreatedTime + '\'' +
                ", Data=" + Data +
                ", DoctorID=" + DoctorID +
                ", DoctorName='" + DoctorName + '\'' +
                ", HasRead=" + HasRead +
                ", HasRecall=" + HasRecall +
                ", MessageType=" + MessageType +
                ", PatientGUID=" + PatientGUID +
                ", PatientID=" + PatientID +
                ", PatientName='" + PatientName + '\'' +
                ", PushID='" + PushID + '\'' +
                ", ToPatient=" + ToPatient +
                ", PatientMsg='" + PatientMsg + '\'' +
                ", HasPaid=" + HasPaid +
                '}';
    }

    /**
     * Passes the other message first to reverse the usual order: with this at 2000 ms and o at
     * 1000 ms, Long.compare(1000, 2000) is -1, so this sorts ahead of the older o. Equal times
     * give 0, and any exception in the block is logged and also yields 0.
     */
    @Override
    public int compareTo(PatientMessage o) {

        try {
            if (format == null){
                initFormat();
            }

            // Both times must begin with yyyy-MM-dd HH:mm:ss. A null or unparsable time counts as
            // older than any valid time, so such messages sort last.
            int compare = Long.compare(parseTime(o.getCreatedTime()), parseTime(this.getCreatedTime()));
            // Logs once per comparison, so a sort writes many debug lines.
            Log.d(TAG, "compareTo: compareTo="+compare);
            return compare;
        } catch (Exception e) {
            Log.e(TAG, "compareTo: " , e);
        }
        return 0;
    }
}
