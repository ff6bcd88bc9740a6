/*
 * Hosts the change form for one action and returns to the caller either the edited data or a
 * delete marker.
 */
package VelneLor.HomeApplicationChanger;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class ChangeActionActivity extends AbsActionActivity
	implements ChangeActionFragment.Action
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_action_activity);
		// Runs only on first creation; after recreation the fragment restores its own m_data.
		if(savedInstanceState == null)
		{
			ActionData data = getIntent().getParcelableExtra("data");
			ActionInfoFragment vFragment = (ActionInfoFragment) getSupportFragmentManager().findFragmentById(R.id.FragmentActionInfo);
			vFragment.initData(data);
			vFragment.queryData();
		}
	}
	@Override
	public void onChange(ChangeData data_)
	{
		Intent intent = new Intent();
		intent.putExtra("data", data_);
		intent.putExtra("action", "change");
		setResult(RESULT_OK, intent );
		finish();
	}
	@Override
	public void onDelete()
	{
		Intent intent = new Intent();
		// A delete sends no data extra, only the action string.
		intent.putExtra("action", "delete");
		setResult(RESULT_OK, intent );
		finish();
	}

	Toast m_toast;

}
