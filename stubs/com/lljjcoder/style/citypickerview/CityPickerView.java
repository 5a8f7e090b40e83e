// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog for choosing a province, city and district: a title bar (cancel / title /
 * confirm) over one list per level (CityConfig's wheel type says how many). Tapping a row selects
 * it and refills the lists to its right, starting at their first row. Confirm hands the selected
 * places to the OnCityItemClickListener set at that moment; cancel or back calls its onCancel.
 * The places come from CityData.
 */
public class CityPickerView {
    private static final int HIGHLIGHT = 0xFFE0E0E0;

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    private List<CityData.Place> mProvinces;
    private int mProvince;
    private int mCity;
    private int mDistrict;
    private PlaceAdapter mProvinceAdapter;
    private PlaceAdapter mCityAdapter;
    private PlaceAdapter mDistrictAdapter;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mContext == null) {
            throw new IllegalStateException("CityPickerView.init(context) must be called first");
        }
        CityConfig config = mConfig != null ? mConfig : new CityConfig.Builder().build();
        // Only the short CityData table is offered here, where the library loads the full list of
        // China's provinces, cities and districts.
        mProvinces = CityData.provinces(config.isShowGAT());
        mProvince = indexOf(mProvinces, config.getDefaultProvinceName());
        mCity = indexOf(cities(), config.getDefaultCityName());
        // The district always opens on its first row in this stub, whereas the library's
        // CityConfig.Builder also takes a default district by name.
        mDistrict = 0;
        createDialog(config).show();
    }

    private Dialog createDialog(CityConfig config) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(mContext);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        TextView cancel = barText(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = barText(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize());
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int levels = config.getWheelType() == CityConfig.WheelType.PRO ? 1
                : config.getWheelType() == CityConfig.WheelType.PRO_CITY ? 2 : 3;
        LinearLayout lists = new LinearLayout(mContext);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        int height = config.getVisibleItems() * dp(44);
        mProvinceAdapter = new PlaceAdapter(config);
        mCityAdapter = levels > 1 ? new PlaceAdapter(config) : null;
        mDistrictAdapter = levels > 2 ? new PlaceAdapter(config) : null;
        final ListView provinceList = addList(lists, mProvinceAdapter, config, height);
        final ListView cityList = mCityAdapter == null ? null : addList(lists, mCityAdapter, config, height);
        final ListView districtList = mDistrictAdapter == null ? null : addList(lists, mDistrictAdapter, config, height);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        refresh(provinceList, cityList, districtList);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvince = position;
                mCity = 0;
                mDistrict = 0;
                refresh(null, cityList, districtList);
            }
        });
        if (cityList != null) {
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCity = position;
                    mDistrict = 0;
                    refresh(null, null, districtList);
                }
            });
        }
        if (districtList != null) {
            districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mDistrict = position;
                    refresh(null, null, null);
                }
            });
        }

        final int shownLevels = levels;
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener == null) {
                    return;
                }
                CityData.Place province = at(mProvinces, mProvince);
                CityData.Place city = shownLevels > 1 ? at(cities(), mCity) : null;
                CityData.Place district = shownLevels > 2 ? at(districts(), mDistrict) : null;
                mListener.onSelected(province == null ? null : new ProvinceBean(province.name),
                        city == null ? null : new CityBean(city.name),
                        district == null ? null : new DistrictBean(district.code, district.name));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        return dialog;
    }

    /** Gives each adapter its places and selection; a non-null list is also scrolled to it. */
    private void refresh(ListView provinceList, ListView cityList, ListView districtList) {
        mProvinceAdapter.set(mProvinces, mProvince);
        if (provinceList != null) {
            provinceList.setSelection(mProvince);
        }
        if (mCityAdapter != null) {
            mCityAdapter.set(cities(), mCity);
            if (cityList != null) {
                cityList.setSelection(mCity);
            }
        }
        if (mDistrictAdapter != null) {
            mDistrictAdapter.set(districts(), mDistrict);
            if (districtList != null) {
                districtList.setSelection(mDistrict);
            }
        }
    }

    private List<CityData.Place> cities() {
        CityData.Place province = at(mProvinces, mProvince);
        return province == null ? Collections.<CityData.Place>emptyList() : province.children;
    }

    private List<CityData.Place> districts() {
        CityData.Place city = at(cities(), mCity);
        return city == null ? Collections.<CityData.Place>emptyList() : city.children;
    }

    private static CityData.Place at(List<CityData.Place> places, int index) {
        return index >= 0 && index < places.size() ? places.get(index) : null;
    }

    /** Index of the place with this name, or 0 when there is none. */
    private static int indexOf(List<CityData.Place> places, String name) {
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private ListView addList(LinearLayout parent, PlaceAdapter adapter, CityConfig config, int height) {
        ListView list = new ListView(mContext);
        list.setAdapter(adapter);
        list.setDivider(new ColorDrawable(Color.parseColor(config.getLineColor())));
        list.setDividerHeight(config.getLineHeight());
        parent.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        return list;
    }

    private TextView barText(String text, String color, int sizeSp) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Rows of one level, from the custom item layout when it has the custom text view. */
    private final class PlaceAdapter extends BaseAdapter {
        private final CityConfig mConfig;
        private List<CityData.Place> mPlaces = Collections.emptyList();
        private int mSelected;

        PlaceAdapter(CityConfig config) {
            mConfig = config;
        }

        void set(List<CityData.Place> places, int selected) {
            mPlaces = places;
            mSelected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mPlaces.size();
        }

        @Override
        public Object getItem(int position) {
            return mPlaces.get(position).name;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = inflateRow(parent);
            }
            TextView text = (TextView) row.getTag();
            text.setText(mPlaces.get(position).name);
            row.setBackgroundColor(position == mSelected ? HIGHLIGHT : Color.TRANSPARENT);
            return row;
        }

        private View inflateRow(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View row = null;
            TextView text = null;
            if (mConfig.getCustomItemLayout() != 0) {
                row = inflater.inflate(mConfig.getCustomItemLayout(), parent, false);
                View found = mConfig.getCustomItemTextViewId() != 0
                        ? row.findViewById(mConfig.getCustomItemTextViewId()) : null;
                if (found instanceof TextView) {
                    text = (TextView) found;
                } else if (row instanceof TextView) {
                    text = (TextView) row;
                }
            }
            if (text == null) {
                row = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                text = (TextView) row.findViewById(android.R.id.text1);
            }
            row.setTag(text);
            return row;
        }
    }
}
