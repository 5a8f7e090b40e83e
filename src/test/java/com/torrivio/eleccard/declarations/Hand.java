package com.torrivio.eleccard.declarations;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.LoadingDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import appframe.utils.FileUtils;

/** What a person's hand does on the declaration screens: taps, pop-ups, dialogs, pictures. */
final class Hand {

    static final String ZHANG = "13800138000";

    private Hand() {
    }

    /** Logs in as the seed user through the app's own creator. */
    static void login() {
        AppHost.logIn(ZHANG, "abc123");
    }

    /** Taps a view and lets the app answer: until no request keeps a loading dialog up. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Goes back from these screens, as the back key does. */
    static void back(Activity... screens) {
        for (Activity screen : screens) {
            screen.onBackPressed();
        }
        idle();
    }

    /** Taps row position of a list or grid. */
    static void row(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    /** The view with id in the newest window (pop-up) of the screen that has one. */
    static View inPopup(Activity screen, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no pop-up has that view");
    }

    /** Taps the visible text in the newest pop-up window of the screen. */
    static void tapInPopup(Activity screen, String text) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        AppHost.click(windows.get(windows.size() - 1), text);
        idle();
    }

    /** Taps text in the dialog on top. */
    static void tapInDialog(String text) {
        AppHost.clickInDialog(text);
        idle();
    }

    /** Confirms the CommonDialog on top. */
    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive));
    }

    /** A small JPEG in the phone's gallery, as a picture a person would choose. */
    static File photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write(name.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Takes file as a photo for the add slot: taps it, then 拍照 in the pop-up; the camera stores
     * the picture in its folder under the name of the content address the app hands it (a phone's
     * camera refuses a file address).
     */
    static void shoot(Activity screen, View addSlot, File file) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(addSlot);
        tap(inPopup(screen, R.id.photograph));
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!"content".equals(output.getScheme())) {
            throw new AssertionError("the camera was handed " + output);
        }
        Files.copy(file.toPath(), new File(FileUtils.getCameraPhotoPath(), output.getLastPathSegment()).toPath());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * Chooses file from the gallery for the add slot: taps it, then 相册 in the pop-up; the gallery
     * answers the app's request with the file.
     */
    static void choose(Activity screen, View addSlot, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(addSlot);
        tap(inPopup(screen, R.id.albums));
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null || !Intent.ACTION_PICK.equals(request.intent.getAction())) {
            throw new AssertionError("the gallery was not opened");
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
