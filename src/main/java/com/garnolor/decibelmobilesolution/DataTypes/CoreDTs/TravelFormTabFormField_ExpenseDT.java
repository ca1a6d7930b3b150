/*
 * Expense-form counterpart of TravelFormTabFormFieldDT, holding the TravelFormProperty_ExpenseDT
 * entries sent under "Properties".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormTabFormField_ExpenseDT extends DataSupport {
        @Expose
        @SerializedName("Properties")
        private List<TravelFormProperty_ExpenseDT> properties = new ArrayList<>();

        public List<TravelFormProperty_ExpenseDT> getProperties() {
            return properties;
        }

        public void setProperties(List<TravelFormProperty_ExpenseDT> properties) {
            this.properties = properties;
        }

    }
