/*
 * Downloads an image from a URL on a background thread and shows it as a rounded drawable in the
 * given ImageView. The first execute() argument is the URL. A download or decode failure leaves
 * the bitmap null, and setRoundImage turns that into an error toast.
 */
package app.java.programming;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

class ProfileImageLoader extends AsyncTask {
	final GamePage page;
    ImageView imageView;

    public ProfileImageLoader(GamePage page, ImageView imageView) {
		this.page = page;
		this.imageView = imageView;
	}

	@Override
    protected Object doInBackground(Object[] params) {
        // The cast only succeeds when execute() was given an actual String[] array.
        return downloadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object bmap) {
        setRoundImage((Bitmap) bmap);
    }

    protected Bitmap downloadBitmap(String... params) {
        String url = params[0];
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream stream = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void setRoundImage(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(page.getResources(), bitmap);
            // A radius of half the larger side makes a square image a circle: 200x200 gives radius
            // 100. A null bitmap throws here and reaches the catch.
            circularBitmapDrawable.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2.0f);
            imageView.setImageDrawable(circularBitmapDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(page, "Error loading profile picture.", Toast.LENGTH_SHORT).show();
        }
    }
    
}
