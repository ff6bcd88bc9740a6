/*
 * Lists the stored actions from ActionDatabase through an ActionAdapter and forwards taps to the
 * host activity, which must implement Action. A tap hands the row to the host. A long press
 * records the row as the home activity, launches it and reloads the list so the green highlight
 * moves. The fragment owns its database and its current CursorInfo from onCreateView until
 * onDestroyView closes them.
 */
package VelneLor.HomeApplicationChanger;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

public class ActionListFragment extends Fragment
{
	AdapterView.OnItemClickListener m_listenerListItemClick = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			ActionData data = m_adapter.getItemInfo(position);
			// The cast throws ClassCastException if the host does not implement Action.
			Action activity = (Action) ActionListFragment.this.getActivity();
			activity.onItemClick(data);
		}
	};

	AdapterView.OnItemLongClickListener m_listenerListItemLongClick = new AdapterView.OnItemLongClickListener()
	{
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
		{
			ActionData data = m_adapter.getItemInfo(position);
			ComponentName component = new ComponentName(data.m_info.m_package, data.m_info.m_class);
			// ホームアプリとして記録
			Context context = getActivity();
			Preferences.setHomeActivity(context, component);
			// 選択した action を起動
			Intent intent = new Intent();
			intent.setComponent(component);
			// The target is launched in its own task rather than on top of this app's task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			// A component that no longer exists is ignored, but the choice stays saved and the
			// list is still refreshed.
			try { startActivity(intent); } catch(ActivityNotFoundException e) {}
			requery();
			// Returning true consumes the long press, so no ordinary click follows.
			return true;
		}
	};
	interface Action
	{
		void onAddClick();
		void onItemClick(ActionData data_);
	}

	ActionAdapter m_adapter;
	ListView m_listView;
	ActionDatabase m_db;
	ActionDatabase.CursorInfo m_cursor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vFragment = inflater.inflate(R.layout.action_list_fragment, container, false);
		Button v = vFragment.findViewById(R.id.ButtonAdd);
		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Action activity =(Action) getActivity();
				activity.onAddClick();
			}
		});
		m_listView = vFragment.findViewById(R.id.listView);
		Context context = getActivity();
		m_db = new ActionDatabase(context);
		m_cursor = m_db.getCursor();
		m_adapter = new ActionAdapter(context, m_cursor.m_cursor);
		m_listView.setAdapter(m_adapter);
		m_listView.setOnItemClickListener(m_listenerListItemClick);
		m_listView.setOnItemLongClickListener(m_listenerListItemLongClick);
		return vFragment;
	}

	void requery()
	{
		ActionDatabase.CursorInfo cursor = m_db.getCursor();
		// The new cursor is installed before the old one is closed, so the adapter never holds a
		// closed cursor. changeCursor also closes the old Cursor, and CursorInfo.close then closes
		// its database.
		m_adapter.changeCursor(cursor.m_cursor);
		if(m_cursor != null)
		{
			m_cursor.close();
		}
		m_cursor = cursor;
	}

	void closeDB()
	{
		if(m_cursor != null)
		{
			m_cursor.close();
			m_cursor = null;
		}
		if(m_db != null)
		{
			m_db.close();
			m_db = null;
		}
	}

	@Override public void onDestroyView()
	{
		closeDB();
		super.onDestroyView();
	}
}
