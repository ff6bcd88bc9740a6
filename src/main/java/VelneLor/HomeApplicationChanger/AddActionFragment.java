/*
 * Button bar that saves the form of the Info fragment as a new action and refuses names that are
 * already stored.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class AddActionFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vFragment = inflater.inflate(R.layout.add_action_fragment, container, false);
		Button v = vFragment.findViewById(R.id.ButtonAdd);
		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FragmentActivity activity = getActivity();
				// Requires an ActionInfoFragment tagged Info in the same activity.
				ActionInfoFragment vInfoFragment = (ActionInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("Info");
				ActionData data = vInfoFragment.getActionData();
				ActionDatabase db = new ActionDatabase(activity);
				// Names are unique in the table, so a duplicate is reported by a toast and nothing
				// is written or passed to the host.
				if(db.isExistAction(data.m_info.m_name))
				{
					m_toast = Toast.makeText(activity, "Error : same name exist.", Toast.LENGTH_SHORT);
					m_toast.show();
				}
				else {
					db.addAction(data.m_info);
					Action callback = (Action) activity;
					callback.onAdd();
				}
				// Closed on both paths; each database method already closes its own connection.
				db.close();
			}
		});
		return vFragment;
	}
	interface Action
	{
		void onAdd();
	}
	Toast m_toast;
}
