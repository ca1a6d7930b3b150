package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One pension-fund entry of the PensionFundGDT "body" array. No code reads its values, so no fields
 * are declared and Gson skips the entry's keys.
 */
public class PensionFundDT {
}
