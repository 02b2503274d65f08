package com.zenmetor.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Helpers shared by the dialogs.
 */
public final class Utils {

    /**
     * The blur works on a copy this many times smaller than the window, then scales back up.
     */
    private static final int SCALE = 4;
    /**
     * Pixels on each side that a box blur pass averages, on the scaled-down copy.
     */
    private static final int RADIUS = 4;

    private Utils() {
    }

    /**
     * Draws the activity's window as it is now and returns a blurred copy of the same size.
     */
    public static Bitmap blur(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(screen));

        Bitmap small = Bitmap.createScaledBitmap(screen,
                Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
        int w = small.getWidth();
        int h = small.getHeight();
        int[] pixels = new int[w * h];
        int[] rowsBlurred = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, rowsBlurred, w, h, 1, w);
        boxBlur(rowsBlurred, pixels, h, w, w, 1);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    /**
     * One box blur pass over lines of the given length: each pixel of src becomes, in dst, the
     * mean of each ARGB channel over the pixels within RADIUS of it along its line. step is the
     * distance between neighbours on a line, lineStep the distance between the starts of lines.
     */
    private static void boxBlur(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - RADIUS);
                int to = Math.min(length - 1, i + RADIUS);
                int count = to - from + 1;
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int color = src[start + k * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                }
                dst[start + i * step] = (a / count) << 24 | (r / count) << 16
                        | (g / count) << 8 | (b / count);
            }
        }
    }
}
