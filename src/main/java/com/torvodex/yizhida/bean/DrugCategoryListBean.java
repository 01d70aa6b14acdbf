/*
 * Category record holding an ID, a name, a sort value and a clinic ID. Its setters return the bean
 * itself so calls can be chained, and its natural ordering sorts by the numeric value of the
 * CategorySort string.
 */
package com.torvodex.yizhida.bean;

public class DrugCategoryListBean implements Comparable<DrugCategoryListBean> {

    private Integer CategoryID;
    private String CategoryName;
    private String CategorySort;
    private String ClinicID;

    public Integer getCategoryID() {
        return CategoryID;
    }

    public DrugCategoryListBean setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
        return this;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public DrugCategoryListBean setCategoryName(String categoryName) {
        CategoryName = categoryName;
        return this;
    }

    public String getCategorySort() {
        return CategorySort;
    }

    public DrugCategoryListBean setCategorySort(String categorySort) {
        CategorySort = categorySort;
        return this;
    }

    public String getClinicID() {
        return ClinicID;
    }

    public DrugCategoryListBean setClinicID(String clinicID) {
        ClinicID = clinicID;
        return this;
    }

    /**
     * Public field assigned directly, with no getter or setter, and left out of both toString and
     * compareTo.
     */
    public int TypeID;//自定义的类型：处方总类

    @Override
    public String toString() {
        return "GetDrugCategoryList{" +
                "CategoryID=" + CategoryID +
                ", CategoryName='" + CategoryName + '\'' +
                ", CategorySort='" + CategorySort + '\'' +
                ", ClinicID='" + ClinicID + '\'' +
                '}';
    }

    // 按数字形式的排序值比较
    @Override
    public int compareTo(DrugCategoryListBean another) {
        // Parsing makes "9" sort before "10", where a plain string comparison would put "10"
        // first. A null or non-numeric CategorySort on either side throws NumberFormatException.
        return Integer.compare(Integer.parseInt(getCategorySort()), Integer.parseInt(another.getCategorySort()));
    }
}
