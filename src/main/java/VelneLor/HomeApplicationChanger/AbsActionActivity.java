/*
 * Shared base for the action-editing activities: keeps the soft keyboard hidden when the screen
 * opens and reads the passed ActionData.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public abstract class AbsActionActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
	}

	ActionData getInitData()
	{
		// Null when the launching intent carried no "data" extra.
		return getIntent().getParcelableExtra("data");
	}
}
