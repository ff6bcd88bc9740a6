/*
 * Binds rows of the action table to list items, showing each name and marking with green side bars
 * the row whose package and class match the stored home activity. Column indexes are resolved once
 * from the first cursor, so any cursor swapped in later must have the same columns. getItemInfo
 * turns a list position back into an ActionData for the click handlers.
 */
package VelneLor.HomeApplicationChanger;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class ActionAdapter extends CursorAdapter
{
	public ActionAdapter(Context context, Cursor c)
	{
		super(context, c);
		m_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_index_name = c.getColumnIndex(ActionDatabase.m_keyName);
		m_index_package = c.getColumnIndex(ActionDatabase.m_keyPackage);
		m_index_class = c.getColumnIndex(ActionDatabase.m_keyClass);
	}
	@Override public void bindView(View view, Context context, Cursor cursor)
	{
		ViewHolder holder = (ViewHolder) view.getTag();
		String text = cursor.getString(m_index_name);
		holder.m_vName.setText(text);
		// The color is set on every bind because recycled views keep the previous row's highlight.
		int color = Color.TRANSPARENT;
		// Null means no home has been chosen yet, so no row is highlighted.
		ComponentName nameHome = Preferences.getHomeActivity(context);
		if(nameHome != null)
		{
			String namePackage = cursor.getString(m_index_package);
			String nameClass = cursor.getString(m_index_class);
			ComponentName nameAction = new ComponentName(namePackage, nameClass);
			if(nameAction.equals(nameHome))
			{
				color = Color.GREEN;
			}
		}
		holder.m_vLeft.setBackgroundColor(color);
		holder.m_vRight.setBackgroundColor(color);
	}
	@Override public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View v = m_inflater.inflate(R.layout.action_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.m_vLeft = v.findViewById(R.id.ViewSelectLeft);
		holder.m_vRight = v.findViewById(R.id.ViewSelectRight);
		holder.m_vName = v.findViewById(R.id.TextViewName);
		// The holder caches the child views so bindView does not repeat the findViewById lookups.
		v.setTag(holder);
		return v;
	}
	static class ViewHolder
	{
		View m_vLeft;
		View m_vRight;
		TextView m_vName;
	}

	public ActionData getItemInfo(int pos)
	{
		ActionData data = new ActionData();
		ActionData.Info info = new ActionData.Info();
		// getItem moves the adapter's cursor to pos and returns it, so the three values are read
		// from that row.
		Cursor c = (Cursor) getItem(pos);
		info.m_name = c.getString(m_index_name);
		info.m_package = c.getString(m_index_package);
		info.m_class = c.getString(m_index_class);
		data.m_info = info;
		return data;
	}

	LayoutInflater m_inflater;
	int m_index_name;
	int m_index_package;
	int m_index_class;
}
