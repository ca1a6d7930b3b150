/*
 * Base activity holding the title bar, error, loader and bottom-bar views plus flags shared by the
 * main screens. Its annotated fields are filled by a ButterKnife binding from layout ids. The
 * INDEX constants give fixed integers 0 to 4. The two XmppActivity hooks are empty here.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui.XmppActivity;
import com.ncapdevi.fragnav.FragNavController;
import com.roughike.bottombar.BottomBar;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseActivity extends XmppActivity {
    /**
     * Only INDEX_HOME is static; the other four are instance constants and need an object to be
     * read.
     */
    public final static int INDEX_HOME = 0;
    public final int INDEX_NOTIFICATION = 1;
    public final int INDEX_TODO = 2;
    public final int INDEX_HELP_DESK = 3;
    public final int INDEX_SETTINGS = 4;
    /**
     * Static, so one value is shared by every activity instance for the life of the process.
     */
    public static boolean IS_REFRESH_REQUIRED = true;
    public static boolean IS_SPLASH = false;
    public FragNavController mNavController;
    protected MaterialDialog loader;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawer_layout;
    @BindView(R.id.titlebar)
    public RelativeLayout titlebarContainer;
    @BindView(R.id.activity_main)
    protected RelativeLayout activity_main;
    @BindView(R.id.left_contain)
    protected RelativeLayout left_container;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.error_image)
    public ImageView error_image;
    @BindView(R.id.spin_kit)
    public MKLoader spinKitView;
    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;
    @BindView(R.id.add_menu)
    public ImageView add_icon;
    @BindView(R.id.Notification_icon)
    protected ImageView Notification_icon;
    @BindView(R.id.title_image)
    protected ImageView title_image;
    @BindView(R.id.filter_menu)
    public ImageView filter_icon;
    @BindView(R.id.error_text)
    protected TextView error_text;
    @BindView(R.id.error_text_detail)
    protected TextView error_text_detail;
    @BindView(R.id.profile_image)
    public CircleImageView profile_image;

    /**
     * Builds a new LabelsController on each call; nothing is cached.
     */
    public LabelsController getLabel() {
        return new LabelsController();
    }

    @Override
    protected void refreshUiReal() {

    }

    @Override
    public void onBackendConnected() {

    }
}
