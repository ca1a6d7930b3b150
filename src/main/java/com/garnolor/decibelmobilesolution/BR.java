/*
 * Generated data-binding identifiers; _all is the sole constant, zero.
 */
package com.garnolor.decibelmobilesolution;

public class BR {
    public static final int _all = 0;
}
