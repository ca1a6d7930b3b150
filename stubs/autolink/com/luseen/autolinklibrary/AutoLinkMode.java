// Stand-in for the AutoLinkTextView library (com.luseen.autolinklibrary): which kinds of text become links.
package com.luseen.autolinklibrary;

import android.util.Patterns;

import java.util.regex.Pattern;

public enum AutoLinkMode {
    MODE_URL(Patterns.WEB_URL);

    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
