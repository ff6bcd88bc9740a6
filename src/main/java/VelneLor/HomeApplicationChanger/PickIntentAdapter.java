/*
 * List adapter over a String array that shows each string in one TextView row. It reuses a
 * recycled row when the ListView passes one in.
 */
package VelneLor.HomeApplicationChanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class PickIntentAdapter extends BaseAdapter
{
    private String[] m_data;
    private Context m_context;

    public PickIntentAdapter(Context context)
    {
        m_context = context;
    }

    /**
     * Must be called before the adapter is attached, since getCount reads m_data.length directly.
     */
    public void setData(final String[] data)
    {
        m_data = data;
    }

    public int getCount()
    {
        return m_data.length;
    }

    public Object getItem(int position)
    {
        return m_data[position];
    }

    public long getItemId(int position)
    {
        // The position doubles as the id, so ids stay stable only while the array is unchanged.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
    	final String data = m_data[position];

    	View item;
    	if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item = inflater.inflate(R.layout.pick_x_list_item, null);
        }
        else
        {
        	// A recycled row already has the inflated layout, so only its text is replaced below.
        	item = convertView;
        }

        final TextView textView = item.findViewById(R.id.TextViewMessage);
        textView.setText(data);

        return item;
    }

}
