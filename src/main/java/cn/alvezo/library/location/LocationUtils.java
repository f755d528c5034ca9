/*
 * Process-wide wrapper around an AMap location client that is set up for one high-accuracy fix
 * with address lookup. Callers register a LocationCallback, which starts a request. When a fix or
 * an error arrives, the client is stopped and the outcome is packed into a LocationInfo. Every
 * registered callback receives it once and is then removed, so a callback that wants another fix
 * must register again. Removing the last callback stops a client that is still running.
 */
package cn.alvezo.library.location;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationUtils implements AMapLocationListener {

    /**
     * Result of one request. On failure only errorInfo is set, and both coordinates stay 0.0.
     */
    public static class LocationInfo implements Parcelable, Serializable {
        public double longitude;
        public double latitude;

        public String province;
        public String address;

        public String errorInfo;
        private boolean success;

        public LocationInfo() {

        }

        public void setLongitude(String longitude) {
            // Unparseable or null text is ignored and the old value stays. For example,
            // setLongitude("abc") on a fresh instance leaves 0.0, so getLongitude returns "0.0".
            try {
                this.longitude = Double.parseDouble(longitude);
            } catch (Exception e) {

            }
        }

        public void setLatitude(String latitude) {
            try {
                this.latitude = Double.parseDouble(latitude);
            } catch (Exception e) {

            }
        }

        public String getLongitude() {
            return String.valueOf(longitude);
        }

        public String getLatitude() {
            return String.valueOf(latitude);
        }

        public boolean isSuccess() {
            return success;
        }

        LocationInfo(Parcel in) {
            // Fields are read in the same order writeToParcel writes them, with success packed
            // into one byte.
            success = in.readByte() != 0;
            errorInfo = in.readString();
            province = in.readString();
            address = in.readString();
            longitude = in.readDouble();
            latitude = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (success ? 1 : 0));
            dest.writeString(errorInfo);
            dest.writeString(province);
            dest.writeString(address);
            dest.writeDouble(longitude);
            dest.writeDouble(latitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
            @Override
            public LocationInfo createFromParcel(Parcel in) {
                return new LocationInfo(in);
            }

            @Override
            public LocationInfo[] newArray(int size) {
                return new LocationInfo[size];
            }
        };

    }

    public interface LocationCallback {
        void onLocation(LocationInfo result);
    }

    private static volatile LocationUtils instance;

    public static LocationUtils getInstance(Context context) {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads. Only the first caller's context is used, and later contexts are ignored.
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    private List<LocationCallback> listeners;
    private LocationInfo lastLocation;
    private AMapLocationClient client;

    private LocationUtils(Context context) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setHttpTimeOut(15000);
        option.setNeedAddress(true);
        // 单次定位
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // http协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // The protocol call above is a static setting, so it applies to every client in the
        // process, not just to this option.
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        // The application context is kept so that the singleton does not hold on to an activity.
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public void addListener(LocationCallback listener) {
        if (listeners == null) {
            //线程安全
            listeners = Collections.synchronizedList(new ArrayList<LocationCallback>());
        }
        // A listener that is already present is not added again and does not trigger a second
        // start. Each new listener calls startLocation, even while a request is running.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            client.startLocation();
        }
    }

    public void removeListener(LocationCallback listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
            // The client stops only once no listeners remain, so one caller leaving does not
            // cancel the fix for the others.
            if (listeners.isEmpty() && client.isStarted()) {
                client.stopLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The client is stopped first because each request is a single fix; addListener starts the
        // next one.
        client.stopLocation();
        LocationInfo result = new LocationInfo();
        // Error code 0 is the success case; any other code leaves province, address and the
        // coordinates at their defaults.
        if (amapLocation.getErrorCode() == 0) {
            result.success = true;
            result.province = amapLocation.getProvince();
            result.address = amapLocation.getAddress();
            result.longitude = amapLocation.getLongitude();
            result.latitude = amapLocation.getLatitude();
        } else {
            result.success = false;
            result.errorInfo = amapLocation.getErrorInfo();
        }
        lastLocation = result;
        // Every waiting listener gets the same result object. The list is cleared before the
        // callbacks run, so a listener may remove itself or add itself again from its callback.
        List<LocationCallback> waiting;
        // Copying and clearing happen under the list's lock, so a listener that another thread
        // adds meanwhile is either in this batch or kept for the next one.
        synchronized (listeners) {
            waiting = new ArrayList<LocationCallback>(listeners);
            listeners.clear();
        }
        for (LocationCallback listener : waiting) {
            listener.onLocation(result);
        }
    }
}
