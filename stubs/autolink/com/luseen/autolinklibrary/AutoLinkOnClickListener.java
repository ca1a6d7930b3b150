// Stand-in for the AutoLinkTextView library (com.luseen.autolinklibrary): told which link text was tapped.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
