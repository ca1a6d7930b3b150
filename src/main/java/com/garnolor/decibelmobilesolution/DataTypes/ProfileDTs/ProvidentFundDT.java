package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One provident-fund entry of the ProvidentFundGDT "body" array. No code reads its values, so no
 * fields are declared and Gson skips the entry's keys.
 */
public class ProvidentFundDT {
}
