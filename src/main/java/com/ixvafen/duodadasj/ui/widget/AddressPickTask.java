/*
 * Parses the bundled city list off the main thread. Back on the main thread it either reports
 * failure through Callback or opens an AddressPicker preselected with up to three names passed to
 * execute. The same Callback receives both the failure and the picker's selection, so setCallback
 * must be called before execute.
 */
package com.ixvafen.duodadasj.ui.widget;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Loads the provinces, cities and counties of assets/city.json in the background, then shows an
 * address picker on the areas named by execute (province, city, county; each optional).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private final Activity activity;
    private Callback callback;
    /**
     * Empty strings until doInBackground copies the execute arguments; arguments beyond the third
     * are ignored.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // For example, execute("Guangdong", "Shenzhen") sets the province and city and leaves the
        // county empty.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        // try-with-resources closes the reader after Gson finishes or when reading fails.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset returns null, which onPostExecute handles the same way
            // as an empty list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // Callback extends OnAddressPickListener, so the same object receives the chosen address.
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {

        void onAddressInitFailed();
    }
}
