/*
 * Hosts the add form and returns RESULT_OK once an action is stored, which makes
 * ActionListActivity reload its list.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Bundle;

public class AddActionActivity extends AbsActionActivity implements AddActionFragment.Action
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_action_activity);
	}

	@Override
	public void onAdd()
	{
		setResult(RESULT_OK);
		finish();
	}
}
