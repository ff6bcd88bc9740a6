/*
 * Cursor adapter that shows each row's "name" column in a single TextView. It caches that TextView
 * in a ViewHolder tag, so bindView needs no view lookup per row.
 */
package VelneLor.HomeApplicationChanger;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class PickPatternAdapter extends CursorAdapter
{
	LayoutInflater m_inflater;
	int index_name;

	public PickPatternAdapter(final Context context, final Cursor c)
	{
		super(context, c);

		m_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Resolved once from the starting cursor and reused for every row. getColumnIndex gives -1
		// if no such column exists.
		index_name = c.getColumnIndex("name");
	}

    @Override
	public void bindView(final View view, final Context context, final Cursor cursor)
	{
		final ViewHolder holder = (ViewHolder)view.getTag();
        final String text = cursor.getString(index_name);
        holder.m_name.setText(text);
	}

	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent)
	{
        final View v = m_inflater.inflate(R.layout.pick_x_list_item, parent, false);
        final ViewHolder holder = new ViewHolder();

        holder.m_name = v.findViewById(R.id.TextViewMessage);
        v.setTag(holder);

        return v;
	}

	public String getPatternName(final int position)
	{
		// CursorAdapter.getItem moves the shared cursor to that position and returns it, so the
		// name comes from the requested row.
		final Cursor c = (Cursor)getItem(position);
    	return c.getString(index_name);
	}

	static class ViewHolder
	{
        TextView m_name;
    }

}
