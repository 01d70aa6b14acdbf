/*
 * Lazily creates one shared instance on the first getInstance call; its public drug list stays
 * null until a caller assigns it.
 */
package com.torvodex.yizhida.util;

import com.torvodex.yizhida.bean.Drug;

import java.util.ArrayList;

public class DrugDataContainer {

	private static DrugDataContainer instance = null;
	public ArrayList<Drug> mDrugArrayList;
	public static DrugDataContainer getInstance() {  
        if (instance == null) {  
        	instance = new DrugDataContainer();  
        }  
        return instance;  
    }  
}
