/*
 * Single-pane list screen that opens ChangeActionActivity for a clicked row and AddActionActivity
 * for the add button, each for a result.
 */
package VelneLor.HomeApplicationChanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ActionListActivity extends FragmentActivity
	implements ActionListFragment.Action
{

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Any RESULT_OK reloads the list, whatever the request code or the returned extras.
		if(resultCode == RESULT_OK)
		{
			// 一覧を再取得する
			ActionListFragment vFragment = (ActionListFragment) getSupportFragmentManager().findFragmentById(R.id.FragmentActionList);
			vFragment.requery();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.action_list_activity);
	}

	@Override
	public void onItemClick(ActionData data_)
	{
		Intent intent = new Intent(this, ChangeActionActivity.class);
		// Sent as the "data" extra, which ChangeActionActivity reads to fill its form.
		intent.putExtra("data", data_);
		startActivityForResult(intent, m_idRequest_ChangeAction);
	}

	@Override
	public void onAddClick()
	{
		Intent intent = new Intent(this, AddActionActivity.class);
		startActivityForResult(intent, m_idRequest_AddAction);
	}

	/**
	 * The request codes only tell the launches apart; onActivityResult never compares them.
	 */
	final int m_idRequest_AddAction = 1;
	final int m_idRequest_ChangeAction = 2;
}
