/*
 * Names two modes, Dashboard and Analytics, with no further data.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

public enum AppMode {
    Dashboard, Analytics
}
