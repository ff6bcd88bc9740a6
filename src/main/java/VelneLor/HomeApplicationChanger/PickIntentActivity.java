/*
 * First step of a two-screen picker. It lists one fixed action string. A tap starts
 * PickPatternActivity with an Intent carrying that action as EXTRA_INTENT. When that screen
 * returns RESULT_OK, its result intent is passed back unchanged to this activity's caller and this
 * screen closes too. A cancel leaves this list open.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

public class PickIntentActivity extends Activity
{
	PickIntentAdapter m_adapter;

	public PickIntentActivity()
	{
		super();

		// Built in the constructor, before onCreate, so the adapter exists when setData fills it
		// below.
		m_adapter = new PickIntentAdapter(this);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pick_x_activity);

		super.onCreate(savedInstanceState);

		// A one-element array, so the list always shows exactly one row.
		final String[] arrayAction = new String[1];
		arrayAction[0] = "VelneLor.intent.action.CHANGE_HOME_APPLICATION";
		m_adapter.setData(arrayAction);

        final ListView listView = findViewById(R.id.ListViewList);
        listView.setAdapter(m_adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                final Intent pickPatternIntent = new Intent(PickIntentActivity.this, PickPatternActivity.class);

                final Intent actionIntent = new Intent();
                final String action = (String)m_adapter.getItem(position);
                actionIntent.setAction(action);

                pickPatternIntent.putExtra(Intent.EXTRA_INTENT, actionIntent);

                startActivityForResult(pickPatternIntent, 1);
            }
        });
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// requestCode is not checked because only one request is ever started.
		if(resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, data);
			finish();
		}
	}

}
