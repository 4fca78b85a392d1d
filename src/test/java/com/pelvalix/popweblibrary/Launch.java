package com.pelvalix.popweblibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts the program in its host here (README): -Dlaunch=URL or text, else a plain start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		String arg = System.getProperty("launch", "");
		// The pattern needs word characters, then ://, then no spaces, so "read later" takes the
		// share path and a URL with a scheme does not.
		if (arg.length() > 0 && !arg.matches("\\w+://\\S+")) {
			Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, arg).setType("text/plain");
			Robolectric.buildActivity(SaveInBkgdActivity.class, send).setup();
			ShadowLooper.idleMainLooper();
			System.out.println("SaveInBkgdActivity showed: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		Intent intent = arg.length() > 0 ? new Intent(Intent.ACTION_VIEW, Uri.parse(arg)) : new Intent(Intent.ACTION_MAIN);
		MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Two seconds lets the delayed posts of the first layout run before the window is drawn.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		View root = a.getWindow().getDecorView();
		// The bitmap takes the window's own size; drawing into it relies on the native graphics
		// mode set on the class.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless and ignores the quality value.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MainActivity window written to target/launch.png");
	}
}
