/*
 * Plain holder for one renewal bill: money amounts are strings in yuan, BillingID is an int, and
 * the trade time and renewed expiry are java.util.Date values.
 */
package com.torvodex.yizhida.renewal.model;

import java.util.Date;

public class RenewalBillingInfo {
     public int BillingID ;//续费账单信息的Id
     public  String TotalFeeYuan;// 需要支付的总金额，单位为元
     public  String TotalFeeRealYuan ;//需要支付的实际金额。单位为元
     public  String BillingType ;//待缴费、所有订单等的类型
     public  String BillingTitle;//账单信息的标题
     public  Date TradeTime;//账单支付的时间
     public  String ExtendAccountNum;//续费的总费用里面，续费的账号的缴纳费用
     public  String DiskSizeExtendNum;//续费的总费用里面，续费的磁盘的缴纳费用
     public  String AdditionSettingName  ;//续费的总费用里面，续费的某项可选续费项的费用总和
     public  String SystemEditionName ;//续费总费用里面，续费的版本的费用。
     public  String ClinicName ;//续费的是为哪家机构续费
     public  String Content ;//续费账号的日志信息
     public  Date ExpiredDateRenew; //系统自动给我计算的续费后的过期日期
}
