/*
 * Main menu with buttons for the action editor, the maintenance screen and an external web page.
 * Its static startActivity is the fallback ChangerService and HomeActivity use when the chosen
 * home cannot be started.
 */
package VelneLor.HomeApplicationChanger;

import VelneLor.android.Tablet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Main extends Activity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        final Button buttonAction = findViewById(R.id.ButtonAction);
        buttonAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
            	startActionActivity();
            }
        });

        final Button buttonMaintenance = findViewById(R.id.ButtonMaintenance);
        buttonMaintenance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final Intent intent = new Intent();
                intent.setClass(Main.this, MaintenanceActivity.class);
                startActivity(intent);
            }
        });

        final Button buttonInformation = findViewById(R.id.ButtonInformation);
        buttonInformation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Opened by whatever app handles ACTION_VIEW for this URI. If none exists, the
                // exception is swallowed and the tap does nothing.
                final Uri uri = Uri.parse("http://www.vendor.example/android/IntentToIntent/");
                intent.setData(uri);
                try
                {
                    startActivity(intent);
                }
                catch(final ActivityNotFoundException e)
                {
                }
            }
        });
    }

    void startActionActivity()
    {
    	final Intent intent = new Intent();

    	// Opens ActionInfosActivity when Tablet.isTablet returns true, and ActionListActivity
    	// otherwise.
    	if(Tablet.isTablet(this) == true)
    	{
    		intent.setClass(this, ActionInfosActivity.class);
    	}
    	else
    	{
    		intent.setClass(this, ActionListActivity.class);
    	}
    	startActivity(intent);
    }

    /**
     * Also called with a Service context, which is why FLAG_ACTIVITY_NEW_TASK is set. Android
     * requires that flag when the context is not an Activity.
     */
    static void startActivity(final Context context)
    {
        final Intent intent = new Intent();
        intent.setClass(context, Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
