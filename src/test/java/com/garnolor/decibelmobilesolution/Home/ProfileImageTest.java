package com.garnolor.decibelmobilesolution.Home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More tab, Profile Photo: the picked image goes to the server, which serves it as the new profile picture. */
public class ProfileImageTest extends HomeTestBase {
    @Test
    public void profilePhotoIsUploadedAndShownFromTheServer() throws Exception {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        see("Personal Info");
        tap("Profile Photo");
        ShadowActivity.IntentForResult toPicker = shadowOf(a).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        File png = new File(a.getCacheDir(), "me.png"); // what the system chooser hands back
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(a).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        see("Your profile picture has been updated");
        JsonObject ayesha = row("employees", "EmployeeIndex", "1001"), kept = row("attachments", "DocPath", s(ayesha, "ImagePath"));
        assertTrue(s(kept, "Content").length() > 0);
        idleUntil("the new picture's address", () -> DataSupport.findFirst(EmployeeDT.class).getImageUrl().endsWith("/" + s(ayesha, "ImagePath")));
        byte[] served = new java.net.URL(DataSupport.findFirst(EmployeeDT.class).getImageUrl()).openStream().readAllBytes();
        assertEquals(s(kept, "Content"), new String(served, "ISO-8859-1"));
    }
}
