/*
 * Holds one drug record (IDs, names, photo references, prices, stock, sale limits and expiry
 * dates) and lets it pass between Android components as a Parcelable. Most members are plain
 * getters and setters. A few derive values for display or rules: getPurchasePriceLast keeps the
 * part before a slash, getSaleCountStart reports 0 as 1, the sale-limit methods treat 0 as
 * unlimited, and getExpiredTimeString builds a localized expiry label from DateUtils and string
 * resources. writeToParcel, readFromParcel and the Parcel constructor must visit the fields in the
 * same order and with the same types, because a Parcel carries no field names.
 */
package com.torvodex.yizhida.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class DrugInfo implements Parcelable {
	private int ClinicID;
	private int DrugID;
	private int ProviderID;
	/**
     * 药品助记码
	 */
	private String SimpleName;
	/**
	 * 厂家名称
	 */
	private String ProviderName;
	/**
	 * 药品名称
	 */
	private String DrugName;
	/**
	 * 封面图片ID
	 */
	private String DrugPhotoID;
    
	/**
	 * Single photo URL, parceled as its own string just after DrugPhotoID. Nothing in this class
	 * keeps it in step with DrugPhotoURLList, which is written separately.
	 */
	private String DrugPhotoURL;
    /**
     * 封面图片列表
     */
    private ArrayList<String> DrugPhotoURLList;    
	/**
	 * 封面图片ID2
	 */
	private String DrugPhotoID2;
    
	/**
	 * These two IDs have no counterpart in DetailPhotoURLList inside this class. They are parceled
	 * between DrugPhotoID2 and that list.
	 */
	private String DetailPhotoID;
	private String DetailPhotoID2;
    
    /**
     * 详细介绍图片
     */
    private ArrayList<String> DetailPhotoURLList;
    
    /**
     * 批准文号
     */
    private String ApprovalNo;
	/**
	 * 规格
	 */
	private String Specification;
	/**
	 * 产地
	 */
	private String Manufacturer;
	/**
	 * 单位-通用名
	 */
	private String UnitGeneric;
	/**
	 * 零售价
	 */
	private int SalePrice;
	/**
	 * 会员价
	 */
	private int SpecialPrice;
	/**
	 * 进货价格
	 */
	private float PurchasePrice;
	/**
	 * 单位库存
	 */
	private String InventoryQuantityString;
	/**
	 * 最近一次进货价
	 */
	private String PurchasePriceLast;
	/**
	 * 最小单位库存
	 */
	private int InventoryQuantity;
	/**
	 * 最小单位最大销售量
	 */
	private int SaleCountLimit;

	/**
	 * 最小单位起售量
	 */
	private int SaleCountStart;

    /**
     * 库存到期时间
     */
    private Date ExpiredTimeInventory;

    /**
     * 价格到期时间
     */
    private Date ExpiredTimePrice;

    /**
     * 省ID
     */
    private int ProvinceID;
    /**
     * 市ID
     */
    private int CityID;

    /**
     * 折扣
     */
    private int Discount;

    /**
     * 国药准字
     */
    private String DrugNo;
    /**
     * 药品副标题
     */
    private String DrugTitle;
    /**
     * 是否启用
     */
    private boolean Enabled;
     /**
     * 追加销售单价
     */
    private int SalePriceAppend;

    /**
     * 销量
     */
    private int SaleQuantity;

    /**
     * 是否选中 UI显示
     */
    private boolean isSelected;

    /** 原价 */
    private int SalePriceOld;
    
    /**
     * 备注
     */
    private String TipNote;
    /**
     * 退换货说明
     */
    private String TipRefund;
    
    /**
     * 商品id
     */
    private int ProductID;

	public int getClinicID() {
		return ClinicID;
	}

	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}

	public int getDrugID() {
		return DrugID;
	}

	public void setDrugID(int drugID) {
		DrugID = drugID;
	}

	public int getProviderID() {
		return ProviderID;
	}

	public void setProviderID(int providerID) {
		ProviderID = providerID;
	}

	public String getSimpleName() {
		return SimpleName;
	}

	public void setSimpleName(String simpleName) {
		SimpleName = simpleName;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public String getDrugName() {
		return DrugName;
	}

	public void setDrugName(String drugName) {
		DrugName = drugName;
	}

	public String getDrugPhotoID() {
		return DrugPhotoID;
	}

	public void setDrugPhotoID(String drugPhotoID) {
		DrugPhotoID = drugPhotoID;
	}

    public String getDrugPhotoURL() {
        return DrugPhotoURL;
    }

    public void setDrugPhotoURL(String drugPhotoURL) {
        DrugPhotoURL = drugPhotoURL;
    }
    
    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes
     * this object's list.
     */
    public ArrayList<String> getDrugPhotoURLList() {
        return DrugPhotoURLList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setDrugPhotoURLList(ArrayList<String> drugPhotoURLList) {
        DrugPhotoURLList = drugPhotoURLList;
    }
    
	public String getDrugPhotoID2() {
		return DrugPhotoID2;
	}

	public void setDrugPhotoID2(String drugPhotoID2) {
		DrugPhotoID2 = drugPhotoID2;
	}

	public String getDetailPhotoID() {
		return DetailPhotoID;
	}

	public void setDetailPhotoID(String detailPhotoID) {
		DetailPhotoID = detailPhotoID;
	}

	public String getDetailPhotoID2() {
		return DetailPhotoID2;
	}

	public void setDetailPhotoID2(String detailPhotoID2) {
		DetailPhotoID2 = detailPhotoID2;
	}

    public ArrayList<String> getDetailPhotoURLList() {
        return DetailPhotoURLList;
    }

    public void setDetailPhotoURLList(ArrayList<String> detailPhotoURLList) {
        DetailPhotoURLList = detailPhotoURLList;
    }
    
    public String getApprovalNo() {
        return ApprovalNo;
    }

    public void setApprovalNo(String approvalNo) {
        ApprovalNo = approvalNo;
    }
    
	public String getSpecification() {
		return Specification;
	}

	public void setSpecification(String specification) {
		Specification = specification;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		Manufacturer = manufacturer;
	}

	public String getUnitGeneric() {
		return UnitGeneric;
	}

	public void setUnitGeneric(String unitGeneric) {
		UnitGeneric = unitGeneric;
	}

	public int getSalePrice() {
		return SalePrice;
	}

	public void setSalePrice(int salePrice) {
		SalePrice = salePrice;
	}

	public int getSpecialPrice() {
		return SpecialPrice;
	}

	public void setSpecialPrice(int specialPrice) {
		SpecialPrice = specialPrice;
	}

	/**
	 * Unlike the int sale prices, the purchase price is a float and crosses the Parcel with
	 * writeFloat/readFloat.
	 */
	public float getPurchasePrice() {
		return PurchasePrice;
	}

	public void setPurchasePrice(float purchasePrice) {
		PurchasePrice = purchasePrice;
	}

	public String getInventoryQuantityString() {
		return InventoryQuantityString;
	}

	public void setInventoryQuantityString(String inventoryQuantityString) {
		InventoryQuantityString = inventoryQuantityString;
	}

	public String getPurchasePriceLast() {
		// 含有"/"时取第一段作为进货价
		if (PurchasePriceLast != null && PurchasePriceLast.contains("/")) {
			// Example: "12.5/10" splits into ["12.5", "10"], length 2, so "12.5" is returned.
			// Java's split drops trailing empty strings. "12.5/" therefore gives ["12.5"] (length
			// 1), and "/" gives an empty array. Both fail the length check and come back
			// unchanged, slash included.
			String[] prices = PurchasePriceLast.split("/");
			if (prices.length > 1) {
				return prices[0];
			}
		}
		// Values without a slash, and null, are returned as stored. The raw field, not this
		// trimmed value, is what writeToParcel sends.
		return PurchasePriceLast;
	}

	public void setPurchasePriceLast(String purchasePriceLast) {
		PurchasePriceLast = purchasePriceLast;
	}

	public int getInventoryQuantity() {
		return InventoryQuantity;
	}

	public void setInventoryQuantity(int inventoryQuantity) {
		InventoryQuantity = inventoryQuantity;
	}

	public int getSaleCountLimit() {
		return SaleCountLimit;
	}

	// 限购数量
	public String getSaleCountLimitText(Context mContext) {
		if (SaleCountLimit == 0) {
			// 0表示不限购
			return "";
		}
		// Context is needed only to resolve the string resource. For example, a limit of 5 fills
		// R.string.limit_count with 5. The 0 case above returns an empty string, so callers can
		// show nothing.
		return mContext.getString(R.string.limit_count, SaleCountLimit);
	}

	// 是否超过了最大的限购数量
	public boolean isExceedSaleCountLimit(int saleCount) {
		if (SaleCountLimit == 0) {
			// 不限购支持任意的数量
			return false;
		}
		// The comparison is strict: with a limit of 3, a count of 3 is allowed and 4 exceeds it. A
		// limit of 0 never reaches this line.
		return saleCount > SaleCountLimit;
	}

	public void setSaleCountLimit(int saleCountLimit) {
		SaleCountLimit = saleCountLimit;
	}

	public int getSaleCountStart() {
		// An unset int field is 0, so it is reported as a start quantity of 1. Negative values
		// pass through unchanged. writeToParcel still writes the raw field, so a 0 survives
		// parceling as 0.
		if (SaleCountStart == 0) {
			return 1;
		}
		return SaleCountStart;
	}

	public void setSaleCountStart(int saleCountStart) {
		SaleCountStart = saleCountStart;
	}

    public Date getExpiredTimeInventory() {
        return ExpiredTimeInventory;
    }

    public void setExpiredTimeInventory(Date expiredTimeInventory) {
        ExpiredTimeInventory = expiredTimeInventory;
    }

    public Date getExpiredTimePrice() {
        return ExpiredTimePrice;
    }

    public String getExpiredTimeString(Context mContext) {
        // Only the price expiry date is used here; ExpiredTimeInventory plays no part in this
        // label.
        String date = DateUtils.getYearMonthDayWithDash(getExpiredTimePrice());
        // TextUtils.isEmpty is true for both null and "", so either result comes back to the
        // caller untouched instead of being wrapped in the label.
        if (TextUtils.isEmpty(date)) {
            // 没有截止日期时直接返回
            return date;
        }
        // The date is formatted a second time, and that result is what fills the
        // R.string.expiration_date_to template.
        return mContext.getString(R.string.expiration_date_to, DateUtils.getYearMonthDayWithDash(getExpiredTimePrice()));
    }

    public void setExpiredTimePrice(Date expiredTimePrice) {
        ExpiredTimePrice = expiredTimePrice;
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

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public String getDrugNo() {
        return DrugNo;
    }

    public void setDrugNo(String drugNo) {
        DrugNo = drugNo;
    }

    public String getDrugTitle() {
        return DrugTitle;
    }

    public void setDrugTitle(String drugTitle) {
        DrugTitle = drugTitle;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public int getSalePriceAppend() {
        return SalePriceAppend;
    }

    public void setSalePriceAppend(int salePriceAppend) {
        SalePriceAppend = salePriceAppend;
    }

    public int getSaleQuantity() {
        return SaleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        SaleQuantity = saleQuantity;
    }

    /**
     * A UI-only selection flag. It is still written last in the Parcel, so the selection survives
     * being passed between components.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSalePriceOld() {
        return SalePriceOld;
    }

    public void setSalePriceOld(int salePriceOld) {
        SalePriceOld = salePriceOld;
    }

    public String getTipNote() {
        return TipNote;
    }

    public void setTipNote(String tipNote) {
        TipNote = tipNote;
    }

    public String getTipRefund() {
        return TipRefund;
    }

    public void setTipRefund(String tipRefund) {
        TipRefund = tipRefund;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order and type of each write below are the wire format. Each line must match,
		// position for position, the reads in readFromParcel and in the Parcel constructor. A
		// single mismatch shifts every later field.
		dest.writeInt(this.ClinicID);
		dest.writeInt(this.DrugID);
		dest.writeInt(this.ProviderID);
		dest.writeString(this.SimpleName);
		dest.writeString(this.ProviderName);
		dest.writeString(this.DrugName);
		dest.writeString(this.DrugPhotoID);
		dest.writeString(this.DrugPhotoURL);
        // A string list is written in one call. It is read back with createStringArrayList, which
        // builds a new ArrayList on the receiving side.
        dest.writeStringList(this.DrugPhotoURLList);
		dest.writeString(this.DrugPhotoID2);
		dest.writeString(this.DetailPhotoID);
		dest.writeString(this.DetailPhotoID2);
        dest.writeStringList(this.DetailPhotoURLList);
		dest.writeString(this.ApprovalNo);
		dest.writeString(this.Specification);
		dest.writeString(this.Manufacturer);
		dest.writeString(this.UnitGeneric);
		// The int prices, the float purchase price and the string price fields are each written
		// with their own type. The reading side must use the same three readers in this order.
		dest.writeInt(this.SalePrice);
		dest.writeInt(this.SpecialPrice);
		dest.writeFloat(this.PurchasePrice);
		dest.writeString(this.InventoryQuantityString);
		dest.writeString(this.PurchasePriceLast);
		dest.writeInt(this.InventoryQuantity);
		dest.writeInt(this.SaleCountLimit);
		dest.writeInt(this.SaleCountStart);
        // A Date is sent as epoch milliseconds from getTime(). A null Date is sent as -1, which
        // the read side turns back into null.
        dest.writeLong(this.ExpiredTimeInventory != null ? this.ExpiredTimeInventory.getTime() : -1);
        dest.writeLong(this.ExpiredTimePrice != null ? this.ExpiredTimePrice.getTime() : -1);
        dest.writeInt(this.ProvinceID);
        dest.writeInt(this.CityID);
        dest.writeInt(this.Discount);
        dest.writeString(this.DrugNo);
        dest.writeString(this.DrugTitle);
        // Booleans travel as one byte, 1 or 0. The read side treats any nonzero byte as true.
        dest.writeByte((byte) (this.Enabled ? 1 : 0));
        dest.writeInt(this.SalePriceAppend);
        dest.writeInt(this.SaleQuantity);
        dest.writeInt(this.SalePriceOld);
        // These three fields sit after SalePriceOld, and isSelected comes last. A new field has to
        // go at the same position in all three parceling methods.
        dest.writeString(TipNote);
        dest.writeString(TipRefund);
        dest.writeInt(ProductID);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
	}

	/**
	 * Overwrites every field of an existing instance from the Parcel's current position, in the
	 * same order as the constructor below. CREATOR does not call this; it is for callers that
	 * reuse an instance.
	 */
	public void readFromParcel(Parcel source) {
		this.ClinicID = source.readInt();
		this.DrugID = source.readInt();
		this.ProviderID = source.readInt();
		this.SimpleName = source.readString();
		this.ProviderName = source.readString();
		this.DrugName = source.readString();
		this.DrugPhotoID = source.readString();
		this.DrugPhotoURL = source.readString();
        this.DrugPhotoURLList = source.createStringArrayList();
		this.DrugPhotoID2 = source.readString();
		this.DetailPhotoID = source.readString();
		this.DetailPhotoID2 = source.readString();
        this.DetailPhotoURLList = source.createStringArrayList();
		this.ApprovalNo = source.readString();
		this.Specification = source.readString();
		this.Manufacturer = source.readString();
		this.UnitGeneric = source.readString();
		this.SalePrice = source.readInt();
		this.SpecialPrice = source.readInt();
		this.PurchasePrice = source.readFloat();
		this.InventoryQuantityString = source.readString();
		this.PurchasePriceLast = source.readString();
		this.InventoryQuantity = source.readInt();
		this.SaleCountLimit = source.readInt();
		this.SaleCountStart = source.readInt();
        long tmpExpiredTimeInventory = source.readLong();
        // Reverses the -1 convention used in writeToParcel: -1 becomes null, and any other value
        // becomes a Date with those milliseconds.
        this.ExpiredTimeInventory = tmpExpiredTimeInventory == -1 ? null : new Date(tmpExpiredTimeInventory);
        long tmpExpiredTimePrice = source.readLong();
        this.ExpiredTimePrice = tmpExpiredTimePrice == -1 ? null : new Date(tmpExpiredTimePrice);
        this.ProvinceID = source.readInt();
        this.CityID = source.readInt();
        this.Discount = source.readInt();
        this.DrugNo = source.readString();
        this.DrugTitle = source.readString();
        this.Enabled = source.readByte() != 0;
        this.SalePriceAppend = source.readInt();
        this.SaleQuantity = source.readInt();
        this.SalePriceOld = source.readInt();
        this.TipNote = source.readString();
        this.TipRefund = source.readString();
        this.ProductID = source.readInt();
        // The last read, matching the last write of isSelected. It leaves the Parcel positioned
        // just past this object's data.
        this.isSelected = source.readByte() != 0;
	}

	/**
	 * Leaves ints at 0, booleans false and references null. Under the rules above, this means no
	 * purchase limit and a start quantity reported as 1.
	 */
	public DrugInfo() {
	}

	/**
	 * Used by CREATOR when unparceling. It reads field by field exactly as readFromParcel does, so
	 * a change to either must be repeated in the other and in writeToParcel.
	 */
	protected DrugInfo(Parcel in) {
		this.ClinicID = in.readInt();
		this.DrugID = in.readInt();
		this.ProviderID = in.readInt();
		this.SimpleName = in.readString();
		this.ProviderName = in.readString();
		this.DrugName = in.readString();
		this.DrugPhotoID = in.readString();
		this.DrugPhotoURL = in.readString();
        this.DrugPhotoURLList = in.createStringArrayList();
		this.DrugPhotoID2 = in.readString();
		this.DetailPhotoID = in.readString();
		this.DetailPhotoID2 = in.readString();
        this.DetailPhotoURLList = in.createStringArrayList();
		this.ApprovalNo = in.readString();
		this.Specification = in.readString();
		this.Manufacturer = in.readString();
		this.UnitGeneric = in.readString();
		this.SalePrice = in.readInt();
		this.SpecialPrice = in.readInt();
		this.PurchasePrice = in.readFloat();
		this.InventoryQuantityString = in.readString();
		this.PurchasePriceLast = in.readString();
		this.InventoryQuantity = in.readInt();
		this.SaleCountLimit = in.readInt();
		this.SaleCountStart = in.readInt();
        long tmpExpiredTimeInventory = in.readLong();
        this.ExpiredTimeInventory = tmpExpiredTimeInventory == -1 ? null : new Date(tmpExpiredTimeInventory);
        long tmpExpiredTimePrice = in.readLong();
        this.ExpiredTimePrice = tmpExpiredTimePrice == -1 ? null : new Date(tmpExpiredTimePrice);
        this.ProvinceID = in.readInt();
        this.CityID = in.readInt();
        this.Discount = in.readInt();
        this.DrugNo = in.readString();
        this.DrugTitle = in.readString();
        this.Enabled = in.readByte() != 0;
        this.SalePriceAppend = in.readInt();
        this.SaleQuantity = in.readInt();
        this.SalePriceOld = in.readInt();
        this.TipNote = in.readString();
        this.TipRefund = in.readString();
        this.ProductID = in.readInt();
        // The last read, matching isSelected as the last write. Keeping this pairing intact keeps
        // the two read paths aligned with writeToParcel.
        this.isSelected=in.readByte() != 0;
	}

	/**
	 * Android's Parcelable mechanism looks up this public static CREATOR field. createFromParcel
	 * delegates to the protected Parcel constructor.
	 */
	public static final Creator<DrugInfo> CREATOR = new Creator<DrugInfo>() {
		public DrugInfo createFromParcel(Parcel source) {
			return new DrugInfo(source);
		}

		public DrugInfo[] newArray(int size) {
			// Allocates an array of the requested size with every slot null. The framework uses it
			// when unparceling arrays of this type.
			return new DrugInfo[size];
		}
	};

}
