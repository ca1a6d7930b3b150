/*
 * Wraps the list of TravelFormPropertyDT entries that the server sends under the "Properties" key
 * for one block of form fields.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormTabFormFieldDT extends DataSupport {
        @Expose
        @SerializedName("Properties")
        private List<TravelFormPropertyDT> properties = new ArrayList<>();

        public List<TravelFormPropertyDT> getProperties() {
            return properties;
        }

        public void setProperties(List<TravelFormPropertyDT> properties) {
            this.properties = properties;
        }

    }
