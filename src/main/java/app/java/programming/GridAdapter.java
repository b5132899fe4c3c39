package app.java.programming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Grid of titles with images. imageIds must be at least as long as titles, since both are indexed
 * by position.
 */
public class GridAdapter extends BaseAdapter {

	private final String[] titles;
	private final int[] imageIds;
	private Context ctx;

	public GridAdapter(Context context, String[] t, int[] i) {
		ctx = context;
		imageIds = i;
		titles = t;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getCount() {
		// The row count follows titles alone.
		return titles.length;
	}

	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gI = cv;
		// A new view is inflated only when none is recycled; text and image are set on either.
		if (gI == null)
			gI = inflater.inflate(R.layout.grid_single, null);
		try {
			TextView textView = (TextView) gI.findViewById(R.id.grid_text);
			ImageView imageView = (ImageView) gI
					.findViewById(R.id.grid_image);

			textView.setText(titles[position]);
			imageView.setImageResource(imageIds[position]);
		} catch (Exception e) {
			e.printStackTrace();
			// Clear the app's cache directory; its data and native libraries stay
			File appDir = ctx.getCacheDir();
			if (appDir.exists()) {
				String[] children = appDir.list();
				for (String s : children) {
					if (!s.equals("lib")) {
						deleteRecursive(new File(appDir, s));
					}
				}
			}
		}

		return gI;
	}

	// Deletes all files below the given path; directories themselves are kept
	public static boolean deleteRecursive(File fileOrDirectory) {
		boolean done = true;

		if (fileOrDirectory != null) {
			if (fileOrDirectory.isDirectory()) {
				for (String child : fileOrDirectory.list())
					done = deleteRecursive(new File(fileOrDirectory, child))
							&& done;
			} else
				done = fileOrDirectory.delete();
		}

		return done;

	}

}
