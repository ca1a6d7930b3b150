/*
 * Records in LitePal's table which employees are selected for which visit, with one row per
 * employee index and visit index pair. saveOrDelete uses isExist to toggle a pair in or out, and
 * getSize turns one visit's row count into display text.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.litepal.crud.DataSupport;

public class VisitEmployeeListsDT extends DataSupport {
	@SerializedName("Employeeindex")
	@Expose
	private String employeeindex;
	private String visitIndex;
	public VisitEmployeeListsDT(String employeeindex,String visitIndex) {
		this.employeeindex = employeeindex;
		this.visitIndex = visitIndex;
	}
	public static void deleteAll(){
		DataSupport.deleteAll(VisitEmployeeListsDT.class);
	}

	public String getEmployeeindex() {
		return employeeindex;
	}

	public void setEmployeeindex(String employeeindex) {
		this.employeeindex = employeeindex;
	}

	/**
	 * Works as a toggle, so a second call with the same pair removes the row the first call added.
	 * The conditional deleteAll also removes any duplicate rows for the pair.
	 */
	public static void saveOrDelete(String employeeindex,String visitIndex) {
		Logger.d("fence_no_location_index_ "+employeeindex);
		if (VisitEmployeeListsDT.isExist(employeeindex,visitIndex)) {
			DataSupport.deleteAll(VisitEmployeeListsDT.class, "employeeindex = ? AND visitIndex = ?", employeeindex,visitIndex);
		} else {
			VisitEmployeeListsDT selection = new VisitEmployeeListsDT(employeeindex, visitIndex);
			selection.save();
		}
	}

	/**
	 * An empty table gives "". Otherwise only this visit's rows are counted: three rows give "3
	 * Person(s) Selected", and rows that all belong to other visits give "0 Person(s) Selected".
	 */
	public static String getSize(String VisitIndex) {
		if(DataSupport.findAll(VisitEmployeeListsDT.class).size()>0) {
			return DataSupport.where("visitIndex = ?",VisitIndex).find(VisitEmployeeListsDT.class).size()+" Person(s) Selected";
		}else {
			return "";
		}
	}

	/**
	 * Any exception from the query is swallowed and reported as false, which sends saveOrDelete
	 * down its insert branch.
	 */
	public static boolean isExist(String employeeindex,String visitIndex) {
		try {
			List<VisitEmployeeListsDT> matches = DataSupport.where("employeeindex = ? AND visitIndex = ?", employeeindex,visitIndex).find(VisitEmployeeListsDT.class);
			if (matches.size() > 0) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public String getVisitIndex() {
		return visitIndex;
	}

	public void setVisitIndex(String visitIndex) {
		this.visitIndex = visitIndex;
	}
}
