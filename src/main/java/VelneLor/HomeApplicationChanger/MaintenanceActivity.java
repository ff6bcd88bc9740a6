/*
 * Runs ActionDatabase backup or restore on a new worker thread while a non-cancelable progress
 * dialog covers the screen. Each button shows the dialog first, then starts the worker. The worker
 * waits a short fixed time, does the work and closes its database. It then posts back to the UI
 * thread to remove the dialog and, on failure, show an error toast. The dialog is managed through
 * onCreateDialog and removeDialog, keyed by m_idDialog.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MaintenanceActivity extends Activity
{
	static final int m_idDialog = 1;
    /**
     * Delay in milliseconds before each worker touches the database. With 500 ms, the dialog stays
     * up at least about half a second even when the work is instant.
     */
    static final long m_timeWait = 500; //msec
    Handler m_handler = new Handler();
    
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_activity);

        final Button buttonBackup = findViewById(R.id.ButtonBackup);
        buttonBackup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                showDialog(m_idDialog);

                final Thread thread = new Thread(m_runnableBackup);
                thread.start();
            }
        });

        final Button buttonRestore = findViewById(R.id.ButtonRestore);
        buttonRestore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                showDialog(m_idDialog);

                final Thread thread = new Thread(m_runnableRestore);
                thread.start();
            }
        });
    }

    Runnable m_runnableBackup = new Runnable()
    {
        @Override
        public void run()
        {
            // An interrupt only cuts the wait short; the backup still runs.
            try { Thread.sleep(m_timeWait); } catch(InterruptedException e) {}

            final ActionDatabase db = new ActionDatabase(MaintenanceActivity.this);
            final boolean bSuccess = db.backup();
            db.close();

            // The dialog is removed on the UI thread whether the operation succeeded or failed.
            runOnUiThread(m_runnableRemoveDialog);

            // Posted after the removal, and the UI thread runs posts in order, so the error toast
            // appears once the dialog is gone.
            if(bSuccess == false)
            {
            	runOnUiThread(m_runnableError);
            }
        }

    };

    Runnable m_runnableRestore = new Runnable()
    {
        @Override
        public void run()
        {
            try { Thread.sleep(m_timeWait); } catch(InterruptedException e) {}

            final ActionDatabase db = new ActionDatabase(MaintenanceActivity.this);
            final boolean bSuccess = db.restore();
            db.close();

            // Same order as the backup: remove the dialog first, then report any failure.
            runOnUiThread(m_runnableRemoveDialog);

            if(bSuccess == false)
            {
            	runOnUiThread(m_runnableError);
            }
        }

    };

    Runnable m_runnableRemoveDialog = new Runnable()
    {
        @Override
        public void run()
        {
            removeDialog(m_idDialog);
        }
    };

    /**
     * Each failure builds a new toast and keeps only the latest one in the field.
     */
    Runnable m_runnableError= new Runnable()
	{
		Toast m_toast;

		@Override
		public void run()
		{
			m_toast = Toast.makeText(MaintenanceActivity.this, "Error", Toast.LENGTH_SHORT);
			m_toast.show();
		}
	};

    @Override
    protected Dialog onCreateDialog(final int id)
    {
        switch(id)
        {
        // The only id this activity shows; any other id falls through to the AssertionError below.
        case m_idDialog:
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Please waite...");
            // Not cancelable, so the user cannot dismiss it before the worker posts the removal.
            dialog.setCancelable(false);
            return dialog;
        }

        throw new AssertionError();
    }

}
