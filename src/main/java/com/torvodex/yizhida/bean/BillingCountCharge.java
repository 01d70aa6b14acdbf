/*
 * Carries eleven int counts for the billing home page summary and moves them across Android
 * Parcels. Nine private counts are reached through getters and setters, while the two report
 * counts are public fields read and written directly. writeToParcel emits all eleven in one fixed
 * order, and both the Parcel constructor (reached through CREATOR) and readFromParcel consume them
 * in that same order, so the three must change together.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/****************************************************************
 * 名称：BillingCountCharge
 * 用途：收费主页收费统计实体类
 *
 ***************************************************************/
public class BillingCountCharge implements Parcelable{
    /**
     * The totals are stored exactly as set; nothing here derives TotalCount, TotalTodo or
     * TotalExecuted from the per-category counts, so they agree with their parts only if callers
     * set them that way.
     */
    private int  TotalCount;                 //合计
    private int  TotalTodo;                  //未执行合计
    private int  TotalExecuted;              //已执行合计
    private int  TodoTreatment;              //未执行治疗
    private int  TodoExamination;            //未执行检验
    private int  TodoInspection;             //未执行检查
    private int  ExecutedTreatment;          //已执行治疗
    private int  ExecutedExamination;        //已执行检验
    private int  ExecutedInspection;         //已执行检查

    /**
     * These two public fields are written by writeToParcel after the other counts and read back
     * in the same order.
     */
    public int ReportedInspection;           //已出报告检查总数
    public int ReportedExamination;          //已出报告检验总数

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotalTodo() {
        return TotalTodo;
    }

    public void setTotalTodo(int totalTodo) {
        TotalTodo = totalTodo;
    }

    public int getTotalExecuted() {
        return TotalExecuted;
    }

    public void setTotalExecuted(int totalExecuted) {
        TotalExecuted = totalExecuted;
    }

    public int getTodoTreatment() {
        return TodoTreatment;
    }

    public void setTodoTreatment(int todoTreatment) {
        TodoTreatment = todoTreatment;
    }

    public int getTodoExamination() {
        return TodoExamination;
    }

    public void setTodoExamination(int todoExamination) {
        TodoExamination = todoExamination;
    }

    public int getTodoInspection() {
        return TodoInspection;
    }

    public void setTodoInspection(int todoInspection) {
        TodoInspection = todoInspection;
    }

    public int getExecutedTreatment() {
        return ExecutedTreatment;
    }

    public void setExecutedTreatment(int executedTreatment) {
        ExecutedTreatment = executedTreatment;
    }

    public int getExecutedExamination() {
        return ExecutedExamination;
    }

    public void setExecutedExamination(int executedExamination) {
        ExecutedExamination = executedExamination;
    }

    public int getExecutedInspection() {
        return ExecutedInspection;
    }

    public void setExecutedInspection(int executedInspection) {
        ExecutedInspection = executedInspection;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every value written is a plain int.
        return 0;
    }

    /**
     * Writes the eleven counts as ints in a fixed order. Any change here must be mirrored in the
     * Parcel constructor and readFromParcel, because a Parcel holds no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used, so the output is the same for every flag value: eleven
        // ints, 44 bytes in total.
        dest.writeInt(this.TotalCount);
        dest.writeInt(this.TotalTodo);
        dest.writeInt(this.TotalExecuted);
        dest.writeInt(this.TodoTreatment);
        dest.writeInt(this.TodoExamination);
        dest.writeInt(this.TodoInspection);
        dest.writeInt(this.ExecutedTreatment);
        dest.writeInt(this.ExecutedExamination);
        dest.writeInt(this.ExecutedInspection);
        // These two have no getter or setter, so any code that fills them assigns the public
        // fields directly before the object is written.
        dest.writeInt(this.ReportedInspection);
        dest.writeInt(this.ReportedExamination);
    }

    /**
     * Overwrites this instance's eleven counts in place, in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        // Each readInt advances the parcel by one int, so the source must be positioned at the
        // first value writeToParcel wrote, and exactly eleven ints must remain.
        this.TotalCount = source.readInt();
        this.TotalTodo = source.readInt();
        this.TotalExecuted = source.readInt();
        this.TodoTreatment = source.readInt();
        this.TodoExamination = source.readInt();
        this.TodoInspection = source.readInt();
        this.ExecutedTreatment = source.readInt();
        this.ExecutedExamination = source.readInt();
        this.ExecutedInspection = source.readInt();
        this.ReportedInspection = source.readInt();
        this.ReportedExamination = source.readInt();
    }

    /**
     * Android's Parcel and Bundle code uses this object to rebuild instances; createFromParcel
     * hands off to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<BillingCountCharge> CREATOR = new Creator<BillingCountCharge>() {
        public BillingCountCharge createFromParcel(Parcel source) {
            return new BillingCountCharge(source);
        }

        public BillingCountCharge[] newArray(int size) {
            return new BillingCountCharge[size];
        }
    };

    /**
     * Leaves all eleven counts at Java's default of zero until setters or public field assignments
     * change them.
     */
    public BillingCountCharge(){

    }

    /**
     * Builds a new object rather than overwriting an existing one, reading in writeToParcel's
     * exact order; swapping two reads would shift values, for example putting the written
     * TotalTodo into TotalCount.
     */
    protected BillingCountCharge(Parcel in){
        this.TotalCount = in.readInt();
        this.TotalTodo = in.readInt();
        this.TotalExecuted = in.readInt();
        this.TodoTreatment = in.readInt();
        this.TodoExamination = in.readInt();
        this.TodoInspection = in.readInt();
        this.ExecutedTreatment = in.readInt();
        this.ExecutedExamination = in.readInt();
        this.ExecutedInspection = in.readInt();
        this.ReportedInspection = in.readInt();
        this.ReportedExamination = in.readInt();
    }
}
