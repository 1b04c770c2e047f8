package cn.com.evsano.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.stub.server.ServerStandIn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start under Robolectric (not a test: run it by name, see README):
 * the server stand-in on loopback (the base-URL setting points at it), App, then the launcher, then the screen
 * named by -Dscreen through the launcher, handed the extras of -Dextras=key=value,...; prints the texts that the screen shows and saves
 * target/screenshots/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        NIONetwork.setBaseUrl(server.baseUrl());
        // the ID-card SDK's licence server and the Umeng hosts are settings too
        System.setProperty("pelrofen.auth.host", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("umeng.host", server.baseUrl().replaceAll("/$", ""));
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LauncherActivity.class);
        for (String pair : System.getProperty("extras", "").split(",")) { // -Dextras=url=...,title=...
            int eq = pair.indexOf('=');
            if (eq > 0) { // true/false are handed as booleans, int:N as an int, long:N as a long, the rest as text
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    start.putExtra(key, Boolean.parseBoolean(value));
                } else if (value.startsWith("int:")) {
                    start.putExtra(key, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("long:")) {
                    start.putExtra(key, Long.parseLong(value.substring(5)));
                } else {
                    start.putExtra(key, value);
                }
            }
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        System.out.println("Application: " + launcher.getApplication().getClass().getName());
        System.out.println("Launcher screens: " + LauncherActivity.SCREENS.keySet());
        Activity shown = launcher;
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            if (!launcher.open(screen)) {
                throw new IllegalArgumentException("no screen named " + screen);
            }
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (controller.get().isFinishing()) { // as Android does, a screen that finishes in onCreate is not started
                System.out.println("Screen " + type.getName() + " closed itself at start (see the README for its input)");
                server.stop();
                return;
            }
            shown = controller.start().postCreate(null).resume().visible().get();
        }
        settle();
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null && next.getComponent() != null && shown != launcher) { // a screen that hands over at once (Pin opens the PIN page)
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(type, next).setup().get();
            settle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen " + shown.getClass().getName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { // a dialog over the screen: its texts, and its window drawn over the screen
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog " + dialog.getClass().getName() + " shows:");
            printTexts(window);
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/screenshots/" + (screen.isEmpty() ? "launcher" : screen) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) { // let the screen's server calls answer
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
