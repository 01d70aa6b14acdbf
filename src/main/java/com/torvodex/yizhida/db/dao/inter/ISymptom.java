/*
 * Storage contract for symptoms: save a whole list, list them, or delete all.
 */
package com.torvodex.yizhida.db.dao.inter;

import com.torvodex.yizhida.bean.Symptom;

import java.util.List;

public interface ISymptom {

    void saveSymptoms(List<Symptom> symptomList);

    List<Symptom> getSymptoms();

    void deleteAll();
}
