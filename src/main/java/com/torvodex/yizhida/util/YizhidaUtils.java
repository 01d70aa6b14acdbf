/*
 * Display helpers for the clinic app: loading a drug photo through Universal Image Loader, filling
 * a Device object, and turning bit masks into slash-separated labels. The label builders share one
 * pattern: each set bit appends a name plus "/", unset bits normally clear an all-flag, and at the
 * end either the localized "all" string replaces the list or the trailing slash is cut. Module
 * labels read the clinic from MedicalApplication.sInstance. Role labels test an employee mask
 * against each Role's value.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.PlatformType;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Role;
import com.torvodex.yizhida.view.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 关于界面的一些公共方法
 */
public class YizhidaUtils {

    /**
     * 设置药品图片
     */
    public static void loadDrugImage(Drug drug, ImageView imageView) {
        // A photo id of 0 returns early without changing the view, so whatever image it already
        // shows stays.
        if (drug.getPhotoSID() == 0) {
            return;
        }

        // Images are fetched after a 150 ms delay in 16-bit RGB_565, honoring EXIF orientation,
        // and are cached neither in memory nor on disk, so each call fetches again.
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder().delayBeforeLoading(150)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(true).build();

        String imageUrl = "image://"+drug.getClinicID()+"."+drug.getPhotoSID();
        // The view is tagged with the URL it is waiting for, and the listener is given the view,
        // because loadImage does not bind the result to it.
        imageView.setTag(imageUrl);

        ImageLoader.getInstance().loadImage(imageUrl, mOptions,
                new AnimateFirstDisplayListener(imageView));

    }

    /**
     * 生成设备信息对象
     */
    public static Device getDevice(Context context) {
        Device device = new Device();
        // Platform type, OS release and model describe this device.
        device.setPlatform(PlatformType.ANDROID_PHONE.value());
        device.setPlatformVersion(Build.VERSION.RELEASE);
        device.setDeviceModel(Build.MODEL);
        return device;
    }

    /**
     * 根据诊所信息获取模板显示选项
     */
    public static String getModuleStringByClinic(Context context, boolean isDisplay) {
        boolean isAll = true;
        int module;
        String moduleString = "";
        if (isDisplay) {
            module = MedicalApplication.sInstance.getClinic().getModuleDisplay();
        } else {
            module = MedicalApplication.sInstance.getClinic().getModuleRequired();
        }
        // Bits 1 through 64 each add one label in a fixed order.
        if ((module & 1) != 0) {
            moduleString += context.getString(R.string.signs) + "/";
        } else {
            isAll = false;
        }
        if ((module & 2) != 0) {
            moduleString += context.getString(R.string.chief_complaint) + "/";
        } else {
            isAll = false;
        }
        if ((module & 4) != 0) {
            moduleString += context.getString(R.string.present_history) + "/";
        } else {
            isAll = false;
        }
        if ((module & 8) != 0) {
            moduleString += context.getString(R.string.diagnosis) + "/";
        } else {
            isAll = false;
        }
        if ((module & 16) != 0) {
            moduleString += context.getString(R.string.western_medicine_precription) + "/";
        } else {
            isAll = false;
        }
        // For required modules, bits 32 and 64 add labels but never clear isAll, so the first five
        // bits alone count as all. Example: module 31 gives the "all" string when isDisplay is
        // false but five labels joined by "/" when it is true.
        if ((module & 32) != 0) {
            moduleString += context.getString(R.string.chinese_medicine_prscription) + "/";
        } else if (isDisplay) {
            isAll = false;
        }
        if ((module & 64) != 0) {
            moduleString += context.getString(R.string.inspection_item) + "/";
        } else if (isDisplay) {
            isAll = false;
        }

        // With no bit set the result stays "" and is returned as is.
        if (isAll) {
            moduleString = context.getString(R.string.all);
        } else if (!StringUtils.isEmpty(moduleString)) {
            moduleString = moduleString.substring(0, moduleString.length() - 1);
        }

        return moduleString;
    }

    /**
     * 根据用户信息获取角色显示
     */
    public static String getRoleStringByEmployee(Context context, ArrayList<Role> roles, Employee employee) {
        boolean isAll = true;
        String roleString = "";
        // Example: roles with values 1, 2 and 4 and an employee mask of 5 give the first and third
        // role names joined by "/".
        for (Role role : roles) {
            if ((employee.getEmployeeRole() & role.getValue()) != 0) {
                // 外聘医生不显示
                if (role.getRoleName().equals("外聘医生")) {
                    continue;
                }
                roleString += role.getRoleName() + "/";

            } else {
                isAll = false;
            }
        }
        if (isAll) {
            roleString = context.getString(R.string.all);
        } else if (!StringUtils.isEmpty(roleString)) {
            roleString = roleString.substring(0, roleString.length() - 1);
        }

        return roleString;
    }

    /**
     * 根据用户信息获取角色显示
     */
    public static String getAddRoleStringByEmployee(Context context, ArrayList<Role> roles, Employee employee) {
        boolean isAll = true;
        String roleString = "";
        for (Role role : roles) {
            // Same pattern as getRoleStringByEmployee, but it tests the EmployeeSubjoin mask and
            // skips a different role name.
            if ((employee.EmployeeSubjoin & role.getValue()) != 0) {
                // 医生助理不显示
                if (role.getRoleName().equals("医生助理")) {
                    continue;
                }
                roleString += role.getRoleName() + "/";

            } else {
                isAll = false;
            }
        }
        if (isAll) {
            roleString = context.getString(R.string.all);
        } else if (!StringUtils.isEmpty(roleString)) {
            roleString = roleString.substring(0, roleString.length() - 1);
        }

        return roleString;
    }


}
