/*
 * Holds a provider's three average scores and its list of evaluations as public fields with
 * matching getters and setters; it is not Parcelable and has no other logic.
 */
package com.torvodex.yizhida.bean;

import java.util.ArrayList;

public class ProviderEvaluationInfo {

    /**
     * "AvgProductScore": 5,
     * "AvgExpressScore": 4.5,
     * "AvgServerScore": 0,
     * "EvaluationList": []
     */

    public float AvgProductScore;
    /**
     * The scores are floats, so half points such as 4.5 in the sample above are kept.
     */
    public float AvgExpressScore;
    public float AvgServerScore;
    /**
     * Null until set; the sample above shows this key may carry an empty list.
     */
    public ArrayList<BillingDrugEvaluation> EvaluationList;

    public float getAvgProductScore() {
        return AvgProductScore;
    }

    public void setAvgProductScore(float avgProductScore) {
        AvgProductScore = avgProductScore;
    }

    public float getAvgExpressScore() {
        return AvgExpressScore;
    }

    public void setAvgExpressScore(float avgExpressScore) {
        AvgExpressScore = avgExpressScore;
    }

    public float getAvgServerScore() {
        return AvgServerScore;
    }

    public void setAvgServerScore(float avgServerScore) {
        AvgServerScore = avgServerScore;
    }

    public ArrayList<BillingDrugEvaluation> getEvaluationList() {
        return EvaluationList;
    }

    public void setEvaluationList(ArrayList<BillingDrugEvaluation> evaluationList) {
        EvaluationList = evaluationList;
    }
}
