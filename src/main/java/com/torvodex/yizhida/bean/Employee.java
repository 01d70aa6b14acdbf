/*
 * Holds one clinic employee's account, profile, certification and permission data, and moves it
 * three ways: the afinal SQLite mapping stores it in the Employee table, Android Parcel carries it
 * between components, and Java serialization covers the Serializable path. Permission checks AND
 * an int bit mask held on the object (EmployeeRole, EmployeeSubjoin or HasCertification) with one
 * of the constant masks declared here or in CertificationTypeEnum, and treat any overlapping bit
 * as a yes. writeToParcel, readFromParcel and the Parcel constructor must all handle the fields in
 * exactly the same sequence and with the same encodings. Null Dates travel as -1 and booleans as
 * single bytes.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.enumobject.CertificationTypeEnum;
import com.torvodex.yizhida.util.GetPhotoTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

@Table(name = "Employee")
public class Employee implements Parcelable, Serializable {
    /**
     * The int constants below are single-bit masks tested against the employee's bit-mask fields.
     * Several share a value (CALL_SETTING and DOCTOR are 0x1, Scheduling and AUDIT_MANAGER are
     * 0x4, SCREEN and DOCTOR_ASSISTANT are 0x8), so a number alone does not tell which constant it
     * came from. The mask field it is tested against gives the meaning.
     */
    @Transient
    public static final int CALL_SETTING = 0x1; // 排号设置
    @Transient
    public static final int DOCTOR = 0x1;// 医生
    @Transient
    public static final int NURSE = 0x2;// 护士
    @Transient
    public static final int Scheduling = 0x4;// 排班
    @Transient
    public static final int SCREEN = 0x8;// 大屏设置
    @Transient
    public static final int PATIENT_MANAGER = 0x40;// 患者管理,预约
    @Transient
    public static final int CLINIC_MANAGER = 0x80;
    public static final int PHARMACY = 0x20;// 药房
    @Transient
    public static final int CASHIER = 0x10;// 收费处
    @Transient
    public static final int AUDIT_MANAGER = 0x4;
    @Transient
    public static final int DRUG_STORAGE = 0x400;// 药品管理
    @Transient
    public static final int TREATMENT = 0x800;// 治疗师
    @Transient
    public static final int Registrar = 0x4000;// 挂号
    @Transient
    public static final int CLINIC_ONLINE = 0x8000;// 线上诊所
    @Transient
    public static final int OTHER = 0x20000;// 其他
    @Transient
    public static final int MANAGER = 0x80000;// 管理
    @Transient
    public static final int LABORATORY_PHYSICIAN = 0x200000;// 检验医师
    @Transient
    public static final int DRUGER = 0x40000000;// 药剂师
    @Transient
    public static final int Examination = 0x10000000;// 检查师
    @Transient
    public static final int MEDICINE_MALL = 0x4000000;// 医药商城
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized Employee
     * data fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5847965507187343879L;

    /**
     * Parcelable factory that Android looks up by the name CREATOR to rebuild Employee objects and
     * arrays from a Parcel.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields back in the
            // order writeToParcel wrote them.
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel fills the slots
            // itself.
            return new Employee[size];
        }
    };
    @Transient
    public static final int Inspection = 0x8000000;// 检测员
    /**
     * Used two ways. hasDoctorAssistant tests this bit as is (0x8) in EmployeeSubjoin, and
     * hasOldDoctorAssistant tests it shifted left by 10 (0x2000) in EmployeeRole.
     */
    @Transient
    public static final int DOCTOR_ASSISTANT = 0x8;// 医助
    @Transient
    public static final int DOCTOR_ONLINE = 0x800000;// 线上接诊
    @Transient
    public static final int DOCTOR_EXTERNAL = 0x1000000;// 外部医生绑定
    @Id
    public int id;
    /**
     * EmployeeID and ClinicID are separate from the table key id. ClinicID is also passed to
     * GetPhotoTool when building the photo URL.
     */
    public int EmployeeID;// 员工ID
    public int ClinicID;// 诊所ID
    public String EmployeeCode;
    public String EmployeeName;
    public String EmployeeNickName;
    public String LoginID;
    public String LoginPwd;
    /**
     * Bit mask of role constants. hasRole, hasOldDoctorAssistant and isDoctorRole test it with a
     * bitwise AND, so one employee can hold several roles at once.
     */
    public int EmployeeRole;//用于权限控制
    public int SupportDoctorID;
    public int PhotoID;
    /**
     * PhotoSID, not PhotoID, is the value getPhotoUrl passes on to build the avatar URL.
     */
    public int PhotoSID;
    /**
     * getGenderStr maps 1 to one label and every other value, including the default 0, to the
     * other.
     */
    public int Gender;
    /**
     * Like every Date field here, DOB is parceled as epoch milliseconds, with -1 standing for
     * null.
     */
    public Date DOB;
    public String IDCard;
    public String QRCode;
    public String EmployeeTitle;// 职称
    public String EMRType;// 病历类型
    public String GraduateSchool;//毕业院校
    public String SpecialtyCode;//专长code
    public String SpecialtyName;//专长name
    public String UnionID;
    public String OpenID;
    /**
     * Bit flags combined from CertificationTypeEnum values. isHasCertificationPass reports true
     * when either the appointment or the inquiry bit is set.
     */
    public int HasCertification;// 实名认证标志位
    public String ZiGeNo;
    public String ZhiYeNo;
    public String ZhiYeType;
    public String ZhiYeRange;
    public Date ZhiYeIssuedTime;
    public int CountryID;
    public int ProvinceID;
    public int CityID;
    public int DistrictID;
    public String Street;
    public String Address;
    public String WorkPhone;
    public String WorkEmail;
    public String WorkWX;
    public String Resume;
    public float PrintPosTop;
    public float PrintPosLeft;
    public boolean NeedCosign;
    public boolean NeedResetPwd;
    public boolean NeedUpdateData;
    public int LoginFailNum;
    public Date UpdatedPwdTime;
    public Date LoginTime;
    public Date ExpiredTime;
    public boolean SystemLock;
    public int SystemTimeout;
    public int Status;
    public boolean NeedBindWechat;
    public String WeChatName;
    public int UpdatedBy;
    public Date UpdatedTime;
    public int CreatedBy;
    public Date CreatedTime;
    public int DeviceID;
    public String ServiceToken;
    public String URL;
    public String ClinicName;
    public String SupportName;
    public String SupportPhone;
    public boolean IsInitialAccount;
    public String BookingTip;
    public String ResumeTag;//人物标签
    public String ResumeTitle;//文描
    public String FeeDescription;
    @Transient
    public String RegistrationFee;
    /**
     * IPAddress, isSel and OpenIDYZD are not written to the Parcel. An object rebuilt from a
     * Parcel has them null or false.
     */
    public String IPAddress;
    public boolean isSel;
    /**
     * Parceled with writeStringList and createStringArrayList, which keep a null list as null and
     * keep the order of the entries.
     */
    private ArrayList<String> ScreenIPList;
    private String ESignature;
    /**
     * The Java transient modifier keeps WebID out of Java serialization, but writeToParcel still
     * writes it, so it does survive a Parcel round trip.
     */
    public transient String WebID;
    public String OpenIDYZD;
    /**
     * Second permission bit mask, tested by hasSubRole and hasDoctorAssistant; it is parceled
     * last.
     */
    public int EmployeeSubjoin;

    /**
     * Leaves every field at its default of 0, false or null; callers fill the object through the
     * public fields or setters.
     */
    public Employee() {
    }

    /**
     * 医生账号,是否有实名认证
     */
    public boolean isHasCertificationPass() {
        // Tests the stored flags against the appointment bit and the inquiry bit and returns true
        // if either is present. For example, with HasCertification 0 both ANDs give 0 and the
        // result is false. Gives the same answer as isCertificationPass(HasCertification).
        return (HasCertification & CertificationTypeEnum.CertificationTypeAppointment.getValue())
                != 0
                || (HasCertification & CertificationTypeEnum.CertificationTypeInquiry.getValue())
                != 0;
    }

    /**
     * 是否有实名认证通过
     */
    public static boolean isCertificationPass(int hasCertification) {
        // Same two-bit test as isHasCertificationPass, applied to a value the caller passes in, so
        // it works on raw flags without an Employee instance.
        return (CertificationTypeEnum.CertificationTypeAppointment.getValue()
                & hasCertification) != 0
                || (hasCertification & CertificationTypeEnum.CertificationTypeInquiry.getValue())
                != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeNickName() {
        return EmployeeNickName;
    }

    public void setEmployeeNickName(String employeeNickName) {
        EmployeeNickName = employeeNickName;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    public int getEmployeeRole() {
        return EmployeeRole;
    }

    public void setEmployeeRole(int employeeRole) {
        EmployeeRole = employeeRole;
    }

    public int getSupportDoctorID() {
        return SupportDoctorID;
    }

    public void setSupportDoctorID(int supportDoctorID) {
        SupportDoctorID = supportDoctorID;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public int getPhotoSID() {
        return PhotoSID;
    }

    public void setPhotoSID(int photoSID) {
        PhotoSID = photoSID;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public Date getDOB() {
        return DOB;
    }

    public void setDOB(Date DOB) {
        this.DOB = DOB;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getEmployeeTitle() {
        return EmployeeTitle;
    }

    public void setEmployeeTitle(String employeeTitle) {
        EmployeeTitle = employeeTitle;
    }

    public String getEMRType() {
        return EMRType;
    }

    public void setEMRType(String EMRType) {
        this.EMRType = EMRType;
    }

    public String getGraduateSchool() {
        return GraduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        GraduateSchool = graduateSchool;
    }

    public String getSpecialtyCode() {
        return SpecialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        SpecialtyCode = specialtyCode;
    }

    public String getSpecialtyName() {
        return SpecialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        SpecialtyName = specialtyName;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    /**
     * Returns the raw int flags despite the is prefix. Callers that need a pass or fail answer use
     * isHasCertificationPass or isCertificationPass.
     */
    public int isHasCertification() {
        return HasCertification;
    }

    public void setHasCertification(int hasCertification) {
        HasCertification = hasCertification;
    }

    public String getZiGeNo() {
        return ZiGeNo;
    }

    public void setZiGeNo(String ziGeNo) {
        ZiGeNo = ziGeNo;
    }

    public String getZhiYeNo() {
        return ZhiYeNo;
    }

    public void setZhiYeNo(String zhiYeNo) {
        ZhiYeNo = zhiYeNo;
    }

    public String getZhiYeType() {
        return ZhiYeType;
    }

    public void setZhiYeType(String zhiYeType) {
        ZhiYeType = zhiYeType;
    }

    public String getZhiYeRange() {
        return ZhiYeRange;
    }

    public void setZhiYeRange(String zhiYeRange) {
        ZhiYeRange = zhiYeRange;
    }

    public Date getZhiYeIssuedTime() {
        return ZhiYeIssuedTime;
    }

    public void setZhiYeIssuedTime(Date zhiYeIssuedTime) {
        ZhiYeIssuedTime = zhiYeIssuedTime;
    }

    public int getCountryID() {
        return CountryID;
    }

    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String workPhone) {
        WorkPhone = workPhone;
    }

    public String getWorkEmail() {
        return WorkEmail;
    }

    public void setWorkEmail(String workEmail) {
        WorkEmail = workEmail;
    }

    public String getWorkWX() {
        return WorkWX;
    }

    public void setWorkWX(String workWX) {
        WorkWX = workWX;
    }

    public String getResume() {
        return Resume;
    }

    public void setResume(String resume) {
        Resume = resume;
    }

    public float getPrintPosTop() {
        return PrintPosTop;
    }

    public void setPrintPosTop(float printPosTop) {
        PrintPosTop = printPosTop;
    }

    public float getPrintPosLeft() {
        return PrintPosLeft;
    }

    public void setPrintPosLeft(float printPosLeft) {
        PrintPosLeft = printPosLeft;
    }

    public boolean isNeedCosign() {
        return NeedCosign;
    }

    public void setNeedCosign(boolean needCosign) {
        NeedCosign = needCosign;
    }

    public boolean isNeedResetPwd() {
        return NeedResetPwd;
    }

    public void setNeedResetPwd(boolean needResetPwd) {
        NeedResetPwd = needResetPwd;
    }

    public boolean isNeedUpdateData() {
        return NeedUpdateData;
    }

    public void setNeedUpdateData(boolean needUpdateData) {
        NeedUpdateData = needUpdateData;
    }

    public int getLoginFailNum() {
        return LoginFailNum;
    }

    public void setLoginFailNum(int loginFailNum) {
        LoginFailNum = loginFailNum;
    }

    public Date getUpdatedPwdTime() {
        return UpdatedPwdTime;
    }

    public void setUpdatedPwdTime(Date updatedPwdTime) {
        UpdatedPwdTime = updatedPwdTime;
    }

    public Date getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(Date loginTime) {
        LoginTime = loginTime;
    }

    public Date getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(Date expiredTime) {
        ExpiredTime = expiredTime;
    }

    public boolean isSystemLock() {
        return SystemLock;
    }

    public void setSystemLock(boolean systemLock) {
        SystemLock = systemLock;
    }

    public int getSystemTimeout() {
        return SystemTimeout;
    }

    public void setSystemTimeout(int systemTimeout) {
        SystemTimeout = systemTimeout;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isNeedBindWechat() {
        return NeedBindWechat;
    }

    public void setNeedBindWechat(boolean needBindWechat) {
        NeedBindWechat = needBindWechat;
    }

    public String getWeChatName() {
        return WeChatName;
    }

    public void setWeChatName(String weChatName) {
        WeChatName = weChatName;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public int getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public String getServiceToken() {
        return ServiceToken;
    }

    public void setServiceToken(String serviceToken) {
        ServiceToken = serviceToken;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getClinicName() {
        return ClinicName;
    }

    public void setClinicName(String clinicName) {
        ClinicName = clinicName;
    }

    public String getSupportName() {
        return SupportName;
    }

    public void setSupportName(String supportName) {
        SupportName = supportName;
    }

    public String getSupportPhone() {
        return SupportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        SupportPhone = supportPhone;
    }

    public String getBookingTip() {
        return BookingTip;
    }

    public void setBookingTip(String bookingTip) {
        BookingTip = bookingTip;
    }

    public boolean isInitialAccount() {
        return IsInitialAccount;
    }

    public void setIsInitialAccount(boolean initialAccount) {
        IsInitialAccount = initialAccount;
    }

    public String getGenderStr() {
        // Only the exact value 1 selects the first label. Any other value, including 0 and
        // negative numbers, falls through to the second.
        if (Gender == 1) {
            return "男";
        }
        return "女";
    }

    /**
     * 医生头像用公共接口获取
     */
    public String getPhotoUrl() {

        // Builds the URL from PhotoSID and ClinicID through GetPhotoTool, so changing either field
        // changes the URL returned.
        return GetPhotoTool.getPhotoUrl(PhotoSID, ClinicID);
    }

    /**
     * 当前登录账号是否有医生身份
     *
     * @return
     */
    public boolean isDoctorRole() {
        // Reads the role of the employee returned by
        // MedicalApplication.sInstance.getLoginEmployee(), not this object's EmployeeRole, so the
        // result is the same whichever Employee it is called on. It needs a login employee to be
        // set.
        if ((MedicalApplication.sInstance.getLoginEmployee().getEmployeeRole()
                & Employee.DOCTOR) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前账号是否有对应的权限
     */
    public boolean hasRole(int role) {
        // True when any bit of role is also set in EmployeeRole. For example, with EmployeeRole
        // 0x3 (DOCTOR and NURSE), hasRole(NURSE) gives 0x2 & 0x3 = 0x2, which is true.
        // hasRole(0x6) is also true, because a combined mask passes if even one of its bits
        // matches.
        return (role & getEmployeeRole()) != 0;
    }

    /**
     * 判断当前账号是否有对应的子权限
     */
    public boolean hasSubRole(int role) {
        // Same any-bit test as hasRole, but against EmployeeSubjoin. A role of 0 always gives
        // false.
        return (role & EmployeeSubjoin) != 0;
    }

    /**
     * 是否有医生助理角色(子权限)
     */
    public boolean hasDoctorAssistant() {
        // Tests bit 0x8 in EmployeeSubjoin. The same value 0x8 in EmployeeRole means SCREEN, so
        // the sub-role field matters here.
        return hasSubRole(Employee.DOCTOR_ASSISTANT);
    }

    /**
     * 是否有医生助理角色(老权限)
     */
    public boolean hasOldDoctorAssistant() {
        // Shifts 0x8 left by 10 to get 0x2000 and tests that bit in EmployeeRole. The role and
        // sub-role fields keep this role at different bit positions.
        return hasRole(Employee.DOCTOR_ASSISTANT << 10);
    }

    public ArrayList<String> getScreenIPList() {
        return ScreenIPList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getScreenIPList.
     */
    public void setScreenIPList(ArrayList<String> screenIPList) {
        ScreenIPList = screenIPList;
    }


    public String getResumeTag() {
        return ResumeTag;
    }

    public void setResumeTag(String resumeTag) {
        ResumeTag = resumeTag;
    }

    public String getResumeTitle() {
        return ResumeTitle;
    }

    public void setResumeTitle(String resumeTitle) {
        ResumeTitle = resumeTitle;
    }

    public String getFeeDescription() {
        return FeeDescription;
    }

    public void setFeeDescription(String feeDescription) {
        FeeDescription = feeDescription;
    }

    public String getESignature() {
        return ESignature;
    }

    public void setESignature(String ESignature) {
        this.ESignature = ESignature;
    }

    @Override
    public String toString() {
        // Lists the fields from id through ScreenIPList, skipping ResumeTag, ResumeTitle,
        // FeeDescription, RegistrationFee, IPAddress, isSel, ESignature, WebID, OpenIDYZD and
        // EmployeeSubjoin. Dates print through Date.toString and null values print as null.
        return "Employee{" +
                "id=" + id +
                ", EmployeeID=" + EmployeeID +
                ", ClinicID=" + ClinicID +
                ", EmployeeCode='" + EmployeeCode + '\'' +
                ", EmployeeName='" + EmployeeName + '\'' +
                ", EmployeeNickName='" + EmployeeNickName + '\'' +
                ", LoginID='" + LoginID + '\'' +
                ", LoginPwd='" + LoginPwd + '\'' +
                ", EmployeeRole=" + EmployeeRole +
                ", SupportDoctorID=" + SupportDoctorID +
                ", PhotoID=" + PhotoID +
                ", PhotoSID=" + PhotoSID +
                ", Gender=" + Gender +
                ", DOB=" + DOB +
                ", IDCard='" + IDCard + '\'' +
                ", QRCode='" + QRCode + '\'' +
                ", EmployeeTitle='" + EmployeeTitle + '\'' +
                ", EMRType='" + EMRType + '\'' +
                ", GraduateSchool='" + GraduateSchool + '\'' +
                ", SpecialtyCode='" + SpecialtyCode + '\'' +
                ", SpecialtyName='" + SpecialtyName + '\'' +
                ", UnionID='" + UnionID + '\'' +
                ", OpenID='" + OpenID + '\'' +
                ", HasCertification=" + HasCertification +
                ", ZiGeNo='" + ZiGeNo + '\'' +
                ", ZhiYeNo='" + ZhiYeNo + '\'' +
                ", ZhiYeType='" + ZhiYeType + '\'' +
                ", ZhiYeRange='" + ZhiYeRange + '\'' +
                ", ZhiYeIssuedTime=" + ZhiYeIssuedTime +
                ", CountryID=" + CountryID +
                ", ProvinceID=" + ProvinceID +
                ", CityID=" + CityID +
                ", DistrictID=" + DistrictID +
                ", Street='" + Street + '\'' +
                ", Address='" + Address + '\'' +
                ", WorkPhone='" + WorkPhone + '\'' +
                ", WorkEmail='" + WorkEmail + '\'' +
                ", WorkWX='" + WorkWX + '\'' +
                ", Resume='" + Resume + '\'' +
                ", PrintPosTop=" + PrintPosTop +
                ", PrintPosLeft=" + PrintPosLeft +
                ", NeedCosign=" + NeedCosign +
                ", NeedResetPwd=" + NeedResetPwd +
                ", NeedUpdateData=" + NeedUpdateData +
                ", LoginFailNum=" + LoginFailNum +
                ", UpdatedPwdTime=" + UpdatedPwdTime +
                ", LoginTime=" + LoginTime +
                ", ExpiredTime=" + ExpiredTime +
                ", SystemLock=" + SystemLock +
                ", SystemTimeout=" + SystemTimeout +
                ", Status=" + Status +
                ", NeedBindWechat=" + NeedBindWechat +
                ", WeChatName='" + WeChatName + '\'' +
                ", UpdatedBy=" + UpdatedBy +
                ", UpdatedTime=" + UpdatedTime +
                ", CreatedBy=" + CreatedBy +
                ", CreatedTime=" + CreatedTime +
                ", DeviceID=" + DeviceID +
                ", ServiceToken='" + ServiceToken + '\'' +
                ", URL='" + URL + '\'' +
                ", ClinicName='" + ClinicName + '\'' +
                ", SupportName='" + SupportName + '\'' +
                ", SupportPhone='" + SupportPhone + '\'' +
                ", IsInitialAccount=" + IsInitialAccount +
                ", BookingTip='" + BookingTip + '\'' +
                ", ScreenIPList=" + ScreenIPList +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here is the wire format. readFromParcel and the Parcel constructor
        // read the same types in the same sequence, so adding, removing or reordering a field here
        // without the same change in both readers shifts every later value and corrupts the
        // rebuilt object.
        dest.writeInt(this.id);
        dest.writeInt(this.EmployeeID);
        dest.writeInt(this.ClinicID);
        dest.writeString(this.EmployeeCode);
        dest.writeString(this.EmployeeName);
        dest.writeString(this.EmployeeNickName);
        dest.writeString(this.LoginID);
        dest.writeString(this.LoginPwd);
        dest.writeInt(this.EmployeeRole);
        dest.writeInt(this.SupportDoctorID);
        dest.writeInt(this.PhotoID);
        dest.writeInt(this.PhotoSID);
        dest.writeInt(this.Gender);
        // Dates become a long of epoch milliseconds, and null becomes -1. The readers map -1 back
        // to null, so a Date exactly at -1 ms would also come back as null.
        dest.writeLong(this.DOB != null ? this.DOB.getTime() : -1);
        dest.writeString(this.IDCard);
        dest.writeString(this.QRCode);
        dest.writeString(this.EmployeeTitle);
        dest.writeString(this.EMRType);
        dest.writeString(this.GraduateSchool);
        dest.writeString(this.SpecialtyCode);
        dest.writeString(this.SpecialtyName);
        dest.writeString(this.UnionID);
        dest.writeString(this.OpenID);
        // HasCertification travels as a plain int, so every certification bit set on it survives
        // the round trip.
        dest.writeInt(this.HasCertification);
        dest.writeString(this.ZiGeNo);
        dest.writeString(this.ZhiYeNo);
        dest.writeString(this.ZhiYeType);
        dest.writeString(this.ZhiYeRange);
        dest.writeLong(this.ZhiYeIssuedTime != null ? this.ZhiYeIssuedTime.getTime() : -1);
        dest.writeInt(this.CountryID);
        dest.writeInt(this.ProvinceID);
        dest.writeInt(this.CityID);
        dest.writeInt(this.DistrictID);
        dest.writeString(this.Street);
        dest.writeString(this.Address);
        dest.writeString(this.WorkPhone);
        dest.writeString(this.WorkEmail);
        dest.writeString(this.WorkWX);
        dest.writeString(this.Resume);
        // The two floats are written as floats and must be read back with readFloat at the same
        // point, or the values that follow shift.
        dest.writeFloat(this.PrintPosTop);
        dest.writeFloat(this.PrintPosLeft);
        // Each boolean is written as one byte, 1 or 0. The readers treat any nonzero byte as true.
        dest.writeByte(this.NeedCosign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.NeedResetPwd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.NeedUpdateData ? (byte) 1 : (byte) 0);
        dest.writeInt(this.LoginFailNum);
        dest.writeLong(this.UpdatedPwdTime != null ? this.UpdatedPwdTime.getTime() : -1);
        dest.writeLong(this.LoginTime != null ? this.LoginTime.getTime() : -1);
        dest.writeLong(this.ExpiredTime != null ? this.ExpiredTime.getTime() : -1);
        dest.writeByte(this.SystemLock ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SystemTimeout);
        dest.writeInt(this.Status);
        dest.writeByte(this.NeedBindWechat ? (byte) 1 : (byte) 0);
        dest.writeString(this.WeChatName);
        dest.writeInt(this.UpdatedBy);
        dest.writeLong(this.UpdatedTime != null ? this.UpdatedTime.getTime() : -1);
        dest.writeInt(this.CreatedBy);
        dest.writeLong(this.CreatedTime != null ? this.CreatedTime.getTime() : -1);
        dest.writeInt(this.DeviceID);
        dest.writeString(this.ServiceToken);
        dest.writeString(this.URL);
        dest.writeString(this.ClinicName);
        dest.writeString(this.SupportName);
        dest.writeString(this.SupportPhone);
        // IsInitialAccount comes after the support contact strings and before BookingTip, which
        // both readers mirror.
        dest.writeByte(this.IsInitialAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.BookingTip);
        dest.writeString(this.ResumeTag);
        dest.writeString(this.ResumeTitle);
        dest.writeString(this.FeeDescription);
        // Writes the list length and then each string. A null list is written so that
        // createStringArrayList returns null on the reading side.
        dest.writeStringList(this.ScreenIPList);
        dest.writeString(this.ESignature);
        // WebID is parceled even though the Java transient modifier keeps it out of Serializable
        // output.
        dest.writeString(this.WebID);
        // EmployeeSubjoin is the last value written. Any new field appended here must also be read
        // last in both readers.
        dest.writeInt(this.EmployeeSubjoin);
    }

    /**
     * Overwrites every parceled field of this existing object from source, in the exact order
     * writeToParcel wrote them. Fields that writeToParcel skips keep their current values rather
     * than being reset.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.EmployeeID = source.readInt();
        this.ClinicID = source.readInt();
        this.EmployeeCode = source.readString();
        this.EmployeeName = source.readString();
        this.EmployeeNickName = source.readString();
        this.LoginID = source.readString();
        this.LoginPwd = source.readString();
        this.EmployeeRole = source.readInt();
        this.SupportDoctorID = source.readInt();
        this.PhotoID = source.readInt();
        this.PhotoSID = source.readInt();
        this.Gender = source.readInt();
        long tmpDOB = source.readLong();
        // Reverses the -1 sentinel: -1 gives null, and any other value gives a Date at those epoch
        // milliseconds.
        this.DOB = tmpDOB == -1 ? null : new Date(tmpDOB);
        this.IDCard = source.readString();
        this.QRCode = source.readString();
        this.EmployeeTitle = source.readString();
        this.EMRType = source.readString();
        this.GraduateSchool = source.readString();
        this.SpecialtyCode = source.readString();
        this.SpecialtyName = source.readString();
        this.UnionID = source.readString();
        this.OpenID = source.readString();
        this.HasCertification = source.readInt();
        this.ZiGeNo = source.readString();
        this.ZhiYeNo = source.readString();
        this.ZhiYeType = source.readString();
        this.ZhiYeRange = source.readString();
        long tmpZhiYeIssuedTime = source.readLong();
        // ZhiYeIssuedTime uses the same -1 null marker as DOB and sits between ZhiYeRange and
        // CountryID in the sequence.
        this.ZhiYeIssuedTime = tmpZhiYeIssuedTime == -1 ? null : new Date(tmpZhiYeIssuedTime);
        this.CountryID = source.readInt();
        this.ProvinceID = source.readInt();
        this.CityID = source.readInt();
        this.DistrictID = source.readInt();
        this.Street = source.readString();
        this.Address = source.readString();
        this.WorkPhone = source.readString();
        this.WorkEmail = source.readString();
        this.WorkWX = source.readString();
        this.Resume = source.readString();
        this.PrintPosTop = source.readFloat();
        this.PrintPosLeft = source.readFloat();
        // Booleans come back as true for any nonzero byte, matching the 1 or 0 that writeToParcel
        // stored.
        this.NeedCosign = source.readByte() != 0;
        this.NeedResetPwd = source.readByte() != 0;
        this.NeedUpdateData = source.readByte() != 0;
        this.LoginFailNum = source.readInt();
        long tmpUpdatedPwdTime = source.readLong();
        this.UpdatedPwdTime = tmpUpdatedPwdTime == -1 ? null : new Date(tmpUpdatedPwdTime);
        long tmpLoginTime = source.readLong();
        this.LoginTime = tmpLoginTime == -1 ? null : new Date(tmpLoginTime);
        long tmpExpiredTime = source.readLong();
        this.ExpiredTime = tmpExpiredTime == -1 ? null : new Date(tmpExpiredTime);
        // SystemLock is read between ExpiredTime and SystemTimeout, matching its position in
        // writeToParcel.
        this.SystemLock = source.readByte() != 0;
        this.SystemTimeout = source.readInt();
        this.Status = source.readInt();
        this.NeedBindWechat = source.readByte() != 0;
        this.WeChatName = source.readString();
        this.UpdatedBy = source.readInt();
        long tmpUpdatedTime = source.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.CreatedBy = source.readInt();
        long tmpCreatedTime = source.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        this.DeviceID = source.readInt();
        this.ServiceToken = source.readString();
        this.URL = source.readString();
        this.ClinicName = source.readString();
        this.SupportName = source.readString();
        this.SupportPhone = source.readString();
        this.IsInitialAccount = source.readByte() != 0;
        this.BookingTip = source.readString();
        this.ResumeTag = source.readString();
        this.ResumeTitle = source.readString();
        this.FeeDescription = source.readString();
        // Builds a new ArrayList from the written strings, or null if a null list was written, so
        // the rebuilt object never shares a list with the writer.
        this.ScreenIPList = source.createStringArrayList();
        this.ESignature = source.readString();
        this.WebID = source.readString();
        // EmployeeSubjoin is read last, as it was written last. After this the Parcel position is
        // past this Employee's data.
        this.EmployeeSubjoin = source.readInt();
    }

    /**
     * Called by CREATOR.createFromParcel. It reads the same sequence as readFromParcel but starts
     * from a fresh object, so fields that are not parceled (RegistrationFee, IPAddress, isSel,
     * OpenIDYZD) stay at their defaults.
     */
    protected Employee(Parcel in) {
        this.id = in.readInt();
        this.EmployeeID = in.readInt();
        this.ClinicID = in.readInt();
        this.EmployeeCode = in.readString();
        this.EmployeeName = in.readString();
        this.EmployeeNickName = in.readString();
        this.LoginID = in.readString();
        this.LoginPwd = in.readString();
        this.EmployeeRole = in.readInt();
        this.SupportDoctorID = in.readInt();
        this.PhotoID = in.readInt();
        this.PhotoSID = in.readInt();
        this.Gender = in.readInt();
        long tmpDOB = in.readLong();
        // A -1 long marks a null DOB, and any other value becomes a Date at those epoch
        // milliseconds.
        this.DOB = tmpDOB == -1 ? null : new Date(tmpDOB);
        this.IDCard = in.readString();
        this.QRCode = in.readString();
        this.EmployeeTitle = in.readString();
        this.EMRType = in.readString();
        this.GraduateSchool = in.readString();
        this.SpecialtyCode = in.readString();
        this.SpecialtyName = in.readString();
        this.UnionID = in.readString();
        this.OpenID = in.readString();
        this.HasCertification = in.readInt();
        this.ZiGeNo = in.readString();
        this.ZhiYeNo = in.readString();
        this.ZhiYeType = in.readString();
        this.ZhiYeRange = in.readString();
        long tmpZhiYeIssuedTime = in.readLong();
        this.ZhiYeIssuedTime = tmpZhiYeIssuedTime == -1 ? null : new Date(tmpZhiYeIssuedTime);
        this.CountryID = in.readInt();
        this.ProvinceID = in.readInt();
        this.CityID = in.readInt();
        this.DistrictID = in.readInt();
        this.Street = in.readString();
        this.Address = in.readString();
        this.WorkPhone = in.readString();
        this.WorkEmail = in.readString();
        this.WorkWX = in.readString();
        this.Resume = in.readString();
        this.PrintPosTop = in.readFloat();
        this.PrintPosLeft = in.readFloat();
        // Each boolean here is one byte, and nonzero means true.
        this.NeedCosign = in.readByte() != 0;
        this.NeedResetPwd = in.readByte() != 0;
        this.NeedUpdateData = in.readByte() != 0;
        this.LoginFailNum = in.readInt();
        long tmpUpdatedPwdTime = in.readLong();
        this.UpdatedPwdTime = tmpUpdatedPwdTime == -1 ? null : new Date(tmpUpdatedPwdTime);
        long tmpLoginTime = in.readLong();
        this.LoginTime = tmpLoginTime == -1 ? null : new Date(tmpLoginTime);
        long tmpExpiredTime = in.readLong();
        this.ExpiredTime = tmpExpiredTime == -1 ? null : new Date(tmpExpiredTime);
        this.SystemLock = in.readByte() != 0;
        this.SystemTimeout = in.readInt();
        this.Status = in.readInt();
        this.NeedBindWechat = in.readByte() != 0;
        this.WeChatName = in.readString();
        this.UpdatedBy = in.readInt();
        long tmpUpdatedTime = in.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.CreatedBy = in.readInt();
        long tmpCreatedTime = in.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        this.DeviceID = in.readInt();
        this.ServiceToken = in.readString();
        this.URL = in.readString();
        this.ClinicName = in.readString();
        this.SupportName = in.readString();
        this.SupportPhone = in.readString();
        this.IsInitialAccount = in.readByte() != 0;
        this.BookingTip = in.readString();
        this.ResumeTag = in.readString();
        this.ResumeTitle = in.readString();
        this.FeeDescription = in.readString();
        // Rebuilds ScreenIPList as a fresh ArrayList, or null if the writer's list was null.
        this.ScreenIPList = in.createStringArrayList();
        this.ESignature = in.readString();
        this.WebID = in.readString();
        // Reading EmployeeSubjoin last keeps the constructor in step with writeToParcel; any field
        // appended there needs a matching read here and in readFromParcel.
        this.EmployeeSubjoin = in.readInt();
    }

}
