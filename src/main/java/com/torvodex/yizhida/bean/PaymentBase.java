/*
 * Records one payment part as a platform string, an int amount and an int transaction ID, and
 * supports Android parceling. The nested PaymentType enum fixes each method's string through
 * toString, and getTradePlatformString turns those strings into Chinese display labels. The Parcel
 * writer and the protected Parcel constructor must keep the same string, int, int order.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结账基类
 */
public class PaymentBase implements Parcelable {
    /**
     * 支付方式
     */
    public enum PaymentType {
        /**
         * 现金收款
         */
        Cash {
            @Override
            public String toString() {
                return "Cash";
            }
        },

        /**
         * 微信收款
         */
        WeChat {
            @Override
            public String toString() {
                return "WeChat";
            }
        },

        /**
         * 支付宝收款
         */
        Alipay {
            @Override
            public String toString() {
                return "Alipay";
            }
        },

        /**
         * 银联刷卡收款
         */
        Unionpay {
            @Override
            public String toString() {
                return "Unionpay";
            }
        },

        /**
         * 医保收款
         */
        Medicare {
            @Override
            public String toString() {
                return "Medicare";
            }
        },

        /**
         * 储存卡收款
         */
        Scorecard {
            // Scorecard's toString gives PrepayCard and BonusPoints gives Point, so for these two
            // constants name() differs from toString(). Store the toString() value in
            // TradePlatform to get a label back.
            @Override
            public String toString() {
                return "PrepayCard";
            }
        },

        /**
         * 积分支付
         */
        BonusPoints {
            @Override
            public String toString() {
                return "Point";
            }
        },

        /**
         * AnyiLab
         */
        AnyiLab {
            @Override
            public String toString() {
                return "AnyiLab";
            }
        },

        /**
         * 在院人员收费
         */
        Clinic {
            @Override
            public String toString() {
                return "Clinic";
            }
        }
    }

    // 支付方式
    private String TradePlatform;
    // 支付金额
    private int TotalFeePart;
    // 流水号
    private int TransactionID;

    public String getTradePlatform() {
        return this.TradePlatform;
    }

    /**
     * Requires TradePlatform to be set, because a Java switch on a null String throws
     * NullPointerException. Any string outside the cases, such as the constant name Scorecard,
     * returns the unknown-method label, while PrepayCard returns the stored-value-card label.
     */
    public String getTradePlatformString() {
        String tradePlatform;
        switch (this.TradePlatform) {
            case "WeChat":
                tradePlatform = "微信";
                break;
            case "Alipay":
                tradePlatform = "支付宝";
                break;
            case "Unionpay":
                tradePlatform = "刷卡";
                break;
            case "PrepayCard":
                tradePlatform = "储值卡";
                break;
            case "AnyiLab":
                tradePlatform = "安伊医检";
                break;
            case "Point":
                tradePlatform = "积分";
                break;
            case "Medicare":
                tradePlatform = "医保";
                break;
            case "Cash":
                tradePlatform = "现金";
                break;
            case "Clinic":
                tradePlatform = "在院人员收费";
                break;
            default:
                tradePlatform = "未知支付方式";
                break;
        }

        return tradePlatform;
    }

    /**
     * Stores any string unchecked, so matching getTradePlatformString's cases is left to the
     * caller.
     */
    public void setTradePlatform(String value) {
        this.TradePlatform = value;
    }

    public int getTotalFeePart() {
        return this.TotalFeePart;
    }

    public void setTotalFeePart(int value) {
        this.TotalFeePart = value;
    }

    public int getTransactionID() {
        return this.TransactionID;
    }

    public void setTransactionID(int value) {
        this.TransactionID = value;
    }

    public PaymentBase() {

    }

    /**
     * Write order is string, then fee, then transaction ID, matching the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.TradePlatform);
        dest.writeInt(this.TotalFeePart);
        dest.writeInt(this.TransactionID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling always runs the protected constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PaymentBase> CREATOR = new Creator<PaymentBase>() {
        public PaymentBase createFromParcel(Parcel in) {
            return new PaymentBase(in);
        }

        public PaymentBase[] newArray(int size) {
            return new PaymentBase[size];
        }
    };

    /**
     * writeString accepts null, so a null TradePlatform survives a round trip and still makes
     * getTradePlatformString throw.
     */
    protected PaymentBase (Parcel in) {
        this.TradePlatform = in.readString();
        this.TotalFeePart = in.readInt();
        this.TransactionID = in.readInt();
    }
}
