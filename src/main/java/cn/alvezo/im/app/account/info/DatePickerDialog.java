/*
 * Shows a year, month and day picker built from three wheels and reports the chosen date to an
 * OnDateSetListener. Callers chain the range, initial date and listener setters before the dialog
 * is first shown, because onCreate reads them once, in initPickers. Each wheel uses a numeric
 * adapter whose item i is its minimum plus i. When the year wheel settles, onYearChanged narrows
 * the month range to that year's bounds and then calls updateDayWheel; the month wheel calls
 * updateDayWheel directly. The scratch calendar tempCalendar is shared by the day-range lookups
 * and the confirm result.
 */
package cn.alvezo.im.app.account.info;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.BirthdayDialogBinding;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    /**
     * Inflated in onCreate, so anything that touches the wheels must run after the dialog has been
     * created.
     */
    private BirthdayDialogBinding binding;

    /**
     * The confirm handler calls this with no null check, so it must be set before the user taps
     * confirm.
     */
    private OnDateSetListener listener;

    private YearAdapter yearAdapter;
    /**
     * The month and day adapters are replaced whenever their range changes, so code must read the
     * field at the moment of use rather than keep an earlier reference.
     */
    private MonthAdapter monthAdapter;
    private DayAdapter dayAdapter;

    /**
     * Only the YEAR, MONTH and DAY_OF_MONTH fields of these bounds are read; by default the range
     * runs from 50 years ago to today.
     */
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar selectedDate;
    /**
     * Each use clears this calendar first, so no time-of-day fields carry into month-length
     * lookups or the confirmed millis.
     */
    private Calendar tempCalendar;

    public DatePickerDialog(@NonNull Context context) {
        super(context, AccountResources.style.DialogThemeTransparent);
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);

        maxDate = Calendar.getInstance();

        minDate = Calendar.getInstance();
        // For example, if today is 2025-03-10, minDate becomes 1975-03-10 and the year wheel
        // covers 1975..2025.
        minDate.add(Calendar.YEAR, -50);

        selectedDate = Calendar.getInstance();
        // The default initial date keeps today's month and day but uses the year 1990.
        selectedDate.set(Calendar.YEAR, 1990);

        tempCalendar = Calendar.getInstance();
        tempCalendar.clear();
    }

    public DatePickerDialog setMinDate(Calendar minDate) {
        // Only the millis are copied into the existing instance, so later changes the caller makes
        // to its Calendar do not affect the dialog.
        this.minDate.setTimeInMillis(minDate.getTimeInMillis());
        return this;
    }

    public DatePickerDialog setMaxDate(Calendar maxDate) {
        this.maxDate.setTimeInMillis(maxDate.getTimeInMillis());
        return this;
    }

    public DatePickerDialog setSelectedDate(Calendar selectedDate) {
        // A null argument keeps the current initial date, which is 1990 by default.
        if (selectedDate == null) {
            return this;
        }
        this.selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        return this;
    }

    public DatePickerDialog setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), AccountResources.layout.account_dialog_birthday, null, false);
        setContentView(binding.getRoot());

        initCancelButton();
        initConfirmButton();

        // Styling and listeners are set first, and initPickers then assigns the adapters and
        // initial positions from the configured dates.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();

        initPickers();
    }

    private void initCancelButton() {
        binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.this.dismiss();
            }
        });
    }

    private void initConfirmButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses first and then reads each wheel's value from the current
                // adapter's text, for example index 15 of a year adapter that starts at 1975 gives
                // "1990".
                DatePickerDialog.this.dismiss();
                int userSelectedYear = Integer.parseInt(yearAdapter.itemText(binding.wheelViewYear.getCurrentItem()));
                int userSelectedMonth = Integer.parseInt(monthAdapter.itemText(binding.wheelViewMonth.getCurrentItem()));
                int userSelectedDay = Integer.parseInt(dayAdapter.itemText(binding.wheelViewDay.getCurrentItem()));

                tempCalendar.clear();
                // Calendar months are zero-based, so wheel month 3 becomes MONTH 2 (March), while
                // the listener receives the 1-based month 3 and the millis of midnight on that
                // date.
                tempCalendar.set(userSelectedYear, userSelectedMonth - 1, userSelectedDay);
                listener.onDateSet(tempCalendar.getTimeInMillis(), userSelectedYear, userSelectedMonth, userSelectedDay);
            }
        });
    }

    /**
     * Builds the adapters from minDate, maxDate and selectedDate and positions each wheel on the
     * selected value. The month and day ranges are narrowed only when the selected year, or year
     * and month, sits on a bound.
     */
    private void initPickers() {
        int minYear = minDate.get(Calendar.YEAR);
        int maxYear = maxDate.get(Calendar.YEAR);
        int selectedYear = selectedDate.get(Calendar.YEAR);

        yearAdapter = new YearAdapter(minYear, maxYear);
        binding.wheelViewYear.setAdapter(yearAdapter);

        // The position is the year minus the minimum, e.g. 1990 in a 1975-based adapter gives
        // index 15.
        int yearPosition = yearAdapter.indexOf(String.valueOf(selectedYear));
        binding.wheelViewYear.setCurrentItem(yearPosition);

        int minMonth = minDate.get(Calendar.MONTH) + 1;
        int maxMonth = maxDate.get(Calendar.MONTH) + 1;
        int selectedMonth = selectedDate.get(Calendar.MONTH) + 1;

        // With min 1975-06-14 and max 2025-03-10, selected year 1975 gives months 6..12, 2025
        // gives 1..3, and any other year gives 1..12; if both bounds fall in one year, the range
        // is minMonth..maxMonth.
        if (minYear == maxYear) {
            monthAdapter = new MonthAdapter(minMonth, maxMonth);
        } else if (selectedYear == minYear) {
            monthAdapter = new MonthAdapter(minMonth, 12);
        } else if (selectedYear == maxYear) {
            monthAdapter = new MonthAdapter(1, maxMonth);
        } else {
            monthAdapter = new MonthAdapter(1, 12);
        }
        binding.wheelViewMonth.setAdapter(monthAdapter);
        int monthPosition = monthAdapter.indexOf(String.valueOf(selectedMonth));
        binding.wheelViewMonth.setCurrentItem(monthPosition);

        int selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);

        // tempCalendar holds the shown year and month so getActualMaximum returns that month's
        // length, e.g. 29 for February 1992 and 28 for February 1990.
        tempCalendar.clear();
        tempCalendar.set(Calendar.YEAR, Integer.parseInt(yearAdapter.itemText(binding.wheelViewYear.getCurrentItem())));
        tempCalendar.set(Calendar.MONTH, Integer.parseInt(monthAdapter.itemText(binding.wheelViewMonth.getCurrentItem())) - 1);
        // Day cases mirror the month cases: if the range is a single month, it runs min day..max
        // day; the first month of the range starts at the min day, the last month ends at the max
        // day, and any other month runs 1..month length.
        if (minYear == maxYear && minMonth == maxMonth) {
            dayAdapter = new DayAdapter(minDate.get(Calendar.DAY_OF_MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
            binding.wheelViewDay.setAdapter(dayAdapter);
        } else if (selectedYear == minYear && selectedMonth == minMonth) {
            dayAdapter = new DayAdapter(minDate.get(Calendar.DAY_OF_MONTH), tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            binding.wheelViewDay.setAdapter(dayAdapter);
        } else if (selectedYear == maxYear && selectedMonth == maxMonth) {
            dayAdapter = new DayAdapter(tempCalendar.getActualMinimum(Calendar.DAY_OF_MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
            binding.wheelViewDay.setAdapter(dayAdapter);
        } else {
            dayAdapter = new DayAdapter(1, tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            binding.wheelViewDay.setAdapter(dayAdapter);
        }

        // For a day range 14..30 with selected day 20, the position is 6.
        int dayPosition = dayAdapter.indexOf(String.valueOf(selectedDay));
        binding.wheelViewDay.setCurrentItem(dayPosition);
    }

    private void setupYearWheel() {
        binding.wheelViewYear.setLineSpacingMultiplier(3.0f);
        binding.wheelViewYear.setTextSize(14);
        // Cyclic is off, so scrolling stops at the first and last years, and onYearChanged treats
        // those as the range bounds.
        binding.wheelViewYear.setCyclic(false);

        //通过反射设置WheelView的内部字段
        Field field = null;
        // Writes 7 into WheelView's declared int field "itemsVisible" (rows shown). Any exception is ignored, and the
        // wheel keeps its own value for that field.
        try {
            field = WheelView.class.getDeclaredField("itemsVisible");
            field.setAccessible(true);
            field.setInt(binding.wheelViewYear, 7);
        } catch (Exception e) {
        }
        // Fires when the year wheel settles on an index, which then drives the month and day
        // rebuild.
        binding.wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                onYearChanged(index);
            }
        });
    }

    /**
     * Rebuilds the month adapter only when its current range does not match the new year's bounds,
     * keeps the month value where it still fits, and then refreshes the days for the resulting
     * month position.
     */
    private void onYearChanged(int yearPosition) {
        // The month text is read before any adapter swap so that the selection is carried over by
        // value rather than by index.
        String currentMonth = monthAdapter.itemText(binding.wheelViewMonth.getCurrentItem());

        int currentYearCount = yearAdapter.getItemsCount();
        if (currentYearCount == 1) { //只有一个可选年份，月份范围为minMonth到maxMonth
            // With one selectable year, the adapter is rebuilt to minMonth..maxMonth if it
            // currently starts at January or ends at December.
            if (!monthAdapter.isNotFromJanuary() || !monthAdapter.isNotToDecember()) {
                monthAdapter = new MonthAdapter(minDate.get(Calendar.MONTH) + 1, maxDate.get(Calendar.MONTH) + 1);
                int monthPosition = monthAdapter.indexOf(currentMonth);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
                binding.wheelViewMonth.setAdapter(monthAdapter);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
            }
        } else if (yearPosition == 0) { //最小年份，月份起始值一定是minMonth
            // An adapter that already starts after January is left as is; otherwise the range
            // becomes minMonth..12.
            if (!monthAdapter.isNotFromJanuary()) {
                monthAdapter = new MonthAdapter(minDate.get(Calendar.MONTH) + 1, 12);
                // If minMonth is 6 and the current month is "3", indexOf returns -3, which is
                // clamped to 0, so June is selected.
                int monthPosition = Math.max(0, monthAdapter.indexOf(currentMonth));
                binding.wheelViewMonth.setCurrentItem(monthPosition);
                binding.wheelViewMonth.setAdapter(monthAdapter);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
            }
        } else if (yearPosition == currentYearCount - 1) { //最大年份，月份终止值一定是maxMonth
            // An adapter that already ends before December is left as is; otherwise the range
            // becomes 1..maxMonth.
            if (!monthAdapter.isNotToDecember()) {
                monthAdapter = new MonthAdapter(1, maxDate.get(Calendar.MONTH) + 1);
                // If maxMonth is 3 and the current month is "11", indexOf returns 10, which is
                // clamped to 2, so March is selected.
                int monthPosition = Math.min(monthAdapter.indexOf(currentMonth), monthAdapter.getItemsCount() - 1);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
                binding.wheelViewMonth.setAdapter(monthAdapter);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
            }
        } else { //中间年份，则12月
            // A middle year needs the full 1..12 range, so the adapter is rebuilt only if the
            // current one was narrowed at either end; the month keeps its value.
            if (monthAdapter.isNotFromJanuary() || monthAdapter.isNotToDecember()) {
                monthAdapter = new MonthAdapter(1, 12);
                int monthPosition = monthAdapter.indexOf(currentMonth);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
                binding.wheelViewMonth.setAdapter(monthAdapter);
                binding.wheelViewMonth.setCurrentItem(monthPosition);
            }
        }

        // The position is read back from the wheel so that updateDayWheel uses the month that is
        // selected after any rebuild.
        int monthPosition = binding.wheelViewMonth.getCurrentItem();
        updateDayWheel(yearPosition, monthPosition);
    }

    /**
     * Non-cyclic for the same reason as the year wheel. The same reflective write of 7 to "itemsVisible" is
     * repeated for this wheel.
     */
    private void setupMonthWheel() {
        binding.wheelViewMonth.setLineSpacingMultiplier(3.0f);
        binding.wheelViewMonth.setTextSize(14);
        binding.wheelViewMonth.setCyclic(false);

        //通过反射设置WheelView的内部字段
        Field field = null;
        try {
            field = WheelView.class.getDeclaredField("itemsVisible");
            field.setAccessible(true);
            field.setInt(binding.wheelViewMonth, 7);
        } catch (Exception e) {
        }
        binding.wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                updateDayWheel(binding.wheelViewYear.getCurrentItem(), index);
            }
        });
    }

    /**
     * Recomputes the day range for the given wheel positions and keeps the current day, clamped
     * into the new range. Position 0 of both wheels means minDate's year and month, and the last
     * position of both means maxDate's.
     */
    private void updateDayWheel(int yearPos, int monthPos) {
        tempCalendar.clear();
        tempCalendar.set(Calendar.YEAR, Integer.parseInt(yearAdapter.itemText(yearPos)));
        tempCalendar.set(Calendar.MONTH, Integer.parseInt(monthAdapter.itemText(monthPos)) - 1);

        // The day text is captured before the day adapter is replaced so that the same day number
        // can be reselected.
        String currentDay = dayAdapter.itemText(binding.wheelViewDay.getCurrentItem());
        int yearCount = yearAdapter.getItemsCount();
        int monthCount = monthAdapter.getItemsCount();
        if (yearCount == 1 && monthCount == 1) { //不可选任何项，全是最大最小值
            dayAdapter = new DayAdapter(minDate.get(Calendar.DAY_OF_MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
            int dayPosition = dayAdapter.indexOf(currentDay);
            binding.wheelViewDay.setCurrentItem(dayPosition);
            binding.wheelViewDay.setAdapter(dayAdapter);
            binding.wheelViewDay.setCurrentItem(dayPosition);
        } else if (yearPos == 0 && monthPos == 0) { //可选中间月的日期，但是不可选最小值之前，一定是minDate的day
            dayAdapter = new DayAdapter(minDate.get(Calendar.DAY_OF_MONTH), tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            // With min day 14 in a 30-day month, "3" gives -11, which is clamped to 0 (day 14),
            // and "31" gives 17, which is clamped to 16 (day 30).
            int dayPosition = Math.min(Math.max(0, dayAdapter.indexOf(currentDay)), dayAdapter.getItemsCount() - 1);
            binding.wheelViewDay.setCurrentItem(dayPosition);
            binding.wheelViewDay.setAdapter(dayAdapter);
            binding.wheelViewDay.setCurrentItem(dayPosition);
        } else if (yearPos == yearCount - 1 && monthPos == monthCount - 1) { //可选中间月的日期，但是不可选最大值之后，一定是maxDate的day
            dayAdapter = new DayAdapter(tempCalendar.getActualMinimum(Calendar.DAY_OF_MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
            // If the max day is 10 and the current day is "28", indexOf returns 27, which is
            // clamped to 9, so day 10 is selected.
            int dayPosition = Math.min(dayAdapter.indexOf(currentDay), dayAdapter.getItemsCount() - 1);
            binding.wheelViewDay.setCurrentItem(dayPosition);
            binding.wheelViewDay.setAdapter(dayAdapter);
            binding.wheelViewDay.setCurrentItem(dayPosition);
        } else {
            dayAdapter = new DayAdapter(1, tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            // Moving from January 31 to February 1990 gives index 30, which is clamped to 27, so
            // day 28 is selected.
            int dayPosition = Math.min(dayAdapter.indexOf(currentDay), dayAdapter.getItemsCount() - 1);
            binding.wheelViewDay.setCurrentItem(dayPosition);
            binding.wheelViewDay.setAdapter(dayAdapter);
            binding.wheelViewDay.setCurrentItem(dayPosition);
        }
    }

    private void setupDayWheel() {
        binding.wheelViewDay.setLineSpacingMultiplier(3.0f);
        binding.wheelViewDay.setTextSize(14);
        binding.wheelViewDay.setCyclic(false);

        //通过反射设置WheelView的内部字段
        Field field = null;
        try {
            field = WheelView.class.getDeclaredField("itemsVisible");
            field.setAccessible(true);
            field.setInt(binding.wheelViewDay, 7);
        } catch (Exception e) {
        }
        // Day changes need no handling; the confirm handler reads the day wheel directly.
        binding.wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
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
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen, capped at 700 px: 1080 px gives 864, which is capped to
        // 700, and 720 px gives 576.
        lp.width = (int) (metrics.widthPixels * 0.8);
        if (lp.width > 700) lp.width = 700;
        window.setAttributes(lp);
    }

    public interface OnDateSetListener {
        /**
         * month is 1-based, and selectedTime is the millis of midnight on that date in the default
         * time zone.
         */
        void onDateSet(long selectedTime, int year, int month, int day);
    }

    /**
     * The three adapters map index i to the text of minValue + i over minValue..maxValue
     * inclusive, and indexOf inverts that mapping.
     */
    private static class YearAdapter implements WheelAdapter {

        private int minValue;

        private int maxValue;

        YearAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public Object getItem(int index) {
            return itemText(index);
        }

        @Override
        public int indexOf(Object o) {
            // getItem returns Strings, so this cast expects the same type back.
            String value = (String) o;
            return indexOf(value);
        }

        public String itemText(int index) {
            return String.valueOf(minValue + index);
        }

        public int indexOf(String text) {
            // Non-numeric text throws NumberFormatException. A value outside the range gives a
            // negative index or one past the end, which some callers clamp.
            return Integer.parseInt(text) - minValue;
        }
    }

    private static class MonthAdapter implements WheelAdapter {

        private int minValue;

        private int maxValue;

        MonthAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        /**
         * onYearChanged uses these two flags to tell whether the current range has already been
         * narrowed at its start or end.
         */
        boolean isNotFromJanuary() {
            return minValue != 1;
        }

        boolean isNotToDecember() {
            return maxValue != 12;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public Object getItem(int index) {
            return itemText(index);
        }

        @Override
        public int indexOf(Object o) {
            String value = (String) o;
            return indexOf(value);
        }

        public String itemText(int index) {
            return String.valueOf(minValue + index);
        }

        public int indexOf(String text) {
            return Integer.parseInt(text) - minValue;
        }
    }

    private static class DayAdapter implements WheelAdapter {

        private int minValue;

        private int maxValue;

        DayAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public Object getItem(int index) {
            return itemText(index);
        }

        @Override
        public int indexOf(Object o) {
            String value = (String) o;
            return indexOf(value);
        }

        public String itemText(int index) {
            return String.valueOf(minValue + index);
        }

        public int indexOf(String text) {
            return Integer.parseInt(text) - minValue;
        }
    }
}
