/*
 * Gson target whose "body" is a single DecibelAssistantDT object, null when the key is absent. It
 * also has a setter, so code can replace the body after parsing.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DecibelAssistantDT;

public class DecibelAssistantGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private DecibelAssistantDT decibelAssistantDTS;

    public DecibelAssistantDT getDecibelAssistantDTS()
    {
        return decibelAssistantDTS;
    }
    public void setDecibelAssistantDTS(DecibelAssistantDT decibelAssistantDT)
    {
        this.decibelAssistantDTS=decibelAssistantDT;
    }
}
