/*
 * Feeds an ExpandableListView. groups is a list of title strings, and childMap maps each title to
 * a list of HTML strings shown as that group's children. Group rows show a bold title and a
 * 1-based number whose background comes from ThemeSelector.next(). Child rows render their HTML.
 * Both row types inflate the same circle_list layout and fill only their own text views.
 */
package app.java.programming;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class CircleListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List groups;
	private HashMap childMap;

	public CircleListAdapter(Context ctx, List groups, HashMap childMap) {
		this.context = ctx;
		this.groups = groups;
		this.childMap = childMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Finds the child list by the group's title, so every group must be a key of childMap; a
		// missing key gives null and a NullPointerException.
		return ((List) this.childMap.get(this.groups.get(groupPosition))).get(childPosition);

	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which change when the data changes, in line with hasStableIds()
		// returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String child = (String) getChild(groupPosition,
				childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.circle_list, null);
		}

		TextView infoText = (TextView) convertView.findViewById(R.id.prod_data);
		// Child strings are parsed as HTML, so any markup in them is rendered rather than shown as
		// text.
		infoText.setText(Html.fromHtml(child));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) this.childMap.get(this.groups.get(groupPosition)))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		final String title = (String) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.circle_list, null);
		}
		TextView titleText = (TextView) convertView.findViewById(R.id.prod_name);
		TextView indexText = (TextView) convertView.findViewById(R.id.circle);
		// Numbering starts at 1: group position 0 shows "1".
		indexText.setText(""+(groupPosition+1));
		indexText.setVisibility(View.VISIBLE);
		// ThemeSelector.next() is called every time a group row is bound, not once per group.
		indexText.setBackgroundResource(ThemeSelector.next());
		titleText.setTypeface(null, Typeface.BOLD);
		titleText.setText(title);
		return convertView;

	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
