/*
 * Carries one stored action between activities as a Parcelable, so it can ride as an Intent extra.
 * ActionData wraps a single Info and delegates its parcel writing and reading to it, so both go
 * through the same three-string layout. Info's writeToParcel and createFromParcel must keep the
 * order name, package, class in step, or the fields come back swapped.
 */
package VelneLor.HomeApplicationChanger;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stored action. It travels between activities as the "data" extra.
 */
public class ActionData implements Parcelable
{
	/**
	 * Must be set before writeToParcel, which calls through it without a null check.
	 */
	Info m_info;

	/**
	 * Name, package and class of one action, as ActionDatabase stores them.
	 */
	public static class Info implements Parcelable
	{
		String m_name;
		String m_package;
		String m_class;

		public Info()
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
			// Order here is the wire format; createFromParcel reads the three strings back in this
			// same order.
			out.writeString(m_name);
			out.writeString(m_package);
			out.writeString(m_class);
		}

		public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>()
		{
			public Info createFromParcel(final Parcel in)
			{
				final Info info = new Info();
				info.m_name = in.readString();
				info.m_package = in.readString();
				info.m_class = in.readString();
				return info;
			}

			public Info[] newArray(final int size)
			{
				return new Info[size];
			}
		};
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		// ActionData adds nothing of its own to the parcel, so its bytes are exactly Info's three
		// strings.
		m_info.writeToParcel(out, flags);
	}

	public static final Parcelable.Creator<ActionData> CREATOR = new Parcelable.Creator<ActionData>()
	{
		public ActionData createFromParcel(final Parcel in)
		{
			final ActionData data = new ActionData();
			// Mirrors writeToParcel: the Info creator reads the same three strings that Info
			// wrote.
			data.m_info = Info.CREATOR.createFromParcel(in);
			return data;
		}

		public ActionData[] newArray(final int size)
		{
			return new ActionData[size];
		}
	};
}
