/*
 * Lets the user save or delete the action held by the fragment tagged "Info", then tells the
 * hosting activity. The host must implement Action and keep an ActionInfoFragment under that tag,
 * or the casts below throw. Change compares the initial data with the edited data and refuses a
 * rename onto a name already in ActionDatabase. Delete removes the stored entry by its initial
 * name.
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

public class ChangeActionFragment extends Fragment
{
	/**
	 * Callback the host activity must implement. It is reached by casting getActivity(), so the
	 * fragment keeps no reference to it.
	 */
	interface Action
	{
		public void onChange(ChangeData change);

		public void onDelete();
	}

	Toast m_toast;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View vFragment = inflater.inflate(R.layout.change_action_fragment, container, false);

		final Button buttonChange = vFragment.findViewById(R.id.ButtonChange);
		buttonChange.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				final FragmentActivity activity = getActivity();

				final ActionInfoFragment vInfoFragment = (ActionInfoFragment)activity.getSupportFragmentManager().findFragmentByTag("Info");
				final ActionData data = vInfoFragment.getActionData();

				final ChangeData change = new ChangeData();

				final ActionData dataInit = vInfoFragment.getInitData();
				change.m_infoOld = dataInit.m_info;
				change.m_infoNew = data.m_info;

				final ActionDatabase db = new ActionDatabase(activity);

				// The name is looked up only on a rename, because an unchanged name would match
				// its own row. Example: renaming "A" to "B" while "B" exists shows the toast and
				// skips db.change, but saving "A" unchanged skips the lookup.
				boolean bChange = true;
				if(change.m_infoNew.m_name.equals(change.m_infoOld.m_name) == false)
				{
					if(db.isExistAction(change.m_infoNew.m_name) == true)
					{
						m_toast = Toast.makeText(activity, "Error : same name exist.", Toast.LENGTH_SHORT);
						m_toast.show();
						bChange = false;
					}
				}

				if(bChange == true)
				{
					db.change(change);

					final Action action = (Action)activity;
					action.onChange(change);
				}

				// Closed on both branches, including a rejected rename.
				db.close();
			}
		});

		final Button buttonDelete = vFragment.findViewById(R.id.ButtonDelete);
		buttonDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				final FragmentActivity activity = getActivity();

				final ActionInfoFragment vInfoFragment = (ActionInfoFragment)activity.getSupportFragmentManager().findFragmentByTag("Info");

				// The initial data is used, so the stored entry is deleted even if the name field
				// was edited.
				final ActionData data = vInfoFragment.getInitData();

				final ActionDatabase db = new ActionDatabase(activity);
				db.delete(data.m_info.m_name);
				db.close();

				final Action action = (Action)activity;
				action.onDelete();
			}
		});

		return vFragment;
	}
}
