// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): a plain screen naming the conference room; no audio or video (needs an <activity> entry in the manifest).
package org.jitsi.meet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class JitsiMeetActivity extends FragmentActivity {
    private static final String EXTRA_ROOM = "org.jitsi.meet.sdk.ROOM";
    private static final String EXTRA_SUBJECT = "org.jitsi.meet.sdk.SUBJECT";
    private static final String EXTRA_URL = "org.jitsi.meet.sdk.URL";

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        if (options != null) {
            intent.putExtra(EXTRA_ROOM, options.room);
            intent.putExtra(EXTRA_SUBJECT, options.subject);
            intent.putExtra(EXTRA_URL, (options.serverURL == null ? "" : options.serverURL + "/") + options.room);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String room = getIntent().getStringExtra(EXTRA_ROOM);
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((subject == null || subject.isEmpty() ? "" : subject + "\n") + (room == null ? "" : room));
        setContentView(text);
        JitsiMeet.currentConference = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void onDestroy() {
        JitsiMeet.currentConference = null;
        super.onDestroy();
    }
}
