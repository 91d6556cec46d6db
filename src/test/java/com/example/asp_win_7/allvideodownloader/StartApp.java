package com.example.asp_win_7.allvideodownloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host part (README): the ad-config stand-in from stubs/ on 127.0.0.1, then the
 * app as Android starts it; prints the texts on the screen and saves its picture under target/.
 * Run only by name: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Override
    protected File serverRoot() {
        return new File("stubs/adsconfig");
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        final RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() > 0);
        waitFor(() -> false); // settles: Glide's icons arrive from the stand-in
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
