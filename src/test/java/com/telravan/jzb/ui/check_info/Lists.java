package com.telravan.jzb.ui.check_info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Test help for the D7–D12 screens: shown texts, permissions, picking photos. */
public final class Lists {

    private Lists() {
    }

    /** The build details of project pid, once loaded: taps the entry and returns the screen it opens. */
    public static <T extends Activity> T fromBuildDetails(int pid, int entryId) {
        BuildDetailsActivity build = Screens.start(new Intent(RuntimeEnvironment.application, BuildDetailsActivity.class).putExtra("pid", pid));
        Screens.waitUntil(() -> build.findViewById(entryId).isShown());
        Screens.click(build.findViewById(entryId));
        return Screens.next(build);
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Taps view, which needs the permissions: checks that nothing opens and the permissions are
     * asked for, then grants them as the system answers and returns the screen that opens.
     */
    public static Intent tapThenGrant(Activity screen, View view, String... perms) {
        Screens.click(view);
        assertNull(Screens.nextIntent(screen));
        return grantAsked(screen, perms);
    }

    private static Intent grantAsked(Activity screen, String... perms) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(perms), Arrays.asList(request.requestedPermissions));
        Shadows.shadowOf(RuntimeEnvironment.application).grantPermissions(perms);
        int[] granted = new int[perms.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return Screens.nextIntent(screen);
    }

    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static int photoCount;

    /**
     * Puts n new camera photos on the device, taps the grid's add cell (granting the permissions
     * when asked), picks them in the picker and hands its result back to the screen.
     */
    public static void pickPhotos(Activity screen, ViewGroup grid, int n) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + screen.getPackageName(), "photo");
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            File photo = new File(dir, "p" + ++photoCount + ".jpg");
            Files.write(photo.toPath(), ("photo " + photoCount).getBytes(StandardCharsets.UTF_8));
            photo.setLastModified(1_000_000_000_000L + photoCount * 1000L);
        }
        Screens.click(grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = Screens.nextIntent(screen);
        if (pick == null) {
            pick = grantAsked(screen, STORAGE, Manifest.permission.CAMERA);
        }
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView photos = (GridView) root.getChildAt(1);
        for (int i = 0; i < n; i++) {
            photos.performItemClick(null, i, i);
        }
        Screens.click(root.getChildAt(0));
        Shadows.shadowOf(screen).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }
}
