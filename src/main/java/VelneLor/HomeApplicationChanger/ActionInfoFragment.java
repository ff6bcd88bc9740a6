/*
 * Edit form for one action, with name, package and class fields and a button that opens the system
 * activity picker limited to home-screen activities, copying the chosen component into the package
 * and class fields. A host supplies the starting ActionData with initData and then calls
 * queryData, which needs the views from onCreateView to exist. getActionData reads the current
 * field text back out. The supplied ActionData is kept across recreation through the
 * saved-instance bundle.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class ActionInfoFragment extends Fragment
{
	public void initData(ActionData data_)
	{
		this.m_data = data_;
	}

	void queryData()
	{
		if(m_data != null)
		{
			setInfo(m_data.m_info);
		}
	}

	ActionData getInitData()
	{
		return m_data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		m_vFragment = inflater.inflate(R.layout.action_info_fragment, container, false);
		Button v = m_vFragment.findViewById(R.id.ButtonPickActivity);
		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ACTION_PICK_ACTIVITY lists the activities that match EXTRA_INTENT, here MAIN
				// with the HOME and DEFAULT categories.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK_ACTIVITY);
				Intent query = new Intent();
				query.setAction(Intent.ACTION_MAIN);
				query.addCategory(Intent.CATEGORY_HOME);
				query.addCategory(Intent.CATEGORY_DEFAULT);
				intent.putExtra(Intent.EXTRA_INTENT, query);
				startActivityForResult(intent, m_requestCode_PickActivity);
			}
		});
		m_vName = m_vFragment.findViewById(R.id.EditTextName);
		m_vPackage = m_vFragment.findViewById(R.id.EditTextPackage);
		m_vClass = m_vFragment.findViewById(R.id.EditTextClass);
		if(savedInstanceState != null)
		{
			// Restores only m_data; the text fields are not refilled from it here.
			m_data = savedInstanceState.getParcelable("data");
		}

		return m_vFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
		case m_requestCode_PickActivity:
			onActivityResult_PickActivity(resultCode, data);
			return;
		default:
			throw new AssertionError();		// ここには来ないはず
		}
	}
	protected void onActivityResult_PickActivity(int resultCode, Intent data)
	{
		// Cancelling the picker leaves the fields unchanged, and the picker never touches the name
		// field.
		if(resultCode == Activity.RESULT_OK)
		{
			ComponentName component = data.getComponent();
			m_vPackage.setText(component.getPackageName());
			m_vClass.setText(component.getClassName());
		}
	}

	@Override public void onSaveInstanceState(Bundle outState)
	{
		if(m_data != null)
		{
			outState.putParcelable("data", m_data);
		}
		super.onSaveInstanceState(outState);
	}

	void setInfo(ActionData.Info info)
	{
		// A null info leaves the fields as they are.
		if(info != null)
		{
			m_vName.setText(info.m_name);
			m_vPackage.setText(info.m_package);
			m_vClass.setText(info.m_class);
		}
	}

	protected ActionData getActionData()
	{
		ActionData data = new ActionData();
		data.m_info = getInfo();
		return data;
	}
	ActionData.Info getInfo()
	{
		ActionData.Info info = new ActionData.Info();
		// Text is taken as typed, with no trimming and no check for empty fields.
		info.m_name = m_vName.getText().toString();
		info.m_package = m_vPackage.getText().toString();
		info.m_class = m_vClass.getText().toString();
		return info;
	}

	EditText m_vName;
	EditText m_vPackage;
	EditText m_vClass;
	View m_vFragment;
	ActionData m_data;

	static final int m_requestCode_PickActivity = 1;
}
