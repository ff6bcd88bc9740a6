/*
 * Two-pane screen whose list, detail form and button bar are fragments found by the tags List,
 * Info and Button. Clicking a row shows the form filled with that action and a change bar; the add
 * button shows an empty form and an add bar. When a change, delete or add finishes, the form and
 * the bar are both removed and the list is reloaded from the database.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

// ActionList をクリックすると ActionInfo が表示される。
public class ActionInfosActivity extends FragmentActivity
		implements ActionListFragment.Action, AddActionFragment.Action, ChangeActionFragment.Action
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.action_infos_activity);
	}

	@Override
	public void onItemClick(ActionData data)
	{
		FragmentManager manager = getSupportFragmentManager();
		ActionInfoFragment vFragment = (ActionInfoFragment) manager.findFragmentByTag("Info");
		if(vFragment == null)
		{
			FragmentTransaction transaction = manager.beginTransaction();
			vFragment = new ActionInfoFragment();
			transaction.add(R.id.LayoutActionInfo, vFragment, "Info");
			transaction.commit();
			// Runs the add now so the new fragment's views exist before queryData fills them.
			manager.executePendingTransactions();
		}
		vFragment.initData(data);
		vFragment.queryData();

		// The old bar is removed and a fresh ChangeActionFragment is added, even when the old bar
		// was already one.
		Fragment vButtonFragment = manager.findFragmentByTag("Button");
		if(vButtonFragment != null)
		{
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(vButtonFragment);
			transaction.commit();
		}
		
		FragmentTransaction transaction = manager.beginTransaction();
		vButtonFragment = new ChangeActionFragment();
		transaction.add(R.id.LayoutActionButton, vButtonFragment, "Button");
		transaction.commit();
	}

	@Override
	public void onAddClick()
	{
		FragmentManager manager = getSupportFragmentManager();
		ActionInfoFragment vInfoFragment;
		vInfoFragment = (ActionInfoFragment) manager.findFragmentByTag("Info");
		if(vInfoFragment != null)
		{
			// An existing form is dropped rather than cleared, so the new fragment starts with
			// empty fields and no m_data.
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(vInfoFragment);
			transaction.commit();
		}

		// These commits are not executed at once; AddActionFragment looks up the Info fragment
		// only when its button is clicked.
		FragmentTransaction transaction = manager.beginTransaction();
		vInfoFragment = new ActionInfoFragment();
		transaction.add(R.id.LayoutActionInfo, vInfoFragment, "Info");
		transaction.commit();

		Fragment vButtonFragment = manager.findFragmentByTag("Button");
		if(vButtonFragment != null)
		{
			transaction = manager.beginTransaction();
			transaction.remove(vButtonFragment);
			transaction.commit();
		}
		
		transaction = manager.beginTransaction();
		vButtonFragment = new AddActionFragment();
		transaction.add(R.id.LayoutActionButton, vButtonFragment, "Button");
		transaction.commit();
	}

	@Override
	public void onChange(ChangeData data_)
	{
		// data_ is not used here; the list is reloaded from the database.
		closeInfo();
		requery();
	}

	@Override
	public void onDelete()
	{
		closeInfo();
		requery();
	}

	@Override
	public void onAdd()
	{
		closeInfo();
		requery();
	}
	void closeInfo()
	{
		FragmentManager manager = getSupportFragmentManager();
		ActionInfoFragment vFragment = (ActionInfoFragment) manager.findFragmentByTag("Info");
		if(vFragment != null)
		{
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(vFragment);
			transaction.commit();
		}
		Fragment vButtonFragment = manager.findFragmentByTag("Button");
		if(vButtonFragment != null)
		{
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(vButtonFragment);
			transaction.commit();
		}
	}
	void requery()
	{
		FragmentManager manager = getSupportFragmentManager();
		// Does nothing when no fragment is tagged List.
		ActionListFragment vFragment = (ActionListFragment) manager.findFragmentByTag("List");
		if(vFragment != null)
		{
			vFragment.requery();
		}
	}
}
