/*
 * Carries an action's info before and after an edit, and can be written to and rebuilt from a
 * Parcel.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeData implements Parcelable
{
	ActionData.Info m_infoOld;
	ActionData.Info m_infoNew;

	public ChangeData()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		// Old is written before new, and the private constructor reads them back in the same
		// order.
		m_infoOld.writeToParcel(out, flags);
		m_infoNew.writeToParcel(out, flags);
	}

    public static final Parcelable.Creator<ChangeData> CREATOR = new Parcelable.Creator<ChangeData>()
    {
        public ChangeData createFromParcel(final Parcel in)
        {
            return new ChangeData(in);
        }

        public ChangeData[] newArray(final int size)
        {
            return new ChangeData[size];
        }
    };


	private ChangeData(final Parcel in)
	{
		m_infoOld = ActionData.Info.CREATOR.createFromParcel(in);
		m_infoNew = ActionData.Info.CREATOR.createFromParcel(in);
	}
}
