/*
 * Renders the screen the app reaches from its launcher under Robolectric's native graphics, at a
 * fixed Chinese 360x640dp xhdpi configuration. It prints every visible non-empty text and writes
 * the drawn window to a PNG. The single test builds ActStart and moves on with Backend.follow. It
 * then drains the main looper many times so that delayed work lands before the decor view is
 * walked by print and drawn into a bitmap.
 */
package com.daltetia.tiezhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.act.ActStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher against the server at BaseConfig's address (the README's
 * start command), prints the texts of the first screen and saves it as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartScreen {

	@Test
	public void show() throws Exception {
		Activity start = Robolectric.buildActivity(ActStart.class).setup().get();
		Activity first = Backend.follow(start);
		// Idles the main looper a hundred times with 20 ms real sleeps in between, about two
		// seconds in all. This lets work posted after an earlier pass run too, since one idle only
		// runs what is queued at that moment.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View root = first.getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's laid-out size, which the qualifiers fix: 360x640dp at
		// xhdpi (2x) is a 720x1280 px display.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File out = new File("target/screens/start.png");
		// Creates target/screens on the first run; the result is ignored, so an existing folder is
		// fine.
		out.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(out)) {
			// PNG is lossless, so the quality value 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("saved " + out.getAbsolutePath());
	}

	/**
	 * Walks depth-first in child order. A view that is not VISIBLE is skipped together with its
	 * whole subtree, so hidden or gone layouts print nothing.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
