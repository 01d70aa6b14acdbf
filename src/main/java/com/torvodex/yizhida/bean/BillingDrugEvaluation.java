/*
 * Carries one review of a drug order: three scores, a comment, author details and visibility
 * flags. It also holds photo IDs, which getPhotoUrlList turns into image URLs through GetPhotoTool
 * using the review's ClinicID. Fields are public and also have plain getters and setters, so they
 * can be changed either way.
 */
package com.torvodex.yizhida.bean;

import android.text.TextUtils;

import com.torvodex.yizhida.util.GetPhotoTool;

import java.util.ArrayList;
import java.util.Date;

/**
 * 药品订单评价信息
 */
public class BillingDrugEvaluation {

    public int AutoID;
    public int ClinicID;
    public int ProviderID;
    public int BillingID;
    public String PhotoID;
    public String PhotoSID;
    public int ProductScore;
    public int ExpressScore;
    public int ServerScore;
    public String Comment;
    public Date CommentedTime;
    public int CreatorID;
    public String CreatorName;
    public boolean Hidden;
    public boolean IsTop;
	
	/**是否展开 */
	public boolean IsOpen = true; 

    /**
     * Returns null when PhotoID is null or empty; otherwise it builds a list from the IDs
     * separated by '|'. Example: "12|34" gives two URLs, getPhotoUrl(12, ClinicID) then
     * getPhotoUrl(34, ClinicID), and "12" alone gives one. If any part is not an integer, the
     * exception is caught and the list keeps only the URLs built before that part. So "12|x"
     * yields one URL and "|12" yields an empty list.
     */
    public ArrayList<String> getPhotoUrlList(){
        ArrayList<String> photoUrlList = null;
        try{
            if (!TextUtils.isEmpty(PhotoID)){
                photoUrlList = new ArrayList<>();
                if (PhotoID.contains("|")){
                    // split takes a regular expression, so the pipe must be escaped. Trailing
                    // empty parts are dropped, so "12|" behaves like "12".
                    String[] photoIDArr = PhotoID.split("\\|");
                    for (int i = 0; i < photoIDArr.length; i++) {
                        String url = GetPhotoTool.getPhotoUrl(Integer.valueOf(photoIDArr[i]), ClinicID);
                        photoUrlList.add(url);
                    }
                }else{
                    photoUrlList.add(GetPhotoTool.getPhotoUrl(Integer.valueOf(PhotoID), ClinicID));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return photoUrlList;
    }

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

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public String getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(String photoID) {
        PhotoID = photoID;
    }

    public String getPhotoSID() {
        return PhotoSID;
    }

    public void setPhotoSID(String photoSID) {
        PhotoSID = photoSID;
    }

    public int getProductScore() {
        return ProductScore;
    }

    public void setProductScore(int productScore) {
        ProductScore = productScore;
    }

    public int getExpressScore() {
        return ExpressScore;
    }

    public void setExpressScore(int expressScore) {
        ExpressScore = expressScore;
    }

    public int getServerScore() {
        return ServerScore;
    }

    public void setServerScore(int serverScore) {
        ServerScore = serverScore;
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

    public int getCreatorID() {
        return CreatorID;
    }

    public void setCreatorID(int creatorID) {
        CreatorID = creatorID;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }

    public boolean isHidden() {
        return Hidden;
    }

    public void setHidden(boolean hidden) {
        Hidden = hidden;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }
}
