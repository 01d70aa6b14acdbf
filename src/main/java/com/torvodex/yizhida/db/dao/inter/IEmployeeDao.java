/*
 * Storage contract for employees: save a whole list, or delete all.
 */
package com.torvodex.yizhida.db.dao.inter;

import com.torvodex.yizhida.bean.Employee;

import java.util.List;

public interface IEmployeeDao {

    void deleteAll();

    void saveEmployeess(List<Employee> list);
}
