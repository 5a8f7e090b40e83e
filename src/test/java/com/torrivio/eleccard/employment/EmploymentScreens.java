package com.torrivio.eleccard.employment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import eleccard.backend.Employment;

/** What the employment tests do as the person at the phone: log in, pick, photograph, tap. */
abstract class EmploymentScreens extends AppTest {

    static final String ZHANG = "13800138000";
    static final String LI = "13900139000";

    static Employment office() {
        return BACKEND.area(Employment.class);
    }

    /**
     * Has the backend answer the upload of the picture named first (its prefix, e.g.
     * "316_AAE135_1") only after it has answered the one named second, as a slow line may.
     */
    static void answerLate(String first, String second) {
        CountDownLatch secondAnswered = new CountDownLatch(1);
        BACKEND.beforeAnswer = (path, request) -> {
            if (request.contains("\"" + second + "\"")) {
                secondAnswered.countDown();
            } else if (request.contains("\"" + first + "\"")) {
                try {
                    secondAnswered.await(5, TimeUnit.SECONDS);
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
    }

    static void login(String mobile, String password) {
        AppHost.logIn(mobile, password);
    }

    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the dialog on top shows text. */
    static void shows(String text) {
        AppHost.waitFor(() -> topTexts().contains(text));
    }

    /** The dialog on top (a picker, a message), or null. */
    static Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static List<String> topTexts() {
        Dialog dialog = top();
        return dialog == null ? new ArrayList<>() : AppHost.texts(dialog.getWindow().getDecorView());
    }

    /** Confirms the dialog on top with its button of this text. */
    static void press(String text) {
        shows(text);
        AppHost.click(top().getWindow().getDecorView(), text);
        idle();
    }

    /** Turns the wheels of the options picker on top to these items and confirms. */
    static void pick(int... items) {
        AppHost.waitFor(() -> top() != null && !views(top().getWindow().getDecorView(), NumberPicker.class).isEmpty());
        List<NumberPicker> wheels = views(top().getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).setValue(items[i]);
        }
        press("确定");
    }

    /** Chooses a district of 扬州市 (the picker opens on 江苏省 扬州市) and confirms. */
    static void pickDistrict(String district) {
        List<ListView> lists = views(top().getWindow().getDecorView(), ListView.class);
        ListView districts = lists.get(2);
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            if (district.equals(districts.getAdapter().getItem(i))) {
                clickItem(districts, i);
                press("确认");
                return;
            }
        }
        throw new AssertionError("no district " + district);
    }

    /** Adds a picture through the gallery: the device hands back an image file made for it. */
    static void addPhoto(Activity activity, ImageReportLoadViewComm photos, String name) throws IOException {
        ViewGroup slots = photos.findViewById(R.id.ll_root);
        addPhoto(activity, photos, name, slots.getChildCount() - 1);
    }

    /** Chooses a picture for the given slot, as addPhoto does for the last one. */
    static void addPhoto(Activity activity, ImageReportLoadViewComm photos, String name, int slot) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup slots = photos.findViewById(R.id.ll_root);
        click(slots.getChildAt(slot).findViewById(R.id.img_out_add));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.albums));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0});
            out.write(name.getBytes("UTF-8"));
            out.write(new byte[]{(byte) 0xff, (byte) 0xd9});
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Luban hands the picture back from its own thread.
        AppHost.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "luban-compress".equals(t.getName())));
        idle();
    }

    static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
