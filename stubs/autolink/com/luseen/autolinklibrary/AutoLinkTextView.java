// Stand-in for the AutoLinkTextView library (com.luseen.autolinklibrary): a TextView that turns matches of its modes into clickable links.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;

public class AutoLinkTextView extends TextView {
    private final Set<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            modes.add(mode);
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (final AutoLinkMode mode : modes) {
            Matcher m = mode.pattern.matcher(spannable);
            while (m.find()) {
                final String matched = m.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onAutoLinkTextClick(mode, matched);
                        }
                    }
                }, m.start(), m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
