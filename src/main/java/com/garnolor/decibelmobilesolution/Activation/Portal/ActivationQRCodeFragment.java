package com.garnolor.decibelmobilesolution.Activation.Portal;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;

/**
 * The activation screen for a QR code. MainActivity only tells it apart from the other screens
 * (title bar and back handling); the scan itself is on ActivationPortalFragment2, so nothing more
 * is held here.
 */
public class ActivationQRCodeFragment extends ActivationNavigationSetting {
}
