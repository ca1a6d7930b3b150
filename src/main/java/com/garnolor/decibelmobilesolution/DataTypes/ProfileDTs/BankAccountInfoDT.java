package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One bank-account entry of the BankAccountInfoGDT "body" array. No code reads its values, so no
 * fields are declared and Gson skips the entry's keys.
 */
public class BankAccountInfoDT {
}
