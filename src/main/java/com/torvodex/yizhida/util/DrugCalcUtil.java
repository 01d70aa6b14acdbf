/*
 * Prices a prescription. It turns a dosing plan (frequency, days, amount per take) into a sale
 * quantity, then folds priced drug uses into one fee entry per category, with discounts for VIP
 * members. State is shared through MedicalApplication statics: setVisitInfo fills the per-type use
 * maps, the herbal group list and the add-template from a visit. handlerDrugFee reads the group
 * list, and setOtherInfo reads the template, so setVisitInfo is expected to have loaded a visit
 * before fees are built.
 */
package com.torvodex.yizhida.util;

import android.util.ArrayMap;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisit;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DrugCalcUtil {
	/**
	 * Returns how many takes fall in one day, e.g. TID gives 3, Q8H gives 3, QOD gives 0.5. A null
	 * or unknown code falls through to 1, since equals is called on the constant.
	 */
	public static float getFrequencyFactorByFrequency(String frequency) {
		if ("QD".equals(frequency))
			return 1;
		else if ("BID".equals(frequency))
			return 2;
		else if ("TID".equals(frequency))
			return 3;
		else if ("QID".equals(frequency))
			return 4;
		else if ("QH".equals(frequency))
			return 24;
		else if ("Q2H".equals(frequency))
			return 12;
		else if ("Q4H".equals(frequency))
			return 6;
		else if ("Q6H".equals(frequency))
			return 4;
		else if ("Q8H".equals(frequency))
			return 3;
		else if ("QOD".equals(frequency))
			return (float) 0.5;
		else if ("Q3D".equals(frequency))
			return (float) 0.33333334;
		else if ("QN".equals(frequency))
			return 1;
		else if ("QWD".equals(frequency))
			return (float) 0.14285715;
		else if ("QMD".equals(frequency))
			return (float) 0.033333335;
		else
			return 1;
	}

	/**
	 * Worked case: BID for 3 days gives ceil(3*2)=6 takes; take 2 gives 12. If the take is in the
	 * drug's small unit, multiplying by dosage and then dividing by it cancels, leaving 12.
	 * Otherwise, with dosage 10, ceil(12/10)=2.
	 */
	public static String calculateAmount(Drug drug, DrugUse use) {
		float frequencyFactor = getFrequencyFactorByFrequency(use.getFrequency());
		float quantity = (float) Math.ceil(use.getDays() * frequencyFactor);
		quantity *= use.getTake();
		if (use.getTakeUnit().equals(drug.getUnitSmall())) {
			quantity *= drug.getDosage();
		}
		quantity = (float) Math.ceil(quantity / drug.getDosage());
		// Sale unit type 1 sells in the larger pack, so the count is divided by unitConvert and
		// rounded up, e.g. 12 with unitConvert 10 gives 2.
		if (use.getSaleUnitType() == 1) {
			return String.valueOf((int) Math.ceil(quantity / drug.getUnitConvert()));
		} else {
			return String.valueOf((int) quantity);
		}
	}

	/**
	 * Same chain as the other overload, but kept fractional through FloatOperationUtil, and
	 * rounded only at the end according to clinic settings.
	 */
	public static String calculateAmount(DrugUse use) {
		Drug drug = use.toDrug();
		float frequencyFactor = getFrequencyFactorByFrequency(use.getFrequency());
		frequencyFactor = FloatOperationUtil.mul(use.getDays(), frequencyFactor);
		float take = use.getTake();
		if (use.IsCeilRoundingOutbound) { // 针对 是中药才不向上取整
			if (use.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
					|| use.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
				// Only western and patent drugs have a fractional take rounded up here, e.g. 0.5
				// becomes 1 before it is multiplied by the take count.
				take = (float) Math.ceil(take);
			}
		}
		frequencyFactor = FloatOperationUtil.mul(frequencyFactor, take);
		if (use.getTakeUnit() != null && use.getTakeUnit().equals(drug.getUnitSmall())) {
			frequencyFactor = FloatOperationUtil.mul(frequencyFactor, drug.getDosage());
		}
		frequencyFactor = FloatOperationUtil.div(frequencyFactor, drug.getDosage());
		if (use.getSaleUnitType() == 1) {
			frequencyFactor = FloatOperationUtil.div(frequencyFactor, drug.getUnitConvert());
		}
		// Keeps two decimals, e.g. 1.666 becomes round(166.6)=167, which is 1.67.
		frequencyFactor = ((int) Math.round(frequencyFactor * 100f)) / (float) 100;
		// When the clinic does not allow fractional quantities, 1.67 is returned as "2".
		if (!MedicalApplication.sInstance.getClinic().isOfficeQuanNeedFloat()) {
			return String.valueOf((int) Math.ceil(frequencyFactor));
		}
		return String.valueOf(frequencyFactor);
	}

	// 自由处方费的最小单元是单个药品
	public static void handlerDrugFee(List<DrugUse> drugUses, List<OfficeVisitFee> officeVisitFees, ArrayList<Fee> feeList, Map<OfficeVisitFee, List<DrugUse>> map) {
		// Fees are integers in hundredths of a yuan, since FeeUtil divides totals by 100. Each
		// category keeps an undiscounted total and a discounted total, and a flag set when at
		// least one use of that type is seen.
		int xYOriginalFee = 0;
		int xYFee = 0;
		int zCYOriginalFee = 0;
		int zCYFee = 0;
		int zYOriginalFee = 0;
		int zYFee = 0;
		int clfOriginalFee = 0;
		int clfFee = 0;
		boolean xYFlag = false;
		boolean zCYFlag = false;
		boolean zYFlag = false;
		boolean clfFlag = false;
		// Clearing first means consumable bindings left from an earlier call do not carry into
		// this one.
		if (map != null) {
			map.clear();
		}
		for (Fee feeType : feeList) {
			if (feeType.getFeeCode().equals("CLF")) {
				FeeHelper.INSTANCE.handlerBindItem(feeType, drugUses, officeVisitFees);
				break;
			}
		}
		// Caches each herbal group's template by group number, so the shared group list is scanned
		// once per group rather than once per use.
		ArrayMap<String, DrugUse> groupTemplateMap = new ArrayMap<>();
		for (DrugUse use : drugUses) {
			if (use.getTypeID() == DrugTypeEnum.WesternDrug.getValue()) {// 处理西药价格
				int itemFee = 0;
				// Decimal outbound charges the exact fractional quantity, and the compound
				// assignment truncates to int. Otherwise the quantity is rounded up first: 1.5 at
				// price 200 gives 300 versus 400.
				if (use.IsDecimalOutbound) {
					itemFee += use.getSaleQuantity() * use.getSalePrice();
				} else {
					itemFee += ((int) (Math.ceil(use.getSaleQuantity())) * use.getSalePrice());
				}
				VIPInfo vipInfo= VipFeeHelper.INSTANCE.getVipInfo(use.getPatientID());
				Integer depID = VipFeeHelper.INSTANCE.getVisitDepInfo(use.getVisitID());
				xYOriginalFee += itemFee;
				// The VIP discount applies when the member's department matches the visit's
				// department, or is 0, and the use is not a special offer. The percentage is
				// truncated: 1234 at 85 gives 1048.
				if (vipInfo != null && (depID == vipInfo.DepartmentID || vipInfo.DepartmentID == 0) && !use.SpecialOffer) {
					itemFee = (int)(itemFee* (vipInfo.DiscountDrug / 100f));
				}
				xYFee += itemFee;
				xYFlag = true;
			} else if (use.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {// 处理中成药价格
				int itemFee = 0;
				if (use.IsDecimalOutbound) {
					itemFee += use.getSaleQuantity() * use.getSalePrice();
				} else {
					itemFee += ((int)(Math.ceil(use.getSaleQuantity())) * use.getSalePrice());
				}
				zCYOriginalFee += itemFee;
				VIPInfo vipInfo= VipFeeHelper.INSTANCE.getVipInfo(use.getPatientID());
				Integer depID = VipFeeHelper.INSTANCE.getVisitDepInfo(use.getVisitID());
				if (vipInfo != null && (depID == vipInfo.DepartmentID || vipInfo.DepartmentID == 0) && !use.SpecialOffer) {
					itemFee = (int)(itemFee * (vipInfo.DiscountDrug / 100f));
				}
				zCYFee += itemFee;
				zCYFlag = true;
			} else if (use.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) { // 处理中药
				int itemFee = 0;
				DrugUse groupTemplate = groupTemplateMap.get(String.valueOf(use.getGroupNo()));
				if (groupTemplate == null) {
					for (DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList) {
						if (use.getGroupNo() == drugUse.getGroupNo()) {
							groupTemplate = drugUse;
							break;
						}
					}
					groupTemplateMap.put(String.valueOf(use.getGroupNo()), groupTemplate);
				}
				itemFee += use.getChineseDrugTotalFee(groupTemplate);
				zYOriginalFee += itemFee;
				VIPInfo vipInfo= VipFeeHelper.INSTANCE.getVipInfo(use.getPatientID());
				Integer depID = VipFeeHelper.INSTANCE.getVisitDepInfo(use.getVisitID());//获取DepartmentID
				if (vipInfo != null && (depID == vipInfo.DepartmentID || vipInfo.DepartmentID == 0) && !use.SpecialOffer) {
					itemFee = (int)(itemFee * (vipInfo.DiscountDrug / 100f));// 会员折扣
				}
				zYFee += itemFee;
				zYFlag = true;
			} else if (use.getTypeID() == DrugTypeEnum.ConsumableItem.getValue()) {// 处理消耗品价格
				// A consumable with a charge ID is grouped under every CLF visit fee with the same
				// charge ID instead of joining the CLF total. If map was passed as null, the map
				// created here stays local to this call.
				if (use.getChargeID() != 0) {
					for (OfficeVisitFee fee : officeVisitFees) {
						if (fee.getChargeID() == use.getChargeID() && fee.getFeeCode().equals("CLF")) {
							if (map == null) {
								map = new ArrayMap<>();
							}
							if (map.get(fee) == null) {
								List<DrugUse> list = new ArrayList<>();
								list.add(use);
								map.put(fee, list);
							} else {
								map.get(fee).add(use);
							}

						}
					}
				} else {
					int itemFee = 0;
					if (use.IsDecimalOutbound) {
						itemFee += use.getSaleQuantity() * use.getSalePrice();
					} else {
						itemFee += ((int) (Math.ceil(use.getSaleQuantity())) * use.getSalePrice());
					}
					clfOriginalFee += itemFee;
					VIPInfo vipInfo= VipFeeHelper.INSTANCE.getVipInfo(use.getPatientID());
					Integer depID = VipFeeHelper.INSTANCE.getVisitDepInfo(use.getVisitID());
					if (vipInfo != null && (depID == vipInfo.DepartmentID || vipInfo.DepartmentID == 0) && !use.SpecialOffer) {
						itemFee = (int)(itemFee * (vipInfo.DiscountDrug / 100f));
					}
					clfFee += itemFee;
					clfFlag = true;
				}


			}
		}

		//为绑定收费项目的CLF设置对应的总费用
		if (map != null) {
			// Bound CLF fees are totalled with quantities always rounded up and no VIP discount.
			// The original total is reset to 0 so the final loop derives it.
			for (OfficeVisitFee boundFee : map.keySet()) {
				int boundClfFee = 0;//主要针对自由处方收费
				for (DrugUse use : map.get(boundFee)) {
					boundClfFee += ((int) (Math.ceil(use.getSaleQuantity())) * use.getSalePrice());
				}
				boundFee.setTotalFee(boundClfFee);
				boundFee.TotalFeeOriginal = 0;
			}
		}


		// Drops the old category entries and any unbound CLF entry, so the entries added below
		// replace them rather than duplicate them. Bound CLF entries stay.
		Iterator<OfficeVisitFee> iterator = officeVisitFees.iterator();
		while (iterator.hasNext()) {
			OfficeVisitFee fee = iterator.next();
			if (fee.getFeeCode().equals("XY")) {
				iterator.remove();
			}
			if (fee.getFeeCode().equals("ZCY")) {
				iterator.remove();
			}
			if (fee.getFeeCode().equals("ZY")) {
				iterator.remove();
			}
			if (fee.getFeeCode().equals("CLF")) {
				if (fee.getChargeID() == 0) {
					iterator.remove();
				}
			}
		}
		// A category entry is added whenever a use of its type was seen, even if its total came to
		// 0.
		if (xYFlag) {
			OfficeVisitFee fee = new OfficeVisitFee();
			fee.TotalFeeOriginal = xYOriginalFee;//原价总费用
			fee.setTotalFee(xYFee); //折扣后的费用
			fee.TotalDiscount = xYOriginalFee-xYFee;//差价
			fee.setFeeName("西药");
			fee.setFeeCode("XY");
			// The fee ID comes from the first fee type with the same code. It is left unset if
			// none matches.
			for (Fee feeType : feeList) {
				if (feeType.getFeeCode().equals("XY")) {
					fee.setFeeID(feeType.getFTID());
					break;
				}
			}
			setOtherInfo(fee);
			officeVisitFees.add(fee);
		}
		if (clfFlag) {
			OfficeVisitFee fee = new OfficeVisitFee();
			fee.TotalDiscount = clfOriginalFee-clfFee;//差价
			fee.setTotalFee(clfFee);
			fee.setFeeName("材料费");
			fee.setFeeCode("CLF");
			fee.TotalFeeOriginal = clfOriginalFee;//原价总费用
			for (Fee feeType : feeList) {
				if (feeType.getFeeCode().equals("CLF")) {
					fee.setFeeID(feeType.getFTID());
					break;
				}
			}
			setOtherInfo(fee);
			officeVisitFees.add(fee);
		}
		if (zCYFlag) {
			OfficeVisitFee fee = new OfficeVisitFee();
			fee.setTotalFee(zCYFee);
			fee.TotalFeeOriginal = zCYOriginalFee;//原价总费用
			fee.TotalDiscount = zCYOriginalFee-zCYFee;//差价
			fee.setFeeName("中成药");
			fee.setFeeCode("ZCY");
			for (Fee feeType : feeList) {
				if (feeType.getFeeCode().equals("ZCY")) {
					fee.setFeeID(feeType.getFTID());
					break;
				}
			}
			setOtherInfo(fee);
			officeVisitFees.add(fee);
		}
		if (zYFlag) {
			OfficeVisitFee fee = new OfficeVisitFee();
			fee.TotalFeeOriginal = zYOriginalFee;//原价总费用
			fee.TotalDiscount = zYOriginalFee-zYFee;//差价
			fee.setTotalFee(zYFee);
			fee.setFeeName("中药");
			fee.setFeeCode("ZY");
			for (Fee feeType : feeList) {
				if (feeType.getFeeCode().equals("ZY")) {
					fee.setFeeID(feeType.getFTID());
					break;
				}
			}
			setOtherInfo(fee);
			officeVisitFees.add(fee);
		}
		// For positive totals, an entry with no original total gets original = total + discount.
		// Any other entry has its total recomputed as original - discount, which matches what was
		// set above for the rebuilt entries.
		for (OfficeVisitFee fee : officeVisitFees) {
			if (fee.getTotalFee() > 0) {
				if(fee.TotalFeeOriginal==0) {
					fee.TotalFeeOriginal = fee.getTotalFee() + fee.TotalDiscount;//表示原价还未有设置完
				}else {
					fee.setTotalFee(fee.TotalFeeOriginal - fee.TotalDiscount);
				}
			}
		}
	}

	/**
	 * Doctor and clinic come from the logged-in employee. Patient and visit come from the
	 * add-template built by setVisitInfo.
	 */
	public static void setOtherInfo(OfficeVisitFee fee) {
		fee.setDoctorID(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
		fee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
		fee.setClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
		fee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
		fee.setUpdatedTime(new Date(System.currentTimeMillis()));
	}

	/**
	 * Empties every shared visit collection, then rebuilds them from the visit JSON. It also
	 * records the visit's department, which handlerDrugFee uses for the VIP check.
	 */
	public static void setVisitInfo(String visitInfo) { // 初始化当前就诊信息
		MedicalApplication.sWesternDrugUseMap.clear();
		MedicalApplication.sChineseDrugUseMap.clear();
		MedicalApplication.sConsumableItemDrugUseMap.clear();
		MedicalApplication.sOfficeVisitFeeList.clear();
		MedicalApplication.sChineseGroupDrugUseList.clear();

		OfficeVisit visit = GsonUtils.getGson().fromJson(visitInfo, OfficeVisit.class);
		VipFeeHelper.INSTANCE.putVisitDepInfo(visit.VisitID, visit.DepID);
		MedicalApplication.sDrugUseAddTemplate = new DrugUse();
		MedicalApplication.sDrugUseAddTemplate.setClinicID(visit.ClinicID);
		MedicalApplication.sDrugUseAddTemplate.setDoctorID(visit.DoctorID);
		MedicalApplication.sDrugUseAddTemplate.setPatientID(visit.PatientID);
		MedicalApplication.sDrugUseAddTemplate.setVisitID(visit.VisitID);
		MedicalApplication.sDrugUseAddTemplate.setDays(1);

		// The old fee list is cleared above before the reference is swapped, so any other holder
		// of the old list sees it emptied.
		MedicalApplication.sOfficeVisitFeeList = visit.FeeList;
		if (visit.DrugUseListChinese != null) {
			MedicalApplication.sChineseGroupDrugUseList.addAll(visit.DrugUseListChinese);
		}

		if (visit.DrugUseList != null) {
			for (DrugUse use : visit.DrugUseList) {
				switch (DrugTypeEnum.fromInt(use.getTypeID())) {
				case WesternDrug:
				case ChinesePatentDrug:
					// Western and patent uses share one map. The key is the drug ID followed by
					// the group number, and a later use with an equal key replaces the earlier
					// one.
					MedicalApplication.sWesternDrugUseMap.put(String.valueOf(use.getDrugID()) + use.getGroupNo(), use);
					break;
				case ChineseDrug:
					MedicalApplication.sChineseDrugUseMap.put(String.valueOf(use.getDrugID()) + use.getGroupNo(), use);
					break;
				case ConsumableItem:
					MedicalApplication.sConsumableItemDrugUseMap.put(String.valueOf(use.getDrugID()) + use.getGroupNo(), use);
					break;
				default:
					break;
				}
			}
		}
	}
}
