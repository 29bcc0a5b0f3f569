// Stand-in for AndroidPicker's AddressPicker: three linked wheels (province, city, county) over the
// given provinces; confirming reports the three picked areas (county null when hidden or absent).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private final NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        provinceWheel = addWheel();
        cityWheel = addWheel();
        countyWheel = addWheel();
        setValues(provinceWheel, names(provinces), 0);
        showCities(0, 0);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(0, 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties(0);
            }
        });
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    /** Index of the first area whose name holds the given text (e.g. "贵州" for "贵州省"), else 0. */
    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; name != null && !name.isEmpty() && i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().contains(name)) {
                return i;
            }
        }
        return 0;
    }

    private Province province() {
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue());
    }

    private City city() {
        Province province = province();
        return province == null || province.getCities().isEmpty() ? null : province.getCities().get(cityWheel.getValue());
    }

    private County county() {
        City city = city();
        return city == null || city.getCounties().isEmpty() ? null : city.getCounties().get(countyWheel.getValue());
    }

    private void showCities(int cityIndex, int countyIndex) {
        Province province = province();
        setValues(cityWheel, names(province == null ? new ArrayList<City>() : province.getCities()), cityIndex);
        showCounties(countyIndex);
    }

    private void showCounties(int countyIndex) {
        City city = city();
        setValues(countyWheel, names(city == null ? new ArrayList<County>() : city.getCounties()), countyIndex);
    }
    /** Selects the areas whose names hold these texts. */
    public void setSelectedItem(String province, String city, String county) {
        provinceWheel.setValue(indexOf(provinces, province));
        Province p = province();
        int cityIndex = p == null ? 0 : indexOf(p.getCities(), city);
        showCities(cityIndex, 0);
        City c = city();
        showCounties(c == null ? 0 : indexOf(c.getCounties(), county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener != null) {
            // Nothing in this stub hides the county wheel, so county is null only when the city
            // has no counties; AndroidPicker's AddressPicker also offers setHideCounty, which
            // hides that wheel.
            onAddressPickListener.onAddressPicked(province(), city(),
                    countyWheel.getVisibility() == View.VISIBLE ? county() : null);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
