// Stand-in for the BottomSheets library (com.arthurivanets.bottomsheets): the sheet's settings (none are read here).
package com.arthurivanets.bottomsheets.config;

public class BaseConfig {
}
