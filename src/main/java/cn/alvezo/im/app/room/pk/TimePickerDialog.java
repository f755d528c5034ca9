/*
 * Bottom dialog that lets the user pick a duration on two wheels, minutes from 00 to 60 and
 * seconds from 00 to 60, and reports it as a total number of seconds. onCreate inflates the
 * layout, styles both wheels, then attaches adapters and starts at 00:30; a minute-wheel listener
 * pulls the seconds into range when 0 or 60 minutes is chosen, and the confirm button checks the
 * range again before dismissing and calling TimeSelectListener. setListener must be called before
 * confirm is tapped.
 */
package cn.alvezo.im.app.room.pk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.TimeDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

import com.contrarywind.view.WheelView;

import java.lang.reflect.Field;
import java.util.Locale;

public class TimePickerDialog extends Dialog {

	private TimeDialogBinding binding;

	private MinuteWheelAdapter minuteAdapter;

	private SecondWheelAdapter secondAdapter;

	private TimeSelectListener listener;

	TimePickerDialog(Context context) {
		super(context, R.style.DialogThemeTransparent);
	}

	/**
	 * Returns this so creation, listener and show can be chained.
	 */
	TimePickerDialog setListener(TimeSelectListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = TimeDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupConfirmButton();
		setupMinuteWheel();
		setupSecondWheel();
		setupAdapters();
	}

	private void setupAdapters() {
		minuteAdapter = new MinuteWheelAdapter();
		binding.minuteWheel.setAdapter(minuteAdapter);
		binding.minuteWheel.setCurrentItem(0);

		secondAdapter = new SecondWheelAdapter();
		binding.secondWheel.setAdapter(secondAdapter);
		// Starts at 00:30, the shortest value confirm accepts.
		binding.secondWheel.setCurrentItem(30);
	}

	private void setupConfirmButton() {
		binding.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Wheel indexes equal the values shown, since item i is formatted from i.
				int minutes = binding.minuteWheel.getCurrentItem();
				int seconds = binding.secondWheel.getCurrentItem();

				// Accepts 00:30 to 60:00; for example 00:29 and 60:01 are rejected with a toast
				// and the dialog stays open.
				if (minutes == 0 && seconds < 30) {
					BaseApplication.showToast("时间不能小于30秒");
					return;
				}
				if (minutes == 60 && seconds > 0) {
					BaseApplication.showToast("时间不能大于60分钟");
					return;
				}

				dismiss();
				// 2 minutes 15 seconds gives 135; with seconds reaching 60, 1:60 also gives 120,
				// the same as 2:00.
				listener.onTimeSelected(minutes * 60 + seconds);
			}
		});
	}

	private void setupMinuteWheel() {
		binding.minuteWheel.setLineSpacingMultiplier(3);
		binding.minuteWheel.setTextSize(18f);
		binding.minuteWheel.setTextColorCenter(0xff4a4a4a);
		binding.minuteWheel.setCyclic(false);

		// 通过反射修改WheelView的私有字段H
		try {
			Field hDivider = WheelView.class.getDeclaredField("H");
			hDivider.setAccessible(true);
			// If the field cannot be found or set, the exception is dropped and the wheel keeps
			// its own value.
			hDivider.setInt(binding.minuteWheel, 5);
		} catch (Exception ignored) { }


		binding.minuteWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				if (index == 0) {
					// minutes selected 0, seconds will be limit in [30, 60] range
					if (binding.secondWheel.getCurrentItem() < 30) {
						binding.secondWheel.setCurrentItem(30);
					}
				} else if (index == 60) {
					binding.secondWheel.setCurrentItem(0);
				}
			}
		});
	}

	private void setupSecondWheel() {
		binding.secondWheel.setLineSpacingMultiplier(3);
		binding.secondWheel.setTextSize(18f);
		binding.secondWheel.setTextColorCenter(0xff4a4a4a);
		binding.secondWheel.setCyclic(false);

		// 通过反射修改WheelView的私有字段H
		try {
			Field hDivider = WheelView.class.getDeclaredField("H");
			hDivider.setAccessible(true);
			hDivider.setInt(binding.secondWheel, 5);
		} catch (Exception ignored) { }


		binding.secondWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
			}
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		if (window == null) {
			return;
		}

		WindowManager.LayoutParams params = window.getAttributes();
		// Pins the dialog to the bottom of the screen and stretches it to the full screen width
		// held by BaseApplication.
		params.gravity = Gravity.BOTTOM;
		params.width = BaseApplication.screenWidth;
		window.setAttributes(params);
	}

	private static class MinuteWheelAdapter implements com.contrarywind.adapter.WheelAdapter {

		@Override
		public int getItemsCount() {
			return 60/*minutes*/ + 1 /*include minutes = 60*/;
		}

		@Override
		public Object getItem(int position) {
			return formatValue(position);
		}

		@Override
		public int indexOf(Object o) {
			return parseValue((String) o);
		}

		public int parseValue(String value) {
			return Integer.parseInt(value);
		}

		public String formatValue(int value) {
			// Two digits with a leading zero, so 5 shows as 05; indexOf parses it back to 5, which
			// is also its position.
			return String.format(Locale.CHINA, "%02d", value);
		}
	}

	private static class SecondWheelAdapter implements com.contrarywind.adapter.WheelAdapter {

		@Override
		public int getItemsCount() {
			return 60/*seconds*/ + 1 /*include seconds = 60*/;
		}

		@Override
		public Object getItem(int position) {
			return formatValue(position);
		}

		@Override
		public int indexOf(Object o) {
			return parseValue((String) o);
		}

		public int parseValue(String value) {
			return Integer.parseInt(value);
		}

		public String formatValue(int value) {
			return String.format(Locale.CHINA, "%02d", value);
		}
	}

	interface TimeSelectListener {

		/**
		 * Called when time was selected.
		 *
		 * @param seconds The number of the seconds.
		 */
		void onTimeSelected(int seconds);
	}
}
