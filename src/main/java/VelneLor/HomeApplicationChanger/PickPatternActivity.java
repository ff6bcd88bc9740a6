/*
 * Second picker screen: lists the names from the cursor returned by ActionDatabase.getCursor. On a
 * tap, it fills in the Intent received as EXTRA_INTENT and returns it as the result. The database
 * and cursor stay open for the life of the activity, since the adapter reads rows as the list
 * scrolls. They are closed in onDestroy.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

public class PickPatternActivity extends Activity
{
    ActionDatabase.CursorInfo m_cursor;
    ActionDatabase m_db;
    PickPatternAdapter m_adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pick_x_activity);

        super.onCreate(savedInstanceState);

        m_db = new ActionDatabase(this);
        m_cursor = m_db.getCursor();
        m_adapter = new PickPatternAdapter(this, m_cursor.m_cursor);

        final ListView listView = findViewById(R.id.ListViewList);
        listView.setAdapter(m_adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                final Intent itPick = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
                itPick.setType("intent/broadcast");

                // Example: picking "Work" returns the intent with extraName = "action_name" and
                // extraValue = "Work"; the caller puts the value under that name for ChangerService.
                itPick.putExtra("extraName", ChangerService.m_keyExtra_ActionName);
                // The name is read through the adapter by position, which maps to a cursor row,
                // rather than from the clicked view's text.
                final String name = m_adapter.getPatternName(position);
                itPick.putExtra("extraValue", name);

                setResult(RESULT_OK, itPick);

                finish();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
    	// The cursor is closed before the database it came from. Both fields are nulled, so a
    	// repeated call does nothing.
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

        super.onDestroy();
    }
}
